/*
 * Lets a user add a new designation, rename an existing one, or delete it with a remark, then
 * reports the server's reply. The launching intent's "organtype" extra picks the mode: "1" shows
 * only the add button, and "2" shows the edit and delete controls and loads the designation's id
 * and name. Each action shows a shared progress dialog, sends an asynchronous Retrofit request,
 * and dismisses the dialog in that request's callback. Any exception caught on the way is reported
 * through Deviceinfo, but only while a network connection is available.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

/**
 * One screen serves both add and edit. The id kept from the launching intent ties the edit and
 * delete requests to a single designation, and both of them return to the Designations screen once
 * they succeed.
 */
public class AddDesignations extends AppCompatActivity {
    Button addorg, editorg;
    private static final String TAG = "AddDesignations";
    ImageView backimage;
    LinearLayout delete;
    String emailid;
    TextView organtype;
    EditText addname;
    /**
     * Set only in edit mode, from the "organid" extra, and placed into both the edit and delete
     * URLs. In add mode it stays null.
     */
    String designationid;
    /**
     * One shared dialog covers every request. The click handlers show it, and each callback,
     * network check or catch path dismisses it again.
     */
    ProgressDialog progress;
    /**
     * Built from the app-wide client and used only by adddesignation. Edit and delete each build
     * their own Retrofit instance per call.
     */
    private APIInterface apiInterface;
    SharedPreferences preferencess;
    /**
     * Asked before every request and before every crash report, so nothing is sent while the
     * device is offline.
     */
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adddesignations);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // This must run before any click can call adddesignation, or apiInterface would still
            // be null there.
            apiInterface = APIClient.getClient().create(APIInterface.class);
            preferencess = getSharedPreferences("8", MODE_PRIVATE);
            networkConnection = new NetworkConnection();
            addorg = (Button) findViewById(R.id.addorg);
            backimage = (ImageView) findViewById(R.id.backimage);
            editorg = (Button) findViewById(R.id.editorg);
            organtype = (TextView) findViewById(R.id.organtype);
            delete = (LinearLayout) findViewById(R.id.delete);
            addname = (EditText) findViewById(R.id.addname);


            // Edit flow: checks the name, locks the progress dialog, then sends the rename. The
            // designation id must already have been loaded by the mode check further down in
            // onCreate.
            editorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // This check counts raw characters without trimming. A name of two spaces
                        // has length 2 and passes, while an empty field stops here and shows the
                        // field error.
                        if (addname.getText().toString().length() > 0) {
                            progress.show();
                            // Not cancelable, so the user cannot dismiss the spinner while the
                            // request is in flight. Only a callback or a catch path closes it.
                            progress.setCancelable(false);
                            editdesignation();
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Designation Name");
                        }
                    } catch (Exception e) {
                        if (progress.isShowing())
                            progress.dismiss();
                        // Listeners run on the UI thread, so this runnable runs at once. The label
                        // string tells which handler failed when Deviceinfo sends the error.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (networkConnection.getConnection(getApplicationContext())) {
                                    Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDesignations, editorg");
                                    deviceinfo.getTelephony();
                                    deviceinfo.sendData();
                                }
                            }
                        });
                    }

                }
            });
            // Add flow: the same validation and locking as edit, but it sends a create request
            // that needs no id.
            addorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (addname.getText().toString().length() > 0) {
                            progress.show();
                            progress.setCancelable(false);
                            adddesignation();
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Designation Name");
                        }
                    } catch (Exception e) {
                        if (progress.isShowing())
                            progress.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (networkConnection.getConnection(getApplicationContext())) {
                                    Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDesignations, addorg");
                                    deviceinfo.getTelephony();
                                    deviceinfo.sendData();
                                }
                            }
                        });
                    }

                }
            });

            // Delete flow: opens a bottom-sheet style dialog that asks for a remark. The remark
            // travels with the delete request as its body.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final Dialog bottomSheetDialog = new Dialog(AddDesignations.this, R.style.AppBottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(R.layout.remark_dialog);
                        bottomSheetDialog.show();
                        // With cancel disabled, only the close icon or a valid send can remove the
                        // sheet. Tapping outside or pressing back does not.
                        bottomSheetDialog.setCancelable(false);
                        final EditText userInput = (EditText) bottomSheetDialog.findViewById(R.id.editTextDialogUserInput);
                        Button send = (Button) bottomSheetDialog.findViewById(R.id.sendcd);
                        ImageView closee = (ImageView) bottomSheetDialog.findViewById(R.id.closee);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike the name check, this one trims. A remark of only spaces
                                // is rejected, and the sheet stays open with the error.
                                if (userInput.getText().toString().trim().length() > 0) {
                                    bottomSheetDialog.dismiss();
                                    try {
                                        if (networkConnection.getConnection(AddDesignations.this)) {
                                            // The base URL carries the designation id and ends
                                            // with a slash, as Retrofit requires of a base URL.
                                            // With an id of "12" the URL ends in
                                            // "deleteDesignation/12/".
                                            String profileurl = "http://203.0.113.10:8080/" + "vms/api/v1/admin/" + "deleteDesignation/" + designationid + "/";
                                            System.out.println(profileurl + "  profileurl");
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(profileurl)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();
                                            RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                            // The remark goes into a DeleteModel, which is the
                                            // request body. The reply is parsed back into the same
                                            // model type.
                                            Call<DeleteModel> call = retrofitAPI.createPost(new DeleteModel(userInput.getText().toString()));
                                            call.enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, final Response<DeleteModel> response) {

                                                    if (progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                    // Success needs HTTP 200 and also a body whose
                                                    // status_code is the text "200". A 200 reply with
                                                    // any other status_code shows the server's message
                                                    // as a toast.
                                                    if (response.code() == 200) {
                                                        if (response.body() != null) {
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                                // The dialog cannot be cancelled, so the user must
                                                                // press OK, and that press is what leaves the
                                                                // screen.
                                                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddDesignations.this);
                                                                builder.setTitle("");
                                                                builder.setCancelable(false);
                                                                builder.setMessage(response.body().getmessage());
                                                                builder.setPositiveButton(
                                                                        "OK",
                                                                        new DialogInterface.OnClickListener() {
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                // A new Designations screen is started and this one
                                                                                // finished, so the list reloads and back does not
                                                                                // return to a record that was deleted.
                                                                                Intent intent = new Intent(AddDesignations.this, Designations.class);
                                                                                startActivity(intent);
                                                                                finish();
                                                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                            }
                                                                        });
                                                                builder.show();

                                                            } else {
                                                                progress.dismiss();
                                                                Toast.makeText(AddDesignations.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            progress.dismiss();
                                                            Toast.makeText(AddDesignations.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                    if (progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                    // Called on transport errors such as no route or a
                                                    // timeout. It can also be called when the reply
                                                    // cannot be parsed into DeleteModel.
                                                    Toast.makeText(AddDesignations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        } else {
                                            // The spinner is closed here even if it was never
                                            // shown. Dismissing a dialog that is not showing has
                                            // no effect.
                                            progress.dismiss();
                                            Toast.makeText(AddDesignations.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        if (progress.isShowing())
                                            progress.dismiss();
                                    }

                                } else {
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");
                                }
                            }
                        });
                    } catch (Exception e) {
                        if (progress.isShowing())
                            progress.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (networkConnection.getConnection(getApplicationContext())) {
                                    Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDesignations, delete");
                                    deviceinfo.getTelephony();
                                    deviceinfo.sendData();
                                }
                            }
                        });
                    }

                }
            });

            backimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // The mode extra decides which controls show. Any value other than "1" or "2" leaves
            // the layout's default visibility. A missing extra makes equalsIgnoreCase throw, and
            // the outer catch below reports it.
            String addorguserview = getIntent().getStringExtra("organtype");
            if (addorguserview.equalsIgnoreCase("1")) {
                editorg.setVisibility(View.GONE);
                organtype.setText("Add New Designation");
                addorg.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
            } else if (addorguserview.equalsIgnoreCase("2")) {
                editorg.setVisibility(View.VISIBLE);
                addorg.setVisibility(View.GONE);
                organtype.setText("Edit Designation");
                // The id and current name come from the same intent. Prefilling the field means a
                // user who leaves the text unchanged sends the same name back.
                designationid = getIntent().getStringExtra("organid");
                addname.setText(getIntent().getStringExtra("organname"));
                delete.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // The label "AddDesignations, editdepartment" is what Deviceinfo records for any
            // failure during setup.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDesignations, editdepartment");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Sends a create request through the shared APIInterface. The body is a JSON object built by
     * hand, and the call must only be made after the progress dialog is shown, since every path
     * here dismisses it.
     */
    private void adddesignation() {
        try {
            if (networkConnection.getConnection(AddDesignations.this)) {
                JsonObject object = new JsonObject();
                // For a typed name of "Manager" the body becomes {"designation_name":"Manager"}.
                // The text is sent untrimmed.
                object.addProperty("designation_name", addname.getText().toString());

                // Both header-style arguments are the JSON media type string. APIInterface decides
                // which headers they fill.
                Call<GeneralResponse> call = apiInterface.adddesignation("application/json", "application/json", object);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, final retrofit2.Response<GeneralResponse> response) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        // Prints the raw Retrofit response to standard output, which shows the
                        // HTTP code and URL in the device log.
                        System.out.println(response + "  phonenumberr");
                        if(response.code()==200) {
                            if (response.body() != null) {
                                // As with delete, both the HTTP code and the body's own
                                // status_code must equal 200 before the result counts as success.
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddDesignations.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // After a successful add, the user stays on this
                                                    // screen with an empty field, ready to enter another
                                                    // designation. This differs from edit and delete,
                                                    // which leave.
                                                    addname.setText("");
                                                }
                                            });
                                    builder.show();

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddDesignations.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddDesignations.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }else{
                            progress.dismiss();
                            // Error responses usually carry no parsed body
                            String message = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                            Toast.makeText(AddDesignations.this,  message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override

                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        Toast.makeText(AddDesignations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(AddDesignations.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // The raw exception text is shown to the user before the spinner closes. It is then
            // sent to Deviceinfo if a connection is available.
            Toast.makeText(this,  e.toString(), Toast.LENGTH_LONG).show();
            if (progress.isShowing()) {
                progress.dismiss();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDesignations, adddesignation");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }

            });
        }
    }

    /**
     * Renames the designation held in designationid. A new Retrofit instance is built each time
     * because the id is part of the base URL, and onCreate must have set that id in edit mode.
     */
    private void editdesignation() {
        try {
            if (networkConnection.getConnection(AddDesignations.this)) {
                // For an id of "7", the URL ends in "designation/7/". The trailing slash keeps
                // Retrofit from rejecting the base URL.
                String profileurl = "http://203.0.113.10:8080/" + "vms/api/v1/admin/" + "designation/" + designationid + "/";
                System.out.println(profileurl + "  profileurl");
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(profileurl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                // The new name goes into a DesignationModel as the body. The reply is parsed into
                // the same type, which must provide status_code and message.
                Call<DesignationModel> call = retrofitAPI.createPost(new DesignationModel(addname.getText().toString()));
                call.enqueue(new Callback<DesignationModel>() {
                    @Override
                    public void onResponse(Call<DesignationModel> call, final Response<DesignationModel> response) {

                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        // Only an HTTP 200 reply goes on to the body checks. For any other code,
                        // the dialog was already dismissed above.
                        if(response.code()==200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddDesignations.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // On success the list screen is restarted so it
                                                    // shows the new name, and this form is finished.
                                                    Intent intent = new Intent(AddDesignations.this, Designations.class);
                                                    startActivity(intent);
                                                    finish();
                                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                                }
                                            });
                                    builder.show();

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddDesignations.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddDesignations.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DesignationModel> call, Throwable t) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                        // A transport or parsing failure gives a generic toast. The field keeps
                        // its text so the user can tap edit again.
                        Toast.makeText(AddDesignations.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddDesignations.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDesignations, editdesignation");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }

            });
        }
    }

    /**
     * Back always leads to a new Designations screen, whatever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first. The following lines then finish this activity and
        // start the list screen with the enter and exit animations.
        super.onBackPressed();
        Intent intent = new Intent(AddDesignations.this, Designations.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }
}
