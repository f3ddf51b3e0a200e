/*
 * Runs the home dashboard: it reads the session from two SharedPreferences files and shows badge
 * counts from three local Room notification databases. It sets which drawer items and header links
 * are visible from role strings, then starts Retrofit requests for totals, banners, a pie chart
 * and parking status. The "view more" bottom-sheet dialog is built once in onCreate; click-time
 * requests and a once-a-minute Rx poll of parking counts both write into its views. onResume
 * registers broadcast receivers and restarts the poll if it was disposed, onPause disposes it and
 * unregisters, and onDestroy stops the banner auto-swipe timer. Most navigation calls finish()
 * before starting the next screen, so this activity does not stay on the back stack.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.RoomDb.AppDB;
import airtel.newapp.airtelapp.RoomDb.AppDBB;
import airtel.newapp.airtelapp.RoomDb.AppDBBB;
import airtel.newapp.airtelapp.RoomDb.NotificationEntity;
import airtel.newapp.airtelapp.RoomDb.NotificationEntityy;
import airtel.newapp.airtelapp.RoomDb.NotificationEntityyy;
import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the NavigationView listener lets onCreate pass this activity to
 * setNavigationItemSelectedListener, so every drawer menu tap arrives in onNavigationItemSelected.
 */
public class AdminScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Header-view links from the navigation drawer. The names with doubled letters are second
     * copies in the non-admin header layout and open the same screens as their single-letter
     * twins.
     */
    LinearLayout visitormanagementt,navigationlayout,managetenanats,navigationlayoutnonadmin,parkingmanagement,visitormanagement,devicemanagement,usermanagement,parkingmanagementt,manageorganizationss,manageorganizations;
    /**
     * Rows inside the "view more" dialog; the click handler shows one and hides the other
     * depending on roleid.
     */
    LinearLayout lineartenant,linearadmin;
    PieChart chart;
    CirclePageIndicator indicator;
    ViewPager pageree;
    private static final String TAG = "AdminScreen";
    /**
     * Static, so the page count and the auto-swipe position outlive any single instance.
     * bannerlist sets NUM_PAGES to the banner count, and the timer runnable and the page listener
     * both read and write currentPage.
     */
    private static int NUM_PAGES;
    private static int currentPage;
    /**
     * Written by generateCenterSpannableText and by the no-data branch of totalcollection each
     * time they build the date text.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Banner image URLs, one per banner in response order; stays null until bannerlist receives a
     * non-empty list.
     */
    String[] bannermode = null;
    String formattedDate;
    TextView vehiclereg,cuurentinside,toolbartext,parkingstats;
    ImageView profileuser,notificationss,nochart;

    /**
     * These fields point to views in the main layout. onCreate also declares same-named locals for
     * two of them that point into the dialog instead.
     */
    TextView totalvisitor,totaltenant,totalemp,totalvehiclescar,totalcarsfour,totalbike,totalbiketwo,username,tvTotalTwoWeelerRemaining,tvTotalFourWeelerRemaining;

    /**
     * Single bottom-sheet dialog reused across every "view more" click, so its views keep the last
     * values written into them.
     */
    Dialog newdialog;

    /**
     * Starts as "0" and is only printed by totalcollection.
     */
    String collectiondata="0";
    /**
     * preferences is the "Scanning" file and preferencess is the "8" file that holds the logged-in
     * user's values; logout clears both.
     */
    SharedPreferences preferencess,preferences;
    /**
     * Cached copies of the totals from totaldata so the dialog can show them later without a new
     * request; they stay null until that request succeeds.
     */
    String stringtotalvisitor,stringtotaltenant,stringtotalemp;
    String userid,employeeroletype;
    String roleid,employeeUserId;
    /**
     * Handle of the Rx interval that polls parking counts; onPause disposes it and onResume
     * replaces it when disposed.
     */
    Disposable disposable;
    /**
     * Created by bannerlist for banner auto-swipe and cancelled in onDestroy; null when no banners
     * arrived.
     */
    Timer swipeTimer;

    LinearLayout inviteavisitor;

    /**
     * Assigned only after totalcollection gets a successful response, and read by onResume.
     */
    private Context mContext;
    private BroadcastReceiver mNetworkReceiver;

    /**
     * Two Retrofit service proxies built from the same APIClient; apiInterfacee is used only for
     * the Do's and Don'ts request.
     */
    private APIInterface apiInterface;
    private APIInterfacee apiInterfacee;
    String number,tenant_email;
    /**
     * One progress dialog shared by every request; each request shows it and its callback
     * dismisses it.
     */
    ProgressDialog progress;


    LinearLayout ticketss;

    LinearLayout layoutviewmore;
    AppDB appDB;
    AppDBB appDBB;
    AppDBBB appDBBB;

    TextView activedata;
    /**
     * Static so code outside this instance can reach the notification badge; it is set from the
     * size of the push_notifications table.
     */
    public static TextView notiCount;


    FrameLayout parkingstatt;

    TextView datetext;
    NetworkConnection networkConnection=new NetworkConnection();
    /**
     * Filled asynchronously by the Firebase callback with the instance token, or with the
     * exception message when the fetch fails.
     */
    private String token;

    RelativeLayout imagepager,imageadd;


    /**
     * Runs all one-time setup inside one try block, so any exception skips the remaining setup and
     * is reported via Deviceinfo. The parking poll at the end sits outside that block and starts
     * either way.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);
        try {

            layoutviewmore = findViewById(R.id.layoutviewmore);
            notiCount = findViewById(R.id.notification_badge);
            parkingstatt = findViewById(R.id.parkingstatt);
            activedata = findViewById(R.id.activedata);
            imagepager = findViewById(R.id.imagepager);
            imageadd = findViewById(R.id.imageadd);
            nochart = (ImageView) findViewById(R.id.nochart);
            datetext = (TextView) findViewById(R.id.datetext);
            ticketss = (LinearLayout) findViewById(R.id.ticketss);
            // The chart placeholder starts hidden; totalcollection shows it only when the server
            // reports no activity for the day.
            nochart.setVisibility(View.GONE);

            // Fetches the Firebase instance token asynchronously. The listener runs later, so
            // token stays null for the rest of onCreate.
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        // On failure the exception message, not a token, is stored in token.
                        token= task.getException().getMessage();
                        Log.w("FCM TOKEN Failed", task.getException());

                        System.out.println(token + "  token");

                    } else {
                        token = task.getResult().getToken();
                        Log.i("FCM TOKEN", token);

                        System.out.println(token + "  tokendd");
                    }
                }
            });


            indicator = (CirclePageIndicator) findViewById(R.id.indicator);
            pageree = (ViewPager) findViewById(R.id.pager);


            apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterfacee = APIClient.getClient().create(APIInterfacee.class);

            // The message is set once here; each request below only calls show and dismiss.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");

            Toolbar toolbar = findViewById(R.id.toolbar);

            toolbartext = (TextView) findViewById(R.id.textdata);
            notificationss = (ImageView) findViewById(R.id.notificationss);
            totalvisitor = (TextView) findViewById(R.id.totalvisitor);
            totaltenant = (TextView) findViewById(R.id.totaltenant);
            totalemp = (TextView) findViewById(R.id.totalemp);

            inviteavisitor = (LinearLayout) findViewById(R.id.inviteavisitor);

            // Created here but registered only in onResume, on API 23 and above.
            mNetworkReceiver = new NetworkChangeReceiver();


            try {
                // allowMainThreadQueries lets the synchronous DAO read below run on the UI thread.
                // fallbackToDestructiveMigration makes Room drop and recreate the database when
                // its schema version changes without a migration. The badge shows the row count,
                // for example three stored notifications give "3"; an exception leaves the badge
                // text unchanged.
                appDB = Room
                        .databaseBuilder(AdminScreen.this, AppDB.class, "push_notifications")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
               List<NotificationEntity> xx = appDB.notificationDao().getNotifiations();
                Log.e("getViewID: ", String.valueOf(xx.size()));
                notiCount.setText("" + xx.size());

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each navigation handler calls finish before startActivity, so pressing back on the
            // next screen does not return here.
            ticketss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(AdminScreen.this,EmergencyTicketraising.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });

            notificationss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes every stored push notification before opening the list, so the badge
                    // count is zero the next time it is read.
                    appDB.notificationDao().clearPushNotificaiton();

                    Intent inn = new Intent(AdminScreen.this,Notifications.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });

            inviteavisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inn = new Intent(AdminScreen.this,Inviteavisitor.class);
                    // Passes "invite" = "2" to Inviteavisitor; that screen decides what the value
                    // means.
                    inn.putExtra("invite","2");
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            // Missing keys fall back to "", so with no saved session every role comparison below
            // fails and the default branches apply.
            preferences = getApplicationContext().getSharedPreferences("Scanning", 0);
            preferencess=getApplicationContext().getSharedPreferences("8", 0);
            userid = preferencess.getString("userid", "");
            roleid=preferencess.getString("usertype", "");
            number=preferencess.getString("number", "");
            tenant_email=preferencess.getString("tenant_email","");
            toolbartext.setText(preferencess.getString("usertypename", ""));
            employeeroletype=preferencess.getString("employeeroletype",  "");
            employeeUserId=preferencess.getString("employeeuserid",  "");

            chart = findViewById(R.id.chart1);
            chart.setBackgroundColor(Color.WHITE);


            System.out.println(userid+"  userrrr");
            NavigationView navigationViewq = (NavigationView) findViewById(R.id.nav_view);
            Menu nav_Menu = navigationViewq.getMenu();
            MenuItem parkingreport = nav_Menu.findItem(R.id.parkingreport);
            MenuItem navigate = nav_Menu.findItem(R.id.navigate);
            MenuItem announcement = nav_Menu.findItem(R.id.announcement);
            MenuItem todayshdule = nav_Menu.findItem(R.id.todayshdule);
            MenuItem myprofile = nav_Menu.findItem(R.id.editProfile);
            MenuItem sentinvitationListt = nav_Menu.findItem(R.id.sentInvitationList);
            // An employeeroletype of "100" shows the profile and invitation-list items; any other
            // value, including "", hides them.
            if(employeeroletype.equalsIgnoreCase("100")){
                myprofile.setVisible(true);
                sentinvitationListt.setVisible(true);
            }else{
                myprofile.setVisible(false);
                sentinvitationListt.setVisible(false);
            }

            // The announcement and emergency-ticket items use TextView action views as count
            // badges. They are stored in static fields so mMessageReceiver can update them, and
            // they must exist before the two database reads below write into them.
            announcementt = (TextView) MenuItemCompat.getActionView(navigationViewq.getMenu().findItem(R.id.announcement));
            announcementt.setGravity(Gravity.CENTER);
            announcementt.setTypeface(null, Typeface.BOLD);
            announcementt.setTextColor(getResources().getColor(R.color.red));
            emergencytickets = (TextView) MenuItemCompat.getActionView(navigationViewq.getMenu().findItem(R.id.emergencyticket));
            emergencytickets.setGravity(Gravity.CENTER_VERTICAL);
            emergencytickets.setTypeface(null, Typeface.BOLD);
            emergencytickets.setTextColor(getResources().getColor(R.color.red));

            // Same pattern as the first database, but the count is written only when non-zero, so
            // an empty table leaves whatever text the action view already had.
            try {
                appDBB = Room
                        .databaseBuilder(AdminScreen.this, AppDBB.class, "push_notificationss")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
                List<NotificationEntityy> xx = appDBB.notificationDao().getNotifiations();
                Log.e("getViewID: ", String.valueOf(xx.size()));
                if(xx.size()!=0){
                    announcementt.setText("" + xx.size());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Third database; its row count goes into the emergency-ticket badge, again only when
            // non-zero.
            try {
                appDBBB = Room
                        .databaseBuilder(AdminScreen.this, AppDBBB.class, "push_notificationsss")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
                List<NotificationEntityyy> xx = appDBBB.notificationDao().getNotifiations();
                Log.e("getViewID: ", String.valueOf(xx.size()));
                if(xx.size()!=0){
                    emergencytickets.setText("" + xx.size());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Role "1" sees the parking report item instead of the navigate item; every other
            // roleid gets the reverse.
            if ((roleid.equalsIgnoreCase("1"))) {
                parkingreport.setVisible(true);
                navigate.setVisible(false);
            } else {
                parkingreport.setVisible(false);
                navigate.setVisible(true);
            }
            // The drawer header is inflated view 0 of the NavigationView; every management link
            // below is looked up inside it, not in the activity layout.
            View hView =  navigationViewq.getHeaderView(0);

            manageorganizations = (LinearLayout) hView.findViewById(R.id.manageorganizations);
            navigationlayout = (LinearLayout) hView.findViewById(R.id.navigationlayout);
            navigationlayoutnonadmin = (LinearLayout) hView.findViewById(R.id.navigationlayoutnonadmin);
            managetenanats = (LinearLayout) hView.findViewById(R.id.managetenanats);
            parkingmanagement=(LinearLayout)hView.findViewById(R.id.parkingmanagement);
            visitormanagement=(LinearLayout)hView.findViewById(R.id.visitormanagement);
            devicemanagement=(LinearLayout)hView.findViewById(R.id.devicemanagement);
            usermanagement=(LinearLayout)hView.findViewById(R.id.usermanagement);
            profileuser = (ImageView) hView.findViewById(R.id.userimage);
            username = (TextView) hView.findViewById(R.id.username);

            parkingmanagementt=(LinearLayout)hView.findViewById(R.id.parkingmanagementt);
            visitormanagementt=(LinearLayout)hView.findViewById(R.id.visitormanagementt);

            manageorganizationss=(LinearLayout)hView.findViewById(R.id.manageorganizationss);


            // Not cancelable, so a back press or an outside tap does not close it; only the close
            // row inside the dialog dismisses it.
            newdialog = new Dialog(AdminScreen.this, R.style.AppBottomSheetDialogTheme);
            newdialog.setContentView(R.layout.viewmoreadmin);
            newdialog.setCancelable(false);


            // These locals share names with the fields but point into the dialog. The "view more"
            // listener below captures the locals, so its totalvisitor and totaltenant writes go to
            // the dialog, not the main screen.
            TextView totalvisitor = (TextView) newdialog.findViewById(R.id.totalvisitor);
            TextView totaltenant = (TextView) newdialog.findViewById(R.id.totaltenant);
            linearadmin=(LinearLayout)newdialog.findViewById(R.id.linearadmin);
            lineartenant=(LinearLayout)newdialog.findViewById(R.id.lineartenant);

            totalvehiclescar = (TextView) newdialog.findViewById(R.id.totalvehiclescar);
            tvTotalTwoWeelerRemaining = (TextView) newdialog.findViewById(R.id.tvTotalTwoWeelerRemaining);
            tvTotalFourWeelerRemaining = (TextView) newdialog.findViewById(R.id.tvTotalFourWeelerRemaining);
            totalcarsfour = (TextView) newdialog.findViewById(R.id.totalcarsfour);
            totalbike = (TextView) newdialog.findViewById(R.id.totalbike);
            totalbiketwo = (TextView) newdialog.findViewById(R.id.totalbiketwo);
            parkingstats=(TextView)newdialog.findViewById(R.id.parkingstats);
            vehiclereg=(TextView)newdialog.findViewById(R.id.vehiclereg);
            cuurentinside=(TextView)newdialog.findViewById(R.id.cuurentinside);

            // Role type "100" hides both header link groups and shows the schedule item. Otherwise
            // roleid "2" gets the reduced header with device, tenant and user management hidden,
            // and any other roleid gets the full header.
            if(employeeroletype.equalsIgnoreCase("100")){
                navigationlayout.setVisibility(View.GONE);
                navigationlayoutnonadmin.setVisibility(View.GONE);
                announcement.setVisible(false);
                todayshdule.setVisible(true);

            }else{
                todayshdule.setVisible(false);

                if(roleid.equalsIgnoreCase("2")){
                    devicemanagement.setVisibility(View.GONE);
                    managetenanats.setVisibility(View.GONE);
                    usermanagement.setVisibility(View.GONE);
                    navigationlayoutnonadmin.setVisibility(View.VISIBLE);
                    navigationlayout.setVisibility(View.GONE);

                }else{
                    devicemanagement.setVisibility(View.VISIBLE);
                    managetenanats.setVisibility(View.VISIBLE);
                    usermanagement.setVisibility(View.VISIBLE);
                    navigationlayoutnonadmin.setVisibility(View.GONE);
                    navigationlayout.setVisibility(View.VISIBLE);
                }
            }
            username.setText(preferencess.getString("name", ""));


            // Both requests start here and run concurrently with the later totalcollection and
            // parkingstatus calls, all sharing the one progress dialog.
            totaldata();
            bannerlist();
            // Reads the profile picture URL's Content-Type header on a background thread, because
            // Android forbids network I/O on the main thread. An empty or malformed stored URL
            // throws MalformedURLException, an IOException, so it is only printed and the default
            // image stays.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(preferencess.getString("profilepic",  ""));
                        URLConnection urlConnection = url.openConnection();
                        System.out.println(getIntent().getStringExtra("profilepic") + "ccccc");
                        String type = urlConnection.getHeaderField("Content-Type");
                        // Only a header starting with "image/" counts as a picture; a missing
                        // header counts as not an image.
                        final boolean image = type != null && type.startsWith("image/");
                        Log.i("IS IMAGE", "" + image);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    if (image) {
                                        // A random query value makes every load use a different
                                        // URL, and the disk cache is off, so a picture replaced at
                                        // the same address is fetched fresh. A failed load falls
                                        // back to the user drawable.
                                        int randomNum = new Random().nextInt();
                                        Glide.with(AdminScreen.this)
                                                .applyDefaultRequestOptions(new RequestOptions()
                                                        .circleCrop()
                                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                                .load(preferencess.getString("profilepic",  "") + "?" + randomNum)
                                                .apply(new RequestOptions()
                                                        .error(R.drawable.user)).into(profileuser);
                                    } else {
                                        // getDrawable(int) on Context exists only from API 21, so
                                        // older devices keep whatever image the layout set.
                                        if (android.os.Build.VERSION.SDK_INT >= 21) {
                                            profileuser.setImageDrawable((AdminScreen.this.getDrawable(R.drawable.user)));
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();


            // Each tap shows the dialog, sets visibility by role, fills the cached totals, then
            // starts up to three requests. Requests from earlier taps may still be in flight and
            // can write into the same views.
            layoutviewmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    newdialog.show();

                    TextView totalemp = (TextView) newdialog.findViewById(R.id.totalemp);


                    LinearLayout parkingcollection = (LinearLayout) newdialog.findViewById(R.id.parkingcollection);
                    LinearLayout collection = (LinearLayout) newdialog.findViewById(R.id.collection);
                    LinearLayout vehicleall = (LinearLayout) newdialog.findViewById(R.id.vehicleall);

                    TextView totalvisitors = (TextView) newdialog.findViewById(R.id.totalvisitors);
                    TextView totalin = (TextView) newdialog.findViewById(R.id.totalin);
                    TextView totalout = (TextView) newdialog.findViewById(R.id.totalout);
                    TextView totalcars = (TextView) newdialog.findViewById(R.id.totalcars);
                    TextView totalbikes = (TextView) newdialog.findViewById(R.id.totalbikes);
                    TextView totalcollection = (TextView) newdialog.findViewById(R.id.totalcollection);
                    TextView fourwheeler = (TextView) newdialog.findViewById(R.id.fourwheeler);
                    TextView twowheeler = (TextView) newdialog.findViewById(R.id.twowheeler);
                    TextView totalvehicles = (TextView) newdialog.findViewById(R.id.totalvehicles);

                    // Role "1" sees the collection block and the admin totals row; every other
                    // roleid sees the vehicle block, the tenant row and the parking stats texts.
                    if ((roleid.equalsIgnoreCase("1"))) {
                        collection.setVisibility(View.VISIBLE);
                        vehicleall.setVisibility(View.GONE);
                        linearadmin.setVisibility(View.VISIBLE);
                        lineartenant.setVisibility(View.GONE);
                        parkingstats.setVisibility(View.GONE);
                        vehiclereg.setVisibility(View.VISIBLE);
                        cuurentinside.setVisibility(View.GONE);

                    } else {
                        vehicleall.setVisibility(View.VISIBLE);
                        collection.setVisibility(View.GONE);
                        linearadmin.setVisibility(View.GONE);
                        lineartenant.setVisibility(View.VISIBLE);
                        parkingstats.setVisibility(View.VISIBLE);
                        vehiclereg.setVisibility(View.GONE);
                        cuurentinside.setVisibility(View.VISIBLE);


                    }
                    // parkingcollection ends up hidden whatever the role, since both branches of
                    // the next check set GONE as well.
                    parkingcollection.setVisibility(View.GONE);

                    if ((roleid.equalsIgnoreCase("1"))) {
                        parkingcollection.setVisibility(View.GONE);
                    } else {
                        parkingcollection.setVisibility(View.GONE);
                    }

                    // Before totaldata has succeeded these strings are null, and TextView shows
                    // null text as empty.
                    totalvisitor.setText(stringtotalvisitor);
                    totaltenant.setText(stringtotaltenant);
                    totalemp.setText(stringtotalemp);


                    LinearLayout close = (LinearLayout) newdialog.findViewById(R.id.close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            newdialog.dismiss();
                        }
                    });
                    try {
                        if (networkConnection.getConnection(AdminScreen.this)) {
                            progress.show();
                            progress.setCancelable(false);
                            // Collecting todays payments.
                            apiInterface.getpayments("application/json", "application/json").enqueue(new Callback<Newfeneralpaymentresponse>() {
                                @Override
                                public void onResponse(Call<Newfeneralpaymentresponse> call, Response<Newfeneralpaymentresponse> response) {

                                    progress.dismiss();

                                    if (response.code() == 200) {
                                        if (response.body() != null) {
                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                if (response.body().getusers().gettotalCollection() != null) {
                                                    totalcollection.setText("Rs. " + response.body().getusers().gettotalCollection());
                                                } else {
                                                    totalcollection.setText("Rs. 0");
                                                }
                                            } else {
                                                totalvisitors.setText("0");
                                                totalin.setText("0");
                                                // The explicit outer reference is needed here
                                                // because the local dialog view of the same name
                                                // would otherwise be chosen.
                                                AdminScreen.this.totalvisitor.setText("0");
                                            }
                                        } else {
                                            Toast.makeText(AdminScreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                    }
                                }

                                @Override
                                public void onFailure(Call<Newfeneralpaymentresponse> call, Throwable t) {
                                    progress.dismiss();
                                    Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            progress.dismiss();
                            Toast.makeText(AdminScreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

                        }
                    } catch (Exception e) {
                        progress.dismiss();
                    }

                    //Collecting vizitor stats
                    try {
                        if (networkConnection.getConnection(AdminScreen.this)) {
                            progress.show();
                            progress.setCancelable(false);
                            apiInterface.getvisitorstats("application/json", "application/json", userid, roleid).enqueue(new Callback<NewGeneralresponsedata>() {
                                @Override
                                public void onResponse(Call<NewGeneralresponsedata> call, Response<NewGeneralresponsedata> response) {

                                    progress.dismiss();

                                    if (response.code() == 200) {
                                        if (response.body() != null) {
                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                totalvisitors.setText(response.body().getusers().gettoday_total_visitors());
                                                totalin.setText(response.body().getusers().gettoday_in_visitors_total());
                                                totalout.setText(response.body().getusers().gettoday_out_visitors_total());
                                            } else {
                                                totalvisitors.setText("0");
                                                totalin.setText("0");
                                                totalout.setText("0");
                                            }
                                        } else {
                                            Toast.makeText(AdminScreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                    }
                                }

                                @Override
                                public void onFailure(Call<NewGeneralresponsedata> call, Throwable t) {
                                    progress.dismiss();
                                    Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            progress.dismiss();
                            Toast.makeText(AdminScreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

                        }
                    } catch (Exception e) {
                        progress.dismiss();
                    }


                    // Role "1" gets car, bike and vehicle totals from getparkingdata; role "2"
                    // gets the per-user parking report; any other roleid gets no parking request.
                    if ((roleid.equalsIgnoreCase("1"))) {
                        try {
                            if (networkConnection.getConnection(AdminScreen.this)) {
                                progress.show();
                                progress.setCancelable(false);
                                //collecting parking data.
                                apiInterface.getparkingdata("application/json", "application/json", userid, roleid).enqueue(new Callback<NewGeneralparkingresponse>() {
                                    @Override
                                    public void onResponse(Call<NewGeneralparkingresponse> call, Response<NewGeneralparkingresponse> response) {
                                        progress.dismiss();
                                        if (response.code() == 200) {
                                            if (response.body() != null) {
                                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                    totalcars.setText(response.body().getusers().gettotalCars());
                                                    totalbikes.setText(response.body().getusers().gettotalBikes());
                                                    totalvehicles.setText(response.body().getusers().gettotalVehicles());
                                                } else {
                                                    totalcars.setText("0");
                                                    totalbikes.setText("0");
                                                    totalvehicles.setText("0");
                                                }
                                            } else {
                                                Toast.makeText(AdminScreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<NewGeneralparkingresponse> call, Throwable t) {
                                        progress.dismiss();
                                        Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                progress.dismiss();
                                Toast.makeText(AdminScreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

                            }
                        } catch (Exception e) {
                            progress.dismiss();
                        }
                    } else {


                        if ((roleid.equalsIgnoreCase("2"))) {
                            try {
                                if (networkConnection.getConnection(AdminScreen.this)) {
                                    // Unlike the other branches, this one does not set the
                                    // progress dialog non-cancelable.
                                    progress.show();

                                    // The request path is a full URL with userid appended; an
                                    // empty userid ends the path at the trailing slash.
                                    String urldata = "http://203.0.113.10:8080/vms/api/v1/parking/activeVehicleEntryTotal/" + userid;
                                    System.out.println(urldata + "  urldataa");
                                    apiInterface.getparkingreport("application/json", "application/json", urldata).enqueue(new Callback<Generalparkingresponse>() {
                                        @Override
                                        public void onResponse(Call<Generalparkingresponse> call, Response<Generalparkingresponse> response) {

                                            if (response.code() == 200) {
                                                Log.e(TAG, "onResponse: " + response.body());
                                                if (response.body() != null) {
                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                        progress.dismiss();
                                                        // Integer.parseInt throws NumberFormatException for
                                                        // text that is not a decimal integer. That happens
                                                        // inside this callback, after the dialog is
                                                        // dismissed, and the surrounding try does not cover
                                                        // it.
                                                        Integer totalFourWheelerActive = Integer.parseInt(response.body().getusers().gettotalFourWheelerActive());
                                                        Integer totalFourWheelerReserved = Integer.parseInt(response.body().getusers().gettotalFourWheelerReserved());
                                                        Integer totalTwoWheelerActive = Integer.parseInt(response.body().getusers().gettotalTwoWheelerActive());
                                                        Integer totalTwoWheelerReserved = Integer.parseInt(response.body().getusers().gettotalTwoWheelerReserved());
                                                        int totalTwoWheelerRemaining = Integer.parseInt(response.body().getusers().gettwoWheelerFreeRemainingSlot());
                                                        Log.e(TAG, "onResponse: " + response.body().getusers().getTodayInRegisteredTwoWheeler());

                                                        Log.e(TAG, "onResponse: remaning  " + totalTwoWheelerRemaining);

                                                        int totalFourWheelerAllowed = Integer.parseInt(response.body().getusers().getallowedFourWheeler());
                                                        int totalTwoWheelerAllowed = Integer.parseInt(response.body().getusers().getallowedTwoWheeler());
                                                        totalvehiclescar.setText((response.body().getusers().getallowedFourWheeler()));
                                                        totalcarsfour.setText(String.valueOf(response.body().getusers().getTodayInRegisteredFourWheeler()));
                                                        totalbike.setText((response.body().getusers().getallowedTwoWheeler()));
                                                        totalbiketwo.setText(String.valueOf(response.body().getusers().getTodayInRegisteredTwoWheeler()));
                                                        // Two-wheeler remaining goes through parseInt and
                                                        // back, while four-wheeler remaining is shown as raw
                                                        // text; a value of "7" shows "Slot Remaining = 7" in
                                                        // both.
                                                        tvTotalTwoWeelerRemaining.setText("Slot Remaining = " + String.valueOf(totalTwoWheelerRemaining));
                                                        tvTotalFourWeelerRemaining.setText("Slot Remaining = " + (response.body().getusers().getfourWheelerFreeRemainingSlot()));
                                                    } else {
                                                        progress.dismiss();
                                                        totalvehiclescar.setText("0");
                                                        totalcarsfour.setText("0");
                                                        totalbike.setText("0");
                                                        totalbiketwo.setText("0");
                                                        tvTotalTwoWeelerRemaining.setText("Slot Remaining = 0");
                                                    }
                                                } else {
                                                    progress.dismiss();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<Generalparkingresponse> call, Throwable t) {
                                            progress.dismiss();
                                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (networkConnection.getConnection(getApplicationContext())) {
                                            Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AdminScreen, parkingreport");
                                            deviceinfo.getTelephony();
                                            deviceinfo.sendData();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            });

            // Both organization links, one per header variant, open the same screen.
            manageorganizationss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(AdminScreen.this,ManageOrganizations.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            manageorganizations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(AdminScreen.this,ManageOrganizations.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            managetenanats.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(AdminScreen.this,Managetenants.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            parkingmanagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(AdminScreen.this,Parkingmanagement.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            // The second parking link belongs to the non-admin header and leads to the same screen
            // as the first.
            parkingmanagementt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inn = new Intent(AdminScreen.this,Parkingmanagement.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });


            visitormanagementt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inn = new Intent(AdminScreen.this,Visitormanagement.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });


            visitormanagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inn = new Intent(AdminScreen.this,Visitormanagement.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            devicemanagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inn = new Intent(AdminScreen.this,DeviceManagement.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            usermanagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inn = new Intent(AdminScreen.this,UserManagement.class);
                    finish();
                    startActivity(inn);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            System.out.println(roleid + "  roleidd");
            // Starts the chart request; it shares the progress dialog with totaldata and
            // bannerlist started above.
            totalcollection();

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            // The toggle links the toolbar's hamburger icon to the drawer; syncState sets the icon
            // to match the drawer's current open or closed state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            // A null tint list makes menu icons draw with their own colours instead of the theme
            // tint.
            navigationView.setItemIconTintList(null);

            // Fetches the active-entry count for the small parking banner; this request runs
            // without the progress dialog.
            parkingstatus();

        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AdminScreen, created");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }


        // The first tick comes after 1000 ms and later ticks every 60000 ms; ticks arrive on the
        // main thread and each calls callVehiclesCounts with the tick index.
        disposable = Observable.interval(1000, 60000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> callVehiclesCounts(l), e -> onError(e));

    }

    ////Navigation Bar Options
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handles a drawer tap by comparing the item id with each menu id in turn. Most branches
        // start another screen and finish this one; all of them fall through to closing the drawer
        // and returning true, which marks the item selected.
        int id = item.getItemId();

        // Home restarts this same activity, which reruns all of onCreate's requests and database
        // reads.
        if (id == R.id.home) {
            Intent inn = new Intent(AdminScreen.this, AdminScreen.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.myprofile) {
            Intent inn = new Intent(AdminScreen.this, MyProfile.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.editProfile) {
            // The profile item opens AddVehicles with organtype "4" and the employee's user id as
            // organid.
            Intent inn = new Intent(AdminScreen.this, AddVehicles.class);
            inn.putExtra("organtype", "4");
            inn.putExtra("organid", employeeUserId);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.sentInvitationList) {
            Intent inn = new Intent(AdminScreen.this, SendInvitationListActivity.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.parkingreport) {
            Intent inn = new Intent(AdminScreen.this, Parkingreport.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.dos) {
            // This local dialog shadows the newdialog field, so the "view more" dialog is not
            // affected. It is shown before the request, so the user sees an empty image viewer
            // until an image arrives.
            Dialog newdialog = new Dialog(AdminScreen.this, R.style.AppBottomSheetDialogTheme);
            newdialog.setContentView(R.layout.viewimage);
            newdialog.show();
            newdialog.setCancelable(false);
            ImageViewTouch dosdont = newdialog.findViewById(R.id.dosdont);
            try {
                if (networkConnection.getConnection(AdminScreen.this)) {
                    progress.show();
                    progress.setCancelable(false);

                    apiInterfacee.getdosdont("application/json", "application/json").enqueue(new Callback<Genarlresponsedataaa>() {
                        @Override
                        public void onResponse(Call<Genarlresponsedataaa> call, Response<Genarlresponsedataaa> response) {
                            progress.dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                        // An empty list shows an alert on top of the already open
                                        // image dialog.
                                        if(response.body().getDosbdnt().size()==0){
                                            AlertDialog.Builder builder = new AlertDialog.Builder(AdminScreen.this);
                                            builder.setTitle("");
                                            builder.setMessage("No Do's & Don't is available.");
                                            builder.setCancelable(true);
                                            builder.setPositiveButton(("OK"), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    dialogInterface.cancel();
                                                }
                                            });
                                            builder.show();
                                        }else {
                                            // Each usable picture is loaded into the same view,
                                            // and Picasso cancels an earlier request for a target
                                            // when a new one starts, so the last usable entry is
                                            // what stays. For pictures "", "null", "a.png" in that
                                            // order, only "a.png" is loaded.
                                            for (int i = 0; i < response.body().getDosbdnt().size(); i++) {
                                                // Empty strings and the literal text "null" (any
                                                // case) are skipped.
                                                if (!(response.body().getDosbdnt().get(i).getdodont_pic()
                                                        .equalsIgnoreCase(""))) {
                                                    if (!(response.body().getDosbdnt().get(i).getdodont_pic()
                                                            .equalsIgnoreCase("null"))) {
                                                        Picasso.with(AdminScreen.this).load(response.body().getDosbdnt().get(i).
                                                                getdodont_pic()).into(dosdont);
                                                    }
                                                }

                                            }
                                        }
                                    } else {
                                        progress.dismiss();
                                        Toast.makeText(AdminScreen.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AdminScreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Genarlresponsedataaa> call, Throwable t) {
                            progress.dismiss();
                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    progress.dismiss();
                    Toast.makeText(AdminScreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                progress.dismiss();
            }

            // Registered after the request is queued, so the close button works even while loading
            // or after a failure.
            ImageView close = newdialog.findViewById(R.id.close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    newdialog.dismiss();

                }
            });

        } else if (id == R.id.scan_qrcode) {
            // Sets scanactivity to 1 in the "Scanning" file before opening Scanner; the scanner
            // screen reads this value.
            SharedPreferences.Editor editorx = preferences.edit();
            editorx.putInt("scanactivity", 1);
            editorx.apply();
            Intent inn = new Intent(AdminScreen.this,Scanner.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        } else if (id == R.id.emergencyticket) {
            Intent inn = new Intent(AdminScreen.this, EmergencyTicketraising.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);

            // finish only schedules the close, so this clearing still runs; it empties the
            // emergency-ticket table once its screen is open.
            appDBBB.notificationDao().clearPushNotificaiton();
        } else if (id == R.id.todayshdule) {
            Intent inn = new Intent(AdminScreen.this, Todayschdule.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        } else if (id == R.id.announcement) {
            Intent inn = new Intent(AdminScreen.this, Announcements.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);

            // Clears the announcement table after opening Announcements, so the badge count is
            // zero the next time it is read.
            appDBB.notificationDao().clearPushNotificaiton();

        } else if (id == R.id.navigate) {
            Intent inn = new Intent(AdminScreen.this,NavigateScreen.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.emergencycontact) {
            Intent inn = new Intent(AdminScreen.this,Contactsupport.class);
            finish();
            startActivity(inn);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }  else if(id==R.id.callsupport){
            try {
                if (networkConnection.getConnection(AdminScreen.this)) {
                    progress.show();
                    progress.setCancelable(false);
                    // Fetches the support address from the server and opens an email composer
                    // addressed to it with the subject "Regarding Support".
                    apiInterface.getemail("application/json", "application/json").enqueue(new Callback<Generalemailresponse>() {
                        @Override
                        public void onResponse(Call<Generalemailresponse> call, Response<Generalemailresponse> response) {
                            progress.dismiss();
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                                        // ACTION_SENDTO with a bare "mailto:" URI limits the
                                        // chooser to apps that handle email, and the recipient
                                        // comes from EXTRA_EMAIL.
                                        emailIntent.setData(Uri.parse("mailto:"));
                                        String[] TO = {response.body().getdata()};
                                        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
                                        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                                                "Regarding Support");
                                        emailIntent.putExtra(Intent.EXTRA_TEXT,
                                                "");
                                        try {
                                            startActivity(Intent.createChooser(emailIntent,
                                                    "Send mail..."));
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(AdminScreen.this,
                                                    "There are no email clients installed. Please install any email App for sending email.", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(AdminScreen.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(AdminScreen.this, "No Email Suuport Found . Kindly Contact to Admin", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<Generalemailresponse> call, Throwable t) {
                            progress.dismiss();
                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    progress.dismiss();
                    Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                progress.dismiss();
            }
        }
        else if (id == R.id.logoutt) {

            // The three notification tables are cleared while the dialog is being built, before
            // the user answers, so they are already empty even if the user picks no.
            AlertDialog.Builder builder = new AlertDialog.Builder(AdminScreen.this);
            builder.setTitle("LOGOUT");
            builder.setMessage("Are you sure you want to logout?");
            builder.setCancelable(true);
            appDB.notificationDao().clearPushNotificaiton();
            appDBB.notificationDao().clearPushNotificaiton();
            appDBBB.notificationDao().clearPushNotificaiton();
            builder.setPositiveButton(("yes"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {


                    // Both preference files are emptied, removing userid and role data, and then
                    // the launcher screen MainActivity starts.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.clear();
                    editor.commit();
                    editor.apply();
                    SharedPreferences.Editor editorr = preferencess.edit();
                    editorr.clear();
                    editorr.apply();

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    dialogInterface.cancel();
                    finish();
                }
            });

            builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    dialogInterface.cancel();
                }
            });
            builder.show();

            overridePendingTransition(R.anim.enter, R.anim.exit);

        } else if (id == R.id.privacypolicy) {
            // Opens the privacy policy page in whatever app handles http URLs; no
            // ActivityNotFoundException handling surrounds this call.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://203.0.113.10:8080/vms/privacypolicy"));
            startActivity(i);
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
        // Runs for every item, including ones that already finished the activity, so the drawer is
        // closed before control returns.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds the pie chart's centre text: day and month name on one line and the year on the next,
     * all bold. It also refreshes the year, month, day and formattedDate fields. Adding 0 months
     * leaves the calendar unchanged, and the "yyy" pattern still prints the full year because only
     * exactly two y letters shorten it.
     */
    private SpannableString generateCenterSpannableText() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM");
        SimpleDateFormat yearr = new SimpleDateFormat("yyy");
        calendar.add(Calendar.MONTH, 0);
        formattedDate = dateFormat.format(calendar.getTime());
        String yearrr = yearr.format(calendar.getTime());
        SpannableString s = new SpannableString(formattedDate + "\n" +yearrr);
        // Bold spans the whole text, from index 0 to its length, so both lines are styled.
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }




    //Dialog box of exit
    @Override
    public void onBackPressed() {
        try {
            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("Are you sure you want to Exit?")
                    .setCancelable(false)
                    .setNegativeButton("No", null)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // A MAIN intent with the HOME category brings up the launcher;
                            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                            Intent a = new Intent(Intent.ACTION_MAIN);
                            a.addCategory(Intent.CATEGORY_HOME);
                            a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(a);
                            finish();
                        }
                    })
                    .create()
                    .show();
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

    }

    //Collecting Total data..
    private void totaldata() {
        try {
            if (networkConnection.getConnection(AdminScreen.this)) {
                progress.show();
                progress.setCancelable(false);
                apiInterface.getadmintotal("application/json", "application/json", userid, roleid).enqueue(new Callback<NewGeneralresponse>() {
                    @Override
                    public void onResponse(Call<NewGeneralresponse> call, Response<NewGeneralresponse> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    totalemp.setText(response.body().getusers().gettotal_employee());
                                    totaltenant.setText(response.body().getusers().gettotal_tenant());
                                    totalvisitor.setText(response.body().getusers().gettotal_visitor());

                                    // Only a "200" body status updates the cache; the zero branch
                                    // below resets the views but leaves earlier cached strings as
                                    // they were.
                                    stringtotalemp=(response.body().getusers().gettotal_employee());
                                    stringtotaltenant=(response.body().getusers().gettotal_tenant());
                                    stringtotalvisitor=(response.body().getusers().gettotal_visitor());
                                } else {
                                    totalemp.setText("0");
                                    totaltenant.setText("0");
                                    totalvisitor.setText("0");
                                }
                            } else {
                                Toast.makeText(AdminScreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<NewGeneralresponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Dismisses the dialog and reports the exception text with the tag "AdminScreen,
            // totaldata" through Deviceinfo when getConnection reports a connection.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfoz = new Deviceinfo(getApplicationContext(), e.toString(), "AdminScreen, totaldata");
                        deviceinfoz.getTelephony();
                        deviceinfoz.sendData();
                    }
                }
            });
        }
    }
    //Collecting banner
    private void bannerlist() {
        try {
            if (networkConnection.getConnection(AdminScreen.this)) {
                progress.show();
                progress.setCancelable(false);
                apiInterface.getbanner("application/json", "application/json").enqueue(new Callback<bannerlist>() {
                    @Override
                    public void onResponse(retrofit2.Call<bannerlist> call, retrofit2.Response<bannerlist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            // The status is read without a null check on the body, so an empty
                            // body throws inside this callback.
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                System.out.println(response.body().getbannerdata().size() + "  bannerrr");

                                if(response.body().getbannerdata().size()==0){
                                    imageadd.setVisibility(View.VISIBLE);
                                    imagepager.setVisibility(View.GONE);
                                }else{
                                    imageadd.setVisibility(View.GONE);
                                    imagepager.setVisibility(View.VISIBLE);
                                    // URLs are copied in response order, so slide i of the adapter
                                    // shows banner i.
                                    bannermode = new String[response.body().getbannerdata().size()];
                                    for (int i = 0; i < response.body().getbannerdata().size(); i++) {
                                        bannerdata description_class = response.body().getbannerdata().get(i);
                                        bannermode[i] = description_class.getads_pic();
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pageree.setAdapter(new SlidingImage_Adapter(AdminScreen.this, bannermode));
                                            indicator.setViewPager(pageree);
                                            final float density = getResources().getDisplayMetrics().density;
                                            // A radius of 5 is in dp; multiplying by density turns
                                            // it into pixels, for example 5 × 2.0 = 10 px on a 2x
                                            // screen.
                                            indicator.setRadius(5 * density);
                                            NUM_PAGES = bannermode.length;
                                            // The Handler is created on the main thread, so posts
                                            // from the Timer's background thread run on the UI
                                            // thread where the pager may be touched.
                                            final Handler handler = new Handler();
                                            final Runnable Update = new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Wraps to the start after the last page: with 3
                                                    // banners the pager shows 0, 1, 2, then currentPage
                                                    // hits 3, resets to 0 and the loop repeats.
                                                    if (currentPage == NUM_PAGES) {
                                                        currentPage = 0;
                                                    }
                                                    pageree.setCurrentItem(currentPage++, true);
                                                }
                                            };
                                            // First swipe after 3000 ms, then every 3000 ms until
                                            // onDestroy cancels the timer.
                                            swipeTimer = new Timer();
                                            swipeTimer.schedule(new TimerTask() {
                                                @Override
                                                public void run() {
                                                    handler.post(Update);
                                                }
                                            }, 3000, 3000);
                                            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int pos, float arg1, int arg2) {
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int pos) {

                                                }

                                                @Override
                                                public void onPageSelected(int pos) {
                                                    // Keeps the auto-swipe in step with manual swipes,
                                                    // so after a manual swipe to page 2 the next timer
                                                    // tick moves to page 2 again and later ticks advance
                                                    // from there.
                                                    currentPage = pos;
                                                }

                                            });
                                        }
                                    });
                                }
                            } else {
                                imageadd.setVisibility(View.VISIBLE);
                                imagepager.setVisibility(View.GONE);
                                Toast.makeText(AdminScreen.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            imageadd.setVisibility(View.VISIBLE);
                            imagepager.setVisibility(View.GONE);
                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<bannerlist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Without a connection the banner area keeps its layout state and no toast is
                // shown.
                progress.dismiss();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AdminScreen, bannerlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Static action views for the drawer badges, set in onCreate and updated by mMessageReceiver.
     */
    public static TextView announcementt,emergencytickets,emergencyticketss;

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(mMessageReceiver, new IntentFilter("update_count_for_user"));
        registerReceiver(mMessageReceiver, new IntentFilter("update_count_for_announce"));

        if (((NetworkChangeReceiver) mNetworkReceiver).isOnline(mContext)) {
            registerNetworkBroadcastForNougat();
        } else {
            registerNetworkBroadcastForNougat();
        }
        // onPause disposes the poll, so returning to the screen starts a new interval whose first
        // tick again comes after 1000 ms.
        if (disposable.isDisposed()) {
            disposable = Observable.interval(1000, 60000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> callVehiclesCounts(l), e -> onError(e));
        }

    }

    /**
     * Refreshes all three badge counts whenever one of the two registered broadcasts arrives. Each
     * database is rebuilt and queried synchronously on the main thread, and each read has its own
     * try so a failure in one does not stop the others.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                appDB = Room.databaseBuilder(AdminScreen.this, AppDB.class, "push_notifications").allowMainThreadQueries().fallbackToDestructiveMigration().build();
                List<NotificationEntity> xx = appDB.notificationDao().getNotifiations();
                Log.e("getViewID: ", String.valueOf(xx.size()));
                notiCount.setText("" + xx.size());

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                appDBB = Room
                        .databaseBuilder(AdminScreen.this, AppDBB.class, "push_notificationss")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
                List<NotificationEntityy> xxx = appDBB.notificationDao().getNotifiations();
                Log.e("getViewID: ", String.valueOf(xxx.size()));
                // As in onCreate, an empty announcement table leaves the previous badge text in
                // place rather than showing 0.
                if(xxx.size()!=0){
                    announcementt.setText("" + xxx.size());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                appDBBB = Room
                        .databaseBuilder(AdminScreen.this, AppDBBB.class, "push_notificationsss")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
                List<NotificationEntityyy> xxxx = appDBBB.notificationDao().getNotifiations();
                Log.e("getViewID: ", String.valueOf(xxxx.size()));
                if(xxxx.size()!=0){
                    emergencytickets.setText("" + xxxx.size());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };



    /**
     * Registers mNetworkReceiver for CONNECTIVITY_ACTION only on API 23 and above; below that
     * nothing is registered, which is why onPause wraps the unregister in a try.
     */
    private void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } catch (Exception e) {
                Log.i(getClass().getName(), "easdfdfdd" + e.toString());
            }
        }
    }




    //Collecting visitor stats
    public void todaytotalvisitors(){
        try {
            if (networkConnection.getConnection(AdminScreen.this)) {
                progress.show();
                progress.setCancelable(false);
                apiInterface.getvisitorstats("application/json", "application/json", userid, roleid).enqueue(new Callback<NewGeneralresponsedata>() {
                    @Override
                    public void onResponse(Call<NewGeneralresponsedata> call, Response<NewGeneralresponsedata> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                response.body().getstatus_code().equalsIgnoreCase("200");

                            } else {
                                Toast.makeText(AdminScreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<NewGeneralresponsedata> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            progress.dismiss();

        }
    }
    //Collecting todays collection
    public void totalcollection()
    {
        try {

            if (networkConnection.getConnection(AdminScreen.this)) {
                progress.show();
                progress.setCancelable(false);
                //Collecting chart data.
                apiInterface.getgraph("application/json", "application/json", userid, roleid).enqueue(new Callback<Generalresponsegraph>() {
                    @Override
                    public void onResponse(Call<Generalresponsegraph> call, Response<Generalresponsegraph> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    // The chart is drawn when at least one of the four values
                                    // differs from "0".
                                    if (!response.body().getusers().gettodayCollection().equalsIgnoreCase("0") ||
                                            !response.body().getusers().gettodayVisitors().equalsIgnoreCase("0") ||
                                            !response.body().getusers().gettodayFourWheelerEntry().equalsIgnoreCase("0") ||
                                            !response.body().getusers().gettodayTwoWheelerEntry().equalsIgnoreCase("0")) {

                                        ////Collecting collecion into pie chart.
                                        datetext.setVisibility(View.GONE);
                                        nochart.setVisibility(View.GONE);
                                        chart.setVisibility(View.VISIBLE);
                                        ArrayList<PieEntry> entries = new ArrayList<>();
                                        System.out.println(collectiondata + "  collectiondataa");
                                        // The branches choose which slices to add based on which
                                        // values are "0". Collection is never a slice; it only
                                        // decides the branch. For example collection "0", visitors
                                        // "5" and both entries "0" give one Visitors slice of 5.
                                        if (response.body().getusers().gettodayCollection().equalsIgnoreCase("0") && !
                                                response.body().getusers().gettodayVisitors().equalsIgnoreCase("0")
                                                && response.body().getusers().gettodayFourWheelerEntry().equalsIgnoreCase("0")
                                                && response.body().getusers().gettodayTwoWheelerEntry().equalsIgnoreCase("0")) {

                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayVisitors()), "Visitors"));
                                        } else if (response.body().getusers().gettodayCollection().equalsIgnoreCase("0") && !
                                                response.body().getusers().gettodayVisitors().equalsIgnoreCase("0")
                                                && !response.body().getusers().gettodayFourWheelerEntry().equalsIgnoreCase("0")
                                                && !response.body().getusers().gettodayTwoWheelerEntry().equalsIgnoreCase("0")) {
                                            System.out.println("pprinci");
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayVisitors()), "Visitors"));
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayFourWheelerEntry()), "4 Wheeler"));
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayTwoWheelerEntry()), "2 Wheeler"));
                                        } else if (!response.body().getusers().gettodayCollection().equalsIgnoreCase("0") && response.body().getusers().gettodayVisitors().equalsIgnoreCase("0")
                                                && !response.body().getusers().gettodayFourWheelerEntry().equalsIgnoreCase("0")
                                                && !response.body().getusers().gettodayTwoWheelerEntry().equalsIgnoreCase("0")) {

                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayFourWheelerEntry()), "4 Wheeler"));
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayTwoWheelerEntry()), "2 Wheeler"));
                                            System.out.println("pprinci1");
                                        } else if (!response.body().getusers().gettodayCollection().equalsIgnoreCase("0") && !
                                                response.body().getusers().gettodayVisitors().equalsIgnoreCase("0") && !
                                                response.body().getusers().gettodayFourWheelerEntry().equalsIgnoreCase("0")
                                                && response.body().getusers().gettodayTwoWheelerEntry().equalsIgnoreCase("0")) {
                                            System.out.println("pprinci2");
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayVisitors()), "Visitors"));
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayFourWheelerEntry()), "4 Wheeler"));
                                        } else if (response.body().getusers().gettodayCollection().equalsIgnoreCase("0") && !
                                                response.body().getusers().gettodayVisitors().equalsIgnoreCase("0")
                                                && !response.body().getusers().gettodayFourWheelerEntry().equalsIgnoreCase("0")
                                                && response.body().getusers().gettodayTwoWheelerEntry().equalsIgnoreCase("0")) {

                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayVisitors()), "Visitors"));
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayFourWheelerEntry()), "4 Wheeler"));
                                            System.out.println("pprinci3");
                                        } else if (response.body().getusers().gettodayCollection().equalsIgnoreCase("0") && response.body().getusers().gettodayVisitors()
                                                .equalsIgnoreCase("0") && !response.body().getusers().gettodayFourWheelerEntry().equalsIgnoreCase("0")
                                                && response.body().getusers().gettodayTwoWheelerEntry().equalsIgnoreCase("0")) {
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayFourWheelerEntry()), "4 Wheeler"));
                                            System.out.println("pprinci4");
                                        } else {
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayVisitors()), "Visitors"));
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayFourWheelerEntry()), "4 Wheeler"));
                                            entries.add(new PieEntry(Integer.parseInt(response.body().getusers().gettodayTwoWheelerEntry()), "2 Wheeler"));
                                            System.out.println("pprinci5");
                                        }
                                        chart.getDescription().setEnabled(false);
                                        chart.setCenterText(generateCenterSpannableText());

                                        // The hole holds the centre date text; 42f is the hole
                                        // radius as a percentage of the chart radius.
                                        chart.setDrawHoleEnabled(true);
                                        chart.setHoleColor(Color.rgb(224, 224, 224));

                                        chart.setHoleRadius(42f);

                                        chart.setDrawCenterText(true);

                                        chart.setRotationEnabled(false);
                                        chart.setHighlightPerTapEnabled(true);

                                        // A max angle of 360 draws a full circle, and with
                                        // rotation disabled the slices stay at the set start
                                        // angle.
                                        chart.setMaxAngle(360f);
                                        chart.setRotationAngle(360f);

                                        PieDataSet set = new PieDataSet(entries, "");


                                        set.setSliceSpace(1f);
                                        set.setSelectionShift(6f);
                                        set.setColors(ColorTemplate.MATERIAL_COLORS3);

                                        PieData data = new PieData(set);
                                        data.setValueTextSize(10f);
                                        data.setValueTextColor(Color.WHITE);

                                        // setData alone does not redraw; invalidate asks the chart
                                        // to draw the new slices.
                                        chart.setData(data);
                                        chart.invalidate();
                                    } else {
                                        // Nothing recorded today: show the date instead of the chart
                                        nochart.setVisibility(View.VISIBLE);
                                        chart.setVisibility(View.GONE);
                                        datetext.setVisibility(View.VISIBLE);
                                        // Same date text as generateCenterSpannableText, but plain
                                        // text placed in datetext instead of a bold span in the
                                        // chart centre.
                                        Calendar calendar = Calendar.getInstance();
                                        year = calendar.get(Calendar.YEAR);
                                        month = calendar.get(Calendar.MONTH);
                                        day = calendar.get(Calendar.DAY_OF_MONTH);
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM");
                                        SimpleDateFormat yearr = new SimpleDateFormat("yyy");
                                        calendar.add(Calendar.MONTH, 0);
                                        formattedDate = dateFormat.format(calendar.getTime());
                                        String yearrr = yearr.format(calendar.getTime());
                                        datetext.setText(formattedDate + "\n" + yearrr);
                                    }
                                    // This is the only place mContext is set, so it stays null
                                    // until a "200" graph response arrives.
                                    mContext = AdminScreen.this;

                                    // Animation and legend settings run in both branches; the
                                    // legend is laid out and then disabled, so only the white
                                    // slice labels are drawn.
                                    chart.animateY(1400, Easing.EaseInOutQuad);
                                    Legend l = chart.getLegend();

                                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

                                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                                    l.setDrawInside(false);
                                    l.setXEntrySpace(0f);
                                    l.setYEntrySpace(0f);
                                    l.setYOffset(0f);
                                    chart.getLegend().setEnabled(false);
                                    chart.setEntryLabelColor(Color.WHITE);
                                    chart.setEntryLabelTextSize(12f);
                                }
                            } else {
                                Toast.makeText(AdminScreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<Generalresponsegraph> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AdminScreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AdminScreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AdminScreen, totalcollection");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    //Collecting parking status.
    public void parkingstatus(){

        try {
            if (networkConnection.getConnection(AdminScreen.this)) {
                String urldata = "http://203.0.113.10:8080/vms/api/v1/parking/activeVehicleEntryTotal/" + userid;
                System.out.println(urldata + "  urldataa");
                apiInterface.getparkingreport("application/json", "application/json",urldata).enqueue(new Callback<Generalparkingresponse>() {
                    @Override
                    public void onResponse(Call<Generalparkingresponse> call, Response<Generalparkingresponse> response) {

                        if (response.code() == 200) {
                            if (response.body() != null) {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    if(response.body().getusers().gettotalActiveEntry().equalsIgnoreCase("0")){
                                        parkingstatt.setVisibility(View.GONE);
                                    }else{
                                        if ((roleid.equalsIgnoreCase("1"))) {
                                            parkingstatt.setVisibility(View.GONE);
                                        } else {
                                            parkingstatt.setVisibility(View.VISIBLE);
                                        }
                                        // The count is set even when the banner is hidden for role
                                        // "1", so the text is current if visibility changes later.
                                        activedata.setText(response.body().getusers().gettotalActiveEntry());
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Generalparkingresponse> call, Throwable t) {

                    }
                });
            }
        }
        catch(Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AdminScreen, parkingreport");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        disposable.dispose();
        unregisterReceiver(mMessageReceiver);
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (Exception e) {
            Log.i(getClass().getName(), e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    /**
     * Called on each interval tick. It requests the per-user parking report as an Observable on a
     * new thread and handles the result on the main thread, so handleResults can write to views
     * directly.
     */
    private void callVehiclesCounts(Long l) {
        String urldata = "http://203.0.113.10:8080/vms/api/v1/parking/activeVehicleEntryTotal/" + userid;
        System.out.println(urldata + "  urldataa");
        apiInterface.getparkingreportObservable("application/json", "application/json", urldata)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(generalparkingresponse -> generalparkingresponse)
                .subscribe(generalparkingresponse -> handleResults(generalparkingresponse), error -> handleError(error));
    }


    /**
     * Dismisses the shared progress dialog and shows the error message after the usual text.
     */
    private void handleError(Throwable t) {
        progress.dismiss();
        Toast.makeText(this, "Something went wrong. Please try again later." + t.getMessage(), Toast.LENGTH_LONG).show();

    }

    /**
     * Writes the polled parking figures into the "view more" dialog's views, whether or not the
     * dialog is showing, so they are current when it opens. It mirrors the role "2" branch of the
     * click handler, including leaving the four-wheeler remaining text unchanged on a non-"200"
     * status.
     */
    private void handleResults(Generalparkingresponse generalparkingresponse) {
        if (generalparkingresponse != null) {
            if (generalparkingresponse.getstatus_code().equalsIgnoreCase("200")) {
                progress.dismiss();

                // parseInt throws NumberFormatException for non-numeric text, which here reaches
                // the Rx subscriber as an exception thrown from onNext.
                Integer totalFourWheelerActive = Integer.parseInt(generalparkingresponse.getusers().gettotalFourWheelerActive());
                Integer totalFourWheelerReserved = Integer.parseInt(generalparkingresponse.getusers().gettotalFourWheelerReserved());
                Integer totalTwoWheelerActive = Integer.parseInt(generalparkingresponse.getusers().gettotalTwoWheelerActive());
                Integer totalTwoWheelerReserved = Integer.parseInt(generalparkingresponse.getusers().gettotalTwoWheelerReserved());
                int totalTwoWheelerRemaining = Integer.parseInt(generalparkingresponse.getusers().gettwoWheelerFreeRemainingSlot());
                Log.e(TAG, "onResponse: " + generalparkingresponse.getusers().getTodayInRegisteredTwoWheeler());

                Log.e(TAG, "onResponse: remaning  " + totalTwoWheelerRemaining);

                int totalFourWheelerAllowed = Integer.parseInt(generalparkingresponse.getusers().getallowedFourWheeler());
                int totalTwoWheelerAllowed = Integer.parseInt(generalparkingresponse.getusers().getallowedTwoWheeler());
                totalvehiclescar.setText((generalparkingresponse.getusers().getallowedFourWheeler()));
                totalcarsfour.setText(String.valueOf(generalparkingresponse.getusers().getTodayInRegisteredFourWheeler()));
                totalbike.setText((generalparkingresponse.getusers().getallowedTwoWheeler()));
                totalbiketwo.setText(String.valueOf(generalparkingresponse.getusers().getTodayInRegisteredTwoWheeler()));
                tvTotalTwoWeelerRemaining.setText("Slot Remaining = " + String.valueOf(totalTwoWheelerRemaining));
                tvTotalFourWeelerRemaining.setText("Slot Remaining = " + (generalparkingresponse.getusers().getfourWheelerFreeRemainingSlot()));
            } else {
                progress.dismiss();
                totalvehiclescar.setText("0");
                totalcarsfour.setText("0");
                totalbike.setText("0");
                totalbiketwo.setText("0");
                tvTotalTwoWeelerRemaining.setText("Slot Remaining = 0");
            }
        } else {
            progress.dismiss();
        }
    }

    /**
     * Reports an error from the interval source itself; request errors go to handleError instead.
     */
    private void onError(Throwable e) {
        Toast.makeText(AdminScreen.this, "OnError in Observable Timer" + e.getMessage(), Toast.LENGTH_LONG).show();
    }

}
