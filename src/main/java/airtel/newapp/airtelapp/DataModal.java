/*
 * Wraps a server reply: a status code and message, a name and profile picture, and the user record
 * under the JSON key "data". Only the users field carries Gson annotations. The other fields have
 * none, so a default Gson maps them by their Java field names.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class DataModal implements Serializable {
    /**
     * Initialised to empty strings, so an object built with the constructor returns "" rather than
     * null from these getters.
     */
    private String status_code="";
    private String message="";


    private String name;

    private String profile_pic;


    public DataModal(String name, String profile_pic) {
        this.name=name;
        this.profile_pic=profile_pic;

    }

    @Expose
    @SerializedName("data")
    private Data users;

    public String getstatus_code() {
        return status_code;
    }

    public void setstatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getmessage() {
        return message;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getprofile_pic(){ return profile_pic; }

    /**
     * Sets profile_pic, the value that getprofile_pic returns.
     */
    public void setJob(String profile_pic) {
        this.profile_pic = profile_pic;
    }


    public Data getusers() {
        return users;
    }

    public void setdata(JSONObject jsonObject) {
        this.users = users;
    }
}
