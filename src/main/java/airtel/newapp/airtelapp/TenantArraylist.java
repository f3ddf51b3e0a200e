package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the tenant list; the JSON "data" array maps to Tenantdata.
 */
public class TenantArraylist {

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
     * Empty by default, so a missing "data" key yields an empty list, but "data": null in the JSON
     * still sets it to null.
     */
    @SerializedName("data")
    public List<Tenantdata> Tenantdata = new ArrayList<>();

    public List<Tenantdata> getTenantdata() {
        return Tenantdata;
    }
}
