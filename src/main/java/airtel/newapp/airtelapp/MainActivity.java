/*
 * Login entry screen: it takes a phone number, and if the number is exactly 10 characters long and
 * the device reports a connection, it posts the number as JSON to the API's getPassword call. On a
 * successful reply it opens Login with the user's phone, profile picture, role name and name.
 * Other links open Scanner, ForgotPassword, VisitorLogin and Signup, and all except Scanner finish
 * this screen first. One ProgressDialog, created in onCreate, is shown while the request runs and
 * dismissed on every reply, failure or exception path. Exceptions in onCreate and login are passed
 * to Deviceinfo with a location label when online.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    Button buttoncontinue;
    LinearLayout scanqr;
    TextView forgetpassword,visitorlogin,signupp;
    SharedPreferences preferences;
    EditText phonenumber;
    private static final String TAG = "MainActivity";
    /**
     * The boolean from getConnection gates both the network request in login() and the sending of
     * error reports.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    private APIInterface apiInterface;
    /**
     * Shared by login() and both Retrofit callbacks; onCreate creates it before any listener is
     * set, so it exists by the time buttoncontinue can call login().
     */
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginbackground);

        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            //Setting up the Retrofit Interface
            apiInterface = APIClient.getClient().create(APIInterface.class);

            visitorlogin = findViewById(R.id.visitorlogin);
            // The "Scanning" preferences are private to the app; the scan link is the only place
            // that writes to them.
            preferences = getSharedPreferences("Scanning", Context.MODE_PRIVATE);
            networkConnection = new NetworkConnection();
            signupp = findViewById(R.id.signupp);
            phonenumber = findViewById(R.id.phonenumber);
            scanqr = findViewById(R.id.scanqr);
            forgetpassword = findViewById(R.id.forgetpassword);
            buttoncontinue = findViewById(R.id.buttoncontinue);

            // Scanner is started without finishing this activity, so returning from it lands back
            // on the login screen; apply() updates the in-memory preferences at once, so
            // "scanactivity" already reads 0 when Scanner starts.
            scanqr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("scanactivity",0);
                        editor.apply();
                        Intent intent = new Intent(MainActivity.this, Scanner.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } catch (Exception e){

                    }
                }
            });

            forgetpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent forgotpasswordintent = new Intent(MainActivity.this, ForgotPassword.class);
                        // Passes whatever is typed, which may be empty or not 10 characters,
                        // because this path applies no length check.
                        forgotpasswordintent.putExtra("number",phonenumber.getText().toString());
                        // finish() only schedules removal, so the startActivity that follows still
                        // runs from this activity; the login screen is not kept on the back stack.
                        finish();
                        startActivity(forgotpasswordintent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } catch (Exception e){

                    }

                }
            });

            visitorlogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent visitorintent = new Intent(MainActivity.this, VisitorLogin.class);
                        finish();
                        startActivity(visitorintent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } catch (Exception e){

                    }
                }
            });

            signupp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent signupintent = new Intent(MainActivity.this, Signup.class);
                        finish();
                        startActivity(signupintent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } catch (Exception e){

                    }
                }
            });

            buttoncontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only the character count is tested: "9876543210" (10 characters) calls
                        // login(), while "98765" (5 characters) focuses the field and shows the
                        // error on it.
                        if (phonenumber.getText().toString().length() == 10){
                            login();
                        } else {
                            phonenumber.requestFocus();
                            phonenumber.setError("Please Enter Valid 10 Digit Phone Number");
                            phonenumber.setFocusable(true);
                        }
                    } catch (Exception e){

                    }
                }
            });
        } catch (Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports the exception text with the label "MainActivity, oncreate" only when
                    // getConnection returns true; failures while offline are not sent.
                    boolean valueinternet = networkConnection.getConnection(getApplicationContext());
                    if (valueinternet){
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "MainActivity, oncreate");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });

        }
    }

    /**
     * Queues the getPassword request asynchronously and returns at once; all handling of the
     * outcome happens in the callbacks below.
     */
    private void login(){
        try {
            boolean value = networkConnection.getConnection(MainActivity.this);
            if (value){

                progress.show();
                // With cancelable set to false, the back key cannot close the wait dialog while
                // the request is pending; each callback dismisses it.
                progress.setCancelable(false);

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("phone",phonenumber.getText().toString());

                System.out.println(jsonObject + "  jsonobjeect");

                // Both header arguments are "application/json", and the body is {"phone": "<typed
                // number>"}.
                Call<GeneralResponse> generalresponse = apiInterface.getPassword("application/json", "application/json", jsonObject);

                generalresponse.enqueue(new Callback<GeneralResponse>() {

                    // Retrofit on Android delivers this callback on the main thread, so views and
                    // toasts can be touched directly.
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");

                        // Success needs both HTTP 200 and a body whose status_code string equals
                        // "200", ignoring case. An HTTP 200 with a different status shows the
                        // server's message and keeps the typed number. An HTTP 200 with no body
                        // clears the number.
                        if (response.code() == 200){
                            if (response.body() != null){
                                if (response.body().getstatus_code().equalsIgnoreCase("200")){
                                    // This activity is not finished here, so pressing back in
                                    // Login returns to the number screen.
                                    Intent intent = new Intent(MainActivity.this, Login.class);
                                    intent.putExtra("number",response.body().getusers().getphone());
                                    intent.putExtra("profilepic",response.body().getusers().getprofilepic());
                                    intent.putExtra("rolename",response.body().getusers().getrole_name());
                                    intent.putExtra("name",response.body().getusers().getname());
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                } else {
                                    Toast.makeText(MainActivity.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(MainActivity.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                phonenumber.setText("");
                            }
                        }else{
                            // error responses usually carry no parsed body
                            String message = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                            Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                            phonenumber.setText("");
                        }
                    }

                    // Called for transport errors or for a reply that could not be converted; the
                    // typed number is cleared so the user enters it again.
                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(MainActivity.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        phonenumber.setText("");
                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(MainActivity.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Dismissed first so the wait dialog does not stay on screen after an exception thrown
            // while building or queuing the request.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean valueinternet = networkConnection.getConnection(getApplicationContext());
                    if (valueinternet){
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "MainActivity, loginfunction");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        try {

            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("Are you sure you want to Exit?")
                    .setCancelable(false)
                    .setNegativeButton("No", null)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes brings up the home screen in a new task and then finishes this
                            // activity.
                            Intent a = new Intent(Intent.ACTION_MAIN);
                            a.addCategory(Intent.CATEGORY_HOME);
                            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(a);
                            finish();
                        }
                    })
                    .create()
                    .show();
        } catch (Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }


    }
}
