/*
 * Gson maps one parking report row into string fields that the getters return unchanged. A row
 * holds a tenant's vehicle with its category, entry type, in and out date and time, and paid
 * status.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one parking report row.
 */
public class parkingreportdata {
    /**
     * Even the id is held as a string.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("tenant_name")
    private String tenant_name;
    @SerializedName("vehicle_registration_number")
    private String vehicle_registration_number;
    @SerializedName("vehicle_category")
    private String vehicle_category;
    @SerializedName("entry_type")
    private String entry_type;
    /**
     * The entry date and entry time arrive as separate strings; combining or parsing them is left
     * to the caller.
     */
    @SerializedName("in_date")
    private String in_date;
    @SerializedName("in_time")
    private String in_time;
    /**
     * The exit fields are split the same way, and a key the JSON omits leaves its field null.
     */
    @SerializedName("out_date")
    private String out_date;
    @SerializedName("out_time")
    private String out_time;
    @SerializedName("paid_status")
    private String paid_status;

    public String getid() {
        return id;
    }

    public String gettenant_name() {
        return tenant_name;
    }

    public String getvehicle_registration_number() {
        return vehicle_registration_number;
    }

    public String getvehicle_category() {
        return vehicle_category;
    }

    public String getentry_type() {
        return entry_type;
    }

    public String getin_date() {
        return in_date;
    }

    public String getin_time() {
        return in_time;
    }

    public String getout_date() {
        return out_date;
    }

    public String getout_time() {
        return out_time;
    }

    public String getpaid_status() {
        return paid_status;
    }
}
