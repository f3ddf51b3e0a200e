/*
 * Shows the received visitor invitations and notifications for the signed-in phone number in a
 * list. From the list the user can accept or reject an invitation, delete one notification or
 * clear them all, and each action is an HTTP call through apiInterface. onCreate reads the number
 * from shared preferences, shows a blocking progress dialog and calls receiverannouncementlist,
 * whose callback fills the count label and installs announcementadapterreceive. When a write call
 * succeeds, its server message is shown, and pressing OK restarts this activity so the list is
 * fetched again. Caught exceptions are passed to Deviceinfo with a location tag, but only while a
 * connection is available.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the state that the inner adapter classes share. Because those adapters are non-static
 * inner classes, their click handlers reach progress, apiInterface, phonenumber and
 * networkConnection directly, without having them passed in.
 */
public class Notifications extends AppCompatActivity {
    ImageView clear;
    /**
     * Holds the text "Total Count : N". The clear button's handler reads this text back to decide
     * whether there is anything to clear, so changing its wording also changes that check.
     */
    TextView countdata;
    /**
     * Placeholder view that is shown in place of the list whenever the fetch returns no rows,
     * reports a failure, or cannot run because the device is offline.
     */
    LinearLayout empty;
    /**
     * Both are read once in onCreate. phonenumber is sent as receiver_number in the list query and
     * as "phone" in both delete requests. If the preference key is missing, it holds the ""
     * default.
     */
    String phonenumber, roleid;
    private static final String TAG = "Notifications";
    RecyclerView OrganrecyclerView;
    private APIInterfacee apiInterface;
    /**
     * A single non-cancelable dialog shared by the list fetch and by the accept and reject calls.
     * Each of those paths shows it before queuing its request and dismisses it in both callbacks.
     */
    ProgressDialog progress;
    /**
     * Checked before every request in this class. When it reports no connection, the request is
     * skipped, a toast is shown and no network call is queued.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    LinearLayout back;
    SharedPreferences preferencess;
    LinearLayout backimage;


    /**
     * Sets up the screen and starts the first load. All setup runs inside one try block, so an
     * exception while finding views or building the client dismisses the dialog and is reported
     * rather than crashing the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // Creates the single Retrofit service instance that every request in this activity and
            // its adapters goes through. It must exist before receiverannouncementlist is called
            // below.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // The preferences file name is the string "8", built by concatenation. It has to match
            // the file where "number" and "usertype" are written, or both reads below return the
            // "" default.
            preferencess = getSharedPreferences("" + 8, 0); // 0 - for private mode
            phonenumber = preferencess.getString("number", "");
            System.out.println(phonenumber + "  phhhhhh");
            roleid = preferencess.getString("usertype", "");
            empty = findViewById(R.id.empty);
            countdata = findViewById(R.id.countdata);
            clear = findViewById(R.id.clear);
            OrganrecyclerView = findViewById(R.id.organizationrecycler);
            back = findViewById(R.id.back);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Notifications.this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            // The dialog is shown before the fetch starts and made non-cancelable so the user
            // waits for the first load. Every branch of receiverannouncementlist, including the
            // offline and exception branches, dismisses it again.
            progress.show();
            progress.setCancelable(false);
            receiverannouncementlist();
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the overridden onBackPressed, so the header back button and the
                    // system back key both lead to AdminScreen.
                    Notifications.this.onBackPressed();
                }
            });
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Decides by the label text. receiverannouncementlist writes either "Total
                        // Count : 0" or "Total Count : 0 " for an empty result, and trim removes
                        // the trailing space, so both count as nothing to clear. With three rows
                        // the label reads "Total Count : 3", and the confirmation dialog is shown
                        // instead.
                        if (countdata.getText().toString().trim().equalsIgnoreCase("Total Count : 0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Notifications.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("No Notifications on Dashboard");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Notifications.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("Do you want to clear the Notifications ?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Closes the confirmation dialog before the request is queued,
                                    // so the later result dialog or toast appears on its own.
                                    dialog.dismiss();
                                    if (networkConnection.getConnection(Notifications.this)) {
                                        String urldata = "http://203.0.113.10:8080/vms/api/v1/visitor/deleteNotification";
                                        System.out.println(urldata + "  urldataa");
                                        // The body has only phone and type "2". The per-row delete
                                        // in the adapter sends the same two fields plus a
                                        // notification_id.
                                        JsonObject parentObj_nse = new JsonObject();
                                        parentObj_nse.addProperty("phone", phonenumber);
                                        parentObj_nse.addProperty("type", "2");
                                        System.out.println(parentObj_nse.toString() + "  urldataajson");
                                        // Retrofit runs the call on a background thread and
                                        // delivers onResponse or onFailure on the main thread,
                                        // which lets these callbacks create dialogs and toasts
                                        // directly.
                                        apiInterface.deleteannouncement("application/json", "application/json", parentObj_nse, urldata).enqueue(new Callback<GeneralResponse>() {
                                            @Override
                                            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                                progress.dismiss();
                                                // Success needs two checks: an HTTP 200 and a
                                                // status_code of "200" in the body. For any other
                                                // HTTP code this callback only dismisses the
                                                // progress dialog and shows nothing.
                                                if (response.code() == 200) {
                                                    if (response.body() != null) {
                                                        if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(Notifications.this);
                                                            builder.setTitle("");
                                                            builder.setCancelable(false);
                                                            builder.setMessage(response.body().getmessage());
                                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                    // Starts a new copy of this activity and finishes
                                                                    // the current one. The list is fetched only in
                                                                    // onCreate, so this restart is what reloads it after
                                                                    // the change.
                                                                    Intent intent = new Intent(Notifications.this, Notifications.class);
                                                                    startActivity(intent);
                                                                    finish();
                                                                    overridePendingTransition(R.anim.enter, R.anim.exit);


                                                                }
                                                            });
                                                            builder.show();


                                                        } else {
                                                            // The server answered but refused the action, so its
                                                            // message is shown as a toast and the list stays as
                                                            // it is.
                                                            progress.dismiss();
                                                            Toast.makeText(Notifications.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                                        }
                                                    } else {
                                                        progress.dismiss();
                                                        Toast.makeText(Notifications.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                                    }


                                                }


                                            }

                                            @Override
                                            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                                progress.dismiss();
                                                Toast.makeText(Notifications.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                            }
                                        });

                                    } else {
                                        // The device is offline, so no request is queued and the
                                        // user is asked to check the connection.
                                        progress.dismiss();
                                        Toast.makeText(Notifications.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                            // Choosing NO only closes the dialog, with no request and no change to
                            // the list.
                            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    } catch (Exception e) {
                        // An exception while building or showing these dialogs is swallowed after
                        // dismissing the progress dialog. This handler sends no report.
                        progress.dismiss();
                    }

                }
            });
        } catch (Exception e) {
            // A failure during setup dismisses the progress dialog and is then reported, unless
            // there is no connection, in which case it is dropped.
            progress.dismiss();
            Notifications.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        // Deviceinfo is given the exception text and a tag naming this activity
                        // and method. getTelephony is then called before sendData, in that order.
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }


    }

    /**
     * Replaces the default back behaviour. Instead of returning to whatever screen was underneath,
     * it starts AdminScreen, finishes this activity and plays the enter and exit animations.
     */
    @Override
    public void onBackPressed() {
        try {


            startActivity(new Intent(this, AdminScreen.class));
            finish();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
            Notifications.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", onbackpressed");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }


    }

    /**
     * Fetches the invitations received by phonenumber and fills the count label and the list.
     * Every path, including the offline and exception paths, dismisses the progress dialog shown
     * by onCreate.
     */
    private void receiverannouncementlist() {
        try {

            if (networkConnection.getConnection(Notifications.this)) {
                System.out.println(phonenumber + " phonenumber");

                // The phone number is appended to the query string unencoded, so an empty
                // phonenumber sends an empty receiver_number.
                String urldata = "http://203.0.113.10:8080/vms/api/v1/visitor/receivedInvitationList?receiver_number=" + phonenumber;
                apiInterface.getvisitorreceiver(urldata).enqueue(new Callback<Visitorreceiverlist>() {
                    @Override
                    public void onResponse(Call<Visitorreceiverlist> call, Response<Visitorreceiverlist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // Example: a body with status_code "200" and two rows sets the
                                // label to "Total Count : 2" and then goes on to install an
                                // adapter over those two rows.
                                countdata.setText("Total Count : " + String.valueOf(response.body().getVisitorreceiverdata().size()));
                                // An empty list still counts as success. The label then reads
                                // "Total Count : 0", and the placeholder replaces the list.
                                if (response.body().getVisitorreceiverdata().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // A new adapter is created on every fetch. The list passed in
                                    // here is the one that getItemCount and each row bind read
                                    // from.
                                    OrganrecyclerView.setAdapter(new announcementadapterreceive(Notifications.this, response.body().getVisitorreceiverdata()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Notifications.this));
                                }

                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                // The trailing space does not stop the clear button's check from
                                // matching, because that check trims the label first.
                                countdata.setText("Total Count : 0 ");

                                Toast.makeText(Notifications.this, response.body().getmessage(), Toast.LENGTH_LONG).show();


                            }
                        } else {
                            // An HTTP code other than 200 hides the list and shows the
                            // placeholder, but countdata keeps whatever text it already had.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);

                            Toast.makeText(Notifications.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();


                        }


                    }

                    @Override
                    public void onFailure(Call<Visitorreceiverlist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Notifications.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                // Offline path. The list is hidden without any request, and the progress dialog is
                // dismissed here because no callback will run to dismiss it.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Notifications.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            Notifications.this.runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", receiverlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }


    }

    /**
     * Binds each received invitation to an approvalbyadmin row and wires that row's accept,
     * reject, delete, open and approval actions. Every action handler reads the row back with
     * list.get(position) at the moment of the click.
     */
    public class announcementadapterreceive extends RecyclerView.Adapter<announcementadapterreceive.ViewHolder> {
        private static final String TAG = "announcementadapterreceive";
        List<Visitorreceiverdata> list;

        Context context;

        public announcementadapterreceive(Context context, List<Visitorreceiverdata> list) {
            this.list = list;
            this.context = context;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {

            // Inflates with the parent but attachToRoot set to false, because RecyclerView
            // attaches the row view itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.approvalbyadmin, viewGroup, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        /**
         * Runs for each row that comes into view and again whenever a recycled holder is reused.
         * That is why each view whose visibility, text or image depends on the row is set on every
         * branch.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                holder.organization_name.setLinkTextColor(Color.BLUE);
                String date = list.get(position).getinvitation_received_date();
                // Parses the date with "yyyy-MM-dd hh:mm:ss" and reformats it with "dd MMM yyyy
                // hh:mm:ss". The output puts day, short month name and year first, with two spaces
                // before the time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date dateobject = null;
                try {
                    dateobject = simpleDateFormat.parse(date);
                } catch (ParseException | RuntimeException e) {
                    e.printStackTrace();
                }
                String date_format = "dd MMM yyyy  hh:mm:ss";
                SimpleDateFormat readableFormat = new SimpleDateFormat(date_format);
                // Falls back to the raw string, or to "" when that is null, so a failed parse
                // still shows something and never produces a formatted value.
                String shown = dateobject != null ? readableFormat.format(dateobject) : (date != null ? date : "");
                System.out.println(shown);
                holder.datetime.setText(shown);
                holder.organization_name.setText(list.get(position).getnotification());
                holder.sentby.setText("Send By : " + list.get(position).getsend_by_name());
                holder.namedata.setText(list.get(position).getfull_name());
                holder.designation.setText(list.get(position).getreason_to_meet());
                holder.department.setText(list.get(position).getphone());
                // meetingtime shows the same received date, unformatted.
                holder.meetingtime.setText(list.get(position).getinvitation_received_date());

                // The status check ignores case, so "SENT" and "sent" both match. A sent
                // invitation shows the accept and reject buttons and hides the status badge.
                if (list.get(position).getinvitation_status().toLowerCase().equalsIgnoreCase("Sent".toLowerCase())) {
                    holder.rejectdecide.setVisibility(View.VISIBLE);
                    holder.status.setVisibility(View.GONE);

                } else if (list.get(position).getinvitation_status().toLowerCase().equalsIgnoreCase("Reject".toLowerCase())) {
                    holder.rejectdecide.setVisibility(View.GONE);
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundColor(getResources().getColor(R.color.red));
                    holder.status.setText("Rejected");
                } else {
                    holder.rejectdecide.setVisibility(View.GONE);
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setBackgroundColor(getResources().getColor(R.color.reserverd));
                    holder.status.setText(list.get(position).getinvitation_status());
                    holder.status.setText("Accepted");
                }
                // Reject puts the row's visitor_id into the rejectInvitation path. The same
                // approved service method is used for both reject and accept; only the URL
                // differs.
                holder.rejectt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (networkConnection.getConnection(Notifications.this)) {
                                // The shared dialog is shown here because both callbacks and the
                                // offline branch below dismiss it.
                                progress.show();
                                progress.setCancelable(false);
                                String urldata = "http://203.0.113.10:8080/vms/api/v1/visitor/rejectInvitation/" + list.get(position).getvisitor_id();
                                System.out.println(urldata + "  urldataa");
                                apiInterface.approved("application/json", "application/json", urldata).enqueue(new Callback<GeneralResponse>() {
                                    @Override
                                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                        progress.dismiss();
                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(Notifications.this);
                                                    builder.setTitle("");
                                                    builder.setCancelable(false);
                                                    builder.setMessage(response.body().getmessage());
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            // On OK the activity restarts, which fetches the
                                                            // list again and shows the new status.
                                                            Intent intent = new Intent(Notifications.this, Notifications.class);
                                                            startActivity(intent);
                                                            finish();
                                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                                        }
                                                    });
                                                    builder.show();
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(Notifications.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                                }
                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(Notifications.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                        progress.dismiss();
                                        Toast.makeText(Notifications.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                    }
                                });
                            } else {
                                progress.dismiss();
                                Toast.makeText(Notifications.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            // An exception while queuing the call only dismisses the dialog. No
                            // toast is shown and no report is sent.
                            progress.dismiss();
                        }

                    }
                });
                // Accept follows the same flow as reject. It differs only in using the
                // approvedInvitation path and in logging the failure message.
                holder.call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (networkConnection.getConnection(Notifications.this)) {
                                progress.show();
                                progress.setCancelable(false);
                                String urldata = "http://203.0.113.10:8080/vms/api/v1/visitor/approvedInvitation/" + list.get(position).getvisitor_id();
                                System.out.println(urldata + "  urldataa");
                                apiInterface.approved("application/json", "application/json", urldata).enqueue(new Callback<GeneralResponse>() {
                                    @Override
                                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                        progress.dismiss();
                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(Notifications.this);
                                                    builder.setTitle("");
                                                    builder.setCancelable(false);
                                                    builder.setMessage(response.body().getmessage());
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            Intent intent = new Intent(Notifications.this, Notifications.class);
                                                            startActivity(intent);
                                                            finish();
                                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                                        }
                                                    });
                                                    builder.show();
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(Notifications.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                                }
                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(Notifications.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                        progress.dismiss();
                                        // Logs the Throwable's message, which is the only trace of
                                        // the failure cause apart from the toast.
                                        Log.e("onFailure: ", "onFailure: " + t.getMessage());
                                        Toast.makeText(Notifications.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                    }
                                });
                            } else {
                                progress.dismiss();
                                Toast.makeText(Notifications.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                            }

                        } catch (Exception e) {
                            progress.dismiss();
                        }

                    }
                });
                // A non-empty photo URL is loaded by Picasso. Otherwise any pending Picasso load
                // for this recycled ImageView is cancelled and the image cleared, so a reused row
                // does not show an earlier row's photo.
                if (!list.get(position).getvisitor_photo().equalsIgnoreCase("")) {
                    Picasso.with(Notifications.this).load(list.get(position).getvisitor_photo()).into(holder.emp_pic);

                } else {
                    Picasso.with(Notifications.this).cancelRequest(holder.emp_pic);
                    holder.emp_pic.setImageDrawable(null);
                }
                // A "management_invite" row (compared ignoring case) shows notificationdata and
                // hides approvaladmin. Every other invitation type shows the reverse.
                if (list.get(position).getinvitation_type().equalsIgnoreCase("management_invite")) {
                    holder.notificationdata.setVisibility(View.VISIBLE);
                    holder.approvaladmin.setVisibility(View.GONE);
                } else {
                    holder.notificationdata.setVisibility(View.GONE);
                    holder.approvaladmin.setVisibility(View.VISIBLE);
                }


                // Opens approvalshow with the visitor_id as "notifyid" only while the status is
                // "sent". For any other status the click does nothing.
                holder.approvaladmin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).getinvitation_status().toLowerCase().equalsIgnoreCase("Sent".toLowerCase())) {

                            Intent intent = new Intent(Notifications.this, approvalshow.class);
                            intent.putExtra("notifyid", list.get(position).getvisitor_id());
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }

                    }
                });
                // Deletes one notification, but only after a Yes/No confirmation dialog.
                holder.deletebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Notifications.this);
                        builder.setTitle("");
                        builder.setCancelable(false);
                        builder.setMessage("Do you want to clear this Notification ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (networkConnection.getConnection(Notifications.this)) {
                                    String urldata = "http://203.0.113.10:8080/vms/api/v1/visitor/deleteNotification";
                                    System.out.println(urldata + "  urldataa");
                                    JsonObject parentObj_nse = new JsonObject();
                                    parentObj_nse.addProperty("phone", phonenumber);
                                    parentObj_nse.addProperty("type", "2");
                                    // notification_id comes from the row's getid, not from
                                    // visitor_id. This field is the only difference from the body
                                    // sent by clear-all.
                                    parentObj_nse.addProperty("notification_id", list.get(position).getid());
                                    System.out.println(parentObj_nse + "  jsssos");

                                    apiInterface.deleteannouncement("application/json", "application/json", parentObj_nse, urldata).enqueue(new Callback<GeneralResponse>() {
                                        @Override
                                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                            progress.dismiss();
                                            if (response.code() == 200) {
                                                if (response.body() != null) {
                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(Notifications.this);
                                                        builder.setTitle("");
                                                        builder.setCancelable(false);
                                                        builder.setMessage(response.body().getmessage());
                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                // Restarts the activity so the deleted row
                                                                // disappears after the list is fetched again.
                                                                Intent intent = new Intent(Notifications.this, Notifications.class);
                                                                startActivity(intent);
                                                                finish();
                                                                overridePendingTransition(R.anim.enter, R.anim.exit);


                                                            }
                                                        });
                                                        builder.show();


                                                    } else {
                                                        progress.dismiss();
                                                        Toast.makeText(Notifications.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                                                    }
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(Notifications.this, "No Data Found.", Toast.LENGTH_LONG).show();

                                                }


                                            }


                                        }

                                        @Override
                                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                            progress.dismiss();
                                            Toast.makeText(Notifications.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                        }
                                    });

                                } else {
                                    progress.dismiss();
                                    // Offline path. The request is skipped and the user is told to
                                    // check the connection.
                                    Toast.makeText(Notifications.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();


                    }
                });
                // Tapping the row body opens inviteavisitornotifyscreen with the visitor_id as
                // "notifyid".
                holder.lineardataa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Notifications.this, inviteavisitornotifyscreen.class);
                        intent.putExtra("notifyid", list.get(position).getvisitor_id());
                        // finish only marks this activity to close, so the startActivity call that
                        // follows still runs.
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);
                    }
                });

            } catch (Exception e) {
                // TAG here is the adapter's own constant, which hides the activity's TAG. Reports
                // from a failed bind therefore carry the tag "announcementadapterreceive,
                // organadapter".
                Notifications.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", organadapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }

                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Returns the size of the list from the last successful fetch.
            return list.size();
        }

        /**
         * Looks up every row view once so that binds do not repeat findViewById. organization_name
         * is bound to R.id.newtext, and the rejectt, call, approvaladmin, deletebutton and
         * lineardataa views get their listeners in onBindViewHolder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LinearLayout rejectt;
            ImageView emp_pic;
            LinearLayout rejectdecide;
            TextView status;
            LinearLayout approvaladmin;
            LinearLayout notificationdata;
            TextView organization_name;
            LinearLayout call;
            TextView sentby;
            TextView datetime;
            LinearLayout lineardataa;
            LinearLayout deletebutton;
            TextView designation;
            TextView department;
            TextView meetingtime;
            TextView namedata;



            public ViewHolder(View itemView) {
                super(itemView);

                rejectt = itemView.findViewById(R.id.rejectt);
                emp_pic = itemView.findViewById(R.id.emp_pic);
                rejectdecide = itemView.findViewById(R.id.rejectdecide);
                status = itemView.findViewById(R.id.status);
                approvaladmin = itemView.findViewById(R.id.approvaladmin);
                notificationdata = itemView.findViewById(R.id.notificationdata);
                organization_name = itemView.findViewById(R.id.newtext);
                call = itemView.findViewById(R.id.call);
                sentby = itemView.findViewById(R.id.sentby);
                datetime = itemView.findViewById(R.id.datetime);
                lineardataa = itemView.findViewById(R.id.lineardataa);
                deletebutton = itemView.findViewById(R.id.deletebutton);
                designation = itemView.findViewById(R.id.designation);
                department = itemView.findViewById(R.id.department);
                meetingtime = itemView.findViewById(R.id.meetingtime);
                namedata = itemView.findViewById(R.id.namedata);
                // The whole row is registered with the onClick below, which has an empty body.
                // Actions come from the per-view listeners set in onBindViewHolder.
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {

            }

        }
    }

    /**
     * Binds sent notifications (Visitorsenderdata) to notificationsicon rows. Each row shows only
     * the notification text and the recipient name, with no actions.
     */
    public class announcementadapter extends RecyclerView.Adapter<announcementadapter.ViewHolder> {
        private static final String TAG = "Visitorlistdata";

        List<Visitorsenderdata> list;
        Context context;

        public announcementadapter(Context context, List<Visitorsenderdata> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {

            // Same inflation pattern as the received-list adapter, but with the notificationsicon
            // layout.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notificationsicon, viewGroup, false);
            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                // Link colour is set to blue before the text is assigned, so any links in the
                // notification text appear blue.
                holder.organization_name.setLinkTextColor(Color.BLUE);
                holder.organization_name.setText(list.get(position).getnotification());
                // The prefix "Send to : " shows the recipient name, where the received list shows
                // "Send By : " with the sender's name.
                holder.sentby.setText("Send to : " + list.get(position).getsend_to_name());
            } catch (Exception e) {
                // Bind errors are reported with this adapter's own TAG, so the tag reads
                // "Visitorlistdata, adapter".
                Notifications.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", adapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }

                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Returns the size of the Visitorsenderdata list given to the constructor.
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView organization_name;
            TextView id;
            TextView sentby;

            /**
             * Looks up only the text and sender views; nothing else in the row is bound.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                organization_name = itemView.findViewById(R.id.newtext);
                sentby = itemView.findViewById(R.id.sentby);
                itemView.setOnClickListener(this);
            }

            /**
             * Row taps arrive here and do nothing.
             */
            @Override
            public void onClick(View v) {

            }


        }
    }

}
