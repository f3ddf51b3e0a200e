package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the do's and don'ts list; the JSON "data" array maps to Dosbdnt.
 */
public class Genarlresponsedataaa {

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
     * A missing "data" key keeps this empty list. A "data": null in the reply sets it to null.
     */
    @SerializedName("data")
    public List<Dosbdnt> Dosbdnt = new ArrayList<>();

    public List<Dosbdnt> getDosbdnt() {
        return Dosbdnt;
    }
}
