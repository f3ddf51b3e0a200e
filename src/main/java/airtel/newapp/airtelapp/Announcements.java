/*
 * Shows the signed-in user a list of announcements, either the ones they sent or the ones they
 * received, depending on the role stored in private preferences. It also lets them delete one
 * announcement or clear them all. onCreate reads the user id and role, shows a blocking progress
 * dialog and starts one asynchronous Retrofit request. That request's callback dismisses the
 * dialog, fills the RecyclerView through one of the two inner adapters and writes the total into
 * the count label, which the clear button later reads back to decide whether anything can be
 * cleared. Every successful delete ends by starting a fresh copy of this activity, which reloads
 * the list from the server. Exceptions caught in onCreate, in both loaders and in the sent-list
 * binder are reported through Deviceinfo only when a network connection is available.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
 * Holds the state that the Retrofit callbacks and both inner adapters share: the API proxy, the
 * loading dialog, the user id and role type sent with every delete request, and the views that are
 * switched between the list state and the empty state.
 */
public class Announcements extends AppCompatActivity {

    /**
     * Checked before each list and delete request; when it reports no connection, a toast is shown
     * instead of calling the server. It is also checked again before sending a crash report.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    /**
     * Private preferences holding the login data; onCreate reads usertype into roleid and userid
     * into userid from it.
     */
    SharedPreferences preferencess;
    /**
     * Retrofit proxy built once in onCreate and used by both loaders and by all three delete
     * paths; each call is given its full URL at the call site.
     */
    private APIInterfacee apiInterface;
    /**
     * Stage label prefix for Deviceinfo reports from this activity; each inner adapter declares
     * its own TAG, which shadows this one inside the adapter.
     */
    private static final String TAG = "Announcements";
    ImageView backimage;
    /**
     * Shown once in onCreate before the list request and dismissed by whichever callback or error
     * branch ends that request; the delete paths also call dismiss, which has no effect when the
     * dialog is not showing.
     */
    ProgressDialog progress;
    /**
     * back is the view that triggers onBackPressed; empty is made visible and the RecyclerView
     * hidden whenever there is nothing to show or the load failed.
     */
    LinearLayout back, empty;
    RecyclerView OrganrecyclerView;
    ImageView addannouncement, clear;
    /**
     * roleid is the stored usertype string; roletype is assigned only when roleid is "1" or "2"
     * and is sent as the "type" field of every delete request body.
     */
    String roleid, userid, roletype;
    /**
     * Holds text of the form "Total Count : n"; the two loaders write it on an HTTP 200 response
     * and the clear listener compares it against the zero case.
     */
    TextView countdata;

