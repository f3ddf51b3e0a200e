/*
 * Lets a user invite a visitor through a two-page form and posts the result as one JSON invitation
 * through the Retrofit API interface. The first page takes the visitor's name, email and phone.
 * The second page takes tenant, whom to meet, lobby, purpose, date and time. Three requests fill
 * the selection lists: tenants load at start, picking a tenant loads that tenant's people, and
 * lobbies load once at start. Each list is held as parallel name and id arrays whose slot 0 is a
 * placeholder with id "0", and submitting is refused while any chosen id is still "0". Switch
 * flags, chosen ids, the page flag and the picked date live in fields that listeners and network
 * callbacks share.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Inviteavisitor extends AppCompatActivity {
    /**
     * accesslloby lists lobbies, tenantspinner lists tenants and whomtomeet lists people to meet;
     * autoCompleteWhomToMeet is bound to the same adapter as whomtomeet, so both show the same
     * names.
     */
    Spinner tenantspinner, whomtomeet,accesslloby;
    Button next, addVisitor;
    LinearLayout delete, firsttenant, secondtenant, changepic, back;
    private APIInterfacee apiInterface;
    ArrayAdapter<String> whomtomeetadapter, tenantadapter, accessadapter;
    /**
     * Parallel with tenantid: the same index gives one tenant's display name and id, and slot 0 is
     * the "Select Tenant" placeholder. Both stay null until tenantlist gets a "200" status.
     */
    String[] tenantname = null;
    /**
     * year, month and day are static, so every instance of this activity shares them. month is
     * zero-based, as Calendar returns it. onCreate seeds all three with today's date and onDateSet
     * overwrites them.
     */
    private static int year;
    private static int month;
    TextView allotedtime;
    private static int day;
    EditText phone, email, name, address, purpose, basicsalary, remark;
    String userid;
    ProgressDialog progress;
    TextView organtype;
    String number;
    SharedPreferences preferencess;
    ImageView emp_pic,backimage;
    /**
     * Request code for the gallery chooser; the camera uses the literal 2, and onActivityResult
     * tells the two apart by this code.
     */
    int SELECT_PICTURE = 200;
    /**
     * Time in milliseconds of the last back press that was handled on the second page;
     * onBackPressed compares it with TIME_INTERVAL.
     */
    private long mBackPressed;
    private static final int TIME_INTERVAL = 2000;
    /**
     * Checked before every request and before every error report, so nothing is sent while the
     * check returns false.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    String[] tenantid = null;
    String[] whotomeename = null;
    String[] whotomeetid = null;
    /**
     * The id fields start at "0", the same id as every placeholder slot, so the Add button treats
     * "never chosen" and "placeholder chosen" alike. selectiontenant holds the tenant name whose
     * id matches userid.
     */
    String stringtenantid = "0", stringtenantname, stringwhomtomeetname, stringwhomtomeetid = "0", selectiontenant, roleid = "", ownerimage = "",stringlobbyname;
    private static final String TAG = "inviteavisitor";
    TextView alotdate;
    /**
     * Each flag is sent as the string "1" or "0". They start at "1" and change only when a
     * switch's checked state changes, so they do not read the switches' starting state from the
     * layout.
     */
    String notificationswitchstring = "1", smsstringswitch = "1", emailswitch = "1",stringlobbyid = "0";
    Switch notification, sms, emailtoggle;
    AutoCompleteTextView autoCompleteWhomToMeet;
    /**
     * "0" while the form has stayed on its first page; set to "1" once Next passes validation, and
     * it stays "1" afterwards. onBackPressed branches on it.
     */
    String nnextt = "0";
    /**
     * Parallel lobby name and id arrays, built by accesstolobby with the "Select Access to Lobby"
     * placeholder at slot 0.
     */
    String[] lobbyname = null;
    String[] lobbyid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inviteavisitor);
        // Any exception during setup jumps to the catch at the end of onCreate, so every listener
        // after the failing line stays unwired.
        try {


            notification = (Switch) findViewById(R.id.notifications);
            sms = (Switch) findViewById(R.id.sendsms);
            emailtoggle = (Switch) findViewById(R.id.sendemail);

            // Mode 0 is private mode. A missing key reads as an empty string. userid is later
            // matched against tenant ids, roleid decides whether the tenant spinner is editable,
            // and number is sent as invitation_send_by.
            preferencess = getApplicationContext().getSharedPreferences("8", 0);
            userid = preferencess.getString("userid", "");
            roleid = preferencess.getString("usertype", "");
            number = preferencess.getString("number", "");

            accesslloby = (Spinner) findViewById(R.id.accesslloby);
            autoCompleteWhomToMeet = (AutoCompleteTextView) findViewById(R.id.autoCompleteWhoomToMeet);

            // Each switch listener maps checked to "1" and unchecked to "0". addvisitor reads
            // these fields only when it builds the request, so the last toggle before sending
            // wins.
            sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {

                        smsstringswitch = "1";
                    } else {
                        smsstringswitch = "0";
                    }
                }
            });
            emailtoggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {

                        emailswitch = "1";
                    } else {
                        emailswitch = "0";
                    }
                }
            });
            notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b == true) {

                        notificationswitchstring = "1";
                    } else {
                        notificationswitchstring = "0";
                    }
                }
            });
            remark = findViewById(R.id.remark);
            purpose = findViewById(R.id.purpose);
            emp_pic = findViewById(R.id.emp_pic);
            alotdate = findViewById(R.id.alotdate);
            allotedtime = findViewById(R.id.allotedtime);
            changepic = findViewById(R.id.changepic);
            name = findViewById(R.id.name);
            phone = findViewById(R.id.phone);
            email = findViewById(R.id.email);
            address = findViewById(R.id.address);
            delete = findViewById(R.id.delete);
            organtype = findViewById(R.id.organtype);
            addVisitor = findViewById(R.id.addvisitor);
            tenantspinner = (Spinner) findViewById(R.id.tenantspinner);
            whomtomeet = (Spinner) findViewById(R.id.whomtomeet);
            // A single ProgressDialog serves every request. It is shown by tenantlist and by the
            // Add button, and each callback and error path dismisses it.
            progress = new ProgressDialog(this);
            String message = "Please Wait...";
            progress.setMessage(message);
            // Built once here; tenantlist, whomtomeet, accesstolobby and addvisitor all send
            // through this instance.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            back = (LinearLayout) findViewById(R.id.back);

            backimage = (ImageView) findViewById(R.id.backimage);
            firsttenant = (LinearLayout) findViewById(R.id.firstlayout);
            secondtenant = (LinearLayout) findViewById(R.id.secondlayout);
            next = findViewById(R.id.next);

            // Calendar.getInstance starts at the current instant, and set and add here change only
            // date fields, so c keeps the current hour and minute. The later HH:mm format reads
            // only those, so the date these lines compute never reaches the screen.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MONTH, 10);
            c.set(Calendar.DAY_OF_MONTH, 9);
            c.set(Calendar.YEAR, 2012);
            c.add(Calendar.DATE, 1);  // add one day
            c.add(Calendar.YEAR, 1);

            // Today's date seeds the static fields and the date text, so the first date picker
            // opens on today.
            final Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            String dateshow;
            // Adding the int 0 to a String concatenates the two, so zero-based month index 2 gives
            // "0" + "3" = "03", and index 10 gives "11" with no padding.
            if ((month + 1) < 10) {

                dateshow = 0 + String.valueOf(month + 1);
            } else {
                dateshow = String.valueOf(month + 1);
            }

            String dayshow;
            if (day < 10) {

                dayshow = 0 + String.valueOf(day);
            } else {
                dayshow = String.valueOf(day);
            }

            // The result has the form year-MM-dd, for example year-03-07. addvisitor sends this
            // text unchanged as alloted_date.
            String selectedDate = year + "-" + dateshow + "-" + dayshow;
            alotdate.setText(selectedDate);
            // HH gives a 24-hour hour and mm gives minutes, each as two digits, so the starting
            // time text is always five characters long.
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
            String formatted = format1.format(c.getTime());
            allotedtime.setText(formatted);
            // The picker opens on the current clock time each time, not on the time already in the
            // text.
            allotedtime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Calendar cal = Calendar.getInstance();
                    int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
                    int minute = cal.get(Calendar.MINUTE);
                    // The last argument false asks for a 12-hour picker, but onTimeSet still
                    // receives the hour of day from 0 to 23 in i.
                    TimePickerDialog tpd = new TimePickerDialog(Inviteavisitor.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int i, int i2) {
                            // Hour and minute are joined without padding, so 9 and 5 give "9:5"
                            // and 14 and 30 give "14:30". This text is sent as alloted_time.
                            allotedtime.setText(i + ":" + i2);
                        }
                    }, hourOfDay, minute, false);
                    tpd.show();
                }
            });
            // A new options dialog is built on each tap and stored in the dialog field, so the
            // gallery, camera and close listeners can dismiss it.
            changepic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog = new Dialog(Inviteavisitor.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        ImageView closepop = (ImageView) dialog.findViewById(R.id.closebuton);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Intent i = new Intent();
                                    i.setType("image/*");
                                    i.setAction(Intent.ACTION_GET_CONTENT);
                                    // pass the constant to compare it
                                    // with the returned requestCode
                                    startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
                                    dialog.dismiss();
                                } catch (Exception e) {


                                }


                            }
                        });

                        closepop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // The options dialog is dismissed before the camera starts, so
                                    // it is gone when the user returns.
                                    dialog.dismiss();

                                    // ACTION_IMAGE_CAPTURE with no output Uri returns a small
                                    // bitmap in the "data" extra. onActivityResult reads it under
                                    // request code 2.
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    takePictureIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);

                                    // These extras use the INTENT_BITMAP_MAX_WIDTH and
                                    // INTENT_BITMAP_MAX_HEIGHT keys declared further down in this
                                    // class.
                                    takePictureIntent.putExtra(INTENT_BITMAP_MAX_WIDTH, 400);
                                    takePictureIntent.putExtra(INTENT_BITMAP_MAX_HEIGHT, 400);


                                    startActivityForResult(takePictureIntent, 2);

                                } catch (Exception e) {


                                }


                            }
                        });
                    } catch (Exception e) {


                    }

                }
            });
            // Runs while stringtenantid still holds its starting "0", because no tenant has been
            // picked yet. Nothing reloads the lobby list when the tenant changes later.
            accesstolobby();

            alotdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 999 is the only id onCreateDialog handles. showDialog creates the managed
                    // dialog on first use and reuses it afterwards.
                    showDialog(999);
                }
            });
            // Checks run in a fixed order: tenant, whom to meet, lobby, name, email, phone,
            // purpose, date, time. Only the first failing check shows a message. The three
            // selections are tested by id, so a placeholder left selected counts as missing.
            addVisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (stringtenantid.equalsIgnoreCase("0")) {
                            Toast.makeText(getApplicationContext(), "Please Select Tenant", Toast.LENGTH_LONG).show();

                        } else if (stringwhomtomeetid.equalsIgnoreCase("0")) {
                            Toast.makeText(getApplicationContext(), "Please Select Whom to Meet", Toast.LENGTH_LONG).show();

                        }else if (stringlobbyid.equalsIgnoreCase("0")) {
                            Toast.makeText(getApplicationContext(), "Please Select Access to Lobby", Toast.LENGTH_LONG).show();
                        } else if (name.getText().toString().length() > 0) {

                            if (email.getText().toString().length() > 0) {
                                // Only the length is checked: any 10 characters pass, while 9 or
                                // 11 fail.
                                if (phone.getText().toString().length() == 10) {
                                    if (purpose.getText().toString().length() > 0) {
                                        // Date and time texts are filled during setup, so these
                                        // two checks fail only if that text has been cleared.
                                        if (alotdate.getText().toString().length() > 0) {
                                            if (allotedtime.getText().toString().length() > 0) {

                                                // The progress dialog is made non-cancelable, and
                                                // addvisitor dismisses it on every outcome,
                                                // including its own catch.
                                                progress.show();
                                                progress.setCancelable(false);
                                                addvisitor();

                                            } else {
                                                allotedtime.requestFocus();
                                                allotedtime.setFocusable(true);
                                                allotedtime.setError("Please Enter Alloted Time");
                                            }
                                        } else {
                                            alotdate.requestFocus();
                                            alotdate.setFocusable(true);
                                            alotdate.setError("Please Select Alloted Date");
                                        }
                                    } else {
                                        purpose.requestFocus();
                                        purpose.setFocusable(true);
                                        purpose.setError("Please Enter Purpose of Visit");
                                    }
                                } else {
                                    phone.requestFocus();
                                    phone.setFocusable(true);
                                    phone.setError("Please Enter Valid 10 Digit Visitor Phone No.");
                                }

                            } else {
                                email.requestFocus();
                                email.setFocusable(true);
                                email.setError("Please Enter Visitor Email ID");
                            }


                        } else {
                            name.requestFocus();
                            name.setFocusable(true);
                            name.setError("Please Enter Visitor Name");
                        }
                    } catch (Exception e) {
                        // Dismisses the dialog in case the exception came after progress.show, so
                        // the screen does not stay blocked.
                        progress.dismiss();
                        System.out.println(e.toString() + "  exception");
                    }

                }

            });
            // The form opens on its first page; Next is the only way forward to the second page.
            firsttenant.setVisibility(View.VISIBLE);
            secondtenant.setVisibility(View.GONE);

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // Starts the chain of requests: the tenant list response wires the tenant spinner,
            // whose selection then loads whom-to-meet.
            tenantlist();
            // Next checks the same name, email and phone rules as the Add button, so by submit
            // time the first page has already passed them once. Passing flips the pages and sets
            // nnextt to "1".
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (name.getText().toString().length() > 0) {

                        if (email.getText().toString().length() > 0) {
                            if (phone.getText().toString().length() == 10) {

                                firsttenant.setVisibility(View.GONE);
                                secondtenant.setVisibility(View.VISIBLE);
                                nnextt = "1";
                            } else {
                                phone.requestFocus();
                                phone.setFocusable(true);
                                phone.setError("Please Enter Valid 10 Digit Visitor Phone No.");
                            }

                        } else {
                            email.requestFocus();
                            email.setFocusable(true);
                            email.setError("Please Enter Visitor Email ID");
                        }


                    } else {
                        name.requestFocus();
                        name.setFocusable(true);
                        name.setError("Please Enter Visitor Name");
                    }

                }

            });
        } catch (Exception e) {
            // Called from the main thread, so the Runnable runs at once. When connected, the
            // exception text is handed to Deviceinfo with a tag naming the method, then
            // getTelephony and sendData are called.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo devices = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", oncreate");
                        devices.getTelephony();
                        devices.sendData();
                    }
                }
            });


        }

    }

    @Override
    public void onBackPressed() {
        try {
            // An "invite" extra of "1" returns to Visitormanagement and any other value returns to
            // AdminScreen. Without the extra, getStringExtra gives null, equalsIgnoreCase throws,
            // and the empty catch makes the press do nothing.
            if (getIntent().getStringExtra("invite").equalsIgnoreCase("1")) {
                // Still on the first page, so a single press leaves at once.
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(Inviteavisitor.this, Visitormanagement.class);
                    // finish is called before startActivity, so this screen is removed from the
                    // back stack and the target opens with the enter and exit animations.
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    // Two presses within TIME_INTERVAL leave. For a press at time t, a second
                    // press at t+1500 ms passes 1500 < 2000 and leaves. A second press at t+2500
                    // ms falls to the else branch and shows the first page again.
                    if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                        Intent intent = new Intent(Inviteavisitor.this, Visitormanagement.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else {
                        firsttenant.setVisibility(View.VISIBLE);
                        secondtenant.setVisibility(View.GONE);

                        // nnextt stays "1", so after the form has reached the second page once,
                        // every later back press, even from the first page, goes through the
                        // two-press rule.
                        nnextt = "1";
                    }
                    // Recorded after either branch, so the next press measures from this one.
                    mBackPressed = System.currentTimeMillis();

                }
            } else {
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(Inviteavisitor.this, AdminScreen.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                        Intent intent = new Intent(Inviteavisitor.this, AdminScreen.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    } else {
                        firsttenant.setVisibility(View.VISIBLE);
                        secondtenant.setVisibility(View.GONE);

                        nnextt = "1";
                    }
                    mBackPressed = System.currentTimeMillis();

                }



            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });


        }

    }


    private void tenantlist() {
        try {
            if (networkConnection.getConnection(this)) {
                progress.show();
                progress.setCancelable(false);
                // Both header arguments carry "application/json".
                Call<TenantArraylist> call = apiInterface.gettenantlist("application/json", "application/json");
                call.enqueue(new Callback<TenantArraylist>() {
                    @Override
                    public void onResponse(Call<TenantArraylist> call, Response<TenantArraylist> response) {
                        progress.dismiss();

                        // Success needs two checks: HTTP 200 and a status_code of "200" in the
                        // body.
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                // Arrays are one longer than the data to hold the placeholder.
                                // Three tenants give length 4, with data at indexes 1 to 3.
                                tenantname = new String[response.body().getTenantdata().size() + 1];
                                tenantid = new String[response.body().getTenantdata().size() + 1];
                                tenantname[0] = "Select Tenant";
                                tenantid[0] = "0";

                                for (int i = 0; i < response.body().getTenantdata().size(); i++) {
                                    Tenantdata listall = response.body().getTenantdata().get(i);
                                    tenantid[i + 1] = listall.getid();
                                    tenantname[i + 1] = listall.getname();
                                }
                                // Finds the tenant whose id equals userid, ignoring case. The
                                // first match wins. If no id matches, selectiontenant keeps its
                                // previous value, which is null on the first load.
                                for (int i = 0; i < response.body().getTenantdata().size(); i++) {
                                    if (tenantid[i + 1].equalsIgnoreCase(userid)) {
                                        System.out.println(tenantname[i + 1] + "  bhh");
                                        selectiontenant = tenantname[i + 1];
                                        break;

                                    }

                                }

                                // The adapter is bound before the selection is set, because
                                // getIndex counts the spinner's items and finds none without an
                                // adapter.
                                SetOrganname();


                                // A roleid of "1" lets the user choose any tenant. Other roles get
                                // a disabled spinner fixed on the tenant matched to userid. If no
                                // tenant matched, getIndex returns 0, which leaves the placeholder
                                // selected.
                                if (roleid.equalsIgnoreCase("1")) {
                                    tenantspinner.setEnabled(true);
                                } else {
                                    tenantspinner.setEnabled(false);
                                    tenantspinner.setSelection(getIndex(tenantspinner, selectiontenant));

                                }
                                // Each selection stores the name and id at that index and requests
                                // the people list for that tenant. Choosing the placeholder sends
                                // tenant id "0".
                                tenantspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {

                                            progress.dismiss();
                                            stringtenantname = tenantname[i];
                                            stringtenantid = tenantid[i];
                                            whomtomeet();
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                // A status_code other than "200" shows the server's own message.
                                Toast.makeText(Inviteavisitor.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Inviteavisitor.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TenantArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(Inviteavisitor.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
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
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo devices = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", tenantlist");
                        devices.getTelephony();
                        devices.sendData();
                    }
                }
            });

        }

    }

    private void SetOrganname() {
        try {
            // A new adapter is built over the current tenantname array on each call, replacing any
            // previous adapter on the spinner.
            tenantadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, tenantname);
            tenantspinner.setAdapter(tenantadapter);
            tenantadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }

    }

    //Whom to meet Spinner
    private static int indexOf(Object[] array, Object what) {
        // Arrays.asList wraps the array and indexOf compares with equals. It returns the first
        // matching position, so duplicate names resolve to the earlier entry, and it returns -1
        // when nothing matches.
        return Arrays.asList(array).indexOf(what);
    }

    private void Setwhotomeename() {
        try {
            // The same adapter feeds both the spinner and the auto-complete field, so both offer
            // exactly the entries of whotomeename.
            whomtomeetadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_dropdown_item_1line, whotomeename);
            whomtomeet.setAdapter(whomtomeetadapter);
            whomtomeetadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            autoCompleteWhomToMeet.setAdapter(whomtomeetadapter);

            // This is the same preferences file that onCreate reads. The saved "name" picks the
            // default person to meet.
            SharedPreferences preferences = getApplicationContext().getSharedPreferences("8", MODE_PRIVATE);
            String Data = preferences.getString("name", "").trim();
            Log.e(TAG, "Setwhotomeename: name from local " + Data + "index " + whotomeetid[getIndexByString(whomtomeet, Data)]);
            // getIndexByString returns 0 when the saved name is absent. In that case the name
            // becomes "Select Whom to meet" and the id becomes "0", and Add refuses to submit
            // until a real choice is made. Because this runs on every tenant change, it also
            // replaces any earlier choice.
            stringwhomtomeetname = whotomeename[getIndexByString(whomtomeet, Data)];
            stringwhomtomeetid = whotomeetid[getIndexByString(whomtomeet, Data)];

            Log.e(TAG, "Setwhotomeename: name  " + stringwhomtomeetname);
            Log.e(TAG, "Setwhotomeename: id  " + stringwhomtomeetid);
            autoCompleteWhomToMeet.setText(stringwhomtomeetname);

            // The position refers to the adapter's filtered list, not the full array, so the code
            // reads the chosen text from the adapter and then looks that text up again in
            // whotomeename to get the matching id.
            autoCompleteWhomToMeet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String selectedItem = autoCompleteWhomToMeet.getAdapter().getItem(position).toString();
                    stringwhomtomeetname = whotomeename[indexOf(whotomeename, selectedItem)];
                    stringwhomtomeetid = whotomeetid[indexOf(whotomeename, selectedItem)];
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Trims each item and ignores case, so " Asha " matches "asha". It returns 0 both for a match
     * at slot 0 and for no match at all.
     */
    private int getIndexByString(Spinner spinner, String string) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().trim().equalsIgnoreCase(string)) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void whomtomeet() {
        try {
            if (networkConnection.getConnection(this)) {

                // Sends the tenant id that the tenant spinner stored just before this call,
                // together with a fixed "2" argument. This method does not show the progress
                // dialog, but its callbacks still dismiss it.
                Call<VehicleArrayList> call = apiInterface.getvehiclelistforvisitor("application/json", "application/json", stringtenantid, "2");
                call.enqueue(new Callback<VehicleArrayList>() {
                    @Override
                    public void onResponse(Call<VehicleArrayList> call, Response<VehicleArrayList> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                // The arrays are rebuilt from scratch on each response, so a
                                // changed tenant drops the previous people list.
                                whotomeename = new String[response.body().getVehicleListData().size() + 1];
                                whotomeetid = new String[response.body().getVehicleListData().size() + 1];
                                whotomeename[0] = "Select Whom to meet";
                                whotomeetid[0] = "0";
                                if (response.body().getVehicleListData().size() != 0) {
                                    for (int i = 0; i < response.body().getVehicleListData().size(); i++) {
                                        VehicleListData vehicletype = response.body().getVehicleListData().get(i);
                                        whotomeetid[i + 1] = vehicletype.getid();
                                        whotomeename[i + 1] = vehicletype.getowner_name();

                                    }
                                }
                                // Binds the new names and picks the default person before the
                                // selection listener is attached below.
                                Setwhotomeename();

                                // Only logs the index of the "empwhotomeename" extra; this branch
                                // never selects it.
                                Log.e(TAG, "onResponse: " + getIndex(whomtomeet, getIntent().getStringExtra("empwhotomeename")));
                                // A new listener replaces the old one on each response. It copies
                                // the name and id at the chosen index into the fields addvisitor
                                // sends.
                                whomtomeet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {

                                            progress.dismiss();
                                            stringwhomtomeetname = whotomeename[i];
                                            stringwhomtomeetid = whotomeetid[i];
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                            } else {

                                // For a non-"200" status only the placeholder slot is filled. Any
                                // further slots sized from the list stay null.
                                whotomeename = new String[response.body().getVehicleListData().size() + 1];
                                whotomeetid = new String[response.body().getVehicleListData().size() + 1];
                                whotomeename[0] = "Select Whom to meet";
                                whotomeetid[0] = "0";
                                Setwhotomeename();

                                // Selects the entry named by the "empwhotomeename" extra. getIndex
                                // falls back to 0, the placeholder, when the extra is missing or
                                // matches nothing.
                                whomtomeet.setSelection(getIndex(whomtomeet, getIntent().getStringExtra("empwhotomeename")));
                                whomtomeet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {

                                            progress.dismiss();
                                            stringwhomtomeetname = whotomeename[i];
                                            stringwhomtomeetid = whotomeetid[i];
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            }
                        }
                        else
                        {
                            Toast.makeText(Inviteavisitor.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<VehicleArrayList> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(Inviteavisitor.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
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
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo devices = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", whomtomeet");
                        devices.getTelephony();
                        devices.sendData();
                    }
                }
            });

        }

    }


    private int getIndex(Spinner spinner, String myString) {

        // Unlike getIndexByString, this compares items untrimmed, though still ignoring case. It
        // returns 0 when nothing matches.
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }


    //add Visitor
    private void addvisitor() {
        // Reached only from the Add button after every check passed, with the progress dialog
        // already showing.
        try {
            if (networkConnection.getConnection(this)) {
                new Date();

                // The body is built from the fields and texts as they stand at the moment of
                // sending.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("invitation_type", "management_invite");
                jsonObject.addProperty("visitor_photo", "management_invite");
                jsonObject.addProperty("address", "management_invite");
                jsonObject.addProperty("full_name", name.getText().toString());
                jsonObject.addProperty("email", email.getText().toString());
                jsonObject.addProperty("phone", phone.getText().toString());

                // tenant_id and whom_to_meet are ids, not display names, and validation has
                // already ruled out "0" for both.
                jsonObject.addProperty("tenant_id", stringtenantid);
                jsonObject.addProperty("whom_to_meet", stringwhomtomeetid);
                jsonObject.addProperty("reason_to_meet", purpose.getText().toString());
                // The switch flags are sent as the strings "1" and "0", not as JSON booleans.
                jsonObject.addProperty("send_email", emailswitch);
                jsonObject.addProperty("send_sms", smsstringswitch);
                jsonObject.addProperty("alloted_date", alotdate.getText().toString());
                jsonObject.addProperty("alloted_time", allotedtime.getText().toString());
                jsonObject.addProperty("send_notification", notificationswitchstring);
                // number is the value read from preferences in onCreate, or an empty string when
                // that key is missing.
                jsonObject.addProperty("invitation_send_by", number);
                // The lobby id chosen on the accesslloby spinner, already checked not to be "0".
                jsonObject.addProperty("tower_lobby",stringlobbyid);

                System.out.println(jsonObject + "  jsonobjectt");
                Call<GeneralResponse> call = apiInterface.addinvitevisitor("application/json", "application/json", jsonObject);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();

                        System.out.println(response + "  phonenumberr");

                        // HTTP 200 with a non-null body and a "200" status shows the server
                        // message in a dialog. Pressing OK runs onBackPressed, which decides where
                        // the screen goes next.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                System.out.println(response.body().getmessage() + "  phonenumberr");

                                if (response.body().getstatus_code().equalsIgnoreCase("200"))
                                {
                                    System.out.println(response.body().getmessage() + "  phonenumberr");

                                    AlertDialog.Builder builder = new AlertDialog.Builder(Inviteavisitor.this);
                                    builder.setTitle("");
                                    // Not cancelable, so only the OK button closes this dialog.
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            onBackPressed();
                                        }
                                    });
                                    builder.show();
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(Inviteavisitor.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(Inviteavisitor.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            progress.dismiss();
                            // Retrofit fills body() only for 2xx codes. An error code therefore
                            // shows the fixed text, and a 2xx code other than 200 shows getMsg.
                            Toast.makeText(Inviteavisitor.this, response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        // Network or conversion failures end here; the progress dialog is
                        // dismissed before the message.
                        System.out.println(t.toString() + "  ttttt");
                        Toast.makeText(Inviteavisitor.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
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
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo devices = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", addvisitor");
                        devices.getTelephony();
                        devices.sendData();
                    }
                }
            });

        }

    }

    //Profile Camera and Gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first, then each result is matched by its request code.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Camera result: the "data" extra holds a small bitmap that is shown and encoded as it
            // is, without resizing.
            if (requestCode == 2 && resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                Bitmap val = (Bitmap) extras.get("data");
                emp_pic.setImageBitmap(val);
                ownerimage = getEncoded64ImageStringFromBitmap(val);

            } else if (requestCode == SELECT_PICTURE) {
                // Gallery result: getBitmap decodes the full image from the returned Uri, then
                // getResizedBitmap caps its longer side at 400 before it is shown and encoded.
                if (resultCode == RESULT_OK) {
                    // Get the url from data
                    Uri selectedImageUri = data.getData();
                    if (null != selectedImageUri) {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        bitmap = getResizedBitmap(bitmap, 400);
                        emp_pic.setImageBitmap(bitmap);
                        ownerimage = getEncoded64ImageStringFromBitmap(bitmap);


                    }
                }

            }
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo devices = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", onactivityresult");
                        devices.getTelephony();
                        devices.sendData();
                    }
                }
            });

        }

    }

    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 70. NO_WRAP keeps the Base64 text on one line with no line
        // breaks. The result is stored in ownerimage.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);

        return imgString;
    }


    //DatePicker listner
    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 999 builds a dialog; any other id returns null.
        switch (id) {
            case 999:
                // Opens on the static year, month and day. These are today's date on first use and
                // the last picked date afterwards.
                return new DatePickerDialog(this, datePickerListener, year, month, day);
        }
        return null;
    }

    /**
     * Stores the picked date in the static fields, then formats it the same way onCreate does. For
     * example, month index 0 and day 5 give year-01-05.
     */
    DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            String dateshow;
            if ((month + 1) < 10) {

                dateshow = 0 + String.valueOf(month + 1);
            } else {
                dateshow = String.valueOf(month + 1);
            }

            String dayshow;
            if (day < 10) {

                dayshow = 0 + String.valueOf(day);
            } else {
                dayshow = String.valueOf(day);
            }

            String selectedDate = year + "-" + dateshow + "-" + dayshow;
            alotdate.setText(selectedDate);


        }
    };


    /**
     * Keys for the extras the camera intent carries, both with the value 400.
     */
    public static final String INTENT_BITMAP_MAX_WIDTH = "max_width";


    public static final String INTENT_BITMAP_MAX_HEIGHT = "max_height";


    /**
     * Scales so the longer side becomes maxSize and the ratio is kept. 800x600 has ratio 1.33,
     * giving 400x300. 600x800 has ratio 0.75, giving 300x400. A square has ratio 1, which is not >
     * 1, giving 400x400. Smaller images grow: 200x100 becomes 400x200. Casting to int drops
     * fractions.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    /**
     * Holds the open photo-options dialog so the nested listeners in onCreate can dismiss it.
     */
    Dialog dialog;

    private void accesstolobby() {
        try {
            if (networkConnection.getConnection(this)) {

                // Uses the same request shape as whomtomeet, with stringtenantid and a fixed "2".
                // This method runs only from onCreate.
                Call<accessarraylist> call = apiInterface.getaccessarraylist("application/json", "application/json", stringtenantid, "2");
                call.enqueue(new Callback<accessarraylist>() {
                    @Override
                    public void onResponse(Call<accessarraylist> call, Response<accessarraylist> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                // One slot per lobby plus the placeholder. An empty list leaves
                                // just the placeholder, which Add rejects.
                                lobbyname = new String[response.body().getaccessarraydata().size() + 1];
                                lobbyid = new String[response.body().getaccessarraydata().size() + 1];
                                lobbyname[0] = "Select Access to Lobby";
                                lobbyid[0] = "0";
                                if (response.body().getaccessarraydata().size() != 0) {
                                    for (int i = 0; i < response.body().getaccessarraydata().size(); i++) {
                                        accessarraydata vehicletype = response.body().getaccessarraydata().get(i);
                                        lobbyid[i + 1] = vehicletype.getid();
                                        lobbyname[i + 1] = vehicletype.getlobby_name();

                                    }
                                }
                                // The adapter is bound before the listener below is attached, so
                                // the listener indexes the arrays built just above.
                                Setaccesaname();

                                // Copies the lobby name and id at the chosen index. Choosing the
                                // placeholder resets stringlobbyid to "0".
                                accesslloby.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {

                                            progress.dismiss();
                                            stringlobbyname = lobbyname[i];
                                            stringlobbyid = lobbyid[i];
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });


                            } else {

                                // For a non-"200" status only the placeholder slot is filled. Any
                                // further slots sized from the list stay null.
                                lobbyname = new String[response.body().getaccessarraydata().size() + 1];
                                lobbyid = new String[response.body().getaccessarraydata().size() + 1];
                                lobbyname[0] = "Select Access to Lobby";
                                lobbyid[0] = "0";
                                Setaccesaname();

                                accesslloby.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {

                                            progress.dismiss();
                                            stringlobbyname = lobbyname[i];
                                            stringlobbyid = lobbyid[i];
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            }
                        }
                        else
                        {
                            Toast.makeText(Inviteavisitor.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<accessarraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(Inviteavisitor.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // This catch only dismisses the progress dialog and sends no Deviceinfo report, unlike
            // the other request methods.
            progress.dismiss();
        }

    }

    private void Setaccesaname() {
        try {
            // A new adapter over the current lobbyname array replaces any earlier one on the lobby
            // spinner.
            accessadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, lobbyname);
            accesslloby.setAdapter(accessadapter);
            accessadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }

    }

}
