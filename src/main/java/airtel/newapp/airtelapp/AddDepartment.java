/*
 * An Android screen that either creates a new department or edits and deletes an existing one,
 * depending on the "organtype" extra it is started with. onCreate wires the buttons and picks the
 * mode. Add goes through the shared APIInterface client. Edit and delete each build a one-off
 * Retrofit client whose base URL carries the department id. Every request shares one blocking
 * progress dialog, which each result path dismisses. Edit success, delete success and back
 * navigation all return to the Departments screen and finish this one, while add success stays
 * here so that another name can be entered.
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
 * One activity serves both the add mode and the edit mode. Buttons are shown or hidden per mode
 * rather than using separate screens.
 */
public class AddDepartment extends AppCompatActivity {
    /**
     * A single dialog is shared by the add and edit requests. Each click handler shows it before
     * the request, and every callback path dismisses it.
     */
    ProgressDialog progress;
    private APIInterface apiInterface;
    private static final String TAG = "AddDepartment";
    SharedPreferences preferencess;
    LinearLayout back, delete;
    Button addorg, editorg;
    TextView organtype;
    EditText addname;
    /**
     * departmentid is set only in edit mode, from the "organid" extra. It stays null in add mode,
     * where the edit and delete URLs are never built because those buttons are hidden.
     */
    String departmentid, emailid;
    ImageView backimage;
    /**
     * This instance is replaced in onCreate. Every network call first asks getConnection and shows
     * a toast instead of sending when it returns false.
     */
    NetworkConnection networkConnection = new NetworkConnection();


