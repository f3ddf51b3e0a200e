/*
 * Serializable Gson model of the reset data read from "data": the admin id, taken from the JSON
 * key admin_id, and v_code. Besides the plain setters, withadminid and withv_code set a field and
 * return the same object, so calls can be chained.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetData implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 3387741697269012981L;
    @SerializedName("admin_id")
    @Expose
    private String adminid;
    @SerializedName("v_code")
    @Expose
    private String v_code;

    public ForgetData(String adminid, String v_code) {
        this.adminid = adminid;
        this.v_code = v_code;
    }

    public String getadminid() {
        return adminid;
    }

    public void setadminid(String adminid) {
        this.adminid = adminid;
    }

    public ForgetData withadminid(String adminid) {
        this.adminid = adminid;
        return this;
    }


    public String getv_code() {
        return v_code;
    }

    public void setv_code(String v_code) {
        this.v_code = v_code;
    }

    public ForgetData withv_code(String v_code) {
        this.v_code = v_code;
        return this;
    }


}
