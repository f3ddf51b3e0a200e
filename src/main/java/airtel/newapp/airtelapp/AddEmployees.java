/*
 * Drives a form screen that either creates a new employee record or edits and deletes an existing
 * one; the "organtype" intent extra chooses the mode ("1" add, "2" edit pre-filled from other
 * extras). On start it sends four lookup requests (organization, branch, department, designation)
 * and turns each result into a spinner list whose index 0 is a placeholder with id "0". Each
 * spinner's selection listener writes the chosen id into a string field, and the submit validators
 * read those fields. A photo from the camera or gallery is stored in assetimage as Base64 JPEG
 * text. The form is split into two pages that are switched by the next button and by back presses.
 * Saving goes through the shared APIInterfacee client for adds, and through a Retrofit instance
 * built per call, keyed by empid, for edits and deletes.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddEmployees extends AppCompatActivity {
    private static final String TAG = "AddEmployees";
    /**
     * Checked before every request and before every error report; when it returns false, requests
     * are skipped and only a toast is shown.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    private APIInterfacee apiInterface;
    /**
     * One dialog is shared by every request on this screen, so whichever callback finishes first
     * dismisses it, even if other requests are still running.
     */
    ProgressDialog progress;
    // Declare Variables
    ArrayAdapter<String> organadapter;
    Spinner organspinner;
    /**
     * Parallel arrays filled by Organizationlist: spinner position i shows organizationname[i] and
     * selects organizationid[i]. Slot 0 always holds the placeholder text with id "0". They stay
     * null until the list response arrives.
     */
    String[] organizationname = null;
    String[] organizationid = null;


    /**
     * The branch, department and designation groups below follow the same pattern: an adapter, a
     * spinner and parallel name/id arrays with a placeholder in slot 0.
     */
    ArrayAdapter<String> branchadapter;
    Spinner branchspinner;
    String[]  branchname = null;
    String[]  branchid = null;

    ArrayAdapter<String> departmentadapter;
    Spinner departmentspinner;
    String[]  departmentname = null;
    String[]  departmentid = null;

    ArrayAdapter<String> designationadapter;
    Spinner designationspinner;
    String[]  designationname = null;
    String[]  designationid = null;
    EditText name,phone,email,address,basicsalary;
    /**
     * Mirrors the visible page: "0" while the first layout is shown and "1" once next has moved to
     * the second layout.
     */
    TextView emptype;
    Button addemployee,editemployee;
    String stringorganname;
    /**
     * The default "0" matches the placeholder id, so the submit validators treat the organization
     * as not yet chosen until a real spinner row is selected; the other three ids start the same
     * way.
     */
    String stringorganid = "0";
    String stringbranchname;
    String stringbranchid = "0";
    String stringdepartmentname;
    String stringdepartmentid = "0";
    String stringdesignationname;
    String stringdesignationid = "0";
    /**
     * Today's date as yyyy-MM-dd, built in onCreate and used to pre-fill both date fields in add
     * mode.
     */
    String newdatedata;
    TextView organtype;
    String emporgid,empbranchid,empdepartid,empdesigid;
    LinearLayout delete,back;
    /**
     * Taken from the "organid" extra in edit mode and placed into the URL paths of the edit and
     * delete requests.
     */
    String empid;
    Button next;
    LinearLayout firsttenant,secondtenant;
    LinearLayout changepic;
    ImageView emp_pic;
    ImageView backimage;
    /**
     * Holds one of three forms: "" when no photo has been chosen (the validators block on this),
     * Base64 JPEG text after a pick or download, or the "emppic" extra string in edit mode before
     * it has been converted.
     */
    String assetimage = "";
    Dialog dialog;
    /**
     * Request code for the gallery chooser; the camera uses 1, and onActivityResult tells the two
     * sources apart by these codes.
     */
    int SELECT_PICTURE = 200;
    private static final int TIME_INTERVAL = 2000; // # milliseconds, desired time passed between two back presses.
    /**
     * Time in milliseconds of the last back press handled while the second page was shown. It
     * starts at 0, so the first such press is never treated as a double press.
     */
    private long mBackPressed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.addemployees);

        try {

            emptype = (TextView) findViewById(R.id.emptype);
            // Starts on page one; next sets this to "1" and onBackPressed resets it.
            emptype.setText("0");

            emp_pic = (ImageView) findViewById(R.id.emp_pic);
            changepic = (LinearLayout) findViewById(R.id.changepic);

            name = (EditText) findViewById(R.id.name);
            phone = (EditText) findViewById(R.id.phone);
            email = (EditText) findViewById(R.id.email);
            back = (LinearLayout) findViewById(R.id.back);
            address = (EditText) findViewById(R.id.address);
            basicsalary = (EditText) findViewById(R.id.basicsalary);
            delete= (LinearLayout) findViewById(R.id.delete);

            organtype = (TextView) findViewById(R.id.organtype);
            addemployee = (Button) findViewById(R.id.addemployee);
            editemployee = (Button) findViewById(R.id.editemployee);

            organspinner = (Spinner) findViewById(R.id.organspinner);
            branchspinner = (Spinner) findViewById(R.id.branchspinner);
            departmentspinner = (Spinner) findViewById(R.id.departmentspinner);
            designationspinner = (Spinner) findViewById(R.id.designationspinner);

            // Created before the list loaders run, because Organizationlist calls show() and every
            // callback calls dismiss().
            progress = new ProgressDialog(AddEmployees.this);
            progress.setMessage("Please Wait...");

            // Must be built before Organizationlist, Branchlist, Departlist and Designationlist
            // are called further down, since each enqueues its call through this interface.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);

            // These two views are held in static fields, so the date picker listeners can write to
            // them without going through this instance.
            joiningdate = (TextView) findViewById(R.id.joiningdate);
            dateofbirth = (TextView) findViewById(R.id.dateofbirth);


            backimage = (ImageView) findViewById(R.id.backimage);

            firsttenant = (LinearLayout) findViewById(R.id.firstlayout);
            secondtenant = (LinearLayout) findViewById(R.id.secondlayout);
            next = (Button) findViewById(R.id.next);

            // Opens a bottom-sheet chooser offering gallery or camera. Both sources finish in
            // onActivityResult, which fills emp_pic and assetimage.
            changepic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A new dialog replaces the dialog field on each tap; the inner listeners
                        // dismiss it through that field, so they always close the most recent one.
                        dialog = new Dialog(AddEmployees.this,R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);

                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Pick an image through a chooser
                                    Intent i = new Intent();
                                    i.setType("image/*");
                                    i.setAction(Intent.ACTION_GET_CONTENT);
                                    // Launching the Intent
                                    startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
                                    // Dismissed after the chooser is launched; if the launch
                                    // throws, the empty catch leaves the sheet open.
                                    dialog.dismiss();
                                }catch (Exception ex){}

                            }
                        });

                        ImageView closebuton = (ImageView) dialog.findViewById(R.id.closebuton);

                        closebuton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });

                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    dialog.dismiss();
                                    // No EXTRA_OUTPUT is supplied, so a camera app following the
                                    // standard contract returns only a small thumbnail Bitmap in
                                    // the "data" extra, which onActivityResult reads.
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    takePictureIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING",1);
                                    takePictureIntent.putExtra("max_width",400);
                                    takePictureIntent.putExtra("max_height",400);
                                    // Request code 1 is the one onActivityResult checks for camera
                                    // results.
                                    startActivityForResult(takePictureIntent, 1);
                                }catch (Exception ex){}
                            }
                        });
                    }catch (Exception ex){}
                }
            });

            // Add flow: the checks run in a fixed order and only the first failure is reported:
            // photo, date of birth, the four spinner ids, joining date, then name, phone, email
            // and address. Basic salary is not checked.
            addemployee.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try{
                        // equalsIgnoreCase("") is simply an emptiness test on the photo string.
                        if(assetimage.equalsIgnoreCase("")){
                            Toast.makeText(getApplicationContext(), "Please Add Photo", Toast.LENGTH_LONG).show();
                        }
                        else if(dateofbirth.getText().toString().length() == 0){
                            Toast.makeText(getApplicationContext(), "Please Enter Date of Birth",Toast.LENGTH_LONG).show();
                        }
                        else if(stringorganid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Organization", Toast.LENGTH_LONG).show();

                        }else if(stringbranchid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Branch", Toast.LENGTH_LONG).show();

                        }
                        else if(stringdepartmentid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Department", Toast.LENGTH_LONG).show();

                        }
                        else if(stringdesignationid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Designation", Toast.LENGTH_LONG).show();

                        }
                        else if(joiningdate.getText().toString().length() == 0){
                            Toast.makeText(getApplicationContext(), "Please Enter Date of Joining",Toast.LENGTH_LONG).show();
                        }
                        else if(name.getText().toString().length() > 0){
                            // Phone must be exactly 10 characters of any kind: 9 or 11 fails, and
                            // so does a 10-character value that contains non-digits only if the
                            // layout's input type prevents it.
                            if(phone.getText().toString().length() == 10){
                                if(email.getText().toString().length() > 0){
                                    if(address.getText().toString().length()>0){
                                        // The dialog is shown here and dismissed by the
                                        // addnewemplyee callbacks or its catch block; cancel is
                                        // disabled so the user waits for the response.
                                        progress.show();
                                        progress.setCancelable(false);
                                        addnewemplyee();
                                    }
                                    else{
                                        address.requestFocus();
                                        address.setFocusable(true);
                                        address.setError("Please Enter Employee Address");
                                    }
                                }
                                else{
                                    email.requestFocus();
                                    email.setFocusable(true);
                                    email.setError("Please Enter Employee Email ID");
                                }

                            }
                            else{
                                phone.requestFocus();
                                phone.setFocusable(true);
                                phone.setError("Please Enter Valid 10 Digit Employee Phone No.");
                            }

                        }
                        else{
                            name.requestFocus();
                            name.setFocusable(true);
                            name.setError("Please Enter Employee Name");
                        }
                    }catch (Exception ex){
                        progress.dismiss();
                    }

                }
            });


            Calendar pdp = Calendar.getInstance();
            pdp.set(Calendar.MONTH, 10);
            pdp.set(Calendar.DAY_OF_MONTH, 9);
            pdp.set(Calendar.YEAR, 2012);
            pdp.add(Calendar.DATE, 1);
            pdp.add(Calendar.YEAR, 1);

            final Calendar c = Calendar.getInstance();
            // year, month and day are static fields that seed both date picker dialogs; at this
            // point they hold today's date.
            year = c.get(Calendar.YEAR);

            month = c.get(Calendar.MONTH);

            day = c.get(Calendar.DAY_OF_MONTH);
            String newmonth;
            String daydata;
            // Calendar months are 0-based, so 1 is added first. Month index 2 becomes "03" and day
            // 5 becomes "05", which gives a value of the form YYYY-03-05.
            if(month+1<10){
                newmonth = "0"+String.valueOf(month+1);
            }
            else{
                newmonth = String.valueOf(month+1);
            }
            if(day <10){
                daydata = "0"+String.valueOf(day);
            }
            else{
                daydata = String.valueOf(day);
            }

            newdatedata = year + "-"+newmonth+"-"+daydata;

            // The screen always opens on page one; the second layout is revealed only by a
            // successful next press.
            firsttenant.setVisibility(View.VISIBLE);
            secondtenant.setVisibility(View.GONE);


            // it will open the date dialog
            joiningdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // showDialog routes this id to onCreateDialog, where 998 (DATE_DIALOG_IDD)
                    // builds the joining-date picker.
                    showDialog(998);
                }
            });

            // it will open the date dialog
            dateofbirth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Id 999 (DATE_DIALOG_ID) builds the date-of-birth picker in onCreateDialog.
                    showDialog(999);
                }
            });


            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The on-screen back button goes through the same two-page logic as the
                    // hardware back key.
                    onBackPressed();
                }
            });


            // All four requests are enqueued back to back and can complete in any order. Each
            // success callback builds its own spinner and pre-selects the row named in the intent
            // extras, and each one dismisses the shared progress dialog.
            Organizationlist();
            Branchlist();
            Departlist();
            Designationlist();


            // Add mode fills both dates with today and shows only the add button; delete is hidden
            // because there is no record yet.
            if(getIntent().getStringExtra("organtype").equalsIgnoreCase("1")){
                dateofbirth.setText(newdatedata);
                joiningdate.setText(newdatedata);
                editemployee.setVisibility(View.GONE);
                organtype.setText("Add New Employee");
                addemployee.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
            }
            else if(getIntent().getStringExtra("organtype").equalsIgnoreCase("2")){
                // Picasso loads the photo only when the extra is neither "" nor the literal text
                // "null".
                if(!getIntent().getStringExtra("emppic").equalsIgnoreCase("") && !getIntent().getStringExtra("emppic").equalsIgnoreCase("null")){
                    Picasso.with(this).load(getIntent().getStringExtra("emppic")).into(emp_pic);
                }
                // The extra string is copied as is, so the photo check passes even before any new
                // image is picked; the edit click handler converts URL-form values before saving.
                assetimage=getIntent().getStringExtra("emppic");
                name.setText(getIntent().getStringExtra("empname"));
                phone.setText(getIntent().getStringExtra("empphone"));
                email.setText(getIntent().getStringExtra("empemail"));
                address.setText(getIntent().getStringExtra("empaddress"));
                dateofbirth.setText(getIntent().getStringExtra("empdateofbirth"));
                joiningdate.setText(getIntent().getStringExtra("empjoiningdate"));
                basicsalary.setText(getIntent().getStringExtra("empsalary"));
               // The record id comes from the "organid" extra, not from an employee-specific key.
               empid =getIntent().getStringExtra("organid");
               emporgid= getIntent().getStringExtra("emporgid");
                empbranchid =getIntent().getStringExtra("empbranchid");
                empdepartid =getIntent().getStringExtra("empdepartid");
                empdesigid= getIntent().getStringExtra("empdesigid");
                editemployee.setVisibility(View.VISIBLE);
                addemployee.setVisibility(View.GONE);
                organtype.setText("Edit Employee");
                delete.setVisibility(View.VISIBLE);
            }

            // Edit flow: if the photo is still a URL, it is first downloaded and converted to
            // Base64, and then this same handler runs again to validate and save.
            editemployee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Only a string containing this host prefix is treated as a remote image.
                        // Base64 text never contains ':', so after the conversion the second pass
                        // skips this branch and does not loop.
                        if(assetimage.contains("http://203.0.113.10")){
                            final String imageurl = assetimage;
                            progress.show();
                            progress.setCancelable(false);
                            // The download runs on a background thread because Android forbids
                            // network access on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    String encoded = null;
                                    try {
                                        // Download Image from URL
                                        InputStream input = new URL(imageurl).openConnection().getInputStream();
                                        // Decode Bitmap
                                        Bitmap bitmap = BitmapFactory.decodeStream(input);
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                        // The download is re-encoded at JPEG quality 100 with
                                        // Base64.DEFAULT, which inserts line breaks. Picked photos
                                        // use quality 70 with NO_WRAP instead.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                                        byte[] byteArray = byteArrayOutputStream .toByteArray();
                                        encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    final String result = encoded;
                                    // Views and fields are touched only on the UI thread; the
                                    // result is passed through a final local variable.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.dismiss();
                                            if (result != null) {
                                                assetimage = result;
                                                // Re-triggers this click listener with assetimage
                                                // now holding Base64, so the normal validation and
                                                // editemployee() run. If the download failed, result
                                                // is null and the old value is kept.
                                                view.performClick();
                                            } else {
                                                Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                }
                            }).start();
                            // Returns right away so validation waits for the download; the
                            // thread's callback restarts the flow.
                            return;
                        }
                        // Same validation sequence as the add button, ending in editemployee()
                        // instead of addnewemplyee().
                        if(assetimage.equalsIgnoreCase("")){
                            Toast.makeText(getApplicationContext(), "Please Add Photo", Toast.LENGTH_LONG).show();
                        }
                       else if(dateofbirth.getText().toString().length() == 0){
                            Toast.makeText(getApplicationContext(), "Please Enter Date of Birth",Toast.LENGTH_LONG).show();
                        }
                        else if(stringorganid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Organization", Toast.LENGTH_LONG).show();

                        }else if(stringbranchid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Branch", Toast.LENGTH_LONG).show();

                        }
                        else if(stringdepartmentid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Department", Toast.LENGTH_LONG).show();

                        }
                        else if(stringdesignationid.equalsIgnoreCase("0")){
                            Toast.makeText(getApplicationContext(), "Please Select Designation", Toast.LENGTH_LONG).show();

                        }
                        else if(joiningdate.getText().toString().length() == 0){
                            Toast.makeText(getApplicationContext(), "Please Enter Date of Joining",Toast.LENGTH_LONG).show();
                        }
                        else if(name.getText().toString().length() > 0){
                            if(phone.getText().toString().length() == 10){
                                if(email.getText().toString().length() > 0){
                                    if(address.getText().toString().length()>0){
                                        progress.show();
                                        progress.setCancelable(false);
                                          editemployee();
                                    }
                                    else{
                                        address.requestFocus();
                                        address.setFocusable(true);
                                        address.setError("Please Enter Employee Address");
                                    }
                                }
                                else{
                                    email.requestFocus();
                                    email.setFocusable(true);
                                    email.setError("Please Enter Employee Email ID");
                                }

                            }
                            else{
                                phone.requestFocus();
                                phone.setFocusable(true);
                                phone.setError("Please Enter Valid 10 Digit Employee Phone No.");
                            }

                        }
                        else{
                            name.requestFocus();
                            name.setFocusable(true);
                            name.setError("Please Enter Employee Name");
                        }
                    }catch (Exception ex){
                        progress.dismiss();
                    }
                }
            });

            // Delete asks for a remark in a dialog and sends it together with the employee id to
            // the delete endpoint.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        final Dialog bottomSheetDialog = new Dialog(AddEmployees.this, R.style.AppBottomSheetDialogTheme);

                        bottomSheetDialog.setContentView(
                                R.layout.remark_dialog);
                        bottomSheetDialog.show();
                        // Not cancelable, so the sheet closes only through the close icon or a
                        // successful send.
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
                            public void onClick(View view) {

                                // The remark is trimmed before its length is checked, so input
                                // made only of spaces is rejected with an error on the field.
                                if(userInput.getText().toString().trim().length() > 0){
                                    // The sheet is closed before the request; outcomes are
                                    // reported with toasts or an alert.
                                    bottomSheetDialog.dismiss();
                                    try {
                                        if (networkConnection.getConnection(AddEmployees.this)) {

                                            System.out.println(branchid + "  branchiddd");
                                            // The employee id is part of the base URL, and
                                            // Retrofit requires a base URL to end in "/", which is
                                            // why the trailing slash is appended.
                                            String profileurl = "http://203.0.113.10:8080/vms/api/v1/admin/deleteEmployee/" + empid + "/";
                                            System.out.println(profileurl + "  profileurl");
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(profileurl)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();

                                            RetrofitAPI service = retrofit.create(RetrofitAPI.class);

                                            // The request body carries only the remark text; the
                                            // record to delete is identified by the URL.
                                            DeleteModel deletemodel = new DeleteModel(userInput.getText().toString());

                                            Call<DeleteModel> call = service.createPost(deletemodel);
                                            call.enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, retrofit2.Response<DeleteModel> response) {
                                                    progress.dismiss();
                                                    // For HTTP 200 with a body, a status_code of "200"
                                                    // shows the server message in an alert; any other
                                                    // status shows that message as a toast.
                                                    if (response.code() == 200) {
                                                        if (response.body() != null) {
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(AddEmployees.this);
                                                                builder.setTitle("");
                                                                builder.setCancelable(false);
                                                                builder.setMessage(response.body().getmessage());
                                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                                        dialog.dismiss();
                                                                        // Confirming the alert opens the Employees screen
                                                                        // and finishes this one, so back does not return to
                                                                        // the deleted record.
                                                                        Intent delete = new Intent(AddEmployees.this, Employees.class);
                                                                        startActivity(delete);
                                                                        finish();
                                                                        overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                    }
                                                                });
                                                                builder.show();
                                                            } else {
                                                                progress.dismiss();
                                                                Toast.makeText(AddEmployees.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                                            }
                                                        } else {
                                                            progress.dismiss();
                                                            Toast.makeText(AddEmployees.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                    progress.dismiss();
                                                    Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                                }
                                            });


                                        } else {
                                            progress.dismiss();
                                            Toast.makeText(AddEmployees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                        }
                                    } catch (Exception ex) {
                                        progress.dismiss();
                                    }
                                }
                                else{
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");
                                }

                            }
                        });


                    }catch (Exception ex){
                        progress.dismiss();
                    }
                }
            });

            // Next validates only the page-one fields (photo, date of birth, name, phone, email,
            // address). The spinners and joining date are checked later by the submit buttons.
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(assetimage.equalsIgnoreCase("")){
                        Toast.makeText(getApplicationContext(), "Please Add Photo", Toast.LENGTH_LONG).show();
                    }
                    else if(dateofbirth.getText().toString().length() == 0){
                        Toast.makeText(getApplicationContext(), "Please Enter Date of Birth",Toast.LENGTH_LONG).show();
                    }
                    else if(name.getText().toString().length() > 0){
                        if(phone.getText().toString().length() == 10){
                            if(email.getText().toString().length() > 0){
                                if(address.getText().toString().length()>0){
                                   // Switches to page two and sets nnextt to "1", which makes the
                                   // next back press return to page one instead of leaving.
                                   firsttenant.setVisibility(View.GONE);
                                   secondtenant.setVisibility(View.VISIBLE);
                                    emptype.setText("1");
                                    nnextt ="1";
                                }
                                else{
                                    address.requestFocus();
                                    address.setFocusable(true);
                                    address.setError("Please Enter Employee Address");
                                }
                            }
                            else{
                                email.requestFocus();
                                email.setFocusable(true);
                                email.setError("Please Enter Employee Email ID");
                            }

                        }
                        else{
                            phone.requestFocus();
                            phone.setFocusable(true);
                            phone.setError("Please Enter Valid 10 Digit Employee Phone No.");
                        }

                    }
                    else{
                        name.requestFocus();
                        name.setFocusable(true);
                        name.setError("Please Enter Employee Name");
                    }
                }
            });

        }catch (Exception er){
            // Any failure during setup is shown as raw exception text and, when online, sent
            // through Deviceinfo along with a location label.
            Toast.makeText(getApplicationContext(),er.toString(),Toast.LENGTH_LONG).show();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, editdepartment");
                        info.getTelephony();
                        info.sendData();
                    }
                }
            });
        }

    }
    /**
     * Page marker used by onBackPressed: "0" on page one, "1" on page two; only the next button
     * and onBackPressed change it.
     */
    String nnextt = "0";
    @Override
    public void onBackPressed() {

        try{
            if(nnextt.equalsIgnoreCase("0")){
                Intent profile = new Intent(AddEmployees.this, Employees.class);
                finish();
                startActivity(profile);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
            else{
                // Example: with mBackPressed at 0, the first press on page two fails this test and
                // goes to page one. A press within 2000 ms of a previous one, while on page two
                // again, leaves.
                if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {

                    Intent profile = new Intent(AddEmployees.this, Employees.class);
                    finish();
                    startActivity(profile);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                  firsttenant.setVisibility(View.VISIBLE);
                  secondtenant.setVisibility(View.GONE);
                  emptype.setText("0");
                  nnextt = "0";
                }
                // Updated after either outcome, so every press on page two starts a new 2000 ms
                // window.
                mBackPressed = System.currentTimeMillis();
            }

        }catch (Exception ex){
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }
        }

    /**
     * Static so the field-initialized date listeners below can set their text.
     */
    static TextView dateofbirth;
    static TextView joiningdate;
    /**
     * Dialog ids passed to showDialog: 999 for date of birth and 998 for joining date.
     */
    static final int DATE_DIALOG_ID = 999;
    static final int DATE_DIALOG_IDD = 998;

    /**
     * Shared by both pickers: each selection overwrites them, and onCreateDialog uses them as the
     * starting date of whichever picker is built next.
     */
    private static int year;
    private static int month;
    private static int day;


    /**
     * Joining-date listener (DATE_DIALOG_IDD). It formats the picked date as yyyy-MM-dd into
     * joiningdate.
     */
    DatePickerDialog.OnDateSetListener datePickerListenerr= new DatePickerDialog.OnDateSetListener() {

        // when a date is set, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Writing to the shared fields means a picker created for the first time after this
            // opens on the date just picked.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;


            // Show selected date

            String newmonth;
            String daydata;
            // The picker delivers a 0-based month, so 1 is added and single digits are
            // zero-padded: month 0 and day 7 become "01" and "07".
            if(month+1<10){
                newmonth = "0"+String.valueOf(month+1);
            }
            else{
                newmonth = String.valueOf(month+1);
            }
            if(day <10){
                daydata = "0"+String.valueOf(day);
            }
            else{
                daydata = String.valueOf(day);
            }

            String newdatedata = year +"-"+ newmonth +"-"+ daydata;
            joiningdate
                    .setText(newdatedata);

        }
    };

    /**
     * Date-of-birth listener (DATE_DIALOG_ID); it formats the date the same way but writes to
     * dateofbirth.
     */
    DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when a date is set, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;


            // Show selected date

            String newmonth;
            String daydata;
            if(month+1<10){
                newmonth = "0"+String.valueOf(month+1);
            }
            else{
                newmonth = String.valueOf(month+1);
            }
            if(day <10){
                daydata = "0"+String.valueOf(day);
            }
            else{
                daydata = String.valueOf(day);
            }

            String newdatedata = year +"-"+ newmonth +"-"+ daydata;
            dateofbirth
                    .setText(newdatedata);

        }
    };

    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        Dialog datedialog = null;
        // Any id other than 999 or 998 falls through and returns null.
        switch (id) {
            case DATE_DIALOG_ID:
                // date of birth picker
                datedialog = new DatePickerDialog(this, datePickerListener, year, month, day);
                break;

            case DATE_DIALOG_IDD:
                // joining date picker
                datedialog = new DatePickerDialog(this, datePickerListenerr, year, month, day);
                break;
        }
        return datedialog;
    }

    /**
     * Loads organizations into organspinner and, in edit mode, pre-selects the employee's
     * organization by name. The progress dialog is shown only here, among the four list loaders.
     */
    private void Organizationlist() {
        try {
            if (networkConnection.getConnection(AddEmployees.this)) {
                progress.show();
                progress.setCancelable(false);
                Call<NeDataArraylist> call = apiInterface.getorganizationlist("application/json", "application/json");
                call.enqueue(new Callback<NeDataArraylist>() {
                    @Override
                    public void onResponse(Call<NeDataArraylist> call, retrofit2.Response<NeDataArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // Arrays are one longer than the list to fit the placeholder: 3
                                // organizations give length 4, with real rows at positions 1 to 3.
                                organizationname = new String[response.body().getOrganizationData().size()+1];
                                organizationid = new String[response.body().getOrganizationData().size()+1];
                                organizationname[0] = "Select Organization";
                                organizationid[0] = "0";
                                for (int i = 0; i < response.body().getOrganizationData().size(); i++) {
                                    OrganizationData organizationData = response.body().getOrganizationData().get(i);

                                    organizationid[i+1] = organizationData.getid();
                                    organizationname[i+1] = organizationData.getorganization_name();
                                }

                                // The adapter must be attached before getIndex runs, since
                                // getIndex walks the spinner's current items.
                                SetOrganname();


                                                // In add mode the "emporgname" extra is absent, so
                                                // getIndex gets null, matches nothing and returns 0,
                                                // which leaves the placeholder selected.
                                                organspinner.setSelection(getIndex(organspinner,getIntent().getStringExtra("emporgname")));
                                                // The listener is attached after setSelection. The
                                                // recorded id changes only when the spinner reports
                                                // a selection to this listener.
                                                organspinner
                                                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                            @Override
                                                            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                                                                // On selecting a spinner item
                                                                try{
                                                                    progress.dismiss();
                                                                    // The spinner position indexes both arrays directly
                                                                    // because the adapter was built from
                                                                    // organizationname in the same order.
                                                                    stringorganname = organizationname[position];
                                                                    stringorganid = organizationid[position];
                                                                }catch (Exception ex){}
                                                            }

                                                            @Override
                                                            public void onNothingSelected(AdapterView<?> parent) {
                                                            }
                                                        });





                            } else {
                                // HTTP 200 with a status_code other than "200" shows the server's
                                // message.
                                Toast.makeText(AddEmployees.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        }  else {
                            Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<NeDataArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddEmployees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception er) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, organizationlist");
                            info.getTelephony();
                            info.sendData();
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds organizationname to the spinner; each call replaces the previous adapter.
     */
    private void SetOrganname() {
        try {

            organadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, organizationname);
            organspinner.setAdapter(organadapter);
            organadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        } catch (Exception er) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, setorganname");
                            info.getTelephony();
                            info.sendData();
                        }
                    }
                }
            });
        }
    }


    /**
     * Binds branchname to branchspinner; a failure is reported through Deviceinfo when online.
     */
    private void SetBranchname() {
        try {

            branchadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, branchname);
            branchspinner.setAdapter(branchadapter);
            branchadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        } catch (Exception er) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, branchname");
                            info.getTelephony();
                            info.sendData();
                        }
                    }
                }
            });
        }
    }


    /**
     * Binds departmentname to departmentspinner; an exception here is ignored without any report.
     */
    private void SetDepartmentname() {
        try {

            departmentadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, departmentname);
            departmentspinner.setAdapter(departmentadapter);
            departmentadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        } catch (Exception ex) {

        }
    }

    /**
     * Binds designationname to designationspinner; as in SetDepartmentname, exceptions are
     * ignored.
     */
    private void SetDesignation() {
        try {

            designationadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, designationname);
            designationspinner.setAdapter(designationadapter);
            designationadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        } catch (Exception ex) {

        }
    }


    /**
     * Same flow as Organizationlist for branches, but without showing the progress dialog itself;
     * it still dismisses the shared dialog when done.
     */
    private void Branchlist() {
        try {
            if (networkConnection.getConnection(AddEmployees.this)) {
                Call<BranchDataArraylist> call = apiInterface.getbranchlist("application/json", "application/json");
                call.enqueue(new Callback<BranchDataArraylist>() {
                    @Override
                    public void onResponse(Call<BranchDataArraylist> call, retrofit2.Response<BranchDataArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // Placeholder "Select Branch" with id "0" sits in slot 0; branch k
                                // from the response goes to slot k+1.
                                branchname = new String[response.body().getBranchData().size()+1];
                                branchid = new String[response.body().getBranchData().size()+1];
                                branchname[0] = "Select Branch";
                                branchid[0] = "0";
                                for (int i = 0; i < response.body().getBranchData().size(); i++) {
                                    BranchData branchData = response.body().getBranchData().get(i);
                                    branchid[i+1] = branchData.getid();
                                    branchname[i+1] = branchData.getbranch_name();
                                }
                                SetBranchname();
                                // Pre-selects by the "empbranchname" extra, falling back to index
                                // 0 when the extra is missing or no row matches.
                                branchspinner.setSelection(getIndex(branchspinner,getIntent().getStringExtra("empbranchname")));
                                branchspinner
                                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                                                // On selecting a spinner item
                                                try{
                                                    progress.dismiss();
                                                    stringbranchname = branchname[position];
                                                    stringbranchid = branchid[position];
                                                }catch (Exception ex){}

                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });

                            } else {
                                Toast.makeText(AddEmployees.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<BranchDataArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddEmployees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception er) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, branchlist");
                            info.getTelephony();
                            info.sendData();
                        }
                    }
                }
            });
        }
    }


    /**
     * Loads departments the same way; the response accessor and item type keep their spellings
     * getDeaprtmentData and DeaprtmentData.
     */
    private void Departlist() {
        try {
            if (networkConnection.getConnection(AddEmployees.this)) {
                Call<DepartmentataArraylist> call = apiInterface.getdepartmentdata("application/json", "application/json");
                call.enqueue(new Callback<DepartmentataArraylist>() {
                    @Override
                    public void onResponse(Call<DepartmentataArraylist> call, retrofit2.Response<DepartmentataArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                departmentname = new String[response.body().getDeaprtmentData().size()+1];
                                departmentid = new String[response.body().getDeaprtmentData().size()+1];
                                departmentname[0] = "Select Department";
                                departmentid[0] = "0";
                                for (int i = 0; i < response.body().getDeaprtmentData().size(); i++) {
                                    DeaprtmentData deaprtmentData = response.body().getDeaprtmentData().get(i);

                                    departmentid[i+1] = deaprtmentData.getid();
                                    departmentname[i+1] = deaprtmentData.getdepartment_name();
                                }
                                SetDepartmentname();

                                // Pre-selects by the "empdepartname" extra.
                                departmentspinner.setSelection(getIndex(departmentspinner,getIntent().getStringExtra("empdepartname")));
                                departmentspinner
                                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                                                // On selecting a spinner item
                                                try{
                                                    progress.dismiss();
                                                    stringdepartmentname = departmentname[position];
                                                    stringdepartmentid = departmentid[position];
                                                }catch (Exception ex){}
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });

                            } else {
                                Toast.makeText(AddEmployees.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<DepartmentataArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddEmployees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception er) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, departlist");
                            info.getTelephony();
                            info.sendData();
                        }
                    }
                }
            });
        }
    }


    /**
     * Loads designations the same way and pre-selects by the "empdesname" extra.
     */
    private void Designationlist() {
        try {
            if (networkConnection.getConnection(AddEmployees.this)) {
                Call<DesignationArraylist> call = apiInterface.getdesinationlist("application/json", "application/json");
                call.enqueue(new Callback<DesignationArraylist>() {
                    @Override
                    public void onResponse(Call<DesignationArraylist> call, retrofit2.Response<DesignationArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                designationname = new String[response.body().getDesignationData().size()+1];
                                designationid = new String[response.body().getDesignationData().size()+1];
                                designationname[0] = "Select Designation";
                                designationid[0] = "0";
                                for (int i = 0; i < response.body().getDesignationData().size(); i++) {
                                    DesignationData designationData = response.body().getDesignationData().get(i);

                                    designationid[i+1] = designationData.getid();
                                    designationname[i+1] = designationData.getdesignation_name();
                                }
                                SetDesignation();

                                designationspinner.setSelection(getIndex(designationspinner,getIntent().getStringExtra("empdesname")));
                                designationspinner
                                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
                                                // On selecting a spinner item
                                                try{
                                                    progress.dismiss();
                                                    stringdesignationname = designationname[position];
                                                    stringdesignationid = designationid[position];
                                                }catch (Exception ex){}
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {
                                            }
                                        });

                            } else {
                                Toast.makeText(AddEmployees.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<DesignationArraylist> call, Throwable t) {

                        progress.dismiss();
                        Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddEmployees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception er) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, designlist");
                            info.getTelephony();
                            info.sendData();
                        }
                    }
                }
            });

        }
    }

    /**
     * Sends the validated form as a JSON object through apiInterface.addemployee. The caller has
     * already shown the progress dialog, and every path here dismisses it.
     */
    private void addnewemplyee() {
        try {
            if (networkConnection.getConnection(AddEmployees.this)) {
                JsonObject req = new JsonObject();
                System.out.println(stringorganid+"  "+stringbranchid+" "+stringdepartmentid+"  "+stringdesignationid+"  assetimage");
                // The photo is sent inline as the Base64 text in assetimage under "employee_pic".
                req.addProperty("employee_pic", assetimage);
                req.addProperty("full_name",  name.getText().toString());
                req.addProperty("email_id", email.getText().toString());
                req.addProperty("dob", dateofbirth.getText().toString());
                req.addProperty("phone", phone.getText().toString());
                req.addProperty("address", address.getText().toString());
                // The four ids are sent as the strings recorded by the spinner listeners;
                // validation has already ruled out "0".
                req.addProperty("organization_id", stringorganid);
                req.addProperty("branch_id", stringbranchid);
                req.addProperty("department_id", stringdepartmentid);
                req.addProperty("designation_id", stringdesignationid);
                // Only the joining date is trimmed; the other text fields are sent as typed.
                req.addProperty("date_of_joining", joiningdate.getText().toString().trim());
                req.addProperty("basic_salary", basicsalary.getText().toString());

                // The two "application/json" arguments are header values declared on
                // APIInterfacee, followed by the request body.
                Call<GeneralResponse> call = apiInterface.addemployee("application/json", "application/json",req);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, retrofit2.Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEmployees.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            // After the alert is confirmed, this activity is
                                            // finished and the Employees screen is opened.
                                            Intent openorders = new Intent(AddEmployees.this, Employees.class);
                                            finish();
                                            startActivity(openorders);
                                        }
                                    });
                                    builder.show();
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddEmployees.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddEmployees.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            progress.dismiss();
                            Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddEmployees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception er) {
            // Shows the raw exception text and then, when online, reports it through Deviceinfo.
            Toast.makeText(this,er.toString(),Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo info = new Deviceinfo(getApplicationContext(), er.toString(), "AddEmployees, addnewemployee");
                            info.getTelephony();
                            info.sendData();
                        }
                    }
                }
            });
        }
    }
    /**
     * Last photo received from camera or gallery; kept as a field so the encoder can read it after
     * the preview is set.
     */
    Bitmap photobitmap;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode,  data);
       try{
           // Camera result (request code 1): the thumbnail Bitmap from the "data" extra is used as
           // is, without calling getResizedBitmap.
           if (requestCode == 1 && resultCode == RESULT_OK) {
               Bitmap imageBmp = (Bitmap) data.getExtras().get("data");
               photobitmap = imageBmp;
               emp_pic.setImageBitmap(imageBmp);
               assetimage= getEncoded64ImageStringFromBitmap(photobitmap);
               System.out.println(assetimage+" assetimagee");
           }
           else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
               // Get the url of the image from data
               Uri selectedImageUri = data.getData();
               if (null != selectedImageUri) {
                   // Gallery result: the full image is decoded from the Uri, then scaled so its
                   // longer side is 400 px before encoding, which keeps the Base64 payload small.
                   photobitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                   photobitmap = getResizedBitmap(photobitmap,400);
                   emp_pic.setImageBitmap(photobitmap);
                   assetimage= getEncoded64ImageStringFromBitmap(photobitmap);
                   System.out.println(assetimage+" assetimageedd");
               }
           }
           else {
               // Any other request code, and any cancelled or failed result, ends here, including
               // a camera cancel.
               Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
           }
       }catch (Exception ex){
           runOnUiThread(new Runnable() {
               public void run() {
                   if (networkConnection.getConnection(getApplicationContext())) {
                       Deviceinfo info = new Deviceinfo(getApplicationContext(), ex.toString(), "AddEmployees, activityresult");
                       info.getTelephony();
                       info.sendData();
                   }
               }
           });
       }
    }
    /**
     * Compresses at JPEG quality 70 and Base64-encodes with NO_WRAP, producing a single line with
     * no line breaks, ready for a JSON string field.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);
        return imgString;
    }

    /**
     * Returns the position of the first item whose text matches myString, ignoring case, or 0 when
     * nothing matches; 0 is the placeholder row in every list here.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            // equalsIgnoreCase(null) returns false, so a missing intent extra never matches and
            // the result stays 0.
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }




    /**
     * Sends the edited record as an EmployeeModel to a Retrofit instance whose base URL embeds
     * empid. The caller has shown the progress dialog, and every reply path dismisses it.
     */
    private void editemployee(){
        try{
            if(networkConnection.getConnection(AddEmployees.this)){
                // The trailing "/" is required because Retrofit only accepts base URLs that end
                // with a slash.
                String profileurl = "http://203.0.113.10:8080/vms/api/v1/admin/employee/"+empid+"/";
                System.out.println(profileurl+"  profileurll");
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(profileurl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                RetrofitAPI service = retrofit.create(RetrofitAPI.class);
                System.out.println(assetimage+"  assetimage");
                // Arguments go in EmployeeModel's constructor order: name, photo, email, dob,
                // phone, address, organization id, department id, branch id, designation id,
                // joining date, salary. Department comes before branch here, unlike the add
                // request.
                EmployeeModel employeeModell = new EmployeeModel(name.getText().toString(),  assetimage, email.getText().toString(), dateofbirth.getText().toString(), phone.getText().toString(), address.getText().toString(), stringorganid, stringdepartmentid, stringbranchid, stringdesignationid, joiningdate.getText().toString(), basicsalary.getText().toString());

                Call<EmployeeModel> call = service.createPost(employeeModell);
                call.enqueue(new Callback<EmployeeModel>() {
                    @Override
                    public void onResponse(Call<EmployeeModel> call, retrofit2.Response<EmployeeModel> response) {
                        progress.dismiss();
                        if(response.code()==200){
                            if (response.body() != null) {
                                // A status_code of "200" shows the server message in an alert;
                                // other codes show it as a toast and leave the form open for
                                // another try.
                                if(response.body().getstatus_code().equalsIgnoreCase("200")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddEmployees.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                            // Confirming the alert returns to the Employees screen
                                            // and finishes this activity.
                                            Intent editprodile = new Intent(AddEmployees.this, Employees.class);
                                            startActivity(editprodile);
                                            finish();
                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                        }
                                    });
                                    builder.show();
                                }
                                else{
                                    progress.dismiss();
                                    Toast.makeText(AddEmployees.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                            else{
                                progress.dismiss();
                                Toast.makeText(AddEmployees.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<EmployeeModel> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddEmployees.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });


            }
            else{
                progress.dismiss();
                Toast.makeText(AddEmployees.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }catch (Exception ex){
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo info = new Deviceinfo(getApplicationContext(), ex.toString(), "AddEmployees, editemployee");
                        info.getTelephony();
                        info.sendData();
                    }

                }
            });
        }

    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio. 800x600 gives ratio
     * 1.333, so width is 400 and height is (int)(400/1.333) = 300. 600x800 gives ratio 0.75, so
     * height is 400 and width is 300.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float ratio = (float) width / (float) height;
        // Only landscape images (ratio above 1) take this branch. A square image goes to the else
        // branch and becomes maxSize by maxSize. Smaller images are scaled up, so 200x100 becomes
        // 400x200.
        if (ratio > 1) {
            width = maxSize;
            height = (int) (width / ratio);
        } else {
            height = maxSize;
            width = (int) (height * ratio);
        }
        // The true argument turns on bilinear filtering for smoother scaling.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

}
