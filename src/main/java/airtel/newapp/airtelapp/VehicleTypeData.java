/*
 * Gson model for a vehicle type with three strings: id, vehicle_type and vehicle_category_id. Each
 * is bound by @SerializedName to the same-named JSON key and filled directly by Gson, so the
 * getters and setters are for other callers only.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class VehicleTypeData {
    @SerializedName("id")
    private String id;
    public String getid() {
        return id;
    }
    public void setid(String id) {
        this.id = id;
    }
    @SerializedName("vehicle_type")
    private String vehicle_type;
    public String getvehicle_type() {
        return vehicle_type;
    }
    public void setvehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }
    /**
     * The category id is kept as text, exactly as the JSON sends it.
     */
    @SerializedName("vehicle_category_id")
    private String vehicle_category_id;
    public String getvehicle_category_id() {
        return vehicle_category_id;
    }
    public void setvehicle_category_id(String vehicle_category_id) {
        this.vehicle_category_id = vehicle_category_id;
    }
}
