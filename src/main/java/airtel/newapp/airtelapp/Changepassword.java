/*
 * Lets a signed-in user change their password through three fields: the old password, the new one
 * and a confirmation. onCreate reads the stored user id, binds the views and attaches listeners.
 * The update button checks the fields in order and calls changepassword() only when all pass, and
 * that method posts the id with the old and new passwords through Retrofit. On a success status a
 * dialog that cannot be dismissed makes the user tap OK, which clears both preference stores and
 * opens MainActivity, so they must log in again. Any other outcome keeps this screen open with a
 * dialog or toast, and each eye icon pair toggles masking on one field.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Changepassword extends AppCompatActivity {
    private static final String TAG = "ChangePassword";
    LinearLayout back;
    Button update;
    EditText oldpassword,newpassword,confirmpass;
    private APIInterface apiInterface;
    /**
     * One hide/open icon pair per field: the unsuffixed pair belongs to the old password, "s" to
     * the new and "ss" to the confirm field. Within a pair, tapping one icon hides it and shows
     * the other, so the pair acts as a single toggle.
     */
    ImageView backimage,hideeyes,hideeyess,hideeyesss,openeyes,openeyess,openeyesss;
    /**
     * preferencess supplies "userid", and preferences is the "Scanning" store. This class only
     * clears "Scanning", after a successful change; preferencess is cleared at the same time.
     */
    SharedPreferences preferencess,preferences;
    /**
     * Read once in onCreate and sent as "admin_id". It is the empty string when no id is stored.
     */
    String userid;
    /**
     * Built once in onCreate. changepassword() shows it as non-cancelable while a request is
     * pending, and each response, failure and offline path dismisses it.
     */
    ProgressDialog progress;
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);

        try {
            // Mode 0 is Context.MODE_PRIVATE.
            preferencess= getApplicationContext().getSharedPreferences("8", 0); // 0 - for private mode
            preferences = getApplicationContext().getSharedPreferences("Scanning", 0);

            userid=preferencess.getString("userid","");
            back=findViewById(R.id.back);
            apiInterface = APIClient.getClient().create(APIInterface.class);
            progress=new ProgressDialog(Changepassword.this);
            progress.setMessage("Please Wait...");
            backimage=findViewById(R.id.backimage);
            oldpassword=findViewById(R.id.oldpassword);
            newpassword=findViewById(R.id.newpassword);
            openeyes=findViewById(R.id.openeyes);
            openeyess=findViewById(R.id.openeyess);
            openeyesss=findViewById(R.id.openeyesss);
            hideeyes=findViewById(R.id.hideeyes);
            hideeyess=findViewById(R.id.hideeyess);
            hideeyesss=findViewById(R.id.hideeyesss);

            update=findViewById(R.id.update);
            confirmpass=findViewById(R.id.confirmpass);

            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks are nested, so only the first failing field gets an error. For
                    // example, if the old password is filled but the new one is empty, the error
                    // goes on the new field and the confirm field is not checked, even when it is
                    // empty too.
                    if (oldpassword.getText().toString().length() > 0) {
                        if (newpassword.getText().toString().length() > 0) {
                            if (confirmpass.getText().toString().length() > 0) {
                                // Exact, case-sensitive comparison: "Pass1" against "pass1" fails
                                // and shows a toast, and no request is sent. changepassword()
                                // depends on this check, because it reads the new password from
                                // the confirm field.
                                if(newpassword.getText().toString().equals(confirmpass.getText().toString()))
                                {
                                    changepassword();
                                }
                                else
                                {
                                    Toast.makeText(Changepassword.this,"Please Enter same New Password and Confirm Password",Toast.LENGTH_LONG).show();
                                }

                            }
                            else {
                                confirmpass.setError("Please Enter Confirm Password");
                                // setFocusable(true) makes sure the field can take focus before
                                // requestFocus moves the cursor there for correction.
                                confirmpass.setFocusable(true);
                                confirmpass.requestFocus();
                            }

                        }
                        else {
                            newpassword.setError("Please Enter New Password");
                            newpassword.setFocusable(true);
                            newpassword.requestFocus();
                        }

                    }
                    else {
                        oldpassword.setError("Please Enter Old Password");
                        oldpassword.setFocusable(true);
                        oldpassword.requestFocus();
                    }
                }
            });

            // Tapping the hide icon masks the old password and swaps in the open icon, so the next
            // tap reveals it again. With an empty field the icons stay as they are, and an error
            // is shown instead.
            hideeyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(oldpassword.getText().toString().length() > 0)
                    {
                        hideeyes.setVisibility(View.GONE);
                        openeyes.setVisibility(View.VISIBLE);
                        // PasswordTransformationMethod draws each character as a dot.
                        oldpassword.setTransformationMethod(PasswordTransformationMethod.getInstance()); // to hide
                    }
                    else
                    {
                        oldpassword.setError("Please Enter Old Password");
                        oldpassword.requestFocus();
                        oldpassword.setFocusable(true);
                    }

                }
            });
            openeyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(oldpassword.getText().toString().length() > 0)
                    {
                        openeyes.setVisibility(View.GONE);
                        hideeyes.setVisibility(View.VISIBLE);
                        // HideReturnsTransformationMethod removes the masking, so the typed text
                        // shows in plain form.
                        oldpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //to show

                    }
                    else
                    {
                        oldpassword.setError("Please Enter Old Password");
                        oldpassword.requestFocus();
                        oldpassword.setFocusable(true);
                    }
                }
            });

            /// newpass
            hideeyess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(newpassword.getText().toString().length() > 0)
                    {
                        // Same toggle as the old-password pair, applied to the new-password field
                        // and its own icons.
                        hideeyess.setVisibility(View.GONE);
                        openeyess.setVisibility(View.VISIBLE);
                        newpassword.setTransformationMethod(PasswordTransformationMethod.getInstance()); // to hide
                    }
                    else
                    {
                        newpassword.setError("Please Enter New Password");
                        newpassword.requestFocus();
                        newpassword.setFocusable(true);
                    }

                }
            });
            openeyess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(newpassword.getText().toString().length() > 0)
                    {
                        openeyess.setVisibility(View.GONE);
                        hideeyess.setVisibility(View.VISIBLE);
                        newpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //to show

                    }
                    else
                    {
                        newpassword.setError("Please Enter New Password");
                        newpassword.requestFocus();
                        newpassword.setFocusable(true);
                    }
                }
            });
            ///// conf pass
            hideeyesss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(confirmpass.getText().toString().length() > 0)
                    {
                        // Same toggle again, for the confirm field.
                        hideeyesss.setVisibility(View.GONE);
                        openeyesss.setVisibility(View.VISIBLE);
                        confirmpass.setTransformationMethod(PasswordTransformationMethod.getInstance()); // to hide
                    }
                    else
                    {
                        confirmpass.setError("Please Enter Confirm Password");
                        confirmpass.requestFocus();
                        confirmpass.setFocusable(true);
                    }

                }
            });
            openeyesss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(confirmpass.getText().toString().length() > 0)
                    {
                        openeyesss.setVisibility(View.GONE);
                        hideeyesss.setVisibility(View.VISIBLE);
                        confirmpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //to show

                    }
                    else
                    {
                        confirmpass.setError("Please Enter Confirm Password");
                        confirmpass.requestFocus();
                        confirmpass.setFocusable(true);
                    }
                }
            });

            // The on-screen back control goes through onBackPressed, so it navigates the same way
            // as the system back key.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        catch (final Exception e)
        {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext()))
                    {
                        // Called only when a connection is available. Deviceinfo receives the
                        // exception text and a label naming the class and method, and then
                        // getTelephony and sendData are called on it.
                        Deviceinfo dc=new Deviceinfo(getApplicationContext(),e.toString(),"ChangePassword, oncreate");
                        dc.getTelephony();
                        dc.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this screen is finished and MyProfile is started. Back
        // therefore always leads to MyProfile, whichever screen opened this one.
        super.onBackPressed();

        Intent i = new Intent(Changepassword.this, MyProfile.class);
        finish();
        startActivity(i);
    }
    /**
     * Called only after the form checks pass. It sends the request, or shows a toast when the
     * device is offline, and handles the reply on the main thread through Retrofit's enqueue
     * callbacks.
     */
    private void changepassword() {
        try{
            // When offline, no request is built; the dialog was never shown, and the toast asks
            // the user to check the network.
            if(networkConnection.getConnection(Changepassword.this)) {
                progress.show();
                // Non-cancelable, so a tap outside or on back cannot dismiss it while the call is
                // pending.
                progress.setCancelable(false);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("admin_id", userid);
                jsonObject.addProperty("old_password", oldpassword.getText().toString());
                // new_password is read from the confirm field. This matches the new-password field
                // because the update listener already required the two to be equal.
                jsonObject.addProperty("new_password", confirmpass.getText().toString());
                apiInterface.getchangepassword("application/json","application/json",jsonObject).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        // The reply passes three levels of checks: HTTP code 200, a non-null body,
                        // and then a body status_code equal to "200", compared as a string and
                        // ignoring case. For example, HTTP 200 with status_code "401" shows the
                        // server's message in a dialog that only closes, and the user stays logged
                        // in.
                        if(response.code()==200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200"))
                                {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Changepassword.this);
                                    builder.setTitle("");

                                    // Non-cancelable, so the OK button is the only way out, and it
                                    // always forces the logout path below.
                                    builder.setCancelable(false);
                                    // The server message gets ". Please Login Again." appended. A
                                    // message of "Password changed" shows as "Password changed.
                                    // Please Login Again."
                                    builder.setMessage(response.body().getmessage()+". Please Login Again.");

                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            // Both stores are cleared before MainActivity starts,
                                            // so the stored "userid" is gone and the next screen
                                            // finds no session.
                                            SharedPreferences.Editor editor = preferences.edit();
                                            editor.clear();
                                            editor.commit();
                                            editor.apply();

                                            SharedPreferences.Editor editor1 = preferencess.edit();
                                            editor1.clear();
                                            editor1.apply();

                                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                            startActivity(intent);

                                            dialog.cancel();
                                            // Finishing here removes this screen from the back
                                            // stack, so back from MainActivity does not return to
                                            // the form.
                                            finish();
                                            overridePendingTransition(R.anim.enter, R.anim.exit);

                                        }
                                    });
                                    builder.show();
                                }
                                else
                                    {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Changepassword.this);
                                    builder.setTitle("");

                                    builder.setCancelable(false);
                                    // Failure status: only the server's message is shown, and the
                                    // fields keep their contents so the user can try again.
                                    builder.setMessage(response.body().getmessage());

                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.show();
                                }
                            }
                            else
                            {
                                Toast.makeText(Changepassword.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            // Any HTTP code other than 200 ends here. The body is not read, and
                            // the message is generic.
                            Toast.makeText(Changepassword.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }
                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        // onFailure covers cases where no usable response arrived, such as a
                        // network error or a body that could not be converted.
                        Toast.makeText(Changepassword.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            else
            {
                progress.dismiss();
                Toast.makeText(Changepassword.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (final Exception e)
        {
            // Reached if building or sending the request throws. The dialog is dismissed first so
            // the screen does not stay blocked.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo dc=new Deviceinfo(getApplicationContext(),e.toString(),"ChangePassword, Changepassword");
                        dc.getTelephony();
                        dc.sendData();
                    }
                }
            });
        }
    }

}
