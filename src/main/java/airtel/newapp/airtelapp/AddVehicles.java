/*
 * Creates or edits an owner record with up to five vehicles, each holding a registration number,
 * vehicle type, parking slot and RC photo. onCreate binds views and handlers and, by the
 * "organtype" extra, either loads the lookup lists at once ("1" or "3") or first fetches the
 * stored record with Vehiclelist ("2" or "4"). Vehiclelist sets the selected ids before loading
 * those same lists, so the spinners open on the stored values. The Next handler packs the five
 * blocks into JSON array fields that addvehicle or editvehicledata later send. Picked photos
 * arrive through onActivityResult and are kept as Base64 strings.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.model.EditUserResponse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * All form state lives in fields that click listeners, spinner listeners, Retrofit callbacks and
 * two background threads read and write. The background threads touch only photo strings and then
 * hand control back to the main thread with runOnUiThread, so the views and the remaining fields
 * are used on the main thread.
 */
public class AddVehicles extends AppCompatActivity {


    /**
     * Bound to the same spinner as vehicles1 in onCreate, so both fields name the second vehicle
     * block's type picker; the listener and adapter are set through vehicles1.
     */
    Spinner vehiclestwo;
    ImageView minustwo, addmoretwo;
    ImageView minus, addmore;
    /**
     * Type names and ids for the second block, filled by Vehicletypelist1 as parallel arrays.
     * Position 0 is the "Select" placeholder with id "0", so a spinner position indexes both
     * arrays directly.
     */
    String[] vehicletypename1 = null;
    String[] vehicletypeid1 = null;
    /**
     * Type id picked in the second block. "0" means nothing chosen; it becomes the second of the
     * five entries in vehicledataa and so in the vehicle_type_id array.
     */
    String stringvehicletypeid1 = "0";
    Spinner vehicles1;
    ArrayAdapter<String> vehicletypeadapter1;
    String stringvehicletypename1;

    /**
     * parkingslots1 and parkingslotstwo are bound to the same view, the second block's slot
     * picker; Slotslist1 works through parkingslots1.
     */
    Spinner parkingslots1, parkingslotstwo;
    String[] slotname1 = null;
    String[] slotid1 = null;
    /**
     * Slot id picked in the second block, "0" until Slotslist1's listener or Vehiclelist sets it;
     * it becomes the second entry of parkingslotdataa and of the slot_id array.
     */
    String stringslotid1 = "0";
    String stringslotname1;

    /**
     * Second block's registration field. addmoretwo refuses to reveal the third block until it
     * holds non-blank text, and Next copies it into reg2.
     */
    EditText registrationnumbertwo;
    /**
     * Reservation toggle pair for the second vehicle. Vehiclelist shows one of the two from the
     * stored is_reserved value, or neither when that stored registration is blank.
     */
    Button activetwo, notactivetwo;

    /**
     * The two pages of the form. firstvehicle is shown first; Next hides it and shows
     * secondvehicle, and onBackPressed can switch back.
     */
    LinearLayout firstvehicle, secondvehicle;
    LinearLayout changercpictwo;

    /**
     * Containers for the fourth and fifth vehicle blocks, revealed by addmorethird and
     * addmorefourth and hidden again by minusthird and minusfourth.
     */
    FrameLayout fourthregister, fifthregister;

    /**
     * Read from shared preferences in onCreate. When it equals "100", onCreate hides all ten
     * reservation toggles and Vehiclelist's visibility changes are skipped, so they stay hidden
     * after a record loads.
     */
    private String employeeroletype;

    /**
     * The spinner-related fields suffixed 3, 4 and 5 serve the third to fifth vehicle blocks; for
     * spinners and their arrays the second block uses the suffix 1.
     */
    Spinner parkingslots3, parkingslots4, parkingslots5;
    ArrayAdapter<String> slotadapter3, slotadapter4, slotadapter5;
    String[] slotname3 = null, slotname4 = null, slotname5 = null;
    String[] slotid3 = null, slotid4 = null, slotid5 = null;
    /**
     * Selected slot ids for blocks three to five. "0" stays in place for a block the user never
     * fills and is still sent as that block's slot entry.
     */
    String stringslotid3 = "0", stringslotid4 = "0", stringslotid5 = "0";
    String stringslotname3, stringslotname4, stringslotname5;
    Spinner vehicles3, vehicles4, vehicles5;
    ArrayAdapter<String> vehicletypeadapter3, vehicletypeadapter4, vehicletypeadapter5;
    String[] vehicletypename3 = null, vehicletypename4 = null, vehicletypename5 = null;
    String[] vehicletypeid3 = null, vehicletypeid4 = null, vehicletypeid5 = null;
    /**
     * Selected type ids for blocks three to five, set by their type loaders' listeners or from the
     * stored record; each joins vehicledataa in block order.
     */
    String stringvehicletypeid3 = "0", stringvehicletypeid4 = "0", stringvehicletypeid5 = "0";
    String stringvehicletypename3, stringvehicletypename4, stringvehicletypename5;

    /**
     * Registration fields for blocks three to five. Next reads them whether or not their block is
     * visible, so text left in a hidden block is still staged.
     */
    EditText registrationnumberthree, registrationnumberfour, registrationnumberfive;
    Button activethree, activefour, activefive;
    Button notactivethree, notactivefour, notactivefive;
    /**
     * thirdregister and secondregister hold blocks three and two; the minus and add-more icons
     * switch their visibility.
     */
    FrameLayout thirdregister, secondregister;
    /**
     * Previews of the five RC photos. Each is set from a picked bitmap in onActivityResult or
     * loaded from a stored URL by Picasso in Vehiclelist.
     */
    ImageView rcimage, rcimage2, rcimage3;
    ImageView rcimage4, rcimage5;
    ImageView addmorethird, addmorefourth;
    ImageView minusthird, minusfourth;
    /**
     * Tap targets that open the gallery or camera sheet for an RC photo; changercpic serves the
     * first block and the others blocks three, four, five and two.
     */
    LinearLayout changercpicthree, changercpicfour, changercpicfive, changercpic;

    private static final int TIME_INTERVAL = 2000;
    /**
     * Time in milliseconds of the previous back press on the second page. It is 0 until the first
     * such press, and onBackPressed leaves the screen when the current time is within 2000 ms of
     * it.
     */
    private long mBackPressed;
    private static final String TAG = "AddVehicles";
    /**
     * Request codes for gallery picks: 200 owner photo, 300 first RC, and 400, 500, 600, 700 the
     * second to fifth RC. Camera captures use the literal codes 2 for the owner and 1, 12, 13, 14,
     * 15 for the RCs, and onActivityResult matches both sets.
     */
    int SELECT_PICTURE = 200;
    int SELECT_PICTURE1 = 300;
    int SELECT_PICTURERCTWO = 400;
    int SELECT_PICTURERCTHREE = 500;
    int SELECT_PICTURERCFOUR = 600;
    int SELECT_PICTURERCFIFE = 700;

    /**
     * Registration numbers captured by Next. A blank field is stored as a single space rather than
     * an empty string, so the comma-joined string still splits into five parts; the worked example
     * is at the join in Next.
     */
    String reg1 = " ";
    String reg2 = " ";
    String reg3 = " ";

    String reg4 = " ";
    String reg5 = " ";
    /**
     * Bitmaps for the second to fifth RC photos, kept from the last pick or capture so the
     * previews and Base64 strings come from the same image.
     */
    Bitmap photobitmap2, photobitmap3, photobitmap4, photobitmap5;

    /**
     * Labels whose text onCreate switches between the add wording and the change wording according
     * to the mode.
     */
    TextView textchangephoto, textchangephotorc;
    /**
     * Checked before each Retrofit request; when getConnection is false the request is skipped and
     * a network toast is shown instead.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    ImageView backimage;
    LinearLayout delete, changepic, back;
    EditText name, phonenumber, emailid, registrationnumber, biometricid;
    Spinner vehicles, tenants, parkingslots, departmentspinner, designatinspinner;
    Button next;
    TextView organtype;
    ArrayAdapter<String> departmentadapter, designationadapter, organadapter;
    /**
     * Selections for the first vehicle block and the tenant, each updated by its spinner listener
     * with the name and id at the chosen position.
     */
    String stringtenantname, stringvehicletypename, stringdepartmentname, stringdesignationname, stringslotname;
    String[] tenannatname = null, vehicletypename = null;
    String[] tenanatid = null, vehicletypeid = null;
    /**
     * Id fields start at "0", the value the validation chains treat as nothing chosen. owneridd is
     * appended to the edit URL in editvehicledata and stays "0" unless Vehiclelist loaded a
     * record.
     */
    String stringtenantid = "0", owneridd = "0", stringvehicletypeid = "0";
    String[] slotname = null;
    String[] slotid = null;
    String stringslotid = "0";
    /**
     * First RC photo bitmap, from the camera (code 1) or a resized gallery pick (SELECT_PICTURE1).
     */
    Bitmap photobitmap;
    SharedPreferences preferencess;




    /**
     * One progress dialog shared by all requests. Whichever response or error arrives first
     * dismisses it, even while other requests are still running.
     */
    ProgressDialog progress;
    ArrayAdapter<String> vehicletypeadapter, slotadapter, slotadapter1;
    ImageView emp_pic;
    /**
     * Shared Retrofit interface for the list, add, edit and record requests, created once in
     * onCreate.
     */
    private APIInterfacee apiInterface;
    String tenantcategoryid, tenantid;


    /**
     * matches(".*" + regex + ".*") is true when the text contains one character from this class.
     * "KA01AB12" passes, "KA-01" fails on the hyphen and "KA.01" on the dot; a space is not in the
     * class, so "KA 01" passes.
     */
    String regex = "[$&+,:;=\\\\?@#|/'<>.^*()%!-]"; //special character
    /**
     * RC photo for each block: a Base64 JPEG from onActivityResult or a server URL from
     * Vehiclelist. The single-space default lets the Next step keep five comma-separated entries.
     */
    String rcimagee = " ", rcimagee2 = " ", rcimagee3 = " ";
    /**
     * Five RC photo strings joined by commas in Next, then split back into array3; starts empty
     * until Next builds it.
     */
    String rcimagee4 = " ", rcimagee5 = " ", rcdataa = "";
    /**
     * Owner photo as Base64 or a stored URL; empty means none, which both submit handlers reject
     * before sending.
     */
    String ownerimage = "";

    /**
     * Department names and ids from Departlist, with a "Select Department" placeholder and id "0"
     * at position 0.
     */
    String[] departmentname = null;
    String[] departmentid = null;
    /**
     * Selected department and designation ids; "0" until chosen, and Vehiclelist maps an empty
     * stored id to "0" as well.
     */
    String stringdepartmentid = "0";
    String stringdesignationid = "0";

    /**
     * Designation names and ids from Designationlist, with a "Select Designation" placeholder and
     * id "0" at position 0.
     */
    String[] designationname = null;
    String[] designationid = null;
    /**
     * Record id from the "organid" extra in edit mode. It stays empty in add mode, which is how
     * Tenantlist chooses its preselection rule, and it is the id placed in the delete URL.
     */
    String vehicleid = "";
    /**
     * Stored "usertype"; Tenantlist lets the tenant spinner be changed only when this equals "1".
     */
    String roleid = "";
    /**
     * Stored "userid"; in add mode Tenantlist preselects the tenant whose id equals it.
     */
    String userid = "";
    Button active, notactive;
    Button addvehicle, editvehicle;

    /**
     * Page marker: "0" until Next has moved to the second page, then "1". onBackPressed leaves the
     * screen at once while it is "0".
     */
    String nnextt = "0";
    /**
     * JSON arrays built by Next: array holds registration numbers, array1 vehicle type ids, array2
     * slot ids, array3 RC photos and array4 stored vehicle ids. They stay null until Next runs,
     * and the submit methods put them into the body as they stand.
     */
    JSONArray array = null;
    JSONArray array1 = null;
    JSONArray array2 = null;
    JSONArray array3 = null;
    JSONArray array4 = null;

