/*
 * A screen that shows the vehicles returned for the signed-in user and role, and lets the user
 * add, edit or toggle the reservation state of each vehicle. onCreate reads the user id and type
 * from shared preferences, shows a blocking progress dialog, and calls Vehiclelist. Vehiclelist
 * asynchronously fetches the list and either fills the RecyclerView through the inner
 * VehicleAdapter or shows the empty view. Each row's two buttons post a Reserved body ("1" or "0")
 * to a per-vehicle URL, and a successful reply restarts this screen to reload the list. Unexpected
 * exceptions are reported through Deviceinfo, but only when a network connection is available.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Vehicles extends AppCompatActivity {
    private static final String TAG = "Vehicles";
    /**
     * Shared by the activity and the adapter. It is checked before every network call and before
     * sending error reports.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    ImageView backimage;
    LinearLayout back, empty;
    /**
     * Built once in onCreate from APIClient. It is used only for the list request; row actions
     * build their own Retrofit instances.
     */
    private APIInterfacee apiInterface;
    /**
     * A single dialog shown in onCreate and dismissed on every outcome of Vehiclelist. Row
     * callbacks dismiss it as well.
     */
    ProgressDialog progress;
    SharedPreferences preferencess;
    /**
     * Both default to an empty string when the preference is absent, and are sent unchanged as the
     * list request parameters.
     */
    String userid, roleid;
    RecyclerView OrganrecyclerView;
    ImageView addannouncement;
    /**
     * Shows "Total Count : n" after a list response with an application status. It is left
     * unchanged when the HTTP call fails or is not made.
     */
    TextView countdata;

    /**
     * Initialisation has to come before the first request. Vehiclelist uses apiInterface, userid,
     * roleid and the views, so calling it earlier would fail inside its own catch block.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicles);

        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // The preference file name and keys must match whatever code stores the login data. If
            // they don't, userid and roleid are empty strings.
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            userid = preferencess.getString("userid", "");
            roleid = preferencess.getString("usertype", "");

            empty = findViewById(R.id.empty);
            back = findViewById(R.id.back);
            countdata = findViewById(R.id.countdata);
            backimage = findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.organizationrecycler);
            // This layout manager is replaced again when data arrives. Nested scrolling is turned
            // off so that the list scrolls with its parent container.
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = findViewById(R.id.addorgaizations);

            // The dialog is shown and made non-cancelable before the request starts, so the user
            // cannot interact until one of Vehiclelist's branches dismisses it.
            progress.show();
            progress.setCancelable(false);
            Vehiclelist();

            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // organtype "1" opens AddVehicles in add mode, while the edit action passes
                    // "2" with an id. This screen is finished, so returning means AddVehicles must
                    // start a new Vehicles.
                    Intent i = new Intent(Vehicles.this, AddVehicles.class);
                    i.putExtra("organtype", "1");
                    finish();
                    startActivity(i);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        } catch (Exception e) {
            progress.dismiss();
            Vehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo =
                                new Deviceinfo(getApplicationContext(), e.toString(), "Vehicles, oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Back navigation calls the default handling and then explicitly starts Parkingmanagement, so
     * the user always lands there rather than on whatever was below in the stack.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            Intent i = new Intent(Vehicles.this, Parkingmanagement.class);
            finish();
            startActivity(i);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            Vehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo =
                                new Deviceinfo(getApplicationContext(), e.toString(), "Vehicles, onbackpressed");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Fetches the list and decides between three visible states. With an application status "200"
     * it shows the list (or the empty view with a count of 0). With any other application status
     * it shows the empty view with a count of 0. On an HTTP error, a network failure or no
     * connection it shows the empty view with a toast. The dialog is dismissed in every branch.
     */
    private void Vehiclelist() {
        try {
            if (networkConnection.getConnection(this)) {
                // The first two arguments are the header values passed as JSON content types,
                // followed by the stored user id and role. enqueue runs the call off the main
                // thread and delivers its callbacks on the main thread.
                apiInterface.getvehiclelistforvisitor("application/json", "application/json", userid, roleid).
                        enqueue(new Callback<VehicleArrayList>() {
                            @Override
                            public void onResponse(Call<VehicleArrayList> call, Response<VehicleArrayList> response) {
                                progress.dismiss();
                                if (response.code() == 200) {
                                    // The HTTP code and the application-level status_code inside
                                    // the body are checked separately. A 200 response can still
                                    // carry a failure status.
                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                        // For example, a body with three entries shows the list
                                        // and "Total Count : 3", while an empty list hides the
                                        // RecyclerView and shows "Total Count : 0 ".
                                        if (response.body().getVehicleListData().size() == 0) {
                                            OrganrecyclerView.setVisibility(View.GONE);
                                            empty.setVisibility(View.VISIBLE);
                                            countdata.setText("Total Count : 0 ");
                                        } else {
                                            OrganrecyclerView.setVisibility(View.VISIBLE);
                                            empty.setVisibility(View.GONE);
                                            countdata.setText("Total Count : " + String.valueOf(response.body().getVehicleListData().size()));
                                            // A new adapter is attached on each successful
                                            // response, holding the list from that response.
                                            OrganrecyclerView.setAdapter(new VehicleAdapter(Vehicles.this,
                                                    response.body().getVehicleListData()));
                                            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Vehicles.this));
                                        }
                                    } else {
                                        OrganrecyclerView.setVisibility(View.GONE);
                                        empty.setVisibility(View.VISIBLE);
                                        countdata.setText("Total Count : 0 ");
                                    }
                                } else {
                                    // On a non-200 HTTP code the count text keeps its previous
                                    // value; only the views and a generic toast change.
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    Toast.makeText(Vehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<VehicleArrayList> call, Throwable t) {
                                progress.dismiss();
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                Toast.makeText(Vehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                            }
                        });
            } else {
                // Offline: no request is made, so the dialog is dismissed here directly.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // The exception is reported with the tag "Vehicles, vehiclelist" once the dialog has
            // been dismissed.
            progress.dismiss();
            Vehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo =
                                new Deviceinfo(getApplicationContext(), e.toString(), "Vehicles, vehiclelist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * An inner (non-static) class, so it can reach the activity's networkConnection and progress
     * and start activities through Vehicles.this. The list it binds is the one from the response,
     * used as is.
     */
    public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.ViewHolder> {
        Context context;
        private static final String TAG = "VehicleAdapter";
        List<VehicleListData> list;

        public VehicleAdapter(Context context, List<VehicleListData> list) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehiclelistdata, parent, false);
            return new ViewHolder(listItem);
        }

        /**
         * Fills the owner name, id and contact text for the row, then attaches the three click
         * handlers. Each handler reads list.get(position) when clicked, using the position
         * captured at bind time.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            try {
                holder.namedata.setText(list.get(position).getowner_name());
                holder.id.setText(list.get(position).getid());
                holder.contact.setText("Contact No: " + list.get(position).getowner_contact_number());

                // Sends Reserved("1") for this vehicle. The active button below runs the same flow
                // with "0", and the two differ in how they show a failure message.
                holder.notactive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (networkConnection.getConnection(Vehicles.this)) {
                                // The vehicle id is built into the base URL itself. It has to end
                                // with "/", because Retrofit rejects a base URL without a trailing
                                // slash, and RetrofitAPI.createPost resolves its path relative to
                                // it.
                                String baseurl = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + list.get(position).getid() + "/";
                                // A new Retrofit instance is built per click, because the base URL
                                // depends on the row.
                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl(baseurl)
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();

                                RetrofitAPI retrofitInterface = retrofit.create(RetrofitAPI.class);
                                Call<Reserved> call = retrofitInterface.createPost(new Reserved("1"));

                                call.enqueue(new Callback<Reserved>() {
                                    @Override
                                    public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                        progress.dismiss();
                                        // Only HTTP 200 is handled. Any other code leaves the
                                        // screen as it is and shows no message.
                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                    // On application success a non-cancelable dialog
                                                    // shows the server message. Pressing OK starts a new
                                                    // Vehicles and finishes this one, which reloads the
                                                    // list with the updated state.
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(Vehicles.this);
                                                    builder.setTitle("");
                                                    builder.setCancelable(false);
                                                    builder.setMessage(response.body().getmessage());
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                            Intent intent = new Intent(Vehicles.this, Vehicles.class);
                                                            startActivity(intent);
                                                            finish();
                                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                                        }
                                                    });
                                                    builder.show();
                                                } else {
                                                    progress.dismiss();
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(Vehicles.this);
                                                    builder.setTitle("");
                                                    builder.setCancelable(false);
                                                    builder.setMessage(response.body().getmessage());
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                        }
                                                    });
                                                    builder.show();
                                                }
                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(Vehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Reserved> call, Throwable t) {
                                        progress.dismiss();
                                        Toast.makeText(Vehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                progress.dismiss();
                                Toast.makeText(Vehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            progress.dismiss();
                        }
                    }
                });

                holder.active.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (networkConnection.getConnection(Vehicles.this)) {
                                String baseurl = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + list.get(position).getid() + "/";
                                Retrofit retrofit = new Retrofit.Builder()
                                        .baseUrl(baseurl)
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build();

                                RetrofitAPI retrofitInterface = retrofit.create(RetrofitAPI.class);
                                // "0" is the opposite reservation value to the notactive button's
                                // "1". The response handling matches that flow except for the
                                // failure branch.
                                Call<Reserved> call = retrofitInterface.createPost(new Reserved("0"));

                                call.enqueue(new Callback<Reserved>() {
                                    @Override
                                    public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                        progress.dismiss();
                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(Vehicles.this);
                                                    builder.setTitle("");
                                                    builder.setCancelable(false);
                                                    builder.setMessage(response.body().getmessage());
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            dialogInterface.dismiss();
                                                            Intent intent = new Intent(Vehicles.this, Vehicles.class);
                                                            startActivity(intent);
                                                            finish();
                                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                                        }
                                                    });
                                                    builder.show();
                                                } else {
                                                    // Unlike notactive, a failure status here shows the
                                                    // server message as a toast rather than a dialog.
                                                    progress.dismiss();
                                                    Toast.makeText(Vehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(Vehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Reserved> call, Throwable t) {
                                        progress.dismiss();
                                        Toast.makeText(Vehicles.this, "Something went wrong. Please try again later.",
                                                Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                progress.dismiss();
                                Toast.makeText(Vehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            progress.dismiss();
                        }
                    }
                });

                // Opens AddVehicles in edit mode ("2") with this row's id. It uses the adapter's
                // context and does not finish this screen.
                holder.editbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, AddVehicles.class);
                        Log.e(TAG, "onClick: " + list.get(position).getid());
                        i.putExtra("organtype", "2");
                        i.putExtra("organid", list.get(position).getid());
                        context.startActivity(i);
                    }
                });

            } catch (Exception e) {
                Vehicles.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo deviceinfo =
                                    new Deviceinfo(getApplicationContext(), e.toString(), "VehicleAdapter, vehicleadapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }
        }

        /**
         * The count comes straight from the response list, so it matches the "Total Count" text
         * set when the adapter was created.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the row's views once per holder. The holder registers itself for taps on the
         * whole row, but its onClick does nothing, so only the buttons and the edit area respond
         * to taps.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView id;
            TextView namedata;
            TextView regno;
            TextView contact;
            LinearLayout editbutton;
            Button notactive, active;

            public ViewHolder(View itemView) {
                super(itemView);
                id = (TextView) itemView.findViewById(R.id.textid);
                namedata = (TextView) itemView.findViewById(R.id.ownername);
                // regno is looked up here but is not filled in onBindViewHolder.
                regno = (TextView) itemView.findViewById(R.id.regno);
                contact = (TextView) itemView.findViewById(R.id.contact);
                editbutton = (LinearLayout) itemView.findViewById(R.id.editbutton);
                notactive = (Button) itemView.findViewById(R.id.notactive);
                active = (Button) itemView.findViewById(R.id.active);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }
}
