/*
 * Shows a list of raised tickets fetched from a remote service, and lets the user delete entries
 * one at a time or all at once. onCreate reads the stored user id, role and phone number from
 * shared preferences, derives roletype from the role, shows a blocking progress dialog and calls
 * receiverannouncementlist. That call's asynchronous callback dismisses the dialog and either
 * fills the RecyclerView with an announcementadapterreceive or shows the empty view. The clear
 * button and both inner adapters post a JSON body to the same delete endpoint, and on success they
 * restart this activity so the list is fetched again. Exceptions are caught and, when a connection
 * exists, reported through Deviceinfo with a tag naming where they happened.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity whose fields are shared with its two non-static inner adapters: the adapters read
 * roleid, userid, roletype, apiInterface, progress and networkConnection straight from the
 * enclosing instance, so those must be set in onCreate before any row is bound.
 */
public class EmergencyTicketraising extends AppCompatActivity {
    RecyclerView OrganrecyclerView;
    /**
     * Checked before every request; when it reports no connection, each caller dismisses the
     * progress dialog and shows a toast instead of calling the API.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * Shown once in onCreate and dismissed on every outcome of the first fetch (success, failure,
     * offline or exception); later delete callbacks also call dismiss on it.
     */
    ProgressDialog progress;
    LinearLayout back;
    SharedPreferences preferencess;
    private APIInterfacee apiInterface;
    ImageView addannouncement,backimage,clear;
    LinearLayout empty;
    TextView countdata;
    /**
     * roletype is assigned only when roleid is "1" or "2"; for any other role it stays null, and
     * Gson's addProperty then writes "type" as JSON null in the delete requests.
     */
    String userid,roleid,roletype,phonrnumber;
    private static final String TAG = "EmergencyTicketraising";

