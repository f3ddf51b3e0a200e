/*
 * Fetches the department list from the server and shows it in a RecyclerView through
 * DepartmentAdapter, with a total-count line and an empty view as the fallback. onCreate builds
 * the Retrofit interface and a non-cancelable progress dialog, shows the dialog and calls
 * Departmentlist. The callback of that call later dismisses the dialog and picks which view is
 * visible. Both the back button and system back return to ManageOrganizations. Exceptions caught
 * in onCreate or Departmentlist are reported through Deviceinfo when a connection is available.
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

public class Departments extends AppCompatActivity {
    private static final String TAG = "Department";
    TextView countdata;
    RecyclerView OrganrecyclerView;
    ImageView addannouncement;
    LinearLayout empty;
    LinearLayout back;
    ImageView backimage;
    /**
     * Checked before each request and again before sending an error report.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    ProgressDialog progress;
    private APIInterfacee apiInterface;
    SharedPreferences preferencess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.department);


        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // Must exist before Departmentlist runs, since that method uses it straight away.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);

            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            empty=findViewById(R.id.empty);
            back=findViewById(R.id.back);

            countdata=findViewById(R.id.countdata);
            backimage=findViewById(R.id.backimage);

            OrganrecyclerView = findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = findViewById(R.id.addorgaizations);
            // Shown before the request and made non-cancelable; each path through Departmentlist
            // (response, failure, no connection, exception) dismisses it.
            progress.show();
            progress.setCancelable(false);
            Departmentlist();

            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends organtype "1" with no name or id, unlike the adapter's edit button,
                    // which sends "2" with both. finish() removes this screen so it is not left
                    // under AddDepartment.
                    Intent intent = new Intent(Departments.this, AddDepartment.class);
                    intent.putExtra("organtype", "1");
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });


            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        catch (Exception e){
            // Hides the dialog, then, only when a connection exists, sends the exception text
            // tagged "Department, oncreate" through Deviceinfo, calling getTelephony before
            // sendData.
            progress.dismiss();
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", oncreate");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; ManageOrganizations is then started
        // explicitly with the enter/exit animation.
        super.onBackPressed();
        Intent in = new Intent(this, ManageOrganizations.class);
        finish();
        startActivity(in);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }


    /**
     * Loads departments asynchronously. HTTP 200 with body status_code "200" shows the list, or
     * the empty view with a zero count if the list is empty. HTTP 200 with any other status_code
     * shows the empty view and a zero count with no toast. Any other HTTP code, a failed call or
     * no connection shows the empty view with a toast and leaves the count text as it was.
     */
    private void Departmentlist() {
        try {

            if (networkConnection.getConnection(this) != false) {

                // The same JSON media type string goes into both header arguments of
                // getdepartmentdata.
                Call<DepartmentataArraylist> call = apiInterface.getdepartmentdata("application/json", "application/json");
                // enqueue returns at once; Retrofit on Android runs these callbacks on the main
                // thread, so they can update views directly.
                call.enqueue(new Callback<DepartmentataArraylist>() {
                    @Override
                    public void onResponse(Call<DepartmentataArraylist> call, Response<DepartmentataArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            if(response.body().getstatus_code().equalsIgnoreCase("200"))
                            {
                                if(response.body().getDeaprtmentData().size()==0){
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : "+"0"+" ");
                                }else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // For example, three departments give "Total Count : 3".
                                    countdata.setText("Total Count : "+String.valueOf(response.body().getDeaprtmentData().size()));
                                    OrganrecyclerView.setAdapter(new DepartmentAdapter(Departments.this, response.body().getDeaprtmentData()));
                                    // Replaces the layout manager that onCreate set with a new
                                    // one.
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Departments.this));
                                }
                            }
                            else
                            {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : "+"0"+" ");
                            }

                        } else {
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Departments.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<DepartmentataArraylist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Departments.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                // No request was started, so the dialog is dismissed here directly.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            // Same reporting as in onCreate, tagged "Department, departmentlist".
            progress.dismiss();
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", departmentlist");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }
                }
            });
        }
    }

}
