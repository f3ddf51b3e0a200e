/*
 * Displays one visitor invitation and lets the user approve or reject it. The invitation is chosen
 * by the "notifyid" intent extra. onCreate binds the views, wires the approve, reject and back
 * buttons, then calls invitedata, which fetches the invitation and fills the read-only fields.
 * Approve and reject each send one Retrofit request through the same interface method, built from
 * a different path plus the same id, and share one blocking ProgressDialog. A success dialog leads
 * to Notifications. Exceptions caught during setup, loading or image picking are passed to
 * Deviceinfo together with a label naming where they happened, but only while a network connection
 * is available.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class approvalshow extends AppCompatActivity {
    ImageView emp_pic;
    ImageView backimage;
    LinearLayout changepic;
    LinearLayout delete;
    Bitmap photobitmap;

    String stringorganname, stringbranchname, stringdepartmentname, stringdesignationname;
    EditText name, phone, email, address, basicsalary;
    /**
     * Retrofit service built in onCreate from APIClient's shared client; every server call in this
     * screen goes through it.
     */
    private APIInterfacee apiInterface;
    LinearLayout reject;
    TextView whomtomeet;
    LinearLayout call;
    TextView emptype;
    TextView organtype;
    TextView purpose;
    TextView tenant;
    String empid, userid, empbranchid, emporgid,empdesigid,empdepartid,roleid;
    private static final String TAG = "approvalshow";
    /**
     * Static, so it belongs to the class rather than to one screen; invitedata writes the allotted
     * time into it.
     */
    static TextView allotedtime;
    SharedPreferences preferencess;
    ProgressDialog progress;
    /**
     * Checked before each request and before each error report, so nothing is enqueued while
     * offline.
     */
    NetworkConnection networkConnection=new NetworkConnection();
    String[] organizationname = null, organizationid = null;
    String[] branchname = null, branchid = null;
    String[] departmentname = null, departmentid = null;
    String[] designationname = null, designationid = null;
    String stringorganid = "0", stringbranchid = "0", stringdepartmentid = "0", stringdesignationid = "0";
    /**
     * Base64 JPEG text of the last photo accepted in onActivityResult; it stays empty until then.
     */
    String assetimage="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approvalshow);
        // All setup runs inside this try; any exception falls to the catch below, which reports it
        // instead of letting the activity crash.
        try {
            // Opens the same private preferences file that onBackPressed reads; a missing userid
            // becomes "".
            preferencess = getSharedPreferences("8", MODE_PRIVATE);
            userid = preferencess.getString("userid", "");
            System.out.println(userid + "  useridd");
            emptype = (TextView) findViewById(R.id.emptype);
            tenant = (TextView) findViewById(R.id.tenant);
            allotedtime= (TextView) findViewById(R.id.allowedtime);
            reject = (LinearLayout) findViewById(R.id.reject);
            call = (LinearLayout) findViewById(R.id.call);
            purpose= (TextView) findViewById(R.id.purpose);
            whomtomeet= (TextView) findViewById(R.id.whomtomeet);
            emptype.setText("0");
            emp_pic = (ImageView) findViewById(R.id.emp_pic);
            changepic = (LinearLayout) findViewById(R.id.changepic);
            name = (EditText) findViewById(R.id.name);
            phone = (EditText) findViewById(R.id.phone);
            email = (EditText) findViewById(R.id.email);
            address = (EditText) findViewById(R.id.address);
            basicsalary = (EditText) findViewById(R.id.basicsalary);
            delete = (LinearLayout) findViewById(R.id.delete);
            organtype = (TextView) findViewById(R.id.organtype);
            // One dialog is shared by approve, reject and invitedata; each callback path dismisses
            // it, so it never stays on screen after a reply or failure.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // Must be bound before invitedata runs, because the load callback writes the allotted
            // date here and then parses it back.
            joiningdate = (TextView) findViewById(R.id.joiningdate);
            backimage= (ImageView) findViewById(R.id.backimage);
            // Approve button: sends the approval request for the invitation named by the intent
            // extra.
            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (networkConnection.getConnection(approvalshow.this)) {
                            progress.show();
                            // Made non-cancelable so the user cannot leave the spinner while the
                            // request is still pending.
                            progress.setCancelable(false);
                            // The id is appended as the last path segment; if the extra is absent,
                            // Java string concatenation adds the text "null" instead.
                            String urldata="http://203.0.113.10:8080/vms/api/v1/visitor/approvedInvitation/"+getIntent().getStringExtra("notifyid");
                            System.out.println(urldata+"  urldataa");
                            // enqueue runs the request off the main thread, and Retrofit on
                            // Android delivers onResponse and onFailure on the main thread, so the
                            // UI can be touched directly in them.
                            apiInterface.approved("application/json","application/json",urldata).enqueue(new Callback<GeneralResponse>() {
                                @Override
                                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                    progress.dismiss();
                                    // Success needs both HTTP 200 and a body status_code of "200".
                                    // Any other HTTP code only dismisses the spinner and shows
                                    // nothing else.
                                    if (response.code() == 200) {
                                        if (response.body() != null) {
                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                AlertDialog.Builder dialog = new AlertDialog.Builder(approvalshow.this);
                                                dialog.setTitle("");
                                                // Non-cancelable, so the OK button is the only way
                                                // out, and it always moves to Notifications.
                                                dialog.setCancelable(false);
                                                dialog.setMessage(response.body().getmessage());
                                                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog1, int id) {
                                                        dialog1.dismiss();
                                                        // finish removes this screen from the back stack, so
                                                        // going back from Notifications does not return to
                                                        // an invitation that is already handled.
                                                        Intent intent2 = new Intent(approvalshow.this, Notifications.class);
                                                        startActivity(intent2);
                                                        finish();
                                                        overridePendingTransition(R.anim.enter, R.anim.exit);

                                                    }
                                                });
                                                AlertDialog alertDialog = dialog.create();
                                                alertDialog.show();
                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(approvalshow.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            progress.dismiss();
                                            Toast.makeText(approvalshow.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }

                                // Runs on transport errors, such as no route or a timeout, or when
                                // the reply cannot be parsed; the HTTP status is not involved.
                                @Override
                                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                    progress.dismiss();
                                    Toast.makeText(approvalshow.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            progress.dismiss();
                            Toast.makeText(approvalshow.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception r) {
                        progress.dismiss();
                    }
                }
            });
            // Reject button: the same flow as approve. It calls the same approved interface
            // method, and only the URL path segment selects the reject action.
            reject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (networkConnection.getConnection(approvalshow.this)) {
                            progress.show();
                            progress.setCancelable(false);
                            String urldata="http://203.0.113.10:8080/vms/api/v1/visitor/rejectInvitation/"+getIntent().getStringExtra("notifyid");
                            System.out.println(urldata+"  urldataa");
                            apiInterface.approved("application/json","application/json",urldata).enqueue(new Callback<GeneralResponse>() {
                                @Override
                                public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                    progress.dismiss();
                                    if (response.code() == 200) {
                                        if (response.body() != null) {
                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                AlertDialog.Builder dialog = new AlertDialog.Builder(approvalshow.this);
                                                dialog.setTitle("");
                                                dialog.setCancelable(false);
                                                dialog.setMessage(response.body().getmessage());
                                                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog1, int id) {
                                                        dialog1.dismiss();
                                                        Intent intent2 = new Intent(approvalshow.this, Notifications.class);
                                                        startActivity(intent2);
                                                        finish();
                                                        overridePendingTransition(R.anim.enter, R.anim.exit);

                                                    }
                                                });
                                                AlertDialog alertDialog = dialog.create();
                                                alertDialog.show();
                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(approvalshow.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            progress.dismiss();
                                            Toast.makeText(approvalshow.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }

                                @Override
                                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                    progress.dismiss();
                                    Toast.makeText(approvalshow.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            progress.dismiss();
                            Toast.makeText(approvalshow.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception r) {
                        progress.dismiss();
                    }

                }

            });


        // The back arrow in the layout follows the same routing as the system back key.
        backimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Called last, so every view the load callback writes to is already bound.
        invitedata();
    } catch(Exception e){

        // The report is posted to the UI thread and sent only when a connection exists; otherwise
        // the error is dropped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (networkConnection.getConnection(getApplicationContext())) {
                    Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "approvalshow, created");
                    deviceinfo.getTelephony();
                    deviceinfo.sendData();

                }
            }
        });

    }
}

    /**
     * Chooses the next screen from the saved "phonenumberr" value: a non-blank value (spaces only
     * counts as blank) leads to VisitorDashboard, anything else to Notifications.
     */
    @Override
    public void onBackPressed() {
        if(!getApplicationContext().getSharedPreferences("8", MODE_PRIVATE).getString("phonenumberr", "").trim().equalsIgnoreCase("")) {
            // The default back handling runs first, then finish and the explicit start, so the
            // chosen screen replaces this one rather than the previous one in the stack.
            super.onBackPressed();
            Intent intent1 = new Intent(approvalshow.this, VisitorDashboard.class);
            finish();
            startActivity(intent1);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }else {
            super.onBackPressed();
            Intent intent1 = new Intent(approvalshow.this, Notifications.class);
            finish();
            startActivity(intent1);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Converts a bitmap to Base64 text: it compresses to JPEG in memory, takes the bytes, and
     * encodes them.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 70 on the 0–100 scale trades some detail for a shorter string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);

        return imgString;
    }

    /**
     * Loads the invitation details for "notifyid" and fills the form. The result arrives
     * asynchronously, so the fields stay at their layout defaults until the callback runs.
     */
    private void invitedata() {
        try {
            if (networkConnection.getConnection(this)) {
                String urldata="http://203.0.113.10:8080/vms/api/v1/visitor/inviteVisitorInfo/"+getIntent().getStringExtra("notifyid");
                System.out.println(urldata+"  urldata");
                // The full URL is passed in, so this request needs no base path from the client.
                apiInterface.getvisitorinvite(urldata).enqueue(new Callback<Visitorinvite>() {
                    @Override
                    public void onResponse(Call<Visitorinvite> call, Response<Visitorinvite> response) {
                        // Dismissing a dialog that was never shown has no effect, so this is
                        // harmless on the first load.
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // A body with status "200" but no users object leaves every field
                                // empty and shows no message.
                                if (response.body().getusers() != null) {
                                    // Builds the greeting from two values in the response; for
                                    // example, tenant "A" and visitor "B" give "Hello A , B has
                                    // sent you a request."
                                    organtype.setText("Hello "+response.body().getusers().gettenant_name()+" , "+response.body().getusers().getfull_name()+" has sent you a request.");
                                    name.setText(response.body().getusers().getfull_name());
                                    email.setText(response.body().getusers().getemail());
                                    phone.setText(response.body().getusers().getphone());
                                    address.setText(response.body().getusers().getaddress());
                                    tenant.setText(response.body().getusers().gettenant_name());
                                    whomtomeet.setText(response.body().getusers().getwhom_to_meet_name());
                                    purpose.setText(response.body().getusers().getreason_to_meet());
                                    allotedtime.setText(response.body().getusers().getalloted_time());
                                    joiningdate.setText(response.body().getusers().getalloted_date());
                                    // The light gray text marks these values as display-only data
                                    // that came from the server.
                                    name.setTextColor(Color.LTGRAY);
                                    email.setTextColor(Color.LTGRAY);
                                    phone.setTextColor(Color.LTGRAY);
                                    tenant.setTextColor(Color.LTGRAY);
                                    whomtomeet.setTextColor(Color.LTGRAY);
                                    purpose.setTextColor(Color.LTGRAY);
                                    joiningdate.setTextColor(Color.LTGRAY);
                                    allotedtime.setTextColor(Color.LTGRAY);

                                    address.setTextColor(Color.LTGRAY);

                                    Calendar c = Calendar.getInstance();
                                    c.set(Calendar.MONTH, 10);
                                    c.set(Calendar.DAY_OF_MONTH, 9);
                                    c.set(Calendar.YEAR, 2012);
                                    c.add(Calendar.DATE, 1);
                                    c.add(Calendar.YEAR, 1);
                                    // Today's date, taken from the device clock in its default
                                    // time zone, is stored in the static year, month and day
                                    // fields.
                                    Calendar c0 = Calendar.getInstance();
                                    year = c0.get(Calendar.YEAR);
                                    month = c0.get(Calendar.MONTH);
                                    day = c0.get(Calendar.DAY_OF_MONTH);
                                    // Calendar.MONTH counts from 0, hence the +1. March gives
                                    // month 2, so "3" is padded to "03"; day 7 becomes "07".
                                    String months=String.valueOf(month+1);
                                    String days=String.valueOf(day);;
                                    if(month+1<10){
                                        months= "0"+months;
                                    }
                                    if(day<10){
                                        days= "0"+days;
                                    }

                                    // Forms today as yyyy-MM-dd, for example 2024-03-07, matching
                                    // the pattern used to parse the allotted date.
                                    String date1=year+"-"+months+"-"+days;
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date strDate = null;
                                    Date startDate = null;
                                    try {
                                        // If the allotted date is not in yyyy-MM-dd form, the
                                        // ParseException leaves strDate null, and the comparison
                                        // below is skipped.
                                        strDate = sdf.parse(joiningdate.getText().toString());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        startDate = sdf.parse(date1);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Compare the allotted date with today
                                    if (strDate != null && startDate != null) {
                                        if (strDate.compareTo(startDate) > 0) {
                                            System.out.println("Date 1 comes after Date 2");
                                        } else if (strDate.compareTo(startDate) < 0) {
                                            System.out.println("Date 1 comes before Date 2");
                                        } else if (strDate.compareTo(startDate) == 0) {
                                            System.out.println("Both dates are equal");
                                        }
                                    }

                                    // The photo is loaded only when the URL is neither empty nor
                                    // the literal text "null"; otherwise the layout's default
                                    // image stays.
                                    if(!response.body().getusers().getvisitor_photo().equalsIgnoreCase("") && !response.body().getusers().getvisitor_photo().equalsIgnoreCase("null")) {
                                        // Picasso fetches and decodes the image in the background
                                        // and sets it on the ImageView when ready.
                                        Picasso.with(approvalshow.this)
                                                .load(response.body().getusers().getvisitor_photo())
                                                .into(emp_pic);
                                    }

                                }
                            } else {
                                // The server returned HTTP 200 but a different status_code; its
                                // own message is shown to the user.
                                Toast.makeText(approvalshow.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Any non-200 HTTP status gets a generic message, because the body is
                            // not read in that case.
                            Toast.makeText(approvalshow.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Visitorinvite> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(approvalshow.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        } catch (Exception r) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), r.toString(), "approvalshow, invitedata");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });

        }
    }

    static final int DATE_DIALOG_ID = 999;
    /**
     * Static and assigned in onCreate; invitedata writes it and reads it back for parsing.
     */
    static TextView joiningdate;
    static final int DATE_DIALOG_IDD = 998;
    /**
     * Static date parts, refreshed from the current date on each successful load.
     */
    private static int year;
    private static int month;
    private static int day;

    /**
     * Accepts a returned image only for request code 1 with RESULT_OK; the bitmap is shown in the
     * photo view and its Base64 form is kept in assetimage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // The bitmap is read from the "data" extra; if data is null, the
                // NullPointerException goes to the catch and is reported.
                photobitmap = (Bitmap) data.getExtras().get("data");
                emp_pic.setImageBitmap(photobitmap);
                assetimage = getEncoded64ImageStringFromBitmap(photobitmap);
                System.out.println(assetimage+" assetimagee");
            } else {
                // Any other request code, as well as a cancelled pick, ends here with the same
                // message.
                Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            }
        } catch (Exception r) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), r.toString(), "approvalshow, activityresult");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }



}
