package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the lobby access list; the JSON "data" array maps to accessarraydata.
 */
public class accessarraylist {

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
     * Empty when the key is missing; null when the server sends "data": null, so check before
     * reading its size.
     */
    @SerializedName("data")
    public List<accessarraydata> accessarraydata = new ArrayList<>();

    public List<accessarraydata> getaccessarraydata() {
        return accessarraydata;
    }
}