    /**
     * The lint suppression covers the Toast calls below, which pass the literal 1 as the duration;
     * 1 is the value of Toast.LENGTH_LONG.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the UI and loads the list; the whole setup sits in one try so that a failure
        // anywhere dismisses the dialog and gets reported.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergencyticketraising);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // One Retrofit interface is created here and reused by the list fetch and by every
            // delete request, including the ones sent from the adapters.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // getString defaults to "" for a missing key, so roleid, phonrnumber and userid are
            // never null here, even when nothing was stored.
            preferencess = getSharedPreferences("8", MODE_PRIVATE);
            roleid = preferencess.getString("usertype", "");
            phonrnumber = preferencess.getString("number", "");
            empty = (LinearLayout) findViewById(R.id.empty);
            clear = (ImageView) findViewById(R.id.clear);
            countdata = (TextView) findViewById(R.id.countdata);
            backimage = (ImageView) findViewById(R.id.backimage);
            OrganrecyclerView = (RecyclerView) findViewById(R.id.organizationrecycler);
            // The layout manager is set here and set again after each successful fetch; nested
            // scrolling is turned off so the list scrolls with its parent.
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = (ImageView) findViewById(R.id.ademergency);
            back = (LinearLayout) findViewById(R.id.back);
            // The dialog is shown before the fetch starts and made non-cancelable, so the user
            // cannot close it with back while the request is pending; only the fetch paths dismiss
            // it.
            progress.show();
            progress.setCancelable(false);
            userid = preferencess.getString("userid", "");
            System.out.println(roleid+" roledd");
            // Role "1" gets roletype "1" and no add button; role "2" gets roletype "2" and a
            // visible add button; any other value leaves the button as the layout defines it.
            if(roleid.equalsIgnoreCase("1")){
                roletype = "1";
                addannouncement.setVisibility(View.GONE);

            }else if(roleid.equalsIgnoreCase("2")){
                roletype = "2";
                addannouncement.setVisibility(View.VISIBLE);
            }

            // Runs after roleid and phonrnumber are read, because the request URL is chosen from
            // roleid and can carry the phone number.
            receiverannouncementlist();

            // Bulk clear: asks for confirmation, then sends a delete request carrying only user_id
            // and type, with no announcement_id.
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads back the label written by the fetch callback. The error branch
                        // writes "Total Count : 0 " with a trailing space, and trim strips it, so
                        // that label also matches here and triggers the "nothing to clear" dialog.
                        String countdatqa = countdata.getText().toString().trim();
                        if (countdatqa.equalsIgnoreCase("Total Count : 0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyTicketraising.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("No EmergencyTicketraising on Dashboard");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyTicketraising.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("Do you want to clear the Notifications ?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    // The network check happens only after the user confirms, so
                                    // the offline toast appears after the dialog has closed.
                                    if (networkConnection.getConnection(EmergencyTicketraising.this)) {
                                        String updateStatusUrl = "http://203.0.113.10:8080/vms/api/v1/announcement/deleteAnnouncement";
                                        System.out.println(updateStatusUrl + "  urldataa");
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("user_id", userid);
                                        jsonObject.addProperty("type", roletype);
                                        // Both header arguments are "application/json"; the URL is
                                        // passed at call time, so the interface method takes a
                                        // dynamic URL rather than a fixed path.
                                        apiInterface.deleteannouncement("application/json", "application/json", jsonObject, updateStatusUrl).enqueue(new Callback<GeneralResponse>() {
                                            @Override
                                            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                                progress.dismiss();
                                                // Only HTTP 200 is handled; for any other code, the
                                                // callback dismisses the dialog and shows nothing
                                                // further.
                                                if (response.code() == 200) {
                                                    if (response.body() != null) {
                                                        String status_code = response.body().getstatus_code();
                                                        // Success is decided by the status_code string in
                                                        // the response body, not by the HTTP code alone; a
                                                        // 200 response whose body says otherwise shows the
                                                        // server's message as a toast.
                                                        if (status_code.equalsIgnoreCase("200")) {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyTicketraising.this);
                                                            builder.setTitle("");
                                                            builder.setCancelable(false);
                                                            builder.setMessage(response.body().getmessage());
                                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int whichButton) {
                                                                    dialog.dismiss();
                                                                    // Starting a fresh instance of this activity and
                                                                    // finishing the current one re-runs onCreate, which
                                                                    // fetches the list again and reflects the deletion.
                                                                    Intent intent = new Intent(EmergencyTicketraising.this, EmergencyTicketraising.class);
                                                                    startActivity(intent);
                                                                    finish();
                                                                    overridePendingTransition(R.anim.enter, R.anim.exit);

                                                                }
                                                            });
                                                            builder.show();

                                                        } else {
                                                            progress.dismiss();
                                                            // Toast duration 1 is LENGTH_LONG.
                                                            Toast.makeText(EmergencyTicketraising.this, response.body().getmessage(), 1).show();
                                                        }

                                                    } else {
                                                        progress.dismiss();
                                                        Toast.makeText(EmergencyTicketraising.this, "No Data Found.", 1).show();
                                                    }

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                                progress.dismiss();
                                                Toast.makeText(EmergencyTicketraising.this, "Something went wrong. Please try again later.", 1).show();

                                            }
                                        });

                                    } else {
                                        progress.dismiss();
                                        Toast.makeText(EmergencyTicketraising.this, "Please check your network connection or try again later", 1).show();
                                    }
                                }
                            });
                            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();

                                }
                            });
                            builder.show();

                        }
                    } catch (Exception e) {
                        // Any exception thrown while building or showing the dialogs only
                        // dismisses the progress dialog; nothing is reported.
                        progress.dismiss();
                    }
                }
            });

            // Opens AddEmergency with the extra organtype set to "1" and finishes this screen, so
            // returning from there does not land back on this instance.
            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EmergencyTicketraising.this, AddEmergency.class);
                    intent.putExtra("organtype","1");
                    // finish only marks the activity to close, so the startActivity call after it
                    // still runs normally.
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            // The toolbar back area goes through onBackPressed, so it and the system back key both
            // lead to AdminScreen.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            // A failure during setup dismisses the dialog and, if online, reports the exception
            // text tagged with this class and "created".
            progress.dismiss();
            // onCreate already runs on the UI thread, so this Runnable runs immediately rather
            // than being queued.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        // Deviceinfo receives the application context, the exception's toString
                        // and a location tag; getTelephony is called before sendData, matching the
                        // order used at every report site in this class.
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                e.toString(), "EmergencyTicketraising, created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }

    }
    /**
     * super.onBackPressed finishes this activity, then AdminScreen is started explicitly, so back
     * always leads to AdminScreen instead of whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(EmergencyTicketraising.this, AdminScreen.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }

    /**
     * Loads the ticket list for the current user and switches between the list and the empty view;
     * it is the only place that writes the count label read by the clear button.
     */
    private void receiverannouncementlist() {
        try {
            if (networkConnection.getConnection(EmergencyTicketraising.this)) {
                System.out.println(userid+"  uuss");
                String URLDATA = "";
                // Role "1" fetches every request; any other role gets the list filtered by the
                // stored phone number, for example "?phone=" followed by phonrnumber. An empty
                // phonrnumber sends "?phone=" with no value.
                if (roleid.equalsIgnoreCase("1")) {
                    URLDATA = "http://203.0.113.10:8080/vms/api/v1/ticketraising/getRequestsList";

                } else {
                    URLDATA = "http://203.0.113.10:8080/vms/api/v1/ticketraising/getRequestsList?phone="+phonrnumber;

                }
                // Retrofit on Android delivers enqueue callbacks on the main thread, which is why
                // the views can be changed directly inside them.
                apiInterface.getticketraising(URLDATA).enqueue(new Callback<Ticketreceiverlist>() {
                    @Override
                    public void onResponse(Call<Ticketreceiverlist> call, Response<Ticketreceiverlist> response) {
                        progress.dismiss();

                        // On HTTP 200 the body is dereferenced without a null check, and
                        // getstatus_code is compared as a string.
                        if (response.code() == 200) {
                            String status_code = response.body().getstatus_code();

                            if (status_code.equalsIgnoreCase("200")) {

                                // An empty list hides the RecyclerView and shows the empty view;
                                // the count label still reads "Total Count : 0".
                                if (response.body().getTicketdatareceive().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);

                                    // A new adapter wraps the returned list; the adapter keeps a
                                    // reference to it for binding and for getItemCount.
                                    OrganrecyclerView.setAdapter(new announcementadapterreceive(EmergencyTicketraising.this, response.body().getTicketdatareceive()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(EmergencyTicketraising.this));

                                }
                                // Produces, for example, "Total Count : 3" for three tickets; the
                                // clear button compares this text to decide whether there is
                                // anything to clear.
                                countdata.setText("Total Count : "+String.valueOf(response.body().getTicketdatareceive().size()));
                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                // The trailing space here is removed by the clear button's trim
                                // before it compares the label.
                                countdata.setText("Total Count : 0 ");
                                Toast.makeText(EmergencyTicketraising.this, response.body().getmessage(), 1).show();


                            }

                        } else {
                            // For a non-200 HTTP code the count label is left unchanged, so it
                            // keeps whatever the layout or an earlier fetch set.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(EmergencyTicketraising.this, "Something went wrong. Please try again later.", 1).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<Ticketreceiverlist> call, Throwable t) {
                        // A transport failure shows the empty view and a generic toast; the count
                        // label is not changed.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(EmergencyTicketraising.this, "Something went wrong. Please try again later.", 1).show();


                    }
                });

            } else {
                // When offline, no request is made; the dialog is dismissed and the empty view
                // shown immediately.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(EmergencyTicketraising.this, "Please check your network connection or try again later", 1).show();
            }
        } catch (Exception e) {
            // A synchronous exception while building or enqueuing the request is reported with the
            // tag "EmergencyTicketraising, receiverannouncementlist".
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                e.toString(), "EmergencyTicketraising, receiverannouncementlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Loads announcements sent by this user, with userid appended as a path segment, and binds
     * them through announcementadapter; the view handling follows receiverannouncementlist.
     */
    private void announcementlist() {
        try {
            if (networkConnection.getConnection(EmergencyTicketraising.this)) {
                String URLDATA = "http://203.0.113.10:8080/vms/api/v1/announcement/sendAnnouncementList/" + userid;
                System.out.println(URLDATA+"  urlll");
                apiInterface.getannouncementlist(URLDATA).enqueue(new Callback<Announcementlist>() {
                    @Override
                    public void onResponse(Call<Announcementlist> call, Response<Announcementlist> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            String status_code = response.body().getstatus_code();

                            if (status_code.equalsIgnoreCase("200")) {
                                // Unlike receiverannouncementlist, the count label is written
                                // before the empty check, with the same "Total Count : N" format.
                                countdata.setText("Total Count : "+String.valueOf(response.body().getAnnouncementdata().size()));
                                if (response.body().getAnnouncementdata().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);

                                    OrganrecyclerView.setAdapter(new announcementadapter(EmergencyTicketraising.this, response.body().getAnnouncementdata()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(EmergencyTicketraising.this));

                                }
                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : 0 ");
                                // A status_code other than "200" shows the server's message and
                                // resets the count label to zero with a trailing space.
                                Toast.makeText(EmergencyTicketraising.this, response.body().getmessage(), 1).show();

                            }

                        } else {
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(EmergencyTicketraising.this, "Something went wrong. Please try again later.", 1).show();

                        }

                    }

                    @Override
                    public void onFailure(Call<Announcementlist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(EmergencyTicketraising.this, "Something went wrong. Please try again later.", 1).show();


                    }
                });

            } else {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(EmergencyTicketraising.this, "Please check your network connection or try again later", 1).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        // The report tag here spells the method name as "announcementllist".
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                e.toString(), "EmergencyTicketraising, announcementllist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * Binds received tickets: description, sender (shown only to role "1"), optional picture,
     * formatted upload date and a per-row delete button.
     */
    public class announcementadapterreceive extends RecyclerView.Adapter<announcementadapterreceive.ViewHolder> {
        List<Ticketdatareceive> list;
        Context context;
        private static final String TAG = "announcementadapterreceive";

        /**
         * Stores the list reference as given; rows are read from it by position at bind time.
         */
        public announcementadapterreceive(Context context, List<Ticketdatareceive> list) {
            this.list = list;
            this.context = context;
        }


        @Override
        public announcementadapterreceive.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            // Both adapters inflate the same row layout; this one also uses the image view in it.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergencyticketraisinglistdata, parent, false);
            announcementadapterreceive.ViewHolder viewHolder = new announcementadapterreceive.ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(announcementadapterreceive.ViewHolder holder, final int position) {
            holder.organization_name.setText(list.get(position).getdescription());
            // Visibility is set on every bind because holders are reused; without the else branch,
            // a recycled row could keep the visibility from an earlier binding.
            if(roleid.equalsIgnoreCase("1")){
                holder.sentby.setVisibility(View.VISIBLE);
            }else{
                holder.sentby.setVisibility(View.GONE);
            }
            holder.sentby.setText("Send By : "+list.get(position).getuploaded_by());

            // Both an empty string and the literal text "null" count as having no picture.
            if(!list.get(position).getticket_pic().equalsIgnoreCase("") && !list.get(position).getticket_pic().equalsIgnoreCase("null")){
                Picasso.with(EmergencyTicketraising.this).load(list.get(position).getticket_pic()).into(holder.image);

                // Tapping the thumbnail opens a dialog with a zoomable ImageViewTouch that loads
                // the same URL again.
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog newdialog = new Dialog(EmergencyTicketraising.this, R.style.AppBottomSheetDialogTheme);
                        newdialog.setContentView(R.layout.viewimage);
                        newdialog.show();
                        // The dialog is not cancelable, so only the close icon dismisses it.
                        newdialog.setCancelable(false);
                        ImageViewTouch odosdont = (ImageViewTouch) newdialog.findViewById(R.id.dosdont);
                        Picasso.with(EmergencyTicketraising.this).load(list.get(position).getticket_pic()).into(odosdont);
                        ImageView close = (ImageView) newdialog.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                newdialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                // When there is no picture, the pending load is cancelled, the image is cleared
                // and the click listener removed, so a recycled holder cannot show or open the
                // picture of the row it last displayed.
                Picasso.with(EmergencyTicketraising.this).cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
                holder.image.setOnClickListener(null);
            }

            String yourInputDate =list.get(position).getuploaded_date();
            // The input pattern uses hh, the 12-hour field. If parsing fails or the value is null,
            // firstDate stays null and the raw string is shown as it is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date firstDate = null;
            try {
                firstDate = dateFormat.parse(yourInputDate);
            } catch (ParseException | NullPointerException ee) {
                ee.printStackTrace();
            }
            // The output puts two spaces between the year and the time; the 12-hour hh is kept
            // without an AM/PM marker.
            SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy  hh:mm:ss");
            String EdateStr = firstDate != null ? formatter.format(firstDate) : yourInputDate;
            System.out.println(EdateStr);

            holder.announcedate.setText(EdateStr);

            // Per-row delete: the same endpoint as the bulk clear, plus announcement_id taken from
            // the row's getid.
            holder.deletebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyTicketraising.this);
                    builder.setTitle("");
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to clear this Notification ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            if (networkConnection.getConnection(EmergencyTicketraising.this)) {
                                String updateStatusUrl = "http://203.0.113.10:8080/vms/api/v1/announcement/deleteAnnouncement";
                                System.out.println(updateStatusUrl + "  urldataa");
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("user_id", userid);
                                jsonObject.addProperty("type", roletype);
                                // position is captured as final when the row is bound; the request
                                // uses the item at that index in the list when the confirmation is
                                // tapped.
                                jsonObject.addProperty("announcement_id", list.get(position).getid());
                                System.out.println(jsonObject + "  jssso");
                                apiInterface.deleteannouncement("application/json", "application/json", jsonObject, updateStatusUrl).enqueue(new Callback<GeneralResponse>() {
                                    @Override
                                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                        // The progress dialog was already dismissed by the list
                                        // fetch, and this request does not show it again before
                                        // being sent.
                                        progress.dismiss();
                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                String status_code = response.body().getstatus_code();
                                                if (status_code.equalsIgnoreCase("200")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyTicketraising.this);
                                                    builder.setTitle("");
                                                    builder.setCancelable(false);
                                                    builder.setMessage(response.body().getmessage());
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int whichButton) {
                                                            dialog.dismiss();
                                                            // On success the activity restarts itself, so the
                                                            // list is fetched again instead of the row being
                                                            // removed from the adapter.
                                                            Intent intent = new Intent(EmergencyTicketraising.this, EmergencyTicketraising.class);
                                                            startActivity(intent);
                                                            finish();
                                                            overridePendingTransition(R.anim.enter, R.anim.exit);

                                                        }
                                                    });
                                                    builder.show();

                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(EmergencyTicketraising.this, response.body().getmessage(), 1).show();
                                                }

                                            } else {
                                                progress.dismiss();
                                                // Reached when HTTP 200 comes with an empty body.
                                                Toast.makeText(EmergencyTicketraising.this, "No Data Found.", 1).show();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                        progress.dismiss();
                                        Toast.makeText(EmergencyTicketraising.this, "Something went wrong. Please try again later.", 1).show();

                                    }
                                });

                            } else {
                                progress.dismiss();
                                Toast.makeText(EmergencyTicketraising.this, "Please check your network connection or try again later", 1).show();
                            }

                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();

                        }
                    });
                    builder.show();

                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the row's views, found once per inflated row; onBindViewHolder writes to them for
         * every position it shows.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView id, organization_name, sentby;
            ImageView deletebutton, image;
            TextView announcedate;

            public ViewHolder(View itemView) {
                super(itemView);
                organization_name = (TextView) itemView.findViewById(R.id.newtext);
                sentby = (TextView) itemView.findViewById(R.id.sentby);
                deletebutton=(ImageView) itemView.findViewById(R.id.deletebutton);
                announcedate=(TextView) itemView.findViewById(R.id.announcdate);
                image=(ImageView) itemView.findViewById(R.id.image);

                // The whole row is registered as clickable, but the handler below does nothing, so
                // row taps have no effect.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {


            }
        }
    }
    /**
     * Binds sent announcements: description, formatted date and a per-row delete button; the
     * sender label is filled in but always hidden.
     */
    public class announcementadapter extends RecyclerView.Adapter<EmergencyTicketraising.announcementadapter.ViewHolder> {
        List<Announcementdata> list;
        Context context;
        private static final String TAG = "announcementadapter";
        /**
         * Stores the list reference as given; getItemCount and binding both read from it.
         */
        public announcementadapter(Context context, List<Announcementdata> list) {
            this.list = list;
            this.context = context;
        }


        @Override
        public EmergencyTicketraising.announcementadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergencyticketraisinglistdata, parent, false);
            EmergencyTicketraising.announcementadapter.ViewHolder viewHolder = new EmergencyTicketraising.announcementadapter.ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(EmergencyTicketraising.announcementadapter.ViewHolder holder, final int position) {
            // The whole bind is wrapped so that an exception from a malformed row is reported with
            // the tag "announcementadapter, adapter" instead of crashing the list.
            try {
                holder.organization_name.setText(list.get(position).getdescription());
                // The date is parsed and reformatted as in the other adapter; a value that cannot
                // be parsed is shown as the raw string.
                String yourInputDate =list.get(position).getdate();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date firstDate = null;
                try {
                    firstDate = dateFormat.parse(yourInputDate);
                } catch (ParseException | NullPointerException ee) {
                    ee.printStackTrace();
                }
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy  hh:mm:ss");
                String EdateStr = firstDate != null ? formatter.format(firstDate) : yourInputDate;
                System.out.println(EdateStr);

                holder.announcdate.setText(EdateStr);
                // The label is hidden on every bind here, whatever the role, while its text is
                // still set to the send_to value.
                holder.sentby.setVisibility(View.GONE);
                holder.sentby.setText("Send By : "+list.get(position).getsend_to());

                holder.deletebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This confirmation dialog is not cancelable and gets only a Yes button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyTicketraising.this);
                        builder.setTitle("");
                        builder.setCancelable(false);
                        builder.setMessage("Do you want to clear this Notification ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                if (networkConnection.getConnection(EmergencyTicketraising.this)) {
                                    String updateStatusUrl = "http://203.0.113.10:8080/vms/api/v1/announcement/deleteAnnouncement";
                                    System.out.println(updateStatusUrl + "  urldataa");
                                    JsonObject jsonObject = new JsonObject();
                                    jsonObject.addProperty("user_id", userid);
                                    jsonObject.addProperty("type", roletype);
                                    // Sends announcement_id along with user_id and roletype, so
                                    // the server deletes this single entry.
                                    jsonObject.addProperty("announcement_id", list.get(position).getid());
                                    System.out.println(jsonObject + "  jsssos");
                                    apiInterface.deleteannouncement("application/json", "application/json", jsonObject, updateStatusUrl).enqueue(new Callback<GeneralResponse>() {
                                        @Override
                                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                            progress.dismiss();
                                            if (response.code() == 200) {
                                                if (response.body() != null) {
                                                    String status_code = response.body().getstatus_code();
                                                    if (status_code.equalsIgnoreCase("200")) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyTicketraising.this);
                                                        builder.setTitle("");
                                                        builder.setCancelable(false);
                                                        builder.setMessage(response.body().getmessage());
                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                                dialog.dismiss();
                                                                // Restarting the activity triggers a new fetch in
                                                                // onCreate, so the deleted row disappears from the
                                                                // reloaded list.
                                                                Intent intent = new Intent(EmergencyTicketraising.this, EmergencyTicketraising.class);
                                                                startActivity(intent);
                                                                finish();
                                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                                            }
                                                        });
                                                        builder.show();

                                                    } else {
                                                        progress.dismiss();
                                                        Toast.makeText(EmergencyTicketraising.this, response.body().getmessage(), 1).show();
                                                    }

                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(EmergencyTicketraising.this, "No Data Found.", 1).show();
                                                }

                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                            progress.dismiss();
                                            Toast.makeText(EmergencyTicketraising.this, "Something went wrong. Please try again later.", 1).show();

                                        }
                                    });

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(EmergencyTicketraising.this, "Please check your network connection or try again later", 1).show();
                                }

                            }
                        });
                        builder.show();

                    }
                });
            } catch (Exception e) {
                // Unlike the other catch blocks, this one does not dismiss the progress dialog; it
                // only reports the error when a connection exists.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                    e.toString(), "announcementadapter, adapter");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list passed to the constructor.
            return list.size();
        }

        /**
         * Holds the row's text views and delete button; this layout's image view is not looked up
         * by this holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView id, organization_name, announcdate,sentby;
            ImageView deletebutton;

            public ViewHolder(View itemView) {
                super(itemView);
                organization_name = (TextView) itemView.findViewById(R.id.newtext);
                announcdate = (TextView) itemView.findViewById(R.id.announcdate);
                sentby = (TextView) itemView.findViewById(R.id.sentby);
                deletebutton = (ImageView) itemView.findViewById(R.id.deletebutton);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {


            }
        }
    }


}
