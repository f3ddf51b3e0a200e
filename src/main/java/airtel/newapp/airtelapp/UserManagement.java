/*
 * Menu screen with two entries, each of which finishes this screen and opens another: the
 * all-users list or the add-user form. The form is opened here with "organtype" "1", while
 * Useradapter's edit button opens it with "2" plus the user's details, so that extra tells the two
 * entry paths apart. Back, either the back bar or the system key, finishes this screen and starts
 * AdminScreen. Exceptions during setup or back navigation are sent through Deviceinfo only when a
 * connection is present.
 */
package airtel.newapp.airtelapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class UserManagement extends AppCompatActivity  {
    private static final String TAG = "Usermanagement";
    ImageView backimage;
    LinearLayout back;
    NetworkConnection networkConnection = new NetworkConnection();
    LinearLayout allusers,addusers;
      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanagement);
        try {
            backimage=findViewById(R.id.backimage);
            allusers=findViewById(R.id.allusers);
            addusers=findViewById(R.id.addusers);
            back=findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            allusers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent a = new Intent(UserManagement.this, AllUsers.class);
                    // finish only schedules this screen's removal, so the following startActivity
                    // still runs. This screen is then not kept beneath AllUsers.
                    finish();
                    startActivity(a);
                }
            });
            addusers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent a = new Intent(UserManagement.this, AddUsers.class);
                    // "1" marks the add path; Useradapter's edit path sends "2" together with the
                    // user's fields.
                    a.putExtra("organtype","1");
                    finish();
                    startActivity(a);
                    // The enter/exit animation is applied only on this path, not when opening
                    // AllUsers.
                    UserManagement.this.overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
        }catch (final Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Usermanagement, oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed already finishes the screen; AdminScreen is then started
            // explicitly rather than relying on the back stack.
            super.onBackPressed();
            Intent a = new Intent(UserManagement.this, AdminScreen.class);
            finish();
            startActivity(a);
        }catch (final Exception e){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (networkConnection.getConnection(getApplicationContext())) {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(), e.toString(), "Usermanagement, onbackpressed");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }
}
