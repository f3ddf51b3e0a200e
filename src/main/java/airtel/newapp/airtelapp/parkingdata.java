/*
 * Gson copies eleven parking counters from the dashboard response into string fields, and each
 * getter returns its field unchanged. No conversion or arithmetic happens here. A caller that
 * compares or sums these values must parse the text itself and must handle a null from any key the
 * JSON omits.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the parking dashboard counts (the "data" object of Generalparkingresponse).
 * All values arrive as strings.
 */
public class parkingdata {
    /**
     * The counters come in matching pairs for the two vehicle kinds, with active, reserved, free
     * remaining, allowed and today-in-registered figures for each.
     */
    @SerializedName("totalFourWheelerActive")
    private String totalFourWheelerActive;
    @SerializedName("totalFourWheelerReserved")
    private String totalFourWheelerReserved;
    @SerializedName("totalTwoWheelerActive")
    private String totalTwoWheelerActive;
    @SerializedName("totalTwoWheelerReserved")
    private String totalTwoWheelerReserved;
    @SerializedName("twoWheelerFreeRemainingSlot")
    private String twoWheelerFreeRemainingSlot;
    @SerializedName("fourWheelerFreeRemainingSlot")
    private String fourWheelerFreeRemainingSlot;
    @SerializedName("allowedFourWheeler")
    private String allowedFourWheeler;
    @SerializedName("allowedTwoWheeler")
    private String allowedTwoWheeler;
    /**
     * These two JSON keys start with a capital letter. The SerializedName value must match that
     * case exactly, or Gson leaves the field null.
     */
    @SerializedName("TodayInRegisteredFourWheeler")
    private String TodayInRegisteredFourWheeler;
    @SerializedName("TodayInRegisteredTwoWheeler")
    private String TodayInRegisteredTwoWheeler;
    /**
     * This is the only counter that is not split by vehicle kind.
     */
    @SerializedName("totalActiveEntry")
    private String totalActiveEntry;

    public String gettotalFourWheelerActive() {
        return totalFourWheelerActive;
    }

    public String gettotalFourWheelerReserved() {
        return totalFourWheelerReserved;
    }

    public String gettotalTwoWheelerActive() {
        return totalTwoWheelerActive;
    }

    public String gettotalTwoWheelerReserved() {
        return totalTwoWheelerReserved;
    }

    public String gettwoWheelerFreeRemainingSlot() {
        return twoWheelerFreeRemainingSlot;
    }

    public String getfourWheelerFreeRemainingSlot() {
        return fourWheelerFreeRemainingSlot;
    }

    public String getallowedFourWheeler() {
        return allowedFourWheeler;
    }

    public String getallowedTwoWheeler() {
        return allowedTwoWheeler;
    }

    /**
     * The getter keeps the field's capital T, unlike the lower-case get names above it.
     */
    public String getTodayInRegisteredFourWheeler() {
        return TodayInRegisteredFourWheeler;
    }

    public String getTodayInRegisteredTwoWheeler() {
        return TodayInRegisteredTwoWheeler;
    }

    public String gettotalActiveEntry() {
        return totalActiveEntry;
    }
}
