/*
 * Gson model of a general server response. code and msg map from ResponseCode and ResponseMsg, the
 * Data object comes from "data", and status_code and message match keys of the same names.
 * ForgotPassword checks status_code, shows message and reads the admin id through getusers. String
 * fields default to "" when a key is absent, because Gson keeps initializers through the implicit
 * no-arg constructor.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class GeneralResponse {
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
    private Data users;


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

    public Data getusers() {
        return users;
    }

    public void setdata(JSONObject userlist) {
        this.users = users;
    }


}
