/*
 * Holds one branch as it arrives in JSON: Gson fills each field from the key named in its
 * @SerializedName, and the getters and setters only read and write those fields.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Every field, including id and status, is a String, so numeric values from the server are kept as
 * text, and a key missing from the JSON leaves its field null.
 */
public class BranchData {
    @SerializedName("status")
    private String status;
    @SerializedName("id")
    private String id;
    @SerializedName("branch_name")
    private String branch_name;
    @SerializedName("organization_id")
    private String organization_id;
    @SerializedName("branch_email")
    private String branch_email;
    @SerializedName("branch_address")
    private String branch_address;
    @SerializedName("branch_contact")
    private String branch_contact;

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

    public String getbranch_name() {
        return branch_name;
    }

    public void setbranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getorganization_id() {
        return organization_id;
    }

    public void setorganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getbranch_email() {
        return branch_email;
    }

    public void setbranch_email(String branch_email) {
        this.branch_email = branch_email;
    }

    public String getbranch_address() {
        return branch_address;
    }

    public void setbranch_address(String branch_address) {
        this.branch_address = branch_address;
    }

    public String getbranch_contact() {
        return branch_contact;
    }

    public void setbranch_contact(String branch_contact) {
        this.branch_contact = branch_contact;
    }
}
