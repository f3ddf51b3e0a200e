/*
 * Fetches parking entries for a chosen date range and tenant from a web service, lists them, and
 * can export the listed entries to an Excel sheet that the user then shares. onCreate wires the
 * views and starts two requests: Tenantlist for the report and spinnertenantlist for the tenant
 * choices. Picking a tenant or either date calls Tenantlist again, which reads the two date texts
 * and the selected tenant id, then rebuilds the list through Parkingreportlistadapter. Binding the
 * rows also arms the export button, which asks for storage permissions, writes the adapter's rows
 * to a workbook and opens a share chooser. One progress dialog is shared by every request, and
 * each callback, no-network branch and catch dismisses it.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.CellFormat;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds the filter state (from date, to date, tenant id) read by every report
 * request, plus the tenant choices and the shared progress dialog.
 */
public class Parkingreport extends AppCompatActivity {
    /**
     * Ids passed to showDialog: onCreateDialog maps DATE_DIALOG_ID to the from-date picker and
     * DATE_DIALOG_IdD to the to-date picker, so the two values must stay distinct.
     */
    static final int DATE_DIALOG_ID = 999;
    static final int DATE_DIALOG_IdD=9999;
    /**
     * Checked before each request and before each error report, so offline failures show a toast
     * instead of calling the service.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    LinearLayout back, empty;
    RecyclerView OrganrecyclerView;
    TextView tocalendar, fromcalendar, countdata;
    ImageView backimage;
    Spinner tenants;
    /**
     * Hidden whenever a response has no rows, so an export can only start while rows are listed.
     */
    ImageView export_report;
    ArrayAdapter<String> organadapter;
    private static final String TAG = "Tenant";
    private APIInterfacee apiInterface;
    /**
     * tenannatname and tenanatid are parallel arrays: spinner position p names tenannatname[p]
     * with id tenanatid[p]. Both stay null until the tenant list arrives.
     */
    String[] tenannatname = null;
    String[] tenanatid = null;
    /**
     * Only stringtenantid gets an initial value; its "0" equals the placeholder's id, so requests
     * made before any selection send "0". stringtenantname starts null.
     */
    String stringtenantname, stringtenantid = "0";
    SharedPreferences preferencess;
    /**
     * year, month and day hold the from date and also seed both pickers; month is 0-based, as
     * Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    /**
     * year1, month1 and day1 hold the to date; month1 is 0-based too.
     */
    private int year1;
    private int month1;
    private int day1;
    /**
     * Non-cancelable once shown, so the screen stays blocked until a callback or catch block
     * dismisses it.
     */
    ProgressDialog progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.parkingreport);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // Retrofit service shared by both requests.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            empty = findViewById(R.id.empty);
            tenants = findViewById(R.id.tenantspinner);
            fromcalendar = findViewById(R.id.fromcalendar);
            tocalendar = findViewById(R.id.tocalendar);
            countdata = findViewById(R.id.countdata);
            backimage = findViewById(R.id.backimage);
            OrganrecyclerView = findViewById(R.id.tenantlist);
            back = findViewById(R.id.back);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            // Shown before any request; Tenantlist shows it again, and whichever callback returns
            // first dismisses it.
            progress.show();
            progress.setCancelable(false);
            export_report = findViewById(R.id.export_report);
            // Tenantlist reads the two date TextViews at call time, so this first request sends
            // whatever text they hold here, before the lines below fill in today's date.
            Tenantlist();

            final Calendar cal = Calendar.getInstance();

            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
            // set current date into textview
            fromcalendar.setClickable(false);
            // No zero padding, plus a trailing space, and the text is sent to the server as is.
            // For example, month index 2 and day 7 produce "-3-7 " after the year.
            fromcalendar.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                    .append(year).append("-").append(month + 1).append("-")
                    .append(day).append(" "));

            fromcalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the managed dialog that onCreateDialog builds for this id.
                    showDialog(DATE_DIALOG_ID);

                }
            });
            tocalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the to-date picker; its listener updates only the to text.
                    showDialog(DATE_DIALOG_IdD);

                }
            });
            // A second Calendar read gives today's date again for the to field, so a fresh screen
            // starts with a one-day range.
            final Calendar calender = Calendar.getInstance();

            year1 = calender.get(Calendar.YEAR);
            month1 = calender.get(Calendar.MONTH);
            day1 = calender.get(Calendar.DAY_OF_MONTH);
            // set current date into textview
            tocalendar.setClickable(false);
            tocalendar.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                    .append(year1).append("-").append(month1 + 1).append("-")
                    .append(day1).append(" "));

            // The back button reuses onBackPressed, so it also leads to AdminScreen.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
            // Runs alongside the report request started above; both callbacks dismiss the same
            // progress dialog.
            spinnertenantlist();
        }catch(Exception e){
            // Any setup error drops the dialog and, when online, sends the exception text under
            // the "oncreate" tag through Deviceinfo.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the device is connected to a network, sends an error report
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // After the default back handling, AdminScreen is started explicitly. finish is called
            // before startActivity, and the enter/exit animations replace the default transition.
            super.onBackPressed();
            Intent intent = new Intent(this, AdminScreen.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }catch (Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the device is connected to a network, sends an error report
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", onbackpressed");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Fetches all tenants and fills the spinner. The selection listener is attached only after the
     * arrays and adapter are ready, so a selection always reads filled arrays. The placeholder
     * sits at index 0 on every success path.
     */
    private void spinnertenantlist() {
        try {
            if (networkConnection.getConnection(Parkingreport.this)) {
                Call<TenantArraylist> call = apiInterface.gettenantlist("application/json", "application/json");
                call.enqueue(new Callback<TenantArraylist>() {
                    @Override
                    public void onResponse(Call<TenantArraylist> call, Response<TenantArraylist> response) {

                        // Dismissed before the response is checked, so every outcome below ends
                        // with the dialog closed.
                        progress.dismiss();

                        // Only the HTTP code is checked for this call; unlike the report, the
                        // body's own status is not read.
                        if (response.code() == 200) {
                            System.out.println(response.body().getTenantdata().size() + "  tenannatname");
                            // Arrays are one longer than the tenant count to make room for the
                            // placeholder. With 3 tenants both have length 4, and tenant k lands
                            // at index k + 1.
                            tenannatname = new String[response.body().getTenantdata().size() + 1];
                            tenanatid = new String[response.body().getTenantdata().size() + 1];
                            tenannatname[0] = "Select Tenant";
                            tenanatid[0] = "0";

                            System.out.println(response.body().getTenantdata().size() + "  tenannatname");

                            int i = 0;
                            while (i < response.body().getTenantdata().size()) {

                                Tenantdata arrayListdata = response.body().getTenantdata().get(i);
                                tenanatid[i + 1] = arrayListdata.getid();
                                tenannatname[i + 1] = arrayListdata.getname();

                                System.out.println(tenannatname + "  tenannatname");




                                i++;
                            }
                            // Must follow the loop, because the adapter is built over the array as
                            // it stands now.
                            SetTenantname();
                            tenants.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        // Position indexes both arrays, so choosing the
                                        // placeholder sends id "0"; every selection starts a fresh
                                        // report request.
                                        stringtenantname = tenannatname[position];

                                        stringtenantid = tenanatid[position];
                                        Tenantlist();

                                    } catch (Exception e) {

                                    }


                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else {
                            // On a non-200 reply the spinner gets no adapter and no listener, so
                            // the tenant filter stays at "0".
                            Toast.makeText(Parkingreport.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TenantArraylist> call, Throwable t) {
                        // A transport failure ends the same way as a non-200 reply.
                        progress.dismiss();
                        Toast.makeText(Parkingreport.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(Parkingreport.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        }catch(Exception e){
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the device is connected to a network, sends an error report
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Requests the report for the from text, to text and tenant id, with three outcomes. HTTP 200
     * with body status "200" shows the rows, or the empty view when there are none. HTTP 200 with
     * another status shows the empty view and the server's message. Any other HTTP code, a failure
     * or no network shows the empty view with a generic toast; in those cases the count text and
     * export button keep their earlier state.
     */
    private void Tenantlist() {


        try {
            // Shown on every call, so each filter change blocks the screen until its reply
            // arrives.
            progress.show();
            if (networkConnection.getConnection(Parkingreport.this)) {
                System.out.println(fromcalendar.getText().toString()+"  "+tocalendar.getText().toString()+" "+stringtenantid+"   tenantid");
                // The two date texts go out exactly as displayed, trailing space included.
                Call<Parkingarraylist> call = apiInterface.getparkingreport("application/json", "application/json", fromcalendar.getText().toString(),tocalendar.getText().toString(),stringtenantid);
                call.enqueue(new Callback<Parkingarraylist>() {
                    @Override
                    public void onResponse(Call<Parkingarraylist> call, Response<Parkingarraylist> response) {

                        progress.dismiss();
                        if (response.code() == 200) {

                            // The server also reports a status inside the body, compared as text
                            // ignoring case.
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {


                                if (response.body().getparkingreportdata().size() == 0) {
                                    // Zero rows hide both the list and the export button and show
                                    // the empty view.
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : 0 ");
                                    export_report.setVisibility(View.GONE);
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    countdata.setText("Total Count : " + String.valueOf(response.body().getparkingreportdata().size()));
                                    export_report.setVisibility(View.VISIBLE);
                                    // A new adapter is made per response; the export listener it
                                    // installs reads this response's list.
                                    OrganrecyclerView.setAdapter(new Parkingreportlistadapter(Parkingreport.this, response.body().getparkingreportdata()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Parkingreport.this));
                                }
                            } else {
                                // The server's own failure status clears the list the same way as
                                // an empty result.
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : 0 ");
                                export_report.setVisibility(View.GONE);

                                Toast.makeText(Parkingreport.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Non-200 replies hide the list but do not reset the count text or
                            // export button.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Parkingreport.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Parkingarraylist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Parkingreport.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                // Without a network, no request is made and the list is hidden.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Parkingreport.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        }catch(Exception e){
            // Errors here are reported under the "tenantlist" tag, the same tag spinnertenantlist
            // uses.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the device is connected to a network, sends an error report
                    if(networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Linear search for the first spinner item whose text matches myString, ignoring case. It
     * returns 0 both for a match at position 0 and for no match, so in the tenant spinner the
     * placeholder doubles as "not found".
     */
    private int getIndex(Spinner spinner, String myString) {

        for (int i = 0, n = spinner.getCount(); i < n; i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;

            }
        }

        return 0;
    }

    /**
     * Binds the tenant names to the spinner with the platform's simple item and dropdown layouts;
     * any error is swallowed, leaving the spinner empty.
     */
    private void SetTenantname() {
        try {
            organadapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, tenannatname);

            tenants.setAdapter(organadapter);
            organadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }

    }


    /**
     * Builds the dialog for an id passed to showDialog. Both pickers open on the year, month and
     * day fields; any other id yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {
            case DATE_DIALOG_ID:

                return new DatePickerDialog(this, datePickerListener, year, month,day);

            case DATE_DIALOG_IdD:

                return new DatePickerDialog(this, datePickerListenerr, year, month,day);
        }
        return null;
    }


    /**
     * Stores the picked from date in year, month and day, rewrites the from text in the same
     * unpadded format as onCreate, and reloads the report. The parameters month and day shadow the
     * fields, hence the explicit Parkingreport.this.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {


        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int month, int day) {

            year = selectedYear;

            Parkingreport.this.month = month;
            Parkingreport.this.day = day;

            // set selected date into textview


            fromcalendar.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                    .append(year).append("-").append(month +1).append("-").append(day).append(" "));

            // Reloads with the new start date and the current end date and tenant.
            Tenantlist();


        }

    };



    /**
     * Stores the picked month and day in month1 and day1 and writes selectedYear straight into the
     * text, so year1 keeps its value from onCreate. Then it reloads the report for the new range.
     */
    private DatePickerDialog.OnDateSetListener datePickerListenerr = new DatePickerDialog.OnDateSetListener() {


        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int month, int day) {

            month1 = month;
            day1 = day;

            // set selected date into textview


            tocalendar.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                    .append(selectedYear).append("-").append(month1 +1).append("-").append(day1).append(" "));

            Tenantlist();


        }

    };


    /**
     * RecyclerView adapter over one response's rows. Besides binding rows, it arms the activity's
     * export button with a listener over the same list.
     */
    public class Parkingreportlistadapter extends RecyclerView.Adapter<Parkingreportlistadapter.ViewHolder> {
        List<parkingreportdata> list;
        Context context;

        public Parkingreportlistadapter(Context context, List<parkingreportdata> list) {
            this.list = list;
            this.context = context;
        }
        /**
         * Holds one row's views; a tap on a row does nothing.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView payment, edit, id, shopname, organization_address, organization_contact,intime,outtime;
            LinearLayout editbutton, paymentbutton;

            public ViewHolder(View itemView) {
                super(itemView);
                payment = itemView.findViewById(R.id.payment);
                edit = itemView.findViewById(R.id.edit);
                id = (TextView) itemView.findViewById(R.id.textdataaid);
                shopname = itemView.findViewById(R.id.shopname);
                organization_address = itemView.findViewById(R.id.ownername);
                organization_contact = itemView.findViewById(R.id.contact);
                editbutton = itemView.findViewById(R.id.editbutton);
                intime=itemView.findViewById(R.id.intime);
                outtime=itemView.findViewById(R.id.outtime);
                paymentbutton = itemView.findViewById(R.id.paymentbutton);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }
        @Override
        public Parkingreportlistadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView adds the view itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parkingreportfield, parent, false);
            Parkingreportlistadapter.ViewHolder vh = new Parkingreportlistadapter.ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(Parkingreportlistadapter.ViewHolder holder, int position) {
            try {
                // A null or empty tenant name shows "Tenant".
                if (!TextUtils.isEmpty(list.get(position).gettenant_name())) {
                    holder.shopname.setText(list.get(position).gettenant_name());
                } else {
                    holder.shopname.setText("Tenant");
                }
                // The id, registration number and category are shown as given, with no fallback.
                holder.id.setText(list.get(position).getid());
                holder.organization_address.setText(list.get(position).getvehicle_registration_number());
                holder.organization_contact.setText(list.get(position).getvehicle_category());



                // "0000-00-00" marks a missing date, and the time view is then cleared.
                if(!list.get(position).getin_date().equalsIgnoreCase("0000-00-00")) {
                    String dates = list.get(position).getin_date()+" "+list.get(position).getin_time();
                    // The input must look like "yyyy-MM-dd HH:mm:ss". A parse failure leaves dt
                    // null, format then throws, and the outer catch skips the rest of this row's
                    // binding.
                    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dt = null;
                    try {
                        dt = sdfs.parse(dates);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The output pattern puts two spaces between year and time and spells the
                    // month in the device's default locale; an input month of 03 shows as "Mar" in
                    // an English locale.
                    SimpleDateFormat sdfss = new SimpleDateFormat("dd MMM yyyy  HH:mm:ss");
                    String dateFormat = sdfss.format(dt);
                    holder.intime.setText(dateFormat);
                } else {
                    // Cleared explicitly, so a recycled holder cannot show another row's time.
                    holder.intime.setText("");
                }
                // The out date follows the same rules as the in date, including a parse failure
                // cutting the binding short.
                if(!list.get(position).getout_date().equalsIgnoreCase("0000-00-00")) {

                    String dates = list.get(position).getout_date()+" "+list.get(position).getout_time();
                    SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date dt = null;
                    try {
                        dt = sdfs.parse(dates);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat sdfss = new SimpleDateFormat("dd MMM yyyy  HH:mm:ss");
                    String dateFormat = sdfss.format(dt);
                    holder.outtime.setText(dateFormat);
                } else {
                    holder.outtime.setText("");
                }
                // Paid status "0" shows a red "Pending" and "1" a "Completed". Any other value
                // leaves the text and colour from the layout or from the holder's earlier row.
                if (list.get(position).getpaid_status().equalsIgnoreCase("0")) {
                    holder.payment.setTextColor(context.getResources().getColor(R.color.red));
                    holder.payment.setText("Pending");

                }else if (list.get(position).getpaid_status().equalsIgnoreCase("1")) {

                    holder.payment.setTextColor(context.getResources().getColor(R.color.reserverd));
                    holder.payment.setText("Completed");
                }

                // Entry type 2 maps to FREE, 1 to RESERVED and 3 to PAID, each with its own
                // background. Any other value leaves the badge as it was.
                if (list.get(position).getentry_type().equalsIgnoreCase("2")) {
                    holder.editbutton.setVisibility(View.VISIBLE);
                    holder.editbutton.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.backgroundlighblue));
                    holder.edit.setTextColor(context.getResources().getColor(R.color.white));
                    holder.edit.setText("FREE");


                }else if (list.get(position).getentry_type().equalsIgnoreCase("1")) {
                    holder.editbutton.setVisibility(View.VISIBLE);
                    holder.editbutton.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.greendrawable));
                    holder.edit.setTextColor(context.getResources().getColor(R.color.white));
                    holder.edit.setText("RESERVED");
                }else if (list.get(position).getentry_type().equalsIgnoreCase("3")) {
                    holder.editbutton.setVisibility(View.VISIBLE);
                    holder.editbutton.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.greydata));
                    holder.edit.setTextColor(context.getResources().getColor(R.color.white));
                    holder.edit.setText("PAID");
                }



                // Set again on every bind, each time replacing the earlier listener. All of them
                // read this adapter's list, so an export covers every row of the current response,
                // not just the visible ones.
                export_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                  System.out.println("Princiim");
                        // Dexter requests both storage permissions together and reports the
                        // outcome once in onPermissionsChecked.
                        try { Dexter.withActivity(Parkingreport.this)
                                .withPermissions(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                                        // The file is written only when both permissions are
                                        // granted; otherwise nothing is exported.
                                        if (report.areAllPermissionsGranted()) {
                                            System.out.println("Princii");

                                            System.out.println("Princii2");
                                            // The target is the root of external storage; mkdirs
                                            // runs only if that path is not a directory.
                                            File SDCardRoot = Environment.getExternalStorageDirectory();
                                            File file = new File(SDCardRoot.getAbsolutePath());
                                            System.out.println("Princii3");
                                            if(!file.isDirectory()){
                                                file.mkdirs();
                                                System.out.println("Princii4");
                                            }
                                            try {
                                                System.out.println("Princii5");
                                                // The name is fixed, so each export replaces the
                                                // file left by the previous one.
                                                File file1 = new File(file, "Parking Report.xls");
                                                System.out.println("Princii6");
                                                // The locale set here is stored in the workbook
                                                // settings used when the file is created.
                                                WorkbookSettings ws = new WorkbookSettings();
                                                System.out.println("Princii7");
                                                ws.setLocale(new Locale("en", "EN"));
                                                System.out.println("Princii7");
                                                System.out.println("Princii8");

                                                WritableWorkbook workbook = Workbook.createWorkbook(file1, ws);
                                                System.out.println("Princii9");
                                                // One sheet at index 0 holds the header and all
                                                // rows.
                                                WritableSheet sheet = workbook.createSheet("PARKING REPORT", 0);
                                                jxl.write.Label label0 = null;

                                                jxl.write.Label label1 = null;

                                                jxl.write.Label label2 = null;

                                                jxl.write.Label label3 = null;

                                                jxl.write.Label label4 = null;

                                                jxl.write.Label label5 = null;




                                                // Starts from cell A1's format on the new sheet,
                                                // falling back to a fresh one. Two formats are
                                                // derived from it: centred with a thick black bottom
                                                // border for the header row, and centred without a
                                                // border for data rows.
                                                Cell A1 = sheet.getCell(0, 0);
                                                CellFormat cf = new WritableCellFormat();

                                                if (A1.getCellFormat() != null) {
                                                    cf = A1.getCellFormat();
                                                }

                                                WritableCellFormat cellFormatWithBorder = new WritableCellFormat(cf);

                                                cellFormatWithBorder.setBorder(Border.BOTTOM,
                                                        BorderLineStyle.THICK,
                                                        Colour.BLACK);

                                                cellFormatWithBorder.setAlignment(Alignment.CENTRE);

                                                WritableCellFormat cellFormatWithBorder1 = new WritableCellFormat(cf);
                                                cellFormatWithBorder1.setAlignment(Alignment.CENTRE);

                                                // Header row 0 has six columns. A write error here
                                                // is only printed, and the data rows are still
                                                // written.
                                                try {




                                                    label0 = new jxl.write.Label(0, 0,"TENANT NAME" , cellFormatWithBorder);

                                                    sheet.addCell(label0);

                                                    label1 = new jxl.write.Label(1, 0,  " VEHIOCLE REGISTRATION NUMBER ", cellFormatWithBorder);
                                                    sheet.addCell(label1);


                                                    label2 = new jxl.write.Label(2, 0, " IN TIME ", cellFormatWithBorder);
                                                    sheet.addCell(label2);


                                                    label3 = new jxl.write.Label(3, 0, " OUT TIME ", cellFormatWithBorder);
                                                    sheet.addCell(label3);

                                                    label4 = new jxl.write.Label(4, 0, " ENTRY TYPE ", cellFormatWithBorder);
                                                    sheet.addCell(label4);

                                                    label5 = new jxl.write.Label(5, 0, " PAYMENT STATUS ", cellFormatWithBorder);
                                                    sheet.addCell(label5);


                                                } catch (WriteException e) {
                                                    e.printStackTrace();
                                                    System.out.println("Princii10");
                                                }
                                                // Data row a is i + 1 because row 0 holds the
                                                // headers; with 2 entries they land in rows 1 and 2.
                                                int i = 0;
                                                while (i < list.size()) {
                                                    int a = i + 1;
                                                    label0 = new jxl.write.Label(0, a, list.get(i).gettenant_name(), cellFormatWithBorder1);
                                                    sheet.addCell(label0);

                                                    label1 = new jxl.write.Label(1, a, list.get(i).getvehicle_registration_number(), cellFormatWithBorder1);
                                                    sheet.addCell(label1);

                                                    // A "0000-00-00" date leaves the cell empty. A parse
                                                    // failure makes format throw, which ends the whole
                                                    // export in the outer catch before the workbook is
                                                    // written or shared.
                                                    if(!list.get(i).getin_date().equalsIgnoreCase("0000-00-00")) {
                                                        String dates = list.get(i).getin_date()+" "+list.get(i).getin_time();
                                                        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        Date dt = null;
                                                        try {
                                                            dt = sdfs.parse(dates);
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                        SimpleDateFormat sdfss = new SimpleDateFormat("dd MMM yyyy  HH:mm:ss");
                                                        String dateFormat = sdfss.format(dt);
                                                        label2 = new jxl.write.Label(2, a,dateFormat, cellFormatWithBorder1);

                                                        sheet.addCell(label2);


                                                    }
                                                    // Out time goes to column 3 under the same rules as
                                                    // in time in column 2.
                                                    if(!list.get(i).getout_date().equalsIgnoreCase("0000-00-00")) {

                                                        String dates = list.get(i).getout_date()+" "+list.get(i).getout_time();
                                                        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        Date dt = null;
                                                        try {
                                                            dt = sdfs.parse(dates);
                                                        } catch (ParseException e) {
                                                            e.printStackTrace();
                                                        }

                                                        SimpleDateFormat sdfss = new SimpleDateFormat("dd MMM yyyy  HH:mm:ss");
                                                        String dateFormat = sdfss.format(dt);
                                                        label3 = new jxl.write.Label(3, a,  dateFormat, cellFormatWithBorder1);

                                                        sheet.addCell(label3);
                                                    }

                                                    // Same code-to-word mappings as the row badges, in
                                                    // title case; unknown codes leave the cell empty.
                                                    if (list.get(i).getentry_type().equalsIgnoreCase("2")) {

                                                        label4 = new jxl.write.Label(4, a,   "Free", cellFormatWithBorder1);
                                                        sheet.addCell(label4);
                                                    }else   if (list.get(i).getentry_type().equalsIgnoreCase("1")) {

                                                        label4 = new jxl.write.Label(4, a,   "Reserved", cellFormatWithBorder1);
                                                        sheet.addCell(label4);
                                                    }else   if (list.get(i).getentry_type().equalsIgnoreCase("3")) {

                                                        label4 = new jxl.write.Label(4, a,  "Paid", cellFormatWithBorder1);
                                                        sheet.addCell(label4);
                                                    }
                                                    // Payment status uses the same "0"/"1" mapping as
                                                    // the list; other values leave column 5 empty.
                                                    if (list.get(i).getpaid_status().equalsIgnoreCase("0")) {

                                                        label5 = new jxl.write.Label(5, a,  "Pending", cellFormatWithBorder1);

                                                        sheet.addCell(label5);

                                                    }
                                                    else if (list.get(i).getpaid_status().equalsIgnoreCase("1")) {

                                                        label5 = new jxl.write.Label(5, a, "Completed", cellFormatWithBorder1);

                                                        sheet.addCell(label5);
                                                    }

                                                    i++;

                                                }

                                                // Widths are in characters, as jxl measures column
                                                // views.
                                                sheet.setColumnView(0, 20);
                                                sheet.setColumnView(1, 25);
                                                sheet.setColumnView(2, 30);
                                                sheet.setColumnView(3, 40);
                                                sheet.setColumnView(4, 27);
                                                sheet.setColumnView(5, 27);
                                                sheet.setColumnView(6, 27);

                                                // write must come before close for the sheet data to
                                                // reach the file. Failures in either step are only
                                                // printed, and the share step still runs.
                                                try {
                                                    workbook.write();
                                                } catch (IOException e) {
                                                    System.out.println("Princii11");
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    workbook.close();
                                                } catch (IOException e) {
                                                    System.out.println("Princii12");
                                                    e.printStackTrace();
                                                } catch (WriteException e) {
                                                    System.out.println("Princii13");
                                                    e.printStackTrace();
                                                }
                                                System.out.println(list.size()+" ppp3");

                                                Uri path;
                                                // From API 24 the file is shared through a
                                                // FileProvider content URI, because handing a file
                                                // URI to another app throws FileUriExposedException
                                                // there. The authority is the package name plus
                                                // ".provider".
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    path = FileProvider.getUriForFile(Parkingreport.this, Parkingreport.this.getPackageName() + ".provider", file1);
                                                } else {
                                                    path = Uri.fromFile(file1);
                                                }

                                                System.out.println("Princii14");
                                                // ACTION_SEND carries the workbook as EXTRA_STREAM
                                                // with the Excel MIME type, and the user picks the
                                                // target app in a chooser titled "Share".
                                                Intent excelIntent = new Intent();
                                                excelIntent.setAction(Intent.ACTION_SEND);
                                                excelIntent.setType("application/vnd.ms-excel");
                                                excelIntent.putExtra(Intent.EXTRA_STREAM, path);
                                                startActivity(Intent.createChooser(excelIntent, "Share"));

                                                System.out.println("Princii15");
                                            } catch (Exception e) {
                                                e.printStackTrace(); Log.e("ERROR", e.getMessage());
                                            }

                                        }

                                        // check for permanent denial of any permission
                                        if (report.isAnyPermissionPermanentlyDenied()) {
                                            // show alert dialog navigating to Settings
                                            showSettingsDialog();
                                        }
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        // Continuing the token lets the system prompt appear again
                                        // without a custom rationale.
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                        }catch (Exception e){
                            e.printStackTrace();
                            System.out.println("Princiims" + e.toString());
                        }
                    }
                });
            }catch(Exception e){}

        }

        @Override
        public int getItemCount() {
            // Counts every row of the response, matching the total shown in countdata.
            return list.size();
        }

    }
    /**
     * Explains why storage access is needed and offers to open settings; cancel only closes the
     * dialog. It is used only after a permanent denial.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_permission_title));
        builder.setMessage(getString(R.string.dialog_permission_message));
        builder.setPositiveButton(getString(R.string.go_to_settings), (dialog, which) -> {
            dialog.cancel();
            openSettings();
        });
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }
    /**
     * Opens this app's details page in system settings, addressed by a package URI; the result
     * returns under request code 101.
     */
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }
}
