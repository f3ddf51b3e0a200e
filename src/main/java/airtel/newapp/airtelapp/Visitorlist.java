package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the visitor list; the JSON "data" array maps to Visitorlistdata.
 */
public class Visitorlist {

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
     * Stays an empty list when "data" is absent; an explicit JSON null replaces it with null, so
     * guard before iterating.
     */
    @SerializedName("data")
    public List<Visitorlistdata> Visitorlistdata = new ArrayList<>();

    public List<Visitorlistdata> getVisitorlistdata() {
        return Visitorlistdata;
    }
}
