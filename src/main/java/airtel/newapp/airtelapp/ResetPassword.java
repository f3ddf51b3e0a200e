/*
 * Runs the last step of a password reset: the user types a new password twice, and the activity
 * sends it with the id and code it was started with. onCreate reads the "forgotid" and "vpass"
 * extras into forgetid and vcode, binds the views and attaches listeners. The continue button
 * checks both fields and calls ResetPassword(). That method builds a Retrofit client whose base
 * URL ends in forgetid and posts a ForgetModel holding vcode and the new password. The shared
 * ProgressDialog is shown before the request and dismissed on each path the request can take. A
 * success reply returns the user to MainActivity.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ResetPassword extends AppCompatActivity {

    /**
     * Two eye-icon pairs, one pair for each password field; in each pair only one icon is visible
     * at a time, and a click swaps which one shows.
     */
    ImageView showpassword,hidepassword,showpasswords,hidepasswords;
    EditText password ,confirmpassword;
    /**
     * Filled from the launching intent in onCreate and read later by ResetPassword() to build the
     * URL and the request body.
     */
    String forgetid="",vcode="";
    private APIInterface apiInterface;
    /**
     * One dialog shared by the click handler and ResetPassword(). It is made non-cancelable before
     * each request, so only code can close it.
     */
    ProgressDialog progress;
    private static final String TAG = "ResetPassword";

    Button buttoncontinue;
    /**
     * Consulted before the request is sent and before any exception report is sent.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    @Override
    protected void onCreate(Bundle savedInstanceState)

        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.resetpassword);

            // All view setup is inside this try. If it throws, the catch below reports the
            // exception instead of letting onCreate fail.
            try {
                // getStringExtra returns null when the extra is absent, and that null replaces the
                // empty-string defaults.
                forgetid = getIntent().getStringExtra("forgotid");
                vcode = getIntent().getStringExtra("vpass");


                showpassword = findViewById(R.id.openeyes);
                hidepassword = findViewById(R.id.hideeyes);
                showpasswords = findViewById(R.id.openeyess);
                hidepasswords = findViewById(R.id.hideeyess);
                password = findViewById(R.id.password);
                confirmpassword = findViewById(R.id.confirmpassword);
                apiInterface = APIClient.getClient().create(APIInterface.class);
                progress=new ProgressDialog(this);
                progress.setMessage("Please Wait...");

                buttoncontinue = findViewById(R.id.buttoncontinue);
                // Checks run in order (password present, confirmation present, both equal), and
                // only the first failing check is reported. The request is sent only when all
                // three pass.
                buttoncontinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (password.getText().toString().length() > 0) {
                                if (confirmpassword.getText().toString().length() > 0) {

                                    // The comparison is exact and case-sensitive, so "abc" and
                                    // "abc " count as different.
                                    if (password.getText().toString().equals(confirmpassword.getText().toString())) {
                                        // The dialog goes up before the call because
                                        // ResetPassword() and its callbacks are the ones that
                                        // dismiss it, on success, failure, no network or
                                        // exception.
                                        progress.show();
                                        progress.setCancelable(false);
                                        ResetPassword();

                                    } else {
                                        Toast.makeText(ResetPassword.this, "Please Enter Password and Confirm Password same", Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    confirmpassword.requestFocus();
                                    confirmpassword.setError("Please Enter Confirm Password");
                                    confirmpassword.setFocusable(true);
                                }
                            } else {
                                password.requestFocus();
                                password.setError("Please Enter Password");
                                password.setFocusable(true);
                            }

                        } catch (Exception e) {

                        }
                    }
                });


                // Masks the password with PasswordTransformationMethod and reveals the opposite
                // icon. An empty field gets an error instead, and the icons stay unchanged.
                hidepassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (password.getText().toString().length() > 0) {
                            hidepassword.setVisibility(View.GONE);
                            showpassword.setVisibility(View.VISIBLE);
                            password.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        } else {
                            password.setError("Please Enter Password");
                            password.requestFocus();
                            password.setFocusable(true);
                        }

                    }
                });


                // The reverse of the listener above: HideReturnsTransformationMethod shows the
                // text in plain form.
                showpassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (password.getText().toString().length() > 0) {
                            showpassword.setVisibility(View.GONE);
                            hidepassword.setVisibility(View.VISIBLE);
                            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                        } else {
                            password.setError("Please Enter Password");
                            password.requestFocus();
                            password.setFocusable(true);
                        }


                    }
                });

                // Same show/hide toggle as the password field, applied to the confirmation field
                // and its own icon pair.
                hidepasswords.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmpassword.getText().toString().length() > 0) {
                            hidepasswords.setVisibility(View.GONE);
                            showpasswords.setVisibility(View.VISIBLE);
                            confirmpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

                        } else {
                            confirmpassword.setError("Please Enter Confirm Password");
                            confirmpassword.requestFocus();
                            confirmpassword.setFocusable(true);
                        }

                    }
                });


                showpasswords.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (confirmpassword.getText().toString().length() > 0) {
                            showpasswords.setVisibility(View.GONE);
                            hidepasswords.setVisibility(View.VISIBLE);
                            confirmpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                        } else {
                            confirmpassword.setError("Please Enter Confirm Password");
                            confirmpassword.requestFocus();
                            confirmpassword.setFocusable(true);
                        }


                    }
                });

            }catch (final Exception e){
                // Reports the setup exception only while a connection is available: it builds a
                // Deviceinfo with the exception text and a location label, then calls getTelephony
                // and sendData.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())){
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(),
                                    "ResetPassword, oncreate");

                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }
        }

    /**
     * Sends the reset request asynchronously. It returns as soon as the call is queued, so any
     * result reaches the user later through the callbacks.
     */
    private void ResetPassword() {

        try {

                // Without a connection nothing is sent; the dialog is closed and a message is
                // shown right away.
                if (networkConnection.getConnection(ResetPassword.this)) {

                    System.out.println(forgetid+"  forgetid");

                    // forgetid is placed in the path, and the trailing slash is required because
                    // Retrofit rejects a base URL that does not end in '/'.
                    String profileurll="http://203.0.113.10:8080/vms/api/v1/admin/updatePassword/"+forgetid+"/";

                    System.out.println(profileurll+"  profileurll");

                // A new Retrofit instance is built for each attempt because the base URL changes
                // with forgetid.
                Retrofit retrofit = new Retrofit.Builder().baseUrl(profileurll)

                        .addConverterFactory(GsonConverterFactory.create())
                        .build();



                RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);

                    // The body pairs the code from the intent with the password as typed at the
                    // moment of the click.
                    ForgetModel model = new ForgetModel(vcode,
                            password.getText().toString());


                    Call<ForgetModel> call1 = retrofitAPI.createPost(model);



                // Retrofit on Android delivers these callbacks on the main thread, so they can
                // touch dialogs and toasts directly.
                call1.enqueue(new Callback<ForgetModel>() {
                    @Override
                    public void onResponse(Call<ForgetModel> call, Response<ForgetModel> response) {

                        // Dismissed before the status is inspected, so every response closes the
                        // dialog. Any HTTP status other than 200 ends here with no message shown.
                        progress.dismiss();

                        int status_code = response.code();

                        if (status_code == 200) {

                            if (response.body() != null){

                                // Success is decided by a status_code string inside the body,
                                // compared ignoring case, not by the HTTP code alone.
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    // Non-cancelable, so the user can leave only through OK, which
                                    // navigates away.
                                    AlertDialog.Builder alert = new AlertDialog.Builder(ResetPassword.this);
                                    alert.setTitle("");
                                    alert.setCancelable(false);
                                    alert.setMessage(response.body().getmessage());
                                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            // Opens MainActivity and closes this screen, so Back
                                            // from there does not return to the reset form.
                                            Intent i=new Intent(ResetPassword.this,MainActivity.class);
                                            startActivity(i);
                                            finish();
                                            overridePendingTransition(R.anim.enter,R.anim.exit);
                                        }
                                    });

                                    alert.show();

                                } else {
                                    // The dialog is already closed at the top of onResponse; a
                                    // second dismiss has no further effect.
                                    progress.dismiss();
                                    Toast.makeText(ResetPassword.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }

                            }else {
                                // An HTTP 200 response with no parsed body is shown as "No Data
                                // Found."
                                progress.dismiss();

                                Toast.makeText(ResetPassword.this,"No Data Found.",Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgetModel> call, Throwable t) {

                        // Called for transport errors such as timeouts, or when the response
                        // cannot be converted into a ForgetModel.
                        progress.dismiss();

                        Toast.makeText(ResetPassword.this,"Something went wrong. Please try again later.",Toast.LENGTH_LONG).show();
                    }
                });

            }else {
                    progress.dismiss();

                    Toast.makeText(ResetPassword.this,"Please check your network connection or try again later",Toast.LENGTH_LONG).show();
                }
        } catch (final Exception e) {


            // Closes the dialog that the click handler opened, because an exception here means no
            // callback will run to close it.
            progress.dismiss();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(),
                                "ResetPassword, Resetpassword");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Runs the default back handling first, then finishes this activity and opens MainActivity
     * with the enter/exit animation.
     */
    @Override
    public void onBackPressed() {
        try {

            super.onBackPressed();
            Intent i1= new Intent(ResetPassword.this,MainActivity.class);
            finish();
            startActivity(i1);
            overridePendingTransition(R.anim.enter,R.anim.exit);

            }catch (final Exception e){

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(),
                                "ResetPassword, onbackpressed");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });

        }
    }
}
