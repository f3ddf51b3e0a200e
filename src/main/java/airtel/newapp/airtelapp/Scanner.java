/*
 * Shows a full-screen QR code scanner with on-screen toggles for autofocus, flash and front/back
 * camera. The toggle states are kept in mAutoFocus, mFlash and mCameraId. onSaveInstanceState
 * saves them and onCreate reads them back, and onResume applies them to the camera each time it
 * starts. The ZXingScannerView is built at the end of onCreate and limited to QR codes. It calls
 * handleResult for each scan: a result containing "http" opens in a viewer, and any other result
 * is shown in a dialog that resumes scanning when closed. Back goes to AdminScreen or
 * MainActivity, depending on a stored preference.
 */
package airtel.newapp.airtelapp;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class Scanner extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    /**
     * Created in onCreate after the toggle listeners are attached. The listeners read it only when
     * clicked, after onCreate has assigned it.
     */
    private ZXingScannerView mScannerView;
    private static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    /**
     * Toggle states, read again by onResume on each camera start, so a toggle survives pause and
     * resume.
     */
    private boolean mAutoFocus, mFlash;
    // -1 selects the default (back) camera
    private int mCameraId;
    private ArrayList<Integer> mSelectedIndices;
    LinearLayout autofocus, flash, changecamera;
    TextView autofocus_text, flash_text, changecamera_text;
    ImageView focus_image, flash_image, changecamera_image;
    int type;
    /**
     * Result dialog for non-link scans. It is set to null after the cancel button closes it.
     */
    Dialog dialog = null;
    private ClipData myClip;
    private ClipboardManager myClipboard;
    public static final String URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$";
    List<BarcodeFormat> formats;
    /**
     * Private "Scanning" store, read only by onBackPressed to choose the screen Back goes to.
     */
    SharedPreferences preferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.a_scanner);
            preferences=getApplicationContext().getSharedPreferences("Scanning",MODE_PRIVATE);
            autofocus = findViewById(R.id.autofocus);
            flash = findViewById(R.id.flash);
            changecamera = findViewById(R.id.changecamera);

            focus_image = findViewById(R.id.focus_image);
            flash_image = findViewById(R.id.flash_image);
            changecamera_image = findViewById(R.id.changecamera_image);

            autofocus_text = findViewById(R.id.autofocus_text);
            flash_text = findViewById(R.id.flash_text);
            changecamera_text = findViewById(R.id.changecamera_text);

            // Reads back the keys written by onSaveInstanceState, with the same defaults as a
            // fresh start: autofocus on, flash off, camera -1.
            if (savedInstanceState != null) {
                mAutoFocus = savedInstanceState.getBoolean("AUTO_FOCUS_STATE", true);
                mFlash = savedInstanceState.getBoolean("FLASH_STATE", false);
                mCameraId = savedInstanceState.getInt("CAMERA_ID", -1);

                if (mAutoFocus) {
                    focus_image.setImageResource(R.drawable.ic_autofocus_on);
                    autofocus_text.setText("ON");
                } else {
                    focus_image.setImageResource(R.drawable.ic_autofocus_off);
                    autofocus_text.setText("OFF");
                }
                if (mFlash) {
                    flash_image.setImageResource(R.drawable.ic_flash_on);
                    flash_text.setText("ON");
                } else {
                    flash_image.setImageResource(R.drawable.ic_flashoff);
                    flash_text.setText("OFF");
                }

                if (mCameraId == -1) {
                    changecamera_image.setImageResource(R.drawable.ic_back_camera);
                    changecamera_text.setText("Back");
                } else {
                    changecamera_image.setImageResource(R.drawable.ic_front_camera);
                    changecamera_text.setText("Front");
                }
            } else {
                // First launch: autofocus on, flash off, back camera, with icons and labels to
                // match.
                mAutoFocus = true;
                focus_image.setImageResource(R.drawable.ic_autofocus_on);
                autofocus_text.setText("ON");
                mFlash = false;
                flash_image.setImageResource(R.drawable.ic_flashoff);
                flash_text.setText("OFF");
                mCameraId = -1;
                changecamera_image.setImageResource(R.drawable.ic_back_camera);
                changecamera_text.setText("Back Camera");
            }
            // Flips autofocus and passes the new value to the running camera at once; onResume
            // applies it again after later restarts.
            autofocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (mAutoFocus) {
                            mAutoFocus = false;
                            autofocus_text.setText("OFF");
                            mScannerView.setAutoFocus(mAutoFocus);
                            focus_image.setImageResource(R.drawable.ic_autofocus_off);
                        } else {
                            mAutoFocus = true;
                            autofocus_text.setText("ON");
                            mScannerView.setAutoFocus(mAutoFocus);
                            focus_image.setImageResource(R.drawable.ic_autofocus_on);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            // Flips flash the same way. The value is pushed to the live camera now and applied
            // again on each resume.
            flash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (mFlash) {
                            mFlash = false;
                            flash_text.setText("OFF");
                            mScannerView.setFlash(mFlash);
                            flash_image.setImageResource(R.drawable.ic_flashoff);
                        } else {
                            mFlash = true;
                            flash_text.setText("ON");
                            mScannerView.setFlash(mFlash);
                            flash_image.setImageResource(R.drawable.ic_flash_on);
                        }
                    } catch (Exception e) {
                    }

                }
            });
            // Switches between -1 and 1. The open camera is stopped before the other one is
            // started with the new id, and mCameraId keeps the choice for onResume.
            changecamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (mCameraId == -1) {
                            mScannerView.stopCamera();
                            mCameraId = 1;
                            changecamera_text.setText("Front Camera");
                            changecamera_image.setImageResource(R.drawable.ic_front_camera);
                            mScannerView.startCamera(mCameraId);
                        } else {
                            mScannerView.stopCamera();
                            mCameraId = -1;
                            changecamera_text.setText("Back Camera");
                            changecamera_image.setImageResource(R.drawable.ic_back_camera);
                            mScannerView.startCamera(mCameraId);
                        }
                    } catch (Exception e) {
                    }
                }
            });

            // The scanner view is added into scanner_frame in the layout, beneath the toggle
            // controls.
            ViewGroup contentFrame = findViewById(R.id.scanner_frame);
            mScannerView = new ZXingScannerView(this);
            // setupQRcodeFormats fills the formats field, which is then handed to the view, so
            // other barcode types are not decoded.
            setupQRcodeFormats();
            mScannerView.setFormats(formats);
            contentFrame.addView(mScannerView);
        } catch (Exception e) {
        }
    }

    /**
     * Registers this activity for results and starts the selected camera, then reapplies autofocus
     * and flash, whose values the restarted camera would not otherwise have.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            mScannerView.setResultHandler(this);
            mScannerView.startCamera(mCameraId);
            mScannerView.setAutoFocus(mAutoFocus);
            mScannerView.setFlash(mFlash);
        } catch (Exception e) {
        }

    }

    /**
     * Stops the camera while the screen is hidden; onResume starts it again.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();
            mScannerView.stopCamera();
        } catch (Exception e) {

        }
    }

    /**
     * Called by the scanner view once per decoded code. Scanning continues only after
     * resumeCameraPreview is called, or after the activity resumes again.
     */
    @Override
    public void handleResult(Result rawResult) {
            try {
                if (String.valueOf(rawResult.getText()).contains("http")) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(rawResult.getText())));
                    startActivity(browserIntent);
                    overridePendingTransition(R.anim.enter,R.anim.exit);
                }
                else
                    {

                    // Tapping outside does not close the dialog, so it closes only through the
                    // cancel button or through Back, which triggers the cancel listener.
                    dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setContentView(R.layout.dlayout_scannedresult);
                    TextView result_data = dialog.findViewById(R.id.result_data);
                    TextView type = dialog.findViewById(R.id.type);
                    Button canel_button = dialog.findViewById(R.id.cancel_button);
                    result_data.setText(String.valueOf(rawResult.getText()));
                    type.setText(rawResult.getBarcodeFormat().toString());

                    // Closes the dialog and hands this activity back to the view, so the next code
                    // can be scanned.
                    canel_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                dialog.dismiss();
                                dialog = null;
                                mScannerView.resumeCameraPreview(Scanner.this);
                            } catch (Exception e) {
                            }
                        }
                    });
                        // Closing with Back also resumes scanning, so the preview does not stay
                        // stopped.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                try {
                                    mScannerView.resumeCameraPreview(Scanner.this);
                                } catch (Exception e) {
                                }
                            }
                        });

                }
            } catch (Exception e) {
            }
    }

    /**
     * Sets the formats field and also returns the same list; onCreate reads the field.
     */
    public List<BarcodeFormat> setupQRcodeFormats() {
        formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        return formats;
    }
    /**
     * Formats today as day/short-month/year in the default locale; for example the fifth day of
     * March comes out as 5/Mar/ followed by the four-digit year. null is returned only if
     * formatting throws.
     */
    public String getCurrentDate() {
        String date = null;
        try {
            DateFormat df = new SimpleDateFormat("d/MMM/yyyy");
            date = df.format(new Date());
            return date;
        } catch (Exception e) {
        }
        return date;
    }
    /**
     * 12-hour clock with marker in the default locale; for example 14:05 becomes "2:05 PM".
     */
    public String getCurrentTime() {
        String time = null;
        try {
            DateFormat df = new SimpleDateFormat("h:mm a");
            time = df.format(new Date());
            return time;
        } catch (Exception e) {
        }
        return time;
    }
    /**
     * The keys must match those read in onCreate for the toggles to survive recreation, such as a
     * rotation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            outState.putBoolean("AUTO_FOCUS_STATE", mAutoFocus);
            outState.putBoolean("FLASH_STATE", mFlash);
            outState.putInt("CAMERA_ID", mCameraId);
        } catch (Exception e) {
        }
    }

    /**
     * Does not call the default handling. A stored "scanactivity" value of 1 leads to AdminScreen,
     * and any other value, including an absent one (read as 0), leads to MainActivity. This screen
     * is then finished.
     */
    @Override
    public void onBackPressed() {
        try {
            if(preferences.getInt("scanactivity",0)==1) {
                startActivity(new Intent(Scanner.this, AdminScreen.class));
                finish();
            }
                else {
                startActivity(new Intent(Scanner.this, MainActivity.class));
                finish();
            }
        } catch (Exception e) {
        }
    }
}
