/*
 * Shows a list of emergency contacts fetched from the server, each row with a department name, a
 * phone number and a call icon. onCreate shows a progress dialog, reads the stored user type and
 * id, and calls contactlist(), which enqueues a request to a fixed endpoint. A successful reply
 * sets the total count and either binds announcementadapter or shows the empty view, and every
 * other outcome shows the empty view with a toast. Tapping a row's call icon starts a direct call,
 * falling back to the dialer when that is refused. Back always leads to AdminScreen.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Contactsupport extends AppCompatActivity {
    private static final String TAG = "Contactsupport";
    ProgressDialog progress;
    /**
     * empty is the placeholder shown instead of the list whenever there is nothing to display or
     * the load fails.
     */
    LinearLayout back,empty;
    SharedPreferences preferencess;
    String userid;
    RecyclerView OrganrecyclerView;
    ImageView backimage;
    /**
     * roleid holds the stored "usertype" value, and this class only prints it to standard output.
     */
    String roletype,roleid;
    /**
     * Shows "Total Count : n" once a reply with a status is received.
     */
    TextView countdata;
    /**
     * APIInterfacee is a separate service interface from the APIInterface used by Changepassword,
     * created from the same APIClient.
     */
    private APIInterfacee apiInterface;
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactsupport);
        try {
            progress=new ProgressDialog(Contactsupport.this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess=getSharedPreferences("8", 0);
            roleid=preferencess.getString("usertype","");
            empty=findViewById(R.id.empty);
            countdata=findViewById(R.id.countdata);
            backimage=findViewById(R.id.backimage);
            OrganrecyclerView= findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Contactsupport.this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            back=findViewById(R.id.back);

            // Shown before contactlist() so that it covers the whole request; each outcome in
            // contactlist() dismisses it.
            progress.show();
            progress.setCancelable(false);
            userid=preferencess.getString("userid","");
            System.out.println(roleid+" roledd");
            // Only the request is sent here. The list is filled later in the callback, so the
            // views must already be bound, as above.
            contactlist();

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        catch (final Exception e)
        {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo dc=new Deviceinfo(getApplicationContext(),e.toString(),"Contactsupport, created");
                        dc.getTelephony();
                        dc.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The default back handling runs first, then this screen finishes and AdminScreen is
        // opened with the enter/exit animation, whichever screen came before.
        Intent i = new Intent(Contactsupport.this, AdminScreen.class);
        finish();
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void contactlist() {
        try{
            if(networkConnection.getConnection(Contactsupport.this)) {
                // The full endpoint is passed into the call as an argument rather than being built
                // from the user id or role.
                String urlnamee="http://203.0.113.10:8080/vms/api/v1/dodont/emergencyContactList";
                System.out.println(urlnamee+"  urlll");
                apiInterface.getemergencycontacts(urlnamee).enqueue(new Callback<Emergencycontactlist>() {
                    @Override
                    public void onResponse(Call<Emergencycontactlist> call, Response<Emergencycontactlist> response) {
                        progress.dismiss();
                        if(response.code()==200) {

                            // Only a body status of "200" fills the list. For example, three
                            // entries show "Total Count : 3" and bind the adapter, while zero
                            // entries show "Total Count : 0" and the empty view.
                            if (response.body().getstatus_code().equalsIgnoreCase("200"))
                            {
                                countdata.setText("Total Count : "+String.valueOf(response.body().getEmergencycontactdata().size()));
                                if(response.body().getEmergencycontactdata().size()==0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    announcementadapter adapterr=new announcementadapter(Contactsupport.this,response.body().getEmergencycontactdata());
                                    OrganrecyclerView.setAdapter(adapterr);
                                    // A new LinearLayoutManager replaces the one set in onCreate
                                    // each time results are bound.
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Contactsupport.this));
                                }

                            }
                            else
                            {
                                // A status other than "200" resets the count to zero and shows the
                                // server's own message as a toast.
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : 0 ");
                                Toast.makeText(Contactsupport.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            // A non-200 HTTP code leaves the count text unchanged and hides the
                            // list.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Contactsupport.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }
                    @Override
                    public void onFailure(Call<Emergencycontactlist> call, Throwable t) {
                        // A request that gets no usable response has the same visible result as a
                        // bad HTTP code.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Contactsupport.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            else
            {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Contactsupport.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (final Exception e)
        {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo dc=new Deviceinfo(getApplicationContext(),e.toString(),"Contactsupport, announcementllist");
                        dc.getTelephony();
                        dc.sendData();
                    }
                }
            });
        }
    }


    /**
     * Binds the list passed in by contactlist(), keeping a reference to it rather than a copy.
     * Each row shows the department as its name, the phone number, and an icon that places the
     * call.
     */
    public class announcementadapter extends RecyclerView.Adapter<announcementadapter.ViewHolder> {
        private static final String TAG = "announcementadapter";
        List<Emergencycontactdata> list;
        Context context;
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView contactname,contactnumber;
            ImageView callingimage;
            public ViewHolder(View itemView) {
                super(itemView);
                contactname= itemView.findViewById(R.id.contactname);
                contactnumber=itemView.findViewById(R.id.contactnumber);
                callingimage=itemView.findViewById(R.id.callingimage);
                // The row-level click handler does nothing; only the call icon, set in
                // onBindViewHolder, reacts to taps.
                itemView.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
            }
        }
        public announcementadapter(Context context, List<Emergencycontactdata> list1) {
            list = list1;
            this.context = context;
        }
        @Override
        public announcementadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergencycontactlistdata, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // The department field fills the contact-name view.
                holder.contactname.setText(list.get(position).getdepartment());
                holder.contactnumber.setText(list.get(position).getphone());

                holder.callingimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is turned into a tel: URI, so a phone of "100" becomes
                        // "tel:100". ACTION_CALL dials straight away but needs the CALL_PHONE
                        // permission. Without it startActivity throws SecurityException, and the
                        // catch opens ACTION_DIAL with the same URI, so the user places the call
                        // from the dialer.
                        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(position).getphone()));
                        try {
                            startActivity(call);
                        } catch (SecurityException se) {
                            startActivity(new Intent(Intent.ACTION_DIAL, call.getData()));
                        }
                    }
                });

            }
            catch (final Exception e) {
                // Errors while binding a row are passed to Deviceinfo when online. The row keeps
                // whatever text was already set.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if(networkConnection.getConnection(getApplicationContext()))
                        {
                            Deviceinfo dc=new Deviceinfo(getApplicationContext(),e.toString(),"announcementadapter, adapter");
                            dc.getTelephony();
                            dc.sendData();
                        }
                    }
                });
            }
        }
        @Override
        public int getItemCount() {
            // One row per element of the bound list.
            return list.size();
        }
    }
}
