/*
 * Launch screen. It shows the logo through Glide, then asks for a set of runtime permissions
 * through Dexter. If all are granted, it waits two seconds and calls moveAhead. moveAhead reads
 * stored preferences and, on a worker thread after one more second, opens VisitorDashboard,
 * MainActivity or AdminScreen, then finishes the splash. If a permission is permanently denied, a
 * dialog offers the app settings page or closing the app; any other denial closes the app after
 * two seconds. Setup failures go to Deviceinfo when the device is online.
 */
package airtel.newapp.airtelapp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class SplashScreen extends AppCompatActivity {
    ImageView gifimageView;
    NetworkConnection networkConnection = new NetworkConnection();
    private static final String TAG = "Splashscreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        try {
            gifimageView = (ImageView) findViewById(R.id.splace_image_view);
                // Glide loads the logo drawable into the image view asynchronously, so it does not
                // delay the permission request below.
                Glide.with(this)
                        .load(R.drawable.logo)
                        .into(gifimageView);
            // onSameThread makes Dexter call the listener on the thread that called check, here
            // the main thread, so the Handlers created in the callback use the main looper.
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.VIBRATE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.CHANGE_NETWORK_STATE
                    ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // check if all permissions are granted
                    if (report.areAllPermissionsGranted()) {
                        // Adds 2000 ms before moveAhead, which waits another 1000 ms, so
                        // navigation happens about three seconds after all permissions are
                        // granted.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                moveAhead();
                            }
                        }, 2000);
                    }

                    // check for permanent denial of any permission
                    else if (report.isAnyPermissionPermanentlyDenied()) {
                        // permission is denied permanently, navigate user to app settings
                        showSettingsDialog();
                    } else {
                        // A denial that is not permanent is not retried: the activity simply
                        // closes after 2000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continues straight to the system prompt without showing any rationale of its
                    // own.
                    token.continuePermissionRequest();
                }
            }).onSameThread().check();
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo dd = new Deviceinfo(getApplicationContext(), e.toString(), "Splashscreen, onbackpressed");
                        dd.getTelephony();
                        dd.sendData();
                    }
                }
            });
        }

    }


    /**
     * Gives two exits: open the app's settings page, or close the splash after one second.
     */
    private void showSettingsDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Closes the dialog before leaving for settings, so it is not still showing if
                    // the user comes back.
                    openSettings();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            });
            builder.show();
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo dd = new Deviceinfo(getApplicationContext(), e.toString(), "Splashscreen, showsettingdialogue");
                        dd.getTelephony();
                        dd.sendData();
                    }
                }
            });
        }

    }

    private void openSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a package: URI from this app's package name, which the app details settings
            // screen needs to know which app to show.
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        } catch (Exception e) {

        }
    }

    private void moveAhead() {
        try {
            // Reads the same preferences file name that Slots opens.
            SharedPreferences preferencess = getApplicationContext().getSharedPreferences("8", Context.MODE_PRIVATE);
            String userid = preferencess.getString("userid", "");
            // Trimmed before the check, so a value made only of spaces counts as absent. For
            // example, "  " becomes "" with length 0.
            final String phonenumberr = preferencess.getString("phonenumberr", "").trim();
            System.out.println(phonenumberr + "  phonenumberr");
            overridePendingTransition(R.anim.enter, R.anim.exit);
            // The phone number is checked first. A stored phone number wins even when userid is
            // also set.
            if (phonenumberr.length() > 0) {
                System.out.println(phonenumberr + "  phonenumberr2s");

                // The one-second sleep runs on a separate thread, so the main thread is not
                // blocked while waiting.
                Thread timerThread = new Thread() {

                    public void run() {
                        try {
                            System.out.println(phonenumberr + "  phonenumberr2");
                            sleep(1000);
                            Intent intent = new Intent(SplashScreen.this, VisitorDashboard.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // Finishing after starting the next screen keeps the splash out of the
                            // back stack.
                            finish();
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    NetworkConnection networkConnection = new NetworkConnection();
                                    networkConnection.getConnection(getApplicationContext());
                                }
                            });
                        }
                    }
                };
                timerThread.start();
            } else if (userid.equalsIgnoreCase("")) {
                Thread timerThread = new Thread() {

                    public void run() {
                        try {
                            sleep(1000);
                            Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    NetworkConnection networkConnection = new NetworkConnection();
                                    networkConnection.getConnection(getApplicationContext());

                                }
                            });
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                };
                timerThread.start();
            } else {

                Thread timerThread = new Thread() {
                    public void run() {
                        try {
                            sleep(1000);
                            Intent intent = new Intent(SplashScreen.this, AdminScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        } catch (Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    NetworkConnection networkConnection = new NetworkConnection();
                                    networkConnection.getConnection(getApplicationContext());
                                }
                            });
                        }
                    }
                };
                timerThread.start();
            }
        } catch (Exception e) {
            // Catches failures in reading preferences and in creating the threads. Exceptions
            // inside the threads are handled by their own catch blocks.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo dd = new Deviceinfo(getApplicationContext(), e.toString(), "Splashscreen, movingahead");
                        dd.getTelephony();
                        dd.sendData();
                    }
                }
            });
        }
    }
}
