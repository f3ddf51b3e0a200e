/*
 * Shows the visitors the server returns for the stored user id and role, with a live name filter
 * and a status badge on each row. onCreate reads both values from shared preferences, finds the
 * views, shows a blocking progress dialog and calls Visitorlist, which queues a Retrofit request.
 * Its callback fills arrayList, the count label and the RecyclerView adapter. The search watcher
 * builds a new adapter from arrayList after each edit, so filtering only has data once a
 * successful response has arrived. Exceptions during setup, the request or row binding are
 * reported through Deviceinfo when a connection is available.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllVisitors extends AppCompatActivity {
    EditText search;
    private static final String TAG = "AllVisitors";
    List<Visitorlistdata> visitorlistdatasearch;
    RecyclerView OrganrecyclerView;
    private APIInterfacee apiInterface;
    ProgressDialog progress;
    TextView textdata,countdata;
    SharedPreferences preferencess;
    String usertypeid;
    /**
     * For n visitors this holds n references to the same response list. The search loop reads
     * arrayList.get(j).get(j) as visitor j, and entry 0 stands for the full list when the filter
     * is cleared. It is emptied on every HTTP 200 response.
     */
    ArrayList<List<Visitorlistdata>> arrayList=new ArrayList<>();
    NetworkConnection networkConnection=new NetworkConnection();
    LinearLayout back;
    ImageView backimage;
    LinearLayout empty;
    ImageView addannouncement;
    /**
     * Role sent with the list request, read from the "usertype" preference; it is an empty string
     * when that preference is unset.
     */
    String roleid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allvisitorlist);
        // Any exception while setting up the screen lands in the catch below, which dismisses the
        // dialog and reports the error.
        try {
            visitorlistdatasearch = new ArrayList<>();
            progress = new ProgressDialog(AllVisitors.this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", 0);
            roleid = preferencess.getString("usertype", "");
            usertypeid=preferencess.getString("userid","");
            empty=findViewById(R.id.empty);
            back=findViewById(R.id.back);
            textdata=findViewById(R.id.textdata);
            search=findViewById(R.id.search);
            countdata=findViewById(R.id.countdata);
            backimage=findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            // The dialog cannot be cancelled by the user; it is dismissed on each outcome of
            // Visitorlist: response, failure, no network or exception.
            progress.show();
            progress.setCancelable(false);
            textdata.setText("All Visitors");
            // Visitorlist only queues the call, so the list appears later, when the Retrofit
            // callback runs on the main thread.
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
                    // After each edit this builds a fresh filtered list. The list is then handed
                    // to a new adapter instead of changing the old adapter's data.
                    List<Visitorlistdata> filteredPersons = new ArrayList<>();
                    System.out.println(arrayList.size()+ "  size");
                    // Filtering starts at two characters: typing "r" keeps the full list, while
                    // "ra" filters it.
                    if(search.getText().toString().length()>=2){
                        System.out.println(arrayList.size()+ "  size1");
                        for (int j = 0; j < arrayList.size(); j++) {
                            // Every entry of arrayList is the same list, so get(j).get(j) gives
                            // visitor j. Both strings are lowercased and trimmed, so matching
                            // ignores case and surrounding spaces.
                            String data = arrayList.get(j).get(j).getfull_name().toLowerCase().trim();
                            String text = editable.toString().toLowerCase().trim();
                            System.out.println(data + "  " + text+"  size12");
                            // This is a substring match anywhere in the full name; names that
                            // don't contain the text are left out of filteredPersons.
                            if (data.contains(text)) {
                                System.out.println(arrayList.size()+ "  size13");
                                // The substring call below needs the name to be at least as long
                                // as the search text.
                                if (data.length()>= text.length())
                                {
                                    // names starting with the search text go first
                                    if(text.equals(data.substring(0,text.length()).trim())) {
                                        // Inserting at index 0 puts prefix matches ahead of inner
                                        // matches, in reverse order of arrival. For example, the
                                        // text "ra" with Rahul, Ravi and Abrar in that order gives
                                        // Ravi, Rahul, Abrar.
                                        filteredPersons.add(0,arrayList.get(j).get(j));
                                    }else{
                                        filteredPersons.add(arrayList.get(j).get(j));
                                    }

                                }
                            }else{
                                System.out.println(filteredPersons.size()+ "  Princi1");
                            }
                        }
                        OrganrecyclerView.setAdapter(new VisitorlistAdapter(AllVisitors.this, filteredPersons));
                        OrganrecyclerView.setLayoutManager(new LinearLayoutManager(AllVisitors.this));
                    }else{
                        int len=editable.toString().length();
                        // arrayList is empty before the first response and after an empty or
                        // failed one; in that case clearing the text leaves the current adapter in
                        // place.
                        if (!arrayList.isEmpty()) {
                            OrganrecyclerView.setAdapter(new VisitorlistAdapter(AllVisitors.this, arrayList.get(0)));
                        }
                    }
                }
            });

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The on-screen back control goes through onBackPressed, so it leads to the
                    // same screen as the system back button.
                    onBackPressed();
                }
            });
        }catch (Exception e){
            progress.dismiss();
            // The report is built on the UI thread and sent only when a connection is present. The
            // label string passed in tells which step raised the error.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AllVisitors, created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this screen is finished and Visitormanagement is
        // started with the enter/exit animation, so back leads there.
        Intent intent = new Intent(this, Visitormanagement.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter,R.anim.exit);
    }

    private void Visitorlist() {
        try {
            // Without a connection no request is made; the empty view and a toast are shown
            // instead.
            if (networkConnection.getConnection(AllVisitors.this)) {

                // The same "application/json" string is passed as both of the first two arguments
                // of getvisitorlist.
                String authencity = "application/json";
                Log.e(TAG, "Visitorlist: usertypeid " +usertypeid);
                Log.e(TAG, "Visitorlist: roleid " +roleid);
                Call<Visitorlist> organisationcall = apiInterface.getvisitorlist(authencity, authencity,usertypeid ,roleid);
                organisationcall.enqueue(new Callback<Visitorlist>() {
                    @Override
                    public void onResponse(Call<Visitorlist> call, Response<Visitorlist> response) {
                        progress.dismiss();
                        // Two checks must pass: the HTTP code must be 200 and the body's
                        // status_code must equal "200", ignoring case. Otherwise the empty view is
                        // shown.
                        if (response.code() == 200) {
                            arrayList.clear();
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                // An empty visitor list hides the RecyclerView, shows the empty
                                // view and sets the count to 0.
                                if (response.body().getVisitorlistdata().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : "+0+" ");

                                } else {

                                    // This adds the same list object once per visitor: 3 visitors
                                    // give an arrayList of size 3, each entry being the whole
                                    // list. The search loop depends on this size matching the
                                    // visitor count.
                                    for(int j=0;j<response.body().getVisitorlistdata().size();j++) {
                                         arrayList.add(response.body().getVisitorlistdata());
                                    }
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    countdata.setText("Total Count : "+String.valueOf(response.body().getVisitorlistdata().size()));
                                    OrganrecyclerView.setAdapter(new VisitorlistAdapter(AllVisitors.this, response.body().getVisitorlistdata()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(AllVisitors.this));
                                }

                            } else {
                                arrayList.clear();
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : "+0+" ");
                            }
                        } else {
                            // Any non-200 HTTP code clears the stored list, so search then finds
                            // nothing. The count label keeps its earlier text.
                            arrayList.clear();
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(AllVisitors.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Visitorlist> call, Throwable t) {
                        // arrayList is not touched here, so search still uses whatever an earlier
                        // successful response stored.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(AllVisitors.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            progress.dismiss();
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AllVisitors, visitorlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }

    }

    /**
     * Binds a list of visitors to rows of the visitorlisttdata layout. It keeps a reference to the
     * list it was given and does not copy it.
     */
    public class VisitorlistAdapter extends RecyclerView.Adapter<VisitorlistAdapter.ViewHolder> {
        private static final String TAG = "VisitorlistAdapter";
        List<Visitorlistdata> list;
        Context context;

        public VisitorlistAdapter(Context context, List<Visitorlistdata> list) {
            this.list = list;
            this.context = context;
        }

        public VisitorlistAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.visitorlisttdata, parent, false);
            VisitorlistAdapter.ViewHolder viewHolder = new VisitorlistAdapter.ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try{
                holder.namedata.setText(list.get(position).getfull_name());
                holder.contactnumber.setText(list.get(position).getphone());
                holder.purpose.setText(list.get(position).getreason_to_meet());
                holder.lasttime.setText(list.get(position).getout_time());
                // The badge follows invitation_status, ignoring case: "Sent" shows PENDING on
                // yellow, "accept" shows APPROVED on green and "reject" shows REJECTED on red. Any
                // other value leaves the status view's visibility, colour and text untouched.
                if(list.get(position).getinvitation_status().equalsIgnoreCase("Sent")) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.yellowdrawable));
                    holder.status.setTextColor(getResources().getColor(R.color.white));
                    holder.status.setText("PENDING");
                }else if(list.get(position).getinvitation_status().equalsIgnoreCase("accept")){
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.greendrawable));
                    holder.status.setTextColor(getResources().getColor(R.color.white));
                    holder.status.setText("APPROVED");
                }else if(list.get(position).getinvitation_status().equalsIgnoreCase("reject")){
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.reddrawablee));
                    holder.status.setTextColor(getResources().getColor(R.color.white));
                    holder.status.setText("REJECTED");
                }
                holder.intime.setText(list.get(position).getenter_time());
                // Skips loading when the photo is "" or the literal text "null". The ImageView
                // is then cleared.
                if(!list.get(position).getvisitor_photo().equalsIgnoreCase("")&&!list.get(position).getvisitor_photo().equalsIgnoreCase("null")) {
                    // Picasso loads the photo URL into the row's ImageView.
                    Picasso.with(AllVisitors.this).load(list.get(position).getvisitor_photo()).into(holder.emp_pic);
                } else {
                    // Cancelling any pending load matters because rows are recycled: without it,
                    // an earlier row's photo could arrive into this row after it was cleared.
                    Picasso.with(AllVisitors.this).cancelRequest(holder.emp_pic);
                    holder.emp_pic.setImageDrawable(null);
                }
            }catch (Exception e){
                // An exception while binding one row is reported for that row only; the other rows
                // still bind.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "VisitorlistAdapter, visitorlistadapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }

        }


        @Override
        public int getItemCount() {
            // The row count is the size of the list passed to this adapter, which is either the
            // full response or the filtered list.
            return list.size();
        }

        /**
         * Looks up the row's views once, so each bind only sets values on them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView status,purpose,namedata,contactnumber,lasttime,intime;
            ImageView emp_pic;
            public ViewHolder(View itemView) {
                super(itemView);
               intime=itemView.findViewById(R.id.intime);
                namedata=itemView.findViewById(R.id.namedata);
                contactnumber=itemView.findViewById(R.id.contactnumber);
                purpose=itemView.findViewById(R.id.purpose);
                lasttime=itemView.findViewById(R.id.lasttime);
                status=itemView.findViewById(R.id.status);
                emp_pic=itemView.findViewById(R.id.emp_pic);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
            }
        }
    }
}
