/*
 * Collects a 10-digit phone number and asks the server to start a password reset for it. onCreate
 * wires the input and the button; a number of the right length triggers ForgotPassword, which
 * posts {"phone_number": ...} through Retrofit and shows the server's message in a non-cancelable
 * dialog. When the body status is "200", OK opens Loginwithotp with the number and the admin id
 * from the response; for any other status, OK starts this screen again with the number prefilled.
 * Back goes to MainActivity.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassword extends AppCompatActivity {
    private static final String TAG = "ForgetPassword";
    EditText phonenumber;
    Button buttoncontinue;
    NetworkConnection networkConnection = new NetworkConnection();
    ProgressDialog progress;
    private APIInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);
        try {
            phonenumber = (EditText) findViewById(R.id.phonenumber);
            apiInterface = APIClient.getClient().create(APIInterface.class);
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            buttoncontinue = (Button) findViewById(R.id.buttoncontinue);
            // The launching intent must carry a "number" extra. An empty value leaves the field
            // blank; any other value is prefilled, as when this screen is started again after a
            // rejected number.
            if (!getIntent().getStringExtra("number").equalsIgnoreCase("")) {
                phonenumber.setText(getIntent().getStringExtra("number"));
            }
            buttoncontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Only the length is checked: exactly 10 characters sends the request,
                        // while 9 shows the field error and keeps focus on the input.
                        if (phonenumber.getText().toString().length() == 10) {
                            ForgotPassword();
                        } else {
                            phonenumber.requestFocus();
                            phonenumber.setError("Please Enter Valid 10 Digit Phone Number");
                            phonenumber.setFocusable(true);
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (final Exception e) {
            // Reports setup failures with the label "ForgetPassword, oncreate", only when a
            // connection is available.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo sd = new Deviceinfo(getApplicationContext(), e.toString(), "ForgetPassword, oncreate");
                        sd.getTelephony();
                        sd.sendData();
                    }
                }
            });
        }
    }

    /**
     * Builds the JSON body by hand with Gson's JsonObject and sends it only when getConnection
     * reports a connection. Otherwise a toast is shown, and dismiss runs even though the dialog
     * was never shown on that path.
     */
    private void ForgotPassword() {
        try {
            if (networkConnection.getConnection(ForgotPassword.this)) {
                // Shown before enqueue; both callbacks dismiss it before doing anything else.
                progress.show();
                progress.setCancelable(false);
                JsonObject gsonObject = new JsonObject();
                gsonObject.addProperty("phone_number", phonenumber.getText().toString());
                apiInterface.addforgetpassword("application/json", "application/json", gsonObject).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, final Response<GeneralResponse> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            // An HTTP 200 alone is not success; the body's status_code must also
                            // equal "200".
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPassword.this);
                                builder.setTitle("");
                                builder.setCancelable(false);
                                // The dialog shows the server's own message text in both branches.
                                builder.setMessage(response.body().getmessage());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent i = new Intent(ForgotPassword.this, Loginwithotp.class);
                                        i.putExtra("phonenumber", phonenumber.getText().toString());
                                        // response is final so this listener can read the admin id
                                        // from the body after the callback has returned.
                                        i.putExtra("forgotid", response.body().getusers().getadminid());
                                        startActivity(i);
                                        overridePendingTransition(R.anim.enter, R.anim.exit);
                                        // Finishing after the start removes this form from the
                                        // back stack.
                                        finish();
                                    }
                                });
                                builder.show();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ForgotPassword.this);
                                builder.setTitle("");
                                builder.setCancelable(false);
                                builder.setMessage(response.body().getmessage());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // After a rejection, a new ForgotPassword starts with the
                                        // typed number as its "number" extra; this instance is not
                                        // finished, so it stays below on the back stack.
                                        Intent i = new Intent(ForgotPassword.this, ForgotPassword.class);
                                        i.putExtra("number", phonenumber.getText().toString());
                                        startActivity(i);
                                        overridePendingTransition(R.anim.enter, R.anim.exit);
                                    }
                                });
                                builder.show();
                            }
                        } else {
                            // A non-200 HTTP code shows only a toast and leaves the form open for
                            // another try.
                            Toast.makeText(ForgotPassword.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(ForgotPassword.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(ForgotPassword.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Catches exceptions thrown while the request is built or enqueued; the callbacks run
            // later, outside this try.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo sd = new Deviceinfo(getApplicationContext(), e.toString(), "ForgetPassword, forgetpassword");
                        sd.getTelephony();
                        sd.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to MainActivity, started as a new screen after this one is finished.
        super.onBackPressed();
        Intent i = new Intent(ForgotPassword.this, MainActivity.class);
        finish();
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
