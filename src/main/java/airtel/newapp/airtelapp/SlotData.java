/*
 * Gson model for one slot, mapping the JSON keys id and slot_name onto string fields that
 * SlotAdapter shows and passes on to AddSlots.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class SlotData {
    @SerializedName("id")
    private String id;

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getslot_name() {
        return slot_name;
    }

    public void setslot_name(String slot_name) {
        this.slot_name = slot_name;
    }

    @SerializedName("slot_name")
    private String slot_name;
}
