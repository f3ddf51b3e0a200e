/*
 * Gson model for one floor, holding its name and id as strings mapped from the JSON keys
 * floor_name and id.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class FloorData {
    @SerializedName("floor_name")
    private String floor_name;
    @SerializedName("id")
    private String id;

    public String getfloor_name() {
        return floor_name;
    }

    public void setfloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
}
