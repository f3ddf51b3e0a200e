/*
 * Gson fills the three public fields from the response; the getters return them unchanged, and
 * status_code stays text, so checks compare strings such as "200".
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the vehicle list; the JSON "data" array maps to VehicleListData.
 */
public class VehicleArrayList {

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
     * Starts as an empty list, so the getter returns an empty list rather than null when the JSON
     * has no data key.
     */
    @SerializedName("data")
    public List<VehicleListData> VehicleListData = new ArrayList<>();

    public List<VehicleListData> getVehicleListData() {
        return VehicleListData;
    }
}
