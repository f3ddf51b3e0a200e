/*
 * Gson model for a vehicle entry with owner name, owner contact number, status, id and tenant id,
 * all kept as strings bound to the same-named JSON keys. Gson writes the private fields directly,
 * so only code calling the accessors depends on their mixed naming, such as getStatus beside
 * getid.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class VehicleListData {
    @SerializedName("owner_contact_number")
    private String owner_contact_number;
    public String getowner_contact_number() {
        return owner_contact_number;
    }
    public void setowner_contact_number(String owner_contact_number) {
        this.owner_contact_number = owner_contact_number;
    }
    /**
     * Status stays as the raw string from the response; nothing here restricts its values.
     */
    @SerializedName("status")
    private String status;
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    @SerializedName("id")
    private String id;
    public String getid() {
        return id;
    }
    public void setid(String id) {
        this.id = id;
    }
    @SerializedName("tenant_id")
    private String tenant_id;
    public String gettenant_id() {
        return tenant_id;
    }
    public void settenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }
    @SerializedName("owner_name")
    private String owner_name;
    public String getowner_name() {
        return owner_name;
    }
    public void setowner_name(String owner_name) {
        this.owner_name = owner_name;
    }




}
