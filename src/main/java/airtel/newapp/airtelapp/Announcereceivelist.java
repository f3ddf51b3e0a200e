package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the received announcement list; the JSON "data" array maps to Announcedatareceive.
 */
public class Announcereceivelist {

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
     * Empty by default when "data" is missing, but null if the reply sends "data": null, so check
     * for both.
     */
    @SerializedName("data")
    public List<Announcedatareceive> Announcedatareceive = new ArrayList<>();

    public List<Announcedatareceive> getAnnouncedatareceive() {
        return Announcedatareceive;
    }
}
