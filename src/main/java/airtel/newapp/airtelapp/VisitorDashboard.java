/*
 * Shows the saved visitor phone number and, when online, prefills the request form through
 * oldvisit. Send request validates the form, then chains two calls: findhost looks up the host by
 * the typed phone number, and only on a "200" result does sendrequest post the invite. That invite
 * also carries the photo and lobby that oldvisit saved. One ProgressDialog is shown before each
 * chain and dismissed in every callback that ends it. Every navigation goes through open, which
 * finishes this screen before starting the next.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The visitor's home after OTP login (pref "phonenumberr"). It opens Visitoremergency and
 * Customersupportvender, sends the visitor's own visit request (a "self_invite" that the host
 * answers in approvalshow), and logs the visitor out.
 */
public class VisitorDashboard extends AppCompatActivity {
    private static final String TAG = "VisitorDashboard";
    /**
     * Shared by the prefill call and the findhost/sendrequest chain; it cannot be cancelled, so
     * each callback that ends a chain must dismiss it.
     */
    ProgressDialog progress;
    SharedPreferences preferencess;
    private APIInterfacee apiInterface;
    NetworkConnection networkConnection = new NetworkConnection();
    EditText fullname, email, address, hostphone, purpose;
    TextView visitorphone;
    Button sendrequest, emergency, support, logout;
    /**
     * Read once in onCreate; with no saved login it is an empty string, and that is sent as-is as
     * phone and invitation_send_by.
     */
    String phonenumber;
    // From the visitor's earlier visit, if any; the form has no photo or lobby field.
    String visitorphoto = "", towerlobby = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visitordashboard);
        // Any exception while building the screen is caught here and, when online, reported
        // through Deviceinfo with the tag and the method name.
        try {
            progress = new ProgressDialog(VisitorDashboard.this);
            progress.setMessage("Please Wait...");
            progress.setCancelable(false);
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // The key read here is the same one logout removes; a missing key yields "".
            preferencess = getSharedPreferences("8", MODE_PRIVATE);
            phonenumber = preferencess.getString("phonenumberr", "");
            visitorphone = (TextView) findViewById(R.id.visitorphone);
            fullname = (EditText) findViewById(R.id.fullname);
            email = (EditText) findViewById(R.id.email);
            address = (EditText) findViewById(R.id.address);
            hostphone = (EditText) findViewById(R.id.hostphone);
            purpose = (EditText) findViewById(R.id.purpose);
            sendrequest = (Button) findViewById(R.id.sendrequest);
            emergency = (Button) findViewById(R.id.emergency);
            support = (Button) findViewById(R.id.support);
            logout = (Button) findViewById(R.id.logout);
            visitorphone.setText(phonenumber);

            sendrequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order and stop at the first failure, focusing that field;
                    // email and address are never checked.
                    if (fullname.getText().toString().trim().length() == 0) {
                        fullname.setError("Please Enter Name");
                        fullname.requestFocus();
                    } else if (hostphone.getText().toString().trim().length() != 10) {
                        hostphone.setError("Please Enter Valid Phone Number");
                        hostphone.requestFocus();
                    } else if (purpose.getText().toString().trim().length() == 0) {
                        purpose.setError("Please Enter Purpose");
                        purpose.requestFocus();
                    } else if (!networkConnection.getConnection(VisitorDashboard.this)) {
                        Toast.makeText(VisitorDashboard.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                    } else {
                        // Shown here; findhost's error paths dismiss it, or, on success,
                        // sendrequest's callbacks do.
                        progress.show();
                        findhost();
                    }
                }
            });
            emergency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(Visitoremergency.class);
                }
            });
            support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(Customersupportvender.class);
                }
            });
            logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(VisitorDashboard.this);
                    builder.setTitle("LOGOUT");
                    builder.setMessage("Are you sure you want to logout?");
                    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // commit writes synchronously, so the key is gone before the next
                            // screen starts; only this one key is removed from the file.
                            preferencess.edit().remove("phonenumberr").commit();
                            dialogInterface.cancel();
                            // MainActivity replaces the dashboard, which open finishes first.
                            open(MainActivity.class);
                        }
                    });
                    builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    builder.show();
                }
            });

            // Offline, the prefill is skipped: the form starts empty, and visitorphoto and
            // towerlobby stay empty strings.
            if (networkConnection.getConnection(VisitorDashboard.this)) {
                progress.show();
                oldvisit();
            }
        } catch (Exception e) {
            // onCreate already runs on the main thread, so runOnUiThread runs the report at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports only when a connection exists; offline, the exception is dropped.
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Finishes this activity before starting the target, so Back does not return to the dashboard;
     * the enter and exit animations play on the switch.
     */
    private void open(Class<?> screen) {
        Intent intent = new Intent(VisitorDashboard.this, screen);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /** Prefills the form from the visitor's earlier visit; no earlier visit leaves it empty. */
    private void oldvisit() {
        // Looks up the earlier visit by the saved phonenumber.
        apiInterface.getvisitordata("application/json", "application/json", phonenumber).enqueue(new Callback<Generalresponsevisitordata>() {
            @Override
            public void onResponse(Call<Generalresponsevisitordata> call, Response<Generalresponsevisitordata> response) {
                // Dismissed first, so the dialog closes whatever the outcome.
                progress.dismiss();
                // Needs HTTP 200, a body, a status_code of "200" in any letter case, and non-null
                // users; otherwise the form is left as it was.
                if (response.code() == 200 && response.body() != null
                        && "200".equalsIgnoreCase(response.body().getstatus_code())
                        && response.body().getusers() != null) {
                    Datavisitordata data = response.body().getusers();
                    fullname.setText(data.getfull_name());
                    email.setText(data.getemail());
                    address.setText(data.getaddress());
                    hostphone.setText(data.gethost_number());
                    purpose.setText(data.getreason_to_meet());
                    // A null photo or lobby becomes "", so sendrequest sends empty strings rather
                    // than JSON nulls.
                    visitorphoto = data.getvisitor_photo() == null ? "" : data.getvisitor_photo();
                    towerlobby = data.gettower_lobby() == null ? "" : data.gettower_lobby();
                }
            }

            @Override
            public void onFailure(Call<Generalresponsevisitordata> call, Throwable t) {
                // A network failure only ends the wait; no message is shown.
                progress.dismiss();
            }
        });
    }

    /** Finds the host (and the host's tenant) by the phone number typed, then sends the request. */
    private void findhost() {
        // The typed number is trimmed here as well, matching the 10-character check in the click
        // handler.
        apiInterface.getwhomtomeetdataa("application/json", "application/json", hostphone.getText().toString().trim()).enqueue(new Callback<Generalresponsewhomtomeet>() {
            @Override
            public void onResponse(Call<Generalresponsewhomtomeet> call, Response<Generalresponsewhomtomeet> response) {
                // On success the dialog stays up, because sendrequest's callbacks dismiss it.
                if (response.code() == 200 && response.body() != null
                        && "200".equalsIgnoreCase(response.body().getstatus_code())
                        && response.body().getusers() != null) {
                    sendrequest(response.body().getusers());
                } else {
                    progress.dismiss();
                    // Falls back to a fixed text when the body or its message is null or empty, as
                    // for an error response, where Retrofit's body() is null.
                    String message = response.body() != null && response.body().getmessage() != null && response.body().getmessage().length() > 0
                            ? response.body().getmessage() : "No host found for this phone number.";
                    Toast.makeText(VisitorDashboard.this, message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Generalresponsewhomtomeet> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(VisitorDashboard.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /** POST visitor/inviteVisitor as a self_invite for today and now. */
    private void sendrequest(Whomtomeetdata host) {
        // One Date feeds both fields, so the date and time come from the same instant and cannot
        // straddle midnight.
        Date now = new Date();
        JsonObject jsonObject = new JsonObject();
        // phone and invitation_send_by both carry phonenumber.
        jsonObject.addProperty("invitation_type", "self_invite");
        // Empty unless oldvisit found an earlier photo.
        jsonObject.addProperty("visitor_photo", visitorphoto);
        jsonObject.addProperty("address", address.getText().toString());
        jsonObject.addProperty("full_name", fullname.getText().toString());
        jsonObject.addProperty("email", email.getText().toString());
        jsonObject.addProperty("phone", phonenumber);
        // The tenant and host ids come from findhost's lookup, not from the form.
        jsonObject.addProperty("tenant_id", host.gettenant_id());
        jsonObject.addProperty("whom_to_meet", host.getwhom_to_meet_id());
        jsonObject.addProperty("reason_to_meet", purpose.getText().toString());
        // The flags are strings, and only send_notification is "1".
        jsonObject.addProperty("send_email", "0");
        jsonObject.addProperty("send_sms", "0");
        jsonObject.addProperty("send_notification", "1");
        // SimpleDateFormat uses the device's default time zone; HH is the 24-hour clock, so 3:05
        // pm is sent as 15:05.
        jsonObject.addProperty("alloted_date", new SimpleDateFormat("yyyy-MM-dd").format(now));
        jsonObject.addProperty("alloted_time", new SimpleDateFormat("HH:mm").format(now));
        jsonObject.addProperty("invitation_send_by", phonenumber);
        jsonObject.addProperty("tower_lobby", towerlobby);
        apiInterface.addnewinviteviistor("application/json", "application/json", jsonObject).enqueue(new Callback<VisitorGaneralResposnse>() {
            @Override
            public void onResponse(Call<VisitorGaneralResposnse> call, Response<VisitorGaneralResposnse> response) {
                progress.dismiss();
                // Three outcomes: a status of "200" shows a dialog with the server message, any
                // other status shows that message as a toast, and an HTTP error or empty body
                // shows a generic toast.
                if (response.code() == 200 && response.body() != null) {
                    if ("200".equalsIgnoreCase(response.body().getstatus_code())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VisitorDashboard.this);
                        builder.setTitle("");
                        // It cannot be cancelled, so only OK closes it; the form keeps its text
                        // for another request.
                        builder.setCancelable(false);
                        builder.setMessage(response.body().getmessage());
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(VisitorDashboard.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(VisitorDashboard.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<VisitorGaneralResposnse> call, Throwable t) {
                // Dismissed before the toast so the screen is usable again after a network
                // failure.
                progress.dismiss();
                Toast.makeText(VisitorDashboard.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
            }
        });
    }
}
