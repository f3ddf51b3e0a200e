package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the received visitor list; the JSON "data" array maps to Visitorreceiverdata.
 */
public class Visitorreceiverlist {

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
     * The empty default covers a missing "data" key only; "data": null from the server leaves this
     * field null.
     */
    @SerializedName("data")
    public List<Visitorreceiverdata> Visitorreceiverdata = new ArrayList<>();

    public List<Visitorreceiverdata> getVisitorreceiverdata() {
        return Visitorreceiverdata;
    }
}
