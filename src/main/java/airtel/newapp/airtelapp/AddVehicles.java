package airtel.newapp.airtelapp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;

/**
 * Screen for registering up to five vehicles. Each slot has its own parallel set of fields:
 * spinners, adapters, name and id arrays, selected id and name, registration number, active
 * buttons and RC image. The first slot's fields have no suffix; the others use "1"/"two" through
 * "five".
 */
public class AddVehicles extends AppCompatActivity {


    Spinner vehiclestwo;
    ImageView minustwo, addmoretwo;
    ImageView minus, addmore;
    String[] vehicletypename1 = null;
    String[] vehicletypeid1 = null;
    /**
     * Selected ids start as the string "0" rather than null, so they always hold a value before
     * anything is picked.
     */
    String stringvehicletypeid1 = "0";
    Spinner vehicles1;
    ArrayAdapter<String> vehicletypeadapter1;
    String stringvehicletypename1;

    Spinner parkingslots1, parkingslotstwo;
    String[] slotname1 = null;
    String[] slotid1 = null;
    String stringslotid1 = "0";
    String stringslotname1;

    EditText registrationnumbertwo;
    Button activetwo, notactivetwo;

    LinearLayout firstvehicle, secondvehicle;
    LinearLayout changercpictwo;

    FrameLayout fourthregister, fifthregister;

    private String employeeroletype;

    Spinner parkingslots3, parkingslots4, parkingslots5;
    ArrayAdapter<String> slotadapter3, slotadapter4, slotadapter5;
    String[] slotname3 = null, slotname4 = null, slotname5 = null;
    String[] slotid3 = null, slotid4 = null, slotid5 = null;
    String stringslotid3 = "0", stringslotid4 = "0", stringslotid5 = "0";
    String stringslotname3, stringslotname4, stringslotname5;
    Spinner vehicles3, vehicles4, vehicles5;
    ArrayAdapter<String> vehicletypeadapter3, vehicletypeadapter4, vehicletypeadapter5;
    String[] vehicletypename3 = null, vehicletypename4 = null, vehicletypename5 = null;
    String[] vehicletypeid3 = null, vehicletypeid4 = null, vehicletypeid5 = null;
    String stringvehicletypeid3 = "0", stringvehicletypeid4 = "0", stringvehicletypeid5 = "0";
    String stringvehicletypename3, stringvehicletypename4, stringvehicletypename5;

    EditText registrationnumberthree, registrationnumberfour, registrationnumberfive;
    Button activethree, activefour, activefive;
    Button notactivethree, notactivefour, notactivefive;
    FrameLayout thirdregister, secondregister;
    ImageView rcimage, rcimage2, rcimage3;
    ImageView rcimage4, rcimage5;
    ImageView addmorethird, addmorefourth;
    ImageView minusthird, minusfourth;
    LinearLayout changercpicthree, changercpicfour, changercpicfive, changercpic;

    /**
     * The value 2000 is kept here alongside mBackPressed, which stores a long.
     */
    private static final int TIME_INTERVAL = 2000;
    private long mBackPressed;
    private static final String TAG = "AddVehicles";
    /**
     * The request codes 200 to 700 are all distinct, so each picture result can be told apart. Any
     * new code must not reuse one of them.
     */
    int SELECT_PICTURE = 200;
    int SELECT_PICTURE1 = 300;
    int SELECT_PICTURERCTWO = 400;
    int SELECT_PICTURERCTHREE = 500;
    int SELECT_PICTURERCFOUR = 600;
    int SELECT_PICTURERCFIFE = 700;

    /**
     * The registration values start as a single space, not an empty string. An isEmpty() check on
     * them is therefore false until they are overwritten.
     */
    String reg1 = " ";
    String reg2 = " ";
    String reg3 = " ";

    String reg4 = " ";
    String reg5 = " ";
    Bitmap photobitmap2, photobitmap3, photobitmap4, photobitmap5;

    TextView textchangephoto, textchangephotorc;
    NetworkConnection networkConnection = new NetworkConnection();
    ImageView backimage;
    LinearLayout delete, changepic, back;
    EditText name, phonenumber, emailid, registrationnumber, biometricid;
    Spinner vehicles, tenants, parkingslots, departmentspinner, designatinspinner;
    Button next;
    TextView organtype;
    ArrayAdapter<String> departmentadapter, designationadapter, organadapter;
    String stringtenantname, stringvehicletypename, stringdepartmentname, stringdesignationname, stringslotname;
    /**
     * Each names array is paired by index with the matching ids array. Both must come from the
     * same source and keep the same length.
     */
    String[] tenannatname = null, vehicletypename = null;
    String[] tenanatid = null, vehicletypeid = null;
    String stringtenantid = "0", owneridd = "0", stringvehicletypeid = "0";
    String[] slotname = null;
    String[] slotid = null;
    String stringslotid = "0";
    Bitmap photobitmap;
    SharedPreferences preferencess;




    ProgressDialog progress;
    ArrayAdapter<String> vehicletypeadapter, slotadapter, slotadapter1;
    ImageView emp_pic;
    private APIInterfacee apiInterface;
    String tenantcategoryid, tenantid;


    /**
     * This is one character class that matches a single special character. The Java literal "\\\\"
     * becomes the regex \\, which matches a backslash. Inside the class, "." and "^" are literal,
     * and "-" is literal because it comes last. Moving "-" between two characters would turn it
     * into a range.
     */
    String regex = "[$&+,:;=\\\\?@#|/'<>.^*()%!-]"; //special character
    /**
     * The RC image strings start as " ", but rcdataa and ownerimage start as "". A check for "no
     * data" has to handle both forms.
     */
    String rcimagee = " ", rcimagee2 = " ", rcimagee3 = " ";
    String rcimagee4 = " ", rcimagee5 = " ", rcdataa = "";
    String ownerimage = "";

    String[] departmentname = null;
    String[] departmentid = null;
    String stringdepartmentid = "0";
    String stringdesignationid = "0";

    String[] designationname = null;
    String[] designationid = null;
    String vehicleid = "";
    String roleid = "";
    String userid = "";
    Button active, notactive;
    Button addvehicle, editvehicle;

    String nnextt = "0";
    JSONArray array = null;
    JSONArray array1 = null;
    JSONArray array2 = null;
    JSONArray array3 = null;
    JSONArray array4 = null;

    String checkedsingle = "", parkingslotdataa = "", vehicledataa = "", vehicleidd = "";
    String organidd;
    Dialog dialog;

}
