/*
 * Admin sub-menu that reuses the managetenants layout and offers one link, to Tenanats. The back
 * image and the system back key both return to AdminScreen. Each navigation finishes this screen
 * before starting the next one and plays the enter/exit animation.
 */
package airtel.newapp.airtelapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ManageUsers extends AppCompatActivity {

    private static final String TAG = "Manageusers";
    ImageView backimage;
    LinearLayout tenants;
    NetworkConnection networkConnection = new NetworkConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as Managetenants, but here the back action is bound to the
        // backimage view rather than to a back row.
        setContentView(R.layout.managetenants);
        try {
            backimage = findViewById(R.id.backimage);
            tenants = findViewById(R.id.tenants);
            tenants.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageUsers.this, Tenanats.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            backimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManageUsers.this, AdminScreen.class);
                    finish();
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
        } catch (Exception e){
            // Exceptions from view lookup or listener setup are sent to Deviceinfo, labelled
            // "Manageusers, oncreate", only when online.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    boolean valueinternet = networkConnection.getConnection(getApplicationContext());
                    if (valueinternet){
                        Deviceinfo deviceInfo = new Deviceinfo(getApplicationContext(), e.toString(), "Manageusers, oncreate");
                        deviceInfo.getTelephony();
                        deviceInfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity, and AdminScreen is then opened in its place with the same
        // animation as the other links.
        super.onBackPressed();
        Intent intent = new Intent(ManageUsers.this, AdminScreen.class);
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
