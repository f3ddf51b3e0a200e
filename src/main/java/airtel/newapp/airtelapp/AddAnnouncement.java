/*
 * Lets a user write an announcement, choose which tenants receive it, set the email, SMS and
 * notification switches, attach one camera photo, gallery image or PDF, and post it as JSON
 * through Retrofit. onCreate wires the views and starts Tenantlist, which loads the tenants, fills
 * array and arrayfix with every tenant id and builds the checkbox list. The adapter's checkboxes
 * keep the comma-terminated id string checkedsingle, and the select-all box copies announcedata's
 * text into checkeddatapass. Publish uses these fields to choose the send_to array and calls
 * addannouncement. onActivityResult encodes the chosen file into assetimage and extensionn, which
 * addannouncement then sends.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAnnouncement extends AppCompatActivity {

    /**
     * adddata and addattachment open the same picker sheet; onActivityResult shows addattachment
     * when nothing is encoded and adddata once an attachment is held.
     */
    LinearLayout spinnerdrop,addattachment,adddata,back,editimagelinear,empty;
    RecyclerView OrganrecyclerView;
    ImageView backimage;
    Switch notification,sms,emailtoggle;
    Button publish;
    /**
     * announcedata receives the JSON text of every tenant id from Tenantlist, and the select-all
     * box copies that text into checkeddatapass.
     */
    TextView announcedata,tenantallid;
    CheckBox selectall;
    ProgressDialog progress;
    private static final String TAG = "AddAnnouncement";
    SharedPreferences preferencess;
    private APIInterfacee apiInterface;
    /**
     * getConnection is checked before every request and again before any caught error is passed to
     * Deviceinfo, so offline errors are only logged locally or shown.
     */
    NetworkConnection networkConnection=new NetworkConnection();
    /**
     * array is what addannouncement sends as send_to. Tenantlist resets it to every tenant id, and
     * publish replaces it with arrayfix or with the ids split from checkedsingle.
     */
    JSONArray array=null;
    /**
     * arrayfix holds the full id list from the last successful Tenantlist call, so the select-all
     * path can restore it after a single-tenant publish has overwritten array.
     */
    JSONArray arrayfix =null;
    Bitmap photobitmap;
    /**
     * SELECT_PICTURE is the gallery request code; the camera uses 1 and the PDF picker uses 2, and
     * onActivityResult branches on these three values.
     */
    int SELECT_PICTURE = 200;
    /**
     * Each flag is "1" for on and "0" for off. It starts at "1" and changes only when its switch's
     * listener fires, and it is sent as text, not as a boolean.
     */
    String notificationswitchstring="1",smsstringswitch="1",emailswitch="1";
    /**
     * Both arrays are one longer than the tenant list, because slot 0 holds the "Select All
     * Tenant" entry with id "0" and tenant i is stored at i+1.
     */
    String[] tenantname=null;
    String[] tenantid=null;
    /**
     * checkeddatapass is non-empty only while select-all is ticked and tenants have loaded.
     * Publish checks only its length; the ids actually sent come from arrayfix.
     */
    String checkeddatapass="";
    /**
     * checkedsingle lists the individually ticked ids, each followed by a comma, for example
     * "14,4,". The adapter reads it to restore row ticks and publish splits it into the send_to
     * array.
     */
    String checkedsingle="";
    String[] out=null;
    ArrayList selected=new ArrayList();
    String assetimage = "";
    EditText addescription;
    /**
     * path holds the URI of the last PDF returned by the picker (request code 2).
     */
    Uri path;
    String userid;
    /**
     * dialog is replaced on each adddata or addattachment click, and the inner listeners dismiss
     * whichever instance the field holds at that moment.
     */
    Dialog dialog;
    String extensionn="";

    /**
     * The whole setup runs inside one try. If any lookup or listener setup throws, the rest is
     * skipped, and the error text is passed to Deviceinfo with the label "AddAnnouncement,
     * OnViewCreated" when a connection is present.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addannouncements);
        try {

            progress = new ProgressDialog(AddAnnouncement.this);
            progress.setMessage("Please Wait...");

            notification = findViewById(R.id.notifications);
            sms = findViewById(R.id.sendsms);
            spinnerdrop = findViewById(R.id.spinnerdrop);
            addattachment = findViewById(R.id.addattachment);
            adddata = findViewById(R.id.adddata);
            announcedata = findViewById(R.id.announcedata);
            selectall = findViewById(R.id.selectall);
            publish = findViewById(R.id.publish);
            editimagelinear = findViewById(R.id.editimagelinear);
            emailtoggle = findViewById(R.id.sendemail);
            addescription = findViewById(R.id.addescription);
            // apiInterface must exist before Tenantlist runs further down in onCreate and before
            // publish calls addannouncement, because both use it to build their Retrofit calls.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // userid comes from the private preferences file named "8" and is "" when the key is
            // absent. It is sent unchanged as send_by.
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            userid = preferencess.getString("userid","");

            // Tapping adddata shows a bottom-sheet dialog with three choices: a PDF, a gallery
            // image or a camera photo. Each choice dismisses the sheet and starts an activity
            // whose result returns in onActivityResult.
            adddata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // A new Dialog is built on every tap and stored in the shared field, so
                        // the nested listeners below refer to this newly shown sheet.
                        dialog = new Dialog(AddAnnouncement.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Taps outside the sheet do not close it; only the close button or one of
                        // the three choices dismisses it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.addpdf);
                        dialog.show();

                        LinearLayout pdffile = dialog.findViewById(R.id.pdffile);
                        ImageView galleryyy = dialog.findViewById(R.id.gallery);
                        ImageView cameraaaa = dialog.findViewById(R.id.camera);

                        pdffile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The extension is set in onActivityResult once a PDF is
                                // accepted, so a cancelled pick keeps the current label.
                                Intent intent = new Intent();
                                intent.setType("application/pdf");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                // Request code 2 routes the picked document to the PDF branch of
                                // onActivityResult, where its type and size are checked before it
                                // is encoded.
                                startActivityForResult(Intent.createChooser(intent, "Select PDF"), 2);
                                dialog.dismiss();

                            }
                        });

                        galleryyy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {

                                    Intent i = new Intent();
                                    i.setType("image/*");
                                    i.setAction(Intent.ACTION_GET_CONTENT);
                                    // The picked image returns under SELECT_PICTURE (200). There
                                    // it is loaded, scaled to at most 400 pixels on its longer
                                    // side and encoded as JPEG.
                                    startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
                                    dialog.dismiss();

                                } catch (Exception e) {

                                }

                            }
                        });

                        ImageView closebuton = dialog.findViewById(R.id.closebuton);
                        closebuton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        cameraaaa.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {

                                    dialog.dismiss();
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    takePictureIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);// FRONT camera
                                    takePictureIntent.putExtra("max_width", 400);
                                    takePictureIntent.putExtra("max_height", 400);
                                    // Request code 1 routes the capture to the camera branch of
                                    // onActivityResult. That branch reads the bitmap from the
                                    // result's "data" extra instead of a file, so no output URI is
                                    // passed here.
                                    startActivityForResult(takePictureIntent, 1);

                                } catch (Exception e) {

                                }
                            }
                        });

                    } catch (Exception e) {

                    }

                }
            });

            // addattachment builds the same three-choice sheet as adddata, with the same request
            // codes, so both paths share one result handler and one attachment slot.
            addattachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        dialog = new Dialog(AddAnnouncement.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.addpdf);
                        dialog.show();

                        LinearLayout pdffile = dialog.findViewById(R.id.pdffile);
                        ImageView galleryyy = dialog.findViewById(R.id.gallery);
                        ImageView cameraaaa = dialog.findViewById(R.id.camera);

                        pdffile.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                intent.setType("application/pdf");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                startActivityForResult(Intent.createChooser(intent, "Select PDF"), 2);
                                dialog.dismiss();

                            }
                        });

                        galleryyy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {

                                    Intent i = new Intent();
                                    i.setType("image/*");
                                    i.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
                                    dialog.dismiss();

                                } catch (Exception e) {

                                }

                            }
                        });

                        ImageView closebuton = dialog.findViewById(R.id.closebuton);
                        closebuton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        cameraaaa.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                try {

                                    dialog.dismiss();
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    takePictureIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);// FRONT camera
                                    takePictureIntent.putExtra("max_width", 400);
                                    takePictureIntent.putExtra("max_height", 400);
                                    startActivityForResult(takePictureIntent, 1);

                                } catch (Exception e) {

                                }
                            }
                        });



                    } catch (Exception e) {

                    }
                }
            });

            // Publish checks that the description is not empty, then chooses the recipients from
            // the select-all state or the ticked rows. Only then does it show the progress dialog
            // and call addannouncement, which dismisses the dialog on every outcome.
            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // An empty description stops the publish here, before any recipient check,
                        // and puts an error on the field instead.
                        if(addescription.getText().toString().length() > 0){

                            // Recipients are tested in order: neither source set, then select-all,
                            // then the single ids. When both are set, the select-all branch wins,
                            // because checkeddatapass is tested first.
                            if(checkeddatapass.equalsIgnoreCase("") && checkedsingle.equalsIgnoreCase("")) {

                                Toast.makeText(AddAnnouncement.this, "Please Select atleast one Tenant to whom Announcement will be gone.", Toast.LENGTH_LONG).show();

                            } else if(checkeddatapass.trim().length() > 0){


                                // array is pointed at arrayfix because an earlier single-tenant
                                // publish in this screen may have replaced array with a shorter
                                // list.
                                array=arrayfix;

                                System.out.println(array+"  arrayyww12");
                                // The progress dialog is made non-cancelable so the user cannot
                                // publish again while the request is still pending.
                                progress.show();
                                progress.setCancelable(false);
                                addannouncement();

                            } else if (checkedsingle.equalsIgnoreCase("")) {

                                Toast.makeText(AddAnnouncement.this, "Please Select atleast one Tenant to whom Announcement will be gone.", Toast.LENGTH_LONG).show();

                            } else if(checkedsingle.length() > 0){

                                System.out.println("hhhh1");
                                array = new JSONArray();
                                array.put(checkedsingle);

                                // For "14,4," String.split drops the trailing empty piece and
                                // gives ["14","4"], so jArray becomes ["14","4"] and replaces the
                                // one-string array built just above.
                                String words[] = checkedsingle.split(",");
                                JSONArray jArray = new JSONArray();
                                for (int i = 0; i < words.length; i++) {
                                    jArray.put(words[i]);
                                }

                                System.out.println(jArray+"  arrayyww");
                                array=jArray;
                                System.out.println(array+"  arrayyww1");
                                progress.show();
                                progress.setCancelable(false);
                                addannouncement();
                            }

                        } else {

                            // setError shows the message on the description field, and
                            // requestFocus moves the cursor there so the user can type right away.
                            addescription.setError("Please Add Description");
                            addescription.setFocusable(true);
                            addescription.requestFocus();

                        }

                    }  catch (final Exception error){
                        // Any exception during publish is caught here, and only its text and the
                        // "publishlistener" label go to Deviceinfo. The progress dialog is not
                        // dismissed in this path.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (networkConnection.getConnection(getApplicationContext())) {
                                    Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),error.toString(),"AddAnnouncement, publishlistener");
                                    deviceinfo.getTelephony();
                                    deviceinfo.sendData();
                                }
                            }
                        });
                    }
                }
            });

            // The SMS switch only sets smsstringswitch. The value is read when addannouncement
            // builds the send_sms field.
            sms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        // The toggle is enabled
                        smsstringswitch="1";

                    } else {

                        // The toggle is disabled
                        smsstringswitch="0";

                    }

                }
            });

            // The email switch drives emailswitch, which addannouncement sends as send_email.
            emailtoggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        // The toggle is enabled
                        emailswitch="1";

                    } else {

                        // The toggle is disabled
                        emailswitch="0";

                    }

                }
            });

            // The notification switch drives notificationswitchstring, which addannouncement sends
            // as send_notification.
            notification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        // The toggle is enabled
                        notificationswitchstring="1";

                    } else {

                        // The toggle is disabled
                        notificationswitchstring="0";

                    }

                }
            });

            empty=findViewById(R.id.empty);

            back=findViewById(R.id.back);
            backimage=findViewById(R.id.backimage);
            OrganrecyclerView=findViewById(R.id.tenantlist);
            OrganrecyclerView.setLayoutManager(new LinearLayoutManager(this));
            OrganrecyclerView.setNestedScrollingEnabled(false);
            OrganrecyclerView.setHasFixedSize(false);
            tenantallid=findViewById(R.id.tenantallid);

            // The progress dialog is shown before the first tenant load, and every outcome of
            // Tenantlist dismisses it.
            progress.show();
            progress.setCancelable(false);
            Tenantlist();

            // Ticking select-all hides the tenant list and marks every tenant as the recipient.
            // Unticking shows the list again, clears the all-tenant marker and reloads the
            // tenants.
            selectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        // checkedsingle is cleared so that a later untick, which rebuilds the
                        // adapter, binds every row unticked.
                        checkedsingle="";
                        OrganrecyclerView.setVisibility(View.GONE);
                        // announcedata holds something like ["14","4"] after a successful load, so
                        // checkeddatapass becomes non-empty. If the load failed, the text stays as
                        // it was, which may leave checkeddatapass empty.
                        checkeddatapass=announcedata.getText().toString();
                        System.out.println("princi");

                    } else {

                        OrganrecyclerView.setVisibility(View.VISIBLE);
                        checkeddatapass="";
                        System.out.println("princie");
                        // Reloading creates a new adapter. Its rows bind from the now empty
                        // checkedsingle, so every checkbox starts unticked.
                        Tenantlist();

                    }
                }
            });


            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onBackPressed();

                }
            });

        }
        catch (final Exception e)
        {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"AddAnnouncement, OnViewCreated");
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
        // finish runs before the Announcements screen starts, so this screen is removed rather
        // than kept under it, and a custom enter/exit animation replaces the default one.
        Intent intent=new Intent(AddAnnouncement.this,Announcements.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Tenantlist fetches the tenant list asynchronously and rebuilds every field that depends on
     * it: array, arrayfix, tenantname, tenantid, announcedata's text and the RecyclerView adapter.
     * With no connection it only dismisses the progress dialog, shows the empty view and shows a
     * toast.
     */
    private void Tenantlist()
    {
        try
        {
            if (networkConnection.getConnection(AddAnnouncement.this)) {

                Call<TenantArraylist> call = apiInterface.gettenantlist("application/json","application/json");
                call.enqueue(new Callback<TenantArraylist>() {
                    @Override
                    public void onResponse(@NotNull Call<TenantArraylist> call, @NotNull Response<TenantArraylist> response) {
                        progress.dismiss();
                        // Both id arrays are reset before the HTTP code is checked, so a non-200
                        // response leaves them empty instead of holding stale ids.
                        array=new JSONArray();
                        arrayfix=new JSONArray();
                        if(response.code()==200)
                        {
                            // On HTTP 200 the body is read without a null check. If reading it
                            // throws, the outer catch is not reached, because the callback runs
                            // later.
                            tenantname=new String[response.body().getTenantdata().size()+1];
                            tenantid=new String[response.body().getTenantdata().size()+1];

                            tenantname[0]="Select All Tenant";
                            tenantid[0]="0";

                            // Each tenant's id goes into four places: tenantid at i+1, array and
                            // arrayfix. Two tenants with ids 14 and 4 give array ["14","4"] and
                            // tenantid ["0","14","4"].
                            for(int i=0;i<response.body().getTenantdata().size();i++){
                                tenantname[i+1]=response.body().getTenantdata().get(i).getname();
                                tenantid[i+1]=response.body().getTenantdata().get(i).getid();
                                array.put(response.body().getTenantdata().get(i).getid());
                                arrayfix.put(response.body().getTenantdata().get(i).getid());

                            }
                            // The text is the JSON form of the id array, for example ["14","4"],
                            // and the select-all box later copies it.
                            announcedata.setText(array.toString());

                            // The body's own status_code is checked apart from the HTTP code. A
                            // 200 response with another status hides the list and shows the
                            // server's message.
                            if(response.body().getstatus_code().equalsIgnoreCase("200"))
                            {
                                OrganrecyclerView.setVisibility(View.VISIBLE);
                                empty.setVisibility(View.GONE);
                                editimagelinear.setVisibility(View.VISIBLE);
                                // The adapter is given the response's list directly, and each new
                                // load replaces the previous adapter together with the ticks it
                                // showed.
                                OrganrecyclerView.setAdapter(new Announcementtenantadapter(AddAnnouncement.this,response.body().getTenantdata()));
                                OrganrecyclerView.setLayoutManager(new LinearLayoutManager(AddAnnouncement.this));
                            }
                            else {

                                OrganrecyclerView.setVisibility(View.GONE);
                                editimagelinear.setVisibility(View.GONE);
                                empty.setVisibility(View.VISIBLE);
                                Toast.makeText(AddAnnouncement.this, response.body().getmessage(), Toast.LENGTH_LONG).show();

                            }

                        } else
                        {
                            // An HTTP error hides the list and shows the empty view, but unlike
                            // the other failure paths it leaves editimagelinear as it was.
                            OrganrecyclerView.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                            Toast.makeText(AddAnnouncement.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }


                    }

                    @Override
                    public void onFailure(@NotNull Call<TenantArraylist> call, @NotNull Throwable t) {
                        // A transport failure hides the list and the edit area, shows the empty
                        // view and gives a generic message.
                        progress.dismiss();
                        OrganrecyclerView.setVisibility(View.GONE);
                        editimagelinear.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        Toast.makeText(AddAnnouncement.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            }
            else
            {
                // Without a connection no request is made, so the progress dialog shown before the
                // call must be dismissed here.
                progress.dismiss();
                OrganrecyclerView.setVisibility(View.GONE);
                editimagelinear.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }

        }
        catch (final Exception e){
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"AddAnnouncement, tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * The adapter shows one checkbox per tenant and writes tick changes into the outer activity's
     * checkedsingle field, so the selection outlives adapter rebuilds. The ListAdapter methods
     * return fixed values and keep no data of their own.
     */
    public class Announcementtenantadapter extends RecyclerView.Adapter<Announcementtenantadapter.ViewHolder> implements ListAdapter {

        private final static String TAG = "Announcementtenantadapter";
        List<Tenantdata> list;
        Context context;

        public Announcementtenantadapter(Context context, List<Tenantdata> list) {

            this.list = list;
            this.context = context;
        }

        @NotNull
        @Override
        public Announcementtenantadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
            // parent still supplies the layout parameters.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.announcementtenant, parent, false);
            return new ViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder( Announcementtenantadapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            holder.tv_company_name.setText(list.get(position).getname());

            // The old listener is cleared before the check state is restored from checkedsingle,
            // so binding a row never fires it. The position captured here decides which id is
            // added or removed.
            holder.tv_company_name.setOnCheckedChangeListener(null);
            // A comma is put in front so that each id is matched with a comma on both sides. With
            // "14,4," the test string is ",14,4,": id 4 finds ",4," and is ticked, while id 1
            // finds no ",1," and stays unticked.
            holder.tv_company_name.setChecked(("," + checkedsingle).contains("," + list.get(position).getid() + ","));
            holder.tv_company_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        // Appending the id plus a comma keeps the trailing-comma form, so ticking
                        // 14 and then 4 gives "14,4,".
                        checkedsingle = checkedsingle + list.get(position).getid() + ",";
                        System.out.println(checkedsingle + "  newdataa");

                    } else {

                        System.out.println(list.get(position).getid() + "  newdataaddd");
                        // Unticking removes only this id's own entry, so unticking 4 on "14,4,"
                        // leaves "14,", and an empty string again means no single tenant is chosen.
                        checkedsingle=("," + checkedsingle).replace("," + list.get(position).getid() + ",", ",").substring(1);
                        System.out.println(checkedsingle + "  newdataadd");


                    }
                    System.out.println(checkedsingle + "  newdataad");

                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            CheckBox tv_company_name;

            public ViewHolder(View itemView) {
                super(itemView);
                // The checkbox is the only view in the row that holds state, and onBindViewHolder
                // sets both its label and its tick.
                tv_company_name = itemView.findViewById(R.id.tv_company_name);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }

    }

    /**
     * addannouncement builds the request body from the fields prepared beforehand: array, the
     * three switch flags, assetimage, extensionn and userid. It posts the body and handles the
     * response. It does not show the progress dialog itself, but it dismisses it on every path.
     */
    private void addannouncement()
    {
        try
        {
            if (networkConnection.getConnection(AddAnnouncement.this)) {


                System.out.println(extensionn+"  extensionn");
                System.out.println(assetimage+"  extensionn11");

                // The body is built with org.json first because array is an org.json JSONArray and
                // can be put into the object directly.
                JSONObject jsonObject = new JSONObject();
                try {

                    // send_to is the array chosen by publish, for example ["14","4"] for two
                    // ticked tenants, or every loaded id when select-all is on.
                    jsonObject.put("send_to", array);
                    jsonObject.put("description",addescription.getText().toString());
                    jsonObject.put("send_email",emailswitch);
                    jsonObject.put("send_sms",smsstringswitch);
                    jsonObject.put("send_notification",notificationswitchstring);
                    // assetimage holds the Base64 text of the chosen image or PDF, or "" when
                    // nothing is attached. file_ext is "pdf" or "jpg", set when a pick comes back, so
                    // it always names the file that assetimage holds.
                    jsonObject.put("announcement_file",assetimage);
                    jsonObject.put("file_ext",extensionn);
                    jsonObject.put("send_by",userid);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The org.json text is parsed again into a Gson JsonObject because the Retrofit
                // method takes a Gson object as its body.
                JsonParser jsonParser = new JsonParser();
                JsonObject gsonObject = (JsonObject)jsonParser.parse(jsonObject.toString());
                System.out.println(gsonObject+"  ddd");
                // The two "application/json" arguments are passed positionally to the interface
                // method, and the parsed object is the request body.
                Call<GeneralResponse> call = apiInterface.addannouncement("application/json","application/json", gsonObject);

                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response+"  phonenumberr");
                        // Success needs three checks to pass: HTTP 200, a non-null body and a body
                        // status_code of "200". Each failure shows its own message.
                        if(response.code()==200)
                        {
                            if(response.body()!=null)
                            {

                                if(response.body().getstatus_code().equalsIgnoreCase("200"))
                                {

                                    // The success dialog cannot be cancelled, so the only way on
                                    // is OK, which leaves this screen for the Announcements list.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddAnnouncement.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            Intent intent = new Intent(AddAnnouncement.this, Announcements.class);
                                            finish();
                                            startActivity(intent);
                                        }
                                    });
                                    builder.show();

                                }
                                else
                                {
                                    // When the server rejects the announcement, its message is
                                    // shown and the form keeps its text, recipients and
                                    // attachment, so the user can publish again.
                                    progress.dismiss();
                                    System.out.println(response.body().getmessage()+"  messagee");
                                    Toast.makeText(AddAnnouncement.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }



                            }
                            else {
                                // A 200 reply with no body counts as a failure and shows a fixed
                                // "No Data Found." message.
                                progress.dismiss();
                                Toast.makeText(AddAnnouncement.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }

                        }
                        else
                        {
                            progress.dismiss();
                            // error responses usually come without a body
                            String msg = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                            Toast.makeText(AddAnnouncement.this, msg, Toast.LENGTH_LONG).show();
                        }


                    }


                    @Override
                    public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                        // A network or conversion failure shows a generic message and prints the
                        // throwable.
                        progress.dismiss();
                        System.out.println(t.toString()+"  throww");
                        Toast.makeText(AddAnnouncement.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            }
            else
            {
                // Without a connection nothing is sent, and the progress dialog shown by publish
                // is dismissed here.
                progress.dismiss();
                Toast.makeText(this, "ddPlease check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (final Exception e){
            // The exception text is shown to the user in a toast as well as sent to Deviceinfo.
            Toast.makeText(AddAnnouncement.this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"AddAnnouncement, OnViewCreated");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Results are routed by request code: 1 is the camera, SELECT_PICTURE (200) is the gallery and
     * 2 is a PDF. Each must come back with RESULT_OK. Any other code or result, including a
     * cancelled pick, falls through to the "haven't picked" toast and leaves the current
     * attachment in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // The camera result carries its bitmap in the "data" extra. It is encoded as it
                // is, without the 400-pixel resize the gallery path applies.
                photobitmap = (Bitmap) data.getExtras().get("data");

                String pic = getEncoded64ImageStringFromBitmap(photobitmap);
                assetimage = pic;
                extensionn = "jpg";
                System.out.println(assetimage+ " assetimagee");
                // An empty encoding keeps the attach button visible. Any encoded photo shows
                // adddata instead, so the user can choose a different attachment.
                if(assetimage.equalsIgnoreCase(""))
                {
                    addattachment.setVisibility(View.VISIBLE);
                    adddata.setVisibility(View.GONE);
                }
                else
                {
                    addattachment.setVisibility(View.GONE);
                    adddata.setVisibility(View.VISIBLE);
                }

            } else if (requestCode == SELECT_PICTURE && resultCode == Activity.RESULT_OK) {
                // A null URI skips this branch completely, so any earlier attachment and its
                // extension stay as they were.
                Uri selectedImageUri = data.getData();

                if (null != selectedImageUri) {

                    // The full-size image is loaded first and then scaled so its longer side is
                    // 400 pixels before JPEG encoding, which limits the Base64 payload.
                    Bitmap photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    Bitmap finalbitmap = getResizedBitmap(photo,400);
                    String pic = getEncoded64ImageStringFromBitmap(finalbitmap);
                    assetimage = pic;
                    extensionn = "jpg";
                    if(assetimage.equalsIgnoreCase(""))
                    {
                        addattachment.setVisibility(View.VISIBLE);
                        adddata.setVisibility(View.GONE);
                    }
                    else{
                        addattachment.setVisibility(View.GONE);
                        adddata.setVisibility(View.VISIBLE);
                    }
                }

            }
            else if (requestCode == 2 && resultCode == Activity.RESULT_OK){

                // The picked document's URI is kept in the field, and the checks below read its
                // path, its type and its size.
                path = data.getData();
                if(path.equals("")){

                    addattachment.setVisibility(View.VISIBLE);
                    adddata.setVisibility(View.GONE);

                } else {

                    // The URI text is passed to MimeTypeMap, which returns the suffix after the
                    // last dot, or an empty string when there is none.
                    String patth = path.toString();

                    // The extension is read from the URI text, and the content type is checked
                    // when the text has no ".pdf" suffix.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(patth);
                    System.out.println("File ext : "+extension);
                    // A file counts as a PDF if either the URI suffix is "pdf" or the content
                    // resolver reports application/pdf. When both checks fail, the format dialog
                    // is shown and assetimage and extensionn keep their earlier values.
                    if(!extension.equalsIgnoreCase("pdf") && !"application/pdf".equalsIgnoreCase(getContentResolver().getType(path))){

                        addattachment.setVisibility(View.VISIBLE);
                        adddata.setVisibility(View.GONE);

                        AlertDialog.Builder builder = new AlertDialog.Builder(AddAnnouncement.this);
                        builder.setTitle("");
                        builder.setCancelable(false);
                        builder.setMessage("Incorrect Format ! Please Choose PDF as Attachment File. ");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();

                    } else {

                        try {

                            // The size is read through a File built from the URI path, and through
                            // the content resolver for content URIs, whose path may not exist on
                            // disk.
                            File file = new File(path.getPath());
                            // Get length of file in bytes
                            long fileSizeInBytes = file.length();
                            // When the provider reports a non-null size, it replaces the File
                            // length, which is 0 when the URI path is not a real file.
                            Cursor cursor = getContentResolver().query(path, new String[]{OpenableColumns.SIZE}, null, null, null);
                            if (cursor != null) {
                                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                                    fileSizeInBytes = cursor.getLong(0);
                                }
                                cursor.close();
                            }
                            // Convert the bytes to KB
                            long fileSizeInKB = fileSizeInBytes / 1024;

                            System.out.println("File Path : "+file.getPath() + ", File size : "+fileSizeInKB+" KB");
                            System.out.println(path+"  pathdataaa");

                            // The KB value comes from integer division, so 103423 bytes gives 100
                            // KB and is accepted, while 103424 bytes gives 101 KB and is rejected.
                            if(fileSizeInKB <= 100){

                                addattachment.setVisibility(View.GONE);
                                adddata.setVisibility(View.VISIBLE);
                                // The whole document is read into memory and encoded without line
                                // breaks. assetimage and extensionn are set together, so the body
                                // always pairs the data with "pdf".
                                String pic = Base64.encodeToString(getBytesFromUri(path,AddAnnouncement.this), Base64.NO_WRAP);
                                assetimage = pic;
                                extensionn = "pdf";

                            }
                            else {

                                // An oversized PDF only shows this dialog. No attachment fields
                                // change, so any earlier attachment is still sent.
                                AlertDialog.Builder builder = new AlertDialog.Builder(AddAnnouncement.this);
                                builder.setTitle("");
                                builder.setCancelable(false);
                                builder.setMessage("Please Upload File up to 100 KB Size.");
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.show();

                            }
                        }
                        catch (Exception e) {
                            // A failure while measuring or reading the PDF is only printed, and
                            // the attachment fields keep their earlier values.
                            System.out.println("File not found : "+e.getMessage()+e);
                        }
                    }
                }

            }
            else{

                // This message also appears for a cancelled camera, gallery or PDF pick, because
                // any non-OK result reaches this branch.
                Toast.makeText(this, "You haven't picked any document", Toast.LENGTH_LONG).show();

            }

        } catch(final Exception error){
            // Exceptions from any branch, such as a missing extras bundle or a bitmap that cannot
            // be decoded, end here and are passed to Deviceinfo with the "activityresult" label
            // when online.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),error.toString(),"AddAnnouncement, activityresult");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * The bitmap is compressed as JPEG at quality 70, and the bytes are Base64-encoded with
     * NO_WRAP, which puts no line breaks in the string sent as announcement_file.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string


        return Base64.encodeToString(byteFormat, Base64.NO_WRAP);

    }

    /**
     * The longer side is scaled to maxSize and the aspect ratio is kept. Images smaller than
     * maxSize are enlarged too.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float)width / (float) height;
        // A ratio above 1 means a landscape image: 800x600 has ratio 1.33 and becomes 400x300.
        // Portrait and square images take the else branch, so 600x800 becomes 300x400 and 500x500
        // becomes 400x400.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // The filter flag set to true asks for bilinear filtering when scaling, which smooths the
        // resized image.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * The URI's content is read through the content resolver, so content URIs from the picker work
     * even when they have no file path.
     */
    public static byte[] getBytesFromUri(Uri uri,Context ctx) throws IOException {
        InputStream iStream = ctx.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // The stream is copied in 1024-byte chunks until read returns -1, which signals the end of
        // the stream. Only the len bytes actually read are written each time.
        while ((len = iStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }
}
