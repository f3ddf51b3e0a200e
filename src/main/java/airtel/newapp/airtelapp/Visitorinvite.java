/*
 * Gson maps a response envelope: message and status_code as text, plus the data object held in
 * users as invitevisitordata. status_code is a String, so a code of 200 arrives as "200".
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class Visitorinvite {
    @SerializedName("message")
    public String message;
    @SerializedName("status_code")
    public String status_code;
    @SerializedName("data")
    @Expose
    private invitevisitordata  users;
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
    public invitevisitordata getusers() {
        return users;
    }
    public void setdata(JSONObject data) {
        users = users;
    }
}
