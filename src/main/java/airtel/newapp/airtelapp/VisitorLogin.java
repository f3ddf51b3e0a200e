/*
 * Collects a visitor's phone number, generates a six-digit OTP and posts it as an FCM data message
 * through Volley, then on success moves to Loginwithvisitorotp carrying the OTP and the number.
 * onCreate subscribes to a topic, starts an asynchronous instance-ID lookup that fills token, and
 * wires the continue button. The click handler reads token, generates the OTP into the static
 * otpnumber, builds the JSON payload and sends it. The success dialog reads otpnumber and the
 * phone field only when OK is pressed. An exception thrown during setup is reported through
 * Deviceinfo when a network connection is available.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.firebase.messaging.FirebaseMessaging;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VisitorLogin extends AppCompatActivity {
    Button buttoncontinue;
    SharedPreferences preferences;
    EditText phonenumber;
    private static final String TAG = "Visitorlogin";
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * Shared by the static generator and the click handlers, it holds the most recently generated
     * OTP, which the success dialog forwards.
     */
    static int otpnumber;
    ProgressDialog progress;
    /**
     * Filled in by the instance-ID completion listener at some point after onCreate; the click
     * handler copies whatever value it holds at the moment of the tap.
     */
    private String token;
    private APIInterface apiInterface;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitorlogin);
        try {
            apiInterface = APIClient.getClient().create(APIInterface.class);
            // Subscribes this install to a fixed topic each time the activity is created.
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/"
                    + "Enter_your_topic_name");
            progress= new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            preferences= getSharedPreferences("Scanning",MODE_PRIVATE);
            phonenumber = findViewById(R.id.phonenumber);
            buttoncontinue= findViewById(R.id.buttoncontinue);
            // The lookup is asynchronous: onComplete runs later, when the task finishes, so token
            // stays unset until then.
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
            buttoncontinue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        // Only the length is checked: any text of exactly ten characters passes,
                        // while nine or eleven characters show the field error instead.
                        if( phonenumber.getText().toString().length()==10)
                        {
                            String fcmtoken=token;
                            // generates a new OTP and stores it in otpnumber
                            getRandomNumberString();
                            // notification is the outer message addressed by its to key;
                            // notifcationBody goes under data, so the OTP travels as a data
                            // payload alongside a title and three empty keys.
                            JSONObject notification = new JSONObject();
                            JSONObject notifcationBody = new JSONObject();

                            try {
                                notifcationBody.put("title", "Your OTP is - ");
                                // The int is put directly, so the body value is a JSON number;
                                // leading zeros from the six-digit formatting are not part of it.
                                notifcationBody.put("body", otpnumber);
                                notifcationBody.put("invitation_type", "");
                                notifcationBody.put("id", "");
                                notifcationBody.put("type","");

                                // Addressing the message to fcmtoken sends it to the token this
                                // device obtained in onCreate.
                                notification.put("to", fcmtoken);
                                notification.put("data", notifcationBody);
                            } catch (Exception e) {

                            }
                            sendNotification(notification);
                        }
                        else
                        {
                            phonenumber.requestFocus();
                            phonenumber.setError("Please Enter Valid 10 Digit Phone Number");
                            phonenumber.setFocusable(true);
                        }
                    } catch (Exception e) {

                    }
                }



                // A JsonObjectRequest given a non-null body is sent by Volley as a POST, here to
                // Constant.firebaseurl; it is queued through the MySingleton queue obtained with
                // the application context.
                private void sendNotification(JSONObject notification) {
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Constant.firebaseurl,notification,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    System.out.println(response + "  response");
                                    // The dialog is not cancelable, so the only way on is its OK
                                    // button, which opens the OTP screen.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(VisitorLogin.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage("OTP has been sent to your Phone. Please Verify the OTP");
                                    builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(final DialogInterface dialog, final int which) {
                                                    dialog.dismiss();
                                                    Intent intent = new Intent(VisitorLogin.this, Loginwithvisitorotp.class);
                                                    // Both values are read when OK is tapped, not when
                                                    // the request was made: the OTP from the static
                                                    // field and the number from the still-editable
                                                    // field.
                                                    intent.putExtra("visitorotp", String.valueOf(otpnumber));
                                                    intent.putExtra("phonenumberr",phonenumber.getText().toString());
                                                    startActivity(intent);
                                                    // finish removes this screen from the back stack
                                                    // before the transition animation is applied.
                                                    finish();
                                                    overridePendingTransition(R.anim.enter,R.anim.exit);
                                                }
                                            });
                                    builder.show();

                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A failed send only shows a toast; the user stays here and
                                    // can tap continue again, which generates a fresh OTP.
                                    Toast.makeText(VisitorLogin.this, "Request error", Toast.LENGTH_LONG).show();
                                }
                            }) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();
                            params.put("Authorization",
                                    "key=YOUR_FCM_SERVER_KEY");
                            params.put("Content-Type", "application/json");
                            return params;
                        }
                    };
                    MySingleton.getInstance(VisitorLogin.this.getApplicationContext()).addToRequestQueue(jsonObjectRequest);
                }
            });

        } catch (Exception e) {
            // The report is posted to the UI thread and sent only when a connection exists;
            // otherwise the exception is dropped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Visitorlogin, oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }

    }


    /**
     * Gets random number string.
     @return the random number string
     */
    public static String getRandomNumberString() {
        // nextInt(999999) yields 0 to 999998, and %06d left-pads with zeros, so 4217 becomes
        // "004217" and the returned string is always six characters long.
        SecureRandom rnd = new SecureRandom();
        String format = "%06d";
        int number = rnd.nextInt(999999);
        otpnumber=number;
        return String.format(format, number);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; MainActivity is then started explicitly so
        // back leads there with the custom animation.
        super.onBackPressed();
        Intent intent = new Intent(VisitorLogin.this, MainActivity.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter,R.anim.exit);
    }
}
