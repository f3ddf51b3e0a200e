/*
 * Shows one visitor invitation, selected by the "notifyid" intent extra, and lets the visitor
 * accept it with a photo and an address. onCreate binds the views and photo pickers, then calls
 * invitedata, which fetches the invite, fills mostly greyed-out fields and shows or hides the
 * accept button by comparing the allotted date with today. The assetimage field is the shared
 * photo state: it holds the server photo URL from invitedata or a Base64 JPEG from the camera or
 * gallery result. The accept button turns a URL into Base64 if needed, then runs submitinvite,
 * which checks photo and address before acceptinvitation posts them and returns through
 * onBackPressed.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class inviteavisitornotifyscreen extends AppCompatActivity {

    LinearLayout back;
    private static final String TAG = "inviteavisitornotifyscreen";
    ProgressDialog progress;
    String userid;
    SharedPreferences preferencess;
    NetworkConnection networkConnection = new NetworkConnection();
    EditText email;
    EditText phone;
    EditText address;
    LinearLayout changepic,delete;
    Dialog dialog;
    private APIInterfacee apiInterface;
    String[] organizationname = null;
    String[] organizationid = null;
    String[] branchname = null;
    String[] branchid = null;
    /**
     * Request code for the gallery chooser; the camera uses request code 1, and onActivityResult
     * tells the two results apart by these values.
     */
    int SELECT_PICTURE = 200;
    String[] departmentname = null;
    String[] departmentid = null;
    String[] designationname = null;
    String[] designationid = null;
    Bitmap photobitmap;
    ImageView emp_pic;
    String stringorganname;
    String stringbranchname;
    String stringdepartmentname;
    String stringdesignationname;
    EditText basicsalary;
    String stringorganid = "0";
    String stringbranchid = "0";
    String stringdepartmentid = "0";
    String stringdesignationid = "0";
    TextView organtype,emptype;
    String emporgid;
    String empbranchid;
    String empdepartid;
    String empdesigid;
    String empid;
    EditText name;
    Button addemployee,editemployee;
    String newdatedata;
    String roleid;
    /**
     * Empty means no photo yet, and submitinvite refuses to continue while it stays empty;
     * otherwise it is either the photo URL from invitedata or a Base64 JPEG string.
     */
    String assetimage = "";
    ImageView backimage;
    TextView tenant,whomtomeet,purpose;
    /**
     * Being static, these references belong to the class rather than the instance, so every
     * onCreate reassigns them to the current screen's views.
     */
    static TextView joiningdate,allotedtime;
    static final int DATE_DIALOG_ID = 999;
    static final int DATE_DIALOG_IDD = 998;
    /**
     * Written by invitedata from the device clock just before today's date string is built.
     */
    private static int year,month,day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.inviteanotifyscreen);

        try
        {

            // The same preferences file "8" is read again in onBackPressed; a missing userid comes
            // back as "".
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);

            userid = preferencess.getString("userid","");
            emptype=(TextView)findViewById(R.id.emptype);
            back=(LinearLayout)findViewById(R.id.back);
            tenant=(TextView)findViewById(R.id.tenant);
            allotedtime=(TextView)findViewById(R.id.allowedtime);
            purpose=(TextView)findViewById(R.id.purpose);
            whomtomeet=(TextView)findViewById(R.id.whomtomeet);
            emptype.setText("0");
            emp_pic=(ImageView)findViewById(R.id.emp_pic);

            changepic=(LinearLayout)findViewById(R.id.changepic);
            name=(EditText)findViewById(R.id.name);
            phone=(EditText)findViewById(R.id.phone);
            email=(EditText)findViewById(R.id.email);
            address=(EditText)findViewById(R.id.address);
            basicsalary=(EditText)findViewById(R.id.basicsalary);
            delete=(LinearLayout)findViewById(R.id.delete);
            organtype=(TextView)findViewById(R.id.organtype);
            addemployee=(Button)findViewById(R.id.addemployee);
            editemployee=(Button)findViewById(R.id.editemployee);

            progress=new ProgressDialog(this);
            progress.setMessage("Please Wait...");

            // Both requests below pass a complete URL to this service, so the client's base URL
            // does not decide the endpoint.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            joiningdate=(TextView)findViewById(R.id.joiningdate);

            backimage=(ImageView)findViewById(R.id.backimage);

        changepic.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try
                {

                    // The picker dialog is kept in a field so the gallery, camera and close
                    // listeners can dismiss it; touches outside it do not close it.
                    dialog =new Dialog(inviteavisitornotifyscreen.this,R.style.AppBottomSheetDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setContentView(R.layout.openoptions);
                    dialog.show();

                    ImageView image_gallery = dialog.findViewById(R.id.gallery);
                    ImageView image_camera = dialog.findViewById(R.id.camera);

                    image_gallery.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try
                            {
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                // The chosen image comes back to onActivityResult with requestCode
                                // SELECT_PICTURE (200).
                                startActivityForResult(Intent.createChooser(intent, "Select Picture"),SELECT_PICTURE);
                                dialog.dismiss();
                            }catch (Exception e)
                            {

                            }                                }
                    });

                    ImageView closebtn = dialog.findViewById(R.id.closebuton);

                    closebtn.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                    image_camera.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try
                            {

                                dialog.dismiss();
                                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                cameraIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                cameraIntent.putExtra("max_width", 400);
                                cameraIntent.putExtra("max_height", 400);
                                // Request code 1 routes the result to the camera branch of
                                // onActivityResult, which reads a Bitmap from the "data" extra.
                                startActivityForResult(cameraIntent, 1);

                            }catch (Exception e)
                            {

                            }
                        }
                    });

                }
                catch (Exception e)
                {


                }



            }
        });

        // The download runs on a separate thread because Android does not allow network access on
        // the main thread.
        addemployee.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    try
                    {
                        // A photo still pointing at the server is downloaded and re-encoded as Base64
                        if(assetimage.contains("http://203.0.113.10"))
                    {
                        final String photourl = assetimage;
                        new Thread(new Runnable() {
                            public void run() {
                                // encoded starts as the URL, so if the download or compression
                                // throws, assetimage keeps the URL and submitinvite still runs
                                // with it.
                                String encoded = photourl;
                                try {
                                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(photourl).openConnection().getInputStream());

// create a stream to save the image
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    // Quality 100 with Base64.DEFAULT here, whereas picked photos
                                    // go through getEncoded64ImageStringFromBitmap at quality 70
                                    // with NO_WRAP.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

// get the image as an array of bytes
                                    byte[] imageBytes = stream.toByteArray();

// convert the array of bytes to a string
                                    encoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                final String result = encoded;
                                // Back on the UI thread because submitinvite touches the address
                                // field, shows toasts and shows the progress dialog.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        assetimage = result;
                                        submitinvite();
                                    }
                                });
                            }
                        }).start();
                        // Returning here keeps submitinvite from running twice; the background
                        // thread calls it once the photo is ready.
                        return;
                    }
                // Reached when assetimage is already Base64 or still empty; the empty case is
                // rejected by submitinvite.
                submitinvite();

                    }catch (Exception e)
                    {
                        progress.dismiss();
                    }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Called only after every view above is bound, because its callbacks write into those
        // views.
        invitedata();

        }
            catch (Exception e)
            {
                // A setup failure shows nothing to the user; if a connection is available the
                // error text is handed to Deviceinfo with a tag naming this screen and step.
                runOnUiThread(new Runnable() {
                    @SuppressLint("MissingPermission") public void run() {
                        if (networkConnection.getConnection(getApplicationContext())) {
                            Deviceinfo deviceinfo=new Deviceinfo(getApplicationContext(),e.toString(),"inviteavisitornotifyscreen, oncreate");
                            deviceinfo.getTelephony();
                            deviceinfo.sendData();
                        }
                    }
                });
            }
            }

    /**
     * Also called from the success dialog in acceptinvitation. The destination depends on whether
     * "phonenumberr" in preferences "8" is blank after trimming: blank opens Notifications,
     * anything else opens VisitorDashboard, and this screen is finished in both cases.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("8",
                Context.MODE_PRIVATE);
        String profileimage = preferences.getString("phonenumberr", "");
        if (profileimage.trim().equalsIgnoreCase("")) {
            super.onBackPressed();
            Intent intent = new Intent(inviteavisitornotifyscreen.this, Notifications.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else {
            super.onBackPressed();
            Intent intent = new Intent(inviteavisitornotifyscreen.this, VisitorDashboard.class);
            finish();
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

    }

    /**
     * Checks run in order: a photo first, then a non-empty address (any character, spaces
     * included, passes). The progress dialog is made non-cancelable before the request, and
     * acceptinvitation or its callbacks dismiss it.
     */
    private void submitinvite() {
        try
        {
            if (assetimage.equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Please Add Photo", Toast.LENGTH_LONG).show();
            }else if(address.getText().toString().length()>0) {
                progress.show();
                progress.setCancelable(false);
                acceptinvitation();
            }else {
                address.requestFocus();
                address.setFocusable(true);
                address.setError("Please Enter Address");
            }
        }catch (Exception e)
        {
            progress.dismiss();
        }
    }

    private void acceptinvitation() {

        try
        {
            if(networkConnection.getConnection(inviteavisitornotifyscreen.this))
            {
                // The invite id from the intent is appended to the path; if the extra is missing,
                // string concatenation writes the text null.
                String urll = "http://203.0.113.10:8080/vms/api/v1/visitor/acceptInvitation/"+getIntent().getStringExtra("notifyid");

                System.out.println(urll+"  urllss");
                // The body carries only the photo (Base64 or, after a failed download, the URL)
                // and the typed address.
                JsonObject addetaail = new JsonObject();
                addetaail.addProperty("visitor_photo",assetimage);
                addetaail.addProperty("address",address.getText().toString());

                System.out.println(addetaail+"  urll2");
                Call<GeneralResponse> call = apiInterface.uodateinvite("application/json", "application/json", addetaail,urll);
                call.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response+"  phonenumberr");
                        // Outcomes: HTTP 200 with status_code "200" gives a non-cancelable alert
                        // with the server message whose OK leaves through onBackPressed; another
                        // status_code toasts that message; a null body toasts "No Data Found.".
                        if(response.code()==200)
                        {
                            if(response.body()!=null)
                            {
                                if(response.body().getstatus_code().equalsIgnoreCase("200"))
                                {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(inviteavisitornotifyscreen.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            onBackPressed();
                                        }
                                    });
                                    builder.show();

                                }else
                                {
                                    progress.dismiss();
                                    Toast.makeText(inviteavisitornotifyscreen.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }


                            }else {
                                progress.dismiss();
                                Toast.makeText(inviteavisitornotifyscreen.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }else {
                            progress.dismiss();
                            // Any non-200 HTTP code toasts getMsg from the body when one was
                            // parsed, else a generic message.
                            String message = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                            Toast.makeText(inviteavisitornotifyscreen.this, message, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(inviteavisitornotifyscreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });

            }else {
                progress.dismiss();
                Toast.makeText(inviteavisitornotifyscreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            // Exceptions while building or sending the request are shown to the user as their
            // text.
            Toast.makeText(inviteavisitornotifyscreen.this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
        }
    }

    /**
     * Compresses to JPEG at quality 70 and encodes with NO_WRAP, so the string has no line breaks;
     * the camera and gallery results both pass through here.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);

        return imgString;
    }

    /**
     * Fetches the invite by the same "notifyid" extra used for accepting it. On success it fills
     * the form, greys out the fields taken from the server, decides the accept button's visibility
     * and loads any stored photo into the preview and into assetimage.
     */
    private void invitedata() {

        try
        {

            if(networkConnection.getConnection(inviteavisitornotifyscreen.this))
            {

                String urlll = "http://203.0.113.10:8080/vms/api/v1/visitor/inviteVisitorInfo/"+getIntent().getStringExtra("notifyid");

                System.out.println(urlll+"  urldatass");
                Call<Visitorinvite> call17 = apiInterface.getvisitorinvite(urlll);
                call17.enqueue(new Callback<Visitorinvite>() {
                    @Override
                    public void onResponse(Call<Visitorinvite> call, Response<Visitorinvite> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                if (response.body().getusers() != null) {


                                    // The greeting combines the visitor's full name with the name
                                    // of the person they are to meet.
                                    organtype.setText("Hello "+response.body().getusers().getfull_name()+" , "+response.body().getusers().getwhom_to_meet_name()+" has sent you an invite."
                                    );
                                    name.setText(response.body().getusers().getfull_name());
                                    email.setText(response.body().getusers().getemail());
                                    phone.setText(response.body().getusers().getphone());
                                    address.setText(response.body().getusers().getaddress());
                                    tenant.setText(response.body().getusers().gettenant_name());
                                    whomtomeet.setText(response.body().getusers().getwhom_to_meet_name());
                                    purpose.setText(response.body().getusers().getreason_to_meet());
                                    joiningdate.setText(response.body().getusers().getalloted_date());
                                    allotedtime.setText(response.body().getusers().getalloted_time());


                                    // Address keeps its normal colour; it is the one field whose
                                    // text acceptinvitation sends back.
                                    name.setTextColor(Color.LTGRAY);
                                    email.setTextColor(Color.LTGRAY);
                                    phone.setTextColor(Color.LTGRAY);
                                    tenant.setTextColor(Color.LTGRAY);
                                    whomtomeet.setTextColor(Color.LTGRAY);
                                    purpose.setTextColor(Color.LTGRAY);
                                    joiningdate.setTextColor(Color.LTGRAY);
                                    allotedtime.setTextColor(Color.LTGRAY);


                                    Calendar cal = Calendar.getInstance();
                                    cal.set(Calendar.MONTH, 10);
                                    cal.set(Calendar.DAY_OF_MONTH, 9);
                                    cal.set(Calendar.YEAR, 2012);
                                    cal.add(Calendar.DAY_OF_MONTH, 1);
                                    cal.add(Calendar.YEAR, 1);

                                    // Today's date from the device clock, zero-padded to
                                    // yyyy-MM-dd; Calendar.MONTH counts from 0, so month index 2
                                    // becomes "03" and day 5 becomes "05".
                                    Calendar cals = Calendar.getInstance();
                                    year = cals.get(Calendar.YEAR);
                                    month = cals.get(Calendar.MONTH);
                                    day = cals.get(Calendar.DAY_OF_MONTH);
                                    String dayComplete=null;
                                    String monthComplete=null;

                                    if((month+1) < 10)
                                    {
                                        monthComplete="0"+String.valueOf(month+1);
                                    }else
                                    {
                                        monthComplete=String.valueOf(month+1);
                                    }

                                    if(day < 10)
                                    {
                                        dayComplete="0"+String.valueOf(day);
                                    }else
                                    {
                                        dayComplete=String.valueOf(day);
                                    }
                                    String todaydate=year+"-"+monthComplete+"-"+dayComplete;



                                    // Both strings go through the same pattern and parse to
                                    // midnight, so the comparison below is by whole days; the
                                    // allotted date has to arrive in yyyy-MM-dd form.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    Date strDate = null;
                                    try {
                                        strDate = sdf.parse(joiningdate.getText().toString());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    Date dateval = null;
                                    try {
                                        dateval =  sdf.parse(todaydate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    // The accept button is only shown while the allotted date has not passed
                                    if (strDate.compareTo(dateval) > 0) {
                                        addemployee.setVisibility(View.VISIBLE);
                                        System.out.println("Date 1 comes after Date 2");
                                    } else if (strDate.compareTo(dateval) < 0) {
                                        addemployee.setVisibility(View.GONE);
                                        System.out.println("Date 1 comes before Date 2");
                                    } else if (strDate.compareTo(dateval) == 0) {
                                        addemployee.setVisibility(View.VISIBLE);
                                        System.out.println("Both dates are equal");
                                    }


                                    // A photo counts only when it is neither empty nor the literal
                                    // text "null"; storing the URL in assetimage is what lets the
                                    // accept button detect and download it later.
                                    if(!response.body().getusers().getvisitor_photo().equalsIgnoreCase(""))
                                    {
                                        if(!response.body().getusers().getvisitor_photo().equalsIgnoreCase("null"))
                                        {
                                            assetimage=response.body().getusers().getvisitor_photo();
                                            Picasso.with(inviteavisitornotifyscreen.this)
                                                    .load(response.body().getusers().getvisitor_photo())
                                                    .into(emp_pic);
                                        }
                                    }
                                }
                            } else {
                                // Server status_code other than "200": its message is shown and
                                // the form stays empty.
                                Toast.makeText(inviteavisitornotifyscreen.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(inviteavisitornotifyscreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Visitorinvite> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(inviteavisitornotifyscreen.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });


            }else
            {
                progress.dismiss();
                Toast.makeText(inviteavisitornotifyscreen.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }catch (Exception e)
        {
            // Errors here are reported with the tag "inviteavisitornotifyscreen, inviteadata" when
            // a connection is available.
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @SuppressLint("MissingPermission") public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo=new Deviceinfo(getApplicationContext(),e.toString(),"inviteavisitornotifyscreen, inviteadata");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }


    }



    /**
     * Camera results (code 1) use the returned thumbnail as is; gallery results (SELECT_PICTURE)
     * are decoded from the Uri and shrunk to at most 400 px on the longer side. Both show the
     * image and set assetimage to Base64.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode , Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try
        {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                photobitmap = (Bitmap) data.getExtras().get("data");

                emp_pic.setImageBitmap(photobitmap);
                assetimage = getEncoded64ImageStringFromBitmap(photobitmap);

                System.out.println(assetimage + " assetimagee");
            } else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
                // Get the url of the image from data
                Uri selectedImageUri = data.getData();
                // A gallery result without a Uri leaves the preview and assetimage unchanged and
                // shows no message.
                if (null != selectedImageUri) {
                    // update the preview image in the layout

                    Bitmap selectedBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    selectedBitmap = getResizedBitmap(selectedBitmap, 400);
                    emp_pic.setImageBitmap(selectedBitmap);
                    assetimage = getEncoded64ImageStringFromBitmap(selectedBitmap);
                }
            } else {

                // Also reached when the user cancels either picker, since resultCode is then not
                // RESULT_OK.
                Toast.makeText(inviteavisitornotifyscreen.this, "You haven't picked Image", Toast.LENGTH_LONG).show();


            }
        }
        catch (Exception e)
        {
            runOnUiThread(new Runnable() {
                @SuppressLint("MissingPermission") public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo=new Deviceinfo(getApplicationContext(),e.toString(),"inviteavisitornotifyscreen, activityresult");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }



    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio, which also enlarges
     * smaller images. Example with 400: 1200x800 has ratio 1.5, giving width 400 and height 266
     * (400/1.5 truncated); 800x1200 gives height 400 and width 266; a square image takes the else
     * branch and becomes 400x400.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }


}
