/*
 * A menu screen for parking features. onCreate reads the stored user type from the "8" preferences
 * and hides the lost-ticket card when it is "2". It then attaches click handlers that each finish
 * this screen and open Slots, AddVehicles, LostTicket or Vehicles. Back, from the back image or
 * the back key, opens AdminScreen. Exceptions in onCreate or onBackPressed are reported through
 * Deviceinfo when a network connection is available.
 */
package airtel.newapp.airtelapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class Parkingmanagement extends AppCompatActivity {
    LinearLayout back,registervehicle,parkingslots,vehiclemanagement,lostticket;
    ImageView backimage;
    SharedPreferences preferencess;
    String roleid;
    CardView losttickett;
    private static final String TAG = "Parkingmanagement";
    NetworkConnection networkConnection = new NetworkConnection();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parkingmanagement);
        try {
            backimage = (ImageView) findViewById(R.id.backimage);
            registervehicle = findViewById(R.id.registervehicle);
            parkingslots = findViewById(R.id.parkingslots);
            back = findViewById(R.id.back);
            vehiclemanagement = findViewById(R.id.vehicles);
            lostticket = findViewById(R.id.lostticket);
            // losttickett is the CardView whose visibility depends on the user type, while
            // lostticket is the view that receives the click that opens LostTicket.
            losttickett = (CardView) findViewById(R.id.losttickett);
            // Same preferences file name as Organizations. If "usertype" was never stored, the
            // default "" is not "2", so the lost-ticket card stays visible.
            preferencess = getApplicationContext().getSharedPreferences("8", Context.MODE_PRIVATE);
            roleid = preferencess.getString("usertype", "");
            // The values compared are digit strings, so equalsIgnoreCase acts like equals here,
            // and only exactly "2" hides the card.
            if (roleid.equalsIgnoreCase("2")) {
                losttickett.setVisibility(View.GONE);
            } else {
                losttickett.setVisibility(View.VISIBLE);
            }
            // The back image goes through onBackPressed, so it and the system back key both end on
            // AdminScreen.
            backimage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    onBackPressed();
                }
            });

            parkingslots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent parking = new Intent(Parkingmanagement.this, Slots.class);
                    // Each menu handler calls finish() before startActivity, so this menu leaves
                    // the back stack and the next screen does not return to it that way.
                    finish();
                    startActivity(parking);
                }
            });

            registervehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Parkingmanagement.this, AddVehicles.class);
                    // AddVehicles receives organtype "3" from this menu. Organizations and
                    // Organizationadapter send "1" and "2" to AddOrganizations instead.
                    intent.putExtra("organtype", "3");
                    finish();
                    startActivity(intent);
                    // Of the handlers here, only vehicle registration sets the enter/exit
                    // animation. The others use the default transition.
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            });

            lostticket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Parkingmanagement.this, LostTicket.class);
                    finish();
                    startActivity(intent);
                }
            });

            vehiclemanagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Parkingmanagement.this, Vehicles.class);
                    finish();
                    startActivity(intent);
                }
            });


        }
        catch (Exception e)
        {
            // onCreate runs on the UI thread, so this report runs at once. It is sent only when a
            // connection exists and is otherwise dropped.
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(networkConnection.getConnection(getApplicationContext()))
                    {
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"Parkingmanagement, oncreate");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed()
    {
        try
        {
            // The default back handling finishes this activity. The intent then opens AdminScreen
            // in its place.
            super.onBackPressed();
            Intent intent = new Intent(this, AdminScreen.class);
            finish();
            startActivity(intent);
        }
        catch (Exception e)
        {
            runOnUiThread(new Runnable()
            {
                public void run()
                {
                    if(networkConnection.getConnection(getApplicationContext()))
                    {
                        // The label differs from the onCreate one, so reports from the back path
                        // can be told apart.
                        Deviceinfo deviceinfo = new Deviceinfo(getApplicationContext(),e.toString(),"Parkingmanagement, parkingmanagement");
                        deviceinfo.getTelephony();
                        deviceinfo.sendData();
                    }
                }
            });
        }
    }

}
