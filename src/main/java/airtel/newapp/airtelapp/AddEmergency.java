package airtel.newapp.airtelapp;

import android.os.Bundle;

/**
 * Staff side of raising an emergency ticket, started by EmergencyTicketraising: the visitor's form
 * (layout addemergency, POST ticketraising/addRequest), sent with the staff's pref "number" and
 * returning to EmergencyTicketraising.
 */
public class AddEmergency extends AddVisitoremergency {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent already sees these values while it sets itself
        // up.
        uploaderkey = "number";
        listscreen = EmergencyTicketraising.class;
        super.onCreate(savedInstanceState);
    }
}
