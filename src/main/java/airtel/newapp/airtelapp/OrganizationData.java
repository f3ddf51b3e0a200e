/*
 * One organization row as Gson reads it from a list reply. id, name, email, address, contact and
 * status are each bound from the snake_case key of the same name and kept as a String.
 * Organizationadapter reads these getters to fill a list row and to pass the values to the edit
 * screen.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class OrganizationData
{
    @SerializedName("id")
    private String id;
    @SerializedName("organization_name")
    private String organization_name;
    @SerializedName("organization_email")
    private String organization_email;
    @SerializedName("organization_address")
    private String organization_address;
    @SerializedName("organization_contact")
    private String organization_contact;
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

    public String getorganization_name() {

        return organization_name;
    }

    /**
     * Gson sets fields directly rather than through setters, so this setter's name plays no part
     * in binding the "organization_name" key. Only code that calls it by name depends on it.
     */
    public void setorganization_namee(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getorganization_email() {

        return organization_email;
    }

    public void setorganization_email(String organization_email) {
        this.organization_email = organization_email;
    }

    public String getorganization_address() {

        return organization_address;
    }

    public void setorganization_address(String organization_address) {
        this.organization_address = organization_address;
    }

    public String getorganization_contact() {

        return organization_contact;
    }

    public void setorganization_contact(String organization_contact) {
        this.organization_contact = organization_contact;
    }
}
