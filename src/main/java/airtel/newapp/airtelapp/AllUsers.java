/*
 * Loads the user list once when the screen opens and hands it to Useradapter in a RecyclerView,
 * showing the empty label when offline, when the call fails, or when no users come back. A
 * non-cancelable progress dialog is shown before Userslist runs, and each of its outcomes
 * dismisses it. Back and the back icon both finish this screen and reopen UserManagement.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the app users (GET admin/usersList) with Useradapter, whose edit icon opens AddUsers in edit
 * mode. Back returns to UserManagement.
 */
public class AllUsers extends AppCompatActivity {
    private static final String TAG = "AllUsers";
    ProgressDialog progress;
    RecyclerView userrecycler;
    TextView empty;
    ImageView backimage;
    /**
     * Built in onCreate from APIClient's shared client; Userslist needs it set.
     */
    private APIInterfacee apiInterface;
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allusers);
        try {
            progress = new ProgressDialog(AllUsers.this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            empty = (TextView) findViewById(R.id.empty);
            backimage = (ImageView) findViewById(R.id.backimage);
            userrecycler = (RecyclerView) findViewById(R.id.userrecycler);
            userrecycler.setLayoutManager(new LinearLayoutManager(this));
            backimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            progress.show();
            // Set after show(), so only Userslist's outcomes can close the dialog.
            progress.setCancelable(false);
            Userslist();
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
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
        // UserManagement is opened explicitly after the default back handling, independent of the
        // back stack.
        super.onBackPressed();
        Intent intent = new Intent(AllUsers.this, UserManagement.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void showempty() {
        userrecycler.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    private void Userslist() {
        // When offline no request is made; the dialog still closes and the empty label shows.
        if (!networkConnection.getConnection(AllUsers.this)) {
            progress.dismiss();
            showempty();
            Toast.makeText(AllUsers.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            return;
        }
        apiInterface.getuserlist("application/json", "application/json").enqueue(new Callback<Userlist>() {
            @Override
            public void onResponse(Call<Userlist> call, Response<Userlist> response) {
                progress.dismiss();
                // Rows show only with HTTP 200, a body, status_code "200" (case ignored) and a
                // non-null, non-empty user list.
                if (response.code() == 200 && response.body() != null
                        && "200".equalsIgnoreCase(response.body().getstatus_code())
                        && response.body().getUserlistdata() != null
                        && response.body().getUserlistdata().size() > 0) {
                    userrecycler.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                    userrecycler.setAdapter(new Useradapter(AllUsers.this, response.body().getUserlistdata()));
                } else {
                    showempty();
                    // Only non-200 HTTP codes add a toast; HTTP 200 with an empty list shows just
                    // the empty label.
                    if (response.code() != 200) {
                        Toast.makeText(AllUsers.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Userlist> call, Throwable t) {
                // No response or an unreadable body gives the empty state plus a toast.
                progress.dismiss();
                showempty();
                Toast.makeText(AllUsers.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }
}
