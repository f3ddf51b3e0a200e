/*
 * Lists organizations fetched from the server. onCreate wires the views, shows a non-cancelable
 * progress dialog and calls Organizationlist. Organizationlist enqueues a Retrofit request, and
 * its callback dismisses the dialog and shows either the list with a total count or an empty
 * placeholder. The add button opens AddOrganizations with organtype "1", and back returns to
 * ManageOrganizations, finishing this screen each time. Exceptions caught in onCreate,
 * onBackPressed and Organizationlist are reported through Deviceinfo, only while a network
 * connection exists, labelled with the screen and method.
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

public class Organizations extends AppCompatActivity {
    LinearLayout back,empty;
    /**
     * Shown in onCreate before the request and dismissed on each way out of Organizationlist: a
     * response, a failure, no network or an exception.
     */
    ProgressDialog progress;
    private APIInterfacee apiInterface;
    ImageView backimage,addannouncement;
    RecyclerView OrganrecyclerView;
    TextView countdata;
    SharedPreferences preferencess;
    private static final String TAG = "organizations";
    /**
     * Decides both whether the list request is attempted and whether an error report is sent.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organizations);
        try {
            // The dialog is created before anything else so that, if a later lookup throws, the
            // catch block below can still call progress.dismiss() on a real object.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8",Context.MODE_PRIVATE);
            empty = (LinearLayout) findViewById(R.id.empty);
            countdata = (TextView) findViewById(R.id.countdata);
            back = findViewById(R.id.back);
            backimage = (ImageView) findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off, so this RecyclerView does not take part in nested
            // scrolling with a scrolling parent.
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = (ImageView) findViewById(R.id.addorgaizations);
            // The dialog goes up before Organizationlist runs and the user cannot cancel it. The
            // screen stays blocked until a callback or an error path dismisses it.
            progress.show();
            progress.setCancelable(false);
            Organizationlist();
            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // finish() before startActivity still launches AddOrganizations, but it
                    // removes this screen from the back stack, so leaving AddOrganizations does
                    // not land on this instance.
                    Intent addorganization = new Intent(Organizations.this,AddOrganizations.class);
                    addorganization.putExtra("organtype","1");
                    finish();
                    startActivity(addorganization);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });
        }
        catch (Exception e)
        {
            // Dismissing first means a failure during setup does not leave the blocking dialog on
            // screen.
            progress.dismiss();
            // onCreate already runs on the UI thread, so this runnable runs at once. The exception
            // text goes out with an "organizations, oncreate" label, and offline it is dropped.
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"organizations, oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


    @Override
        public void onBackPressed() {
        try {
                // The default back handling finishes this activity. The explicit intent then opens
                // ManageOrganizations, so back leads there, not to whichever screen started this
                // one.
                super.onBackPressed();
                Intent intent = new Intent(this, ManageOrganizations.class);
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            } catch (Exception e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "organizations, onbackpressed");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
            }
        }

        private void Organizationlist() {
            try
            {
                if(networkConnection.getConnection(this))
                {
                    // Both strings are "application/json" and go in as the two arguments of
                    // getorganizationlist.
                    String mimeType = "application/json";
                    String encType = "application/json";
                    Call<NeDataArraylist> call = apiInterface.getorganizationlist(encType, mimeType);
                    // enqueue runs the request off the main thread, and Retrofit on Android
                    // delivers onResponse and onFailure on the main thread, so the views can be
                    // changed directly inside them.
                    call.enqueue(new Callback<NeDataArraylist>() {
                        @Override
                        public void onResponse(Call<NeDataArraylist> call, Response<NeDataArraylist> response) {
                            progress.dismiss();
                            // Two checks apply. The HTTP status must be 200 and the body's
                            // status_code must equal "200", ignoring case. An HTTP 200 with any
                            // other status_code shows the empty view with count 0. Any other HTTP
                            // status shows the empty view and a toast and leaves the count text
                            // unchanged.
                            if (response.code() == 200) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    // For example, an empty list sets "Total Count : 0 ", and a
                                    // list of 3 items sets "Total Count : 3" and binds a new
                                    // Organizationadapter over that same list.
                                    if (response.body().getOrganizationData().size() == 0) {
                                        OrganrecyclerView.setVisibility(View.GONE);
                                        empty.setVisibility(View.VISIBLE);
                                        countdata.setText("Total Count : 0 ");
                                    } else if (response.body().getOrganizationData().size() > 0) {
                                        OrganrecyclerView.setVisibility(View.VISIBLE);
                                        empty.setVisibility(View.GONE);
                                        String value = String.valueOf(response.body().getOrganizationData().size());
                                        countdata.setText("Total Count : " + value);

                                        Organizationadapter adapter = new Organizationadapter(Organizations.this, response.body().getOrganizationData());
                                        OrganrecyclerView.setAdapter(adapter);
                                        // This layout manager replaces the one set in onCreate.
                                        OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Organizations.this));
                                    }
                                } else {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : 0 ");
                                }
                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                Toast.makeText(Organizations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<NeDataArraylist> call, Throwable t) {
                            progress.dismiss();
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Organizations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                else
                {
                    // Without a connection no request is made. The dialog is closed here, because
                    // no callback will ever run to close it.
                    progress.dismiss();
                    OrganrecyclerView.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                }
            }
            catch (Exception e)
            {
                progress.dismiss();
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if(networkConnection.getConnection(getApplicationContext()))
                        {
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"organizations, organizationlist");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }
        }
    }
