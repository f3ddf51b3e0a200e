/*
 * One vehicle record as Gson binds it from JSON. Each field maps through @SerializedName to the
 * snake_case key of the same name. Every value is kept as a String, ids and the is_reserved and
 * status flags included, so callers compare text, not numbers. The accessors are plain get/set
 * pairs named after the keys.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class NewVehiclelistdata
{
    /**
     * No field has an initializer. A key missing from the JSON leaves its field null, unlike the
     * "" defaults of the response envelopes, so callers should check for null before calling
     * String methods on these values.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("owner_id")
    private String owner_id;
    @SerializedName("vehicle_type_id")
    private String vehicle_type_id;
    @SerializedName("slot_id")
    private String slot_id;
    @SerializedName("vehicle_registration_number")
    private String vehicle_registration_number;
    @SerializedName("rc_photo")
    private String rc_photo;
    @SerializedName("is_reserved")
    private String is_reserved;
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getid() {

        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getowner_id() {

        return owner_id;
    }

    public void setowner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getvehicle_type_id() {

        return vehicle_type_id;
    }

    public void setvehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getslot_id() {

        return slot_id;
    }

    public void setslot_id(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getvehicle_registration_number() {

        return vehicle_registration_number;
    }

    public void setvehicle_registration_number(String vehicle_registration_number) {
        this.vehicle_registration_number = vehicle_registration_number;
    }

    public String getrc_photo() {

        return rc_photo;
    }

    public void setrc_photo(String rc_photo) {
        this.rc_photo = rc_photo;
    }

    public String getis_reserved() {

        return is_reserved;
    }

    public void setis_reserved(String is_reserved) {
        this.is_reserved = is_reserved;
    }
}
