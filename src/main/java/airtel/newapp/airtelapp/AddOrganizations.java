/*
 * Lets the user either create an organization or edit and delete an existing one, depending on the
 * "organtype" intent extra: "1" shows the add form, and "2" fills the fields from extras and shows
 * the edit and delete controls. The add and edit buttons check the same three fields before they
 * show a non-cancelable progress dialog and start a request. Adding posts a JSON object through
 * the shared APIInterface. Editing and deleting each build their own Retrofit instance, with the
 * organization id from the extras placed in the base URL. A successful edit or delete returns to
 * the Organizations screen, while a successful add stays here and clears the form.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddOrganizations extends AppCompatActivity {
    /**
     * Email read from shared preferences in onCreate; it is sent as organization_email only when
     * adding, and is an empty string if nothing was stored under "emailid".
     */
    String emailid;
    LinearLayout delete;
    EditText addname,addaddress,contact;
    Button addorg,editorg;
    SharedPreferences preferencess;
    ProgressDialog progress;
    TextView organtype;
    ImageView backimage;
    /**
     * Both values are taken from intent extras only in mode "2"; organidd becomes a path segment
     * of the edit and delete URLs, and emailidd is the email sent back on edit.
     */
    String organidd,emailidd;
    LinearLayout back;
    /**
     * Built once in onCreate from APIClient and used only by addorganizations; edit and delete use
     * their own Retrofit clients instead.
     */
    private APIInterface apiInterface;
    /**
     * Checked before every request and inside the error handlers, so that no call is attempted and
     * no error report is sent while offline.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    private static final String TAG = "AddOrganizations";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addorganizations);
        try {
            // One dialog is shared by all three requests: the click handlers show it, and every
            // response, failure and catch path dismisses it.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterface.class);
            // The email stored under "emailid" in this preferences file feeds the add request; a
            // missing key gives "".
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            emailid = preferencess.getString("emailid", "");

            networkConnection = new NetworkConnection();
            back = (LinearLayout) findViewById(R.id.back);
            addorg = (Button) findViewById(R.id.addorg);
            backimage = (ImageView) findViewById(R.id.backimage);
            editorg = (Button) findViewById(R.id.editorg);

            organtype = (TextView) findViewById(R.id.organtype);
            delete = (LinearLayout) findViewById(R.id.delete);
            addname = (EditText) findViewById(R.id.addname);
            addaddress = (EditText) findViewById(R.id.addaddress);
            contact = (EditText) findViewById(R.id.contact);
            // Checks run in a fixed order (name, then address, then contact) and stop at the first
            // failing field, putting focus and an error message on it, so only one error shows at
            // a time.
            editorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (addname.getText().toString().length() > 0) {
                            if (addaddress.getText().toString().length() > 0) {
                                // The contact must be exactly 10 characters of text; for example,
                                // 9 or 11 characters fail and set the error.
                                if (contact.getText().toString().length() == 10) {
                                    progress.show();
                                    // The dialog is made non-cancelable so the user cannot dismiss
                                    // it while the request runs; only the request callbacks or the
                                    // catch blocks close it.
                                    progress.setCancelable(false);
                                    editorganization();
                                } else {
                                    contact.requestFocus();
                                    contact.setFocusable(true);
                                    contact.setError("Please Enter Valid 10 Digit Contact Number");
                                }
                            } else {
                                addaddress.requestFocus();
                                addaddress.setFocusable(true);
                                addaddress.setError("Please Enter Organization Address");
                            }
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Organization Name");
                        }
                    }
                    catch (Exception e){
                        // Closes the progress dialog if anything above throws after it was shown,
                        // so the screen is not left blocked by a dialog that cannot be cancelled.
                        progress.dismiss();
                    }
                }
            });
            // Uses the same validation chain as the edit button, but on success it calls
            // addorganizations instead of editorganization.
            addorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (addname.getText().toString().length() > 0) {
                            if (addaddress.getText().toString().length() > 0) {
                                if (contact.getText().toString().length() == 10) {
                                    progress.show();
                                    progress.setCancelable(false);
                                    addorganizations();
                                } else {
                                    contact.requestFocus();
                                    contact.setFocusable(true);
                                    contact.setError("Please Enter Valid 10 Digit Contact Number");
                                }
                            } else {
                                addaddress.requestFocus();
                                addaddress.setFocusable(true);
                                addaddress.setError("Please Enter Organization Address");
                            }
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Organization Name");
                        }
                    }
                    catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
            // Deleting first asks for a remark in a bottom-sheet dialog; the remark text becomes
            // the body of the delete request.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Dialog ddss = new Dialog(AddOrganizations.this,
                                R.style.AppBottomSheetDialogTheme);
                        ddss.setContentView(R.layout.remark_dialog);
                        ddss.show();
                        // The remark dialog can only be closed with the close icon or by sending a
                        // remark, not by tapping outside it or pressing back.
                        ddss.setCancelable(false);
                        EditText userInput = (EditText) ddss.findViewById(R.id.editTextDialogUserInput);
                        Button sendd = (Button) ddss.findViewById(R.id.sendcd);
                        ImageView close = (ImageView) ddss.findViewById(R.id.closee);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ddss.dismiss();
                            }
                        });
                        sendd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The remark is trimmed only for this check, so input made only of
                                // spaces is rejected, while the text sent below is the untrimmed
                                // input.
                                if (userInput.getText().toString().trim().length() > 0) {
                                    // The remark dialog is closed before the network check, so it
                                    // does not reappear if the user is offline or the request
                                    // fails; they must press delete again.
                                    ddss.dismiss();
                                    try {
                                        if (networkConnection.getConnection(AddOrganizations.this)) {

                                            // The organization id is a path segment in the base
                                            // URL, and the trailing slash is needed because
                                            // Retrofit rejects base URLs that do not end in "/".
                                            String profileUrl = "http://203.0.113.10:8080/vms/api/v1/admin/deleteOrganization/" + organidd + "/";
                                            System.out.println(profileUrl + "  profileurl");
                                            Retrofit.Builder builder = new Retrofit.Builder()
                                                    .baseUrl(profileUrl)
                                                    .addConverterFactory(GsonConverterFactory.create());

                                            Retrofit retrofit = builder.build();
                                            RetrofitAPI client = retrofit.create(RetrofitAPI.class);
                                            // createPost is called with a DeleteModel built from
                                            // the remark text; the same client method name is used
                                            // by the edit request with an OrganModel.
                                            Call<DeleteModel> call = client.createPost(new DeleteModel(userInput.getText().toString()));
                                            call.enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, Response<DeleteModel> response) {
                                                    // The progress dialog is dismissed first, so every
                                                    // branch below starts with it closed; a response
                                                    // with an HTTP code other than 200 ends here with
                                                    // nothing else shown.
                                                    progress.dismiss();

                                                    if (response.code() == 200) {
                                                        if (response.body() != null) {
                                                            // Success also needs the status_code string inside
                                                            // the body to be "200", compared without case; any
                                                            // other value shows the server's message in a toast.
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                AlertDialog.Builder builder1 = new AlertDialog.Builder(AddOrganizations.this);
                                                                builder1.setTitle("");
                                                                builder1.setCancelable(false);
                                                                builder1.setMessage(response.body().getmessage());
                                                                builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                        Intent movingscreen = new Intent(AddOrganizations.this, Organizations.class);
                                                                        startActivity(movingscreen);
                                                                        // The current screen is finished after Organizations
                                                                        // is started, so going back from there does not
                                                                        // return to this deleted organization's form.
                                                                        finish();
                                                                        overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                    }
                                                                });
                                                                builder1.show();
                                                            } else {
                                                                progress.dismiss();
                                                                Toast.makeText(AddOrganizations.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            progress.dismiss();
                                                            Toast.makeText(AddOrganizations.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                    progress.dismiss();
                                                    Toast.makeText(AddOrganizations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                                }
                                            });
                                        } else {
                                            // When offline, the user sees a toast and no request
                                            // is built.
                                            progress.dismiss();
                                            Toast.makeText(AddOrganizations.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    catch (Exception e){
                                        progress.dismiss();
                                    }
                                } else {
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");
                                }
                            }
                        });
                    }
                    catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The mode comes from the "organtype" extra. If the extra is missing, equalsIgnoreCase
            // throws and control moves to the outer catch below. A value other than "1" or "2"
            // leaves button visibility as the layout defines it.
            if(getIntent().getStringExtra("organtype").equalsIgnoreCase("1")){
                editorg.setVisibility(View.GONE);
                organtype.setText("Add New Organization");
                addorg.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
            }
            else if(getIntent().getStringExtra("organtype").equalsIgnoreCase("2")){
                editorg.setVisibility(View.VISIBLE);
                addorg.setVisibility(View.GONE);
                organtype.setText("Edit Organization");
                // The email for edit comes from the extra, not from preferences, so editing keeps
                // the organization's own email.
                emailidd = getIntent().getStringExtra("organemail");
                organidd = getIntent().getStringExtra("organid");
                addname.setText(getIntent().getStringExtra("organname"));
                contact.setText(getIntent().getStringExtra("organcontact"));
                addaddress.setText(getIntent().getStringExtra("organaddress"));
                delete.setVisibility(View.VISIBLE);

            }
        }
        catch (Exception e){
            // Any exception while setting up the screen is passed as text, together with a
            // location label, to Deviceinfo, and getTelephony is called before sendData; this runs
            // only when a connection is available. Because onCreate already runs on the UI thread,
            // runOnUiThread runs the action at once.
            runOnUiThread(new Runnable() {            // To run deviceinfo api
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo sharedClass = new Deviceinfo(getApplicationContext(),e.toString(),"AddOrganizations, editdepartment");
                        sharedClass.getTelephony();
                        sharedClass.sendData();
                    }
                }
            });
        }
    }

    /**
     * Sends a new organization built from the three form fields and the preferences email. It is
     * called only from the add button after validation, with the progress dialog already showing.
     */
    private void addorganizations() {
        try {
            if (networkConnection.getConnection(AddOrganizations.this)) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("organization_name", addname.getText().toString());
                // The organization email is the one stored in preferences, not a form field, so it
                // is "" when nothing was saved.
                jsonObject.addProperty("organization_email", emailid);
                jsonObject.addProperty("organization_address", addaddress.getText().toString());
                jsonObject.addProperty("organization_contact", contact.getText().toString());
                // The request is made with two "application/json" strings and the JSON object, and
                // is enqueued so the callbacks run after the server answers.
                Call<GeneralResponse> phoneResponseCall = apiInterface.addorganization("application/json", "application/json", jsonObject);
                phoneResponseCall.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        // The progress dialog is dismissed before the response is checked, so each
                        // branch below leaves it closed.
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // As with edit and delete, success requires both HTTP 200 and a
                                // body status_code of "200"; otherwise the body message is shown
                                // in a toast.
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(AddOrganizations.this);
                                    builder1.setTitle("");
                                    builder1.setCancelable(false);
                                    builder1.setMessage(response.body().getmessage());
                                    builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            // After a successful add the user stays on this screen
                                            // with empty fields, ready to enter another
                                            // organization.
                                            addaddress.setText("");
                                            addname.setText("");
                                            contact.setText("");
                                        }
                                    });
                                    builder1.show();


                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddOrganizations.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddOrganizations.this, "No Data Found.", Toast.LENGTH_LONG).show();

                            }

                        } else {
                            progress.dismiss();

                            // For an HTTP code other than 200, the toast shows getMsg from the
                            // body when a body exists, and a generic message otherwise.
                            Toast.makeText(AddOrganizations.this, response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddOrganizations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });

            } else {
                progress.dismiss();

                Toast.makeText(AddOrganizations.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e){
            // Unlike the other catch blocks, this one also shows the exception text to the user
            // before dismissing the dialog and passing the error to Deviceinfo.
            Toast.makeText(AddOrganizations.this,
                    e.toString()
                    , Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {            // To run deviceinfo api
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo sharedClass = new Deviceinfo(getApplicationContext(),e.toString(),"AddOrganizations, addorganizations");
                        sharedClass.getTelephony();
                        sharedClass.sendData();
                    }
                }
            });
        }
    }
    /**
     * Updates the organization whose id came from the extras by posting the current field values
     * to a URL built from that id. It is reached only from the edit button, which is visible only
     * in mode "2", where organidd is set.
     */
    private void editorganization(){
        try {
            if (networkConnection.getConnection(AddOrganizations.this)) {
                // Same URL pattern as delete but under the organization path; the trailing slash
                // again meets Retrofit's base URL rule.
                String profileUrl = "http://203.0.113.10:8080/vms/api/v1/admin/organization/"+ organidd+"/";
                System.out.println(profileUrl + "  profileurl");
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(profileUrl)
                        .addConverterFactory(GsonConverterFactory.create());
                Retrofit retrofit = builder.build();
                RetrofitAPI client = retrofit.create(RetrofitAPI.class);
                // OrganModel receives, in order, the name, the address, the email from the extras
                // and the contact number.
                Call<OrganModel> call = client.createPost(new OrganModel(addname.getText().toString(), addaddress.getText().toString(), emailidd,contact.getText().toString()));
                call.enqueue(new Callback<OrganModel>() {
                    @Override
                    public void onResponse(Call<OrganModel> call, Response<OrganModel> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // Both HTTP 200 and a body status_code of "200" are needed; the
                                // success dialog cannot be cancelled, so the user must press OK,
                                // which leaves this screen.
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(AddOrganizations.this);
                                    builder1.setTitle("");
                                    builder1.setCancelable(false);
                                    builder1.setMessage(response.body().getmessage());
                                    builder1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            Intent movingscreen = new Intent(AddOrganizations.this, Organizations.class);
                                            startActivity(movingscreen);
                                            // This screen is finished once the list is started, so
                                            // the edited form is not kept on the back stack.
                                            finish();
                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                        }
                                    });
                                    builder1.show();


                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddOrganizations.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddOrganizations.this, "No Data Found.", Toast.LENGTH_LONG).show();

                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<OrganModel> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddOrganizations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();

                Toast.makeText(AddOrganizations.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e){
            progress.dismiss();
            runOnUiThread(new Runnable() {            // To run deviceinfo api
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo sharedClass = new Deviceinfo(getApplicationContext(),e.toString(),"AddOrganizations, editorganizations");
                        sharedClass.getTelephony();
                        sharedClass.sendData();
                    }
                }
            });
        }
    }

    /**
     * Back from this screen always opens a new Organizations screen with the enter and exit
     * animations, instead of just returning to the previous screen.
     */
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; the Intent below then opens
        // Organizations as the next screen.
        super.onBackPressed();
        Intent intent = new Intent(AddOrganizations.this, Organizations.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
