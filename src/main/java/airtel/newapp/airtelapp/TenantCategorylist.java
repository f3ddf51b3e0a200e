package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the tenant category list; the JSON "data" array maps to TenanatCategoryData.
 */
public class TenantCategorylist {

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
     * Initialised empty so getTenanatCategoryData returns an empty list for a missing key; "data":
     * null in the JSON still yields null.
     */
    @SerializedName("data")
    public List<TenanatCategoryData> TenanatCategoryData = new ArrayList<>();

    public List<TenanatCategoryData> getTenanatCategoryData() {
        return TenanatCategoryData;
    }
}
