/*
 * Gson-mapped model of one received visitor invitation. Gson fills each private field from the
 * JSON key named in its @SerializedName, so the Java field names can change but the keys must
 * match the server's JSON. A key absent from the JSON leaves its field null. Every value,
 * including the id, the date and the status, is kept as a String. Callers must parse these values
 * themselves, because the accessors only read and write the fields and do no checks.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Visitorreceiverdata  {
    @SerializedName("id")
    private String id;
    @SerializedName("notification")
    private String notification;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("invitation_type")
    private String invitation_type;
    /**
     * Stored exactly as the JSON sends it; no date format is parsed or checked here.
     */
    @SerializedName("invitation_received_date")
    private String  invitation_received_date;
    @SerializedName("reason_to_meet")
    private String  reason_to_meet;
    @SerializedName("visitor_id")
    private String visitor_id;
    @SerializedName("send_by_name")
    private String send_by_name;
    /**
     * Holds whatever string the server sends for the photo; nothing here loads or decodes it.
     */
    @SerializedName("visitor_photo")
    private String visitor_photo;
    /**
     * Any string is accepted; no set of allowed status values is enforced here.
     */
    @SerializedName("invitation_status")
    private String invitation_status;
    public String getinvitation_status() {
        return invitation_status;
    }
    public void setinvitation_status(String invitation_status) {
        this.invitation_status = invitation_status;
    }
    public String getreason_to_meet() {
        return reason_to_meet;
    }
    public void setreason_to_meet(String reason_to_meet) {
        this.reason_to_meet = reason_to_meet;
    }
    public String getvisitor_id() {
        return visitor_id;
    }
    public void setvisitor_id(String visitor_id) {
        this.visitor_id = visitor_id;
    }
    public String getsend_by_name() {
        return send_by_name;
    }
    public void setsend_by_name(String send_by_name) {
        this.send_by_name = send_by_name;
    }
    public String getphone() {
        return phone;
    }

    public void setphone(String phone) {
        this.phone = phone;
    }
    public String getinvitation_type() {
        return invitation_type;
    }

    public void setinvitation_type(String invitation_type) {
        this.invitation_type = invitation_type;
    }
    public String getinvitation_received_date() {
        return invitation_received_date;
    }

    public void setinvitation_received_date(String invitation_received_date) {
        this.invitation_received_date = invitation_received_date;
    }
    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }
    public String getemail() {
        return email;
    }

    public void setemail(String email) {
        this.email = email;
    }


    public String getnotification() {
        return notification;
    }

    /**
     * Callers must use this exact method name; it writes the field that getnotification reads.
     */
    public void setnotificatione(String notification) {
        this.notification = notification;
    }

    public String getfull_name() {
        return full_name;
    }

    public void setfull_name(String full_name) {
        this.full_name = full_name;
    }
    public String getvisitor_photo() {
        return visitor_photo;
    }

    public void setvisitor_photo(String visitor_photo) {
        this.visitor_photo = visitor_photo;
    }
}
