/*
 * Carries organization details. The four-argument constructor fills name, address, email and
 * contact, while status_code, message and the data object are set afterwards by Gson or by the
 * setters. It is declared Serializable, but Java serialization of an instance only succeeds if the
 * Data held in users is serializable too, or null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public class OrganModel implements Serializable
{
    private String organization_name = "";
    private String organization_address= "";
    private String organization_email = "";
    private String organization_contact = "";
    private String status_code = "";
    private String message = "";

    @SerializedName("data")
    @Expose
    private Data users;

    /**
     * This is the only constructor, and it takes arguments. Gson therefore creates parsed
     * instances without running any constructor or field initializer, so a field whose key is
     * missing stays null, not "".
     */
    public OrganModel(String organization_name, String organization_address,String organization_email,String organization_contact) {
        this.organization_name = organization_name;
        this.organization_address = organization_address;
        this.organization_email = organization_email;
        this.organization_contact = organization_contact;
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

    public String getorganization_name() {
        return organization_name;
    }

    public void setorganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getorganization_address() {
        return organization_address;
    }

    public void setorganization_address(String organization_address) {
        this.organization_address = organization_address;
    }

    public String getorganization_email() {
        return organization_email;
    }

    public void setorganization_email(String organization_email) {
        this.organization_email = organization_email;
    }

    public String getorganization_contact() {
        return organization_contact;
    }

    public void setorganization_contact(String organization_contact) {
        this.organization_contact = organization_contact;
    }

    public Data getusers() {
        return users;
    }

    public void setdata(JSONObject headerData) {
        this.users = users;
    }

}
