/*
 * Tenant menu screen with one link, to Tenanats, and a back row that returns to AdminScreen; the
 * system back key does the same. Every navigation finishes this activity before starting the
 * target and plays the enter/exit animation.
 */
package airtel.newapp.airtelapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Managetenants extends AppCompatActivity {

    LinearLayout back,tenants;
    private static final String TAG = "Managetenants";
    NetworkConnection networkConnection = new NetworkConnection();
    ImageView backimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.managetenants);
        try {
            // The back action comes from the back row here, whereas ManageUsers binds the same
            // layout's backimage instead.
            back = findViewById(R.id.back);
            backimage = findViewById(R.id.backimage);
            tenants = findViewById(R.id.tenants);
            tenants.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Managetenants.this, Tenanats.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            // Finishing this activity before starting AdminScreen keeps this menu off the back
            // stack.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Managetenants.this, AdminScreen.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
        } catch (Exception e){
            // Setup exceptions are sent to Deviceinfo with the label "Managetenants, oncreate",
            // and only while a connection is available.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean valueinternet = networkConnection.getConnection(getApplicationContext());
                    if (valueinternet){
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "Managetenants, oncreate");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; the explicit finish and start then replace it
        // with AdminScreen, animated like the other links.
        super.onBackPressed();
        Intent intent = new Intent(Managetenants.this, AdminScreen.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
