/*
 * Carries a reply with status_code, message and remark strings, which all start empty, plus a
 * "data" field of type Data that no method here reads; the only constructor sets remark.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteModel implements Serializable {

    @SerializedName("data")
    @Expose
    private Data users;
    private String status_code ="";
    private String message ="";
    private String remark ="";

    public DeleteModel(String remark) {
        super();
        this.remark =remark;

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

    public String getremark() {
        return remark;
    }

    public void setremark(String remark) {
        this.remark = remark;
    }

}
