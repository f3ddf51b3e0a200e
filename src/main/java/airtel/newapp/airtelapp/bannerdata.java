package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one banner image.
 */
public class bannerdata {
    /**
     * Kept exactly as sent, and null when the key is missing.
     */
    @SerializedName("ads_pic")
    private String ads_pic;

    public String getads_pic() {
        return ads_pic;
    }
}
