/*
 * Shows the emergency tickets raised under the phone number saved in the "8" preferences. onCreate
 * wires the views, shows a progress dialog and calls receiverannouncementlist, which fetches the
 * list through Retrofit and either fills the RecyclerView or shows the empty view, updating the
 * count label. The clear button reads that label back to decide whether to show its dialog, so its
 * behaviour depends on the text the fetch wrote. The inner adapter binds each ticket's
 * description, an optional photo that opens in an ImageViewTouch dialog when tapped, and a
 * reformatted upload date. Back and the add button both finish this screen before opening another.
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

import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Visitoremergency extends AppCompatActivity {
    private static final String TAG = "Visitoremergency";
    RecyclerView OrganrecyclerView;
    ImageView addannouncement,clear,backimage;
    SharedPreferences preferencess;
    LinearLayout empty,back;
    TextView countdata;
    NetworkConnection networkConnection = new NetworkConnection();
    String userid="32",roletype,phonenumber;
    ProgressDialog progress;
    private APIInterfacee apiInterface;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergencyticketraising);
        try{
            progress= new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // Retrofit implements APIInterfacee here; receiverannouncementlist uses its
            // getticketraising call.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            preferencess= getSharedPreferences("8",MODE_PRIVATE);
            empty=findViewById(R.id.empty);
            clear=findViewById(R.id.clear);
            countdata=findViewById(R.id.countdata);
            backimage=findViewById(R.id.backimage);
            OrganrecyclerView= findViewById(R.id.organizationrecycler);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            addannouncement=findViewById(R.id.ademergency);
            back= findViewById(R.id.back);
            // The progress dialog stays up until receiverannouncementlist dismisses it; every path
            // there, including the response, failure, missing-network and exception cases, calls
            // dismiss.
            progress.show();
            // An empty string is used when no number was saved, and that value is sent as the
            // phone query value as it stands.
            phonenumber=preferencess.getString("phonenumberr", "");
            progress.setCancelable(false);
            addannouncement.setVisibility(View.VISIBLE);
            // Called after all the views are bound, since its callbacks write to the recycler, the
            // empty view and the count label.
            receiverannouncementlist();

            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  try {
                      // The label is compared after trimming and ignoring case, so both "Total
                      // Count : 0" from a successful empty fetch and "Total Count : 0 " from a
                      // non-200 status match; a label such as "Total Count : 3" shows no dialog.
                      if(countdata.getText().toString().trim().equalsIgnoreCase("Total Count : 0"))
                      {
                          AlertDialog.Builder builder = new AlertDialog.Builder(Visitoremergency.this);
                          builder.setTitle("");
                          builder.setCancelable(false);
                          builder.setMessage("No Emergency Tickets are on Dashboard");
                          builder.setPositiveButton("OK",
                                  new DialogInterface.OnClickListener() {

                                      @Override
                                      public void onClick(final DialogInterface dialog, final int which) {
                                          dialog.dismiss();
                                      }
                                  });
                          builder.show();
                      }
                  }
                  catch (Exception e)
                  {
                      progress.dismiss();
                  }
                }
            });
            addannouncement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes organtype "1" and finishes this screen first, so this instance is no
                    // longer on the back stack once the add screen opens.
                    Intent intent = new Intent(Visitoremergency.this, AddVisitoremergency.class);
                    intent.putExtra("organtype", "1");
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter,R.anim.exit);
                }
            });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
}  catch (Exception e)
        {
            // Dismissing first keeps the progress dialog shown during setup from staying on screen
            // after a setup failure.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Visitoremergency, created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; VisitorDashboard is then started so
        // back leads to the dashboard.
        super.onBackPressed();
        Intent intent = new Intent(Visitoremergency.this, VisitorDashboard.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter,R.anim.exit);
    }
    private void receiverannouncementlist() {
        try {
            // Without a connection no request is made; the empty view and a network toast are
            // shown instead.
            if (networkConnection.getConnection(Visitoremergency.this)) {
                // The phone value is concatenated into the query string, and getticketraising
                // receives the whole URL.
                String url="http://203.0.113.10:8080/vms/api/v1/ticketraising/getRequestsList?phone="+phonenumber;
                System.out.println(url+ "  urlprofile");
                apiInterface.getticketraising(url).enqueue(new Callback<Ticketreceiverlist>() {
                    @Override
                    public void onResponse(Call<Ticketreceiverlist> call, Response<Ticketreceiverlist> response) {
                        progress.dismiss();
                        // Two levels of status: the HTTP code must be 200, and the body's
                        // status_code text must equal "200" ignoring case, before the list is
                        // used.
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                // A zero-length list shows the empty view; the count label is
                                // still written below, as "Total Count : 0".
                                if (response.body().getTicketdatareceive().size() == 0) {
                                    OrganrecyclerView.setVisibility(View.GONE);
                                    empty.setVisibility(View.VISIBLE);
                                } else {
                                    OrganrecyclerView.setVisibility(View.VISIBLE);
                                    empty.setVisibility(View.GONE);
                                    // A new adapter is built from the response list on each
                                    // successful fetch, and the adapter keeps a reference to that
                                    // list.
                                    OrganrecyclerView.setAdapter(new announcementadapterreceive(Visitoremergency.this, response.body().getTicketdatareceive()));
                                    OrganrecyclerView.setLayoutManager(new LinearLayoutManager(Visitoremergency.this));
                                }
                                // Written for every successful status; for example, a list of 3
                                // gives "Total Count : 3".
                                countdata.setText("Total Count : "+String.valueOf(response.body().getTicketdatareceive().size()));
                            } else {

                                OrganrecyclerView.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                // The trailing space does not affect the clear button, because it
                                // trims before comparing.
                                countdata.setText("Total Count : 0 ");
                                // The server's own message becomes the toast text.
                                Toast.makeText(Visitoremergency.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                            }


                        } else {
                            // For a non-200 HTTP code the count label is left as it was; only the
                            // list and empty views change.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(Visitoremergency.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<Ticketreceiverlist> call, Throwable t) {
                        // A transport failure gets the same treatment as a bad HTTP code.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(Visitoremergency.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            } else {
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(Visitoremergency.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Visitoremergency, receiverannouncementlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Declared as an inner class so it can use Visitoremergency.this for Picasso and dialogs; it
     * keeps the given list and reads it by position on every bind.
     */
    public class announcementadapterreceive extends RecyclerView.Adapter<Visitoremergency.announcementadapterreceive.ViewHolder>  {
        private static final String TAG = "announcementadapterreceive";
        List<Ticketdatareceive> list;
        Context context;
        public announcementadapterreceive(Context context, List<Ticketdatareceive> list) {
            this.list = list;
            this.context = context;
        }
        @Override
        public announcementadapterreceive.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.emergencyticketraisinglistdata, parent, false);
            announcementadapterreceive.ViewHolder vh = new announcementadapterreceive.ViewHolder(v);
            return vh;
        }
        @Override
        public void onBindViewHolder(Visitoremergency.announcementadapterreceive.ViewHolder holder, final int position) {
            holder.organization_name.setText(list.get(position).getdescription());

            // A photo counts as missing when the field is empty or is the literal text "null" in
            // any case.
            if (list.get(position).getticket_pic().equalsIgnoreCase("")||list.get(position).getticket_pic().equalsIgnoreCase("null"))
            {
                // Rows are recycled, so a reused holder may still have a pending load or a tap
                // listener from an earlier ticket; cancelling the load, clearing the drawable and
                // removing the listener keeps those off this row.
                Picasso.with(Visitoremergency.this).cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
                holder.image.setOnClickListener(null);
            }
            else
            {
                // The thumbnail and the full view below load the same URL through Picasso.
                Picasso.with(Visitoremergency.this).load(list.get(position).getticket_pic())
                        .into(holder.image);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because setCancelable(false) is applied, the back key and outside
                        // touches do not close the dialog; only the close icon does.
                        final Dialog newdialog = new Dialog(Visitoremergency.this,R.style.AppBottomSheetDialogTheme);
                        newdialog.setContentView(R.layout.viewimage);
                        newdialog.show();
                        newdialog.setCancelable(false);
                        final ImageViewTouch img=(ImageViewTouch) newdialog.findViewById(R.id.dosdont);
                        // position is captured from the bind call, so the tap opens the photo of
                        // the ticket bound to this holder at that moment.
                        Picasso.with(Visitoremergency.this).load(list.get(position).getticket_pic())
                                .into(img);
                        ImageView close=(ImageView)newdialog.findViewById(R.id.close);
                        close.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                newdialog.dismiss();
                            }
                        });

                    }
                });
            }
            // The stored text is parsed with the yyyy-MM-dd hh:mm:ss pattern and printed again as
            // dd MMM yyyy  hh:mm:ss: day first, short month name, then two spaces before the time.
            String date=list.get(position).getuploaded_date();
            Date date2 = null;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // A null date makes parse throw NullPointerException, and a badly shaped one throws
            // ParseException; both are caught, date2 stays null and the raw value is shown
            // instead.
            try {
                date2 = df.parse(date);
            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
            String newDateStr = date2 == null ? date : new SimpleDateFormat("dd MMM yyyy  hh:mm:ss").format(date2);
            System.out.println(newDateStr);
            holder.announcedate.setText(newDateStr);

        }
        @Override
        public int getItemCount() {
            return list.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView organization_name;
            TextView sentby;
            ImageView deletebutton, image;
            TextView announcedate, id;

            /**
             * Looks up the row's views once; the row itself is registered as a click target, with
             * taps routed to this holder's onClick.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                organization_name = itemView.findViewById(R.id.newtext);
                sentby = itemView.findViewById(R.id.sentby);
                deletebutton = itemView.findViewById(R.id.deletebutton);
                announcedate = itemView.findViewById(R.id.announcdate);
                image = itemView.findViewById(R.id.image);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {


            }
        }
    }
}
