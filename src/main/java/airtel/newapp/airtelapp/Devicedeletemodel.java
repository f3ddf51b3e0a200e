/*
 * Model for deleting a device, built with a remark and an admin id and serialisable by Gson or by
 * Java serialisation; status_code and message start as empty strings and are read back through
 * their getters, and "data" maps to users.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Devicedeletemodel implements Serializable {

    /**
     * Field initializers run before this body, so the "" defaults of remark and admin_id are
     * replaced by the arguments, including by null.
     */
    public Devicedeletemodel(String remark, String admin_id) {
        this.remark=remark;
        this.admin_id=admin_id;
    }

    /*this for status code*/
    private String status_code = "";

    public String getstatus_code() {
        return status_code;
    }

    public void setstatus_code(String status_code) {
        this.status_code = status_code;
    }

    /*this for message*/
    private String message = "";

    public String getmessage() {
        return message;
    }

    public void setmessage(String message) {
        this.message = message;
    }





    @Expose
    @SerializedName("data")
    private Data users;

    private String remark = "";
    public String getremark() {return remark;}

    public void setremark(String remark) { this.remark = remark; }


    private String admin_id = "";
    public String getadmin_id() {return admin_id;}

    public void setadmin_id(String admin_id) { this.admin_id = admin_id; }

}
