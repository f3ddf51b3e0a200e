/*
 * Sign-in screen for a user already identified by an earlier screen, which passes the number,
 * name, role, user id and picture URL as intent extras. onCreate starts a Firebase instance-ID
 * request whose result lands in token, fills the header views, checks the picture URL on a worker
 * thread and wires up the buttons. Continue calls login(), which posts phone, password and token,
 * saves the returned profile to the private preferences file "8" and opens AdminScreen. For role
 * type "100", a second vehicle request must succeed first to supply tenant fields. Exceptions
 * during setup or while building a request go to Deviceinfo when a connection exists.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {

    private static final String TAG = "Login";
    EditText etPassword;
    TextView forgetpassword;
    TextView namedata, usertype, mobilenuber;
    ImageView showpassword, hidepassword, emp_pic;
    Button buttoncontinue;
    String usertypeid = "";

    /**
     * This Retrofit service is built once in onCreate, and login() uses it for both the password
     * request and the vehicle request.
     */
    private APIInterface apiInterface;
    /**
     * This progress dialog is shared across the screen: login() shows it before each request, and
     * each callback path dismisses it.
     */
    ProgressDialog progress;
    /**
     * This connectivity check is consulted before each request and before an exception is handed
     * to Deviceinfo.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * Only the Firebase completion listener writes this field. It stays null until that
     * asynchronous task finishes, and login() sends whatever it holds at that moment as
     * device_token.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondlayout);
        try {
            // The instance-ID fetch is asynchronous, so the rest of onCreate carries on at once
            // and token is filled in later, when the task completes.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                // On failure, token receives the exception message instead of a
                                // token, and that text is what a later login() sends as
                                // device_token.
                                token = task.getException().getMessage();
                                Log.w("FCM TOKEN Failed", task.getException());

                                System.out.println(token + "  tokenn");
                            } else {
                                token = task.getResult().getToken();
                                Log.i("FCM TOKEN", token);
                                System.out.println(token + "  tokendd");
                            }
                        }
                    });

            etPassword = findViewById(R.id.etPassword);
            apiInterface = APIClient.getClient().create(APIInterface.class);
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            forgetpassword = findViewById(R.id.forgetpass);
            showpassword = findViewById(R.id.openeyes);
            namedata = findViewById(R.id.namedata);
            usertype = findViewById(R.id.usertype);
            mobilenuber = findViewById(R.id.mobilenuber);
            hidepassword = findViewById(R.id.hideeyes);
            buttoncontinue = findViewById(R.id.buttoncontinue);
            emp_pic = findViewById(R.id.emp_pic);

            usertypeid = getIntent().getStringExtra("userid");

            // The header shows the number, name and role passed by the caller. The number
            // displayed here is what the forgot-password screen receives, while login() reads the
            // "number" extra directly.
            mobilenuber.setText(getIntent().getStringExtra("number"));
            namedata.setText(getIntent().getStringExtra("name"));
            usertype.setText(getIntent().getStringExtra("rolename"));

            forgetpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent myIntent = new Intent(Login.this, ForgotPassword.class);
                        myIntent.putExtra("number", mobilenuber.getText().toString());
                        // Because this screen finishes before ForgotPassword starts, pressing Back
                        // from ForgotPassword does not return here.
                        Login.this.finish();
                        startActivity(myIntent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } catch (Exception e) {

                    }
                }
            });

            // Check whether the profile picture URL really serves an image before loading it
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean image = false;

                    try {
                        // Opening the connection and reading a header is network I/O, which
                        // Android forbids on the main thread, hence the worker thread. A malformed
                        // URL ends in the IOException catch below and leaves emp_pic as the layout
                        // set it.
                        URL url = new URL(getIntent().getStringExtra("profilepic"));
                        URLConnection connection = url.openConnection();
                        System.out.println(connection + "ccccc");
                        String contentType = connection.getHeaderField("Content-Type");
                        // Only a Content-Type starting with "image/", such as "image/jpeg", counts
                        // as an image. A null header or "text/html" takes the placeholder branch.
                        image = contentType != null && contentType.startsWith("image/");
                        Log.i("IS IMAGE", "" + image);
                        final boolean finalImage = image;


                        // Views may only be touched on the UI thread, so the decision is posted
                        // back there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    if (finalImage) {
                                        // A random number is appended as a query (for example
                                        // pic.jpg?-12345), which makes every load a new URL.
                                        // Together with disk caching turned off, this makes Glide
                                        // fetch the picture fresh rather than show a stored copy.
                                        Random random = new Random();
                                        int num = random.nextInt();
                                        Glide.with(Login.this).applyDefaultRequestOptions(new RequestOptions()
                                                .circleCrop()
                                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                                .load(getIntent().getStringExtra("profilepic") + "?" + num)
                                                .apply(new RequestOptions().error(R.drawable.user))
                                                .into(emp_pic);

                                    } else {
                                        // Context.getDrawable(int) exists only from API 21, so on
                                        // older devices emp_pic keeps whatever it already shows.
                                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                            emp_pic.setImageDrawable(getDrawable(R.drawable.user));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            buttoncontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An empty password never reaches login(); instead the field shows an
                        // error and takes focus.
                        if (etPassword.getText().toString().length() > 0) {
                            login();
                        } else {
                            etPassword.requestFocus();
                            etPassword.setError(("Please Enter Password"));
                            etPassword.setFocusable(true);
                        }
                    } catch (Exception e) {

                    }
                }
            });

            hidepassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (etPassword.getText().toString().length() > 0) {
                        hidepassword.setVisibility(View.GONE);
                        showpassword.setVisibility(View.VISIBLE);
                        // This icon masks the text again and brings back the show icon. Both
                        // toggles refuse to act while the field is empty.
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        etPassword.setError(("Please Enter Password"));
                        etPassword.requestFocus();
                        etPassword.setFocusable(true);
                    }
                }
            });

            showpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (etPassword.getText().toString().length() > 0) {
                        showpassword.setVisibility(View.GONE);
                        hidepassword.setVisibility(View.VISIBLE);
                        // HideReturnsTransformationMethod shows the password in clear text. The
                        // icon visibility then flips so that only the opposite action is offered.
                        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        etPassword.setError(("Please Enter Password"));
                        etPassword.requestFocus();
                        etPassword.setFocusable(true);
                    }
                }
            });
        } catch (final Exception e) {
            // Anything thrown while setting up the screen is passed to Deviceinfo with the label
            // "Login, oncreate", but only when a connection is reported; otherwise the exception
            // is dropped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Login, oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }
    }


    /**
     * Sends the sign-in request and routes on the reply. The try block covers only building and
     * enqueuing the call. The callbacks run later, outside it, on the main thread where Retrofit
     * delivers them on Android.
     */
    private void login() {
        try {

            if (networkConnection.getConnection(Login.this)) {
                progress.show();
                // The dialog is made non-cancelable so the user cannot dismiss it and act while
                // the request is in flight.
                progress.setCancelable(false);
                JsonObject json = new JsonObject();
                System.out.println(getIntent().getStringExtra("number") + "  gggg");
                // The phone is taken from the "number" extra, not from the TextView. The body sent
                // is {phone, password, device_token, device_type: "android"}.
                json.addProperty("phone", getIntent().getStringExtra("number"));
                json.addProperty("password", etPassword.getText().toString());
                json.addProperty("device_token", token);
                json.addProperty("device_type", "android");

                Call<GeneralResponse> call = apiInterface.getPassword("application/json", "application/json", json);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        // A successful sign-in needs HTTP 200 and then a body status_code equal to
                        // "200". Any other HTTP code only produces a generic toast.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                Log.e("TAG", "response 33: " + new Gson().toJson(response.body()));
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    // Profile values are staged in this editor but committed only
                                    // on the paths that open AdminScreen. A failed vehicle lookup
                                    // for role 100 therefore leaves the preferences file
                                    // unchanged.
                                    SharedPreferences pref_spnor = getApplicationContext().getSharedPreferences("8", Context.MODE_PRIVATE);
                                    final SharedPreferences.Editor editor = pref_spnor.edit();
                                    editor.putString("number", response.body().getusers().getphone());
                                    editor.putString("profilepic", response.body().getusers().getprofilepic());
                                    editor.putString("usertypename", response.body().getusers().getrole_name());
                                    editor.putString("emailid", response.body().getusers().getemail_id());
                                    editor.putString("name", response.body().getusers().getname());
                                    editor.putString("employeeuserid", response.body().getusers().getadminid());
                                    // Role type 100 users need their tenant looked up before opening the admin screen
                                    if (response.body().getusers().getrole_type().equalsIgnoreCase("100")) {
                                        // Role 100 is stored as usertype "2", and the raw role
                                        // type is kept in employeeroletype.
                                        editor.putString("usertype", "2");
                                        editor.putString("employeeroletype", response.body().getusers().getrole_type());
                                        if (networkConnection.getConnection(Login.this)) {
                                            // The dialog was dismissed when the first reply
                                            // arrived, so it is shown again for the second
                                            // request. If no connection is reported at this point,
                                            // nothing further happens and no screen opens.
                                            progress.show();
                                            // The vehicle endpoint takes the admin id as its last
                                            // path segment; for example, admin id 17 gives
                                            // .../parking/vehicle/17.
                                            String url = "http://203.0.113.10:8080/vms/api/v1/parking/vehicle/" + response.body().getusers().getadminid();
                                            System.out.println(url + "  urldataa");
                                            Call<Generalresponsevehicle> call3 = apiInterface.getvehicle("application/json", "application/json", url);
                                            call3.enqueue(new Callback<Generalresponsevehicle>() {
                                                @Override
                                                public void onResponse(Call<Generalresponsevehicle> call1, Response<Generalresponsevehicle> response1) {
                                                    if (response1.code() == 200) {
                                                        if (response1.body() != null) {
                                                            // As with the first request, this requires both HTTP
                                                            // 200 and a body status_code of "200".
                                                            if (response1.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                progress.dismiss();
                                                                System.out.println(response1.body().getusers().gettenant_id() + "  urldataa");
                                                                editor.putString("tenant_email", response1.body().getusers().gettenant_email());
                                                                // For this role, userid holds the tenant id from
                                                                // owner_data, whereas other roles store their admin
                                                                // id under the same key.
                                                                editor.putString("userid", response1.body().getusers().gettenant_id());
                                                                // commit() writes synchronously, so the values are
                                                                // stored before AdminScreen starts. This screen is
                                                                // not finished, so Back returns here.
                                                                editor.commit();
                                                                Intent myIntent = new Intent(Login.this, AdminScreen.class);
                                                                startActivity(myIntent);
                                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                                            } else {
                                                                // A vehicle reply that is not a success only closes
                                                                // the dialog and shows no message, leaving the user
                                                                // on this screen.
                                                                progress.dismiss();
                                                            }
                                                        } else {
                                                            progress.dismiss();
                                                        }
                                                    } else {
                                                        progress.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Generalresponsevehicle> call, Throwable t) {
                                                    // Only a transport failure of the vehicle call
                                                    // produces a toast; server-side rejections above
                                                    // stay silent.
                                                    progress.dismiss();
                                                    Toast.makeText(Login.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                    } else {
                                        // Roles other than 100 store "0" as employeeroletype and
                                        // keep their own role type as usertype.
                                        editor.putString("employeeroletype", "0");
                                        editor.putString("usertype", response.body().getusers().getrole_type());
                                        // Here userid is the admin id from the sign-in reply, with
                                        // no second request needed before opening AdminScreen.
                                        editor.putString("userid", response.body().getusers().getadminid());
                                        editor.commit();
                                        Intent myIntent = new Intent(Login.this, AdminScreen.class);
                                        startActivity(myIntent);
                                        overridePendingTransition(R.anim.enter, R.anim.exit);

                                    }
                                } else {
                                    // A body status other than "200" shows the server's message
                                    // and clears the password so the user can try again.
                                    Toast.makeText(Login.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                    etPassword.setText("");
                                }
                            } else {
                                // This path covers HTTP 200 with an empty body.
                                Toast.makeText(Login.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Login.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(Login.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Exceptions thrown while building or enqueuing the request close the dialog and are
            // handed to Deviceinfo with the label "Login, Login", but only when a connection
            // exists.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Login, Login");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


}
