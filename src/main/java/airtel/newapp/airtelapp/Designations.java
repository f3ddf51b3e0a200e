/*
 * Fetches the designation list from the server and shows it in a RecyclerView through
 * DesignationAdapter, with a total-count line and an empty view as the fallback. onCreate builds
 * the Retrofit interface and a non-cancelable progress dialog, shows the dialog and calls
 * Designationslist. The callback of that call later dismisses the dialog and picks which view is
 * visible. Both the back button and system back return to ManageOrganizations. Exceptions caught
 * in onCreate or Designationslist are reported through Deviceinfo when a connection is available.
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

public class Designations extends AppCompatActivity {
    private static final String TAG = "Designation";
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
        setContentView(R.layout.designations);


        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // Must exist before Designationslist runs, since that method uses it straight away.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);

            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            empty=findViewById(R.id.empty);
            countdata=findViewById(R.id.countdata);
            back=findViewById(R.id.back);
            backimage=findViewById(R.id.backimage);

            OrganrecyclerView = findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = findViewById(R.id.addorgaizations);
            // Shown before the request and made non-cancelable; each path through Designationslist
            // (response, failure, no connection, exception) dismisses it.
            progress.show();
            progress.setCancelable(false);
            Designationslist();

            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends organtype "1" with no name or id, unlike the adapter's edit button,
                    // which sends "2" with both. finish() removes this screen so it is not left
                    // under AddDesignations.
                    Intent intent = new Intent(Designations.this, AddDesignations.class);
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
            // tagged "Designation, oncreate" through Deviceinfo, calling getTelephony before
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
     * Loads designations asynchronously. HTTP 200 with body status_code "200" shows the list, or
     * the empty view with a zero count if the list is empty. HTTP 200 with any other status_code
     * shows the empty view and a zero count with no toast. Any other HTTP code, a failed call or
     * no connection shows the empty view with a toast and leaves the count text as it was.
     */
    private void Designationslist() {
        try {

            if (networkConnection.getConnection(this) != false) {

                // The same JSON media type string goes into both header arguments of
                // getdesinationlist.
                Call<DesignationArraylist> call = apiInterface.getdesinationlist("application/json", "application/json");
                // enqueue returns at once; Retrofit on Android runs these callbacks on the main
                // thread, so they can update views directly.
                call.enqueue(new Callback<DesignationArraylist>() {
                    @Override
                    public void onResponse(Call<DesignationArraylist> call, Response<DesignationArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            if(response.body().getstatus_code().equalsIgnoreCase("200"))
                            {
                                if(response.body().getDesignationData().size()==0){
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : "+"0"+" ");
                                }else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // For example, five designations give "Total Count : 5".
                                    countdata.setText("Total Count : "+String.valueOf(response.body().getDesignationData().size()));
                                    OrganrecyclerView.setAdapter(new DesignationAdapter(Designations.this, response.body().getDesignationData()));
                                    // Replaces the layout manager that onCreate set with a new
                                    // one.
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Designations.this));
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
                            Toast.makeText(Designations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<DesignationArraylist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Designations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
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
            // Same reporting as in onCreate, tagged "Designation, designationlst".
            progress.dismiss();
            this.runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", designationlst");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }
                }
            });
        }
    }

}
