package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the floor list; the JSON "data" array maps to FloorData.
 */
public class Floorarraylist {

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
     * A missing "data" key keeps this empty list, but an explicit null in the reply leaves it
     * null.
     */
    @SerializedName("data")
    public List<FloorData> FloorData = new ArrayList<>();

    public List<FloorData> getFloorData() {
        return FloorData;
    }
}
