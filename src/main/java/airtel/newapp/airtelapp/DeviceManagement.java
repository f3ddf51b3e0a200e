/*
 * Menu screen for device management with three rows: adding a device, listing all devices and
 * going back to AdminScreen. Each row finishes this activity before starting its target, so the
 * menu is not left under the new screen, and then plays the enter/exit animation. A failure while
 * binding the views is not shown to the user; it is reported through Deviceinfo, tagged with this
 * screen and onCreate.
 */
package airtel.newapp.airtelapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class DeviceManagement extends AppCompatActivity {

    private static final String TAG = "DeviceManagement";
    ImageView backimage;
    LinearLayout alldevices,back,adddevice;


    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.devicemanageent);
        try {
            backimage = findViewById(R.id.backimage);
            alldevices = findViewById(R.id.alldevices);
            back = findViewById(R.id.back);
            adddevice = findViewById(R.id.adddevice);

            adddevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // AddDevices receives "devicetype" as the String "1", not an int, so the
                    // receiving side has to read it with getStringExtra.
                    Intent intent = new Intent(DeviceManagement.this, AddDevices.class);
                    // finish() only marks the activity for closing, so the startActivity call
                    // below still runs from it.
                    DeviceManagement.this.finish();
                    intent.putExtra("devicetype","1");
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });


            alldevices.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DeviceManagement.this, AllDevices.class);
                    DeviceManagement.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DeviceManagement.this, AdminScreen.class);
                    DeviceManagement.this.finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);

                }
            });


        } catch (Exception exception) {
            final Exception e = exception;
            // onCreate already runs on the main thread, so the Runnable runs at once; getTelephony
            // has to come before sendData for the device identifier to appear in the report.
            runOnUiThread(new Runnable() {
                public void run() {
                    Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "DeviceManagement, oncreate");
                    deviceinfo.getTelephony();
                    deviceinfo.sendData();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // The default handling closes this screen; AdminScreen is then started explicitly, without
        // the custom animation that the back row uses.
        super.onBackPressed();
        Intent intent = new Intent(DeviceManagement.this, AdminScreen.class);
        DeviceManagement.this.finish();
        startActivity(intent);
    }
}
