/*
 * Activity that acts as a menu of four tappable rows: three open visitor screens (invite, list,
 * entry) and one returns to the admin screen. Each tap finishes this activity before starting the
 * next one, with the same enter/exit animation. The system back button also goes to the admin
 * screen. If setting up the views throws, the exception text is sent through Deviceinfo, but only
 * when NetworkConnection reports a connection.
 */
package airtel.newapp.airtelapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Visitormanagement extends AppCompatActivity {

    private static final String TAG = "Visitormanagement";
    ImageView backimage;
    LinearLayout inviteavisitor,allvisitors,visitorentry,back;
    /**
     * Used only in the catch path, to check connectivity before an error report is sent.
     */
    NetworkConnection networkConnection = new NetworkConnection();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they find no views.
        setContentView(R.layout.visitormanagement);
        // A view id missing from the layout makes the lookup return null, so the next
        // setOnClickListener throws and control jumps to the catch block.
        try {

            backimage=(ImageView)findViewById(R.id.backimage);
            allvisitors = (LinearLayout) findViewById(R.id.allvisitors);
            visitorentry = (LinearLayout) findViewById(R.id.visitorentry);
            back = (LinearLayout) findViewById(R.id.back);
            inviteavisitor = (LinearLayout) findViewById(R.id.inviteavisitor);
            inviteavisitor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent inviteavisitor=new Intent(Visitormanagement.this, Inviteavisitor.class);
                    // This is the only route that adds an extra, the string "invite" with value
                    // "1"; the other routes send a bare intent.
                    inviteavisitor.putExtra("invite","1");
                    // Finishing first takes this menu off the back stack, so leaving the target
                    // screen does not return here; finish() only schedules destruction, so
                    // startActivity still works afterwards.
                    finish();
                    startActivity(inviteavisitor);
                    // Called right after startActivity so that this transition uses the custom
                    // animations instead of the default one.
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            allvisitors.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent allvisitors=new Intent(Visitormanagement.this, AllVisitors.class);
                    finish();
                    startActivity(allvisitors);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            visitorentry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent visitorentry=new Intent(Visitormanagement.this,VisitorEntry.class);
                    finish();
                    startActivity(visitorentry);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts AdminScreen explicitly instead of popping the stack, since earlier
                    // screens may already have been finished.
                    Intent back=new Intent(Visitormanagement.this,AdminScreen.class);
                    finish();
                    startActivity(back);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });


        }
        catch (final Exception e)
        {
            runOnUiThread(new Runnable() {
                public void run() {

                        // With no connection the exception is not reported anywhere and the screen
                        // stays partly wired.
                        if (networkConnection.getConnection(getApplicationContext())) {
                            // The exception text and a "class, method" label go to Deviceinfo;
                            // getTelephony and then sendData are called, in that order.
                            Deviceinfo di = new Deviceinfo(getApplicationContext(), e.toString(), "Visitormanagement, oncreate");
                            di.getTelephony();
                            di.sendData();

                        } }
            });
        }
    }
    @Override
    public void onBackPressed() {

        // The default back handling runs first, and AdminScreen is then started explicitly, so
        // back always lands there whatever the stack holds.
        super.onBackPressed();
        Intent back=new Intent(Visitormanagement.this,AdminScreen.class);
        finish();
        startActivity(back);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
    }
