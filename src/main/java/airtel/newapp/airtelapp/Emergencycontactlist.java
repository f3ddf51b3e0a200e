package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the emergency contact list; the JSON "data" array maps to Emergencycontactdata.
 */
public class Emergencycontactlist {

    @SerializedName("status_code")
    public String status_code;

    public String getstatus_code() {
        return status_code;
    }

    @SerializedName("message")
    public String message;

    public String getmessage() {
        return message;
    }

    /**
     * Empty when "data" is absent from the reply, null when it is sent as null. Callers should
     * handle both.
     */
    @SerializedName("data")
    public List<Emergencycontactdata> Emergencycontactdata = new ArrayList<>();

    public List<Emergencycontactdata> getEmergencycontactdata() {
        return Emergencycontactdata;
    }
}
