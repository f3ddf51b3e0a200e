/*
 * Holds one is_reserved value, set through the constructor or setremark, next to the status_code,
 * message and data fields of a reply. is_reserved has no @SerializedName, so Gson uses
 * "is_reserved" as its key.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Reserved implements Serializable
{
    private String is_reserved="";
    private String status_code = "";
    private String message = "";

    /**
     * This is the only constructor and it takes an argument, so Gson builds parsed instances
     * without running it. Unset fields then stay null rather than "".
     */
    public Reserved(String remark) {
        this.is_reserved = remark;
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

    @SerializedName("data")
    @Expose
    private Data users;

    public String getis_reserved() {
        return is_reserved;
    }

    public void setremark(String remark) {
        this.is_reserved = remark;
    }
}
