/*
 * Gson model for a tower, mapping the JSON keys tower_name and id to two strings with getters and
 * setters.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Towerdata {
    @SerializedName("tower_name")
    private String tower_name;
    public String gettower_name() {
        return tower_name;
    }
    public void settower_name(String tower_name) {
        this.tower_name = tower_name;
    }
    @SerializedName("id")
    private String id;
    public String getid() {
        return id;
    }
    public void setid(String id) {this.id = id;}
}
