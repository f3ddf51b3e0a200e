/*
 * A Serializable carrier for a vehicle registration exchange. The constructor fills the request
 * side: the tenant, the owner and contact details, the RFID, the department and designation ids,
 * and five JSONArray lists (vehicle types, slots, vehicle ids, registration numbers, RC photos).
 * The status_code and message fields and the "data" object are not set by the constructor and are
 * meant to be read from a reply, where the "data" key maps to the users field.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONArray;

public class AddVehicleModel implements Serializable {
    /**
     * The String fields start as "" so their getters never return null unless null is passed to
     * the constructor or a setter. status_code and message keep "" until a reply or a setter fills
     * them.
     */
    private String status_code = "", message = "", tenant_id = "";
    /**
     * The list fields default to null. vehicle_id, unlike the others, has no getter or setter and
     * can only be set through the constructor.
     */
    private JSONArray vehicle_type_id = null;
    private JSONArray slot_id = null;
    private JSONArray vehicle_id = null;
    private JSONArray vehicle_registration_number = null;
    private JSONArray rc_photo = null;

    public String getowner_contact_number() {
        return owner_contact_number;
    }

    public void setowner_contact_number(String owner_contact_number) {
        this.owner_contact_number = owner_contact_number;
    }

    private String owner_contact_number = "";


    public String gettenant_email() {
        return tenant_email;
    }

    public void settenant_email(String tenant_email) {
        this.tenant_email = tenant_email;
    }

    private String tenant_email = "";

    public String getrfid() {
        return rfid;
    }

    public void setrfid(String rfid) {
        this.rfid = rfid;
    }

    private String rfid = "";

    public String getdepartment_id() {
        return department_id;
    }

    public void setdepartment_id(String department_id) {
        this.department_id = department_id;
    }

    private String department_id = "";

    public String getdesignation_id() {
        return designation_id;
    }

    public void setdesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    private String designation_id = "";

    private String owner_name = "", owner_email = "", owner_photo = "";
    @SerializedName("data")
    @Expose
    private Data users;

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

    public String gettenant_id() {
        return tenant_id;
    }

    public void settenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public JSONArray getvehicle_type_id() {
        return vehicle_type_id;
    }

    public void setvehicle_type_id(JSONArray vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public JSONArray getslot_id() {
        return slot_id;
    }

    public void setslot_id(JSONArray slot_id) {
        this.slot_id = slot_id;
    }

    public JSONArray getvehicle_registration_number() {
        return vehicle_registration_number;
    }

    public void setvehicle_registration_number(JSONArray vehicle_registration_number) {
        this.vehicle_registration_number = vehicle_registration_number;
    }

    public JSONArray getrc_photo() {
        return rc_photo;
    }

    public void setrc_photo(JSONArray rc_photo) {
        this.rc_photo = rc_photo;
    }


    public String getowner_name() {
        return owner_name;
    }

    public void setowner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getowner_email() {
        return owner_email;
    }

    public void setowner_email(String owner_email) {
        this.owner_email = owner_email;
    }

    public String getowner_photo() {
        return owner_photo;
    }

    public void setowner_photo(String owner_photo) {
        this.owner_photo = owner_photo;
    }


    /**
     * The fourteen parameters do not follow field declaration order: vehicle_id comes second to
     * last and tenant_email last. Many of them are adjacent Strings, so a swapped argument
     * compiles and silently lands in the wrong field.
     */
    public AddVehicleModel(String tenant_id, JSONArray vehicle_type_id, JSONArray slot_id, JSONArray vehicle_registration_number, JSONArray rc_photo, String owner_name, String owner_email, String owner_photo, String owner_contact_number, String rfid, String department_id, String designation_id, JSONArray vehicle_id,String tenant_email) {
        this.tenant_id = tenant_id;
        this.vehicle_type_id = vehicle_type_id;
        this.slot_id = slot_id;
        this.vehicle_registration_number = vehicle_registration_number;
        this.rc_photo = rc_photo;
        this.owner_name = owner_name;
        this.owner_email = owner_email;
        this.owner_photo = owner_photo;
        this.vehicle_id = vehicle_id;
        this.owner_contact_number = owner_contact_number;
        this.rfid = rfid;
        this.department_id = department_id;
        this.designation_id = designation_id;
        this.tenant_email=tenant_email;
    }
}
