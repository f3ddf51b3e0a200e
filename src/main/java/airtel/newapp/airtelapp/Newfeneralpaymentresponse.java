/*
 * Has the same envelope shape as NewGeneralresponsedata, but the data key binds to a
 * Dashboardvpayment object. Gson fills code and msg from ResponseCode and ResponseMsg.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class Newfeneralpaymentresponse {
    @SerializedName("ResponseCode")
    @Expose
    private String code = "";
    private String message = "";
    @SerializedName("ResponseMsg")
    @Expose
    private String msg = "";
    private String status_code = "";
    @SerializedName("data")
    @Expose
    private Dashboardvpayment users;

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

    public Dashboardvpayment getusers() {
        return users;
    }

    public void setdata(JSONObject headerData) {
        this.users = users;
    }

}
