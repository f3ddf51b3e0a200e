/*
 * Lets the user create a new tenant, or edit or delete an existing one; the intent extra
 * "organtype" chooses the mode ("1" adds, "2" edits). onCreate binds the views, fills the form
 * from intent extras in edit mode, and starts three asynchronous loads (tenant categories, towers,
 * floors). Each load builds parallel name and id arrays with a placeholder at index 0 and keeps
 * the chosen id in a string field, where "0" means nothing chosen. The form has two pages, and the
 * text of nextdata ("1" or "2") records which one is showing; onBackPressed relies on it. The save
 * and edit buttons validate every field before addtenant() posts a JSON body or edittenantdata()
 * posts a model to a per-tenant URL; delete posts a remark, and each successful write returns to
 * the Tenanats screen.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity state is held in fields shared by the click handlers and the network callbacks: the
 * spinner arrays and selected ids written by the load callbacks are read later by validation and
 * by the request builders.
 */
public class AddTenants extends AppCompatActivity {


    /**
     * Request code passed to showDialog and matched in onCreateDialog to build the date picker;
     * onCreateDialog returns null for any other id.
     */
    static final int DATE_DIALOG_ID = 999;
    /**
     * Replaced by a new instance in onCreate; every network path calls getConnection on it before
     * enqueuing, and error reports are only sent when it returns true.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    TextView organtype;

    Button addtenant,edittenant;
    LinearLayout back;
    ImageView backimage;
    LinearLayout delete;
    String tenantcategoryid;
    EditText name, shopname, shopcontact, shopemail, noofallowed4category, noofallowed2category;
    /**
     * Holds "1" or "2" for the visible form page. It must be updated together with the visibility
     * of firsttenant and secondtenant, because onBackPressed decides what to do from this text
     * alone.
     */
    TextView expirydate,nextdata;
    /**
     * Static, so they are shared across instances of the screen. They hold a zero-based month as
     * Calendar uses, are seeded with today in onCreate, are read when the date picker is built and
     * are overwritten whenever the user picks a date.
     */
    private static int year;
    private static int month;
    private static int day;
    /**
     * Parallel arrays for the category spinner: index 0 holds the placeholder name and id "0", and
     * index i + 1 holds server entry i, so a spinner position indexes both arrays directly.
     */
    String[] tenannatname = null;
    String[] tenanatid = null;
    /**
     * stringtenantid starts as "0" (no category) and is replaced from the intent in edit mode or
     * by the spinner listener; stringtenantidshow receives the display name matching that id so
     * the spinner can be preselected by text.
     */
    String stringtenantname, stringtenantid = "0", stringtenantidshow = "0";
    /**
     * Floor spinner arrays, laid out like the category arrays: placeholder at index 0, then the
     * server list shifted by one.
     */
    String[] floorspinnername = null;
    String[] floorspinnerid = null;
    ArrayAdapter<String> flooradapter;
    Button next;
    Spinner tenantcategorylist, shopfloor;
    private static final String TAG = "AddTenants";

    SharedPreferences preferencess;


    private APIInterfacee apiInterface;
    ProgressDialog progress;
    ArrayAdapter<String> organadapter;

    /**
     * The two pages of the form: page one holds the tenant, shop, contact, email, tower and floor
     * inputs, and page two holds the remaining fields and the buttons.
     */
    LinearLayout firsttenant, secondtenant;
    /**
     * Time in milliseconds of the last back press made while page two was showing; it starts at 0,
     * so the first press never falls inside the TIME_INTERVAL window of 2000 ms.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;
    /**
     * Filled only in edit mode from intent extras. tenantid becomes the last path segment of the
     * edit and delete URLs, and in add mode it stays null.
     */
    String organidd;
    String tenantid;