    /**
     * Builds the progress dialog, API proxy and views before choosing a loader, because both
     * loaders' callbacks write to empty, countdata and the RecyclerView and need those fields
     * assigned first. Listener setup comes after the request is enqueued; the callbacks run later
     * on the main thread, so the order does not race.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcements);
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // getString falls back to an empty string when a key is missing, so roleid and userid
            // are non-null even for a user with no stored login data.
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            roleid = preferencess.getString("usertype", "");
            empty = findViewById(R.id.empty);
            clear = findViewById(R.id.clear);
            countdata = findViewById(R.id.countdata);
            backimage = findViewById(R.id.backimage);
            OrganrecyclerView = findViewById(R.id.organizationrecycler);
            // The loaders set a new LinearLayoutManager again when they attach an adapter, so this
            // one only covers the period before data arrives.
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Turns off nested scrolling so the list does not pass scroll events to a
            // nested-scrolling parent.
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement = findViewById(R.id.addannouncement);
            back = findViewById(R.id.back);
            // Shown before the request is enqueued and made non-cancelable, so the user cannot
            // dismiss it with back or an outside tap; only the loader's callback or error branch
            // closes it.
            progress.show();
            progress.setCancelable(false);
            userid = preferencess.getString("userid", "");
            System.out.println(roleid + " roledd");
            // Role 1 sees the announcements it sent and may add new ones; role 2 sees the received ones
            if (roleid.equalsIgnoreCase("1")) {
                addannouncement.setVisibility(View.VISIBLE);
                announcementlist();
                // roletype is assigned after the request is enqueued, which is harmless: it is
                // only read in delete handlers that run after a user tap, long after onCreate
                // returns.
                roletype = "1";
            } else if (roleid.equalsIgnoreCase("2")) {
                roletype = "2";

                addannouncement.setVisibility(View.GONE);
                receiverannouncementlist();
            }


            // Clears all announcements for this user after a confirmation. It decides between an
            // information dialog and a confirmation dialog purely from the count label's text.
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The label is trimmed before comparing, so the loaders' "Total Count : 0
                        // " (with its trailing space) also matches. For example, a label of "Total
                        // Count : 3" fails the test and leads to the Yes/NO confirmation, while
                        // any zero total leads to the information dialog.
                        if (countdata.getText().toString().trim().equalsIgnoreCase("Total Count : 0")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Announcements.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("No Announcements on Dashboard");
                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            builder.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Announcements.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("Do you want to clear the Notifications ?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The connection is checked only after the user confirms, so
                                    // going offline while the dialog is open still ends in the
                                    // network toast rather than a failed request.
                                    if (networkConnection.getConnection(Announcements.this)) {
                                        String urldataa = "http://203.0.113.10:8080/vms/api/v1/announcement/deleteAnnouncement";
                                        System.out.println(urldataa + "  urldataa");
                                        // The clear-all body carries only user_id and type, with
                                        // no announcement_id; the per-item deletes send the same
                                        // two fields plus that id.
                                        JsonObject gsonObject1 = new JsonObject();
                                        gsonObject1.addProperty("user_id", userid);
                                        gsonObject1.addProperty("type", roletype);
                                        apiInterface.deleteannouncement("application/json", "application/json", gsonObject1, urldataa).enqueue(new Callback<GeneralResponse>() {
                                            @Override
                                            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                                progress.dismiss();

                                                // Only HTTP 200 is examined; any other status code
                                                // ends the callback without a toast or dialog.
                                                if (response.code() == 200) {
                                                    if (response.body() != null) {
                                                        // The body carries its own status_code string, so a
                                                        // request can return HTTP 200 while the body reports
                                                        // a failure; in that case the server message is
                                                        // shown as a toast.
                                                        if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                            AlertDialog.Builder builder = new AlertDialog.Builder(Announcements.this);
                                                            builder.setTitle("");
                                                            builder.setCancelable(false);
                                                            builder.setMessage(response.body().getmessage());
                                                            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                    // Starting a new instance of this activity and
                                                                    // finishing the current one reruns onCreate and
                                                                    // reloads the list. The transition is overridden
                                                                    // after finish so the swap uses the app's enter and
                                                                    // exit animations.
                                                                    Intent register = new Intent(Announcements.this, Announcements.class);
                                                                    startActivity(register);
                                                                    finish();
                                                                    overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                }
                                                            });

                                                            builder.show();
                                                        } else {
                                                            progress.dismiss();

                                                            Toast.makeText(Announcements.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                        }

                                                    } else {
                                                        progress.dismiss();
                                                        Toast.makeText(Announcements.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                                progress.dismiss();
                                                Toast.makeText(Announcements.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                            }
                                        });


                                    } else {
                                        progress.dismiss();

                                        Toast.makeText(Announcements.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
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
                    } catch (Exception e) {
                        // Any exception thrown while building or showing the dialogs is swallowed
                        // here after dismissing the progress dialog; unlike the other catch
                        // blocks, no report is sent.
                        progress.dismiss();
                    }


                }
            });

            // Opens AddAnnouncement with the "organtype" extra set to "1". Because this activity
            // is finished before the new one starts, this screen is not left on the back stack
            // under it.
            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent adduser = new Intent(Announcements.this, AddAnnouncement.class);
                    adduser.putExtra("organtype", "1");
                    finish();
                    startActivity(adduser);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            // Routes the on-screen back view through onBackPressed so it leads to the same
            // destination as the system back key.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

        } catch (final Exception e) {
            // Dismisses the progress dialog because setup may have failed after it was shown, then
            // sends the exception text tagged with TAG plus ", created" through Deviceinfo, but
            // only if a connection is available.
            progress.dismiss();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean conn = networkConnection.getConnection(getApplicationContext());
                    if (conn) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", created");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });

        }

    }

    /**
     * The default handling finishes this activity, and then AdminScreen is started explicitly, so
     * leaving by either the system back key or the back view always lands on AdminScreen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent1 = new Intent(this, AdminScreen.class);
        finish();
        startActivity(intent1);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Loads the announcements this user received and binds them with announcementadapterreceive.
     * Every branch dismisses the progress dialog shown in onCreate and leaves either the list or
     * the empty view visible.
     */
    private void receiverannouncementlist() {
        try {
            if (networkConnection.getConnection(this)) {
                System.out.println(userid + "  uuss");
                // The user id is appended as the last path segment; with an empty stored id, the
                // URL simply ends in a slash.
                String urll = "http://203.0.113.10:8080/vms/api/v1/announcement/receivedAnnouncementList/" + userid;
                apiInterface.getagetreceivedannounce(urll).enqueue(new Callback<Announcereceivelist>() {
                    @Override
                    public void onResponse(Call<Announcereceivelist> call, Response<Announcereceivelist> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            // The server's own status_code string must also be "200"; otherwise
                            // the list is hidden, the count is forced to zero and the server's
                            // message is toasted.
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // An empty list shows the empty view instead of an adapter with no
                                // rows. Either way, the count label below records the size.
                                if (response.body().getAnnouncedatareceive().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // A new adapter is created on every successful load, wrapping
                                    // the list object taken from the response body.
                                    OrganrecyclerView.setAdapter(new announcementadapterreceive(Announcements.this, response.body().getAnnouncedatareceive()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Announcements.this));
                                }
                                // Written after the branch for both empty and non-empty results;
                                // for example, four received items give "Total Count : 4".
                                countdata.setText("Total Count : " + String.valueOf(response.body().getAnnouncedatareceive().size()));
                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                // The trailing space in "Total Count : 0 " is removed by the clear
                                // listener's trim, so it still counts as zero.
                                countdata.setText("Total Count : " + 0 + " ");
                                Toast.makeText(Announcements.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // On a non-200 status, the count label is not written and keeps
                            // whatever text it had before.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Announcements.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Announcereceivelist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Announcements.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Without a connection, no request is made; the progress dialog is closed and the
                // empty view is shown so the screen is not left blank.
                progress.dismiss();

                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Announcements.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Reports the failure tagged ", receiverannouncementlist", so a Deviceinfo report can
            // be told apart from a setup or sent-list failure.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean conn = networkConnection.getConnection(getApplicationContext());
                    if (conn) {
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", receiverannouncementlist");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Loads the announcements this user sent and binds them with announcementadapter. Its branches
     * mirror the received loader, except that the count is written before the empty check; the
     * resulting screen state is the same.
     */
    private void announcementlist() {
        try {
            if (networkConnection.getConnection(this)) {
                // Uses the sent-list endpoint, again with the user id as the final path segment.
                String urll = "http://203.0.113.10:8080/vms/api/v1/announcement/sendAnnouncementList/" + userid;
                System.out.println(urll + "  urlll");
                apiInterface.getannouncementlist(urll).enqueue(new Callback<Announcementlist>() {
                    @Override
                    public void onResponse(Call<Announcementlist> call, Response<Announcementlist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // For example, a body holding two items sets the label to "Total
                                // Count : 2" before the empty-or-list decision.
                                countdata.setText("Total Count : " + String.valueOf(response.body().getAnnouncementdata().size()));
                                if (response.body().getAnnouncementdata().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // Rows built by this adapter offer deletion with the "Send to"
                                    // label, matching the role that reaches this loader.
                                    OrganrecyclerView.setAdapter(new announcementadapter(Announcements.this, response.body().getAnnouncementdata()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Announcements.this));
                                }
                            } else {
                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                countdata.setText("Total Count : " + 0 + " ");
                                Toast.makeText(Announcements.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Announcements.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Announcementlist> call, Throwable t) {
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Announcements.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Announcements.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean conn = networkConnection.getConnection(getApplicationContext());
                    if (conn) {
                        // Reported with its own stage label so the source of a failure can be told
                        // apart in Deviceinfo data.
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", announcementllist");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }


    /**
     * Binds sent announcements into rows. As a non-static inner class, it reads the activity's
     * userid, roletype, apiInterface and networkConnection directly when building delete requests,
     * and restarts the activity through Announcements.this.
     */
    public class announcementadapter extends RecyclerView.Adapter<announcementadapter.ViewHolder> {
        /**
         * Shadows the activity TAG, so reports from this adapter are labelled
         * "announcementadapter, adapter".
         */
        private static final String TAG = "announcementadapter";
        List<Announcementdata> list;
        Context context;

        /**
         * Both adapters inflate the same row layout, so the view ids looked up here exist in every
         * row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView organization_name, id, announcdate, sentby;
            ImageView deletebutton, images, pdf;

            public ViewHolder(View view) {
                super(view);
                organization_name = view.findViewById(R.id.newtext);
                announcdate = view.findViewById(R.id.announcdate);
                sentby = view.findViewById(R.id.sentby);
                deletebutton = view.findViewById(R.id.deletebutton);
                images = view.findViewById(R.id.images);
                pdf = view.findViewById(R.id.pdf);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
            }
        }

        /**
         * Keeps the list the loader passed in; getItemCount and every bind read from that same
         * list.
         */
        public announcementadapter(Context context, List<Announcementdata> list) {
            this.list = list;
            this.context = context;
        }

        /**
         * Inflates with attachToRoot set to false because the RecyclerView attaches the row
         * itself.
         */
        @Override
        public announcementadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.announcementlistdat, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Sets the attachment icon, the click handlers, the description, the formatted date, the
         * recipient label and the delete handler for one row, all wrapped in one try whose
         * failures are reported through Deviceinfo.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // Matching is case-insensitive: "JPG" or "jpg" shows the image icon and "PDF" or
                // "pdf" shows the PDF icon. Any other extension leaves both icons as the layout or
                // a previous bind left them.
                if (list.get(position).getext().equalsIgnoreCase("jpg")) {
                    holder.images.setVisibility(View.VISIBLE);
                    holder.pdf.setVisibility(View.GONE);
                }
                if (list.get(position).getext().equalsIgnoreCase("pdf")) {
                    holder.images.setVisibility(View.GONE);
                    holder.pdf.setVisibility(View.VISIBLE);
                }
                // The listeners are replaced on each bind, and the position they capture is the
                // one from this bind, so a recycled row opens the file of the item it now shows.
                holder.pdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the file URL to whichever app handles ACTION_VIEW for that URI,
                        // for example a browser or PDF viewer.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getannouncement_file()));
                        startActivity(browserIntent);
                    }
                });

                holder.images.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the image full-screen in a zoomable view inside a dialog that only
                        // its close button can dismiss, because it is set non-cancelable.
                        final Dialog newdialog = new Dialog(Announcements.this, R.style.AppBottomSheetDialogTheme);

                        newdialog.setContentView(R.layout.viewimage);
                        newdialog.show();
                        newdialog.setCancelable(false);
                        ImageViewTouch dosdo = newdialog.findViewById(R.id.dosdont);
                        // The load is skipped when the file value is empty or the literal text
                        // "null", leaving the zoom view blank in that case.
                        if (!list.get(position).getannouncement_file().equalsIgnoreCase("") && !list.get(position).getannouncement_file().equalsIgnoreCase("null")) {

                            Picasso.with(Announcements.this).load(list.get(position).getannouncement_file()).into(dosdo);
                        }
                        ImageView close = newdialog.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                newdialog.dismiss();
                            }
                        });

                    }
                });
                holder.organization_name.setText(list.get(position).getdescription());

                // Converts the server timestamp into a display form; the format objects are
                // created per bind because SimpleDateFormat is not thread-safe and here is cheap
                // to rebuild.
                String datee = list.get(position).getdate();
                SimpleDateFormat Sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date finaldate = null;
                try {
                    finaldate = Sdf.parse(datee);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Switches from the 24-hour clock to a 12-hour clock with an AM/PM marker and a
                // short month name. For example, an hour of 13 is shown as 01 followed by PM, and
                // two spaces separate the year from the time.
                SimpleDateFormat Sdf1 = new SimpleDateFormat("dd MMM yyyy  hh:mm:ss a");
                // If parsing failed, finaldate stays null and the raw server string is shown
                // unchanged instead of an empty label.
                String reportdate = finaldate != null ? Sdf1.format(finaldate) : datee;
                System.out.println(reportdate);
                holder.announcdate.setText(reportdate);

                // Sent rows show the recipient; the received adapter shows the sender in the same
                // view instead.
                holder.sentby.setText("Send to : " + list.get(position).getsend_to());

                // Deletes just this row's announcement after a Yes/NO confirmation; the list on
                // screen is only refreshed when the activity restarts after the server's success
                // message.
                holder.deletebutton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Announcements.this);
                        builder.setTitle("");
                        builder.setCancelable(false);
                        builder.setMessage("Do you want to clear this Notification ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (networkConnection.getConnection(Announcements.this)) {
                                    String urldataa = "http://203.0.113.10:8080/vms/api/v1/announcement/deleteAnnouncement";
                                    System.out.println(urldataa + "  urldataa");
                                    JsonObject gsonObject1 = new JsonObject();
                                    gsonObject1.addProperty("user_id", userid);
                                    gsonObject1.addProperty("type", roletype);
                                    // Adding announcement_id is the only difference from the
                                    // clear-all body, and it is what limits the delete to this
                                    // row.
                                    gsonObject1.addProperty("announcement_id", list.get(position).getid());
                                    System.out.println(gsonObject1 + "  jsssos");
                                    apiInterface.deleteannouncement("application/json", "application/json", gsonObject1, urldataa).enqueue(new Callback<GeneralResponse>() {
                                        @Override
                                        public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                            progress.dismiss();

                                            if (response.code() == 200) {
                                                if (response.body() != null) {
                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(Announcements.this);
                                                        builder.setTitle("");
                                                        builder.setCancelable(false);
                                                        builder.setMessage(response.body().getmessage());
                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                // The same restart as clear-all: a fresh instance
                                                                // reloads the sent list from the server instead of
                                                                // removing the row locally.
                                                                Intent register = new Intent(Announcements.this, Announcements.class);
                                                                startActivity(register);
                                                                finish();
                                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                                            }
                                                        });

                                                        builder.show();
                                                    } else {
                                                        progress.dismiss();

                                                        Toast.makeText(Announcements.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                    }

                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(Announcements.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                            progress.dismiss();
                                            Toast.makeText(Announcements.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                        }
                                    });
                                } else {
                                    progress.dismiss();

                                    Toast.makeText(Announcements.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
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

            } catch (final Exception e) {
                // Reports any exception from binding this row through Deviceinfo, labelled with
                // this adapter's TAG, when a connection is available.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        boolean conn = networkConnection.getConnection(getApplicationContext());
                        if (conn) {
                            Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", adapter");
                            deviceInfo.getTelephony();
                            deviceInfo.sendData();
                        }
                    }
                });

            }


        }


        /**
         * The row count is the size of the list passed to the constructor.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }
    }


    /**
     * Binds received announcements. It mirrors announcementadapter but labels the sender instead
     * of the recipient, and its onBindViewHolder has no surrounding try.
     */
    public class announcementadapterreceive extends RecyclerView.Adapter<announcementadapterreceive.ViewHolder> {
        /**
         * Shadows the activity TAG, in the same way as the sent adapter.
         */
        private static final String TAG = "announcementadapterreceive";
        List<Announcedatareceive> list;
        Context context;

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView organization_name, id, sentby, announcedate;
            ImageView deletebutton, images, pdf;

            public ViewHolder(View view) {
                super(view);
                organization_name = view.findViewById(R.id.newtext);
                sentby = view.findViewById(R.id.sentby);
                deletebutton = view.findViewById(R.id.deletebutton);
                announcedate = view.findViewById(R.id.announcdate);
                images = view.findViewById(R.id.images);
                pdf = view.findViewById(R.id.pdf);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
            }
        }

        /**
         * Stores the received list from the loader; binds and getItemCount read it directly.
         */
        public announcementadapterreceive(Context context, List<Announcedatareceive> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public announcementadapterreceive.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.announcementlistdat, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Binds one received row: attachment icon by extension, file and image click handlers,
         * description, sender, formatted date and the per-item delete handler.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // As in the sent adapter, an extension other than jpg or pdf leaves both icons
            // unchanged from the layout or the previous bind.
            if (list.get(position).getext().equalsIgnoreCase("jpg")) {
                holder.images.setVisibility(View.VISIBLE);
                holder.pdf.setVisibility(View.GONE);
            }
            if (list.get(position).getext().equalsIgnoreCase("pdf")) {
                holder.images.setVisibility(View.GONE);
                holder.pdf.setVisibility(View.VISIBLE);
            }
            holder.pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getannouncement_file()));
                    startActivity(browserIntent);
                }
            });

            holder.images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog newdialog = new Dialog(Announcements.this, R.style.AppBottomSheetDialogTheme);

                    newdialog.setContentView(R.layout.viewimage);
                    newdialog.show();
                    newdialog.setCancelable(false);
                    ImageViewTouch dosdo = newdialog.findViewById(R.id.dosdont);
                    // The image is loaded only when the file value is neither empty nor the
                    // literal text "null".
                    if (!list.get(position).getannouncement_file().equalsIgnoreCase("") && !list.get(position).getannouncement_file().equalsIgnoreCase("null")) {

                        Picasso.with(Announcements.this).load(list.get(position).getannouncement_file()).into(dosdo);
                    }
                    ImageView close = newdialog.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            newdialog.dismiss();
                        }
                    });

                }
            });

            holder.organization_name.setText(list.get(position).getdescription());
            // The sender name goes in the same sentby view that the sent list uses for the
            // recipient.
            holder.sentby.setText("Send By : " + list.get(position).getsend_by());
            String datee = list.get(position).getdate();
            // Uses the same input and output date patterns as the sent adapter, falling back to
            // the raw string when parsing fails.
            SimpleDateFormat Sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date finaldate = null;
            try {
                finaldate = Sdf.parse(datee);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat Sdf1 = new SimpleDateFormat("dd MMM yyyy  hh:mm:ss a");
            String reportdate = finaldate != null ? Sdf1.format(finaldate) : datee;
            System.out.println(reportdate);
            holder.announcedate.setText(reportdate);
            // Deletes one received announcement. The request sends the role type from the
            // activity, so the server receives "2" for users who reached this list.
            holder.deletebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Announcements.this);
                    builder.setTitle("");
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to clear this Notification ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (networkConnection.getConnection(Announcements.this)) {
                                String urldataa = "http://203.0.113.10:8080/vms/api/v1/announcement/deleteAnnouncement";
                                System.out.println(urldataa + "  urldataa");
                                JsonObject gsonObject1 = new JsonObject();
                                gsonObject1.addProperty("user_id", userid);
                                gsonObject1.addProperty("type", roletype);
                                // The id of the row being deleted, taken at the position captured
                                // when this row was bound.
                                gsonObject1.addProperty("announcement_id", list.get(position).getid());
                                System.out.println(gsonObject1 + "  jssso");
                                apiInterface.deleteannouncement("application/json", "application/json", gsonObject1, urldataa).enqueue(new Callback<GeneralResponse>() {
                                    @Override
                                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                                        progress.dismiss();

                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                    AlertDialog.Builder builder = new AlertDialog.Builder(Announcements.this);
                                                    builder.setTitle("");
                                                    builder.setCancelable(false);
                                                    builder.setMessage(response.body().getmessage());
                                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            // Restarts the activity so the received list is
                                                            // fetched again after the server confirms the
                                                            // delete.
                                                            Intent register = new Intent(Announcements.this, Announcements.class);
                                                            startActivity(register);
                                                            finish();
                                                            overridePendingTransition(R.anim.enter, R.anim.exit);
                                                        }
                                                    });

                                                    builder.show();
                                                } else {
                                                    progress.dismiss();

                                                    Toast.makeText(Announcements.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                }

                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(Announcements.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                                        progress.dismiss();
                                        Toast.makeText(Announcements.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                    }
                                });
                            } else {
                                progress.dismiss();

                                Toast.makeText(Announcements.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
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
        }

        /**
         * Reports the size of the received list held by this adapter.
         */
        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
