/*
 * Gson fills department and phone from keys of the same names; phone is kept as text, and a
 * missing key gives null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one emergency contact.
 */
public class Emergencycontactdata {
    @SerializedName("department")
    private String department;
    @SerializedName("phone")
    private String phone;

    public String getdepartment() {
        return department;
    }

    public String getphone() {
        return phone;
    }
}
