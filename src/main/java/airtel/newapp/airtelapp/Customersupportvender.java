/*
 * Shows a list of emergency contacts loaded from the server, and each row has a button that places
 * a phone call. onCreate sets up the views and a blocking progress dialog, then calls contactlist.
 * contactlist checks connectivity and enqueues the Retrofit request. Its callback dismisses the
 * dialog, then either fills the RecyclerView through the inner adapter or shows the empty layout
 * with a toast. Exceptions during setup, loading or binding are reported through Deviceinfo, but
 * only while the device is online. Leaving by the back layout or the system back key opens
 * VisitorDashboard.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class Customersupportvender extends AppCompatActivity {

    private static final String TAG = "Customersupportvender";

    /**
     * Shown as non-cancellable in onCreate before loading starts. Every outcome of contactlist
     * dismisses it, including the offline branch, both callbacks and the catch block.
     */
    ProgressDialog progress;

    RecyclerView OrganrecyclerView;

    /**
     * Queried before the request and again before each error report, so failure reports are sent
     * only while a connection is available.
     */
    NetworkConnection networkConnection= new NetworkConnection();

    private APIInterfacee apiInterface;

    TextView countdata;

    LinearLayout back,empty;

    ImageView backimage;

    String userid,roleid,roletype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactsupport);
        try {

            // Built first so the catch block below can dismiss it if a later view lookup throws.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);

            empty=(LinearLayout) findViewById(R.id.empty);

            countdata=(TextView) findViewById(R.id.countdata);

            backimage=(ImageView) findViewById(R.id.backimage);

            OrganrecyclerView=(RecyclerView)findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Turns off nested scrolling for the list, so it does not coordinate its scrolling
            // with a scrolling parent.
            OrganrecyclerView.setNestedScrollingEnabled(false);

            back=(LinearLayout)findViewById(R.id.back);

            // Shown and made non-cancellable before contactlist runs, so the user cannot dismiss
            // it while the request is pending. Only contactlist's outcomes close it.
            progress.show();
            progress.setCancelable(false);
            contactlist();

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }


        catch (Exception e) {

            progress.dismiss();

            // onCreate already runs on the UI thread, so runOnUiThread executes this report
            // immediately. The report carries the exception text and a tag naming the failing
            // step.
            runOnUiThread(new Runnable() {
                public void run() {

                    boolean value = networkConnection.getConnection(getApplicationContext());

                    if (value == true) {

                        Deviceinfo deviceinfo=new Deviceinfo(getApplicationContext(),e.toString(),""+Customersupportvender.TAG +", "+"created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });

        }

    }

    /**
     * super.onBackPressed finishes this activity. The explicit finish and startActivity then open
     * a new VisitorDashboard, so going back always lands there rather than on the previous screen
     * in the stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(Customersupportvender.this, VisitorDashboard.class);

        finish();

        startActivity(intent);

        // Must come right after startActivity or finish, or it does not apply to this transition.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Loads the contact list once. Every path ends by dismissing the progress dialog: immediately
     * when offline or on an exception, otherwise in one of the Retrofit callbacks.
     */
    private void contactlist() {
        try{

            boolean value = networkConnection.getConnection(this);

            if (value == true) {


                System.out.println("http://203.0.113.10:8080/vms/api/v1/dodont/emergencyContactList"+ "  urlll");

                // enqueue runs the request in the background. On Android, Retrofit delivers
                // onResponse and onFailure on the main thread, which is why these callbacks can
                // change views directly.
                apiInterface.getemergencycontacts("http://203.0.113.10:8080/vms/api/v1/dodont/emergencyContactList")
                        .enqueue(new Callback<Emergencycontactlist>() {

                            @Override
                            public void onResponse(Call<Emergencycontactlist>call, Response<Emergencycontactlist> response) {
                                progress.dismiss();

                                // Two checks must both pass: the HTTP code must be 200, and the
                                // body's own status_code string must equal "200", ignoring case.
                                // An HTTP 200 with any other body status goes to the else branch
                                // and toasts the server's message.
                                if (response.code() == 200) {

                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                        // The label shows the raw list size. For example, three
                                        // contacts give "Total Count : 3".
                                        countdata.setText("Total Count : " + String.valueOf(response.body().getEmergencycontactdata().size()));

                                        // A successful but empty list shows the empty layout, and
                                        // the label then reads "Total Count : 0".
                                        if (response.body().getEmergencycontactdata().size() == 0) {

                                            OrganrecyclerView.setVisibility(View.GONE);
                                            empty.setVisibility(View.VISIBLE);

                                        } else {

                                            OrganrecyclerView.setVisibility(View.VISIBLE);
                                            empty.setVisibility(View.GONE);


                                            // A new adapter is created on each successful load. It
                                            // holds the list object from the response body.
                                            OrganrecyclerView.setAdapter(new announcementadapter(Customersupportvender.this, response.body().getEmergencycontactdata()));
                                            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Customersupportvender.this));

                                        }

                                    }
                                    else

                                    {
                                        OrganrecyclerView.setVisibility(View.GONE);
                                        empty.setVisibility(View.VISIBLE);
                                        countdata.setText("Total Count : 0 ");
                                        Toast.makeText(Customersupportvender.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                    }


                                } else {

                                    // On any non-200 HTTP code, the count label keeps its previous
                                    // text and only a generic toast is shown.
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    Toast.makeText(Customersupportvender.this,"Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                }

                            }

                            @Override
                            public void onFailure(Call<Emergencycontactlist>call, Throwable t) {
                                // Network errors and Retrofit conversion errors both arrive here.
                                // They end the same way as an HTTP error: the dialog is dismissed,
                                // the empty layout is shown, and a generic toast appears.
                                progress.dismiss();
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                Toast.makeText(Customersupportvender.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                            }
                        });


            } else {
                // Offline: no request is made, so the dialog has to be dismissed here.
                progress.dismiss();

                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();


            }

        }
        catch (Exception e) {

            progress.dismiss();

            runOnUiThread(new Runnable() {
                public void run() {

                    boolean value = networkConnection.getConnection(getApplicationContext());

                    if (value == true) {

                        // The tag "announcementllist" identifies this loading step in the report.
                        Deviceinfo deviceinfo=new Deviceinfo(getApplicationContext(),e.toString(),""+Customersupportvender.TAG +", "+"announcementllist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });

        }
    }

    /**
     * Binds each contact's department and phone into a row inflated from emergencycontactlistdata.
     * As an inner class, it can call the activity's startActivity, runOnUiThread and
     * networkConnection.
     */
    public class announcementadapter extends RecyclerView.Adapter<announcementadapter.ViewHolder> {
        private static final String TAG ="announcementadapter" ;

        List<Emergencycontactdata> list;
        Context context;

        public announcementadapter(Context context, List<Emergencycontactdata> list) {
            this.list = list;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) { // inflate the item layout
            // attachToRoot is false because RecyclerView attaches the row itself.
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergencycontactlistdata, parent, false);
            return new ViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try{
                holder.contactname.setText(list.get(position).getdepartment());
                holder.contactnumber.setText(list.get(position).getphone());

                // The listener is replaced on each bind. The position it captures is the one this
                // holder was bound to.
                holder.callingimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call directly but needs the CALL_PHONE
                        // permission. Without that permission startActivity throws
                        // SecurityException, and the fallback opens the dialer with the same tel:
                        // number instead.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +list.get(position).getphone()));
                        try {
                            startActivity(intent);
                        } catch (SecurityException se) {
                            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                        }
                    }
                });

            }
            catch (Exception e) {

                // Binding happens on the UI thread, so this report also runs immediately.
                runOnUiThread(new Runnable() {
                    public void run() {

                        boolean value = networkConnection.getConnection(getApplicationContext());

                        if (value == true) {

                            Deviceinfo deviceinfo=new Deviceinfo(getApplicationContext(),e.toString(),""+announcementadapter.TAG +", "+"adapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }

                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // Relies on a non-null list. In this activity the adapter is only created from a
            // non-empty response list.
            return list.size();
        }

        /**
         * Holds the row's three views, looked up once per created row so binding does not repeat
         * findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView contactname,contactnumber;
            ImageView callingimage;


            public ViewHolder(View view) {
                super(view);
                contactname=(TextView) view.findViewById(R.id.contactname);
                contactnumber=(TextView) view.findViewById(R.id.contactnumber);
                callingimage=(ImageView) view.findViewById(R.id.callingimage);

                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {


            }
        }
    }
}
