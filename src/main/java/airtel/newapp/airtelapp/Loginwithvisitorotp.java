/*
 * Verifies a visitor's six-digit one-time code and then registers the device for push messages.
 * onCreate reads the expected code from the "visitorotp" extra, wires six single-digit boxes, and
 * starts an asynchronous Firebase instance-id fetch that fills the shared token field. Both the
 * resend path and registered() read that field later. Resend builds a data message, replaces
 * visitorotp with the new code and posts it through sendNotification. Continue joins the boxes,
 * compares the result with visitorotp and, on a match, calls registered(), which posts the phone
 * number and token and opens VisitorDashboard on a "200" status.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.Utils.Constant;
import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * token and visitorotp are written by callbacks (the Firebase listener and the resend click) and
 * read when Continue is pressed. These listeners are delivered on the main thread, so the fields
 * are not touched concurrently.
 */
public class Loginwithvisitorotp extends AppCompatActivity {
    private static final String TAG = "Loginwithvisitorotp";

    /**
     * Values used only by sendNotification: serverKey becomes the Authorization header and
     * contentType the Content-Type header of the FCM request.
     */
    final private String FCM_API = Constant.firebaseurl;
    final private String serverKey = "key=" + "YOUR_FCM_SERVER_KEY";
    final private String contentType = "application/json";

