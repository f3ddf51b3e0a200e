/*
 * Shows and edits the lost-ticket prices for four-wheelers and two-wheelers. onCreate shows the
 * progress dialog and calls lostticketlist(), whose callbacks dismiss it and fill carprice and
 * bikeprice from the server. Update checks that both fields hold text, shows the dialog again and
 * calls LostTicket(). LostTicket() posts both prices and, on a "200" status, shows the server
 * message and returns to Parkingmanagement when OK is tapped. Both requests share one progress
 * dialog, and each path dismisses it in its callbacks, offline branch or catch.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LostTicket extends AppCompatActivity {
    private static final String TAG = "LostTicket";
    ImageView addannouncement, backimage;
    SharedPreferences preferencess;
    RecyclerView OrganrecyclerView;
    TextView countdata;
    LinearLayout empty, back;
    /**
     * One Retrofit service from APIClient serves both getlostticket and addlistticket.
     */
    private APIInterfacee apiInterface;
    ProgressDialog progress;
    EditText carprice, bikeprice;
    Button update;

    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lostticket);
        try {
            backimage = findViewById(R.id.backimage);
            carprice = findViewById(R.id.carprice);
            bikeprice = findViewById(R.id.bikeprice);
            update = findViewById(R.id.update);
            back = findViewById(R.id.back);

            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", 0);
            // Shown before lostticketlist() so the screen stays blocked until the fetch callback,
            // or its offline or catch branch, dismisses it.
            progress.show();
            progress.setCancelable(false);
            lostticketlist();

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Length is checked without trimming, so a field of spaces passes. Car is
                        // checked before bike, so with both empty only carprice gets the error.
                        if (carprice.getText().toString().length() > 0) {
                            if (bikeprice.getText().toString().length() > 0) {
                                progress.show();
                                progress.setCancelable(false);
                                // The dialog is shown here rather than inside LostTicket(), whose
                                // callbacks and offline branch dismiss it.
                                LostTicket();
                            } else {
                                bikeprice.requestFocus();
                                bikeprice.setFocusable(true);
                                bikeprice.setError("Please Enter Bike Price");
                            }
                        } else {
                            carprice.requestFocus();
                            carprice.setFocusable(true);
                            carprice.setError("Please Enter Car Price");
                        }
                    } catch (Exception e) {
                        // This handler only dismisses the dialog; no Deviceinfo report is sent
                        // from here.
                        progress.dismiss();
                    }
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delegates to the overridden onBackPressed, so the back link and the system
                    // back key lead to the same screen.
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "LostTicket, oncreate");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and opens Parkingmanagement explicitly instead of relying on the
        // back stack.
        super.onBackPressed();
        Intent ining = new Intent(LostTicket.this, Parkingmanagement.class);
        finish();
        startActivity(ining);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void lostticketlist() {
        try {
            if (networkConnection.getConnection(this)) {
                // Only the two header strings are passed; the prices come back inside users.
                Call<GenerallResponsee> call = apiInterface.getlostticket("application/json", "application/json");
                call.enqueue(new Callback<GenerallResponsee>() {
                    @Override
                    public void onResponse(Call<GenerallResponsee> call, retrofit2.Response<GenerallResponsee> response) {
                        progress.dismiss();
                        // The fields are filled only when HTTP 200, a body and status_code "200"
                        // all hold; otherwise they keep whatever the layout or the user put there.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    // four_wheeler_price goes to carprice and two_wheeler_price to
                                    // bikeprice. LostTicket() uses the same mapping when it sends
                                    // them back.
                                    carprice.setText(response.body().getusers().getfour_wheeler_price());
                                    bikeprice.setText(response.body().getusers().gettwo_wheeler_price());

                                } else {
                                    Toast.makeText(LostTicket.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(LostTicket.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(LostTicket.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GenerallResponsee> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(LostTicket.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                // The null guards let this branch run without throwing when these views were never
                // looked up.
                if (OrganrecyclerView != null) OrganrecyclerView.setVisibility(View.GONE);
                if (empty != null) empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "LostTicket, lostticketlist");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * The method shares the class name, so the call in the update listener invokes this method,
     * not a constructor. It sends id "1" with both prices read straight from the fields.
     */
    private void LostTicket() {
        try {
            if (networkConnection.getConnection(this)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", "1");
                json.addProperty("two_wheeler_price", bikeprice.getText().toString());
                json.addProperty("four_wheeler_price", carprice.getText().toString());
                Call<GeneralResponse> call = apiInterface.addlistticket("application/json", "application/json", json);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, retrofit2.Response<GeneralResponse> response) {
                        // Dismissed on arrival, so the later dismiss calls in the branches have no
                        // further effect.
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(LostTicket.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    // Shows the server's own message. Navigation waits for OK
                                    // because the dialog cannot be cancelled.
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Starts a fresh Parkingmanagement and finishes this
                                            // screen, the same result as the back path.
                                            Intent re = new Intent(LostTicket.this, Parkingmanagement.class);
                                            startActivity(re);
                                            finish();
                                            overridePendingTransition(R.anim.enter, R.anim.exit);

                                        }
                                    });
                                    builder.show();
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(LostTicket.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                               progress.dismiss();
                                Toast.makeText(LostTicket.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            progress.dismiss();
                            // Error responses usually come without a parsed body
                            String msg = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                            Toast.makeText(LostTicket.this, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(LostTicket.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Offline, nothing is sent and the typed prices stay in the fields for another
                // try.
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Here the dialog is dismissed after the report is scheduled. runOnUiThread called on
            // the main thread runs the report immediately.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "LostTicket, lostticket");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
            progress.dismiss();
        }
    }
}
