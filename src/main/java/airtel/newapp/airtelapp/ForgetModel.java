/*
 * Serializable model holding a v_code and a password, plus status_code, message and a Data object
 * mapped from "data". Gson matches the fields without @SerializedName by their own names. When the
 * object is created through the constructor, status_code and message start as empty strings and
 * users stays null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetModel implements Serializable {

    @SerializedName("data")
    @Expose
    private Data users;
    private String status_code = "";
    private String message = "";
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

    private String password = "";
    private String v_code = "";

    public ForgetModel(String v_code, String password) {
        this.v_code = v_code;
        this.password = password;
    }

    public String getv_code() {
        return v_code;
    }

    public void setv_code(String v_code) {
        this.v_code = v_code;
    }

    public String getpassword() {
        return password;
    }

    public void setpassword(String v_code) {
        this.password = v_code;
    }


}
