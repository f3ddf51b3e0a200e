/*
 * Runs a user screen in one of two modes, chosen by the "organtype" intent extra: "1" adds a new
 * user and "2" edits or deletes an existing one. onCreate finds every view, attaches all the
 * listeners and shows or hides rows for the chosen mode. In add mode a photo from the gallery or
 * camera reaches onActivityResult, which stores it as a Base64 JPEG in assetimage; save then
 * checks the fields and calls addusers to post them. In edit mode the fields are filled from
 * intent extras; update calls profile to send email and phone, and delete asks for a remark and
 * posts it to a per-user delete URL. The listeners, the result handler and the request methods
 * share the progress dialog, assetimage, userid (the user being edited) and useridd (the logged-in
 * user from shared preferences). Exceptions caught in onCreate, onActivityResult and the request
 * methods are sent through Deviceinfo, but only when a connection is available.
 */
package airtel.newapp.airtelapp;

import airtel.newapp.airtelapp.api.APIClient;
import airtel.newapp.airtelapp.api.APIInterface;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddUsers extends AppCompatActivity {
    private static final String TAG = "AddUsers";
    /**
     * Checked before each request and again before each error report, so nothing is sent or
     * reported while offline.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    LinearLayout back,delete,enterconfirm1,enterpass1,changepic,spin;
    /**
     * Holds only the camera result; a gallery pick scales its own bitmap and never writes this
     * field.
     */
    Bitmap photobitmap;
    /**
     * userid is set only in edit mode, from the extras, and names the user to update or delete;
     * useridd is the logged-in id read in onCreate; profilepic is an image URL passed to Picasso.
     */
    String userid, useridd,profilepic;
    TextView enterconfirm,enterpass,textchangephoto,acctype;
    /**
     * An empty string means no photo has been chosen yet; the save listener refuses to continue
     * while it is empty, and onActivityResult replaces it with the Base64 text of the picked
     * image.
     */
    String assetimage="";
    Button save,update;
    ImageView emp_pic, showpassword, hidepassword,showpasswordd, hidepasswordd,backimage;
    Dialog dialog;
    TextView organtypename;
    /**
     * Request code for the gallery chooser; the camera uses the literal 2, and onActivityResult
     * tells the two results apart by these codes.
     */
    int SELECT_PICTURE = 200;
    EditText name,email,phone,passwordd,confirmpass;
    /**
     * One dialog serves all three requests: the save and update listeners show it and make it
     * non-cancelable, and each callback branch of the request dismisses it again.
     */
    ProgressDialog progress;

    private APIInterface apiInterface;
    SharedPreferences preferencess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addusers);
        try{
            // Reads "userid" from the private preferences file named "8"; if the key is missing
            // useridd becomes an empty string, which never equals a userid passed in the extras
            // unless that is empty too.
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            useridd = preferencess.getString("userid", "");
            enterpass=findViewById(R.id.enterpass);
            enterpass1=findViewById(R.id.enterpass1);
            textchangephoto=findViewById(R.id.textchangephoto);
            enterconfirm=findViewById(R.id.enterconfirm);
            acctype=findViewById(R.id.acctype);
            enterconfirm1=findViewById(R.id.enterconfirmm);
            back=findViewById(R.id.back);
            organtypename=findViewById(R.id.organtypename);
            delete=findViewById(R.id.delete);
            showpassword = findViewById(R.id.openeyes);
            spin=findViewById(R.id.spin);
            hidepassword = findViewById(R.id.hideeyes);
            showpasswordd = findViewById(R.id.openeyess);
            hidepasswordd = findViewById(R.id.hideeyess);
            update=findViewById(R.id.update);
            backimage=findViewById(R.id.backimage);
            save=findViewById(R.id.save);
            emp_pic=findViewById(R.id.emp_pic);
            name=findViewById(R.id.name);
            email=findViewById(R.id.email);
            phone=findViewById(R.id.phone);
            passwordd=findViewById(R.id.passwordd);
            confirmpass=findViewById(R.id.confirmpass);
            changepic=findViewById(R.id.changepic);
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");
            // Shared interface used by addusers and profile; the delete request builds its own
            // Retrofit instance instead.
            apiInterface = APIClient.getClient().create(APIInterface.class);


            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // The two eye icons for the password field form a pair, and each click hides the
            // clicked icon and shows the other one; with an empty field nothing is swapped and an
            // error is shown instead.
            hidepassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passwordd.getText().toString().length() > 0) {
                        hidepassword.setVisibility(View.GONE);
                        showpassword.setVisibility(View.VISIBLE);
                        // PasswordTransformationMethod masks the characters again; the show
                        // listener below switches to HideReturnsTransformationMethod, which
                        // displays them as plain text.
                        passwordd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordd.setError("Please Enter Password");
                        passwordd.requestFocus();
                        passwordd.setFocusable(true);
                    }
                }
            });
            showpassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passwordd.getText().toString().length() > 0) {
                        showpassword.setVisibility(View.GONE);
                        hidepassword.setVisibility(View.VISIBLE);
                        passwordd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        passwordd.setError("Please Enter Password");
                        passwordd.requestFocus();
                        passwordd.setFocusable(true);
                    }}});
            // Same show/hide pair as above, but for the confirm-password field and its own two
            // icons.
            hidepasswordd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmpass.getText().toString().length() > 0) {
                        hidepasswordd.setVisibility(View.GONE);
                        showpasswordd.setVisibility(View.VISIBLE);
                        confirmpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        confirmpass.setError("Please Enter Confirm Password");
                        confirmpass.requestFocus();
                        confirmpass.setFocusable(true);
                    }
                }
            });
            showpasswordd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmpass.getText().toString().length() > 0) {
                        showpasswordd.setVisibility(View.GONE);
                        hidepasswordd.setVisibility(View.VISIBLE);
                        confirmpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        confirmpass.setError("Please Enter Confirm Password");
                        confirmpass.requestFocus();
                        confirmpass.setFocusable(true);
                    }}});
            // Checks run in a fixed order: photo, name, email, phone, password, confirm password,
            // then equality. Only the first failing check is reported. For example, a phone
            // entered as 98765 (5 characters) shows the phone error even if both password fields
            // are also empty.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(assetimage.equalsIgnoreCase("")){
                        Toast.makeText(AddUsers.this, "Please add Photo ", Toast.LENGTH_LONG).show();
                    }
                    else if(name.getText().toString().length() > 0){
                        if(email.getText().toString().length() > 0){
                            // Only the character count is compared, so any text of exactly 10
                            // characters moves on to the password checks.
                            if(phone.getText().toString().length() == 10){
                                if(passwordd.getText().toString().length() > 0){
                                    if(confirmpass.getText().toString().length() > 0){
                                        // String.equals compares exactly, so the two fields must
                                        // match in case and spacing as well.
                                        if(passwordd.getText().toString().equals(confirmpass.getText().toString())){
                                            // The progress dialog stays up until addusers or one
                                            // of its callbacks dismisses it.
                                            progress.show();
                                            progress.setCancelable(false);
                                            addusers();
                                        }else{
                                            Toast.makeText(AddUsers.this, "Paasword and Confirm Password is not same. Please Enter Password and Confirm Password same.", Toast.LENGTH_LONG).show();

                                        }
                                    }else{
                                        confirmpass.requestFocus();
                                        confirmpass.setFocusable(true);
                                        confirmpass.setError("Please Enter Confirm Password");
                                    }

                                }else{
                                    passwordd.requestFocus();
                                    passwordd.setFocusable(true);
                                    passwordd.setError("Please Enter Password");
                                }
                            }
                            else{
                                phone.requestFocus();
                                phone.setFocusable(true);
                                phone.setError("Please Enter Valid 10 Digit Contact Number");
                            }
                        }else{
                            email.requestFocus();
                            email.setFocusable(true);
                            email.setError("Please Enter Email");
                        }
                    }else{
                        name.requestFocus();
                        name.setFocusable(true);
                        name.setError("Please Enter User Name");
                    }

                }
            });
            // Mode "1" (add) shows the password rows and the change-photo text and hides delete
            // and update. The photo picker listener is attached only in this branch, so in edit
            // mode the change-photo view does nothing.
            if(getIntent().getStringExtra("organtype").equalsIgnoreCase("1")){
                delete.setVisibility(View.GONE);
                save.setVisibility(View.VISIBLE);
                organtypename.setText("Add New User");
                enterconfirm.setVisibility(View.VISIBLE);
                enterconfirm1.setVisibility(View.VISIBLE);
                enterpass.setVisibility(View.VISIBLE);
                enterpass1.setVisibility(View.VISIBLE);
                textchangephoto.setVisibility(View.VISIBLE);
                update.setVisibility(View.GONE);
                changepic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // Kept in the field dialog so that the gallery, camera and close
                            // listeners created below can all dismiss the same sheet.
                            dialog = new Dialog(AddUsers.this, R.style.AppBottomSheetDialogTheme);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setContentView(R.layout.openoptions);
                            dialog.show();
                            ImageView gallryButton;
                            ImageView cameraButton;
                            gallryButton = dialog.findViewById(R.id.gallery);
                            cameraButton = dialog.findViewById(R.id.camera);
                            gallryButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        Intent i = new Intent();
                                        i.setType("image/*");
                                        i.setAction(Intent.ACTION_GET_CONTENT);
                                        startActivityForResult(Intent.createChooser(i,"Select Picture"),SELECT_PICTURE);
                                        dialog.dismiss();}
                                    catch(Exception e){

                                    }
                                }});
                            ImageView closee = dialog.findViewById(R.id.closebuton);
                            closee.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            cameraButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        dialog.dismiss();
                                        // No EXTRA_OUTPUT is given, so the camera app returns only
                                        // a small thumbnail bitmap in the result's "data" extra,
                                        // which onActivityResult reads. The facing and size extras
                                        // are hints, and each camera app decides whether it
                                        // honours them.
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                        intent.putExtra("max_width", 400);
                                        intent.putExtra("max_height", 400);
                                        // Request code 2 must match the camera branch in
                                        // onActivityResult.
                                        startActivityForResult(intent, 2);
                                    }
                                    catch(Exception e){

                                    }
                                }
                            });
                        }
                        catch (Exception e){

                        }
                    }
                });
            }
            else if(getIntent().getStringExtra("organtype").equalsIgnoreCase("2")){
                // Mode "2" (edit) fills the fields from the extras and hides save, the password
                // rows, spin and acctype, so only update and delete remain as actions.
                delete.setVisibility(View.VISIBLE);
                textchangephoto.setVisibility(View.GONE);
                save.setVisibility(View.GONE);
                organtypename.setText("Edit User");
                name.setText(getIntent().getStringExtra("name"));
                phone.setText(getIntent().getStringExtra("phone"));
                email.setText(getIntent().getStringExtra("emailid"));
                // userid is later put into both the update and delete URLs and is compared with
                // useridd before a delete.
                userid=getIntent().getStringExtra("userid");
                profilepic=getIntent().getStringExtra("profilepic");
                enterconfirm.setVisibility(View.GONE);
                enterconfirm1.setVisibility(View.GONE);
                enterpass.setVisibility(View.GONE);
                enterpass1.setVisibility(View.GONE);
                spin.setVisibility(View.GONE);
                acctype.setVisibility(View.GONE);
                // A roletype of "1" makes the screen read-only and hides update. Any other role
                // can edit email and phone, while name stays disabled in both cases; profile sends
                // only email and phone, so a new name would have no effect anyway.
                if(getIntent().getStringExtra("roletype").equalsIgnoreCase("1")){
                    update.setVisibility(View.GONE);
                    name.setEnabled(false);
                    email.setEnabled(false);
                    phone.setEnabled(false);
                    name.setTextColor(Color.GRAY);
                    email.setTextColor(Color.GRAY);
                    phone.setTextColor(Color.GRAY);
                }
                else{
                    update.setVisibility(View.VISIBLE);
                    name.setEnabled(false);
                    email.setEnabled(true);
                    phone.setEnabled(true);
                    name.setTextColor(Color.GRAY);
                }
                // The literal text "null" is skipped as well as an empty string, so a missing URL
                // that was serialised as text does not reach Picasso.
                if(!profilepic.equalsIgnoreCase("") && !profilepic.equalsIgnoreCase("null")) {
                    Picasso.with(this).load(profilepic).into(emp_pic);
                }
            }
            // Attached in both modes, but the button is visible only in edit mode with a roletype
            // other than "1". Its checks are name, email and a phone of exactly 10 characters; no
            // password is checked here.
            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (name.getText().toString().length() > 0) {
                            if (email.getText().toString().length() > 0) {
                                if (phone.getText().toString().length() == 10) {
                                    progress.show();
                                    progress.setCancelable(false);
                                    profile();
                                }
                                else{
                                    phone.requestFocus();
                                    phone.setFocusable(true);
                                    phone.setError("Please Enter Valid 10 Digit Contact Number");
                                }
                            }
                            else{
                                email.requestFocus();
                                email.setFocusable(true);
                                email.setError("Please Enter User Email");
                            }

                        }
                        else{
                            name.requestFocus();
                            name.setFocusable(true);
                            name.setError("Please Enter User Name");
                        }
                    }
                    catch (Exception e){
                    }
                }
            });

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Prevents deleting the account that is currently logged in.
                        // equalsIgnoreCase returns false for a null userid, so add mode, where
                        // userid is never set, would fall through to the remark dialog.
                        if(useridd.equalsIgnoreCase(userid)){
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddUsers.this);
                            builder.setTitle("");
                            builder.setCancelable(false);
                            builder.setMessage("You can't delete the User as you are login with this.");
                            builder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            // After the warning is acknowledged the screen leaves
                                            // through onBackPressed, which in edit mode goes to
                                            // AllUsers.
                                            onBackPressed();
                                        }
                                    });
                            builder.show();
                        }
                        else{

                            // The remark dialog cannot be cancelled with back; it closes only
                            // through the close icon or a successful send.
                            final Dialog dailog = new Dialog(AddUsers.this, R.style.AppBottomSheetDialogTheme);
                            dailog.setContentView(R.layout.remark_dialog);
                            dailog.show();
                            dailog.setCancelable(false);
                            final EditText userInput = dailog.findViewById(R.id.editTextDialogUserInput);
                            Button sendcd = dailog.findViewById(R.id.sendcd);
                            ImageView closee = dailog.findViewById(R.id.closee);
                            closee.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dailog.dismiss();
                                }
                            });
                            sendcd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Trimming rejects a remark made only of spaces, but the
                                    // untrimmed text is what goes into DeleteModel below.
                                    if(userInput.getText().toString().trim().length()>0){
                                        dailog.dismiss();
                                        try {
                                            if (networkConnection.getConnection(AddUsers.this)) {


                                                // The per-user path is used as the Retrofit base URL
                                                // and ends in '/', which Retrofit's builder requires
                                                // of a base URL; the path declared on
                                                // RetrofitAPI.createPost is resolved relative to it.
                                                String profileurl = "http://203.0.113.10:8080/vms/api/v1/admin/deleteUser/" + userid + "/";
                                                System.out.println(profileurl + "  profileurl");
                                                Retrofit retrofit = new Retrofit.Builder().baseUrl(profileurl).addConverterFactory(GsonConverterFactory.create()).build();
                                                RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                                                Call<DeleteModel> call = retrofitAPI.createPost(new DeleteModel(userInput.getText().toString()));
                                                call.enqueue(new Callback<DeleteModel>() {
                                                    @Override
                                                    public void onResponse(Call<DeleteModel> call, Response<DeleteModel> response) {
                                                        progress.dismiss();
                                                        // Success needs both HTTP 200 and a body whose
                                                        // status_code string is "200"; a body status other
                                                        // than "200" shows the server message as a toast
                                                        // instead.
                                                        if (response.code() == 200) {
                                                            if(response.body()!=null){
                                                                if(response.body().getstatus_code().equalsIgnoreCase("200")){
                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddUsers.this);
                                                                    builder.setTitle("");
                                                                    builder.setCancelable(false);
                                                                    builder.setMessage(response.body().getmessage());
                                                                    builder.setPositiveButton("OK",
                                                                            new DialogInterface.OnClickListener() {
                                                                                public void onClick(DialogInterface dialog,
                                                                                                    int which) {
                                                                                    dialog.dismiss();
                                                                                    // After a successful delete the app opens AllUsers
                                                                                    // directly and finishes this screen, without going
                                                                                    // through onBackPressed.
                                                                                    Intent it = new Intent(AddUsers.this, AllUsers.class);
                                                                                    startActivity(it);
                                                                                    finish();
                                                                                    overridePendingTransition(R.anim.enter, R.anim.exit);

                                                                                }
                                                                            });
                                                                    builder.show();
                                                                }
                                                                else{
                                                                    progress.dismiss();
                                                                    Toast.makeText(AddUsers.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                                                }

                                                            }
                                                            else{
                                                                progress.dismiss();
                                                                Toast.makeText(AddUsers.this, "No Data Found.", Toast.LENGTH_LONG).show();
                                                            }

                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<DeleteModel> call, Throwable t) {
                                                        progress.dismiss();
                                                        Toast.makeText(AddUsers.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                                                    }
                                                });

                                            } else {
                                                progress.dismiss();
                                                Toast.makeText(AddUsers.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

                                            }
                                        } catch (Exception e) {
                                            progress.dismiss();
                                        }
                                    }
                                    else{
                                        userInput.requestFocus();
                                        userInput.setFocusable(true);
                                        userInput.setError("Please Enter Remark");
                                    }

                                }
                            });
                        }
                    }
                    catch (Exception e){
                        progress.dismiss();

                    }



                }
            });

        }
        catch (final Exception e){
            // Any exception during setup is reported with the tag "AddUsers, addusers" and the
            // exception text, on the UI thread, and only if there is a connection.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo di = new Deviceinfo(getApplicationContext(),e.toString(),TAG+", "+"addusers");
                        di.getTelephony();
                        di.sendData();


                    }

                }
            });

        }

    }
    /**
     * Called both by the system back action and by the success dialogs. Add mode returns to
     * UserManagement and edit mode to AllUsers; finish runs before startActivity, and the
     * transition animation is set after both.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(getIntent().getStringExtra("organtype").equalsIgnoreCase("1")){
            Intent i=new Intent(AddUsers.this,UserManagement.class);
            finish();
            startActivity(i);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        else if(getIntent().getStringExtra("organtype").equalsIgnoreCase("2")){
            Intent i=new Intent(AddUsers.this,AllUsers.class);
            finish();
            startActivity(i);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
    /**
     * Sorts results by request code: 2 is the camera, SELECT_PICTURE is the gallery, and anything
     * else, including a cancelled pick, only shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // Camera capture (started with request code 2)
            if(requestCode == 2 && resultCode == RESULT_OK){
                // The camera thumbnail comes from the "data" extra; if data or its extras are null
                // the exception goes to the catch below and is reported.
                photobitmap = (Bitmap) data.getExtras().get("data");
                emp_pic.setImageBitmap(photobitmap);
                // The camera path encodes the thumbnail at its original size, while the gallery
                // path below first scales the image.
                assetimage=getEncoded64ImageStringFromBitmap(photobitmap);
                System.out.println(assetimage + " assetimagee");
            }
            else if(requestCode == SELECT_PICTURE && resultCode == RESULT_OK){
                // Get the url of the image from data
                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    // The full gallery image is decoded, then scaled so that its longer side is
                    // 400 pixels before it is shown and encoded, which keeps the Base64 text sent
                    // by addusers bounded in size.
                    Bitmap resizedBitmap = getResizedBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(),selectedImageUri),400);
                    emp_pic.setImageBitmap(resizedBitmap);
                    assetimage=getEncoded64ImageStringFromBitmap(resizedBitmap);
                }}
            else{
                // assetimage is left as it was, so a photo picked earlier stays in use after a
                // later cancel.
                Toast.makeText(AddUsers.this, "You haven't picked Image",Toast.LENGTH_LONG).show();
            }
        }
        catch (final Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo di = new Deviceinfo(getApplicationContext(),e.toString(),TAG+", "+"onactivityresult");
                        di.getTelephony();
                        di.sendData();


                    }

                }
            });

        }
    }

    /**
     * Compresses to JPEG at quality 70 and encodes with Base64.NO_WRAP, so the result is a single
     * line with no newlines, ready to be used as a JSON string. Every 3 bytes become 4 characters,
     * so a 30,000-byte JPEG gives 40,000 characters.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // Get the Base64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);
        return imgString;
    }
    /**
     * Sends the photo, name, phone, email and password as one JSON object with role_type fixed to
     * "1". It expects the progress dialog to be showing already and dismisses it on every path.
     */
    private void addusers() {
        try {

            if (networkConnection.getConnection(this)) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("profile_pic",assetimage);
                jsonObject.addProperty("name",name.getText().toString());
                jsonObject.addProperty("phone",phone.getText().toString());
                jsonObject.addProperty("email_id",email.getText().toString());
                jsonObject.addProperty("role_type","1");
                jsonObject.addProperty("password",passwordd.getText().toString());

                // The request runs asynchronously through enqueue, and its callbacks run on the
                // main thread, so they can show dialogs and toasts directly.
                apiInterface.addusers("application/json", "application/json",jsonObject).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();

                        System.out.println(response+"  phonenumberr");
                        if (response.code() == 200) {
                            if(response.body()!=null){
                                if(response.body().getstatus_code().equalsIgnoreCase("200")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddUsers.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                    // In add mode onBackPressed returns to
                                                    // UserManagement, so a confirmed success leaves this
                                                    // screen.
                                                    onBackPressed();

                                                }
                                            });
                                    builder.show();
                                }
                                else{
                                    progress.dismiss();
                                    Toast.makeText(AddUsers.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                            else{
                                progress.dismiss();
                                Toast.makeText(AddUsers.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }

                        }
                        else{
                            // For a non-200 HTTP code the message comes from getMsg when there is
                            // a body; otherwise a generic text is shown.
                            progress.dismiss();
                            if (response.body() != null) {
                                Toast.makeText(AddUsers.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AddUsers.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddUsers.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddUsers.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        }
        catch (final Exception e){
            // Shows the raw exception text to the user first, then reports it the same way
            // onCreate does, tagged "addusers".
            Toast.makeText(AddUsers.this, e.toString(), Toast.LENGTH_LONG).show();
            progress.dismiss();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(networkConnection.getConnection(getApplicationContext())){
                        Deviceinfo di = new Deviceinfo(getApplicationContext(),e.toString(),TAG+", "+"addusers");
                        di.getTelephony();
                        di.sendData();


                    }

                }
            });

        }
    }

    /**
     * Keeps the aspect ratio and sets the longer side to maxSize. For 1200x800 the ratio is 1.5,
     * so width becomes 400 and height becomes (int)(400/1.5) = 266. For 600x900 the ratio is about
     * 0.667, so height becomes 400 and width becomes 266. A square image has a ratio of 1 and
     * takes the else branch, giving 400x400. Smaller images are scaled up the same way, so 200x100
     * becomes 400x200.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    /**
     * Sends only email_id, phone and updated_by (the logged-in id) to the updateUser URL for
     * userid; the name is never sent.
     */
    private void profile() {
        try {
            if (networkConnection.getConnection(this)) {
                String profileurl = "http://203.0.113.10:8080/vms/api/v1/admin/updateUser/" + userid + "/";
                System.out.println(profileurl + "  profileurlll");
                // The body is built with org.json and then parsed into a Gson JsonObject, which is
                // the type apiInterface.edituser accepts.
                JSONObject jsonParams = new JSONObject();
                try {
                    jsonParams.put("email_id",email.getText().toString());
                    jsonParams.put("phone",phone.getText().toString());
                    jsonParams.put("updated_by",useridd);

                } catch (JSONException e) {
                    // If put throws, the exception is only printed, and the request still goes out
                    // with whichever keys were added before it.
                    e.printStackTrace();
                }
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = (JsonObject) jsonParser.parse(jsonParams.toString());
                System.out.println(jsonObject + "  ddddd");

                // The full per-user URL is passed as an argument together with the body, so the
                // request does not depend on the base URL held by APIClient.
                apiInterface.edituser("application/json", "application/json",profileurl, jsonObject).enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                        progress.dismiss();

                        if (response.code() == 200) {
                            if(response.body()!=null){
                                if(response.body().getstatus_code().equalsIgnoreCase("200")){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(AddUsers.this);
                                    builder.setTitle("");
                                    builder.setCancelable(false);
                                    builder.setCancelable(false);
                                    builder.setMessage(response.body().getmessage());
                                    builder.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    dialog.dismiss();
                                                    // A successful update opens AllUsers and finishes
                                                    // this screen without going through onBackPressed.
                                                    Intent it = new Intent(AddUsers.this, AllUsers.class);
                                                    startActivity(it);
                                                    finish();

                                                }
                                            });
                                    builder.show();
                                }
                                else{
                                    progress.dismiss();
                                    Toast.makeText(AddUsers.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }

                            }
                            else{
                                progress.dismiss();
                                Toast.makeText(AddUsers.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        progress.dismiss();
                        Toast.makeText(AddUsers.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                progress.dismiss();
                Toast.makeText(AddUsers.this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();

            }
        } catch (final Exception e) {
            progress.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        // Reports under the tag "MyProfile" rather than this method's name, so
                        // errors from the update appear under that label.
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", " + "MyProfile");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }
    }
}
