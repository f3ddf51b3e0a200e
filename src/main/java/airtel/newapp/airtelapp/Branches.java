/*
 * Lists the branches returned by the server in a RecyclerView and lets the user add a new branch.
 * onCreate binds the views, shows a non-cancelable progress dialog and calls Branchlist, whose
 * Retrofit callbacks dismiss it, switch between the list and the empty layout and set the total
 * count. The add button finishes this screen and opens AddBranches with organtype "1", while the
 * back layout and system back both return to ManageOrganizations. Exceptions in onCreate or
 * Branchlist are passed to Deviceinfo with a location label when a connection is available.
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

public class Branches extends AppCompatActivity {
    private static final String TAG = "Branches";
    ProgressDialog progress;
    RecyclerView OrganrecyclerView;
    ImageView addannouncement;
    private APIInterfacee apiInterface;
    SharedPreferences preferencess;
    LinearLayout empty,back;
    TextView countdata;
    ImageView backimage;
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branches);
        try {
            progress=new ProgressDialog(Branches.this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            empty = (LinearLayout)findViewById(R.id.empty);
            countdata=(TextView)findViewById(R.id.countdata);
            backimage=(ImageView)findViewById(R.id.backimage);
            back = (LinearLayout)findViewById(R.id.back);
            OrganrecyclerView = (RecyclerView)findViewById(R.id.organizationrecycler);
            // A vertical layout manager is set here first; Branchlist installs a new one when it
            // attaches the adapter.
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = (ImageView)findViewById(R.id.addorgaizations);
            progress.show();
            // Once this is set after show, the user cannot dismiss the dialog; every path through
            // Branchlist and its callbacks dismisses it.
            progress.setCancelable(false);
            // The response callback is posted to the main thread and cannot run until onCreate
            // returns, so the listeners below are always attached before any result arrives.
            Branchlist();
            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Branches.this,AddBranches.class);
                    // organtype "1" opens AddBranches for a new branch; Branchadapter sends "2"
                    // with the branch's details for editing.
                    intent.putExtra("organtype", "1");
                    // This screen is finished before AddBranches starts, so it is not left on the
                    // back stack.
                    finish();
                    startActivity(intent);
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
            // onCreate already runs on the main thread, so the Runnable runs at once; the report
            // is sent only when getConnection reports a connection.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"Branches, oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, this screen is finished and ManageOrganizations is
        // started with the enter and exit animations.
        super.onBackPressed();
        Intent intent = new Intent(Branches.this,ManageOrganizations.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    /**
     * Requests the branch list asynchronously when online. Otherwise it sends no request and shows
     * the empty layout with a network toast.
     */
    private void Branchlist() {
        try{
            if (networkConnection.getConnection(Branches.this)){
                apiInterface.getbranchlist("application/json","application/json").enqueue(new Callback<BranchDataArraylist>() {
                    @Override
                    public void onResponse(Call<BranchDataArraylist> call, Response<BranchDataArraylist> response) {
                        // Dismissed first so that every response outcome clears the dialog;
                        // Retrofit runs this callback on the main thread.
                        progress.dismiss();
                        if (response.code() == 200) {
                            // The HTTP code must be 200 and the body's status_code string must
                            // match "200" ignoring case; a null body would throw at this call.
                            if (response.body().getstatus_code().equalsIgnoreCase("200")){
                                // An empty list builds no adapter and keeps the recycler hidden; a
                                // list of 4 branches instead shows the list with "Total Count :
                                // 4".
                                if (response.body().getBranchData().size()==0){
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : "+0+" ");
                                }else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    countdata.setText("Total Count : "+String.valueOf(response.body().getBranchData().size()));
                                    OrganrecyclerView.setAdapter(new Branchadapter(Branches.this, response.body().getBranchData()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Branches.this));
                                }
                            }else {
                                // A status_code other than 200 in the body shows the empty state
                                // with count 0, but no toast.
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : "+0+" ");
                            }
                        }else {
                            // For an HTTP code other than 200 the count label is not updated.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Branches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<BranchDataArraylist> call, Throwable t) {
                        // Network and conversion failures end here and are not reported through
                        // Deviceinfo.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Branches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }else {
                // This path sends no request, so the dialog must be dismissed here, since nothing
                // else would close it.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Branches.this,
                        "Please check your network connection or try again later",
                        Toast.LENGTH_LONG).show();
            }
        }catch (Exception e) {
            // Only exceptions raised while starting the request reach this catch; errors inside
            // the callbacks happen later and are not caught here.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"Branches, Branchlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
}
