/*
 * Gson model of a general server response whose "data" holds a NeDataArraylist. code and msg map
 * from ResponseCode and ResponseMsg, while status_code and message match keys of the same names.
 * The class relies on its implicit no-arg constructor, so the string fields stay "" when their
 * keys are missing and users stays null when "data" is absent.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;

public class GeneralResponsedata {
    @SerializedName("ResponseCode")
    @Expose
    private String code = "";
    private String status_code = "";
    private String message = "";
    @SerializedName("ResponseMsg")
    @Expose
    private String msg = "";
    @SerializedName("data")
    @Expose
    private NeDataArraylist users;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    public NeDataArraylist getusers() {
        return users;
    }

    public void setNeDataArraylist(JSONArray userlist) {
        this.users = users;
    }


}
