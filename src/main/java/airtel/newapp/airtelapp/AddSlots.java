/*
 * A screen for adding, renaming or deleting a parking slot, picked by the "organtype" intent
 * extra: "1" shows only the add button and "2" shows the edit and delete buttons, filled from the
 * "slotid" and "slotname" extras. Adding posts a JSON body through the shared APIInterface client
 * and then clears the field for the next entry. Editing and deleting each build their own Retrofit
 * instance whose base URL carries the slot id, and on success they return to Slots. One
 * ProgressDialog is shared by all three actions, and any exception is passed to Deviceinfo
 * together with a tag naming where it happened.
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

public class AddSlots extends AppCompatActivity {
    private static final String TAG = "AddSlots";
    /**
     * Shared by the add and edit actions. Each click handler shows it as non-cancelable before its
     * request, and each callback and each error branch dismisses it.
     */
    ProgressDialog progress;
    LinearLayout back;
    EditText addname;
    ImageView backimage;
    NetworkConnection networkConnection = new NetworkConnection();
    private APIInterface apiInterface;
    Button addorg, editorg;
    TextView organtype;
    /**
     * departmentid holds the slot id from the "slotid" extra and is assigned only in edit mode
     * ("2"). Both editslots and the delete request append it to their URLs, so in add mode it
     * stays null, but the edit and delete buttons are hidden there.
     */
    String emailid,departmentid;
    SharedPreferences preferencess;
    LinearLayout delete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addslots);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // This client is used only by the AddSlots() method; edit and delete build their own
            // Retrofit instances with per-slot base URLs.
            apiInterface = APIClient.getClient().create(APIInterface.class);
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            networkConnection = new NetworkConnection();

            addorg = findViewById(R.id.addorg);
            back = findViewById(R.id.back);
            backimage = findViewById(R.id.backimage);
            editorg = findViewById(R.id.editorg);
            organtype = findViewById(R.id.organtype);
            delete = findViewById(R.id.delete);
            addname = findViewById(R.id.addslot);



            // The name check uses the untrimmed length, so a name made only of spaces passes here,
            // unlike the delete remark, which is trimmed.
            editorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (addname.getText().toString().length() > 0) {
                            progress.show();
                            // This is set after show() so the user cannot dismiss the wait dialog
                            // with back while the request is pending.
                            progress.setCancelable(false);
                            editslots();
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Parking Slot Name");
                        }
                    } catch (Exception e) {
                        progress.dismiss();
                    }
                }
            });

            addorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (addname.getText().toString().length() > 0) {
                            progress.show();
                            progress.setCancelable(false);
                            AddSlots();
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Parking Slot Name");
                        }
                    } catch (Exception e) {
                        progress.dismiss();
                    }
                }
            });

            // Delete first asks for a remark in a bottom-sheet-styled dialog; the request is sent
            // only once a non-blank remark is entered.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {



                        final Dialog dialog = new Dialog(AddSlots.this, R.style.AppBottomSheetDialogTheme);
                        dialog.setContentView(R.layout.remark_dialog);
                        dialog.show();
                        // Because the dialog is non-cancelable, only the close icon or a valid
                        // send can remove it.
                        dialog.setCancelable(false);
                        final EditText userInput = dialog.findViewById(R.id.editTextDialogUserInput);
                        Button sendcd = dialog.findViewById(R.id.sendcd);
                        ImageView closee = dialog.findViewById(R.id.closee);


                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        sendcd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The remark is trimmed before checking, so "  " is rejected with
                                // an error on the field. The untrimmed text is what gets sent.
                                if(userInput.getText().toString().trim().length()>0)
                                {
                                    // The remark dialog closes before the network check, so every
                                    // outcome (alert, toast or nothing) appears over the main
                                    // screen.
                                    dialog.dismiss();



                                    try {
                                        if (networkConnection.getConnection(AddSlots.this)) {
                                            // Retrofit requires a base URL that ends in "/". With
                                            // slot id "17" this becomes
                                            // ".../parking/deleteSlot/17/", and the relative path
                                            // of createPost in RetrofitAPI resolves against it.
                                            String profileurl = "http://203.0.113.10:8080/vms/api/v1/parking/deleteSlot/" + departmentid+ "/";
                                            System.out.println(profileurl + "  profileurl");
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(profileurl)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();
                                            RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                            // The server receives the remark as typed, wrapped in
                                            // a DeleteModel; the same type is used to read the
                                            // reply's status_code and message.
                                            final Call<DeleteModel> callasync = retrofitAPI.createPost(new DeleteModel(userInput.getText().toString()));
                                            callasync.enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, Response<DeleteModel> response) {
                                                    progress.dismiss();
                                                    int statusCode = response.code();
                                                    // Success needs two things: HTTP 200, and a body
                                                    // whose status_code string equals "200"
                                                    // (case-insensitive). A 200 with another status_code
                                                    // shows the server's message instead.
                                                    if (statusCode == 200) {
                                                        if (response.body() != null) {
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200"))
                                                            {
                                                                AlertDialog.Builder alert = new AlertDialog.Builder(AddSlots.this);
                                                                alert.setTitle("");
                                                                alert.setCancelable(false);
                                                                alert.setMessage(response.body().getmessage());
                                                                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    // On OK, Slots is opened and this activity is
                                                                    // finished, so the deleted slot's edit screen is not
                                                                    // left on the back stack.
                                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                                        dialog.dismiss();
                                                                        Intent homeIntent = new Intent(AddSlots.this, Slots.class);

                                                                        startActivity(homeIntent);

                                                                        finish();
                                                                        overridePendingTransition(R.anim.enter, R.anim.exit);

                                                                    }
                                                                });
                                                                alert.show();
                                                            }
                                                            else
                                                            {
                                                                progress.dismiss();
                                                                Toast.makeText(AddSlots.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                            }
                                                        }
                                                        else
                                                        {
                                                            progress.dismiss();
                                                            Toast.makeText(AddSlots.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<DeleteModel> call, final Throwable t) {
                                                    progress.dismiss();
                                                    Toast.makeText(AddSlots.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        } else {
                                            progress.dismiss();
                                            Toast.makeText(AddSlots.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception e) {
                                        progress.dismiss();
                                    }

                                }
                                else
                                {
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");
                                }
                            }
                        });

                    } catch (Exception e) {
                        progress.dismiss();
                    }
                }
            });

            // The on-screen back control goes through the same onBackPressed as the system back
            // key, so both return to Slots.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onBackPressed();
                }
            });


            // getStringExtra returns null when the extra is missing; calling equalsIgnoreCase on
            // it then throws, and the outer catch reports it. Values other than "1" and "2" leave
            // the buttons as the layout defines them.
            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("1"))
            {
                editorg.setVisibility(View.GONE);
                organtype.setText("Add New Slot");
                addorg.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
            }
            else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("2"))
            {
                editorg.setVisibility(View.VISIBLE);
                addorg.setVisibility(View.GONE);
                organtype.setText("Edit Slot");
                // This is the only place the slot id is assigned; edit mode also pre-fills the
                // current name so the user edits rather than retypes it.
                departmentid = getIntent().getStringExtra("slotid");
                addname.setText(getIntent().getStringExtra("slotname"));
                delete.setVisibility(View.VISIBLE);

            }


        }
        catch (Exception e)
        {
            // The caught exception is held in a final local so the anonymous Runnable can capture
            // it.
            final Exception finalE1 = e;

            // onCreate already runs on the UI thread, so runOnUiThread executes this Runnable
            // immediately. The report is sent only when getConnection returns true.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo d=new Deviceinfo(getApplicationContext(), finalE1.toString(), "AddSlots, editdepartment");
                        d.getTelephony();
                        d.sendData();
                    }
                }
            });

        }
    }
    /**
     * Sends {"slot_name": <field text>} through apiInterface.addslots, with "application/json"
     * passed as both of its leading string arguments. Unlike edit and delete, a success keeps the
     * user on this screen.
     */
    private void AddSlots() {
        try {
            if (networkConnection.getConnection(this)) {
                JsonObject gsonObject = new JsonObject();
                gsonObject.addProperty("slot_name", addname.getText().toString());
                Call<GeneralResponse> loginResponseCall = apiInterface.addslots("application/json", "application/json", gsonObject);
                loginResponseCall.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        int statusCode = response.code();
                        // Any HTTP status other than 200 shows the generic message; a 200 with a
                        // missing body shows "No Data Found.".
                        if (statusCode == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200"))
                                {
                                    AlertDialog.Builder alert = new AlertDialog.Builder(AddSlots.this);
                                    alert.setTitle("");
                                    alert.setCancelable(false);
                                    alert.setMessage(response.body().getmessage());
                                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();

                                            // The field is cleared only after the user confirms
                                            // the success alert, so several slots can be added one
                                            // after another.
                                            addname.setText("");

                                        }
                                    });
                                    alert.show();
                                }
                                else
                                {
                                    progress.dismiss();
                                    Toast.makeText(AddSlots.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            else
                            {
                                progress.dismiss();
                                Toast.makeText(AddSlots.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }
                        else
                        {
                            progress.dismiss();
                            Toast.makeText(AddSlots.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, final Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddSlots.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            else
            {
                progress.dismiss();
                Toast.makeText(AddSlots.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {

            // In this path the raw exception text is shown to the user as well as reported through
            // Deviceinfo with the tag "AddSlots, addslots".
            Toast.makeText(AddSlots.this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
            final Exception finalE = e;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo d=new Deviceinfo(getApplicationContext(), finalE.toString(), "AddSlots, addslots");
                        d.getTelephony();
                        d.sendData();
                    }
                }
            });
        }
    }
    /**
     * Renames the slot by posting a SlotMODEL holding the field text to
     * ".../parking/slot/<departmentid>/". The trailing slash is required for the Retrofit base
     * URL, and the reply is read back into SlotMODEL.
     */
    private void editslots() {
        try {
            if (networkConnection.getConnection(this)) {

                    String profileurl = "http://203.0.113.10:8080/vms/api/v1/parking/slot/" + departmentid+ "/";
                    System.out.println(profileurl + "  profileurl");
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(profileurl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                final Call<SlotMODEL> callasync = retrofitAPI.createPost(new SlotMODEL(addname.getText().toString()));
                callasync.enqueue(new Callback<SlotMODEL>() {

                    @Override
                    public void onResponse(Call<SlotMODEL> call, Response<SlotMODEL> response) {
                        progress.dismiss();
                        int statusCode = response.code();
                        if (statusCode == 200) {

                            if (response.body() != null) {

                                // The same two-level check as delete: HTTP 200 plus a status_code
                                // of "200" in the body, after which the server's message is shown
                                // in a non-cancelable alert.
                                if (response.body().getstatus_code().equalsIgnoreCase("200"))
                                {
                                    AlertDialog.Builder alert = new AlertDialog.Builder(AddSlots.this);
                                    alert.setTitle("");
                                    alert.setCancelable(false);
                                    alert.setMessage(response.body().getmessage());
                                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            // After a successful rename the user goes back to
                                            // Slots, and this screen finishes so back does not
                                            // return to the stale edit form.
                                            Intent homeIntent = new Intent(AddSlots.this, Slots.class);

                                            startActivity(homeIntent);

                                            finish();
                                            overridePendingTransition(R.anim.enter, R.anim.exit);

                                        }
                                    });
                                    alert.show();
                                }
                                else
                                {
                                    progress.dismiss();
                                    Toast.makeText(AddSlots.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            else
                            {
                                progress.dismiss();
                                Toast.makeText(AddSlots.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotMODEL> call, final Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddSlots.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

                }
            else
            {
                progress.dismiss();
                Toast.makeText(AddSlots.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            // Unlike AddSlots(), the exception is not shown to the user here; it is only reported
            // with the tag "AddSlots, editslots".
            progress.dismiss();
            final Exception finalE1 = e;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo d=new Deviceinfo(getApplicationContext(), finalE1.toString(), "AddSlots, editslots");
                        d.getTelephony();
                        d.sendData();
                    }
                }
            });

        }
    }
    /**
     * super.onBackPressed() already closes this activity. Slots is then started explicitly, so
     * back from either mode always lands on the slot list with the custom enter/exit animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(AddSlots.this, Slots.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
