/*
 * Gson envelope for a vehicle response. The "vehicle_list" array maps to NewVehiclelistdata items,
 * "owner_data" to one Vehicleownerclass object, and status_code and message to strings. The list
 * starts empty, so a missing key yields an empty list rather than null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Vehicledatalist {

    @SerializedName("vehicle_list")
    public List<NewVehiclelistdata> NewVehiclelistdata = new ArrayList<>();

    @Expose
    @SerializedName("owner_data")
    private Vehicleownerclass users;

    @SerializedName("status_code")
    public String status_code;
    public String getstatus_code() { return status_code; }
    public void setstatus_code(String status_code) { this.status_code = status_code; }

    @SerializedName("message")
    public String message;
    public String getmessage() { return message; }
    public void setmessage(String message) { this.message = message; }
    public List<NewVehiclelistdata> getNewVehiclelistdata() {
        return NewVehiclelistdata;
    }
    public void setHe(List<NewVehiclelistdata> NewVehiclelistdata) {
        this.NewVehiclelistdata = NewVehiclelistdata;
    }

    /**
     * Returns the owner object parsed from "owner_data", or null when the response had no such
     * key.
     */
    public Vehicleownerclass getusers() {
        return users;
    }

    public void setVehicleownerclass(JSONObject object) {
        users = users;
    }




}
