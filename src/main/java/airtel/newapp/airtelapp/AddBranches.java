/*
 * Lets the user add, edit or delete a branch that belongs to an organization, with the screen mode
 * taken from the "organtype" intent extra: "1" shows only the add button, and "2" fills the fields
 * from extras and shows edit and delete. onCreate binds the views, registers the click listeners
 * and starts Organizationlist, which fetches organizations asynchronously, fills the spinner
 * through SetOrganname and preselects the branch's organization with getIndex. Spinner selection
 * writes stringorganid and organidd, which addbranch and editbranch then send. Edit and delete
 * each build their own Retrofit client whose base URL contains branchid, while the organization
 * list and add requests go through the shared APIInterfacee. Exceptions caught in onCreate, the
 * add and edit listeners, the delete listener's dialog setup, Organizationlist and addbranch are
 * passed to Deviceinfo, but only while a connection is available.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddBranches extends AppCompatActivity {
    /**
     * A single modal progress dialog shared by all requests. It is made non-cancelable when shown,
     * so each request path dismisses it itself, in its callbacks or its catch block, to keep it
     * from staying on screen.
     */
    ProgressDialog progress;

    private static final String TAG = "AddBranches";
    EditText addname, addaddress, contact;
    NetworkConnection networkConnection = new NetworkConnection();
    ArrayAdapter<String> organadapter;
    /**
     * Parallel arrays indexed like the spinner: organizationname[i] is the label of the
     * organization whose id is organizationid[i]. Both stay null until the organization list
     * response arrives, and index 0 always holds the placeholder with id "0".
     */
    String[] organizationname = null, organizationid = null;
    Spinner organspinner;
    /**
     * Read from shared preferences in onCreate, defaulting to the empty string, and sent as
     * branch_email only by addbranch. Edits send emailidd from the intent instead.
     */
    String emailid;
    Button addorg, editorg;
    private APIInterfacee apiInterface;
    SharedPreferences preferencess;
    /**
     * stringorganid and organidd are both written by the spinner listener, and "0" means the
     * placeholder is selected. In edit mode organidd first holds the branch's organization from
     * the intent. branchidname is the label matching organidd, and it is used to preselect the
     * spinner.
     */
    String branchidname, stringorganid, stringorganname, organidd;
    TextView organtype;
    ImageView backimage;
    String emailidd;
    /**
     * Set only in edit mode from the "branchid" extra. It becomes a path segment in the edit and
     * delete URLs.
     */
    String branchid;

    LinearLayout back, delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbranches);
        try {
            progress = new ProgressDialog(AddBranches.this);
            progress.setMessage("Please Wait...");
            // This shared client serves the organization list and add requests only, because the
            // edit and delete URLs depend on branchid and get their own client per call.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", MODE_PRIVATE);
            emailid = preferencess.getString("emailid", "");
            networkConnection = new NetworkConnection();
            organspinner = findViewById(R.id.organspinner);
            addorg = findViewById(R.id.addorg);
            backimage = findViewById(R.id.backimage);
            editorg = findViewById(R.id.editorg);
            delete = findViewById(R.id.delete);
            organtype = findViewById(R.id.organtype);
            back = findViewById(R.id.back);
            System.out.println(getIntent().getStringExtra("organtype") + "  organn");

            addname = findViewById(R.id.addname);
            addaddress = findViewById(R.id.addaddress);
            contact = findViewById(R.id.contact);
            // The request is enqueued here, before the mode block at the end of onCreate sets
            // organidd. Retrofit on Android delivers callbacks on the main thread, and onCreate
            // runs on that thread, so the response handler only runs after onCreate returns and
            // organidd is already filled in edit mode.
            Organizationlist();
            editorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The checks run in order (address, then contact), and the first failing
                        // field gets focus and an error message without any request being sent.
                        if (addname.getText().toString().length() > 0) {
                            if (addaddress.getText().toString().length() > 0) {
                                // Only the length is checked: exactly 10 characters passes, while
                                // 9 or 11 characters put an error on the contact field and send
                                // nothing.
                                if (contact.getText().toString().length() == 10) {
                                    // The dialog is shown before the call because editbranch
                                    // dismisses it on each of its paths, including the no-network
                                    // and exception paths.
                                    progress.show();
                                    progress.setCancelable(false);
                                    editbranch();
                                } else {
                                    contact.requestFocus();
                                    contact.setFocusable(true);
                                    contact.setError("Please Enter 10 Digit Valid Contact Number");
                                }

                            } else {
                                addaddress.requestFocus();
                                addaddress.setFocusable(true);
                                addaddress.setError("Please Enter Branch Address");
                            }
                        }
                    } catch (Exception e1) {
                        progress.dismiss();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // The report is attempted only when getConnection returns true.
                                // Deviceinfo gets the exception text and a location label, and
                                // getTelephony runs before sendData.
                                if (networkConnection.getConnection(getApplicationContext())) {
                                   Deviceinfo mLauncher = new Deviceinfo(getApplicationContext(), e1.toString(), "AddBranches, editorg");
                                    mLauncher.getTelephony();
                                    mLauncher.sendData();
                                }
                            }
                        });
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The remark dialog is made non-cancelable, so it closes only through the
                        // close icon or a valid send. Cancelling it leaves the branch untouched.
                        final Dialog bottomSheetDialog = new Dialog(AddBranches.this, R.style.AppBottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(R.layout.remark_dialog);
                        bottomSheetDialog.show();
                        bottomSheetDialog.setCancelable(false);
                        final EditText userInput = bottomSheetDialog.findViewById(R.id.editTextDialogUserInput);
                        final Button button = bottomSheetDialog.findViewById(R.id.sendcd);
                        ImageView closee = bottomSheetDialog.findViewById(R.id.closee);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The remark must contain at least one non-whitespace character.
                                // The trim applies only to this check, and the untrimmed text is
                                // what DeleteModel carries.
                                if (userInput.getText().toString().trim().length() > 0) {
                                    bottomSheetDialog.dismiss();
                                    try {
                                        if (networkConnection.getConnection(AddBranches.this)) {
                                            System.out.println(branchid + "  branchiddd");
                                            // branchid is placed inside the base URL, which ends
                                            // in "/" as Retrofit requires of a base URL. That is
                                            // why a new Retrofit instance is built for each
                                            // delete.
                                            String profileurl = "http://203.0.113.10:8080/vms/api/v1/admin/deleteBranch/" + branchid + "/";
                                            System.out.println(profileurl + "  profileurl");
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(profileurl)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();
                                            RetrofitAPI service = retrofit.create(RetrofitAPI.class);
                                            // The request body is the remark the user typed.
                                            DeleteModel registerationModel = new DeleteModel(userInput.getText().toString());
                                            service.createPost(registerationModel).enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, Response<DeleteModel> response) {
                                                    progress.dismiss();
                                                    // Success needs both HTTP 200 and a status_code of
                                                    // "200" in the body. A body with another status_code
                                                    // shows the server's message as a toast.
                                                    if (response.code() == 200) {
                                                        if (response.body() != null) {
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                // The confirmation cannot be dismissed by tapping
                                                                // outside it. Its OK button opens Branches and
                                                                // finishes this screen, so the deleted branch is no
                                                                // longer being edited.
                                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddBranches.this);
                                                                alertDialogBuilder.setTitle("");
                                                                alertDialogBuilder.setCancelable(false);

                                                                alertDialogBuilder.setMessage(response.body().getmessage());
                                                                alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();

                                                                        Intent intent = new Intent(AddBranches.this, Branches.class);
                                                                        startActivity(intent);
                                                                        finish();
                                                                        // Called after startActivity and finish so the enter
                                                                        // and exit animations replace the default
                                                                        // transition.
                                                                        overridePendingTransition(R.anim.enter, R.anim.exit);


                                                                    }
                                                                });
                                                                alertDialogBuilder.show();

                                                            } else {
                                                                progress.dismiss();
                                                                Toast.makeText(AddBranches.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            progress.dismiss();
                                                            Toast.makeText(AddBranches.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                        }
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                    // Transport failures, such as no route or a body
                                                    // that cannot be parsed, end here with a generic
                                                    // message.
                                                    progress.dismiss();
                                                    Toast.makeText(AddBranches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                }
                                            });

                                        } else {
                                            progress.dismiss();
                                            Toast.makeText(AddBranches.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        // An exception while building or sending the request only
                                        // hides the progress dialog and is not reported to
                                        // Deviceinfo.
                                        progress.dismiss();
                                    }
                                } else {
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");
                                }

                            }
                        });


                    } catch (Exception e1) {
                        progress.dismiss();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (networkConnection.getConnection(getApplicationContext())) {
                                   Deviceinfo mLauncher = new Deviceinfo(getApplicationContext(), e1.toString(), "AddBranches, deletelistener");
                                    mLauncher.getTelephony();
                                    mLauncher.sendData();
                                }
                            }
                        });
                    }
                }
            });

            addorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // "0" is the id of the placeholder at spinner index 0, so an add is
                        // refused until a real organization is picked.
                        if (stringorganid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddBranches.this, "Please Select Organization.", Toast.LENGTH_LONG).show();
                        } else {
                            // The checks run in order (organization, name, address, contact), and
                            // the first failure stops the chain with a toast or a field error.
                            if (addname.getText().toString().length() > 0) {
                                if (addaddress.getText().toString().length() > 0) {
                                    // Same rule as for edits: the contact must be exactly 10
                                    // characters before addbranch is called.
                                    if (contact.getText().toString().length() == 10) {
                                        progress.show();
                                        progress.setCancelable(false);
                                        addbranch();
                                    } else {
                                        contact.requestFocus();
                                        contact.setFocusable(true);
                                        contact.setError("Please Enter 10 Digit Valid Contact Number");
                                    }
                                } else {
                                    addaddress.requestFocus();
                                    addaddress.setFocusable(true);
                                    addaddress.setError("Please Enter Branch Address");
                                }
                            } else {
                                addname.requestFocus();
                                addname.setFocusable(true);
                                addname.setError("Please Enter Branch Name");
                            }
                        }

                    } catch (Exception e1) {
                        // The report label here is "AddBranches, progress".
                        progress.dismiss();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (networkConnection.getConnection(getApplicationContext())) {
                                   Deviceinfo mLauncher = new Deviceinfo(getApplicationContext(), e1.toString(), "AddBranches, progress");
                                    mLauncher.getTelephony();
                                    mLauncher.sendData();
                                }
                            }
                        });
                    }
                }
            });
            // The back row uses the same path as the system back button, so both end on a new
            // Branches screen.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // A missing "organtype" extra makes getStringExtra return null, and the resulting
            // exception is caught by the outer handler below. A value other than "1" or "2" leaves
            // the layout's default visibility.
            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("1")) {
                editorg.setVisibility(View.GONE);
                organtype.setText("Add New Branch");
                addorg.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);

            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("2")) {
                editorg.setVisibility(View.VISIBLE);
                addorg.setVisibility(View.GONE);
                organtype.setText("Edit Branch");
                // These extras prefill the form. organidd is used both to preselect the spinner
                // once the list arrives and as the organization sent by editbranch.
                emailidd = getIntent().getStringExtra("organemail");
                organidd = getIntent().getStringExtra("organid");
                branchid = getIntent().getStringExtra("branchid");
                addname.setText(getIntent().getStringExtra("organname"));
                contact.setText(getIntent().getStringExtra("organcontact"));
                addaddress.setText(getIntent().getStringExtra("organaddress"));
                delete.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Exceptions during setup are reported with the label "AddBranches,
                    // OnViewCreated". The UI is left as far as setup got.
                    if (networkConnection.getConnection(getApplicationContext())) {
                       Deviceinfo mLauncher = new Deviceinfo(getApplicationContext(), e.toString(), "AddBranches, OnViewCreated");
                        mLauncher.getTelephony();
                        mLauncher.sendData();
                    }
                }
            });
        }

    }

    /**
     * Sends the edited name, address, emailidd from the intent, contact and organidd (which a
     * spinner change may have replaced) as a Branchmodel to the branch URL. The caller shows the
     * progress dialog first, and each path here dismisses it. On success, OK returns to Branches.
     */
    private void editbranch() {
        try {
            if (networkConnection.getConnection(AddBranches.this)) {
                System.out.println(branchid + "  branchiddd");
                // The branch id sits in the path, and the trailing slash keeps the URL a valid
                // Retrofit base URL.
                String profileurl = "http://203.0.113.10:8080/vms/api/v1/admin/branch/" + branchid + "/";
                System.out.println(profileurl + "  profileurl");
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(profileurl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RetrofitAPI service = retrofit.create(RetrofitAPI.class);
                // The constructor argument order is name, address, email, contact, organization
                // id. Mixing them would send values under the wrong fields.
                Branchmodel registerationModel = new Branchmodel(addname.getText().toString(), addaddress.getText().toString(), emailidd, contact.getText().toString(), organidd);
                service.createPost(registerationModel).enqueue(new Callback<Branchmodel>() {
                    @Override
                    public void onResponse(Call<Branchmodel> call, Response<Branchmodel> response) {
                        progress.dismiss();
                        // As in delete, HTTP 200 plus a body status_code of "200" counts as
                        // success, and another status_code shows the server message.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddBranches.this);
                                    alertDialogBuilder.setTitle("");
                                    alertDialogBuilder.setCancelable(false);

                                    alertDialogBuilder.setMessage(response.body().getmessage());
                                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            // On success, OK leaves for Branches, so the stale
                                            // edit form is not reused.
                                            Intent intent = new Intent(AddBranches.this, Branches.class);
                                            startActivity(intent);
                                            finish();
                                            overridePendingTransition(R.anim.enter, R.anim.exit);

                                        }
                                    });
                                    alertDialogBuilder.show();

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddBranches.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddBranches.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<Branchmodel> call, Throwable t) {
                        // Network or parsing failures show a generic message.
                        progress.dismiss();
                        Toast.makeText(AddBranches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(AddBranches.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // An exception only hides the dialog here. Nothing is reported.
            progress.dismiss();
        }
    }

    /**
     * super.onBackPressed already finishes this activity by default. Starting Branches afterwards
     * makes back always land on a freshly created branch list instead of whatever was below in the
     * task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(AddBranches.this, Branches.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Fetches the organization list, builds the parallel name and id arrays with a placeholder at
     * index 0, installs them in the spinner, preselects organidd's organization and then attaches
     * the selection listener. Without a connection it shows a toast and the spinner stays empty.
     */
    private void Organizationlist() {
        try {
            if (networkConnection.getConnection(AddBranches.this)) {

                progress.show();
                progress.setCancelable(false);
                apiInterface.getorganizationlist("application/json", "application/json").enqueue(new Callback<NeDataArraylist>() {
                    @Override
                    public void onResponse(Call<NeDataArraylist> call, Response<NeDataArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // index 0 holds the "Select Organization" placeholder, real entries start at 1
                                organizationname = new String[response.body().getOrganizationData().size()+1];
                                organizationid = new String[response.body().getOrganizationData().size()+1];
                                organizationname[0] = "Select Organization";
                                organizationid[0] = "0";
                                // Each real entry is shifted up by one. For example, two
                                // organizations A (id "5") and B (id "9") give names [placeholder,
                                // A, B] and ids ["0", "5", "9"].
                                for (int i = 0; i < response.body().getOrganizationData().size(); i++) {
                                    OrganizationData HistoryModel = response.body().getOrganizationData().get(i);
                                    organizationid[i + 1] = HistoryModel.getid();
                                    organizationname[i + 1] = HistoryModel.getorganization_name();
                                    System.out.println(branchid + "  brancidd");

                                }
                                // This finds the label of organidd's organization, stopping at the
                                // first match. In add mode organidd is null,
                                // equalsIgnoreCase(null) returns false, and branchidname stays
                                // null.
                                for (int i = 0; i < response.body().getOrganizationData().size(); i++) {

                                    if (organizationid[i + 1].equalsIgnoreCase(organidd)) {
                                        branchidname = organizationname[i + 1];
                                        break;
                                    }
                                    System.out.println(branchid + "  brancidd");

                                }
                                // The adapter must be installed before setSelection, because
                                // getIndex reads its items through the spinner.
                                SetOrganname();
                                System.out.println(branchidname + "  brancidd");
                                // When branchidname is null or not found, getIndex returns 0 and
                                // the placeholder is selected. For the example above with organidd
                                // "9", B at position 2 is selected.
                                organspinner.setSelection(getIndex(organspinner, branchidname));
                                // The listener is attached after the array and adapter exist, so
                                // position i indexes both arrays directly. It writes stringorganid
                                // for adds and organidd for edits.
                                organspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {
                                            // Any exception, such as an index outside the arrays,
                                            // is swallowed, and the previous selection values stay
                                            // as they were.
                                            progress.dismiss();
                                            stringorganname = organizationname[i];
                                            stringorganid = organizationid[i];
                                            organidd = organizationid[i];

                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // A body with a status_code other than "200" shows the server's
                                // message, and the spinner gets no items.
                                Toast.makeText(AddBranches.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // HTTP codes other than 200 show a generic message.
                            Toast.makeText(AddBranches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<NeDataArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddBranches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddBranches.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                       Deviceinfo mLauncher = new Deviceinfo(getApplicationContext(), e.toString(), "AddBranches, OnViewCreated");
                        mLauncher.getTelephony();
                        mLauncher.sendData();
                    }
                }
            });
        }
    }

    /**
     * Wraps organizationname in a spinner adapter, so spinner positions match the array indexes
     * used by the selection listener. Exceptions are swallowed, which leaves the spinner without
     * items.
     */
    private void SetOrganname() {
        try {
            organadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, organizationname);
            organspinner.setAdapter(organadapter);
            organadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        } catch (Exception e) {

        }
    }

    /**
     * Posts a JSON body with organization_id from the spinner, branch_name, branch_email from
     * shared preferences, branch_address and branch_contact. On success the text fields are
     * cleared and the screen stays open, so another branch can be added under the same selected
     * organization.
     */
    private void addbranch() {
        try {
            if (networkConnection.getConnection(AddBranches.this)) {
                JsonObject postparam = new JsonObject();

                // The property names here are the keys the server receives. Renaming them changes
                // the request body.
                postparam.addProperty("organization_id", stringorganid);
                postparam.addProperty("branch_name", addname.getText().toString());
                postparam.addProperty("branch_email", emailid);
                postparam.addProperty("branch_address", addaddress.getText().toString());
                postparam.addProperty("branch_contact", contact.getText().toString());

                apiInterface.addbranch("application/json", "application/json", postparam).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        // Success again needs HTTP 200 and a body status_code of "200".
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AddBranches.this);
                                    alertDialogBuilder.setTitle("");
                                    alertDialogBuilder.setCancelable(false);

                                    alertDialogBuilder.setMessage(response.body().getmessage());
                                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Only the three text fields are cleared. The spinner
                                            // keeps its selection, so stringorganid remains valid
                                            // for the next add.
                                            addaddress.setText("");
                                            addname.setText("");
                                            contact.setText("");

                                        }
                                    });
                                    alertDialogBuilder.show();

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddBranches.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddBranches.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // For other HTTP codes the body's getMsg text is shown when a body was
                            // parsed. Otherwise a generic message is shown.
                            progress.dismiss();
                            if (response.body() != null) {
                                Toast.makeText(AddBranches.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AddBranches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddBranches.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(AddBranches.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Unlike the other handlers, this one also shows the raw exception text to the user
            // before reporting it.
            Toast.makeText(AddBranches.this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo mLauncher = new Deviceinfo(getApplicationContext(), e.toString(), "AddBranches, OnViewCreated");
                        mLauncher.getTelephony();
                        mLauncher.sendData();
                    }
                }
            });
        }
    }

    /**
     * Returns the first position whose item text equals myString, ignoring case, or 0 (the
     * placeholder) when none does. For example, items [Select Organization, Alpha, Beta] with
     * "beta" give 2. A null myString never matches and gives 0.
     */
    private int getIndex(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }

        return 0;
    }


}
