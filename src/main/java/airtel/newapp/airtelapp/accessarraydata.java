/*
 * Gson-mapped model of one lobby entry: an id and a lobby_name, read from the matching JSON keys,
 * with plain accessors.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class accessarraydata {
    @SerializedName("id")
    private String id;
    @SerializedName("lobby_name")
    private String lobby_name;


    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getlobby_name() {
        return lobby_name;
    }

    public void setlobby_name(String lobby_name) {
        this.lobby_name = lobby_name;
    }

}
