/*
 * Shows the invitations the signed-in user has sent. onCreate wires the views, shows a blocking
 * progress dialog and calls sentInvitationList, whose Retrofit callback fills arrayList, the count
 * label and the RecyclerView through SentInvitationAdapter. The search box's watcher filters what
 * arrayList holds once at least two characters are typed, so filtering has data only after the
 * response has arrived. Server and network failures dismiss the dialog and swap the list for the
 * empty view, and caught exceptions dismiss it and are handed to Deviceinfo when getConnection
 * reports a connection.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.model.SentInvitationList;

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

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendInvitationListActivity extends AppCompatActivity {
    RecyclerView OrganrecyclerView;
    LinearLayout empty, back;
    List<Visitorlistdata> visitorlistdatasearch;
    TextView textdata,countdata;
    EditText search;
    ImageView backimage, addannouncement;
    ProgressDialog progress;
    private static final String TAG = "SendInvitationList";
    private APIInterfacee apiInterface;
    SharedPreferences preferencess;
    /**
     * Filled by the response handler with one reference to the response list per invitation, which
     * is the shape the search watcher indexes into; it is cleared on each response, so results
     * from an earlier call are never filtered.
     */
    ArrayList<List<SentInvitationList.SelfInvitation>> arrayList = new ArrayList<>();
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * Sender number read from the preferences key number; it stays empty if nothing is stored, and
     * is then sent as an empty query value.
     */
    String userNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_invitation_list);
        try {
            visitorlistdatasearch = new ArrayList<>();
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            // This must be read before sentInvitationList runs, because the request URL is built
            // from userNumber.
            userNumber = preferencess.getString("number", "");

            empty = (LinearLayout) findViewById(R.id.empty);
            back = findViewById(R.id.back);
            textdata = findViewById(R.id.textdata);
            search = findViewById(R.id.search);
            countdata = findViewById(R.id.countdata);
            backimage = findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            progress.show();
            // Making the dialog non-cancelable keeps the user from dismissing it; only the
            // callbacks and catch blocks in sentInvitationList close it.
            progress.setCancelable(false);
            textdata.setText("Sent Invitation List");
            // The request is asynchronous and arrayList stays empty until its callback fires, so
            // typing before then filters nothing.
            sentInvitationList();
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {

                    List<SentInvitationList.SelfInvitation> filtereddata = new ArrayList<>();
                    System.out.println(arrayList.size() + "  size");
                    // Filtering starts at two characters. Shorter input restores the full list
                    // from arrayList's first entry, and the else-if check avoids reading that
                    // entry when no data has loaded.
                    if (search.getText().toString().length() >= 2) {
                        System.out.println(arrayList.size() + "  size1");
                        // every entry of arrayList holds the whole response list, so entry i yields invitation i
                        for (int i = 0; i < arrayList.size(); i++) {
                            final String text = arrayList.get(i).get(i).getFullName().toLowerCase().trim();
                            // Name and pattern are both lowercased and trimmed, so matching
                            // ignores case and surrounding spaces.
                            final String pattern = editable.toString().toLowerCase().trim();
                            System.out.println(text + "  " + pattern + "  size12");
                            if (text.contains(pattern)) {
                                System.out.println(arrayList.size() + "  size13");
                                if (text.length() >= pattern.length()) {
                                    // Names that start with the pattern go to the front and other
                                    // names that contain it go to the end. For example, with
                                    // pattern "ma", "maple" is inserted at index 0 and "amaze" is
                                    // appended, and a later prefix match ends up ahead of an
                                    // earlier one.
                                    if (pattern.equals((text.substring(0, pattern.length())).trim())) {
                                        filtereddata.add(0, arrayList.get(i).get(i));
                                    } else {
                                        filtereddata.add(arrayList.get(i).get(i));
                                    }
                                }
                            } else {
                                System.out.println(filtereddata.size() + "  Princi1");
                            }
                        }

                        // A new adapter is set on every change of two or more characters, even
                        // when nothing matched, in which case the list shows no rows.
                        OrganrecyclerView.setAdapter(new SendInvitationListActivity.SentInvitationAdapter(SendInvitationListActivity.this, filtereddata));
                        OrganrecyclerView.setLayoutManager(new LinearLayoutManager(SendInvitationListActivity.this));
                    } else if (!arrayList.isEmpty()) {
                        OrganrecyclerView.setAdapter(new SendInvitationListActivity.SentInvitationAdapter(SendInvitationListActivity.this, arrayList.get(0)));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
            });

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        } catch (final Exception e) {
            // Dismissing here keeps a setup failure from leaving the screen blocked; the exception
            // text is reported together with a tag naming this screen and step.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "SendInvitationList, created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });

        }

    }

    @Override
    public void onBackPressed() {
        // After the default back handling this screen finishes and AdminScreen is started
        // explicitly with the enter/exit animations, so back always leads to the admin screen.
        super.onBackPressed();
        Intent i = new Intent(this, AdminScreen.class);
        finish();
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void sentInvitationList() {
        try {
            // Without a connection no request is made; the empty view and a network message are
            // shown instead.
            if (networkConnection.getConnection(SendInvitationListActivity.this)) {
                // The stored number is appended unencoded as the sender_number parameter, and the
                // full URL is passed to getSentInvitationList.
                String URL = "http://203.0.113.10:8080/vms/api/v1/visitor/sendInvitationList?sender_number=" + userNumber;
                Log.e(TAG, "Visitorlist:  url -------- "+URL);
                apiInterface.getSentInvitationList(URL).enqueue(new Callback<SentInvitationList>() {
                    @Override
                    public void onResponse(Call<SentInvitationList> call, Response<SentInvitationList> response) {

                        progress.dismiss();
                        // Two levels are checked, the HTTP code and the statusCode inside the
                        // body, and both must be 200 before any data is shown.
                        if (response.code() == 200) {
                            arrayList.clear();
                            int statusCode = response.body().getStatusCode();
                            if (statusCode == 200) {
                                // An empty data list is handled like a result with nothing in it:
                                // the list is hidden, the empty view is shown and the count is set
                                // to 0.
                                if (response.body().getData().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                    countdata.setText("Total Count : " + "0 ");
                                } else {
                                    // The same list reference is added once per invitation, so 3
                                    // invitations give an arrayList of size 3; each invitation is
                                    // also logged as JSON.
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        Log.e(TAG, "onResponse: "+new Gson().toJson(response.body().getData().get(i)) );
                                        arrayList.add(response.body().getData());
                                    }
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    countdata.setText("Total Count : " + response.body().getData().size());
                                    List<SentInvitationList.SelfInvitation> data = response.body().getData();
                                    // The rows are shown straight from the response list, while
                                    // arrayList serves only the search filter.
                                    OrganrecyclerView.setAdapter(new SendInvitationListActivity.SentInvitationAdapter(SendInvitationListActivity.this, data));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(SendInvitationListActivity.this));
                                }
                            } else {
                                arrayList.clear();
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : " + "0 ");
                            }

                        } else {
                            // An HTTP error leaves the count label as it was and shows a toast
                            // instead.
                            arrayList.clear();
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(SendInvitationListActivity.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SentInvitationList> call, Throwable t) {
                        // A call that gets no response at all ends like an HTTP error, except that
                        // arrayList is not cleared.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(SendInvitationListActivity.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(SendInvitationListActivity.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Reported with the tag "visitorlist" so it can be told apart from setup failures in
            // onCreate.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "SendInvitationList, visitorlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Binds each invitation into a visitorlisttdata row. It is an inner class so it can use the
     * activity's resources, runOnUiThread and networkConnection.
     */
    public class SentInvitationAdapter extends RecyclerView.Adapter<SentInvitationAdapter.ViewHolder> {
        List<SentInvitationList.SelfInvitation> list;
        Context context;
        private static final String TAG = "VisitorlistAdapter";

        public SentInvitationAdapter(Context context, List<SentInvitationList.SelfInvitation> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public SentInvitationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.visitorlisttdata, parent, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                holder.namedata.setText(list.get(position).getFullName());
                holder.contactnumber.setText(list.get(position).getPhone());

                holder.purpose.setText(list.get(position).getReasonToMeet());
                // Both lasttime and intime show the allotted time.
                holder.lasttime.setText(list.get(position).getAllotedTime());
                // Server statuses map to labels and colors: "Sent" becomes yellow PENDING,
                // "accept" green APPROVED and "reject" red REJECTED, ignoring case. Other values
                // match no branch and leave the status view untouched here.
                if (list.get(position).getInvitationStatus().equalsIgnoreCase("Sent")) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.yellowdrawable));
                    holder.status.setTextColor(getResources().getColor(R.color.white));
                    holder.status.setText("PENDING");
                } else if (list.get(position).getInvitationStatus().equalsIgnoreCase("accept")) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.greendrawable));
                    holder.status.setTextColor(getResources().getColor(R.color.white));
                    holder.status.setText("APPROVED");
                } else if (list.get(position).getInvitationStatus().equalsIgnoreCase("reject")) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.reddrawablee));
                    holder.status.setTextColor(getResources().getColor(R.color.white));
                    holder.status.setText("REJECTED");
                }
                holder.intime.setText(list.get(position).getAllotedTime());
                // An empty string or the literal text "null" means there is no photo. In that case
                // any pending Picasso load for this recycled view is cancelled and the image is
                // cleared, so the photo of a previous row does not appear.
                if (!list.get(position).getVisitorPhoto().equalsIgnoreCase("") && !list.get(position).getVisitorPhoto().equalsIgnoreCase("null")) {
                    Picasso.with(SendInvitationListActivity.this).load(list.get(position).getVisitorPhoto()).into(holder.emp_pic);
                } else {
                    Picasso.with(SendInvitationListActivity.this).cancelRequest(holder.emp_pic);
                    holder.emp_pic.setImageDrawable(null);
                }
            } catch (final Exception e) {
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
            return list.size();
        }

        /**
         * Looks up the row's views once, so binding does not repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView intime, namedata, contactnumber, purpose, lasttime, status;
            ImageView emp_pic;

            public ViewHolder(View itemView) {
                super(itemView);
                intime = itemView.findViewById(R.id.intime);
                namedata = itemView.findViewById(R.id.namedata);
                contactnumber = itemView.findViewById(R.id.contactnumber);
                purpose = itemView.findViewById(R.id.purpose);
                lasttime = itemView.findViewById(R.id.lasttime);
                status = itemView.findViewById(R.id.status);
                emp_pic = itemView.findViewById(R.id.emp_pic);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }

}
