/*
 * Gson envelope for a user-list response. The "data" array maps to Userlistdata items, alongside
 * status_code, message and image_path strings. The list field starts empty, so a response without
 * "data" leaves an empty list, while an explicit JSON null replaces it with null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Userlist {
    @SerializedName("data")
    public List<Userlistdata> Userlistdata = new ArrayList<>();

    @SerializedName("status_code")
    public String status_code;
    public String getstatus_code() { return status_code; }
    public void setstatus_code(String status_code) { this.status_code = status_code; }

    @SerializedName("message")
    public String message;
    public String getmessage() { return message; }
    public void setmessage(String message) { this.message = message; }

    @SerializedName("image_path")
    public String image_path;
    public String getimage_path() { return image_path; }
    public void setimage_path(String image_path) { this.image_path = image_path; }
    public List<Userlistdata> getUserlistdata() {
        return Userlistdata;
    }
    /**
     * Replaces the whole list; despite its name it is the setter for the "data" list.
     */
    public void setHe(List<Userlistdata> Userlistdata) {
        this.Userlistdata = Userlistdata;
    }



}
