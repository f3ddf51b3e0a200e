/*
 * Shows today's scheduled visitors for the signed-in employee as a list with a total count and a
 * name search. onCreate reads the employee id from the "8" preferences, formats today's date,
 * shows a blocking progress dialog and calls Visitorlist. Visitorlist sends the id and date
 * through the Retrofit interface and, on a valid answer, fills arrayList and binds the inner
 * adapter. The search listener rebuilds the adapter from arrayList on each edit, so it has nothing
 * to filter until that answer arrives. Exceptions in setup, the request or row binding are
 * reported through Deviceinfo when a connection is present.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Todayschdule extends AppCompatActivity {
    private static final String TAG = "Todayschdule";
    RecyclerView  OrganrecyclerView;
    TextView countdata,textdata;
    ProgressDialog progress;
    /**
     * Gets one entry per visitor, and every entry is the same response list. Entry 0 therefore
     * also serves as the full list when the search box is cleared. It is cleared before each HTTP
     * 200 answer is stored.
     */
    ArrayList<List<Schduuledvisitordata>> arrayList = new ArrayList<>();
    private APIInterfacee apiInterface;
    LinearLayout back;
    EditText search;
    List<Schduuledvisitordata> Schduuledvisitordatasearch;
    ImageView addannouncement,backimage;
    NetworkConnection networkConnection = new NetworkConnection();
    LinearLayout empty;
    /**
     * datedate and usertypeid are the date and id sent with the request; both must be set before
     * Visitorlist runs.
     */
    String roleid = "",datedate,usertypeid;
    SharedPreferences preferencess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todayschedule);
        try {
            Schduuledvisitordatasearch = new ArrayList<>();
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // Missing keys read as empty strings, and the request is then sent with an empty id.
            preferencess=getSharedPreferences("8",MODE_PRIVATE);
            roleid = preferencess.getString("usertype", "");
            usertypeid = preferencess.getString("employeeuserid", "");
            empty=findViewById(R.id.empty);
            back=findViewById(R.id.back);
            textdata=findViewById(R.id.textdata);
            search=findViewById(R.id.search);
            countdata=findViewById(R.id.countdata);
            backimage=findViewById(R.id.backimage);
            OrganrecyclerView = findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
             // Shown before the request and made non-cancelable, so the screen stays blocked until
             // Visitorlist dismisses it. It is dismissed on a response, a failure, no network or
             // an exception.
             progress.show();
            progress.setCancelable(false);
            // Heading date is the abbreviated month, two-digit day and four-digit year from the
            // device clock and default locale.
            textdata.setText(new SimpleDateFormat("MMM dd yyyy").format(Calendar.getInstance().getTime())+"  Schedule");
             // Same clock in year-month-day form; this is the date the request asks for.
             datedate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
            // The call only queues the request, so the list, the count and arrayList are filled
            // later in its callback.
            Visitorlist();
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // A query of two or more characters filters. An empty box restores the full
                    // list. A single character changes nothing, because neither branch matches.
                    List<Schduuledvisitordata> filterdNames = new ArrayList<>();
                    System.out.println(arrayList.size()+"  size");
                    if (search.getText().toString().length()>=2){
                        System.out.println(arrayList.size()+"  size1");
                    // Trace for query "ra" over Rahul, Kiran, Ravi. Rahul is a prefix match and
                    // gives [Rahul]. Kiran contains the query but not at the start and gives
                    // [Rahul, Kiran]. Ravi is a prefix match, goes to the front and gives [Ravi,
                    // Rahul, Kiran].
                    for (int i = 0; i< arrayList.size(); i++) {
                        // Both the name and the query are lower-cased and trimmed, so the match
                        // ignores case and surrounding spaces.
                        String NamedData = arrayList.get(i).get(i).getfull_name().toLowerCase().trim();
                        String textdata = editable.toString().toLowerCase().trim();
                        System.out.println(NamedData+"  "+textdata+"  size12");
                        //if the existing elements contains the search input
                        if (NamedData.contains(textdata)) {
                            System.out.println(arrayList.size()+"  size13");
                            if (NamedData.length() >= textdata.length()) {
                                // Prefix matches are inserted at index 0, so they come first but
                                // in reverse of their list order. Matches found elsewhere in the
                                // name are appended in list order.
                                if (textdata.equals(NamedData.substring(0, textdata.length()).trim())) {
                                    filterdNames.add(0, arrayList.get(i).get(i));
                                }
                                else {
                                    filterdNames.add(arrayList.get(i).get(i));
                                }
                            }
                        } else {
                            System.out.println(filterdNames.size()+"  Princi1");
                        }
                    }
                    // A fresh adapter is set on every edit. With no match the list is simply
                    // empty: the empty view is not shown and the count text keeps the total.
                    OrganrecyclerView.setAdapter(new SchduledVisitorlistAdapter(Todayschdule.this,filterdNames));
                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Todayschdule.this));
                    }
                    else if (editable.toString().length()==0){
                        // The isEmpty check lets the box be cleared before any data has arrived
                        // without calling get(0) on an empty list.
                        OrganrecyclerView.setAdapter(new SchduledVisitorlistAdapter(Todayschdule.this, arrayList.isEmpty() ? new ArrayList<Schduuledvisitordata>() : arrayList.get(0)));
                    }

                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        }catch (final Exception e){
            // Dismissed first so that a setup exception does not leave the screen blocked by the
            // dialog.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports only when a connection exists; the label names the screen and method
                    // for the report.
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Todayschdule, created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * super.onBackPressed finishes this screen, then AdminScreen is started with the enter/exit
     * animation. The back bar also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent a = new Intent(Todayschdule.this, AdminScreen.class);
         finish();
        startActivity(a);
        Todayschdule.this.overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    private void Visitorlist() {
        try {
            if (networkConnection.getConnection(Todayschdule.this)) {
                System.out.println(usertypeid+"  usertypeidd");
                 // Sends two "application/json" header values, then the employee id and the date.
                 // The callback does all the UI updates.
                 apiInterface.getschduledvisitorlist("application/json", "application/json",usertypeid,datedate).enqueue(new Callback<todayvisitorlist>() {
                     @Override
                     public void onResponse(Call<todayvisitorlist> call, final Response<todayvisitorlist> response) {
                         progress.dismiss();
                         // Both the HTTP code and the body's status_code string must be "200"; the
                         // body check ignores case.
                         if (response.code() == 200) {
                             arrayList.clear();
                             // A 200 response with a null body, status_code or data list shows
                             // the empty view.
                             if (response.body() != null && "200".equalsIgnoreCase(response.body().getstatus_code()) && response.body().getSchduuledvisitordata() != null) {
                                  // An empty data list shows the empty view with a count of 0 and
                                  // leaves arrayList empty.
                                  if (response.body().getSchduuledvisitordata().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                     countdata.setText("Total Count : 0 ");
                                } else {
                                     // one copy of the full list per visitor; the search reads entry i at index i
                                     for (int m = 0; m < response.body().getSchduuledvisitordata().size(); m++) {
                                         arrayList.add(response.body().getSchduuledvisitordata());

                                     }
                                     OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                     // The count is the size of the received list, e.g. three
                                     // visitors give "Total Count : 3".
                                     countdata.setText("Total Count : "+String.valueOf(response.body().getSchduuledvisitordata().size()));
                                    // The adapter is given the response list itself, the same
                                    // object each arrayList entry refers to.
                                    OrganrecyclerView.setAdapter(new SchduledVisitorlistAdapter(Todayschdule.this, response.body().getSchduuledvisitordata()));
                                     OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Todayschdule.this));
                                }
                            } else {
                                 arrayList.clear();
                                 OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : 0 ");
                            }
                        } else {
                            // On a non-200 HTTP code the count text is left as it was before this
                            // response.
                            arrayList.clear();
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Todayschdule.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<todayvisitorlist> call, Throwable t) {
                        // Retrofit calls onFailure when no usable response arrives. arrayList and
                        // the count are left as they were.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Todayschdule.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                // With no connection no request is made; the dialog is dismissed here instead.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Todayschdule.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // An exception thrown while building or queueing the request lands here. The dialog is
            // dismissed so the screen is not left blocked.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Todayschdule, visitorlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * An inner class, so it can use the activity's runOnUiThread, networkConnection and Picasso
     * context. It keeps the caller's list by reference, and getItemCount follows that list.
     */
    public class SchduledVisitorlistAdapter extends RecyclerView.Adapter<SchduledVisitorlistAdapter.ViewHolder> {

        private static final String TAG = "Schduuledvisitordata";
        List<Schduuledvisitordata> list;
        Context context;

        public SchduledVisitorlistAdapter(Context context, List<Schduuledvisitordata> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each row inflates schduledvisitorlist without attaching it, so RecyclerView adds it
            // itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.schduledvisitorlist, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            try {
                // Shows name, phone, reason to meet and allotted time; the view named intime
                // receives the email.
                viewHolder.namedata.setText(list.get(position).getfull_name());
                viewHolder.contactnumber.setText(list.get(position).getphone());
                viewHolder.purpose.setText(list.get(position).getreason_to_meet());
                viewHolder.lasttime.setText(list.get(position).getalloted_time());
                viewHolder.intime.setText(list.get(position).getemail());

                // Photo loading is skipped, and the image cleared, for an empty value and for the
                // literal text "null". A null value throws and is reported, and the other fields
                // already set stay shown.
                if(!list.get(position).getvisitor_photo().equalsIgnoreCase("")&&!list.get(position).getvisitor_photo().equalsIgnoreCase("null")){
                    Picasso.with(Todayschdule.this).load(list.get(position).getvisitor_photo()).into(viewHolder.emp_pic);
                } else {
                    Picasso.with(Todayschdule.this).cancelRequest(viewHolder.emp_pic);
                    viewHolder.emp_pic.setImageDrawable(null);
                }
            } catch (final Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Schduuledvisitordata, SchduledVisitorlistAdapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Clicks on a row are registered with this holder, but onClick does nothing, so rows are
         * display-only.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView namedata, contactnumber,purpose,lasttime,intime,status;
            ImageView emp_pic;
            public ViewHolder(View itemView) {
                super(itemView);
                intime=itemView.findViewById(R.id.intime);
                namedata =itemView.findViewById(R.id.namedata);
                contactnumber = itemView.findViewById(R.id.contactnumber);
                purpose =itemView.findViewById(R.id.purpose);
                lasttime =itemView.findViewById(R.id.lasttime);
                emp_pic =itemView.findViewById(R.id.emp_pic);
                itemView.setOnClickListener(this);
            }
            @Override
            public void onClick(View view) {

            }}}
    }
