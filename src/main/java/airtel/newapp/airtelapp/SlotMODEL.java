/*
 * Serializable Gson model holding a slot name, status code and message, plus a Data object under
 * the JSON key data. The string fields start as empty strings, so the getters return "" rather
 * than null unless null is set. The constructor fills only slot_name.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlotMODEL implements Serializable {

    @Expose
    @SerializedName("data")
    private Data users;

    public SlotMODEL(String slot_name) {
        this.slot_name = slot_name;
    }

    private String status_code = "";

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

    public String getslot_name() {
        return slot_name;
    }

    public void setslot_name(String slot_name) {
        this.slot_name = slot_name;
    }

    private String message = "";
    private String slot_name = "";
}
