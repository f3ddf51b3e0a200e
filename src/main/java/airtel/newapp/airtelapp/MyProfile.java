/*
 * Shows and edits the signed-in user's profile, which is read from the shared preferences file "8"
 * and sent back to a profile endpoint. onCreate fills the fields from preferences and then checks
 * whether employeeroletype is "100". For that role it locks the form and offers an email link to
 * tenant_email; for any other role it enables name editing, photo capture, update and password
 * change. A camera thumbnail from onActivityResult lands in photobitmap, and the update button
 * runs profile(), which posts the name and that photo as Base64 through Retrofit. On success,
 * profile() stores the returned name and picture URL in the same preferences and returns to
 * AdminScreen.
 */
package airtel.newapp.airtelapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyProfile extends AppCompatActivity {

    /**
     * Log tag for the Base64, request and response traces written with Log.e.
     */
    private static final String TAG = "MyProfile";
    TextView usertype;
    Button addVehicle, update, changepassword;
    LinearLayout back, mail;
    ImageView backimage;
    EditText username, phonrnumber, emailid;
    Dialog dialog;
    SharedPreferences preferencess;
    /**
     * Id of the signed-in user, read in onCreate and placed in the profile URL path; empty if the
     * preference is missing.
     */
    String userid;

    /**
     * Recipient for the contact-admin email; the mail link that uses it is only visible in the
     * role "100" branch.
     */
    String tenant_email;
    /**
     * Connectivity helper; every request and every Deviceinfo report in this screen is gated on
     * its getConnection result.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    ProgressDialog progress;
    /**
     * Role string from preferences; the value "100" selects the read-only layout in onCreate.
     */
    String employeeroletype;
    LinearLayout changepic;
    TextView changeechangee, contactadmin;
    ImageView emp_pic;

    String mCurrentPhotoPath = "";

    /**
     * Base64 JPEG of the last captured photo, or empty when there is none; profile() recomputes it
     * from photobitmap before each request.
     */
    String assetimage = "";
    /**
     * Camera thumbnail from the last successful capture; it stays null until one arrives, and
     * profile() then sends an empty image string.
     */
    Bitmap photobitmap;
    int SELECT_PICTURE = 200;
    private final byte[] photo = null;
    public byte[] photoBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myprofile);
        try {
            back = (LinearLayout) findViewById(R.id.back);
            // Profile values come from the private preferences file "8" (mode 0); each getString
            // falls back to an empty string, so a missing key shows a blank field instead of
            // failing.
            preferencess = getApplicationContext().getSharedPreferences("8", 0);
            userid = preferencess.getString("userid", "");
            usertype = (TextView) findViewById(R.id.organtype);
            usertype.setText(preferencess.getString("usertypename", ""));
            employeeroletype = preferencess.getString("employeeroletype", "");
            tenant_email = preferencess.getString("tenant_email", "");

            addVehicle = (Button) findViewById(R.id.addvehicle);
            changeechangee = (TextView) findViewById(R.id.changee);
            changepic = (LinearLayout) findViewById(R.id.changepic);
            update = (Button) findViewById(R.id.update);
            changepassword = (Button) findViewById(R.id.changepassword);

            contactadmin = (TextView) findViewById(R.id.contactadmin);
            mail = (LinearLayout) findViewById(R.id.linearemail);
            mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                    // recipient travels in EXTRA_EMAIL as a one-element array.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{tenant_email});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Updation");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    // When no app can take the intent, startActivity throws
                    // ActivityNotFoundException, which becomes a toast instead of a crash.
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(MyProfile.this, "There are no email clients installed. Please install any email App for sending email.", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            emp_pic = (ImageView) findViewById(R.id.emp_pic);
            username = (EditText) findViewById(R.id.username);
            phonrnumber = (EditText) findViewById(R.id.phonrnumber);
            emailid = (EditText) findViewById(R.id.emailid);

            // One ProgressDialog serves the update request; profile() and its callbacks dismiss it
            // on every outcome.
            progress = new ProgressDialog(this);
            progress.setMessage("Please Wait...");

            preferencess = getApplicationContext().getSharedPreferences("8", 0);
            username.setText(preferencess.getString("name", ""));
            phonrnumber.setText(preferencess.getString("number", ""));
            emailid.setText(preferencess.getString("emailid", ""));

            // Phone and email are never editable on this screen; both role branches below keep
            // them disabled.
            phonrnumber.setEnabled(false);
            emailid.setEnabled(false);

            // Both branches hide the add-vehicle button, whatever the role.
            if (employeeroletype.equalsIgnoreCase("100")) {
                addVehicle.setVisibility(View.GONE);
            } else {
                addVehicle.setVisibility(View.GONE);
            }
            // Role "100" gets a read-only view with no name edit, photo change, update or password
            // change, and sees the contact-admin text and mail link instead. Any other role,
            // including an empty string, takes the else branch.
            if (employeeroletype.equalsIgnoreCase("100")) {
                phonrnumber.setEnabled(false);
                emailid.setEnabled(false);
                username.setEnabled(false);
                changeechangee.setVisibility(View.GONE);
                changepassword.setVisibility(View.GONE);
                username.setTextColor(getResources().getColor(R.color.editcolor));
                update.setVisibility(View.GONE);
                contactadmin.setVisibility(View.VISIBLE);
                mail.setVisibility(View.VISIBLE);
            } else {
                changeechangee.setVisibility(View.VISIBLE);
                update.setVisibility(View.VISIBLE);
                username.setTextColor(getResources().getColor(R.color.black));
                username.setEnabled(true);
                phonrnumber.setEnabled(false);
                emailid.setEnabled(false);
                changepassword.setVisibility(View.VISIBLE);
                contactadmin.setVisibility(View.GONE);
                mail.setVisibility(View.GONE);

                // The photo listener is attached only in the editable branch, so for role "100"
                // tapping changepic does nothing.
                changepic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The camera is launched without an output URI, so the result comes
                            // back as a small thumbnail bitmap in the "data" extra; request code 1
                            // is what onActivityResult checks for.
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);// 0-> rear camera, 1-> front camera
                            intent.putExtra("max_width", 400);
                            intent.putExtra("max_height", 400);
                            startActivityForResult(intent, 1);

                        } catch (Exception e) {
                        }
                    }
                });
            }


            update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // An empty name is rejected with an inline error; any non-empty text, even
                        // spaces only, is accepted.
                        if (username.getText().toString().length() > 0) {
                            progress.show();
                            progress.setCancelable(false);
                            // doInBackground is called directly, so profile() runs synchronously
                            // on the main thread inside this click; the network round trip is
                            // still asynchronous because profile() uses enqueue.
                            new ProfileUpdate().doInBackground();
                        } else {
                            username.requestFocus();
                            username.setFocusable(true);
                            username.setError("Please Enter Username");
                        }
                    } catch (Exception e) {

                    }
                }
            });

            // The stored picture URL is loaded only if it is neither empty nor the literal text
            // "null"; otherwise the layout's default image stays.
            if (!preferencess.getString("profilepic", "").equalsIgnoreCase("") && !preferencess.getString("profilepic", "").equalsIgnoreCase("null")) {
                Picasso.with(this).load(preferencess.getString("profilepic", ""))
                        .into(emp_pic);
            }

            changepassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish() only marks this screen for closing; startActivity on the next line
                    // still runs, so the password screen takes its place.
                    Intent i = new Intent(MyProfile.this, Changepassword.class);
                    finish();
                    startActivity(i);
                }
            });

            addVehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(MyProfile.this, AddVehicles.class);
                    i.putExtra("organtype", "4");
                    finish();
                    startActivity(i);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });

            // The on-screen back control goes through the same path as the device back key, so
            // both end on AdminScreen.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } catch (final Exception e) {
            // Any exception while wiring the screen skips the rest of the setup and is reported
            // through Deviceinfo, but only when getConnection finds a network.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "MyProfile, oncreate");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; AdminScreen is then started
        // explicitly, so back always lands on the admin screen.
        super.onBackPressed();
        try {
            Intent i = new Intent(MyProfile.this, AdminScreen.class);
            finish();
            startActivity(i);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } catch (Exception e) {
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a successful camera result (request 1, RESULT_OK) is used; a cancelled capture
            // or any other request code shows the not-picked toast.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                // The thumbnail replaces both photobitmap and the preview at once; the encoded
                // string is kept here too, though profile() encodes again from photobitmap when
                // sending.
                photobitmap = (Bitmap) data.getExtras().get("data");
                emp_pic.setImageBitmap(photobitmap);
                assetimage = getEncoded64ImageStringFromBitmap(photobitmap);
                System.out.println(assetimage + " assetimagee");
            } else {
                Toast.makeText(this, "You haven't picked Image", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "MyProfile, oncreate");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 70 and Base64-encodes the bytes; with
     * Base64.DEFAULT the text is wrapped with a line break every 76 characters. profile() checks
     * photobitmap for null before calling this.
     */
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        String imgString = Base64.encodeToString(byteFormat, Base64.DEFAULT);
        Log.e(TAG, "getEncoded64ImageStringFromBitmap: " + imgString);
        return imgString;
    }

    /**
     * Builds a one-off Retrofit client on each call and posts a DataModal of the current name and
     * photo string. Retrofit delivers the enqueue callback on the Android main thread, which is
     * why the dialogs and toasts inside it can touch the UI.
     */
    private void profile() {
        try {
            if (networkConnection.getConnection(this)) {
                // The user id becomes part of the base URL, and the trailing slash is required
                // because Retrofit rejects a base URL that does not end in "/"; for userid "42"
                // the base ends in profile/42/.
                String URL = "http://203.0.113.10:8080/vms/api/v1/admin/profile/" + userid + "/";
                // Encoding again here makes the request match photobitmap even if assetimage was
                // changed elsewhere; with no capture the image field goes out as an empty string.
                if (null != photobitmap) {
                    assetimage = getEncoded64ImageStringFromBitmap(photobitmap);
                } else {
                    assetimage = "";
                }
                // Connect, read and write each time out after 120 seconds, after which the call
                // ends in onFailure.
                OkHttpClient client = new OkHttpClient().newBuilder()
                        .connectTimeout(120, TimeUnit.SECONDS)
                        .readTimeout(120, TimeUnit.SECONDS)
                        .writeTimeout(120, TimeUnit.SECONDS)
                        .build();
                Retrofit retrofit = new Retrofit.Builder().baseUrl(URL).client(client)
                        .addConverterFactory(GsonConverterFactory.create()).build();

                RetrofitAPI retrofitAPI = retrofit.create(RetrofitAPI.class);
                DataModal modal = new DataModal(username.getText().toString(), assetimage);
                Log.e(TAG, "profile: " + modal);

                Call<DataModal> call = retrofitAPI.createPost(modal);
                call.enqueue(new Callback<DataModal>() {
                    @Override
                    public void onResponse(Call<DataModal> call, Response<DataModal> response) {
                        // The dialog is dismissed first, so every response clears it, including
                        // non-200 HTTP codes, which fall through with no message.
                        progress.dismiss();
                        Log.e(TAG, "onResponse: " + (response.body() != null ? response.body().getstatus_code() : null));
                        // Success needs both HTTP 200 and a body status_code of "200"; a 200 with
                        // no body shows No Data Found, and a body with another status shows the
                        // server's message.
                        if (response.code() == 200) {
                            if (response.body() == null) {
                                progress.dismiss();
                                Toast.makeText(MyProfile.this, "No Data Found.", Toast.LENGTH_LONG).show();
                            } else {
                                if (response.body().getstatus_code().equalsIgnoreCase("200")) {

                                    // The returned picture URL and name overwrite the stored ones
                                    // in file "8"; commit() writes synchronously, so the next
                                    // screen reading these keys sees the new values.
                                    SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("8", 0).edit();
                                    editor.putString("profilepic", response.body().getusers().getprofilepic()); // Storing update pic
                                    editor.putString("name", response.body().getusers().getname()); // Storing updated name
                                    editor.commit();

                                    System.out.println(response.body().getusers().getprofilepic() + " dddd");

                                    // The confirmation cannot be cancelled, so the user must press
                                    // OK, which opens AdminScreen and closes this screen.
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyProfile.this);
                                    alertDialog.setTitle("");
                                    alertDialog.setCancelable(false);
                                    alertDialog.setCancelable(false);
                                    alertDialog.setMessage(response.body().getmessage());
                                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent i = new Intent(MyProfile.this, AdminScreen.class);
                                            startActivity(i);
                                            finish();
                                        }
                                    });
                                    alertDialog.show();
                                } else {
                                    progress.dismiss();
                                    Toast.makeText(MyProfile.this, response.body().getmessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DataModal> call, Throwable t) {
                        // Network errors and timeouts end here; nothing is written to preferences,
                        // so the old profile stays.
                        progress.dismiss();
                        Toast.makeText(MyProfile.this, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                });
            } else {
                // Without a connection no request is built and the dialog closes at once.
                progress.dismiss();
                Toast.makeText(this, "Please check your network connection or try again later", Toast.LENGTH_LONG).show();
            }
        } catch (final Exception e) {
            Log.e(TAG, "profile: " + e.getMessage());
            progress.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "MyProfile, MyProfile");
                        di.getTelephony();
                        di.sendData();
                    }
                }
            });
        }
    }

    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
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
     * Holds no state; it only forwards to profile() and returns null.
     */
    class ProfileUpdate extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            profile();
            return null;
        }
    }
}