    /**
     * Listeners are wired before the mode is read from the intent, so that both modes share the
     * same setup. Any exception during setup goes to the catch at the end of this method instead
     * of crashing the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adddepartment);
        try {
            progress = new ProgressDialog(AddDepartment.this);
            progress.setMessage("Please Wait...");
            // This shared client is used only by adddepartment. Edit and delete build their own
            // Retrofit instances because the department id is part of the base URL.
            apiInterface = APIClient.getClient().create(APIInterface.class);
            preferencess = getSharedPreferences("8", MODE_PRIVATE);
            networkConnection = new NetworkConnection();
            addorg = findViewById(R.id.addorg);
            backimage = findViewById(R.id.backimage);
            editorg = findViewById(R.id.editorg);
            organtype = findViewById(R.id.organtype);
            delete = findViewById(R.id.delete);
            back = findViewById(R.id.back);
            addname = findViewById(R.id.addname);
            // The edit button sends the current name to the edit endpoint for departmentid. An
            // empty field sets an error on the field and sends nothing.
            editorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // This check does not trim, so a name of only spaces, such as "  " with
                        // length 2, passes and is sent as is. The delete remark, in contrast, is
                        // trimmed before its check.
                        if (addname.getText().toString().length() > 0) {
                            progress.show();
                            // Making the dialog non-cancelable keeps the user from firing a second
                            // request before the callback dismisses it.
                            progress.setCancelable(false);
                            editdepratment();
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Department Name");
                        }

                    } catch (Exception e) {
                        progress.dismiss();
                    }
                }
            });

            // The add button mirrors the edit button but calls adddepartment, which posts only the
            // name through the shared APIInterface.
            addorg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (addname.getText().toString().length() > 0) {
                            progress.show();
                            progress.setCancelable(false);
                            adddepartment();
                        } else {
                            addname.requestFocus();
                            addname.setFocusable(true);
                            addname.setError("Please Enter Department Name");
                        }

                    } catch (Exception e) {
                        progress.dismiss();
                    }
                }
            });
            // Delete first collects a remark in a non-cancelable bottom-sheet dialog. The request
            // goes out only from the dialog's submit button, and the close icon just dismisses it.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    try {
                        final Dialog bottomSheetDialog = new Dialog(AddDepartment.this, R.style.AppBottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(R.layout.remark_dialog);
                        bottomSheetDialog.show();
                        // With cancel disabled, a back press or an outside tap cannot close the
                        // sheet. Only the close icon or a valid submit closes it.
                        bottomSheetDialog.setCancelable(false);
                        final EditText userInput = bottomSheetDialog.findViewById(R.id.editTextDialogUserInput);
                        Button submit = bottomSheetDialog.findViewById(R.id.sendcd);
                        ImageView closee = bottomSheetDialog.findViewById(R.id.closee);

                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The remark is trimmed before the length check, so "   " is
                                // rejected. The untrimmed text is still what gets sent in
                                // DeleteModel.
                                if (userInput.getText().toString().trim().length() > 0) {
                                    bottomSheetDialog.dismiss();
                                    try {
                                        if (networkConnection.getConnection(AddDepartment.this)) {
                                            // The id is appended to the base URL and a trailing
                                            // "/" is added because Retrofit rejects a base URL
                                            // that does not end with a slash. For example, id 12
                                            // gives a base ending in "deleteDepartment/12/".
                                            String osversion = "http://203.0.113.10:8080/vms/api/v1/admin/deleteDepartment/" + departmentid +"/";
                                            System.out.println(osversion + "  profileurl");

                                            // A fresh Retrofit instance is built for each delete,
                                            // since the base URL changes with the department id.
                                            // The relative path comes from RetrofitAPI.createPost.
                                            new Retrofit.Builder()
                                                    .baseUrl(osversion)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build()
                                                    .create(RetrofitAPI.class)
                                                    .createPost(new DeleteModel(userInput.getText().toString()))
                                                    .enqueue(new Callback<DeleteModel>() {
                                                        @Override
                                                        public void onResponse(final Call<DeleteModel> call, final Response<DeleteModel> response) {
                                                            progress.dismiss();
                                                            // Success needs two checks: HTTP 200, then a
                                                            // status_code field of "200" in the body. An HTTP
                                                            // 200 whose body says "400" takes the else branch
                                                            // and toasts the server's message.
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {


                                                                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AddDepartment.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                                                dialogInterface.dismiss();

                                                                                // After the user confirms the result, the screen
                                                                                // goes to the Departments list and finishes itself,
                                                                                // so back does not return to the deleted department.
                                                                                Intent hhh = new Intent(AddDepartment.this,Departments.class);
                                                                                startActivity(hhh);
                                                                                finish();
                                                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                            }
                                                                        });
                                                                        builder.show();

                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddDepartment.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }

                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddDepartment.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                                                }

                                                            }


                                                        }

                                                        // Network or conversion failures land here and get a
                                                        // generic toast. The remark dialog is already gone,
                                                        // so a retry means opening it again.
                                                        @Override
                                                        public void onFailure(final Call<DeleteModel> call, final Throwable e) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddDepartment.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }


                                                    });

                                        } else {
                                            progress.dismiss();
                                            Toast.makeText(AddDepartment.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                        }

                                    } catch (Exception e) {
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
                        progress.dismiss();
                    }

                }
            });


            // The back control reuses onBackPressed, so both paths go through the same return to
            // the Departments screen.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            // The "organtype" extra selects the mode: "1" means add and "2" means edit. A missing
            // extra makes getStringExtra return null, which throws inside this try and lands in
            // the catch below. Any other value leaves the layout's default visibilities untouched.
            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("1")) {
                editorg.setVisibility(View.GONE);
                organtype.setText("Add New Department");
                addorg.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);

            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("2")) {
                // Edit mode shows the edit and delete buttons, hides add, and prefills the name
                // from "organname" so that the user changes the current value.
                editorg.setVisibility(View.VISIBLE);
                addorg.setVisibility(View.GONE);
                organtype.setText("Edit Department");
                // Only edit mode stores the id, and both the edit URL and the delete URL are built
                // from it.
                departmentid = getIntent().getStringExtra("organid");
                addname.setText(getIntent().getStringExtra("organname"));
                delete.setVisibility(View.VISIBLE);

            }
        } catch (final Exception e) {
            // A setup failure is passed to Deviceinfo, together with the exception text and a tag
            // naming this method. This happens only when getConnection reports a connection, and
            // getTelephony is called before sendData.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDepartment, OnViewCreated");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }
    }


    /**
     * The new name is posted as a JSON body through the shared API client. On success the field is
     * cleared and the screen stays open, unlike edit and delete, which leave it.
     */
    private void adddepartment() {
        try {

            if (networkConnection.getConnection(AddDepartment.this)) {

                JsonObject gsonObject = new JsonObject();
                // The body holds the single key "department_name" with the raw, untrimmed text of
                // the field.
                gsonObject.addProperty("department_name", addname.getText().toString());
                // Both header arguments are passed as "application/json", together with the JSON
                // body.
                apiInterface.adddepartment("application/json","application/json", gsonObject).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(final Call<GeneralResponse> call, final Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // As in delete, HTTP 200 alone is not success: the body's
                                // status_code must also equal "200", compared ignoring case.
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(AddDepartment.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            // Clearing the field after confirmation readies the
                                            // screen for the next department, while the add button
                                            // stays visible.
                                            addname.setText("");

                                        }
                                    });
                                    builder.show();


                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddDepartment.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }

                            } else {
                                progress.dismiss();
                                Toast.makeText(AddDepartment.this, "No Data Found.", Toast.LENGTH_LONG).show();

                            }

                        } else {
                            progress.dismiss();
                            // Error responses usually carry no parsed body
                            String message = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                            Toast.makeText(AddDepartment.this, message, Toast.LENGTH_LONG).show();

                        }
                    }

                    // A transport or parsing failure gets the same generic toast and dismisses the
                    // dialog, so the add button can be used again.
                    @Override
                    public void onFailure(final Call<GeneralResponse> call, final Throwable e) {
                        progress.dismiss();
                        Toast.makeText(AddDepartment.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();


                    }
                });


            } else {
                progress.dismiss();
                Toast.makeText(AddDepartment.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Unlike the other handlers, this one also toasts the exception text before dismissing
            // the dialog and reporting through Deviceinfo.
            Toast.makeText(AddDepartment.this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDepartment, adddepartment");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }
    }

    /**
     * The edited name is sent to a department URL that carries departmentid, using a one-off
     * Retrofit client as delete does. On confirmed success it returns to the Departments list.
     */
    private void editdepratment() {

        try {
            if (networkConnection.getConnection(AddDepartment.this)) {



                // The trailing "/" keeps the base URL valid for Retrofit. The id is placed
                // directly in the path, for example ".../department/7/" for id 7.
                String osversion = "http://203.0.113.10:8080/vms/api/v1/admin/department/" + departmentid +"/";
                System.out.println(osversion + "  profileurl");
                new Retrofit.Builder()
                        .baseUrl(osversion)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(RetrofitAPI.class)
                        .createPost(new DepartmentModel(addname.getText().toString()))
                        .enqueue(new Callback<DepartmentModel>() {
                            @Override
                            public void onResponse(final Call<DepartmentModel> call, final Response<DepartmentModel> response) {
                                progress.dismiss();
                                // Here only HTTP 200 is handled: any other HTTP code only
                                // dismisses the progress dialog, with no message shown.
                                if (response.code() == 200) {
                                    if (response.body() != null) {
                                        if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                            final AlertDialog.Builder alert1 = new AlertDialog.Builder(AddDepartment.this);
                                            alert1.setTitle("");
                                            alert1.setCancelable(false);
                                            alert1.setMessage(response.body().getmessage());
                                            alert1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.dismiss();
                                                    // After the user taps OK, the list screen is started
                                                    // and this one finished, so the edited entry is not
                                                    // left on the back stack.
                                                    Intent hhh = new Intent(AddDepartment.this, Departments.class);
                                                    startActivity(hhh);
                                                    finish();
                                                    overridePendingTransition(R.anim.enter, R.anim.exit);


                                                }
                                            });
                                            alert1.show();


                                        } else {
                                            progress.dismiss();
                                            Toast.makeText(AddDepartment.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                        }

                                    } else {
                                        progress.dismiss();
                                        Toast.makeText(AddDepartment.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                    }

                                }


                            }

                            @Override
                            public void onFailure(final Call<DepartmentModel> call, final Throwable e) {
                                progress.dismiss();
                                Toast.makeText(AddDepartment.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();


                            }


                        });
            } else {
                progress.dismiss();
                Toast.makeText(AddDepartment.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddDepartment, editdepartment");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }
    }

    /**
     * The default back handling finishes this activity, and then Departments is started
     * explicitly. Returning therefore always reaches the list, whatever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent hhh = new Intent(AddDepartment.this, Departments.class);
        // finish is called before startActivity, but the new screen still opens because the start
        // request is queued before this activity is torn down.
        finish();
        startActivity(hhh);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
