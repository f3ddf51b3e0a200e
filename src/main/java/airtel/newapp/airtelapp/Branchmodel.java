/*
 * Carries one branch's name, address, email, contact and organization id, which the constructor
 * sets together, along with a status code, a message and a nested Data object mapped from the JSON
 * key "data". Every String field starts as an empty string, so its getter returns "" rather than
 * null until something sets it.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Implementing Serializable lets instances go through Java serialization, as in Intent extras;
 * that succeeds only if the Data held in users is also serializable or is null.
 */
public class Branchmodel implements Serializable {
    private String status_code = "";
    private String message = "";
    private String branch_name = "";
    private String organization_id = "";
    private String branch_address = "";
    private String branch_email = "";
    private String branch_contact = "";
    @Expose
    @SerializedName("data")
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


    public Data getusers() {
        return users;
    }

    public void setdata(JSONObject jsonobject) {
        this.users = users;
    }

    public String getorganization_id() {
        return organization_id;
    }

    public void setorganization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    public String getbranch_name() {
        return branch_name;
    }

    public void setbranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getbranch_address() {
        return branch_address;
    }

    public void setbranch_address(String branch_address) {
        this.branch_address = branch_address;
    }

    public String getbranch_email() {
        return branch_email;
    }

    public void setbranch_email(String branch_email) {
        this.branch_email = branch_email;
    }

    public String getbranch_contact() {
        return branch_contact;
    }

    public void setbranch_contact(String branch_contact) {
        this.branch_contact = branch_contact;
    }

    /**
     * This is the only constructor: status_code and message keep their "" defaults and users stays
     * null. Arguments are stored as given, so a null argument replaces the "" default.
     */
    public Branchmodel(String branch_name, String branch_address, String branch_email, String branch_contact, String organization_id) {
        this.branch_name = branch_name;
        this.branch_address = branch_address;
        this.branch_email = branch_email;
        this.branch_contact = branch_contact;
        this.organization_id = organization_id;
    }

}
