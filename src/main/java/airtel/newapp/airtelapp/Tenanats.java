/*
 * Loads the tenant list from the server with Retrofit and shows it in a RecyclerView with a total
 * count, or shows the empty panel instead. onCreate binds the views, shows a non-cancelable
 * progress dialog and then calls Tenantlist, and every branch of Tenantlist dismisses that dialog
 * again. The add icon opens AddTenants with organtype "1", and back opens Managetenants; both
 * finish this screen first. An exception caught in any of these methods is reported through
 * Deviceinfo, but only while a network connection is available.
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

public class Tenanats extends AppCompatActivity {
    private static final String TAG ="Tenant" ;
    SharedPreferences preferencess;
    RecyclerView OrganrecyclerView;
    ProgressDialog progress;
    LinearLayout back,empty;
    ImageView backimage,addannouncement;
    /**
     * Checked twice: before the list request is sent, and before an exception report is sent.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    private APIInterfacee apiInterface;
    TextView countdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tenants);
        try {
            progress = new ProgressDialog(Tenanats.this);
            progress.setMessage("Please Wait...");
            // Must be created before Tenantlist runs, since the request is built from it.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = this.getSharedPreferences("8", Context.MODE_PRIVATE);
            empty = (LinearLayout) findViewById(R.id.empty);
            countdata = (TextView) findViewById(R.id.countdata);
            backimage = (ImageView) findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.tenantlist);
            back = (LinearLayout) findViewById(R.id.back);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = (ImageView) findViewById(R.id.addorgaizations);

            // Shown before the request so the user waits. Each path in Tenantlist, including its
            // catch, dismisses it, and setCancelable(false) stops the user from closing it in the
            // meantime.
            progress.show();
            progress.setCancelable(false);
            Tenantlist();
            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter opens the same screen with organtype "2" plus the tenant's
                    // fields, so this value is what separates the two ways in. finish() removes
                    // this list from the back stack before AddTenants starts.
                    Intent back = new Intent(getApplicationContext(), AddTenants.class);
                    back.putExtra("organtype", "1");
                    finish();
                    startActivity(back);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
        } catch (Exception ex) {
            // Dismisses the dialog shown above, then hands the exception text to Deviceinfo with a
            // label naming this method. getTelephony is called before sendData, and nothing is
            // sent while offline.
            progress.dismiss();
            Tenanats.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),ex.toString(),TAG+", oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first. Then this screen is finished and replaced by a new
        // Managetenants screen, with the same enter and exit animations as the add icon.
        try{
        super.onBackPressed();
        Intent back=new Intent(getApplicationContext(),Managetenants.class);
        finish();
        startActivity(back);
        overridePendingTransition(R.anim.enter,R.anim.exit);
        }catch(Exception ex){
            Tenanats.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),ex.toString(),TAG+", onbackpressed");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });

        }

    }
    /**
     * Requests the tenant list only when a connection is available. Otherwise no call is made, and
     * the empty panel and a network toast are shown. Retrofit's Android callback delivers the
     * response on the main thread, so the views are updated directly.
     */
    private void Tenantlist() {
        try {
            if (networkConnection.getConnection(this)) {
                Call<TenantArraylist> call = apiInterface.gettenantlist("application/json", "application/json");
                call.enqueue(new Callback<TenantArraylist>() {
                    @Override
                    public void onResponse(Call<TenantArraylist> call, Response<TenantArraylist> response) {
                        progress.dismiss();
                        // Two checks are needed: the HTTP status must be 200, and the body's
                        // status_code text must equal "200", ignoring case. A 200 response with
                        // any other status_code shows the server's message and a count of 0.
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // Example: three tenants give "Total Count : 3", a visible list
                                // and a new TenantAdapter over that response's list. An empty list
                                // shows the empty panel with "Total Count : 0 ".
                                if (response.body().getTenantdata().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : 0 ");
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    countdata.setText("Total Count : " + String.valueOf(response.body().getTenantdata().size()));
                                    OrganrecyclerView.setAdapter(new TenantAdapter(Tenanats.this, response.body().getTenantdata()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Tenanats.this));

                                }

                            }else{
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : 0 ");
                                Toast.makeText(Tenanats.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }

                        }else {
                            // On a non-200 HTTP status, and likewise in onFailure below, the count
                            // text is left as it was and a generic toast is shown.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Tenanats.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }}

                    @Override
                    public void onFailure(Call<TenantArraylist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Tenanats.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Tenanats.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        }catch(Exception ex){
            progress.dismiss();
            Tenanats.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),ex.toString(),TAG+", tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });

        }
    }
}
