/*
 * Lets a user file an emergency request made of a text description plus one photo, taken with the
 * camera or picked from the gallery, and posts it to the Addemergency endpoint. Picking a photo
 * leads to onActivityResult, which shows a preview, swaps the "add" view for the "change" view and
 * stores the photo as a Base64 JPEG in assetimage. The publish handler reads assetimage and sends
 * it with the uploader's number and name. Success and back navigation both finish this screen and
 * open listscreen. Exceptions are reported through Deviceinfo only when a connection is available.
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
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddVisitoremergency  extends AppCompatActivity {
    LinearLayout addattachment,empty,spinnerdrop;
    CheckBox selectall;
    TextView changeattach,tenantallid,announcedata;
    ImageView attachentdata;
    EditText addescription;
    LinearLayout chngee,back;
    Button publish;
    LinearLayout editimagelinear;
    ImageView backimage;
    /**
     * Checked before the request is sent and before each Deviceinfo error report, so offline
     * failures are not reported.
     */
    NetworkConnection networkConnection=new NetworkConnection();
    JSONArray array=null,arrayfix=null;
    /**
     * Request code for the gallery chooser; the camera uses 1, and onActivityResult tells the two
     * sources apart by these codes.
     */
    int SELECT_PICTURE = 200;
    String newdatanew="";
    private APIInterfacee apiInterface;
    String notificationswitchstring="1";
    String  smsstringswitch="1";
    String emailswitch="1";
    String[] tenantname=null,tenantid=null;
    /**
     * Shown by the publish handler and dismissed on every outcome of AddVisitoremergencydata,
     * including the offline and exception paths.
     */
    ProgressDialog progress;
    String checkeddatapass="";
    String checkedsingle="";
    String[] out=null;
    ArrayList str = new ArrayList<>();
    /**
     * Held in a field so the inner gallery, camera and close listeners can dismiss the sheet; each
     * tap on add or change replaces it with a new one.
     */
    Dialog dialog;
    SharedPreferences preferencess;
    String userid;
    Bitmap photobitmap;
    /**
     * Base64 JPEG of the chosen photo; an empty string means no attachment yet, and publish
     * refuses to send in that case.
     */
    String assetimage="";
    String name="";
    // The pref holding the uploader's number and the list this form returns to; AddEmergency, the
    // staff's form, sets its own.
    String uploaderkey="phonenumberr";
    Class<?> listscreen=Visitoremergency.class;
    private static final String TAG = "a";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addemergency);

        try {
            progress = new ProgressDialog(AddVisitoremergency.this);
            progress.setMessage("Please Wait...");
            spinnerdrop = (LinearLayout) findViewById(R.id.spinnerdrop);
            addattachment = (LinearLayout) findViewById(R.id.addattachment);
            announcedata = (TextView) findViewById(R.id.announcedata);
            selectall = (CheckBox) findViewById(R.id.selectall);
            changeattach = (TextView) findViewById(R.id.changeattach);
            attachentdata = (ImageView) findViewById(R.id.attachentdata);
            chngee = (LinearLayout) findViewById(R.id.chngee);
            publish = (Button) findViewById(R.id.publish);
            editimagelinear = (LinearLayout) findViewById(R.id.editimagelinear);
            addescription = (EditText) findViewById(R.id.addescription);
            apiInterface = APIClient.getClient().create(APIInterfacee.class);
            // userid and name are read once here, so a name changed later in prefs is not picked
            // up until the screen is recreated.
            preferencess = getSharedPreferences("8", Context.MODE_PRIVATE);
            userid=preferencess.getString("userid","");
            name=preferencess.getString("name","");

            // Shown after a photo is picked (onActivityResult hides addattachment and shows this),
            // and opens the same source picker again to replace the photo.
            chngee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog = new Dialog(AddVisitoremergency.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // With outside taps ignored, the sheet closes only through the close
                        // button or after a source is chosen.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);

                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {


                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    // The result comes back to onActivityResult with
                                    // SELECT_PICTURE; the sheet is dismissed after the chooser is
                                    // launched.
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
                                    dialog.dismiss();

                                } catch (Exception e) {

                                }
                            }
                        });


                        ImageView closebuton = (ImageView) dialog.findViewById(R.id.closebuton);
                        closebuton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    dialog.dismiss();
                                    // No output file is supplied, so the camera app returns only a
                                    // small thumbnail in the result's "data" extra, which
                                    // onActivityResult reads.
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    takePictureIntent.addFlags(65536);
                                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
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


            // Visible until a photo is picked; it builds the same picker sheet as chngee, so
            // changes to one sheet should be made to both.
            addattachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        dialog = new Dialog(AddVisitoremergency.this, R.style.AppBottomSheetDialogTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setContentView(R.layout.openoptions);
                        dialog.show();
                        ImageView gallery = (ImageView) dialog.findViewById(R.id.gallery);
                        ImageView camera = (ImageView) dialog.findViewById(R.id.camera);

                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    Intent intent = new Intent();
                                    intent.setType("image/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE);
                                    dialog.dismiss();

                                } catch (Exception e) {

                                }
                            }
                        });


                        ImageView closebuton = (ImageView) dialog.findViewById(R.id.closebuton);
                        closebuton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    dialog.dismiss();
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    takePictureIntent.addFlags(65536);
                                    takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                                    takePictureIntent.putExtra("max_width", 400);
                                    takePictureIntent.putExtra("max_height", 400);
                                    startActivityForResult(takePictureIntent, 1);
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                    catch (Exception e){

                    }
                }
            });

            publish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // The description is checked before the attachment, so an empty form
                        // reports the missing description first. Whitespace-only text counts as
                        // present.
                        if(addescription.getText().toString().length()>0) {
                            if (assetimage.equalsIgnoreCase("")) {
                                Toast.makeText(getApplicationContext(), "Please Add Attachment", Toast.LENGTH_LONG).show();

                            } else {
                                // The call is asynchronous, so the dialog stays up until the
                                // Retrofit callback dismisses it; making it non-cancelable blocks
                                // a second tap on publish meanwhile.
                                progress.show();
                                progress.setCancelable(false);
                                AddVisitoremergencydata();
                            }
                        }
                        else {
                            addescription.setError("Please Add Description");
                            addescription.setFocusable(true);
                            addescription.requestFocus();
                        }
                    }
                    catch (Exception e){

                        // Runs on the UI thread and sends the exception text to Deviceinfo only
                        // when a connection is available.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (networkConnection.getConnection(getApplicationContext())) {
                                    Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", publishlistener");
                                    deviceinfo.getTelephony();
                                    deviceinfo.sendData();
                                }
                            }
                        });
                    }
                }
            });
            empty=(LinearLayout)findViewById(R.id.empty);
            back=(LinearLayout)findViewById(R.id.back);
            backimage=(ImageView) findViewById(R.id.backimage);

            tenantallid=(TextView)findViewById(R.id.tenantallid);

            progress.setCancelable(false);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();

                }
            });
        }
        catch (Exception e){
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", OnViewCreated");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    /**
     * After the default back handling, this explicitly opens listscreen, so back always lands on
     * the list rather than whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(AddVisitoremergency.this, listscreen);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Builds the payload from the current form, sends it, and turns each outcome into UI feedback.
     * The caller must have shown progress, since every branch dismisses it.
     */
    private void AddVisitoremergencydata() {
        try {
         if (networkConnection.getConnection(AddVisitoremergency.this)) {
             JSONObject jsonObject = new JSONObject();
             try {
                 // request_pic carries the whole Base64 image inline, so the request size grows
                 // with the photo, which is at most 400 px on its longer side from the gallery.
                 jsonObject.put("request_pic", assetimage);
                 jsonObject.put("description", addescription.getText().toString());
                 jsonObject.put("uploader_number",preferencess.getString(uploaderkey,""));
                 jsonObject.put("uploaded_by",name);
                 System.out.println(jsonObject+"  jsss");
             } catch (JSONException e) {
                 e.printStackTrace();
             }
             // The endpoint takes a Gson JsonObject, so the org.json payload is serialised and
             // parsed again into that type.
             JsonParser jsonParser = new JsonParser();
             JsonObject gsonObject = (JsonObject) jsonParser.parse(jsonObject.toString());
             System.out.println(preferencess.getString("phonenumberr","")+"  ddd");
             // Retrofit on Android delivers these callbacks on the main thread, so the dialogs and
             // toasts below can touch views directly.
             apiInterface.Addemergency("application/json", "application/json", gsonObject).enqueue(new Callback<GeneralResponse>() {
                 @Override
                 public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                     progress.dismiss();

                     if (response.code() == 200) {
                         if (response.body() != null) {
                             // Success needs both HTTP 200 and a body status_code of "200"; the
                             // code is compared as a string.
                             if (response.body().getstatus_code().equalsIgnoreCase("200")) {
                                 AlertDialog.Builder builder = new AlertDialog.Builder(AddVisitoremergency.this);
                                 builder.setTitle("");
                                 // The alert cannot be dismissed by back or outside taps, so OK is
                                 // the only way out, and it always leads to listscreen.
                                 builder.setCancelable(false);
                                 builder.setMessage(response.body().getmessage());
                                 builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface alertDialog, int i) {
                                         alertDialog.dismiss();
                                         Intent intent=new Intent(AddVisitoremergency.this, listscreen);
                                         finish();
                                         startActivity(intent);
                                     }
                                 });
                                 builder.show();

                             } else {
                                 progress.dismiss();
                                 System.out.println(response.body().getmessage() + "  messagee");
                                 Toast.makeText(AddVisitoremergency.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                             }
                         } else {
                             progress.dismiss();
                             Toast.makeText(AddVisitoremergency.this, "No Data Found.", Toast.LENGTH_LONG).show();
                         }
                     } else {
                         progress.dismiss();
                         // error responses carry no parsed body
                         String message = response.body() != null ? response.body().getMsg() : "Something went wrong. Please try again later.";
                         Toast.makeText(AddVisitoremergency.this, message, Toast.LENGTH_LONG).show();
                     }
                 }

                 @Override
                 public void onFailure(Call<GeneralResponse> call, Throwable t) {
                     // Network errors or an unparseable body land here; the user sees a generic
                     // message.
                     progress.dismiss();
                     System.out.println(t.toString() + "  throww");
                     Toast.makeText(AddVisitoremergency.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();
                 }
             });

         }
         else{
             // Offline: nothing is sent, and the form keeps its description and photo so the user
             // can retry.
             progress.dismiss();
             Toast.makeText(this,"ddPlease check your network connection or try again later",Toast.LENGTH_LONG).show();
         }
     }
     catch (Exception e){
         // Shows the raw exception text to the user and reports it under the same tag as
         // onCreate's handler.
         Toast.makeText(AddVisitoremergency.this,e.toString(),Toast.LENGTH_LONG).show();
      progress.dismiss();
          runOnUiThread(new Runnable() {
              public void run() {
                  if (networkConnection.getConnection(getApplicationContext())) {
                      Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", OnViewCreated");
                      deviceinfo.getTelephony();
                      deviceinfo.sendData();
                  }
              }
          });
     }}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (requestCode == 1 && resultCode == RESULT_OK) {

                // This is the thumbnail from the camera's "data" extra, used as is without
                // getResizedBitmap. A null data intent throws here and is reported by the catch
                // below.
                photobitmap = (Bitmap) data.getExtras().get("data");
                attachentdata.setImageBitmap(photobitmap);
                assetimage = getEncoded64ImageStringFromBitmap(photobitmap);
                // Swapping visibility hides the add button and shows the change control, so a
                // second pick replaces assetimage instead of adding another image.
                addattachment.setVisibility(View.GONE);
                chngee.setVisibility(View.VISIBLE);
                System.out.println(assetimage + " assetimagee");
            } else {


                // compare the resultCode with the
                // SELECT_PICTURE constant
                if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
                    // Get the url of the image from data

                    Uri selectedImageUri = data.getData();
                    if (null != selectedImageUri) {
                        // update the preview image in the layout
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
                        bitmap = getResizedBitmap(bitmap, 400);
                        attachentdata.setImageBitmap(bitmap);
                        assetimage = getEncoded64ImageStringFromBitmap(bitmap);
                        addattachment.setVisibility(View.GONE);
                        chngee.setVisibility(View.VISIBLE);

                    }
                } else {
                    // report failure
                    Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();

                }
            }
        }
        catch (Exception e){
            // Any failure while loading or encoding the picture is reported here, and assetimage
            // keeps its previous value.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), TAG + ", activityresult");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    /**
     * Produces the string stored in assetimage and sent as request_pic.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compressed as JPEG at quality 70 whatever the source format, so transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // NO_WRAP leaves out line breaks, so the value is a single line inside the JSON field.
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);

        return imgString;
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio; smaller images are
     * enlarged. For example, 1200x800 gives ratio 1.5 and becomes 400x266.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Float division is required; with integers, 1200/800 would give 1 and send a landscape
        // image down the portrait branch.
        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            // Portrait and square images end up here, for example 600x900 gives ratio 0.667 and
            // becomes 266x400, and 500x500 becomes 400x400.
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // The true flag turns on filtering, which smooths the result when downscaling.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