    /**
     * Comma-joined staging strings for the arrays above. vehicleidd is built by Vehiclelist with a
     * comma after each id.
     */
    String checkedsingle = "", parkingslotdataa = "", vehicledataa = "", vehicleidd = "";
    String organidd;
    /**
     * The picker sheet currently shown. Each change-photo tap replaces it, and the sheet's buttons
     * dismiss whichever dialog the field holds at that moment.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addvehicle);
        // One try covers the whole setup. An exception anywhere in it stops the remaining bindings
        // and is reported through Deviceinfo in the catch.
        try {
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            organtype = (TextView)findViewById(R.id.organtype);
            // Shown before any request starts; the first list or record callback to return
            // dismisses it.
            progress.show();
            secondregister = (FrameLayout)findViewById(R.id.secondregister);
            thirdregister = (FrameLayout)findViewById(R.id.thirdregister);
            vehiclestwo= (Spinner) findViewById(R.id.vehiclestwo);
            parkingslotstwo= (Spinner) findViewById(R.id.parkingslotstwo);
            fourthregister = (FrameLayout)findViewById(R.id.fourthregister);
            notactive = (Button)findViewById(R.id.notactive);
            active = (Button)findViewById(R.id.active);
            notactivetwo = (Button)findViewById(R.id.notactivetwo);
            activetwo = (Button)findViewById(R.id.activetwo);
            activethree = (Button)findViewById(R.id.activethree);
            notactivethree = (Button)findViewById(R.id.notactivethree);
            notactivefour = (Button)findViewById(R.id.notactivefour);
            activefour = (Button)findViewById(R.id.activefour);
            notactivefive = (Button)findViewById(R.id.notactivefifth);
            activefive = (Button)findViewById(R.id.activefifth);
            fifthregister = (FrameLayout)findViewById(R.id.fifthregister);
            changercpic = (LinearLayout)findViewById(R.id.changercpic);
            changercpictwo = (LinearLayout)findViewById(R.id.changercpictwo);
            changercpicthree = (LinearLayout)findViewById(R.id.changercpicthree);
            changercpicfour = (LinearLayout)findViewById(R.id.changercpicfourth);
            changercpicfive = (LinearLayout)findViewById(R.id.changercpicfifth);
            addmore = (ImageView) findViewById(R.id.addmore);
            addmoretwo = (ImageView) findViewById(R.id.addmoretwo);
            addmorethird = (ImageView) findViewById(R.id.addmorethird);
            addmorefourth = (ImageView) findViewById(R.id.addmorefourth);
            // Same view ids as vehiclestwo and parkingslotstwo above, so the two pairs of fields
            // refer to the same spinners.
            vehicles1 = (Spinner) findViewById(R.id.vehiclestwo);
            parkingslots1= (Spinner) findViewById(R.id.parkingslotstwo);
            vehicles3 = (Spinner) findViewById(R.id.vehiclesthree);
            parkingslots3= (Spinner) findViewById(R.id.parkingslotsthree);
            vehicles4 = (Spinner) findViewById(R.id.vehiclesfourth);
            parkingslots4= (Spinner) findViewById(R.id.parkingslotsfourth);
            vehicles5 = (Spinner) findViewById(R.id.vehiclesfifth);
            parkingslots5= (Spinner) findViewById(R.id.parkingslotsfifth);
            minus = (ImageView) findViewById(R.id.minus);
            minustwo = (ImageView) findViewById(R.id.minustwo);
            minusthird = (ImageView) findViewById(R.id.minusthird);
            minusfourth = (ImageView) findViewById(R.id.minusfourth);
            back = (LinearLayout) findViewById(R.id.back);
            registrationnumber = (EditText)findViewById(R.id.registrationnumber);
            registrationnumbertwo= (EditText)findViewById(R.id.registrationnumbertwo);
            registrationnumberthree = (EditText)findViewById(R.id.registrationnumberthird);
            registrationnumberfour = (EditText)findViewById(R.id.registrationnumberfourth);
            registrationnumberfive = (EditText)findViewById(R.id.registrationnumberfifth);
            rcimage= (ImageView)findViewById(R.id.rcimage);
            rcimage2= (ImageView)findViewById(R.id.rcimagetwo);
            rcimage3= (ImageView)findViewById(R.id.rcimagethree);
            rcimage4= (ImageView)findViewById(R.id.rcimagefourth);
            rcimage5= (ImageView)findViewById(R.id.rcimagefifth);
            emp_pic= (ImageView)findViewById(R.id.emp_pic);
            departmentspinner= (Spinner)findViewById(R.id.departmentspinner);
            designatinspinner= (Spinner)findViewById(R.id.designationspinner);
            textchangephotorc = (TextView)findViewById(R.id.textchangephotorc);
            textchangephoto = (TextView)findViewById(R.id.textchangephoto);
            addvehicle = (Button)findViewById(R.id.addvehicle);
            editvehicle = (Button)findViewById(R.id.editvehicle);
            changepic = (LinearLayout)findViewById(R.id.changepic);
            name = (EditText)findViewById(R.id.name);
            emailid = (EditText)findViewById(R.id.emailid);
            phonenumber = (EditText)findViewById(R.id.phonenumber);
            biometricid = (EditText)findViewById(R.id.biometricid);
            // minus closes the second block: it hides the block and itself and brings back addmore
            // so the block can be reopened. Text already typed stays in the hidden field.
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    secondregister.setVisibility(View.GONE);
                    minus.setVisibility(View.GONE);
                    addmore.setVisibility(View.VISIBLE);
                }
            });
            // minustwo hides the third block and hands the minus icon back to the second block, so
            // only the last open block shows a minus.
            minustwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thirdregister.setVisibility(View.GONE);
                    minustwo.setVisibility(View.GONE);
                    addmoretwo.setVisibility(View.VISIBLE);
                    minus.setVisibility(View.VISIBLE);
                }
            });

            // Same pattern one step later: hides the fourth block and re-shows minustwo on the
            // third.
            minusthird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fourthregister.setVisibility(View.GONE);
                    minusthird.setVisibility(View.GONE);
                    addmorethird.setVisibility(View.VISIBLE);
                    minustwo.setVisibility(View.VISIBLE);
                }
            });

            // Hides the fifth block and restores minusthird. Blocks close in reverse order because
            // only the newest block's minus is visible.
            minusfourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fifthregister.setVisibility(View.GONE);
                    minusfourth.setVisibility(View.GONE);
                    addmorefourth.setVisibility(View.VISIBLE);
                    minusthird.setVisibility(View.VISIBLE);
                }
            });
            // Reveals the second block only when the first registration field, trimmed, is
            // non-empty; otherwise the field gets focus and an error. Example: "   " trims to ""
            // and is refused.
            addmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumber.getText().toString().trim().length()>0) {
                        secondregister.setVisibility(View.VISIBLE);
                        minus.setVisibility(View.VISIBLE);
                        addmore.setVisibility(View.GONE);
                    }else{
                        registrationnumber.requestFocus();
                        registrationnumber.setFocusable(true);
                        registrationnumber.setError("Please Enter Registration Number");
                    }
                }
            });
            // Opens the third block after checking the second registration field; hiding the first
            // minus keeps a single minus icon on the newest block.
            addmoretwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumbertwo.getText().toString().trim().length()>0) {
                        minus.setVisibility(View.GONE);
                        thirdregister.setVisibility(View.VISIBLE);
                        minustwo.setVisibility(View.VISIBLE);
                        addmoretwo.setVisibility(View.GONE);
                    }else{
                        registrationnumbertwo.requestFocus();
                        registrationnumbertwo.setFocusable(true);
                        registrationnumbertwo.setError("Please Enter Registration Number");
                    }
                }
            });
            // Opens the fourth block when the third registration field has text, moving the minus
            // icon from the third block to the fourth.
            addmorethird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumberthree.getText().toString().trim().length()>0) {
                        minustwo.setVisibility(View.GONE);
                        fourthregister.setVisibility(View.VISIBLE);
                        minusthird.setVisibility(View.VISIBLE);
                        addmorethird.setVisibility(View.GONE);
                    }else{
                        registrationnumberthree.requestFocus();
                        registrationnumberthree.setFocusable(true);
                        registrationnumberthree.setError("Please Enter Registration Number");
                    }
                }
            });
            // Opens the fifth block. Five blocks are the most this form collects, matching the
            // five entries Next joins.
            addmorefourth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(registrationnumberfour.getText().toString().trim().length()>0) {
                        minusthird.setVisibility(View.GONE);
                        fifthregister.setVisibility(View.VISIBLE);
                        minusfourth.setVisibility(View.VISIBLE);
                        addmorefourth.setVisibility(View.GONE);
                    }else{
                        registrationnumberfour.requestFocus();
                        registrationnumberfour.setFocusable(true);
                        registrationnumberfour.setError("Please Enter Registration Number");
                    }
                }
            });
            // Owner photo sheet: the gallery answers under SELECT_PICTURE and the camera under
            // code 2, and onActivityResult turns either into ownerimage and the emp_pic preview.
            changepic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Bottom-sheet style dialog that a tap outside does not close; the close
                        // icon or a choice dismisses it.
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    // Wraps the content request in a chooser; the picked image's
                                    // URI comes back in onActivityResult under SELECT_PICTURE.
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    // Camera capture without an output file, so the result carries
                                    // a small Bitmap in its "data" extra, which onActivityResult
                                    // reads for code 2.
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 2);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            // First RC photo sheet: the gallery uses SELECT_PICTURE1 and the camera code 1, both
            // ending in rcimagee and the rcimage preview. Unlike the other sheets, this camera
            // intent adds no camera-facing extra.
            changercpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    // SELECT_PICTURE1 is 300; onActivityResult scales this pick to
                                    // 400 px on its longer side before encoding.
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE1);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 1);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            // Fifth RC photo sheet: gallery SELECT_PICTURERCFIFE (700), camera code 15, with the
            // result stored in rcimagee5 and shown in rcimage5.
            changercpicfive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCFIFE);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 15);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            // Fourth RC photo sheet: gallery SELECT_PICTURERCFOUR (600), camera code 14, with the
            // result stored in rcimagee4 and shown in rcimage4.
            changercpicfour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCFOUR);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 14);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            // Third RC photo sheet: gallery SELECT_PICTURERCTHREE (500), camera code 13, with the
            // result stored in rcimagee3 and shown in rcimage3.
            changercpicthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCTHREE);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 13);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            // Second RC photo sheet: gallery SELECT_PICTURERCTWO (400), camera code 12, with the
            // result stored in rcimagee2 and shown in rcimage2.
            changercpictwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        dialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURERCTWO);
                                    dialog.dismiss();
                                }catch (Exception ae){}
                            }
                        });
                        ImageView closee = (ImageView)dialog.findViewById(R.id.closebuton);
                        closee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try{
                                    dialog.dismiss();
                                    Intent Intentt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    Intentt.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    Intentt.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    Intentt.putExtra("max_width", 400);
                                    Intentt.putExtra("max_height", 400);
                                    startActivityForResult(Intentt , 12);
                                }catch (Exception e){}
                            }
                        });
                    }catch (Exception e){}
                }
            });
            delete = (LinearLayout)findViewById(R.id.delete);
            // Delete and reservation calls build their own Retrofit with a per-record base URL
            // instead of using this interface.
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // Preferences file "8" opened in mode 0 (private); editvehicledata writes "profilepic"
            // into the same file.
            preferencess = getSharedPreferences("8", 0);
            // Missing keys default to empty strings, which match neither the "1" tested for
            // usertype nor the "100" tested for employeeroletype.
            roleid = preferencess.getString("usertype","");
            userid = preferencess.getString("userid","");
            employeeroletype = preferencess.getString("employeeroletype","");
            networkConnection = new NetworkConnection();
            tenants = (Spinner) findViewById(R.id.tenants);
            vehicles = (Spinner) findViewById(R.id.vehicles);
            parkingslots = (Spinner) findViewById(R.id.parkingslots);
            backimage= (ImageView)findViewById(R.id.backimage);
            firstvehicle = (LinearLayout)findViewById(R.id.firstlayout);
            secondvehicle = (LinearLayout)findViewById(R.id.secondlayout);
            next = (Button)findViewById(R.id.next);
            // The form starts on the first page; secondvehicle appears only after Next passes its
            // checks.
            firstvehicle.setVisibility(View.VISIBLE);
            secondvehicle.setVisibility(View.GONE);
            // The on-screen back control goes through the same path as the system back key.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Edit submit: checks run in the order tenant, first vehicle type, first slot, first
            // RC photo, department, designation, owner photo, then the text fields, and the first
            // failure shows a toast or a field error and stops.
            editvehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (stringtenantid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Tenant.", Toast.LENGTH_LONG).show();
                        } else if (stringvehicletypeid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Vehicle Type.", Toast.LENGTH_LONG).show();
                        } else if (stringslotid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Parking Slot.", Toast.LENGTH_LONG).show();
                        } else if (rcimagee.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add RC Photo", Toast.LENGTH_LONG).show();
                        } else if (stringdepartmentid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Department", Toast.LENGTH_LONG).show();
                        } else if (stringdesignationid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Designation", Toast.LENGTH_LONG).show();
                        } else if (ownerimage.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add Owner Photo", Toast.LENGTH_LONG).show();
                        } else if (registrationnumber.getText().toString().length() > 0) {
                            if (name.getText().toString().length() > 0) {
                                if (emailid.getText().toString().length() > 0) {
                                    if (phonenumber.getText().toString().length() > 0) {
                                        if (biometricid.getText().toString().length() > 0) {
                                            // setCancelable(false) keeps the dialog up until a
                                            // callback or error path dismisses it.
                                            progress.show();
                                            progress.setCancelable(false);
                                            // A server image URL is downloaded and re-encoded as Base64 before sending
                                            if(ownerimage.contains("http://203.0.113.10")){
                                                // Copied into a final local so the background thread
                                                // reads the URL captured at tap time, not the field.
                                                final String ownerurl = ownerimage;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // If download or decode throws, encoded keeps the
                                                        // URL and that string is sent as the owner photo.
                                                        String encoded = ownerurl;
                                                        try {
                                                            // The download runs on this background thread
                                                            // because Android rejects network access on the main
                                                            // thread.
                                                            Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(ownerurl).openConnection().getInputStream());
                                                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                            // Re-compressed at quality 100 and encoded with
                                                            // Base64.DEFAULT, unlike picked photos, which use
                                                            // quality 70 and NO_WRAP.
                                                            mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                            encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                                        } catch (Exception ex) {
                                                            ex.printStackTrace();
                                                        }
                                                        final String imagecode = encoded;
                                                        // ownerimage is set and the request started back on
                                                        // the main thread, where the views and the other
                                                        // fields are used.
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ownerimage = imagecode;
                                                                editvehicledata();
                                                            }
                                                        });
                                                    }
                                                }).start();
                                                // Returning here means editvehicledata runs once,
                                                // from the posted runnable, and not also from the
                                                // direct call below.
                                                return;
                                            }
                                            // The owner photo is already Base64 or is not a server
                                            // URL, so the request goes out immediately.
                                            editvehicledata();
                                        } else {
                                            biometricid.requestFocus();
                                            biometricid.setFocusable(true);
                                            biometricid.setError("Please Enter Owner Biometric ID");
                                        }
                                    } else {
                                        phonenumber.requestFocus();
                                        phonenumber.setFocusable(true);
                                        phonenumber.setError("Please Enter Owner Phone Number");
                                    }
                                } else {
                                    emailid.requestFocus();
                                    emailid.setFocusable(true);
                                    emailid.setError("Please Enter Owner Email ID");
                                }
                            } else {
                                name.requestFocus();
                                name.setFocusable(true);
                                name.setError("Please Enter Owner Name");
                            }
                        } else {
                            registrationnumber.requestFocus();
                            registrationnumber.setFocusable(true);
                            registrationnumber.setError("Please Enter Registration Number");
                        }
                    }catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
            // Mode switch on the "organtype" extra: "1" and "3" open a blank add form, "2" and "4"
            // an edit form. Any other value leaves both buttons as the layout set them and loads
            // nothing.
            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("1")||getIntent().getStringExtra("organtype").equalsIgnoreCase("3")) {
                editvehicle.setVisibility(View.GONE);
                organtype.setText("Add New Employee");
                addvehicle.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                textchangephoto.setText("Add New User Photo");
                textchangephotorc.setText("Add New RC Photo");
                // Thirteen lookup requests start in parallel. Each fills its own arrays and
                // spinner, so the order in which they return does not affect the result.
                Tenantlist();
                Vehicletypelist();
                Slotslist();
                Vehicletypelist1();
                Slotslist1();
                Vehicletypelist3();
                Slotslist3();
                Vehicletypelist4();
                Slotslist4();
                Vehicletypelist5();
                Slotslist5();
                Designationlist();
                Departlist();
            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("2")||getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {
                // Edit mode swaps the submit buttons, shows delete and loads the stored record
                // before any lookup list.
                editvehicle.setVisibility(View.VISIBLE);
                addvehicle.setVisibility(View.GONE);
                organtype.setText("Edit Employee");
                textchangephoto.setText("Change User Photo");
                textchangephotorc.setText("Change RC Photo");
                // Record id for the edit. Vehiclelist loads it and, after setting the stored ids,
                // calls the same thirteen list loaders as add mode.
                vehicleid = getIntent().getStringExtra("organid");
                delete.setVisibility(View.VISIBLE);
                Vehiclelist(vehicleid);
            }
            // Next validates the first vehicle, then stages all five blocks into the JSON array
            // fields. It must run before addvehicle or editvehicledata, which read those arrays.
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (stringtenantid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddVehicles.this, "Please Select Tenant.", Toast.LENGTH_LONG).show();
                    } else if (stringvehicletypeid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddVehicles.this, "Please Select Vehicle Type.", Toast.LENGTH_LONG).show();
                    } else if (stringslotid.equalsIgnoreCase("0")) {
                        Toast.makeText(AddVehicles.this, "Please Select Parking Slot.", Toast.LENGTH_LONG).show();
                    } else if (rcimagee.trim().equalsIgnoreCase("")) {
                        Toast.makeText(AddVehicles.this, "Please Add RC Photo", Toast.LENGTH_LONG).show();
                    } else if (registrationnumber.getText().toString().trim().length() > 0) {
                                // Only the first registration number is screened for special
                                // characters; blocks two to five are taken as typed.
                                if (registrationnumber.getText().toString().trim().matches(".*" + regex + ".*")) {
                                    registrationnumber.requestFocus();
                                    registrationnumber.setFocusable(true);
                                    registrationnumber.setError("Special Characters are not allowed in Registration Number. Please Enter Valid Simple Characters.");
                                } else {
                                    firstvehicle.setVisibility(View.GONE);
                                    secondvehicle.setVisibility(View.VISIBLE);
                                    // Marks the second page as shown, which changes how
                                    // onBackPressed treats the next press.
                                    nnextt = "1";
                                    reg1 = registrationnumber.getText().toString();
                                    // Blank later blocks become a single space. With reg1 "KA01"
                                    // and the rest blank, checkedsingle is "KA01, , , , ", which
                                    // splits into five parts; with empty strings, "KA01,,,," would
                                    // split into just ["KA01"] because split drops trailing empty
                                    // parts.
                                    if (registrationnumbertwo.getText().toString().length() != 0) {
                                        reg2 = registrationnumbertwo.getText().toString();
                                    } else {
                                        reg2 = " ";
                                    }
                                    if (registrationnumberthree.getText().toString().length() != 0) {
                                        reg3 = registrationnumberthree.getText().toString();
                                    } else {
                                        reg3 = " ";
                                    }
                                    if (registrationnumberfour.getText().toString().length() != 0) {
                                        reg4 = registrationnumberfour.getText().toString();
                                    } else {
                                        reg4 = " ";
                                    }
                                    if (registrationnumberfive.getText().toString().length() != 0) {
                                        reg5 = registrationnumberfive.getText().toString();
                                    } else {
                                        reg5 = " ";
                                    }
                                    checkedsingle = reg1 + "," + reg2 + "," + reg3 + "," + reg4 + "," + reg5;
                                    // Slot ids in block order, for example "12,0,0,0,0" when only
                                    // the first slot is chosen; unchosen blocks contribute "0".
                                    parkingslotdataa = stringslotid + "," + stringslotid1 + "," + stringslotid3 + "," + stringslotid4 + "," + stringslotid5;
                                    // Type ids in block order, for example "5,7,0,0,0" with two
                                    // vehicles; the same "0" fills unchosen blocks.
                                    vehicledataa = stringvehicletypeid + "," + stringvehicletypeid1 + "," + stringvehicletypeid3 + "," + stringvehicletypeid4 + "," + stringvehicletypeid5;
                                    // The dialog stays up while stored photos are downloaded and
                                    // is dismissed on the main thread afterwards.
                                    progress.show();
                                    progress.setCancelable(false);
                                    // The stored RC photos are downloaded off the main thread; the rest of this step runs once they are in
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stored RC photos are server URLs; only those are
                                            // downloaded and re-encoded, while Base64 strings from
                                            // the picker are left as they are. A failed download
                                            // keeps the URL.
                                            if (rcimagee.contains("http://203.0.113.10")) {
                                                try {
                                                    Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee).openConnection().getInputStream());
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                                    rcimagee = imagecode;
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            // Same conversion for the second RC photo; the five
                                            // downloads run one after another on this single
                                            // thread.
                                            if (rcimagee2.contains("http://203.0.113.10")) {
                                                try {
                                                    Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee2).openConnection().getInputStream());
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                                    rcimagee2 = imagecode;
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            // Third RC photo conversion, with the same fallback to
                                            // the URL on failure.
                                            if (rcimagee3.contains("http://203.0.113.10")) {
                                                try {
                                                    Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee3).openConnection().getInputStream());
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                                    rcimagee3 = imagecode;
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            // Fourth RC photo conversion, with the same fallback.
                                            if (rcimagee4.contains("http://203.0.113.10")) {
                                                try {
                                                    Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee4).openConnection().getInputStream());
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                                    rcimagee4 = imagecode;
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            // Fifth RC photo conversion; the staging below starts
                                            // only after this last attempt.
                                            if (rcimagee5.contains("http://203.0.113.10")) {
                                                try {
                                                    Bitmap mIcon1 = BitmapFactory.decodeStream(new URL(rcimagee5).openConnection().getInputStream());
                                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                                    mIcon1.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                                    String imagecode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                                                    rcimagee5 = imagecode;
                                                } catch (Exception ex) {
                                                    ex.printStackTrace();
                                                }
                                            }
                                            // Everything below runs on the main thread after all
                                            // five downloads have been tried.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Dismissed before staging, since nothing below uses
                                                    // the network.
                                                    progress.dismiss();
                                                    // An empty photo string becomes a single space so
                                                    // rcdataa still splits into five parts; trim later
                                                    // turns it into an empty entry.
                                                    if(rcimagee2.equalsIgnoreCase(" ")||rcimagee2.equalsIgnoreCase("")){
                                                        rcimagee2=" ";
                                                    }
                                                    if(rcimagee3.equalsIgnoreCase(" ") ||rcimagee3.equalsIgnoreCase("")){
                                                        rcimagee3=" ";
                                                    }
                                                    if(rcimagee4.equalsIgnoreCase(" ")||rcimagee4.equalsIgnoreCase("")){
                                                        rcimagee4=" ";
                                                    }
                                                    if(rcimagee5.equalsIgnoreCase(" ")||rcimagee5.equalsIgnoreCase("")){
                                                        rcimagee5=" ";
                                                    }
                                                    // Example: first photo "AAA", rest blank gives "AAA,
                                                    // , , , ", which becomes ["AAA","","","",""] after
                                                    // split and trim. Base64 output contains no comma,
                                                    // so the split boundaries fall between photos.
                                                    rcdataa = rcimagee + "," + rcimagee2 + "," + rcimagee3 + "," + rcimagee4 + "," + rcimagee5;

                                                    // array is rebuilt below from the split values, so
                                                    // this single-string array is replaced before
                                                    // anything is sent.
                                                    array = new JSONArray();
                                                    array.put(checkedsingle);
                                                    String svalues = checkedsingle ;
                                                    String[] ary2 = svalues.split(",");
                                                    JSONArray noml12 = new JSONArray();
                                                    // Each part is trimmed, turning the " " placeholders
                                                    // into empty strings; registration numbers also lose
                                                    // surrounding spaces.
                                                    for (int i = 0; i < ary2.length; i++) {

                                                        noml12.put(ary2[i].trim());
                                                    }
                                                    System.out.println(noml12 + "  arrayyww");
                                                    array = noml12;
                                                    System.out.println(array + "  arrayyww1");
                                                    array4 = new JSONArray();
                                                    // vehicleidd ends in a comma, for example
                                                    // "31,32,33,34,35,", and split drops the trailing
                                                    // empty part, giving five ids. In add mode
                                                    // vehicleidd is "", which splits into one empty
                                                    // entry.
                                                    array4.put(vehicleidd);
                                                    String svalues1 = vehicleidd ;
                                                    String[] ary3 = svalues1.split(",");
                                                    JSONArray noml123= new JSONArray();
                                                    for (int i = 0; i < ary3.length; i++) {
                                                        noml123.put(ary3[i]);
                                                    }
                                                    System.out.println(noml123 + "  arrayyww2");
                                                    array4 = noml123;
                                                    System.out.println(array4 + "  arrayyww12");

                                                    array1 = new JSONArray();
                                                    array1.put(vehicledataa);
                                                    String svalues2 = vehicledataa ;
                                                    // No trim here; the ids are joined without spaces,
                                                    // so "5,0,0,0,0" becomes ["5","0","0","0","0"].
                                                    String[] ary33 = svalues2.split(",");
                                                    JSONArray noml1234= new JSONArray();
                                                    for (int i = 0; i < ary33.length; i++) {
                                                        noml1234.put(ary33[i]);
                                                    }
                                                    System.out.println(noml1234 + "  arrayyww3");
                                                    array1 = noml1234;
                                                    System.out.println(array1 + "  arrayyww13");

                                                    array2 = new JSONArray();
                                                    array2.put(parkingslotdataa);
                                                    String svalues3 = parkingslotdataa ;
                                                    // Slot ids split the same way, giving five entries
                                                    // with "0" for unchosen blocks.
                                                    String[] ary331 = svalues3.split(",");
                                                    JSONArray noml12345= new JSONArray();
                                                    for (int i = 0; i < ary331.length; i++) {
                                                        noml12345.put(ary331[i]);
                                                    }
                                                    System.out.println(noml12345 + "  arrayyww3");
                                                    array2 = noml12345;
                                                    System.out.println(array2 + "  arrayyww13");

                                                    array3 = new JSONArray();
                                                    array3.put(rcdataa);
                                                    String svalues4 = rcdataa ;
                                                    // RC photos are trimmed after the split so the " "
                                                    // placeholders are sent as empty strings.
                                                    String[] ary3311 = svalues4.split(",");
                                                    JSONArray noml123111= new JSONArray();
                                                    for (int i = 0; i < ary3311.length; i++) {
                                                        noml123111.put(ary3311[i].trim());
                                                    }
                                                    System.out.println(noml123111 + "  arrayyww4");
                                                    array3 = noml123111;
                                                    System.out.println(array3 + "  arrayyww14");
                                                }
                                            });
                                        }
                                    }).start();
                                }
                    } else {
                        registrationnumber.requestFocus();
                        registrationnumber.setFocusable(true);
                        registrationnumber.setError("Please Enter Registration Number");
                    }
                }
            });
            // Add submit: same check order as the edit submit, except the phone number must be
            // exactly 10 characters.
            addvehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (stringtenantid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Tenant.", Toast.LENGTH_LONG).show();
                        } else if (stringvehicletypeid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Vehicle Type.", Toast.LENGTH_LONG).show();
                        } else if (stringslotid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Parking Slot.", Toast.LENGTH_LONG).show();
                        } else if (rcimagee.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add RC Photo", Toast.LENGTH_LONG).show();
                        } else if (stringdepartmentid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Department", Toast.LENGTH_LONG).show();
                        } else if (stringdesignationid.equalsIgnoreCase("0")) {
                            Toast.makeText(AddVehicles.this, "Please Select Designation", Toast.LENGTH_LONG).show();
                        } else if (ownerimage.equalsIgnoreCase("")) {
                            Toast.makeText(AddVehicles.this, "Please Add Owner Photo", Toast.LENGTH_LONG).show();
                        } else if (registrationnumber.getText().toString().length() > 0) {
                            if (name.getText().toString().length() > 0) {
                                if (emailid.getText().toString().length() > 0) {
                                    // length() counts characters, so "0123456789" passes while
                                    // "012345678" (nine) and "+910123456789" fail.
                                    if (phonenumber.getText().toString().length() == 10) {
                                        if (biometricid.getText().toString().length() > 0) {
                                            progress.show();
                                            progress.setCancelable(false);
                                            // addvehicle sends the arrays staged by Next together
                                            // with the current text fields.
                                            addvehicle();
                                        } else {
                                            biometricid.requestFocus();
                                            biometricid.setFocusable(true);
                                            biometricid.setError("Please Enter Owner Biometric ID");
                                        }
                                    } else {
                                        phonenumber.requestFocus();
                                        phonenumber.setFocusable(true);
                                        phonenumber.setError("Please Enter Valid 10 Digit Owner Phone Number");
                                    }
                                } else {
                                    emailid.requestFocus();
                                    emailid.setFocusable(true);
                                    emailid.setError("Please Enter Owner Email ID");
                                }
                            } else {
                                name.requestFocus();
                                name.setFocusable(true);
                                name.setError("Please Enter Owner Name");
                            }
                        } else {
                            registrationnumber.requestFocus();
                            registrationnumber.setFocusable(true);
                            registrationnumber.setError("Please Enter Registration Number");
                        }
                    }catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
            // Delete asks for a remark in a sheet and posts it with the record id; on confirmed
            // success the screen returns to the vehicle list.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The progress dialog is shown while the remark sheet is open; closing the
                        // sheet dismisses both.
                        progress.show();
                        progress.setCancelable(false);
                        final Dialog bottomSheetDialog = new Dialog(AddVehicles.this, R.style.AppBottomSheetDialogTheme);
                        bottomSheetDialog.setContentView(R.layout.remark_dialog);
                        bottomSheetDialog.show();
                        // Not cancelable, so the sheet closes only through its close icon or a
                        // valid remark.
                        bottomSheetDialog.setCancelable(false);
                        final EditText userInput = (EditText) bottomSheetDialog
                                .findViewById(R.id.editTextDialogUserInput);
                        Button editTextDialogUserInput = (Button) bottomSheetDialog
                                .findViewById(R.id.sendcd);
                        ImageView closeee = (ImageView)bottomSheetDialog
                                .findViewById(R.id.closee);
                        closeee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomSheetDialog.dismiss();
                                progress.dismiss();
                            }
                        });
                        editTextDialogUserInput.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A remark of only spaces is refused and the sheet stays open with
                                // a field error.
                                if (userInput.getText().toString().trim().length() > 0) {
                                    bottomSheetDialog.dismiss();
                                    try {
                                        if (networkConnection.getConnection(AddVehicles.this)) {
                                            System.out.println(vehicleid+"  vehicleifd");
                                            // Retrofit requires a base URL ending in "/", so the
                                            // vehicle id goes into the base and RetrofitAPI's
                                            // relative path is resolved under it. Uri.encode
                                            // escapes the id, for example "AB 12" becomes
                                            // "AB%2012".
                                            String add = "http://203.0.113.10:8080/vms/api/v1/parking/deleteVehicle/"+Uri.encode(vehicleid)+"/";
                                            Retrofit retrofit = new Retrofit.Builder()
                                                    .baseUrl(add)
                                                    .addConverterFactory(GsonConverterFactory.create())
                                                    .build();

                                            RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);

                                            // The remark travels in DeleteModel as the request
                                            // body.
                                            Call<DeleteModel> call = retrofitAPI.createPost(new DeleteModel(userInput.getText().toString()));
                                            call.enqueue(new Callback<DeleteModel>() {
                                                @Override
                                                public void onResponse(Call<DeleteModel> call, Response<DeleteModel> response) {
                                                    progress.dismiss();
                                                    // Only HTTP 200 is handled further; other codes end
                                                    // with the progress dialog already dismissed and no
                                                    // message.
                                                    if(response.code() == 200){
                                                        if (response.body() != null) {
                                                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                builder.setTitle("");
                                                                builder.setCancelable(false);
                                                                builder.setMessage(response.body().getmessage());
                                                                builder.setPositiveButton("OK",
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                // After a confirmed delete the vehicle list screen
                                                                                // replaces this one.
                                                                                Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                                                                                startActivity(intent);
                                                                                finish();
                                                                                overridePendingTransition(R.anim.enter, R.anim.exit);
                                                                            }
                                                                        });
                                                                builder.show();
                                                            } else {
                                                                progress.dismiss();
                                                                Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                }
                                            });

                                        }else {
                                            progress.dismiss();
                                            Toast.makeText(AddVehicles.this, "Please check your network connection or try again later",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    }catch (Exception e){
                                        progress.dismiss();
                                    }
                                } else {
                                    userInput.requestFocus();
                                    userInput.setFocusable(true);
                                    userInput.setError("Please Enter Remark");
                                }
                            }
                        });
                    }catch (Exception e){
                        progress.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            // Reports the setup exception through Deviceinfo with a location tag when a connection
            // is available; the screen stays open with whatever was bound before the failure.
            e.printStackTrace();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, created");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }

        // Hides all ten reservation toggles for role type "100"; Vehiclelist tests the same value
        // before changing any of them.
        if(employeeroletype.equalsIgnoreCase("100")){
            active.setVisibility(View.GONE);
            notactive.setVisibility(View.GONE);
            notactivetwo.setVisibility(View.GONE);
            activetwo.setVisibility(View.GONE);
            notactivethree.setVisibility(View.GONE);
            activethree.setVisibility(View.GONE);
            notactivefour.setVisibility(View.GONE);
            activefour.setVisibility(View.GONE);
            notactivefive.setVisibility(View.GONE);
            activefive.setVisibility(View.GONE);
        }
    }

    // On the second vehicle form, a back press within two seconds of the last one leaves the
    // screen; otherwise the first vehicle form is shown again.
    @Override
    public void onBackPressed() {


        // The target screen depends on the "organtype" extra: "3" returns to Parkingmanagement,
        // "4" to AdminScreen, any other value to Vehicles. The three branches are otherwise alike.
        try {

            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("3")) {
                // Still on the first page, so the press leaves the screen at once.
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(AddVehicles.this, Parkingmanagement.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    // Double-press window: with mBackPressed at 10000 ms, a press at 11500 ms
                    // satisfies 12000 > 11500 and leaves, while a press at 12500 ms does not and
                    // shows the first page again.
                    if (
                            mBackPressed + 2000 > System.currentTimeMillis()) {
                        Intent intent = new Intent(AddVehicles.this, Parkingmanagement.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                    } else {

                        firstvehicle.setVisibility(View.VISIBLE);
                        secondvehicle.setVisibility(View.GONE);
                        nnextt = "1";

                    }
                    // Stamped on each press in this branch, so the window restarts from the latest
                    // press.
                    mBackPressed =
                            System.currentTimeMillis();

                }
            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {
                // AdminScreen branch for "organtype" "4"; first-page presses leave at once.
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    // Same 2000 ms window as the Parkingmanagement branch.
                    if (
                            mBackPressed + 2000 > System.currentTimeMillis()) {
                        Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                    } else {

                        firstvehicle.setVisibility(View.VISIBLE);
                        secondvehicle.setVisibility(View.GONE);
                        nnextt = "1";

                    }
                    mBackPressed =
                            System.currentTimeMillis();

                }
            } else {
                // Default branch, used for "1" and "2", returns to Vehicles.
                if (nnextt.equalsIgnoreCase("0")) {
                    Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                } else {
                    // Same 2000 ms window before leaving for Vehicles.
                    if (
                            mBackPressed + 2000 > System.currentTimeMillis()) {
                        Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                        finish();
                        startActivity(intent);
                        overridePendingTransition(R.anim.enter, R.anim.exit);

                    } else {

                        firstvehicle.setVisibility(View.VISIBLE);
                        secondvehicle.setVisibility(View.GONE);
                        nnextt = "1";

                    }
                    mBackPressed =
                            System.currentTimeMillis();

                }
            }
        } catch (final Exception e) {
            // An exception here, such as a missing "organtype" extra, is swallowed and the back
            // press does nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    /**
     * Binds the tenant names to the tenants spinner; position i shows tenannatname[i], so
     * positions also index tenanatid. Exceptions are swallowed and leave the spinner as it was.
     */
    private void SetTenantname() {

        try {
            organadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, tenannatname);
            tenants.setAdapter(organadapter);
            organadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the first block's slot names to parkingslots; positions line up with slotid.
     */
    private void SetSlotName() {

        try {
            slotadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname);
            parkingslots.setAdapter(slotadapter);
            slotadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the second block's slot names to parkingslots1, the same view as parkingslotstwo.
     */
    private void SetSlotName1() {

        try {
            slotadapter1 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname1);
            parkingslots1.setAdapter(slotadapter1);
            slotadapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the third block's slot names; positions line up with slotid3.
     */
    private void SetSlotName3() {

        try {
            slotadapter3 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname3);
            parkingslots3.setAdapter(slotadapter3);
            slotadapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the fourth block's slot names; positions line up with slotid4.
     */
    private void SetSlotName4() {

        try {
            slotadapter4 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname4);
            parkingslots4.setAdapter(slotadapter4);
            slotadapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the fifth block's slot names; positions line up with slotid5.
     */
    private void SetSlotName5() {

        try {
            slotadapter5 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, slotname5);
            parkingslots5.setAdapter(slotadapter5);
            slotadapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the first block's type names to vehicles; positions line up with vehicletypeid.
     */
    private void SetVehicletype() {

        try {
            vehicletypeadapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename);
            vehicles.setAdapter(vehicletypeadapter);
            vehicletypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the second block's type names to vehicles1, the same view as vehiclestwo.
     */
    private void SetVehicletype1() {

        try {
            vehicletypeadapter1 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename1);
            vehicles1.setAdapter(vehicletypeadapter1);
            vehicletypeadapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the third block's type names; positions line up with vehicletypeid3.
     */
    private void SetVehicletype3() {

        try {
            vehicletypeadapter3 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename3);
            vehicles3.setAdapter(vehicletypeadapter3);
            vehicletypeadapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the fourth block's type names; positions line up with vehicletypeid4.
     */
    private void SetVehicletype4() {

        try {
            vehicletypeadapter4 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename4);
            vehicles4.setAdapter(vehicletypeadapter4);
            vehicletypeadapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Binds the fifth block's type names; positions line up with vehicletypeid5.
     */
    private void SetVehicletype5() {

        try {
            vehicletypeadapter5 = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, vehicletypename5);
            vehicles5.setAdapter(vehicletypeadapter5);
            vehicletypeadapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception e) {

        }
    }

    /**
     * Sends the edited record to a URL built from owneridd, with the arrays staged by Next and the
     * owner fields. It needs a prior Vehiclelist load for owneridd and a Next run for the arrays.
     */
    private void editvehicledata() {

        try {
            if (networkConnection.getConnection(this)) {
                // Full URL handed to the interface call; for owner "42" it ends in
                // .../parking/vehicle/42/.
                String profileurll = new StringBuilder("http://203.0.113.10:8080/vms/api/v1/parking/vehicle/").append(owneridd).append("/").toString();


                System.out.println(profileurll + "  profileurll");
                System.out.println(ownerimage + "  ddddd");


                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("tenant_id", stringtenantid);
                 // Per-vehicle values go as arrays in block order, so position k of slot_id,
                 // vehicle_type_id, vehicle_registration_number, rc_photo and vehicle_id all
                 // describe the same vehicle.
                 jsonObject.put("slot_id", array2);
                 jsonObject.put("vehicle_type_id",    array1);
                 jsonObject.put("vehicle_registration_number",  array);
                 jsonObject.put("rc_photo",  array3);
                    jsonObject.put("owner_name", name.getText().toString());
                    jsonObject.put("owner_email", emailid.getText().toString());
                    // Base64, or the original URL if its download failed in the edit click
                    // handler.
                    jsonObject.put("owner_photo", ownerimage);
                    // The biometric id field is sent under the rfid key.
                    jsonObject.put("rfid", biometricid.getText().toString());
                    jsonObject.put("department_id", stringdepartmentid);
                    jsonObject.put("vehicle_id",   array4);
                    jsonObject.put("designation_id", stringdesignationid);

                } catch (JSONException e) {
                    // A JSONException leaves the keys put so far, and the request still goes out
                    // with them.
                    e.printStackTrace();
                }
                // Converted from org.json to a Gson JsonObject because the Retrofit interface
                // takes the Gson type.
                JsonObject gsonObject0 = (JsonObject) new JsonParser().parse(jsonObject.toString());


                Call<EditUserResponse> callnow = apiInterface.editvehicle("application/json", "application/json", profileurll, gsonObject0);
                callnow.enqueue(new Callback<EditUserResponse>() {
                    @Override
                    public void onResponse(Call<EditUserResponse> call, Response<EditUserResponse> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                // The body's own numeric status code must also be 200; otherwise
                                // its message is shown as a toast.
                                if (response.body().getStatusCode() == 200) {

                                    // For "organtype" "4" the returned owner photo is saved as
                                    // "profilepic" in the same preferences file, committed
                                    // synchronously before the dialog appears.
                                    if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {

                                        Log.e("AddVehicles", "onResponse: ownerimage"+new Gson().toJson(response.body().getOwnerData().getOwnerPhoto()));
                                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("8", 0).edit();
                                        editor.putString("profilepic",  response.body().getOwnerData().getOwnerPhoto());
                                        editor.commit();

                                    }




                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getMessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();


                                            // Navigation after OK: "4" returns to AdminScreen and
                                            // any other mode to Vehicles.
                                            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {

                                                Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            } else {
                                                Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            }

                                        }
                                    });
                                    builder.show();

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddVehicles.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<EditUserResponse> call, Throwable t) {
                        // Transport failures end with a generic toast; the form keeps its values
                        // so the user can submit again.
                        progress.dismiss();
                        System.out.println(t.toString() + "  trrrrrrr");
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                // Without a connection nothing is sent and the dialog shown by the click handler
                // is dismissed.
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Exceptions while building or sending are reported through Deviceinfo under
            // "AddVehicles, editvehicledata".
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (networkConnection.getConnection(getApplicationContext())) {

                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                e.toString(), "AddVehicles, editvehicledata");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }
                }
            });
        }
    }

    /**
     * Finds the first spinner item whose text equals myString ignoring case, by a linear scan over
     * getCount() items. Example: items ["Select","Car","Bike"] and "bike" give 2.
     */
    private int getIndex(Spinner spinner, String myString) {

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                return i;
            }
        }

        // No match falls back to 0, the placeholder row that each list loader puts first, so an id
        // missing from the list leaves the spinner on its placeholder.
        return 0;
    }

    /**
     * Posts a new record built from the staged arrays and the owner fields; unlike the edit body
     * it carries owner_contact_number and no vehicle_id.
     */
    private void addvehicle() {
        try {
            if (networkConnection.getConnection(this)) {


                System.out.println(array + "  array");
                System.out.println(array + "  array");
                JSONObject jsonObject = new JSONObject();

                // If Next has not run, the array fields are null, and org.json's put removes the
                // key instead of writing a null value.
                jsonObject.put("tenant_id", stringtenantid);
                jsonObject.put("vehicle_type_id", array1);
                jsonObject.put("slot_id", array2);
                jsonObject.put("vehicle_registration_number", array);
                jsonObject.put("rc_photo", array3);
                jsonObject.put("owner_name", name.getText().toString());
                jsonObject.put("owner_email", emailid.getText().toString());
                jsonObject.put("owner_photo", ownerimage);
                jsonObject.put("owner_contact_number", phonenumber.getText().toString());
                jsonObject.put("rfid", biometricid.getText().toString());
                jsonObject.put("department_id", stringdepartmentid);
                jsonObject.put("designation_id", stringdesignationid);

                // Converted to a Gson JsonObject because the interface's addvehicle takes that
                // type.
                JsonObject gsonObject0 = (JsonObject) new JsonParser().parse(jsonObject.toString());
                System.out.println(gsonObject0 + "  gshsjs");
                Call<GeneralResponse> callnow = apiInterface.addvehicle("application/json", "application/json", gsonObject0);
                callnow.enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();
                        System.out.println(response + "  phonenumberr");
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                // status_code here is a string compared with "200", unlike the
                                // numeric check in editvehicledata.
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                    Log.e("AddVehicles", "onResponse: result ..  "+getIntent().getStringExtra("organtype") );

                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();


                                            // Success navigation mirrors onBackPressed: "3" to
                                            // Parkingmanagement, "4" to AdminScreen, otherwise
                                            // Vehicles.
                                            if (getIntent().getStringExtra("organtype").equalsIgnoreCase("3")){
                                                Intent intent = new Intent(AddVehicles.this, Parkingmanagement.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);


                                            } else if (getIntent().getStringExtra("organtype").equalsIgnoreCase("4")) {
                                                Intent intent = new Intent(AddVehicles.this, AdminScreen.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            } else {
                                                Intent intent = new Intent(AddVehicles.this, Vehicles.class);
                                                startActivity(intent);
                                                finish();
                                                overridePendingTransition(R.anim.enter, R.anim.exit);

                                            }

                                        }
                                    });
                                    builder.show();

                                } else {
                                    progress.dismiss();
                                    Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                progress.dismiss();
                                Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            progress.dismiss();
                            // Error responses carry no parsed body
                            if (response.body() != null) {
                                Toast.makeText(AddVehicles.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // This handler also shows the exception text as a toast before reporting it through
            // Deviceinfo.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (networkConnection.getConnection(getApplicationContext())) {

                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),
                                e.toString(), "AddVehicles, addvehicle");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();

                    }
                }
            });

        }


    }

    /**
     * Loads vehicle types for the first block into vehicletypename and vehicletypeid and binds the
     * vehicles spinner. Vehicletypelist1, 3, 4 and 5 repeat these steps for their own block's
     * arrays, spinner and selected id.
     */
    private void Vehicletypelist() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        // Any response dismisses the shared dialog, even if other list requests
                        // are still pending.
                        progress.dismiss();
                        if (response.code() == 200) {

                            // Arrays are one longer than the response so index 0 holds the
                            // placeholder. Example: types (5,"Car") and (7,"Bike") give names
                            // ["Select","Car","Bike"] and ids ["0","5","7"].
                            vehicletypename = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename[0] = "Select";
                            vehicletypeid[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid[j + 1] = VehicleTypeList.getid();
                                vehicletypename[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            // Finds the name for the current id, "0" in add mode or the stored
                            // type after Vehiclelist. With id "7" in the example the name is
                            // "Bike", and getIndex then returns 2.
                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                if (vehicletypeid[s + 1].equalsIgnoreCase(stringvehicletypeid)) {
                                    Selectedsrcrst = vehicletypename[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype();
                            vehicles.setSelection(getIndex(vehicles, Selectedsrcrst));

                            // The listener writes back the id at the chosen position, so choosing
                            // "Select" restores "0", which the submit checks refuse.
                            vehicles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        stringvehicletypename = vehicletypename[position];
                                        stringvehicletypeid = vehicletypeid[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            // A non-200 code leaves the arrays null and the spinner unbound.
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        // Transport failure: the spinner keeps whatever adapter it had before.
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Without a connection the request is skipped and the shared dialog dismissed.
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            // Reported under "AddVehicles, vehicletypelist", the tag shared by all five type
            // loaders.
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Second block's type list: writes vehicletypename1 and vehicletypeid1 and drives vehicles1,
     * which is the same spinner as vehiclestwo.
     */
    private void Vehicletypelist1() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            vehicletypename1 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid1 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename1[0] = "Select";
                            vehicletypeid1[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid1[j + 1] = VehicleTypeList.getid();
                                vehicletypename1[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                // Preselects stringvehicletypeid1, which Vehiclelist sets from the
                                // second stored vehicle before this loader runs.
                                if (vehicletypeid1[s + 1].equalsIgnoreCase(stringvehicletypeid1)) {
                                    Selectedsrcrst = vehicletypename1[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype1();
                            vehicles1.setSelection(getIndex(vehicles1, Selectedsrcrst));

                            vehicles1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // Selecting a row updates the second block's type, which
                                        // Next puts second in vehicledataa.
                                        stringvehicletypename1 = vehicletypename1[position];
                                        stringvehicletypeid1 = vehicletypeid1[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Third block's type list, filling vehicletypename3 and vehicletypeid3 for vehicles3.
     */
    private void Vehicletypelist3() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            vehicletypename3 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid3 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename3[0] = "Select";
                            vehicletypeid3[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid3[j + 1] = VehicleTypeList.getid();
                                vehicletypename3[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                // Preselects stringvehicletypeid3, from the third stored vehicle
                                // in edit mode or "0" in add mode.
                                if (vehicletypeid3[s + 1].equalsIgnoreCase(stringvehicletypeid3)) {
                                    Selectedsrcrst = vehicletypename3[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype3();
                            vehicles3.setSelection(getIndex(vehicles3, Selectedsrcrst));

                            vehicles3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // Selecting a row updates the third block's type, third in
                                        // vehicledataa.
                                        stringvehicletypename3 = vehicletypename3[position];
                                        stringvehicletypeid3 = vehicletypeid3[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Fourth block's type list, filling vehicletypename4 and vehicletypeid4 for vehicles4.
     */
    private void Vehicletypelist4() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            vehicletypename4 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid4 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename4[0] = "Select";
                            vehicletypeid4[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid4[j + 1] = VehicleTypeList.getid();
                                vehicletypename4[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                // Preselects stringvehicletypeid4, from the fourth stored vehicle
                                // in edit mode.
                                if (vehicletypeid4[s + 1].equalsIgnoreCase(stringvehicletypeid4)) {
                                    Selectedsrcrst = vehicletypename4[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype4();
                            vehicles4.setSelection(getIndex(vehicles4, Selectedsrcrst));

                            vehicles4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // Selecting a row updates the fourth block's type, fourth
                                        // in vehicledataa.
                                        stringvehicletypename4 = vehicletypename4[position];
                                        stringvehicletypeid4 = vehicletypeid4[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Fifth block's type list, filling vehicletypename5 and vehicletypeid5 for vehicles5.
     */
    private void Vehicletypelist5() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<VehicleTypelist> call = apiInterface.getvehicletypelist("application/json", "application/json");
                call.enqueue(new Callback<VehicleTypelist>() {
                    @Override
                    public void onResponse(Call<VehicleTypelist> call, Response<VehicleTypelist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {

                            vehicletypename5 = new String[response.body().getVehicleTypeData().size() + 1];
                            vehicletypeid5 = new String[response.body().getVehicleTypeData().size() + 1];

                            vehicletypename5[0] = "Select";
                            vehicletypeid5[0] = "0";
                            String Selectedsrcrst = "";

                            for (int j = 0; j < response.body().getVehicleTypeData().size(); j++) {
                                VehicleTypeData VehicleTypeList = response.body().getVehicleTypeData().get(j);
                                vehicletypeid5[j + 1] = VehicleTypeList.getid();
                                vehicletypename5[j + 1] = VehicleTypeList.getvehicle_type();
                            }

                            for (int s = 0; s < response.body().getVehicleTypeData().size(); s++) {
                                // Preselects stringvehicletypeid5, from the fifth stored vehicle
                                // in edit mode.
                                if (vehicletypeid5[s + 1].equalsIgnoreCase(stringvehicletypeid5)) {
                                    Selectedsrcrst = vehicletypename5[s + 1];
                                    break;
                                }
                            }

                            SetVehicletype5();
                            vehicles5.setSelection(getIndex(vehicles5, Selectedsrcrst));

                            vehicles5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    try {
                                        progress.dismiss();
                                        // Selecting a row updates the fifth block's type, last in
                                        // vehicledataa.
                                        stringvehicletypename5 = vehicletypename5[position];
                                        stringvehicletypeid5 = vehicletypeid5[position];

                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<VehicleTypelist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo Deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehicletypelist");
                        Deviceinfo.getTelephony();
                        Deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /*
     * Loads the tenant and parking slot lists from the server, fills their spinners
     * and records the selections.
     */
    private void Tenantlist() {
        // The request is only enqueued here; the arrays and the spinner are filled later in
        // onResponse on the main thread.
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<TenantArraylist> call = apiInterface.gettenantlist("application/json", "application/json");
                call.enqueue(new Callback<TenantArraylist>() {
                    @Override
                    public void onResponse(Call<TenantArraylist> call, Response<TenantArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            // The arrays carry a "Select Tenant" placeholder at 0 with id "0",
                            // which the Next and submit checks treat as no tenant.
                            tenannatname = new String[response.body().getTenantdata().size() + 1];
                            tenanatid = new String[response.body().getTenantdata().size() + 1];
                            tenannatname[0] = "Select Tenant";
                            tenanatid[0] = "0";
                            for (int i = 0; i < response.body().getTenantdata().size(); i++) {
                                Tenantdata tenantData = response.body().getTenantdata().get(i);
                                tenanatid[i + 1] = tenantData.getid();
                                tenannatname[i + 1] = tenantData.getname();
                            }
                            String tennatname = "";
                            for (int i = 0; i < response.body().getTenantdata().size(); i++) {
                                // Add mode (vehicleid still empty) preselects the tenant whose id
                                // equals the logged-in userid; edit mode preselects the tenant
                                // stored on the record.
                                if (vehicleid.equalsIgnoreCase("")) {
                                    if (tenanatid[i + 1].equalsIgnoreCase(userid)) {
                                        tennatname = tenannatname[i + 1];
                                        break;
                                    }
                                } else {
                                    System.out.println(stringtenantid + "  tesssw");
                                    if (tenanatid[i + 1].equalsIgnoreCase(stringtenantid)) {
                                        tennatname = tenannatname[i + 1];
                                        break;
                                    }
                                }
                            }
                            SetTenantname();
                            System.out.println(tennatname + "  tesss");
                            // If no tenant matched, tennatname stays empty and getIndex falls back
                            // to the placeholder.
                            tenants.setSelection(getIndex(tenants, tennatname));
                            // Only usertype "1" may change the tenant; for others the spinner is
                            // disabled and keeps the preselected row.
                            if (roleid.equalsIgnoreCase("1")) {
                                tenants.setEnabled(true);
                            } else {
                                tenants.setEnabled(false);
                            }

                            tenants.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        // Writes the selected tenant's name and id; stringtenantid
                                        // is the single tenant_id sent by both submit methods.
                                        stringtenantname = tenannatname[position];
                                        stringtenantid = tenanatid[position];
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<TenantArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, tenantlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * First block's slot list, with a "Select" placeholder at 0 like the type loaders.
     */
    private void Slotslist() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname = new String[response.body().getSlotData().size() + 1];
                            slotid = new String[response.body().getSlotData().size() + 1];
                            slotname[0] = "Select";
                            slotid[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid[i + 1] = slotData.getid();
                                slotname[i + 1] = slotData.getslot_name();
                            }
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                // Preselects stringslotid, which is "0" in add mode and the first
                                // stored vehicle's slot in edit mode.
                                if (slotid[i + 1].equalsIgnoreCase(stringslotid)) {
                                    slotassognedname = slotname[i + 1];
                                    break;
                                }

                            }
                            SetSlotName();
                            parkingslots.setSelection(getIndex(parkingslots, slotassognedname));
                            parkingslots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname = slotname[position];
                                        // Selecting a row updates the first block's slot; Next and
                                        // both submit checks require it to differ from "0".
                                        stringslotid = slotid[position];
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Second block's slot list, filling slotname1 and slotid1 for parkingslots1.
     */
    private void Slotslist1() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname1 = new String[response.body().getSlotData().size() + 1];
                            slotid1 = new String[response.body().getSlotData().size() + 1];
                            slotname1[0] = "Select";
                            slotid1[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid1[i + 1] = slotData.getid();
                                slotname1[i + 1] = slotData.getslot_name();
                            }
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                // Preselects stringslotid1, set from the second stored vehicle in
                                // edit mode.
                                if (slotid1[i + 1].equalsIgnoreCase(stringslotid1)) {
                                    slotassognedname = slotname1[i + 1];
                                    break;
                                }

                            }
                            SetSlotName1();
                            parkingslots1.setSelection(getIndex(parkingslots1, slotassognedname));
                            parkingslots1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname1 = slotname1[position];
                                        // Selecting a row updates the second block's slot, second
                                        // in parkingslotdataa.
                                        stringslotid1 = slotid1[position];
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Third block's slot list, filling slotname3 and slotid3 for parkingslots3.
     */
    private void Slotslist3() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname3 = new String[response.body().getSlotData().size() + 1];
                            slotid3 = new String[response.body().getSlotData().size() + 1];
                            slotname3[0] = "Select";
                            slotid3[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid3[i + 1] = slotData.getid();
                                slotname3[i + 1] = slotData.getslot_name();
                            }
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                // Preselects stringslotid3, set from the third stored vehicle in
                                // edit mode.
                                if (slotid3[i + 1].equalsIgnoreCase(stringslotid3)) {
                                    slotassognedname = slotname3[i + 1];
                                    break;
                                }

                            }
                            SetSlotName3();
                            parkingslots3.setSelection(getIndex(parkingslots3, slotassognedname));
                            parkingslots3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname3 = slotname3[position];
                                        // Selecting a row updates the third block's slot, third in
                                        // parkingslotdataa.
                                        stringslotid3 = slotid3[position];
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Fourth block's slot list, filling slotname4 and slotid4 for parkingslots4.
     */
    private void Slotslist4() {
        try {
            if (networkConnection.getConnection(AddVehicles.this)) {
                Call<SlotArraylist> call = apiInterface.getslotlist("application/json", "application/json");
                call.enqueue(new Callback<SlotArraylist>() {

                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname4 = new String[response.body().getSlotData().size() + 1];
                            slotid4 = new String[response.body().getSlotData().size() + 1];
                            slotname4[0] = "Select";
                            slotid4[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData slotData = response.body().getSlotData().get(i);
                                slotid4[i + 1] = slotData.getid();
                                slotname4[i + 1] = slotData.getslot_name();
                            }
                            String slotassognedname = "";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {

                                // Preselects stringslotid4, set from the fourth stored vehicle in
                                // edit mode.
                                if (slotid4[i + 1].equalsIgnoreCase(stringslotid4)) {
                                    slotassognedname = slotname4[i + 1];
                                    break;
                                }

                            }
                            SetSlotName4();
                            parkingslots4.setSelection(getIndex(parkingslots4, slotassognedname));
                            parkingslots4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    try {
                                        progress.dismiss();
                                        stringslotname4 = slotname4[position];
                                        // Selecting a row updates the fourth block's slot, fourth
                                        // in parkingslotdataa.
                                        stringslotid4 = slotid4[position];
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }
                            });

                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            progress.dismiss();
            AddVehicles.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Fifth block's slot list, filling slotname5 and slotid5 for parkingslots5.
     */
    private void Slotslist5() {
        try {
            if (networkConnection.getConnection(this)) {
                Call<SlotArraylist> abc5 = apiInterface.getslotlist("application/json", "application/json");
                abc5.enqueue(new Callback<SlotArraylist>() {
                    @Override
                    public void onResponse(Call<SlotArraylist> call, Response<SlotArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            slotname5 = new String[response.body().getSlotData().size() + 1];
                            slotid5 = new String[response.body().getSlotData().size() + 1];
                            slotname5[0] = "Select";
                            slotid5[0] = "0";
                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                SlotData assetData = response.body().getSlotData().get(i);
                                slotid5[i + 1] = assetData.getid();
                                slotname5[i + 1] = assetData.getslot_name();
                            }

                            String currency = "";

                            for (int i = 0; i < response.body().getSlotData().size(); i++) {
                                // Preselects stringslotid5, set from the fifth stored vehicle in
                                // edit mode.
                                if (slotid5[i + 1].equalsIgnoreCase(stringslotid5)) {
                                    currency = slotname5[i + 1];
                                    break;
                                }
                            }


                            SetSlotName5();

                            parkingslots5.setSelection(getIndex(parkingslots5, currency));

                            parkingslots5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    try {
                                        progress.dismiss();
                                        stringslotname5 = slotname5[i];
                                        // Selecting a row updates the fifth block's slot, last in
                                        // parkingslotdataa.
                                        stringslotid5 = slotid5[i];
                                    } catch (Exception ee) {

                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, slotlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Handles the results of the twelve gallery and camera requests. Each request code maps to one
     * photo, and its branch shows the image and stores its Base64 form in the matching field; a
     * result that is not RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Code 1 is the first RC camera capture. This if stands apart from the chain that
            // starts at code 2; the codes are distinct, so one branch runs at most.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // The camera result is the small "data" bitmap, used without resizing.
                photobitmap = (Bitmap) data.getExtras().get("data");
                rcimage.setImageBitmap(photobitmap);
                rcimagee = getEncoded64ImageStringFromBitmap(photobitmap);
                System.out.println(rcimagee + " assetimagee");
            }

            // Owner camera capture; it sets ownerimage, which the submit checks require to be
            // non-empty.
            if (requestCode == 2 && resultCode == RESULT_OK) {
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                emp_pic.setImageBitmap(bitmap);
                ownerimage = getEncoded64ImageStringFromBitmap(bitmap);
                System.out.println(rcimagee + " assetimagee");
            }

            else if (requestCode == 12 && resultCode == RESULT_OK) {
                // Second RC camera capture (code 12), stored in rcimagee2 without resizing.
                photobitmap2 = (Bitmap) data.getExtras().get("data");
                rcimage2.setImageBitmap(photobitmap2);
                rcimagee2 = getEncoded64ImageStringFromBitmap(photobitmap2);
                System.out.println(rcimagee + " assetimagee");
            }

            else if (requestCode == SELECT_PICTURERCTWO && resultCode == RESULT_OK) {
                // Gallery pick for the second RC photo: loads the full image from its URI, scales
                // its longer side to 400 px, then encodes.
                Uri selectedImageUri = data.getData();
                // A result without a URI is ignored and the earlier photo stays.
                if (null != selectedImageUri) {
                    photobitmap2 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap2 = getResizedBitmap(photobitmap2, 400);
                    rcimage2.setImageBitmap(photobitmap2);
                    rcimagee2 = getEncoded64ImageStringFromBitmap(photobitmap2);
                }

            }
            else if (requestCode == 13 && resultCode == RESULT_OK) {
                // Third RC camera capture (code 13).
                photobitmap3 = (Bitmap) data.getExtras().get("data");
                rcimage3.setImageBitmap(photobitmap3);
                rcimagee3 = getEncoded64ImageStringFromBitmap(photobitmap3);
            }
            else if (requestCode == SELECT_PICTURERCTHREE && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // Third RC gallery pick, scaled to 400 px on its longer side before encoding.
                    photobitmap3 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap3 = getResizedBitmap(photobitmap3, 400);
                    rcimage3.setImageBitmap(photobitmap3);
                    rcimagee3 = getEncoded64ImageStringFromBitmap(photobitmap3);
                }

            }
            else if (requestCode == 14 && resultCode == RESULT_OK) {
                // Fourth RC camera capture (code 14).
                photobitmap4 = (Bitmap) data.getExtras().get("data");
                rcimage4.setImageBitmap(photobitmap4);
                rcimagee4 = getEncoded64ImageStringFromBitmap(photobitmap4);
            }
            else if (requestCode == SELECT_PICTURERCFOUR && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // Fourth RC gallery pick, scaled the same way.
                    photobitmap4 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap4 = getResizedBitmap(photobitmap4, 400);
                    rcimage4.setImageBitmap(photobitmap4);
                    rcimagee4 = getEncoded64ImageStringFromBitmap(photobitmap4);
                }

            }

            else if (requestCode == 15 && resultCode == RESULT_OK) {
                // Fifth RC camera capture (code 15).
                photobitmap5 = (Bitmap) data.getExtras().get("data");
                rcimage5.setImageBitmap(photobitmap5);
                rcimagee5 = getEncoded64ImageStringFromBitmap(photobitmap5);
            }
            else if (requestCode == SELECT_PICTURERCFIFE && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // Fifth RC gallery pick, scaled the same way.
                    photobitmap5 = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap5 = getResizedBitmap(photobitmap5, 400);
                    rcimage5.setImageBitmap(photobitmap5);
                    rcimagee5 = getEncoded64ImageStringFromBitmap(photobitmap5);
                }

            }

            else if (requestCode == SELECT_PICTURE1 && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // First RC gallery pick (SELECT_PICTURE1), replacing both the preview and
                    // rcimagee.
                    photobitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                    photobitmap = getResizedBitmap(photobitmap, 400);
                    rcimage.setImageBitmap(photobitmap);
                    rcimagee = getEncoded64ImageStringFromBitmap(photobitmap);
                }

            } else if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {

                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // Owner gallery pick, scaled to 400 px before preview and encoding, like the
                    // RC gallery picks.
                    Bitmap resizedBitmap = getResizedBitmap(MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri), 400);
                    emp_pic.setImageBitmap(resizedBitmap);
                    ownerimage = getEncoded64ImageStringFromBitmap(resizedBitmap);
                }

            }
        } catch (Exception e) {
            // Read or decode errors are reported under "AddVehicles, activity"; a failure before
            // the assignment keeps the previous photo string.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, activity");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Compresses to JPEG at quality 70 and Base64-encodes with NO_WRAP, giving one line without
     * newlines or commas, so the string can be comma-joined with others and split back.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);
        return imgString;
    }

    /**
     * Loads departments; unlike the tenant, type and slot loaders it also requires the body's
     * status_code to be "200" and otherwise shows the server message.
     */
    private void Departlist(){
        try {
            if (networkConnection.getConnection(this)) {
                Call<DepartmentataArraylist> abc5 = apiInterface.getdepartmentdata("application/json", "application/json");
                abc5.enqueue(new Callback<DepartmentataArraylist>() {
                    @Override
                    public void onResponse(Call<DepartmentataArraylist> call, Response<DepartmentataArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                departmentname = new String[response.body().getDeaprtmentData().size() + 1];
                                departmentid = new String[response.body().getDeaprtmentData().size() + 1];
                                // Placeholder "Select Department" with id "0" at position 0.
                                departmentname[0] = "Select Department";
                                departmentid[0] = "0";
                                for (int i = 0; i < response.body().getDeaprtmentData().size(); i++) {
                                    DeaprtmentData assetData = response.body().getDeaprtmentData().get(i);
                                    departmentid[i + 1] = assetData.getid();
                                    departmentname[i + 1] = assetData.getdepartment_name();
                                }

                                String currency = "";

                                // Preselects stringdepartmentid: "0" in add mode, or the stored
                                // department in edit mode, where Vehiclelist maps an empty stored
                                // id to "0".
                                for (int i = 0; i < response.body().getDeaprtmentData().size(); i++) {
                                    if (departmentid[i + 1].equalsIgnoreCase(stringdepartmentid)) {
                                        currency = departmentname[i + 1];
                                        break;
                                    }
                                }


                                SetDepartmentname();

                                departmentspinner.setSelection(getIndex(departmentspinner, currency));

                                departmentspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {
                                            progress.dismiss();
                                            stringdepartmentname = departmentname[i];
                                            // Selecting a row updates the department id; both
                                            // submit checks refuse "0".
                                            stringdepartmentid = departmentid[i];
                                        } catch (Exception ee) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DepartmentataArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, departlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * Binds the department names; positions line up with departmentid, and exceptions are
     * swallowed.
     */
    private void SetDepartmentname() {
        try {
            departmentadapter = new ArrayAdapter<>(
                    getApplicationContext(), android.R.layout.simple_spinner_item, departmentname);
            departmentspinner.setAdapter(departmentadapter);
            departmentadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception ee) {

        }
    }

    /**
     * Binds the designation names; positions line up with designationid, and exceptions are
     * swallowed.
     */
    private void SetDesignation() {
        try {

            designationadapter = new ArrayAdapter<>(
                    getApplicationContext(), android.R.layout.simple_spinner_item, designationname);
            designatinspinner.setAdapter(designationadapter);
            designationadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } catch (Exception ee) {

        }
    }

    /**
     * Loads designations with the same body status check as Departlist.
     */
    private void Designationlist(){
        try {
            if (networkConnection.getConnection(this)) {
                Call<DesignationArraylist> abc5 = apiInterface.getdesinationlist("application/json", "application/json");
                abc5.enqueue(new Callback<DesignationArraylist>() {
                    @Override
                    public void onResponse(Call<DesignationArraylist> call, Response<DesignationArraylist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                designationname = new String[response.body().getDesignationData().size() + 1];
                                designationid = new String[response.body().getDesignationData().size() + 1];
                                // Placeholder "Select Designation" with id "0" at position 0.
                                designationname[0] = "Select Designation";
                                designationid[0] = "0";
                                for (int i = 0; i < response.body().getDesignationData().size(); i++) {
                                    DesignationData assetData = response.body().getDesignationData().get(i);
                                    designationid[i + 1] = assetData.getid();
                                    designationname[i + 1] = assetData.getdesignation_name();
                                }

                                String currency = "";

                                // Preselects stringdesignationid, "0" in add mode or the stored
                                // designation in edit mode.
                                for (int i = 0; i < response.body().getDesignationData().size(); i++) {
                                    if (designationid[i + 1].equalsIgnoreCase(stringdesignationid)) {
                                        currency = designationname[i + 1];
                                        break;
                                    }
                                }


                                SetDesignation();

                                designatinspinner.setSelection(getIndex(designatinspinner, currency));

                                designatinspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        try {
                                            progress.dismiss();
                                            stringdesignationname = designationname[i];
                                            // Selecting a row updates the designation id; both
                                            // submit checks refuse "0".
                                            stringdesignationid = designationid[i];
                                        } catch (Exception ee) {

                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                            } else {
                                Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DesignationArraylist> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, designationlist");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    // Scales the bitmap so its longer side is maxSize, keeping the aspect ratio.
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Example: 800x600 gives ratio 1.33 > 1, so width 400 and height 300; 600x800 gives 0.75,
        // so height 400 and width 300; a square 500x500 gives 1, not > 1, so 400x400.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // Filtering smooths the scaling. Smaller sources are scaled up, for example 200x100
        // becomes 400x200.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Loads one stored record by id and copies it into the form: ids into the selection fields,
     * texts into the views, photo URLs into the photo fields, and reservation listeners onto the
     * toggles. It then starts the same thirteen lookups as add mode so the spinners preselect the
     * stored values.
     */
    private void Vehiclelist(String vehiclenumber) {


        try {

            // Shown here as well as in onCreate; the response callback dismisses it first.
            progress.show();
            if (networkConnection.getConnection(AddVehicles.this)) {



                // The id goes into the path as it is, without the encoding used for the delete
                // URL.
                String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicle/" + vehiclenumber;
                System.out.println(urlll + "  urlll");

                // getvehiclelistdata takes the full URL rather than a relative path.
                Call<Vehicledatalist> loginforgetPojoCall = apiInterface.getvehiclelistdata(urlll);
                loginforgetPojoCall.enqueue(new Callback<Vehicledatalist>() {
                    @Override
                    public void onResponse(Call<Vehicledatalist> call, Response<Vehicledatalist> response) {
                        progress.dismiss();
                        if (response.code() == 200) {
                            // When status_code is not "200" or the list is empty, nothing is
                            // filled and no message is shown.
                            if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                if (response.body().getNewVehiclelistdata().size() != 0) {

                                    // Tenant id from the users object, set before Tenantlist
                                    // starts so it can preselect that tenant.
                                    stringtenantid = response.body().getusers().gettenant_id();
                                    System.out.println(stringtenantid + "  stringtenantid");

                                    for (int i = 0; i < response.body().getNewVehiclelistdata().size(); i++) {

                                        // Ids are appended with a trailing comma, "31," then
                                        // "31,32,", and Next splits the result into array4.
                                        vehicleidd =vehicleidd+response.body().getNewVehiclelistdata().get(i).getid()+",";
                                        System.out.println(vehicleidd+"  vehicledii");
                                    }

                                    System.out.println(vehicleidd+ "  vehiclediid");

                                    // Reads positions 0 to 4, one per form block, so the record is
                                    // expected to hold five vehicle entries. is_reserved "1" shows
                                    // active; any other value shows notactive.
                                    if (response.body().getNewVehiclelistdata().get(0).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            active.setVisibility(View.VISIBLE);
                                            notactive.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            active.setVisibility(View.GONE);
                                            notactive.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    // Second vehicle's toggle from entry 1.
                                    if (response.body().getNewVehiclelistdata().get(1).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activetwo.setVisibility(View.VISIBLE);
                                            notactivetwo.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activetwo.setVisibility(View.GONE);
                                            notactivetwo.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    // Third vehicle's toggle from entry 2.
                                    if (response.body().getNewVehiclelistdata().get(2).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activethree.setVisibility(View.VISIBLE);
                                            notactivethree.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activethree.setVisibility(View.GONE);
                                            notactivethree.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    // Fourth vehicle's toggle from entry 3.
                                    if (response.body().getNewVehiclelistdata().get(3).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefour.setVisibility(View.VISIBLE);
                                            notactivefour.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefour.setVisibility(View.GONE);
                                            notactivefour.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    // Fifth vehicle's toggle from entry 4.
                                    if (response.body().getNewVehiclelistdata().get(4).getis_reserved().equalsIgnoreCase("1")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefive.setVisibility(View.VISIBLE);
                                            notactivefive.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefive.setVisibility(View.GONE);
                                            notactivefive.setVisibility(View.VISIBLE);
                                        }
                                    }


                                    // Stored slot and type ids are set before the list loaders
                                    // run, so those loaders can find and preselect them.
                                    stringslotid = response.body().getNewVehiclelistdata().get(0).getslot_id();
                                    stringslotid1 = response.body().getNewVehiclelistdata().get(1).getslot_id();
                                    stringslotid3 = response.body().getNewVehiclelistdata().get(2).getslot_id();
                                    stringslotid4 = response.body().getNewVehiclelistdata().get(3).getslot_id();
                                    stringslotid5 = response.body().getNewVehiclelistdata().get(4).getslot_id();




                                    stringvehicletypeid = response.body().getNewVehiclelistdata().get(0).getvehicle_type_id();
                                    stringvehicletypeid1 = response.body().getNewVehiclelistdata().get(1).getvehicle_type_id();
                                    stringvehicletypeid3 = response.body().getNewVehiclelistdata().get(2).getvehicle_type_id();
                                    stringvehicletypeid4 = response.body().getNewVehiclelistdata().get(3).getvehicle_type_id();
                                    stringvehicletypeid5 = response.body().getNewVehiclelistdata().get(4).getvehicle_type_id();
                                    // owneridd is the id editvehicledata puts in its URL.
                                    owneridd = response.body().getusers().getid();
                                    System.out.println(stringtenantid+"  tenantid");

                                    // Registration numbers fill all five fields, including blocks
                                    // that are not shown.
                                    registrationnumber.setText(response.body().getNewVehiclelistdata().get(0).getvehicle_registration_number());
                                    registrationnumbertwo.setText(response.body().getNewVehiclelistdata().get(1).getvehicle_registration_number());
                                    registrationnumberthree.setText(response.body().getNewVehiclelistdata().get(2).getvehicle_registration_number());
                                    registrationnumberfour.setText(response.body().getNewVehiclelistdata().get(3).getvehicle_registration_number());
                                    registrationnumberfive.setText(response.body().getNewVehiclelistdata().get(4).getvehicle_registration_number());


                                    // A blank stored registration hides both toggles for that
                                    // block, overriding the is_reserved choice made above; this is
                                    // why it runs after it.
                                    if(response.body().getNewVehiclelistdata().get(0).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            active.setVisibility(View.GONE);
                                            notactive.setVisibility(View.GONE);
                                        }
                                    }



                                    if(response.body().getNewVehiclelistdata().get(1).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activetwo.setVisibility(View.GONE);
                                            notactivetwo.setVisibility(View.GONE);
                                        }
                                    }


                                    if(response.body().getNewVehiclelistdata().get(2).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activethree.setVisibility(View.GONE);
                                            notactivethree.setVisibility(View.GONE);
                                        }
                                    }


                                    if(response.body().getNewVehiclelistdata().get(3).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefour.setVisibility(View.GONE);
                                            notactivefour.setVisibility(View.GONE);
                                        }
                                    }


                                    if(response.body().getNewVehiclelistdata().get(4).getvehicle_registration_number().trim().equalsIgnoreCase("")) {
                                        if (!employeeroletype.equalsIgnoreCase("100")) {
                                            activefive.setVisibility(View.GONE);
                                            notactivefive.setVisibility(View.GONE);
                                        }
                                    }


                                    // These are server URLs; Picasso shows them below, and Next
                                    // downloads and re-encodes them before sending.
                                    rcimagee = response.body().getNewVehiclelistdata().get(0).getrc_photo();
                                    rcimagee2 = response.body().getNewVehiclelistdata().get(1).getrc_photo();
                                    rcimagee3 = response.body().getNewVehiclelistdata().get(2).getrc_photo();
                                    rcimagee4 = response.body().getNewVehiclelistdata().get(3).getrc_photo();
                                    rcimagee5 = response.body().getNewVehiclelistdata().get(4).getrc_photo();

                                    // Owner name, email and phone come from the users object.
                                    name.setText(response.body().getusers().getowner_name());
                                    emailid.setText(response.body().getusers().getowner_email());
                                    phonenumber.setText(response.body().getusers().getowner_contact_number());
                                    // The phone number is locked in edit mode; editvehicledata
                                    // does not send it.
                                    phonenumber.setEnabled(false);
                                    // The email field stays editable only when the stored email is
                                    // empty; otherwise it is locked and both locked fields are
                                    // greyed.
                                    if (emailid.getText().toString().equalsIgnoreCase("")) {
                                        Log.e("AddVehicles", "onResponse: " + emailid.getText().toString());
                                        emailid.setEnabled(true);

                                    } else {

                                        emailid.setEnabled(false);
                                        emailid.setTextColor(getResources().getColor(R.color.greyish));
                                        phonenumber.setTextColor(getResources().getColor(R.color.greyish));
                                    }
                                    // Empty stored department or designation ids become "0", so
                                    // the submit checks ask for a choice.
                                    if (TextUtils.isEmpty(response.body().getusers().getdepartment_id())) {
                                        stringdepartmentid = "0";
                                    } else {
                                        stringdepartmentid = response.body().getusers().getdepartment_id();
                                    }
                                    if (TextUtils.isEmpty(response.body().getusers().getdesignation_id())) {
                                        stringdesignationid = "0";
                                    } else {
                                        stringdesignationid = response.body().getusers().getdesignation_id();
                                    }
                                    // An empty stored rfid fills the field with "0", which passes
                                    // the non-empty check on submit.
                                    if (TextUtils.isEmpty(response.body().getusers().getrfid())) {
                                        biometricid.setText("0");
                                    } else {
                                        biometricid.setText(response.body().getusers().getrfid());
                                    }

                                    // An empty stored photo leaves ownerimage empty, so the submit
                                    // checks require a new owner photo.
                                    if (TextUtils.isEmpty(response.body().getusers().getowner_photo())) {
                                        ownerimage="";
                                    } else {
                                        ownerimage = response.body().getusers().getowner_photo();
                                    }
                                    // Toggle listeners are bound only after a record loads. active
                                    // posts Reserved("0") for vehicle 0 and, after OK, swaps to
                                    // notactive; notactive does the reverse with Reserved("1").
                                    active.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    // response here is the Vehiclelist response captured
                                                    // by the listener, so the id is the first stored
                                                    // vehicle's. The trailing "/" meets Retrofit's base
                                                    // URL rule.
                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(0).getid() + "/";

                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            // Inside this callback, response is the reservation
                                                            // reply, which shadows the outer one.
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                // The swap waits for OK in the confirmation dialog;
                                                                                // a failed reply leaves the toggle as it was.
                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    active.setVisibility(View.GONE);
                                                                                    notactive.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });

                                    // notactive sends Reserved("1") for the first stored vehicle
                                    // and swaps back to active after OK.
                                    notactive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(0).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    active.setVisibility(View.VISIBLE);
                                                                                    notactive.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        // A non-200 status body is shown in a dialog here,
                                                                        // where the active handlers use a toast.
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();

                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });
                                    // Second vehicle's active toggle: same request with entry 1's
                                    // id.
                                    activetwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(1).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activetwo.setVisibility(View.GONE);
                                                                                    notactivetwo.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    // Second vehicle's notactive toggle, sending Reserved("1") for
                                    // entry 1.
                                    notactivetwo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(1).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activetwo.setVisibility(View.VISIBLE);
                                                                                    notactivetwo.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    // Third vehicle's active toggle, using entry 2's id.
                                    activethree.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(2).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activethree.setVisibility(View.GONE);
                                                                                    notactivethree.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    // Third vehicle's notactive toggle, sending Reserved("1") for
                                    // entry 2.
                                    notactivethree.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(2).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                activethree.setVisibility(View.VISIBLE);
                                                                                notactivethree.setVisibility(View.GONE);
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();

                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    // Fourth vehicle's active toggle, using entry 3's id.
                                    activefour.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(3).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefour.setVisibility(View.GONE);
                                                                                    notactivefour.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    // Fourth vehicle's notactive toggle, sending Reserved("1") for
                                    // entry 3.
                                    notactivefour.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(3).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();

                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefour.setVisibility(View.VISIBLE);
                                                                                    notactivefour.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();

                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });

                                    // Fifth vehicle's active toggle, using entry 4's id.
                                    activefive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(4).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("0"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefive.setVisibility(View.GONE);
                                                                                    notactivefive.setVisibility(View.VISIBLE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        Toast.makeText(AddVehicles.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });


                                    // Fifth vehicle's notactive toggle, sending Reserved("1") for
                                    // entry 4.
                                    notactivefive.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                if (networkConnection.getConnection(AddVehicles.this)) {

                                                    String urlll = "http://203.0.113.10:8080/vms/api/v1/parking/vehicleReservation/" + response.body().getNewVehiclelistdata().get(4).getid() + "/";
                                                    Retrofit retrofit = new Retrofit.Builder().baseUrl(urlll)
                                                            .addConverterFactory(GsonConverterFactory.create()).build();
                                                    RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                    Call<Reserved> call = retrofitAPI.createPost(new Reserved("1"));
                                                    call.enqueue(new Callback<Reserved>() {
                                                        @Override
                                                        public void onResponse(Call<Reserved> call, Response<Reserved> response) {
                                                            progress.dismiss();
                                                            if (response.code() == 200) {
                                                                if (response.body() != null) {
                                                                    if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                                if (!employeeroletype.equalsIgnoreCase("100")) {
                                                                                    activefive.setVisibility(View.VISIBLE);
                                                                                    notactivefive.setVisibility(View.GONE);
                                                                                }
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    } else {
                                                                        progress.dismiss();
                                                                        AlertDialog.Builder builder = new AlertDialog.Builder(AddVehicles.this);
                                                                        builder.setTitle("");
                                                                        builder.setCancelable(false);
                                                                        builder.setMessage(response.body().getmessage());
                                                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                        builder.show();
                                                                    }
                                                                } else {
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddVehicles.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                                }
                                                            }

                                                        }

                                                        @Override
                                                        public void onFailure(Call<Reserved> call, Throwable t) {
                                                            progress.dismiss();
                                                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    progress.dismiss();
                                                    Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
                                                }
                                            } catch (Exception e) {
                                                progress.dismiss();
                                            }

                                        }
                                    });







                                 // Loads the stored owner photo URL into emp_pic unless it is
                                 // empty or the literal text "null".
                                 if (!ownerimage.equalsIgnoreCase("")&&!ownerimage.equalsIgnoreCase("null")){
                                     Picasso.with(AddVehicles.this).load(ownerimage).into(emp_pic);
                                 }





                                    // Re-reads the same "organid" extra that onCreate stored in
                                    // vehicleid.
                                    Intent k = getIntent();
                                    vehicleid = k.getStringExtra("organid");

                                    // RC previews load from the stored URLs, skipping empty values
                                    // and the literal "null".
                                    if (!rcimagee.equalsIgnoreCase("")&&!rcimagee.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee).into(rcimage);
                                    }

                                    if (!rcimagee2.equalsIgnoreCase("")&&!rcimagee2.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee2).into(rcimage2);
                                    }

                                    if (!rcimagee3.equalsIgnoreCase("")&&!rcimagee3.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee3).into(rcimage3);
                                    }

                                    if (!rcimagee4.equalsIgnoreCase("")&&!rcimagee4.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee4).into(rcimage4);
                                    }


                                    if (!rcimagee5.equalsIgnoreCase("")&&!rcimagee5.equalsIgnoreCase("null")){
                                        Picasso.with(AddVehicles.this).load(rcimagee5).into(rcimage5);
                                    }

                                    // Started only after the ids above are set, which lets each
                                    // loader find the stored selection. The record's RC and owner
                                    // strings remain URLs until Next or the edit submit converts
                                    // them.
                                    Tenantlist();
                                   Vehicletypelist();
                                   Slotslist();
                                  Vehicletypelist1();
                                  Slotslist1();

                                 Vehicletypelist3();
                                 Slotslist3();

                                 Vehicletypelist4();
                                 Slotslist4();

                                 Vehicletypelist5();
                                 Slotslist5();


                                    // Designation and department lists preselect the ids mapped
                                    // above, "0" when the record had none.
                                    Designationlist();
                                    Departlist();

                                }
                            }
                        }
                        else
                        {
                            // A non-200 HTTP code shows a generic toast and leaves the form empty.
                            Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<Vehicledatalist> call, Throwable t) {
                        // Transport failure: the form stays empty and the dialog is dismissed.
                        progress.dismiss();
                        Toast.makeText(AddVehicles.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // Without a connection no record is loaded and the edit form stays blank.
                progress.dismiss();
                Toast.makeText(AddVehicles.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (
                Exception e) {
            // Exceptions from starting the request are reported under "AddVehicles, vehiclelist".
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo appInfo = new Deviceinfo(getApplicationContext(), e.toString(), "AddVehicles, vehiclelist");
                        appInfo.getTelephony();
                        appInfo.sendData();
                    }
                }
            });

        }
    }
}
