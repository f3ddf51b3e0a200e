/*
 * Gson model of a password-reset response. code and msg map from ResponseCode and ResponseMsg, the
 * ForgetData comes from "data", and status_code and message match keys of the same names. The
 * class has only an implicit no-arg constructor, so Gson keeps the "" defaults for string keys
 * missing from the JSON.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class ForgetpasswordGeneralResponse {
    @SerializedName("ResponseCode")
    @Expose
    private String code = "";
    private String message = "";
    @SerializedName("ResponseMsg")
    @Expose
    private String msg = "";
    @SerializedName("data")
    @Expose
    private ForgetData users;

    private String status_code = "";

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

    public ForgetData getusers() {
        return users;
    }

    public void setForgetData(JSONObject userlist) {
        this.users = users;
    }


}
