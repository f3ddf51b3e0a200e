package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the sent announcement list; the JSON "data" array maps to Announcementdata.
 */
public class Announcementlist {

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
     * Starts as an empty list, so a reply without "data" yields an empty list. An explicit JSON
     * null still sets it to null.
     */
    @SerializedName("data")
    public List<Announcementdata> Announcementdata = new ArrayList<>();

    public List<Announcementdata> getAnnouncementdata() {
        return Announcementdata;
    }
}