    ProgressDialog progress;
    TextView resendotp;
    /**
     * token stays null until the Firebase fetch in onCreate completes. visitorotp starts as the
     * launching extra and is overwritten by each resend.
     */
    String token, visitorotp;
    NetworkConnection networkConnection = new NetworkConnection();
    private APIInterface apiInterface;
    String forgetid = "";
    Button buttoncontinue;
    EditText oneotp,twootp,threeotp,fourotp,fiveotp,sixotp;
    /**
     * Rebuilt from the six boxes on every Continue press.
     */
    String otpdata = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set outside the try, so the findViewById calls below resolve against it.
        // Any later failure in setup is sent to the Deviceinfo report in the outer catch.
        setContentView(R.layout.loginwithotpnew);
        try {
            // Null if the launching intent lacks the extra; then no typed code can match, because
            // equalsIgnoreCase(null) returns false.
            visitorotp = getIntent().getStringExtra("visitorotp");

            resendotp = findViewById(R.id.resendotp);
            oneotp = findViewById(R.id.oneotp);
            twootp = findViewById(R.id.twootp);
            threeotp = findViewById(R.id.threeotp);
            fourotp = findViewById(R.id.fourotp);
            fiveotp = findViewById(R.id.fiveotp);
            sixotp = findViewById(R.id.sixotp);

            apiInterface = APIClient.getClient().create(APIInterface.class);
            // One dialog is reused by registered(). It is shown before the request and dismissed
            // on every callback and error path.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");

            buttoncontinue = findViewById(R.id.verifyotp);

            // Each digit box hands focus to the next one once a digit is typed
            oneotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The content is trimmed, so a lone space does not move focus. Deleting a
                    // digit leaves length 0 and focus stays put.
                    if (oneotp.getText().toString().trim().length() == 1) {
                        oneotp.clearFocus();
                        twootp.requestFocus();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            twootp.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (twootp.getText().toString().trim().length() == 1) {
                        twootp.clearFocus();
                        threeotp.requestFocus();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            threeotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (threeotp.getText().toString().trim().length() == 1) {
                        threeotp.clearFocus();
                        fourotp.requestFocus();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            fourotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (fourotp.getText().toString().trim().length() == 1) {
                        fourotp.clearFocus();
                        fiveotp.requestFocus();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            fiveotp.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // sixotp has no watcher, so focus stays on the last box after its digit is
                    // typed.
                    if (fiveotp.getText().toString().trim().length() == 1) {
                        fiveotp.clearFocus();
                        sixotp.requestFocus();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            forgetid = getIntent().getStringExtra("forgotid");

            // Completes asynchronously. On failure token is set to the exception message rather
            // than a device token. Until either branch runs, token remains null for any resend or
            // registration.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                token = task.getException().getMessage();
                                Log.w("FCM TOKEN Failed", task.getException());
                                System.out.println(token + "  token");
                            } else {
                                token = task.getResult().getToken();
                                Log.i("FCM TOKEN", token);
                                System.out.println(token + "  tokendd");

                            }
                        }
                    });
            resendotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // VisitorLogin.otpnumber is read only after this call, so the message body and
                    // the new visitorotp both use whatever that static holds afterwards.
                    VisitorLogin.getRandomNumberString();
                    JSONObject jsonObject = new JSONObject();
                    JSONObject jsonObject1 = new JSONObject();

                    try {
                        // The code travels in the data payload under body, with empty id,
                        // invitation_type and type fields. The "to" field addresses the message to
                        // this device's own instance token.
                        jsonObject1.put("title", "Your OTP is - ");
                        jsonObject1.put("body", VisitorLogin.otpnumber);
                        jsonObject1.put("id", "");
                        jsonObject1.put("invitation_type", "");
                        jsonObject1.put("type", "");

                        jsonObject.put("to", token);
                        jsonObject.put("data", jsonObject1);

                        // Once resend is tapped the previous code no longer matches, even if the
                        // push later fails.
                        visitorotp = String.valueOf(VisitorLogin.otpnumber);

                    } catch (Exception e) {
                    }
                    sendNotification(jsonObject);
                }
            });

            buttoncontinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Empty boxes contribute nothing. For example, boxes 1, 2, empty, 4, 5, 6
                        // give "12456", five characters, which fails the comparison unless
                        // visitorotp is exactly that string.
                        otpdata = oneotp.getText().toString()+twootp.getText().toString()+threeotp.getText().toString()+fourotp.getText().toString()+fiveotp.getText().toString()+sixotp.getText().toString();
                        // Only the all-empty case reaches the "Please Enter Valid OTP" dialog; any
                        // partial entry goes on to the comparison.
                        if (otpdata.length() > 0){
                            if (otpdata.equalsIgnoreCase(visitorotp)) {
                               registered();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(Loginwithvisitorotp.this);
                                builder.setTitle("");
                                builder.setCancelable(false);
                                builder.setMessage("Your OTP doesnot match . Please Enter Valid OTP");
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Clearing all six boxes resets the entry. The watchers
                                        // fire on setText, but length 0 does not move focus.
                                        dialog.dismiss();
                                        oneotp.setText("");
                                        twootp.setText("");
                                        threeotp.setText("");
                                        fourotp.setText("");
                                        fiveotp.setText("");
                                        sixotp.setText("");
                                    }
                                });
                                builder.show();
                            }
                        }else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Loginwithvisitorotp.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("Please Enter Valid OTP");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            // A setup exception is reported through Deviceinfo with a location tag only when
            // NetworkConnection reports a connection; otherwise it is dropped.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "Loginwithvisitorotp, oncreate");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, then VisitorLogin is started explicitly
        // instead of relying on the back stack.
        super.onBackPressed();
        Intent ining = new Intent(Loginwithvisitorotp.this, VisitorLogin.class);
        finish();
        startActivity(ining);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void sendNotification(JSONObject notification) {
        try {
            // With a non-null body, Volley's JsonObjectRequest POSTs the JSON to FCM_API. Both
            // listeners run on the main thread, so they can show dialogs and toasts directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(FCM_API, notification,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            System.out.println(response + "  response");
                            // Any JSON reply counts as success; the dialog does not inspect the
                            // response contents.
                            AlertDialog.Builder builder = new AlertDialog.Builder(Loginwithvisitorotp.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("OTP has been sent to your Phone. Please Verify the OTP");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    },

                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(Loginwithvisitorotp.this, "Request error", Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", serverKey);
                    params.put("Content-Type", contentType);
                    return params;
                }
            };
            // Handed to the request queue held by MySingleton, obtained with the application
            // context.
            MySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "Loginwithvisitorotp, send notification");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }

    private void registered() {
        try {
            if (networkConnection.getConnection(this)) {
                progress.show();
                // Made non-cancelable so only a callback or error path can close it.
                progress.setCancelable(false);
                JsonObject json = new JsonObject();
                // The phone number comes from the "phonenumberr" extra. token may still be null,
                // or hold an error message, if the Firebase fetch had not succeeded.
                json.addProperty("phone", getIntent().getStringExtra("phonenumberr"));
                json.addProperty("device_token", token);
                json.addProperty("device_type", "android");
                System.out.println(json + "  loginjsonn");
                // enqueue runs the call off the main thread and delivers onResponse or onFailure
                // back on it.
                Call<GeneralResponse> call = apiInterface.adddevicetokenapi("application/json", "application/json", json);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, retrofit2.Response<GeneralResponse> response) {
                        progress.dismiss();
                        // Three checks in order: HTTP 200, a parsed body, then the body's own
                        // status_code of "200". Each failing level shows its own message.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    Intent re = new Intent(Loginwithvisitorotp.this, VisitorDashboard.class);
                                    startActivity(re);
                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                    // Mode 0 is private. commit writes synchronously before
                                    // finish() closes this screen.
                                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("8", 0).edit();
                                    editor.putString("phonenumberr", getIntent().getStringExtra("phonenumberr"));
                                    editor.commit();
                                    finish();
                                } else {
                                    Toast.makeText(Loginwithvisitorotp.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(Loginwithvisitorotp.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Loginwithvisitorotp.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        // Reached on network errors or when the response cannot be processed, so
                        // the user gets the generic message.
                        progress.dismiss();
                        Toast.makeText(Loginwithvisitorotp.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Dismissed first so a failure while building or queuing the call does not leave the
            // blocking dialog on screen.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "Loginwithvisitorotp, registered");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }
}
