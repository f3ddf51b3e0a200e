/*
 * Holds one visitor invitation as parsed from JSON, each field bound to its key by
 * @SerializedName. The invite screen reads these getters to fill its form, compare the allotted
 * date and load the visitor photo.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, so numeric-looking values such as id and tenant_id stay text, and keys
 * absent from the JSON leave their field null.
 */
public class invitevisitordata
{
    @SerializedName("address")
    private String address;

    @SerializedName("phone")
    private String phone;

    @SerializedName("tenant_id")
    private String tenant_id;

    @SerializedName("whom_to_meet")
    private String whom_to_meet;

    @SerializedName("tower_lobby")
    private String tower_lobby;

    @SerializedName("alloted_time")
    private String alloted_time;

    @SerializedName("invitation_send_by")
    private String invitation_send_by;

    @SerializedName("tenant_name")
    private String tenant_name;

    @SerializedName("whom_to_meet_name")
    private String whom_to_meet_name;

    @SerializedName("reason_to_meet")
    private String reason_to_meet;

    /**
     * The invite screen parses this with the pattern yyyy-MM-dd to decide whether the accept
     * button is shown.
     */
    @SerializedName("alloted_date")
    private String alloted_date;

    @SerializedName("id")
    private String id;

    @SerializedName("full_name")
    private String full_name;

    /**
     * The invite screen treats both "" and the text "null" as no photo; any other value is loaded
     * as an image URL.
     */
    @SerializedName("visitor_photo")
    private String visitor_photo;

    @SerializedName("email")
    private String email;

    /**
     * Gson fills the annotated fields directly, so the setters' names, setfull_namee included,
     * have no effect on parsing.
     */
    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }


    public String getaddress() {
        return address;
    }

    public void setaddress(String address) {
        this.address = address;
    }


    public String gettenant_id() {
        return tenant_id;
    }

    public void settenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }


    public String getwhom_to_meet() {
        return whom_to_meet;
    }

    public void setwhom_to_meet(String whom_to_meet) {
        this.whom_to_meet = whom_to_meet;
    }

    public String gettower_lobby() {
        return tower_lobby;
    }

    public void settower_lobby(String tower_lobby) {
        this.tower_lobby = tower_lobby;
    }

    public String getalloted_time() {
        return alloted_time;
    }

    public void setalloted_time(String alloted_time) {
        this.alloted_time = alloted_time;
    }

    public String getinvitation_send_by() {
        return invitation_send_by;
    }

    public void setinvitation_send_by(String invitation_send_by) {
        this.invitation_send_by = invitation_send_by;
    }

    public String gettenant_name() {
        return tenant_name;
    }

    public void settenant_name(String tenant_name) {
        this.tenant_name = tenant_name;
    }

    public String getwhom_to_meet_name() {
        return whom_to_meet_name;
    }


    public void setwhom_to_meet_name(String whom_to_meet_name) {
        this.whom_to_meet_name = whom_to_meet_name;
    }

    public String getreason_to_meet() {
        return reason_to_meet;
    }


    public void setreason_to_meet(String reason_to_meet) {
        this.reason_to_meet = reason_to_meet;
    }

    public String getalloted_date() {
        return alloted_date;
    }


    public void setalloted_date(String alloted_date) {
        this.alloted_date = alloted_date;
    }

    public String getid() {
        return id;
    }


    public void setid(String id) {
        this.id = id;
    }

    public String getfull_name() {
        return full_name;
    }


    public void setfull_namee(String full_name) {
        this.full_name = full_name;
    }


    public String getvisitor_photo() {
        return visitor_photo;
    }


    public void setvisitor_photo(String visitor_photo) {
        this.visitor_photo = visitor_photo;
    }

    public String getemail() {
        return email;
    }


    public void setemail(String email) {
        this.email = email;
    }

}
