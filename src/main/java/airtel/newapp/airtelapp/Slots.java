/*
 * Shows the list of parking slots returned by the server. onCreate wires the views, shows a
 * progress dialog the user cannot cancel, and calls Slotslist, which sends an asynchronous
 * Retrofit request. The callbacks of that request close the dialog and then either fill the
 * RecyclerView and the count label or show the empty layout. The add button and the back layout
 * both finish this screen and open another one. Exceptions in each step are passed to Deviceinfo
 * with a location tag, but only when the device is online.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Slots extends AppCompatActivity {
    RecyclerView OrganrecyclerView;
    ImageView addannouncement;
    ProgressDialog progress;
    LinearLayout empty;
    SharedPreferences preferencess;
    TextView countdata;
    ImageView backimage;
    LinearLayout slots;
    /**
     * Checked before every request and before every error report, so nothing is sent while
     * offline.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * Built once in onCreate. Slotslist reads it, so it must be assigned before that call.
     */
    private APIInterfacee apiInterface;
    private static final String TAG = "Slots";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slots);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // Must run before Slotslist at the end of this block, otherwise the request would be
            // made on a null interface.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            empty = (LinearLayout) findViewById(R.id.empty);
            countdata = (TextView) findViewById(R.id.countdata);
            backimage = (ImageView) findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.organizationrecycler);

            // Gives the list a layout manager before any data arrives. A new manager is set again
            // when the response fills the adapter.
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);

            addannouncement = (ImageView) findViewById(R.id.addorgaizations);


            slots = findViewById(R.id.back);

            // Every branch of Slotslist dismisses this dialog, including offline and exception
            // paths. Making it non-cancelable keeps the user from using the screen until the
            // result is in.
            progress.show();
            progress.setCancelable(false);
            // Returns at once because the request is queued. The click listeners below are
            // attached while it is still in flight.
            Slotslist();

            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(Slots.this, AddSlots.class);
                    in.putExtra("organtype", "1");
                    // The activity is finished before AddSlots starts, so this screen does not
                    // stay underneath it.
                    finish();
                    startActivity(in);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            slots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Routes the back layout through onBackPressed, so both exits lead to
                  // Parkingmanagement.
                  onBackPressed();
                }
            });
        } catch (Exception e) {
            // Closes the non-cancelable dialog so a failure in setup does not leave the screen
            // blocked.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo dd = new Deviceinfo(getApplicationContext(), e.toString(), "Slots, oncreate");
                        dd.getTelephony();
                        dd.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            // Opens Parkingmanagement explicitly instead of relying on whatever is on the back
            // stack.
            Intent in = new Intent(Slots.this, Parkingmanagement.class);
            finish();
            startActivity(in);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo dd = new Deviceinfo(getApplicationContext(), e.toString(), "Slots, onbackpressed");
                        dd.getTelephony();
                        dd.sendData();
                    }
                }
            });
        }
    }


    private void Slotslist() {
        try {
            // When offline, no request is made: the dialog closes, the empty layout shows and a
            // toast asks the user to check the connection.
            if (networkConnection.getConnection(this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {
                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // views can be changed directly. The dialog is closed first so that every
                        // outcome clears it.
                        progress.dismiss();
                        int statusCode = response.code();
                        // Success needs both checks: HTTP 200 and a body status_code of "200",
                        // compared as text. An HTTP 200 whose body says "400" goes to the else
                        // branch below and shows the server's message.
                        if (statusCode == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // An empty list still counts as success, but it shows the empty
                                // layout with the label "Total Count : 0 ".
                                if (response.body().getSlotData().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : 0 ");
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // The count is the list size. Three slots give "Total Count :
                                    // 3".
                                    countdata.setText("Total Count : " + String.valueOf(response.body().getSlotData().size()));
                                    OrganrecyclerView.setAdapter(new SlotAdapter(Slots.this, response.body().getSlotData()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Slots.this));
                                }
                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : 0 ");
                                Toast.makeText(Slots.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // For a non-200 HTTP status, the count label is left at whatever it
                            // showed before.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Slots.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
                        // Called for transport errors or a body that could not be converted. It
                        // gives the same result as an HTTP error.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Slots.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // This catch only covers building and queuing the call. The callbacks run later,
            // outside this try.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo dd = new Deviceinfo(getApplicationContext(), e.toString(), "Slots, slotlist");
                        dd.getTelephony();
                        dd.sendData();
                    }
                }
            });
        }

    }

}
