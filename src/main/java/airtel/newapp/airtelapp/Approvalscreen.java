/*
 * Fetches an employee list from the server and shows it as cards with name, id, designation,
 * department, phone, email and photo, where a tap can email or call that person. onCreate binds
 * the views, shows a blocking progress dialog and calls Employeelist, whose Retrofit callbacks
 * dismiss the dialog and choose between the list and the empty layout. The inner adapter reads the
 * list from the response and launches email and call intents through the activity. Back
 * navigation, from the back image or the system button, goes through onBackPressed to
 * ManageOrganizations. Exceptions in onCreate, Employeelist and row binding are passed to
 * Deviceinfo with a label for where they occurred, but only while getConnection reports a
 * connection.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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

import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Approvalscreen extends AppCompatActivity {
    private static final String TAG = "ApprovalScreen";
    /**
     * Shown before the request starts and dismissed on every path out of Employeelist and its
     * callbacks, so it must exist before Employeelist runs.
     */
    ProgressDialog progress;
    RecyclerView OrganrecyclerView;
    ImageView addannouncement;
    private APIInterfacee apiInterface;
    SharedPreferences preferencess;
    LinearLayout empty;
    TextView countdata;
    ImageView backimage;
    /**
     * Created once per activity; its getConnection result decides both whether the request is sent
     * and whether errors are reported.
     */
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approvalbyadmin);
        try {
            progress=new ProgressDialog(Approvalscreen.this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            empty = (LinearLayout)findViewById(R.id.empty);
            countdata=(TextView)findViewById(R.id.countdata);
            backimage=(ImageView)findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView)findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // With nested scrolling off, the list does not pass nested scroll events to a
            // scrolling parent.
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = (ImageView)findViewById(R.id.addorgaizations);
            progress.show();
            // Made non-cancelable right after show, so back presses and outside taps cannot hide
            // it; only a dismiss call in Employeelist, its callbacks or the catch blocks removes
            // it.
            progress.setCancelable(false);
            // Runs only after the views are bound, because its callbacks and its offline branch
            // write to OrganrecyclerView, empty and countdata.
            Employeelist();
            backimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            progress.dismiss();
            // onCreate already runs on the main thread, so this Runnable executes immediately; the
            // anonymous class can use e because the catch parameter is effectively final.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When getConnection reports no connection, the report is skipped and the
                    // exception is dropped without a trace.
                    if (networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"ApprovalScreen, created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() normally finishes this activity; the explicit finish and the start
        // of ManageOrganizations make back land on that screen, with the enter and exit animations
        // replacing the default transition.
        super.onBackPressed();
        Intent intent = new Intent(Approvalscreen.this,ManageOrganizations.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    /**
     * Starts the list request asynchronously and returns at once, and the UI is updated later from
     * the callback. Offline, it sends no request and shows the empty layout with a toast.
     */
    private void Employeelist() {
        try{
            if (networkConnection.getConnection(Approvalscreen.this)){
                apiInterface.getemployeeslist("application/json","application/json").enqueue(new Callback<EmployeeArraylist>() {
                    @Override
                    public void onResponse(Call<EmployeeArraylist> call, Response<EmployeeArraylist> response) {
                        // Retrofit on Android delivers this callback on the main thread, so the
                        // view updates here are allowed; the dialog is dismissed first so it
                        // closes on every outcome.
                        progress.dismiss();
                        // There are two checks: the HTTP code must be 200, then the body's
                        // status_code string must equal "200" ignoring case. A null body throws
                        // here, and the surrounding try does not catch it because this callback
                        // runs later.
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")){
                                OrganrecyclerView.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                // The list is shown even when it is empty; for three employees the
                                // label reads "Total Count : 3".
                                countdata.setText("Total Count : "+String.valueOf(response.body().getEmployeeListData().size()));
                                OrganrecyclerView.setAdapter(new EmployeelistAdapter(Approvalscreen.this, response.body().getEmployeeListData()));
                                // Replaces the layout manager set in onCreate with a new vertical
                                // one each time data arrives.
                                OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Approvalscreen.this));
                            }else {
                                // The server reported a status_code other than 200: the list is
                                // hidden, the count is reset to 0 and the server's message is
                                // shown as a toast.
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : "+0+" ");
                                Toast.makeText(Approvalscreen.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        }else {
                            // For an HTTP code other than 200 the count label keeps its previous
                            // text and a generic toast is shown.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Approvalscreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<EmployeeArraylist> call, Throwable t) {
                        // Transport and conversion failures land here; the count label is left
                        // unchanged.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Approvalscreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }else {
                // This path sends no request, so the non-cancelable dialog must be dismissed here
                // or it would stay on screen.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Approvalscreen.this,
                        "Please check your network connection or try again later",
                        Toast.LENGTH_LONG).show();
            }
        }catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"ApprovalScreen, employeelist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * Declared as an inner class so that bind code can call the activity's startActivity,
     * runOnUiThread and networkConnection directly. It keeps the list it was given and reads
     * entries by position.
     */
    public class EmployeelistAdapter extends RecyclerView.Adapter<EmployeelistAdapter.ViewHolder> {
        private static final String TAG = "EmployeelistAdapter";
        Context context;
        List<EmployeeListData> list;
        public EmployeelistAdapter(Context context, List<EmployeeListData> list) {
            this.list = list;
            this.context = context;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.employeelistdata, parent, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try{
                // Any exception while filling the row, such as a null list entry, skips the rest
                // of the binding, including the click listeners, and goes to the catch below.
                holder.namedata.setText(list.get(position).getfull_name());
                holder.id.setText(list.get(position).getid());
                holder.designation.setText(list.get(position).getdesignation_name());
                holder.department.setText(list.get(position).getdepartment_name());
                holder.contact.setText(list.get(position).getphone());
                holder.emailid.setText(list.get(position).getemail_id());
                // A picture is loaded only when the URL is neither missing, empty nor the literal
                // text "null". Otherwise emp_pic is cleared.
                String pic = list.get(position).getemployee_pic();
                if (pic != null && !pic.equalsIgnoreCase("") &&
                        !pic.equalsIgnoreCase("null")){
                    Picasso.with(Approvalscreen.this).load(pic).into(holder.emp_pic);
                } else {
                    // Cancelling matters because rows are recycled: otherwise a load started for
                    // an earlier binding of this view could still finish and show the wrong photo.
                    Picasso.with(Approvalscreen.this).cancelRequest(holder.emp_pic);
                    holder.emp_pic.setImageDrawable(null);
                }
                holder.emailidd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that
                        // handle email; the recipient goes in EXTRA_EMAIL as a one-element array.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        // position is fixed when the row is bound, so a tap reads whatever entry
                        // sits at that index when the tap happens.
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { list.get(position).getemail_id() });
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Support");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Approvalscreen.this, "There are no email clients installed. Please install any email App for sending email.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                holder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL places the call directly but needs the CALL_PHONE
                        // permission. Without it startActivity throws SecurityException, and the
                        // same tel: URI goes to ACTION_DIAL, which only opens the dialer with the
                        // number filled in.
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(position).getphone()));
                        try {
                            startActivity(callIntent);
                        } catch (SecurityException se) {
                            startActivity(new Intent(Intent.ACTION_DIAL, callIntent.getData()));
                        }
                    }
                });
            }catch (Exception e) {
                // Binding errors are reported with the label "EmployeelistAdapter,
                // EmployeelistAdapter", and the row stays partly filled.
                Approvalscreen.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())){
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"EmployeelistAdapter, EmployeelistAdapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }
        }
        @Override
        public int getItemCount() {
            // The list must be non-null, or this call throws.
            return list.size();
        }
        /**
         * Looks up each row view once, when the holder is created, so binding avoids repeated
         * findViewById calls.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView id,namedata,designation,department,contact,emailid;
            ImageView emp_pic;
            LinearLayout editbutton,emailidd,call;
            public ViewHolder(View v) {
                super(v);
                id=(TextView)v.findViewById(R.id.textid);
                namedata = (TextView)v.findViewById(R.id.namedata);
                designation = (TextView)v.findViewById(R.id.designation);
                department = (TextView)v.findViewById(R.id.department);
                contact = (TextView)v.findViewById(R.id.contact);
                emailid = (TextView)v.findViewById(R.id.emailid);
                emp_pic=(ImageView)v.findViewById(R.id.emp_pic);
                emailidd=(LinearLayout)v.findViewById(R.id.emailidd);
                call=(LinearLayout)v.findViewById(R.id.call);
                v.setOnClickListener(this);
            }
            @Override
            public void onClick(View view) {
            }
        }
    }
}
