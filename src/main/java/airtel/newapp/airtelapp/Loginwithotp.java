/*
 * Drives the one-time-code step of a password reset. The phone number and an id arrive as intent
 * extras, the user types one digit per box across six fields, and the joined code is posted with
 * the id to the reset endpoint. A success status opens ResetPassword with values the server
 * returns, while a rejected code clears the boxes for another try. The resend link posts the shown
 * phone number to the forgot-password endpoint to ask for a new code. Both requests use the API
 * client, progress dialog and views that onCreate sets up, so onCreate must run first; exceptions
 * thrown during setup or while building a request are reported through Deviceinfo when a
 * connection exists.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Loginwithotp extends AppCompatActivity {
    /**
     * Joined with a method label, e.g. "Loginwithotp, verifyotp", so an error report says which
     * step threw.
     */
    private static final String TAG = "Loginwithotp";
    Button buttoncontinue;
    TextView resendotp, change;
    /**
     * One digit per box, filled in order; the watchers in onCreate move focus from each box to the
     * next.
     */
    EditText oneotp, twootp, threeotp, fourotp, fiveotp, sixotp;
    /**
     * Checked before each request and again before sending an error report.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * Shared by both requests: shown before the call is enqueued and dismissed in every callback
     * and error path.
     */
    ProgressDialog progress;
    private APIInterface apiInterface;
    /**
     * Filled in onCreate from the "forgotid" extra and sent as admin_id; getStringExtra gives null
     * if the extra is missing.
     */
    String forgetid = "";
    /**
     * Rebuilt on each Continue tap and read by verifyotp, so verifyotp depends on that tap having
     * set it first.
     */
    String otpdata = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginwithotp);


        // One try covers all setup, so an exception here skips the listeners that come after the
        // failing line.
        try {
            resendotp = findViewById(R.id.resendotp);
            oneotp = findViewById(R.id.oneotp);
            twootp = findViewById(R.id.twootp);
            threeotp = findViewById(R.id.threeotp);
            fourotp = findViewById(R.id.fourotp);
            fiveotp = findViewById(R.id.fiveotp);
            sixotp = findViewById(R.id.sixotp);
            // Retrofit service built once and reused by both requests.
            apiInterface = APIClient.getClient().create(APIInterface.class);

            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            buttoncontinue = findViewById(R.id.verifyotp);
            change = findViewById(R.id.change);

            /*edittext with next key*/
            oneotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Reads the box's whole text rather than s. Focus moves only when the trimmed
                    // length is exactly 1, so clearing a box (length 0) leaves focus where it is.
                    if (oneotp.getText().toString().trim().length() == 1) {
                        oneotp.clearFocus();
                        twootp.requestFocus();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            /*edittext with next key*/
            twootp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Same rule: one character in box two sends focus to box three.
                    if (twootp.getText().toString().trim().length() == 1) {
                        twootp.clearFocus();
                        threeotp.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            /*edittext with next key*/
            threeotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // One character in box three sends focus to box four.
                    if (threeotp.getText().toString().trim().length() == 1) {
                        threeotp.clearFocus();
                        fourotp.requestFocus();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            /*edittext with next key*/
            fourotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // One character in box four sends focus to box five.
                    if (fourotp.getText().toString().trim().length() == 1) {
                        fourotp.clearFocus();
                        fiveotp.requestFocus();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            /*edittext with next key*/
            fiveotp.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    // Box five hands focus to box six, which has no watcher because no box follows
                    // it.
                    if (fiveotp.getText().toString().trim().length() == 1) {
                        fiveotp.clearFocus();
                        sixotp.requestFocus();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            // The shown number is what the resend request posts later.
            change.setText(getIntent().getStringExtra("phonenumber"));
            forgetid = getIntent().getStringExtra("forgotid");

            // Resend asks the server for a fresh code for the shown number.
            resendotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Loginwithotp();
                }
            });
            buttoncontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                        // Boxes are joined in order and empty ones add nothing; e.g. 1, 2, empty,
                        // 4, 5, 6 gives "12456".
                        otpdata = oneotp.getText().toString() + twootp.getText().toString() + threeotp.getText().toString() + fourotp.getText().toString() + fiveotp.getText().toString() + sixotp.getText().toString();

                        // Only emptiness is checked here, so a code of any length goes to the
                        // server, which decides if it is valid.
                        if (otpdata.length() > 0) {

                            verifyotp();
                        } else {
                            AlertDialog.Builder alert = new AlertDialog.Builder(Loginwithotp.this);
                            alert.setTitle("");
                            alert.setCancelable(false);
                            alert.setMessage("Please Enter Valid OTP");
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });

                            alert.show();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch
        (Exception e) {
            // The error is reported only while a connection is available.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo info = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", oncreate");
                        info.getTelephony();
                        info.sendData();
                    }
                }
            });
        }


    }

    private void verifyotp() {

        try {
            // The offline branch still calls dismiss, so both branches end with the dialog closed.
            if (networkConnection.getConnection(this)) {

                progress.show();
                progress.setCancelable(false);
                // Body sent: {"admin_id": forgetid, "otp": otpdata}.
                JsonObject object = new JsonObject();

                object.addProperty("admin_id", forgetid);
                object.addProperty("otp", otpdata);
                // Both header arguments are "application/json".
                Call<ForgetpasswordGeneralResponse> call = apiInterface.addresetpassword("application/json", "application/json", object);
                call.enqueue(new Callback<ForgetpasswordGeneralResponse>() {
                    @Override
                    public void onResponse(Call<ForgetpasswordGeneralResponse> call, Response<ForgetpasswordGeneralResponse> response) {

                        // Dismissed before the result is checked, so the dialog closes whatever
                        // the outcome.
                        progress.dismiss();
                        // HTTP 200 alone is not success; the body's status_code string must also
                        // equal "200", compared case-insensitively.
                        if (response.code() == 200) {

                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                AlertDialog.Builder alert = new AlertDialog.Builder(Loginwithotp.this);
                                alert.setTitle("");
                                alert.setCancelable(false);
                                alert.setMessage(response.body().getmessage());
                                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        Intent intent = new Intent(Loginwithotp.this, ResetPassword.class);
                                        // The returned v_code and admin id go to ResetPassword as
                                        // "vpass" and "forgotid".
                                        intent.putExtra("vpass", response.body().getusers().getv_code());
                                        intent.putExtra("forgotid", response.body().getusers().getadminid());

                                        // finish runs before startActivity, so this screen leaves
                                        // the back stack and Back from ResetPassword does not
                                        // return here.
                                        finish();
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.enter, R.anim.exit);
                                    }
                                });

                                alert.show();
                            } else {
                                AlertDialog.Builder alert = new AlertDialog.Builder(Loginwithotp.this);
                                alert.setTitle("");
                                alert.setCancelable(false);
                                alert.setMessage(response.body().getmessage());
                                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // Clearing the boxes fires their watchers with length 0,
                                        // which moves no focus.
                                        oneotp.setText("");
                                        twootp.setText("");
                                        threeotp.setText("");
                                        fourotp.setText("");
                                        fiveotp.setText("");
                                        sixotp.setText("");

                                    }
                                });

                                alert.show();
                            }
                        } else {
                            // Any HTTP code other than 200 gets this generic message, and the body
                            // is not read.
                            Toast.makeText(Loginwithotp.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ForgetpasswordGeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        // The throwable's text is appended to the message the user sees.
                        Toast.makeText(Loginwithotp.this, "Something went wrong. Please try again later.  " + t.toString(), Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            // Dismissed here too, so an exception while building the request does not leave the
            // dialog stuck open.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        // Label marks the verify step.
                        Deviceinfo info = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", verifyotp");
                        info.getTelephony();
                        info.sendData();
                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Back always leads to ForgotPassword and passes the number under the key "number", read
        // again from the intent, not from the view.
        super.onBackPressed();
        Intent intent = new Intent(Loginwithotp.this, ForgotPassword.class);
        intent.putExtra("number", getIntent().getStringExtra("phonenumber"));
        // This screen is finished before the new one starts, so it is not kept behind it.
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }

    /**
     * Resends the code: posts the number shown in the change view and, on success, clears the
     * boxes so the new code can be typed.
     */
    private void Loginwithotp() {
        try {
            if (networkConnection.getConnection(this)) {

                progress.show();
                progress.setCancelable(false);
                JsonObject object = new JsonObject();


                // Body sent: {"phone_number": text of the change view}.
                object.addProperty("phone_number", change.getText().toString());


                Call<GeneralResponse> call = apiInterface.addforgetpassword("application/json", "application/json", object);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                        progress.dismiss();
                        // Unlike verifyotp, any HTTP 200 counts as success; no status_code is
                        // checked, and the server's message is shown as it is.
                        if (response.code() == 200) {

                            AlertDialog.Builder alert = new AlertDialog.Builder(Loginwithotp.this);
                            alert.setTitle("");
                            alert.setCancelable(false);
                            alert.setMessage(response.body().getmessage());
                            alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // The old digits are cleared so the resent code starts from an
                                    // empty set of boxes.
                                    oneotp.setText("");
                                    twootp.setText("");
                                    threeotp.setText("");
                                    fourotp.setText("");
                                    fiveotp.setText("");
                                    sixotp.setText("");


                                }
                            });

                            alert.show();

                        } else {
                            Toast.makeText(Loginwithotp.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        // Unlike the verify failure path, the throwable's text is not shown here.
                        Toast.makeText(Loginwithotp.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        // Label marks the resend step in the error report.
                        Deviceinfo info = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", loginwithotpfunction");
                        info.getTelephony();
                        info.sendData();
                    }
                }
            });
        }

    }
}
