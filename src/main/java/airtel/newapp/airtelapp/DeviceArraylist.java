package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the device list; the JSON "data" array maps to DeviceData.
 */
public class DeviceArraylist {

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
     * AllDevices checks this for null and size before use, because a JSON null overrides the empty
     * default.
     */
    @SerializedName("data")
    public List<DeviceData> DeviceData = new ArrayList<>();

    public List<DeviceData> getDeviceData() {
        return DeviceData;
    }
}
