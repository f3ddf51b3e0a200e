/*
 * Shows the employee list fetched from the server and leads to the add, edit and organization
 * screens. onCreate wires the views, shows a non-cancelable progress dialog and calls
 * Employeelist, whose Retrofit callbacks close the dialog and then either fill the RecyclerView
 * with an EmployeelistAdapter or show the empty layout. Each row binds one EmployeeListData and
 * sets its mail, call and edit actions; edit passes the row's fields as extras to AddEmployees.
 * Exceptions in setup, loading or binding are handed to Deviceinfo with the exception text and a
 * location label, but only when a network connection is available.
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

public class Employees extends AppCompatActivity {

    private static final String TAG = "Employees";

    RecyclerView OrganrecyclerView;
    LinearLayout back, empty;
    SharedPreferences preferencess;
    /**
     * Shared by onCreate and the loading callbacks; every path through Employeelist, including its
     * catch, dismisses it.
     */
    ProgressDialog progress;
    NetworkConnection networkConnection = new NetworkConnection();
    private APIInterfacee apiInterface;
    ImageView addannouncement, backimage;
    TextView countdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employees);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", 0);
            empty = (LinearLayout) findViewById(R.id.empty);
            back = (LinearLayout) findViewById(R.id.back);
            countdata = (TextView) findViewById(R.id.countdata);
            backimage = (ImageView) findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Turns off nested scrolling for the list, so its scroll is not dispatched through a
            // nested-scrolling parent.
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = (ImageView) findViewById(R.id.addorgaizations);
            // The dialog is shown before the request starts and made non-cancelable, so only the
            // Employeelist callbacks or its error paths close it.
            progress.show();
            progress.setCancelable(false);
            Employeelist();
            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Employees.this, AddEmployees.class);
                    // "1" is sent when adding from this icon; the edit action in the adapter sends
                    // "2" together with the employee's fields.
                    i.putExtra("organtype", "1");
                    // Finishing first drops this list from the back stack, so a later visit
                    // recreates the screen and fetches the list again.
                    finish();
                    startActivity(i);
                    // Called right after startActivity so the enter and exit animations apply to
                    // this transition.
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        } catch (final Exception e) {
            // Closes the dialog so that a setup failure does not leave the screen blocked behind
            // it.
            progress.dismiss();
            // onCreate already runs on the main thread, so the runnable runs at once; the report
            // is sent only when getConnection returns true.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo sd = new Deviceinfo(getApplicationContext(), e.toString(), "Employees, oncreate");
                        sd.getTelephony();
                        sd.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling closes this screen, ManageOrganizations is started
        // explicitly as the next screen.
        super.onBackPressed();
        Intent i = new Intent(Employees.this, ManageOrganizations.class);
        finish();
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Loads the list and picks what to show. With no connection, no request is made and a toast is
     * shown. An HTTP error or a call failure shows the empty layout and a toast. An HTTP 200 lets
     * the body's status_code decide between the list and the empty layout.
     */
    private void Employeelist() {
        try {
            if (networkConnection.getConnection(Employees.this)) {
                // Both header arguments are "application/json". enqueue runs the call
                // asynchronously, and Retrofit on Android delivers the callbacks on the main
                // thread, so they can touch views directly.
                apiInterface.getemployeeslist("application/json", "application/json").enqueue(new Callback<EmployeeArraylist>() {
                    @Override
                    public void onResponse(Call<EmployeeArraylist> call, Response<EmployeeArraylist> response) {
                        // Dismissed before any branching, so the dialog is closed whatever the
                        // response holds.
                        progress.dismiss();
                        // Data is shown only when both the HTTP code and the body's status_code
                        // are 200. A body status other than "200" looks like an empty list with
                        // count 0. An HTTP error shows a toast instead and leaves countdata as it
                        // was.
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                if (response.body().getEmployeeListData().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : 0 ");
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // The count is the list size. For example, 5 employees give
                                    // "Total Count : 5"; the zero case above sets "Total Count : 0
                                    // " with a trailing space.
                                    countdata.setText("Total Count : " + String.valueOf(response.body().getEmployeeListData().size()));
                                    // The adapter gets this activity as its context and the
                                    // response list itself. Its edit action uses that context to
                                    // start AddEmployees and then finishes this screen.
                                    OrganrecyclerView.setAdapter(new EmployeelistAdapter(Employees.this, response.body().getEmployeeListData()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Employees.this));
                                }
                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : 0 ");
                            }
                        } else {
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Employees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<EmployeeArraylist> call, Throwable t) {
                        // A network or conversion failure ends in the same empty layout and toast
                        // as an HTTP error.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Employees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // The dialog was shown in onCreate, so it is closed here even though no request is
                // made.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Employees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Only exceptions thrown while the request is being built or enqueued land here; the
            // callbacks run later, outside this try.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo sd = new Deviceinfo(getApplicationContext(), e.toString(), "Employees, employeelist");
                        sd.getTelephony();
                        sd.sendData();
                    }
                }
            });
        }
    }

    /**
     * Binds each EmployeeListData to a row inflated from employeelistdata. Because it is an inner
     * class, it calls the activity's startActivity, finish, runOnUiThread and networkConnection
     * directly.
     */
    public class EmployeelistAdapter extends RecyclerView.Adapter<EmployeelistAdapter.ViewHolder> {
        private static final String TAG = "EmployeelistAdapter";

        /**
         * Looks up the row's views once for each inflated row. It registers itself as the row's
         * click listener, but its onClick is empty, so a tap outside the three action areas does
         * nothing.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView namedata, id, designation, department, contact, emailid;
            ImageView emp_pic;
            LinearLayout emailidd, editbutton, call;

            public ViewHolder(View view) {
                super(view);
                id = (TextView) view.findViewById(R.id.textid);
                namedata = (TextView) view.findViewById(R.id.namedata);
                designation = (TextView) view.findViewById(R.id.designation);
                department = (TextView) view.findViewById(R.id.department);
                contact = (TextView) view.findViewById(R.id.contact);
                emailid = (TextView) view.findViewById(R.id.emailid);
                emp_pic = (ImageView) view.findViewById(R.id.emp_pic);
                emailidd = (LinearLayout) view.findViewById(R.id.emailidd);
                editbutton = (LinearLayout) view.findViewById(R.id.editbutton);
                call = (LinearLayout) view.findViewById(R.id.call);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {

            }
        }

        /**
         * The list passed in at construction; each bind and getItemCount read it as it is.
         */
        List<EmployeeListData> list;
        /**
         * The Employees activity that created the adapter; the edit action starts AddEmployees
         * from it.
         */
        Context context;

        public EmployeelistAdapter(Context context, List<EmployeeListData> eployeeArraylist) {
            this.list = eployeeArraylist;
            this.context = context;
        }

        @Override
        public EmployeelistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.employeelistdata, parent, false);
            EmployeelistAdapter.ViewHolder vh = new EmployeelistAdapter.ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(final EmployeelistAdapter.ViewHolder holder, final int position) {
            try {
                holder.namedata.setText(list.get(position).getfull_name());
                holder.id.setText(list.get(position).getid());
                holder.designation.setText(list.get(position).getdesignation_name());
                holder.department.setText(list.get(position).getdepartment_name());
                holder.contact.setText(list.get(position).getphone());
                holder.emailid.setText(list.get(position).getemail_id());
                // The server can send the text "null" or an empty string for a missing photo; in
                // those cases the image view is cleared.
                if (!list.get(position).getemployee_pic().equalsIgnoreCase("") && !list.get(position).getemployee_pic().equalsIgnoreCase("null")) {
                    // Picasso loads the image asynchronously into the view; a new into on a
                    // recycled view replaces that view's earlier request.
                    Picasso.with(Employees.this)
                            .load(list.get(position).getemployee_pic())
                            .into(holder.emp_pic);
                } else {
                    // On a recycled row, an earlier load for another employee could otherwise
                    // finish and draw that photo here.
                    Picasso.with(Employees.this).cancelRequest(holder.emp_pic);
                    holder.emp_pic.setImageDrawable(null);
                }
                holder.emailidd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_SENDTO with a bare mailto: URI is answered by email apps; the
                        // address goes in EXTRA_EMAIL as a one-element array.
                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));
                        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{list.get(position).getemail_id()});
                        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Regarding Support");
                        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Employees.this, "There are no email clients installed. Please install any email App for sending email.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                holder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials directly and requires the CALL_PHONE permission;
                        // without it the dialer opens with the number instead.
                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(position).getphone()));
                        // The URI is "tel:" plus the stored phone, e.g. "tel:12345"; the catch
                        // reuses that same URI with ACTION_DIAL.
                        try {
                            startActivity(callIntent);
                        } catch (SecurityException se) {
                            startActivity(new Intent(Intent.ACTION_DIAL, callIntent.getData()));
                        }
                    }
                });
                holder.editbutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, AddEmployees.class);
                        // "2" marks the edit path, and organid carries the employee's id; the
                        // remaining extras copy the row's fields under emp-prefixed keys.
                        i.putExtra("organtype", "2");
                        i.putExtra("organid", list.get(position).getid());
                        i.putExtra("emppic", list.get(position).getemployee_pic());
                        i.putExtra("empname", list.get(position).getfull_name());
                        i.putExtra("empphone", list.get(position).getphone());
                        i.putExtra("empemail", list.get(position).getemail_id());
                        i.putExtra("empdateofbirth", list.get(position).getdob());
                        i.putExtra("empaddress", list.get(position).getaddress());
                        i.putExtra("emporgid", list.get(position).getorganization_id());
                        i.putExtra("emporgname", list.get(position).getorganization_name());
                        i.putExtra("empbranchid", list.get(position).getbranch_id());
                        i.putExtra("empbranchname", list.get(position).getbranch_name());
                        i.putExtra("empdepartid", list.get(position).getdepartment_id());
                        i.putExtra("empdepartname", list.get(position).getdepartment_name());
                        i.putExtra("empdesigid", list.get(position).getdesignation_id());
                        i.putExtra("empdesname", list.get(position).getdesignation_name());
                        i.putExtra("empjoiningdate", list.get(position).getdate_of_joining());
                        i.putExtra("empsalary", list.get(position).getbasic_salary());
                        // context is this activity, so the edit screen is started and then the
                        // list is finished.
                        context.startActivity(i);
                        finish();
                    }
                });
            } catch (final Exception e) {
                // A failure while binding a row is reported instead of thrown, e.g. a null photo
                // value breaks the equalsIgnoreCase check; the row can then be left partly bound.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo sd = new Deviceinfo(getApplicationContext(), e.toString(), "EmployeelistAdapter, employeelistadapter");
                            sd.getTelephony();
                            sd.sendData();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reads the same list whose size was written into countdata, so the two agree.
            return list.size();
        }
    }
}