    Spinner towername;
    ArrayAdapter<String> toweradapter;
    String[] towernamespinnername = null;
    String[] towernamespinnerid = null;
    // "0" means nothing selected yet
    String  stringtowerspinnername, stringtowerspinnerid = "0",stringfloorspinnerid = "0",stringfloorspinnername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addtenants);
        try {
            // The progress dialog is created before anything else because every network path and
            // catch block dismisses it.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");

            organtype = findViewById(R.id.organtype);
            towername = findViewById(R.id.towername);
            nextdata = findViewById(R.id.nextdata);
            name = findViewById(R.id.name);
            shopname = findViewById(R.id.shopname);
            shopfloor = findViewById(R.id.shopfloor);
            back = findViewById(R.id.back);
            shopcontact = findViewById(R.id.shopcontact);
            shopemail = findViewById(R.id.shopemail);
            delete = findViewById(R.id.delete);
            noofallowed4category = findViewById(R.id.noofallowed4category);
            noofallowed2category = findViewById(R.id.noofallowed2category);
            expirydate = findViewById(R.id.expiredate);
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", android.content.Context.MODE_PRIVATE);
            addtenant = findViewById(R.id.save);
            edittenant = findViewById(R.id.edittenant);
            networkConnection = new NetworkConnection();
            tenantcategorylist = findViewById(R.id.categorylist);
            backimage = findViewById(R.id.backimage);
            firsttenant = findViewById(R.id.firstlayout);
            secondtenant = findViewById(R.id.secondlayout);
            next = findViewById(R.id.next);
                // The screen always opens on page one, and nextdata is set to match so the first
                // back press leaves the screen.
                firsttenant.setVisibility(View.VISIBLE);
                secondtenant.setVisibility(View.GONE);
                nextdata.setText("1");



            Calendar futureDate = Calendar.getInstance();
            futureDate.set(Calendar.MONTH, Calendar.NOVEMBER);
            futureDate.set(Calendar.DAY_OF_MONTH, 9);
            futureDate.set(Calendar.YEAR, 2012);
            futureDate.add(Calendar.DATE, 1);
            futureDate.add(Calendar.YEAR, 1);

            // Seeds the shared date with today and writes it as year-MM-dd with zero padding, so
            // the expiry field is non-empty by default in add mode.
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            String mnth;
            String dayy;
            // Calendar months run 0 to 11, so one is added. For example, month index 2 becomes
            // "03" and day 7 becomes "07", giving Y-03-07 for year Y.
            if ((month + 1) < 10) {
                mnth = "0" + (month + 1);
            } else {
                mnth = String.valueOf((month + 1));
            }
            if (day < 10) {
                dayy = "0" + day;
            } else {
                dayy = String.valueOf(day);
            }
            String datedata = year + "-" + mnth + "-" + dayy;
            expirydate.setText(datedata);
            // Opens the managed date dialog through the deprecated showDialog; the Activity calls
            // onCreateDialog the first time this id is shown.
            expirydate.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("deprecation")
                @Override
                public void onClick(View v) {
                    showDialog(DATE_DIALOG_ID);
                }
            });
            // Validates page one only, in order: tower, floor, tenant name, shop name, contact of
            // exactly 10 characters, then email. The first failure shows a toast or a field error
            // and stops the chain, and the tenant category is not checked here.
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (stringtowerspinnerid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddTenants.this, "Please Select Tower", Toast.LENGTH_LONG).show();
                    } else if (stringfloorspinnerid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddTenants.this, "Please Select Floor", Toast.LENGTH_LONG).show();
                    }
                    else {
                        if (name.getText().toString().length() > 0) {
                            if (shopname.getText().toString().length() > 0) {
                                // Only the character count is tested: a 9- or 11-character entry
                                // fails and any 10-character entry passes.
                                if (shopcontact.getText().toString().length() == 10) {
                                    if (shopemail.getText().toString().length() > 0) {
                                        // Switches to page two and records "2" so a later back
                                        // press returns to page one instead of leaving.
                                        firsttenant.setVisibility(View.GONE);
                                        secondtenant.setVisibility(View.VISIBLE);
                                        nextdata.setText("2");
                                    }
                                    else{
                                        // requestFocus moves the cursor to the failing field, and
                                        // setError shows the message on it.
                                        shopemail.requestFocus();
                                        shopemail.setFocusable(true);
                                        shopemail.setError("Please Enter Shop Email ID");
                                    }
                                }
                                else{
                                    shopcontact.requestFocus();
                                    shopcontact.setFocusable(true);
                                    shopcontact.setError("Please Enter Valid 10 Digit Shop Contact No.");
                                }
                            }
                            else{
                                shopname.requestFocus();
                                shopname.setFocusable(true);
                                shopname.setError("Please Enter Shop Name");
                            }
                        }
                        else{
                            name.requestFocus();
                            name.setFocusable(true);
                            name.setError("Please Enter Tenant Name");
                        }

                    }

                }
            });

            // The on-screen back link goes through onBackPressed so it follows the same page logic
            // as the hardware back key.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The edit button checks the tenant category id first, then tower and floor, then
            // every text field on both pages, including the expiry date and both vehicle counts.
            // The progress dialog is shown only when everything passes, just before
            // edittenantdata() starts.
            edittenant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (stringtenantid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddTenants.this, "Please Select Tenant Category.", Toast.LENGTH_LONG).show();
                        }
                        else if (stringtowerspinnerid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddTenants.this, "Please Select Tower", Toast.LENGTH_LONG).show();
                        } else if (stringfloorspinnerid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddTenants.this, "Please Select Floor", Toast.LENGTH_LONG).show();
                        }
                         else {
                            if (name.getText().toString().length() > 0) {
                                if (shopname.getText().toString().length() > 0) {
                                    if (shopcontact.getText().toString().length() == 10) {
                                        if (shopemail.getText().toString().length() > 0) {
                                            // In edit mode the expiry field can be empty, because
                                            // it is cleared when the intent carries no expiry
                                            // date; the user must then pick one before the edit
                                            // can be sent.
                                            if (expirydate.getText().toString().length() > 0) {
                                                if (noofallowed4category.getText().toString().length() > 0) {
                                                    if (noofallowed2category.getText().toString().length() > 0) {
                                                        // The dialog is shown before the call and made
                                                        // non-cancelable; edittenantdata() or its callbacks
                                                        // dismiss it on every outcome.
                                                        progress.show();
                                                        progress.setCancelable(false);
                                                        edittenantdata();
                                                    }
                                                    else{
                                                        noofallowed2category.requestFocus();
                                                        noofallowed2category.setFocusable(true);
                                                        noofallowed2category.setError("Please Enter No. of Allowed 2-Wheelers");
                                                    }
                                                }
                                                else{
                                                    noofallowed4category.requestFocus();
                                                    noofallowed4category.setFocusable(true);
                                                    noofallowed4category.setError("Please Enter No. of Allowed 4-Wheelers");
                                                }
                                            }
                                            else{
                                                expirydate.requestFocus();
                                                expirydate.setFocusable(true);
                                                expirydate.setError("Please Enter Expiry Date");
                                            }
                                        }
                                        else{
                                            shopemail.requestFocus();
                                            shopemail.setFocusable(true);
                                            shopemail.setError("Please Enter Shop Email ID");
                                        }
                                    }
                                    else{
                                        shopcontact.requestFocus();
                                        shopcontact.setFocusable(true);
                                        shopcontact.setError("Please Enter Valid 10 Digit Shop Contact No.");
                                    }
                                }
                                else{
                                    shopname.requestFocus();
                                    shopname.setFocusable(true);
                                    shopname.setError("Please Enter Shop Name");
                                }
                            }
                            else{
                                name.requestFocus();
                                name.setFocusable(true);
                                name.setError("Please Enter Tenant Name");
                            }

                        }
                    } catch (Exception e) {
                        // Any exception while validating or starting the request dismisses the
                        // progress dialog so the screen is not left blocked.
                        progress.dismiss();
                    }
                }
            });
            // The save button runs the same validation chain as the edit button except for the
            // tenant category check, then calls addtenant(), which sends stringtenantid as it
            // stands.
            addtenant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (stringtowerspinnerid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddTenants.this, "Please Select Tower", Toast.LENGTH_LONG).show();
                        } else if (stringfloorspinnerid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddTenants.this, "Please Select Floor", Toast.LENGTH_LONG).show();
                        } else {
                            if (name.getText().toString().length() > 0) {
                                if (shopname.getText().toString().length() > 0) {
                                    if (shopcontact.getText().toString().length() == 10) {
                                        if (shopemail.getText().toString().length() > 0) {
                                            if (expirydate.getText().toString().length() > 0) {
                                                if (noofallowed4category.getText().toString().length() > 0) {
                                                    if (noofallowed2category.getText().toString().length() > 0) {
                                                        progress.show();
                                                        progress.setCancelable(false);
                                                        addtenant();
                                                    }
                                                    else{
                                                        noofallowed2category.requestFocus();
                                                        noofallowed2category.setFocusable(true);
                                                        noofallowed2category.setError("Please Enter No. of Allowed 2-Wheelers");
                                                    }
                                                }
                                                else{
                                                    noofallowed4category.requestFocus();
                                                    noofallowed4category.setFocusable(true);
                                                    noofallowed4category.setError("Please Enter No. of Allowed 4-Wheelers");
                                                }
                                            }
                                            else{
                                                expirydate.requestFocus();
                                                expirydate.setFocusable(true);
                                                expirydate.setError("Please Enter Expire Date");
                                            }
                                        }
                                        else{
                                            shopemail.requestFocus();
                                            shopemail.setFocusable(true);
                                            shopemail.setError("Please Enter Shop Email ID");
                                        }
                                    }
                                    else{
                                        shopcontact.requestFocus();
                                        shopcontact.setFocusable(true);
                                        shopcontact.setError("Please Enter Valid 10 Digit Shop Contact No.");
                                    }
                                }
                                else{
                                    shopname.requestFocus();
                                    shopname.setFocusable(true);
                                    shopname.setError("Please Enter Shop Name");
                                }
                            }
                            else{
                                name.requestFocus();
                                name.setFocusable(true);
                                name.setError("Please Enter Tenant Name");
                            }

                        }
                    } catch (Exception e) {
                        progress.dismiss();
                    }
                }
            });

            // The category request is started before the mode setup below. Its callback is
            // delivered on the main thread, which is still busy with onCreate, so it runs only
            // after onCreate returns; by then stringtenantid already holds the edit-mode value
            // that the callback uses to preselect.
            Tenantcategorylist();
                // A value of "1" sets up the add mode; "2" sets up the edit mode; for any other
                // value the button visibility stays as defined in the layout.
                if (getIntent().getStringExtra("organtype").equalsIgnoreCase("1")){
                    edittenant.setVisibility(View.GONE);
                    organtype.setText("Add New Tenant");
                    addtenant.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                }
                else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("2")){
                    // Edit mode copies the tenant's values from intent extras into the form and
                    // keeps organidd and tenantid for the requests. Tower and floor are
                    // preselected later by name in their own callbacks.
                    edittenant.setVisibility(View.VISIBLE);
                    addtenant.setVisibility(View.GONE);
                    organtype.setText("Edit Tenant");
                    shopemail.setText(getIntent().getStringExtra("emailid"));
                    stringtenantid = getIntent().getStringExtra("tenantcategoryid");
                    organidd = getIntent().getStringExtra("organid");
                    tenantid = getIntent().getStringExtra("tenantid");
                    name.setText(getIntent().getStringExtra("tenantname"));
                    shopcontact.setText(getIntent().getStringExtra("contactno"));
                    shopname.setText(getIntent().getStringExtra("shopname"));
                    noofallowed4category.setText(getIntent().getStringExtra("fourwheeler"));
                    noofallowed2category.setText(getIntent().getStringExtra("twowheeler"));

                    // A missing or empty "expirydatee" extra clears the default date set earlier,
                    // so the user must pick one before the edit validation passes.
                    if (TextUtils.isEmpty(getIntent().getStringExtra("expirydatee"))){
                        expirydate.setText("");
                    }
                    else{
                        expirydate.setText(getIntent().getStringExtra("expirydatee"));
                    }

                    // Contact and email are locked and greyed out in edit mode, but
                    // edittenantdata() still sends their current text.
                    shopcontact.setEnabled(false);
                    shopemail.setEnabled(false);
                    shopcontact.setTextColor(Color.GRAY);
                    shopemail.setTextColor(Color.GRAY);
                    delete.setVisibility(View.VISIBLE);
                }


            // Delete asks for a remark in a bottom-sheet style dialog and posts it for the current
            // tenantid; only the edit mode makes this control visible.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // The dialog is not cancelable, so it closes only through the close icon
                        // or a valid send.
                        final Dialog bottomSheetDialog = new Dialog(AddTenants.this, R.style.AppBottomSheetDialogTheme);
                        // Display the custom remark dialog
                        bottomSheetDialog.setContentView(R.layout.remark_dialog);
                        bottomSheetDialog.show();
                        bottomSheetDialog.setCancelable(false);
                        final EditText userInput = bottomSheetDialog.findViewById(R.id.editTextDialogUserInput);
                        final Button send = bottomSheetDialog.findViewById(R.id.sendcd);
                        final ImageView close = bottomSheetDialog.findViewById(R.id.closee);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                            }
                        });
                        send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The remark is trimmed only for this check: whitespace alone
                                // shows an error, while the untrimmed text is what gets sent.
                                if (userInput.getText().toString().trim().length()>0){
                                    bottomSheetDialog.dismiss();
                                    try{
                                        progress.setCancelable(false);
                                        progress.show();
                                        if (networkConnection.getConnection(AddTenants.this)) {
                                            // The tenant id is built into the base URL, which ends
                                            // with "/" as Retrofit requires of a base URL; the
                                            // createPost path declared in RetrofitAPI resolves
                                            // against it.
                                            String profileurll = "http://203.0.113.10:8080/vms/api/v1/tenant/deleteTenant/"+tenantid+"/";
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(profileurll)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();
                                            // A new Retrofit instance is built for each delete
                                            // because the base URL changes with the tenant id.
                                            RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                            Call<DeleteModel> call = retrofitAPI.createPost(new DeleteModel(userInput.getText().toString()));
                                            call.enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, Response<DeleteModel> response) {
                                                    progress.dismiss();
                                                    // Only HTTP 200 leads to a message; for any other
                                                    // code the progress dialog is dismissed and nothing
                                                    // is shown.
                                                    if (response.code() == 200) {
                                                        if (response.body() != null) {
                                                            // The body carries its own status_code as a string,
                                                            // compared case-insensitively with "200", separate
                                                            // from the HTTP status.
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                                AlertDialog.Builder builder = new AlertDialog.Builder(AddTenants.this);
                                                                builder.setTitle("");
                                                                builder.setCancelable(false);
                                                                builder.setMessage(response.body().getmessage());
                                                                // The alert is not cancelable, so OK is the only way
                                                                // out: it opens the Tenanats list and finishes this
                                                                // screen.
                                                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                        Intent ik = new Intent(AddTenants.this, Tenanats.class);
                                                                        startActivity(ik);
                                                                        finish();
                                                                        overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                    }
                                                                });
                                                                builder.show();
                                                            }
                                                            else{
                                                                progress.dismiss();
                                                                Toast.makeText(AddTenants.this,response.body().getmessage() , Toast.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            progress.dismiss();
                                                            Toast.makeText(AddTenants.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                                        }
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                    progress.dismiss();
                                                    Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                                }
                                            });
                                        } else {
                                            // Without a connection no request is made; the
                                            // progress dialog shown above is dismissed and a toast
                                            // is shown.
                                            progress.dismiss();
                                            Toast.makeText(AddTenants.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

                                        }
                                    }
                                    catch (Exception e){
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
                    }
                    catch (Exception e){
                        progress.dismiss();
                    }


                }
            });
            // Both loads show and dismiss the same progress dialog, so the first response to
            // arrive hides it while the other may still be pending.
            towerspinner();
            floorspinner();
        }
        catch (Exception e){
            // Any exception during setup is reported only when a connection is available: a
            // Deviceinfo is built with the exception text and a location tag, then getTelephony
            // and sendData are called in that order.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddTenants, editdepartment");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * On page one, back goes straight to Tenanats. On page two it compares the time with
     * mBackPressed. For example, with mBackPressed at 0 the first press fails 0 + 2000 > now, so
     * page one is shown and the time is stored; a later press on page one then leaves at once.
     */
    @Override
    public void onBackPressed() {
        try{
            if (nextdata.getText().toString().equalsIgnoreCase("1")) {
                Intent ik = new Intent(AddTenants.this, Tenanats.class);
                finish();
                startActivity(ik);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            } else {
                // The leave branch on page two is reached only when the previous back press was
                // less than TIME_INTERVAL ms ago, that is, after returning to page one and
                // pressing Next again within two seconds.
                if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                    Intent ik = new Intent(AddTenants.this, Tenanats.class);
                    finish();
                    startActivity(ik);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                else{
                    firsttenant.setVisibility(View.VISIBLE);
                    secondtenant.setVisibility(View.GONE);
                    nextdata.setText("1");
                }
                // The time is stored on every page-two press, whichever branch ran.
                mBackPressed = System.currentTimeMillis();
            }
        }
        catch (Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }
    /**
     * Loads the tenant categories, fills the category arrays and spinner, preselects the category
     * named by stringtenantid, then attaches the listener that keeps stringtenantid in step with
     * the spinner.
     */
    private void Tenantcategorylist() {
        try {
            if (networkConnection.getConnection(this)) {
                Call<TenantCategorylist> loginCall = apiInterface.gettenantcategorylist("application/json","application/json");
                loginCall.enqueue(new Callback<TenantCategorylist>() {
                    @Override
                    public void onResponse(Call<TenantCategorylist> call, Response<TenantCategorylist> response) {
                        // Dismissing here is harmless even though this method never shows the
                        // dialog itself; the dialog may have been shown by the tower or floor
                        // load.
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // Arrays get one extra slot for the placeholder; with 3 categories
                                // from the server both arrays have length 4, and entry 2 lands at
                                // index 3.
                                tenannatname = new String[response.body().getTenanatCategoryData().size() + 1];
                                tenanatid = new String[response.body().getTenanatCategoryData().size() + 1];

                                tenannatname[0] = "Select Tenant Category";
                                tenanatid[0] = "0";
                                for (int i = 0; i < response.body().getTenanatCategoryData().size(); i++) {
                                    TenanatCategoryData organdesignationData = response.body().getTenanatCategoryData().get(i);
                                    tenanatid[i + 1] = organdesignationData.getid();
                                    tenannatname[i + 1] = organdesignationData.getname();
                                }
                                // Looks up the display name for the current id. In add mode the id
                                // is "0", which is also the placeholder's id but sits at index 0
                                // and is skipped here, so stringtenantidshow keeps the value "0".
                                for (int i = 0; i < response.body().getTenanatCategoryData().size(); i++) {
                                    if (tenanatid[i + 1].equalsIgnoreCase(stringtenantid)) {
                                        stringtenantidshow = tenannatname[i + 1];
                                        break;
                                    }
                                }
                                // The adapter must be set before getIndex runs, because getIndex
                                // walks the spinner's items through getCount and
                                // getItemAtPosition.
                                SetTenantname();
                                // Preselection matches by display text; when nothing matches,
                                // getIndex returns 0 and the placeholder stays selected.
                                tenantcategorylist.setSelection(getIndex(tenantcategorylist, stringtenantidshow));
                                // Each selection, including the placeholder at position 0, copies
                                // the name and id at that position, so choosing the placeholder
                                // sets the id back to "0" and fails the edit validation.
                                tenantcategorylist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {
                                            progress.dismiss();
                                            stringtenantname = tenannatname[i];
                                            stringtenantid = tenanatid[i];

                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                            } else {
                                // A body status other than "200" shows the server's message, and
                                // the spinner is left without an adapter.
                                Toast.makeText(AddTenants.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                            }
                        } else
                            Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<TenantCategorylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddTenants, tenantcategorylist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * Wraps tenannatname in an ArrayAdapter built on the application context and attaches it to
     * the category spinner; any exception is reported through Deviceinfo when a connection is
     * available.
     */
    private void SetTenantname() {
        try {
            organadapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, tenannatname);
            tenantcategorylist.setAdapter(organadapter);
            organadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddTenants, tenantname");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }

    }
    /**
     * Sends the edited tenant to a URL that ends with the tenant id. The TenanatModel constructor
     * receives ten strings in this order: name, email, contact, shop name, floor id, four-wheeler
     * count, two-wheeler count, category id, expiry date and tower id, so the order must match
     * that constructor.
     */
    private void edittenantdata() {
        try{
            if (networkConnection.getConnection(this)) {
                // The base URL changes per tenant, so a Retrofit instance is built for each
                // request, as in the delete flow.
                String profileurll = "http://203.0.113.10:8080/vms/api/v1/tenant/"+tenantid+"/";
                System.out.println(profileurll + "  profileurll");
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(profileurll)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                Call<TenanatModel> call = retrofitAPI.createPost(new TenanatModel(name.getText().toString(), shopemail.getText().toString(), shopcontact.getText().toString(), shopname.getText().toString(), stringfloorspinnerid, noofallowed4category.getText().toString(), noofallowed2category.getText().toString(), stringtenantid, expirydate.getText().toString(),stringtowerspinnerid));
                call.enqueue(new Callback<TenanatModel>() {
                    @Override
                    public void onResponse(Call<TenanatModel> call, Response<TenanatModel> response) {
                        // The progress dialog is dismissed first on every response; the branches
                        // below only decide which message is shown.
                        progress.dismiss();
                        // As with delete, only HTTP 200 produces feedback; a body status of "200"
                        // shows the server message in a non-cancelable alert whose OK returns to
                        // the list.
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddTenants.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent ik = new Intent(AddTenants.this, Tenanats.class);
                                            startActivity(ik);
                                            finish();
                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                        }
                                    });
                                    builder.show();
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddTenants.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddTenants.this, "No Data Found.", Toast.LENGTH_LONG).show();

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<TenanatModel> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        }
        catch (Exception e){
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddTenants, editenant");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }

    }

    /**
     * Returns the position of the first item whose text equals myString, ignoring case, or 0 when
     * nothing matches. For example, with items "Select Tower", "A" and "B", a value of "b" returns
     * 2; a null myString, as in add mode, never matches and returns 0.
     */
    private int getIndex(Spinner spinner, String myString) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }
        // Position 0 is always the placeholder in the spinners this is used with, so no match
        // means "nothing selected".
        return 0;
    }
    /**
     * Builds the new tenant as a JSON object and posts it through the shared API interface. Tower,
     * floor and category go as their id strings, and the counts and date go as the entered text.
     */
    private void addtenant() {
        try {
            if (networkConnection.getConnection(this)) {
                // Every property is added as a string, so a count of 5 is sent as the string "5";
                // the date uses the year-MM-dd text from the expiry field.
                JsonObject gsonObject = new JsonObject();
                gsonObject.addProperty("name", name.getText().toString());
                gsonObject.addProperty("email_id", shopemail.getText().toString());
                gsonObject.addProperty("phone", shopcontact.getText().toString());
                gsonObject.addProperty("shop_name", shopname.getText().toString());
                gsonObject.addProperty("floor", stringfloorspinnerid);
                gsonObject.addProperty("allowed_four_wheeler", noofallowed4category.getText().toString());
                gsonObject.addProperty("allowed_two_wheeler",noofallowed2category.getText().toString());
                gsonObject.addProperty("tenant_category_id", stringtenantid);
                gsonObject.addProperty("plan_expiry_date", expirydate.getText().toString());
                gsonObject.addProperty("tower", stringtowerspinnerid);

                // Two "application/json" values are passed in the header parameters that
                // APIInterfacee declares for this call.
                Call<GeneralResponse> loginCall = apiInterface.addtnewtenant("application/json", "application/json", gsonObject);
                loginCall.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // A body status of "200" means the server accepted the tenant; any
                                // other value shows the server's message as a toast.
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddTenants.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The form fields are cleared before finishing, then
                                            // the Tenanats list is started; this path sets no
                                            // custom transition.
                                            dialog.dismiss();
                                            name.setText("");
                                            shopemail.setText("");
                                            shopcontact.setText("");
                                            shopname.setText("");
                                            noofallowed4category.setText("");
                                            noofallowed2category.setText("");
                                            Intent ik = new Intent(AddTenants.this, Tenanats.class);
                                            finish();
                                            startActivity(ik);

                                        }
                                    });
                                    builder.show();
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddTenants.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddTenants.this, "No Data Found.", Toast.LENGTH_LONG).show();

                            }
                        } else {
                            // Retrofit leaves body() null for responses outside 2xx, so those show
                            // the generic text, while a 2xx code other than 200 that has a body
                            // shows its getMsg value.
                            progress.dismiss();
                            // error responses usually carry no parsed body
                            String message = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                            Toast.makeText(AddTenants.this, message, Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            // Exceptions here are shown to the user as raw text and also reported through
            // Deviceinfo when a connection is available.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddTenants, addtenant");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Builds the date picker from the shared year, month and day; DatePickerDialog also takes a
     * zero-based month, so the values pass through unchanged.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                // Because the dialog is managed, later showDialog calls reuse this instance
                // instead of rebuilding it from the fields.
                return new DatePickerDialog(this, datePickerListener, year, month, day);
        }
        return null;
    }

    /**
     * Stores the picked date in the shared fields and writes it to the expiry field in the same
     * zero-padded year-MM-dd form used in onCreate.
     */
    DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            String mnth;
            String dayy;
            // selectedMonth is zero-based: an index of 11 becomes "12" and an index of 0 becomes
            // "01"; a day of 5 becomes "05".
            if ((month + 1) < 10) {
                mnth = "0" + (month + 1);
            } else {
                mnth = String.valueOf((month + 1));
            }
            if (day < 10) {
                dayy = "0" + day;
            } else {
                dayy = String.valueOf(day);
            }
            // The string also clears any error set on the expiry field, so the edit and save
            // validation then pass for this field.
            String datedata = year + "-" + mnth + "-" + dayy;
            expirydate.setText(datedata);

        }

    };

    /**
     * Loads the towers, fills the tower arrays and spinner, preselects by the "towername" intent
     * extra and attaches the listener that sets stringtowerspinnerid.
     */
    private void towerspinner() {
        try{
            if (networkConnection.getConnection(this)) {
                // The shared progress dialog is shown and made non-cancelable; each branch below,
                // or the catch, dismisses it.
                progress.show();
                progress.setCancelable(false);
                Call<TowerArraylist> loginCall = apiInterface.gettowerlist("application/json","application/json");
                loginCall.enqueue(new Callback<TowerArraylist>() {
                    @Override
                    public void onResponse(Call<TowerArraylist> call, Response<TowerArraylist> response) {
                        progress.dismiss();
                        // For any code other than 200 a toast is shown and the spinner stays
                        // empty, so the tower check keeps failing.
                        if (response.code() == 200) {

                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                towernamespinnername = new String[response.body().getTowerdata().size()+1];
                                towernamespinnerid = new String[response.body().getTowerdata().size()+1];

                                towernamespinnername[0] = "Select Tower";
                                towernamespinnerid[0] = "0";
                                for (int i = 0; i < response.body().getTowerdata().size(); i++){
                                    Towerdata floorData = response.body().getTowerdata().get(i);
                                    towernamespinnerid[i+1] = floorData.getid();
                                    towernamespinnername[i+1] = floorData.gettower_name();
                                }
                                Settower();
                                // Preselection is by display name, not id; in add mode the extra
                                // is absent and the placeholder stays selected.
                                towername.setSelection(getIndex(towername,getIntent().getStringExtra("towername")));
                                // Selecting a tower copies its name and id; the placeholder puts
                                // "0" back, which the tower check rejects.
                                towername.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try{
                                            progress.dismiss();
                                            stringtowerspinnername = towernamespinnername[i];
                                            stringtowerspinnerid= towernamespinnerid[i];

                                        }
                                        catch (Exception e){
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                    }
                                });
                            } else {
                                Toast.makeText(AddTenants.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                            }
                        } else
                            Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<TowerArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e){
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddTenants, tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * Loads the floors in the same way as towerspinner(): it builds the placeholder-first arrays,
     * preselects by the "floorname" extra and keeps stringfloorspinnerid in step with the spinner.
     */
    private void floorspinner() {
        try{
            if (networkConnection.getConnection(this)) {
                progress.show();
                progress.setCancelable(false);
                Call<Floorarraylist> loginCall = apiInterface.getfloorlist("application/json","application/json");
                loginCall.enqueue(new Callback<Floorarraylist>() {
                    @Override
                    public void onResponse(Call<Floorarraylist> call, Response<Floorarraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // Both arrays are one longer than the server list; with 4 floors,
                                // index 0 holds "Select Floor" and "0", and indexes 1 to 4 hold
                                // the floors.
                                floorspinnername = new String[response.body().getFloorData().size()+1];
                                floorspinnerid = new String[response.body().getFloorData().size()+1];

                                floorspinnername[0] = "Select Floor";
                                floorspinnerid[0] = "0";
                                for (int i = 0; i < response.body().getFloorData().size(); i++){
                                    FloorData floorData = response.body().getFloorData().get(i);
                                    floorspinnerid[i+1] = floorData.getid();
                                    floorspinnername[i+1] = floorData.getfloor_name();
                                }
                                setfloor();
                                // Matching is by name, case-insensitive, through getIndex, which
                                // falls back to position 0 when no floor matches.
                                shopfloor.setSelection(getIndex(shopfloor,getIntent().getStringExtra("floorname")));
                                shopfloor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try{
                                            progress.dismiss();
                                            stringfloorspinnername = floorspinnername[i];
                                            stringfloorspinnerid= floorspinnerid[i];

                                        }
                                        catch (Exception e){
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                    }
                                });
                            } else {
                                Toast.makeText(AddTenants.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                            }
                        } else
                            Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call<Floorarraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddTenants.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e){
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddTenants, tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * Attaches an adapter over towernamespinnername to the tower spinner; any exception is dropped
     * without a report.
     */
    private void Settower() {
        try {
            toweradapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, towernamespinnername);
            towername.setAdapter(toweradapter);
            toweradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Attaches an adapter over floorspinnername to the floor spinner; the adapter must be in place
     * before getIndex is called on the spinner.
     */
    private void setfloor() {
        try {
            flooradapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, floorspinnername);
            shopfloor.setAdapter(flooradapter);
            flooradapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

}
