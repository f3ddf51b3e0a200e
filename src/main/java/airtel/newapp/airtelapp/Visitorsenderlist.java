package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the sent visitor list; the JSON "data" array maps to Visitorsenderdata.
 */
public class Visitorsenderlist {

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
     * A response without "data" keeps this empty list, but one sending "data": null sets the field
     * to null.
     */
    @SerializedName("data")
    public List<Visitorsenderdata> Visitorsenderdata = new ArrayList<>();

    public List<Visitorsenderdata> getVisitorsenderdata() {
        return Visitorsenderdata;
    }
}
