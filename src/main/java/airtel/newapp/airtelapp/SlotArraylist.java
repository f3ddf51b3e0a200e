package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the slot list; the JSON "data" array maps to SlotData.
 */
public class SlotArraylist {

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
     * Starts empty, so a response without "data" gives an empty list; an explicit JSON null still
     * replaces it with null.
     */
    @SerializedName("data")
    public List<SlotData> SlotData = new ArrayList<>();

    public List<SlotData> getSlotData() {
        return SlotData;
    }
}
