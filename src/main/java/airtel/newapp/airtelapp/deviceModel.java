/*
 * A Gson-mapped reply holding the status_code, message and remark strings, each "" by default,
 * plus the nested data object in users.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class deviceModel implements Serializable {

    private String status_code = "";

    public String getstatus_code() {
        return status_code;
    }

    public void setstatus_code(String status_code) {
        this.status_code = status_code;
    }

    private String message = "";

    public String getmessage() {
        return message;
    }

    public void setmessage(String message) {
        this.message = message;
    }

    private String remark = "";

    public String getremark() {
        return remark;
    }

    public void setremark(String remark) {
        this.remark = remark;
    }

    @Expose
    @SerializedName("data")
    private Data users;
}
