/*
 * A serializable data holder for one vehicle owner record, as read from or written to JSON by
 * Gson. Each of the eleven fields is a String tied to a JSON key by @SerializedName. Each field
 * has a plain getter, a void setter, and a with-method that sets the field and returns the same
 * instance so that calls can be chained. The class does no validation or parsing, so
 * numeric-looking and flag-like values such as ids or allowed_four_wheeler stay as raw text.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Vehicleownerclass implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization working across builds. If the field set
     * changes in a way that breaks old serialized data, change this value so that stale data fails
     * loudly rather than loading silently.
     */
    private static final long serialVersionUID = 3387741697269012981L;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("tenant_id")
    @Expose
    private String tenant_id;

    @SerializedName("designation_id")
    @Expose
    private String designation_id;

    @SerializedName("department_id")
    @Expose
    private String department_id;

    @SerializedName("role_name")
    @Expose
    private String role_name;

    @SerializedName("owner_photo")
    @Expose
    private String owner_photo;

    @SerializedName("owner_name")
    @Expose
    private String owner_name;

    /**
     * Kept as a String exactly as the server sends it, with no boolean conversion, so callers must
     * compare text values themselves.
     */
    @SerializedName("allowed_four_wheeler")
    @Expose
    private String allowed_four_wheeler;

    @SerializedName("rfid")
    @Expose
    private String rfid;

    @SerializedName("owner_email")
    @Expose
    private String owner_email;

    @SerializedName("owner_contact_number")
    @Expose
    private String owner_contact_number;

    /**
     * The parameter order differs from the field order; for example, owner_photo comes fourth and
     * department_id comes last. Callers must pass arguments by this signature, because all of them
     * are Strings and a swap would compile without error. Any null argument is stored as null.
     */
    public Vehicleownerclass(String id, String tenant_id, String designation_id, String owner_photo, String allowed_four_wheeler, String role_name, String rfid, String owner_name, String owner_email, String owner_contact_number, String department_id) {
       this.tenant_id=tenant_id;
       this.id=id;
       this.designation_id=designation_id;
       this.owner_photo=owner_photo;
       this.allowed_four_wheeler=allowed_four_wheeler;
       this.role_name=role_name;
       this.rfid=rfid;
       this.owner_name=owner_name;
       this.owner_email=owner_email;
       this.owner_contact_number=owner_contact_number;
       this.department_id=department_id;

    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    /**
     * The fluent variant mutates this object rather than copying it. Something like new
     * Vehicleownerclass(...).withid("5").withrfid("A1") changes one instance twice.
     */
    public Vehicleownerclass withid(String id) {
        this.id = id;
        return this;
    }

    public String getallowed_four_wheeler() {
        return allowed_four_wheeler;
    }

    public void setallowed_four_wheeler(String allowed_four_wheeler) {
        this.allowed_four_wheeler = allowed_four_wheeler;
    }

    /**
     * Same in-place fluent pattern as withid. The same holds for every with-method below.
     */
    public Vehicleownerclass withallowed_four_wheeler(String allowed_four_wheeler) {
        this.allowed_four_wheeler = allowed_four_wheeler;
        return this;
    }

    public String gettenant_id() {
        return tenant_id;
    }

    public void settenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public Vehicleownerclass withtenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
        return this;
    }

    public String getdesignation_id() {
        return designation_id;
    }

    public void setdesignation_id(String designation_id) {
        this.designation_id = designation_id;
    }

    public Vehicleownerclass withdesignation_id(String designation_id) {
        this.designation_id = designation_id;
        return this;
    }


    public String getowner_photo() {
        return owner_photo;
    }

    public void setowner_photo(String owner_photo) {
        this.owner_photo = owner_photo;
    }

    public Vehicleownerclass withowner_photo(String owner_photo) {
        this.owner_photo = owner_photo;
        return this;
    }


    public String getowner_name() {
        return owner_name;
    }

    public void setowner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public Vehicleownerclass withowner_name(String owner_name) {
        this.owner_name = owner_name;
        return this;
    }


    public String getowner_email() {
        return owner_email;
    }

    public void setowner_email(String owner_email) {
        this.owner_email = owner_email;
    }

    public Vehicleownerclass withowner_email(String owner_email) {
        this.owner_email = owner_email;
        return this;
    }


    public String getdepartment_id() {
        return department_id;
    }

    public void setdepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public Vehicleownerclass withdepartment_id(String department_id) {
        this.department_id = department_id;
        return this;
    }

    public String getowner_contact_number() {
        return owner_contact_number;
    }

    public void setowner_contact_number(String owner_contact_number) {
        this.owner_contact_number = owner_contact_number;
    }

    public Vehicleownerclass withowner_contact_number(String owner_contact_number) {
        this.owner_contact_number = owner_contact_number;
        return this;
    }


    public String getrole_name() {
        return role_name;
    }

    public void setrole_name(String role_name) {
        this.role_name = role_name;
    }

    public Vehicleownerclass withrole_name(String role_name) {
        this.role_name = role_name;
        return this;
    }

    public String getrfid() {
        return rfid;
    }

    public void setrfid(String rfid) {
        this.rfid = rfid;
    }

    public Vehicleownerclass withrfid(String rfid) {
        this.rfid = rfid;
        return this;
    }

}
