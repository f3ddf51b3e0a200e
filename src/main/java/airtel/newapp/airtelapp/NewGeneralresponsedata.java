/*
 * Holds a response envelope that Gson fills from JSON. The ResponseCode and ResponseMsg keys go to
 * code and msg, and the data key goes to a Dashboardvisitordata object. message and status_code
 * have no serialized name, so they bind under their own field names.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class NewGeneralresponsedata {
    /**
     * The class has only the default constructor, so Gson runs these initializers. Any string key
     * absent from the JSON therefore reads back as "" rather than null.
     */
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
    private Dashboardvisitordata users;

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

    public Dashboardvisitordata getusers() {
        return users;
    }

    public void setdata(JSONObject headerData) {
        this.users = users;
    }

}
