/*
 * Lets a user add, edit or delete an office device record on a remote service, with the mode taken
 * from the "devicetype" intent extra: "1" shows an empty add form, "2" shows an edit form filled
 * from extras plus a delete option. The add and edit buttons check that location, unique ID and
 * serial number are non-empty, show a blocking progress dialog, then call AddDevices() or
 * editdevices(), which send a JSON body through the shared APIInterface. Delete first asks for a
 * remark in a dialog and posts it through a Retrofit client built for that one call. All paths
 * share the progress dialog, the stored user id and the device id read in edit mode. On a reported
 * success an alert's OK button returns to a list screen chosen by the same extra, and exceptions
 * are reported through Deviceinfo when a connection is available.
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

public class AddDevices extends AppCompatActivity {

    EditText uniqueid,serialno,location;
    Button addorg,editorg;
    private static final String TAG = "AddDevices";
    private APIInterface apiInterface;
    TextView organtype;
    /**
     * Preferences from which onCreate reads "userid"; that id is sent as "added_by" when adding
     * and in the delete body.
     */
    SharedPreferences preferencess;
    String userid,emailid;
    /**
     * Checked through getConnection before every request, so an offline device gets a toast
     * instead of a request; onCreate replaces this instance with a new one.
     */
    NetworkConnection networkConnection =new NetworkConnection();
    /**
     * One dialog shared by the add, edit and delete flows; add and edit show it as non-cancelable,
     * and each response, failure, offline and exception branch dismisses it so the screen is not
     * left blocked.
     */
    ProgressDialog progress ;
    /**
     * Set only in edit mode from the "organid" extra and concatenated into the edit and delete
     * URLs, so in add mode it stays null.
     */
    String deviceid;

    ImageView backimage;
    LinearLayout back,delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.adddevices);

        try {

            // Built before the listeners are attached, because each click handler shows or
            // dismisses it.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");

            apiInterface = APIClient.getClient().create(APIInterface.class);

            // A missing "userid" entry yields an empty string, which is then sent as is in request
            // bodies.
            preferencess = this.getSharedPreferences("8", Context.MODE_PRIVATE);
            userid = preferencess.getString("userid", "");
            networkConnection = new NetworkConnection();

            addorg     = (Button)findViewById(R.id.addorg);
            back = (LinearLayout) findViewById(R.id.back);
            backimage = (ImageView) findViewById(R.id.backimage);
            editorg = (Button)findViewById(R.id.editorg);
            organtype = (TextView)findViewById(R.id.organtype);
            delete = (LinearLayout)findViewById(R.id.delete);

            location = (EditText)findViewById(R.id.location);
            uniqueid = (EditText) findViewById(R.id.uniqueid);
            serialno = (EditText) findViewById(R.id.serialno);

            // Fields are checked in the order location, unique ID, serial number, and only the
            // first empty one gets focus and an error; no request is sent until all three pass.
            // Example: location "Floor 2", unique ID "", serial "X1" stops at the unique ID with
            // "Please Enter Unique ID" and never checks the serial.
            editorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        if(location.getText().toString().length()>0){

                            if(uniqueid.getText().toString().length()>0){

                                if(serialno.getText().toString().length()>0){

                                    // The dialog is shown before editdevices() starts the
                                    // asynchronous call, and the callback is what hides it; making
                                    // it non-cancelable stops the user from dismissing it and
                                    // tapping again mid-request.
                                    progress.show();
                                    progress.setCancelable(false);
                                    editdevices();

                                }else{

                                    serialno.requestFocus();
                                    serialno.setFocusable(true);
                                    serialno.setError("Please Enter Serial No.");

                                }

                            }else{

                                uniqueid.requestFocus();
                                uniqueid.setFocusable(true);
                                uniqueid.setError("Please Enter Unique ID");

                            }


                        }else{

                            location.requestFocus();
                            location.setFocusable(true);
                            location.setError("Please Enter Location");

                        }
                    }catch (Exception e){

                        // Any exception while validating or starting the request hides the dialog
                        // so the form stays usable.
                        progress.dismiss();

                    }


                }
            });
            // Same validation as the edit handler; only the method called differs. Lengths are
            // checked without trimming, so a field holding just a space counts as filled, unlike
            // the remark check in the delete dialog.
            addorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        if(location.getText().toString().length()>0){

                            if(uniqueid.getText().toString().length()>0){

                                if(serialno.getText().toString().length()>0){

                                    progress.show();
                                    progress.setCancelable(false);
                                    AddDevices();

                                }else{

                                    serialno.requestFocus();
                                    serialno.setFocusable(true);
                                    serialno.setError("Please Enter Serial No.");

                                }

                            }else{

                                uniqueid.requestFocus();
                                uniqueid.setFocusable(true);
                                uniqueid.setError("Please Enter Unique ID");

                            }


                        }else{

                            location.requestFocus();
                            location.setFocusable(true);
                            location.setError("Please Enter Location");

                        }
                    }catch (Exception e){

                        progress.dismiss();

                    }


                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // A remark is required before the device is deleted
                        final Dialog dialog = new Dialog(AddDevices.this, R.style.AppBottomSheetDialogTheme);

                        // The remark layout supplies the input box, the send button and the close
                        // icon looked up below.
                        dialog.setContentView(R.layout.remark_dialog);

                        dialog.show();

                        // With cancel turned off, back presses and outside taps leave the dialog
                        // open; only the close icon or a valid send dismisses it.
                        dialog.setCancelable(false);

                        final EditText userInput = dialog.findViewById(R.id.editTextDialogUserInput);
                        Button sendcd            = dialog.findViewById(R.id.sendcd);
                        ImageView closee         = dialog.findViewById(R.id.closee);

                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        sendcd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The remark is trimmed before the length test, so "   " is
                                // rejected with an error and the dialog stays open.
                                if(userInput.getText().toString().trim().length()>0){

                                    // The dialog is closed before the connection check, so it goes
                                    // away even when the device is offline.
                                    dialog.dismiss();

                                    try {

                                        if (networkConnection.getConnection(AddDevices.this)) {

                                            // The device id becomes a path segment of the base
                                            // URL, which ends in "/" because Retrofit rejects base
                                            // URLs without a trailing slash; the endpoint path
                                            // from RetrofitAPI.createPost is resolved against it.
                                            // Example: device id "17" gives a base ending in
                                            // "/deleteDevice/17/".
                                            String profileurl = "http://203.0.113.10:8080/vms/api/v1/officedevice/deleteDevice/"+deviceid+"/";
                                            System.out.println(profileurl+"  profileurl");


                                            // A fresh Retrofit instance with a Gson converter is
                                            // built for each delete, separate from the client in
                                            // APIClient used by add and edit.
                                            Retrofit builder = new Retrofit.Builder()
                                                    .baseUrl(profileurl)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();

                                            RetrofitAPI retrofitAPI = builder.create(RetrofitAPI.class);
                                            // The body carries the untrimmed remark text and the
                                            // stored user id.
                                            Call<Devicedeletemodel> call = retrofitAPI.createPost(new Devicedeletemodel(userInput.getText().toString(),userid));

                                            call.enqueue(new Callback<Devicedeletemodel>() {
                                                @Override
                                                public void onResponse(Call<Devicedeletemodel> call, Response<Devicedeletemodel> response) {
                                                    progress.dismiss();

                                                    // Success needs both HTTP 200 and a body whose
                                                    // status_code string equals "200" ignoring case; the
                                                    // alert text is the server's message.
                                                    if(response.code() == 200){

                                                        if(response.body() != null){

                                                            if(response.body().getstatus_code().equalsIgnoreCase("200")){

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(AddDevices.this);
                                                                builder.setTitle("");
                                                                builder.setCancelable(false);
                                                                builder.setMessage(response.body().getmessage());
                                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {

                                                                        dialog.dismiss();

                                                                        // The return screen depends on the mode extra: "1"
                                                                        // goes to DeviceManagement and "2" to AllDevices;
                                                                        // any other value just closes the alert and leaves
                                                                        // this screen open.
                                                                        if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("1")) {

                                                                            Intent intent = new Intent(AddDevices.this, DeviceManagement.class);
                                                                            // Finishing before starting the list screen removes
                                                                            // this form from the back stack, so back from the
                                                                            // list does not reopen it.
                                                                            finish();
                                                                            startActivity(intent);
                                                                            overridePendingTransition(R.anim.enter, R.anim.exit);

                                                                        } else if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("2")) {

                                                                            Intent intent = new Intent(AddDevices.this, AllDevices.class);
                                                                            finish();
                                                                            startActivity(intent);
                                                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                            overridePendingTransition(R.anim.enter, R.anim.exit);

                                                                        }

                                                                    }
                                                                });

                                                                AlertDialog alert11 = builder.create();
                                                                alert11.show();


                                                            }else{

                                                                progress.dismiss();
                                                                // A body with a status other than "200" is shown as
                                                                // a toast carrying the server's own message.
                                                                Toast.makeText(AddDevices.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                                            }


                                                        }else{

                                                            progress.dismiss();
                                                            // A 200 reply with no body is reported as no data.
                                                            Toast.makeText(AddDevices.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                        }

                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<Devicedeletemodel> call, Throwable t) {
                                                    progress.dismiss();

                                                    // Called when no HTTP response was obtained, such as
                                                    // a timeout or unreachable host, or when the reply
                                                    // could not be converted.
                                                    Toast.makeText(AddDevices.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                                }
                                            });

                                        } else {
                                            progress.dismiss();

                                            // Offline: no request is made and the user is asked to
                                            // check the connection.
                                            Toast.makeText(AddDevices.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {

                                        // Exceptions while building or queuing the request only
                                        // hide the progress dialog; nothing is reported.
                                        progress.dismiss();
                                    }

                                }else{

                                    // An empty remark keeps the dialog open with focus and an
                                    // error on the input box.
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");

                                }


                            }
                        });

                    }catch (Exception e){

                        progress.dismiss();


                    }


                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The on-screen back control runs the same mode-based navigation as the system
                    // back button.
                    onBackPressed();
                }
            });

            // Chooses the form: "1" shows only the add button and hides delete, "2" shows edit and
            // delete and fills the fields from extras; any other value leaves the layout's default
            // visibility.
            if(getIntent().getStringExtra("devicetype").equalsIgnoreCase("1")){

                editorg.setVisibility(View.GONE);
                organtype.setText("Add New Device");
                addorg.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);

            }else if(getIntent().getStringExtra("devicetype").equalsIgnoreCase("2")){

                editorg.setVisibility(View.VISIBLE);
                addorg.setVisibility(View.GONE);
                organtype.setText("Edit Device");

                // "organid" holds the id that editdevices() and the delete call put into their
                // URLs; the other three extras only prefill the form.
                deviceid = getIntent().getStringExtra("organid");
                location.setText(getIntent().getStringExtra("location"));
                uniqueid.setText(getIntent().getStringExtra("uniqueid"));
                serialno.setText(getIntent().getStringExtra("serialnumber"));
                delete.setVisibility(View.VISIBLE);
            }


        }catch (Exception e){

            // Any setup failure is reported with the label "AddDevices, create"; runOnUiThread
            // runs the block at once when already on the UI thread, and the report is sent only
            // when a connection is present.
            AddDevices.this.runOnUiThread(new Runnable(){
                @Override
                public void run() {


                    if(networkConnection.getConnection(getApplicationContext())){

                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"AddDevices, create");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }

                }
            });

        }

    }

    /**
     * Sends a new device to the server; the caller must already have shown the progress dialog,
     * since every branch here or in the callback dismisses it. Example: unique ID "U1", serial
     * "S9", location "Lobby", userid "42" gives
     * {"unique_id":"U1","serial_number":"S9","added_by":"42","location":"Lobby"}.
     */
    private void AddDevices() {

        try {

            if (networkConnection.getConnection(this)) {

                JsonObject gsonObject = new JsonObject();

                gsonObject.addProperty("unique_id",uniqueid.getText().toString());
                gsonObject.addProperty("serial_number",serialno.getText().toString());
                gsonObject.addProperty("added_by",userid);
                gsonObject.addProperty("location",location.getText().toString());

                // Both "application/json" strings are passed as the interface's first two
                // arguments ahead of the JSON body; the call runs asynchronously and results
                // arrive in the callback below.
                Call<GeneralResponse> contactIntegerCall = apiInterface.addevices("application/json", "application/json",gsonObject);
                contactIntegerCall.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");

                        if(response.code() == 200){


                            if(response.body() != null){


                                // Same success rule as delete: HTTP 200 plus a body status_code of
                                // "200".
                                if(response.body().getstatus_code().equalsIgnoreCase("200")){

                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddDevices.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            // In mode "1" the user is returned to
                                            // DeviceManagement; in mode "2" the screen stays open
                                            // and the three fields are cleared for another entry.
                                            if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("1")) {

                                                Intent intent = new Intent(AddDevices.this, DeviceManagement.class);
                                                finish();
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            } else if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("2")) {

                                                location.setText("");
                                                serialno.setText("");
                                                uniqueid.setText("");

                                            }

                                        }
                                    });

                                    AlertDialog alert11 = builder.create();
                                    alert11.show();


                                }else{

                                    // The server refused the add; its message is shown and the
                                    // form keeps the typed values for correction.
                                    progress.dismiss();
                                    Toast.makeText(AddDevices.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                }


                            }else{

                                progress.dismiss();
                                Toast.makeText(AddDevices.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }


                        }else {

                            progress.dismiss();

                            // Retrofit leaves body() null for non-2xx codes, so those show the
                            // fallback text; a 2xx code other than 200, such as 201, reaches
                            // getMsg() on the parsed body instead.
                            Toast.makeText(AddDevices.this, response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {

                        progress.dismiss();

                        Toast.makeText(AddDevices.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });


            } else {

                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        }catch (Exception e){

            // The raw exception text is shown to the user, the dialog is hidden, and the error is
            // reported under the label "AddDevices, adddevices".
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();

            progress.dismiss();

            AddDevices.this.runOnUiThread(new Runnable(){
                @Override
                public void run() {


                    if(networkConnection.getConnection(getApplicationContext())){

                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"AddDevices, adddevices");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }

                }
            });


        }

    }

    /**
     * Sends the edited fields for the device chosen by deviceid; like AddDevices() it relies on
     * the caller having shown the progress dialog. Unlike adding, the body has no "added_by" and
     * the full target URL is passed as the fourth argument to updatedevice.
     */
    private void editdevices() {

        try {

            if (networkConnection.getConnection(this)) {

                // Example: device id "17" gives a URL ending "/officedevice/17/"; a null deviceid
                // would put the text "null" in that segment.
                String profileurl = "http://203.0.113.10:8080/vms/api/v1/officedevice/"+deviceid+"/";

                JsonObject gsonObject = new JsonObject();

                gsonObject.addProperty("unique_id",uniqueid.getText().toString());
                gsonObject.addProperty("serial_number",serialno.getText().toString());
                gsonObject.addProperty("location",location.getText().toString());

                Call<GeneralResponse> contactIntegerCall = apiInterface.updatedevice("application/json", "application/json",gsonObject,profileurl);
                contactIntegerCall.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");

                        if(response.code() == 200){


                            if(response.body() != null){


                                if(response.body().getstatus_code().equalsIgnoreCase("200")){

                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddDevices.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            // After a successful edit both known modes leave the
                                            // form: "1" for DeviceManagement and "2" for
                                            // AllDevices.
                                            if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("1")) {

                                                Intent intent = new Intent(AddDevices.this, DeviceManagement.class);
                                                finish();
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            } else if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("2")) {

                                                Intent intent = new Intent(AddDevices.this, AllDevices.class);
                                                finish();
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            }

                                        }
                                    });

                                    AlertDialog alert11 = builder.create();
                                    alert11.show();


                                }else{

                                    // A refused update shows the server's message and keeps the
                                    // edited values on screen.
                                    progress.dismiss();
                                    Toast.makeText(AddDevices.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                }


                            }else{

                                progress.dismiss();
                                Toast.makeText(AddDevices.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }


                        }else {

                            progress.dismiss();

                            // Non-200 codes follow the same body-or-fallback rule as in
                            // AddDevices().
                            Toast.makeText(AddDevices.this, response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {

                        progress.dismiss();

                        Toast.makeText(AddDevices.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });


            } else {

                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        }catch (Exception e){

            // Same handling as in AddDevices(), reported under the label "AddDevices, editdevices"
            // so the failing method can be told apart.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();

            progress.dismiss();

            AddDevices.this.runOnUiThread(new Runnable(){
                @Override
                public void run() {


                    if(networkConnection.getConnection(getApplicationContext())){

                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"AddDevices, editdevices");

                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }

                }
            });


        }

    }

    /**
     * The superclass call finishes this activity; for modes "1" and "2" the matching list screen
     * is then started so back leads to DeviceManagement or AllDevices rather than whatever was
     * beneath this form.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("1")) {

            Intent intent = new Intent(AddDevices.this, DeviceManagement.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        } else if (getIntent().getStringExtra("devicetype").equalsIgnoreCase("2")) {

            Intent intent = new Intent(AddDevices.this, AllDevices.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
    }
}
