/*
 * Holds one scheduled visitor record read from JSON: allotted date and time, reason to meet,
 * phone, id, full name, photo and email, all kept as strings. Each field carries a SerializedName
 * matching its JSON key. Gson fills the fields directly and leaves a field null when its key is
 * absent from the data.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Schduuledvisitordata {

    public String getalloted_date() {
        return alloted_date;
    }

    public void setalloted_date(String alloted_date) {
        this.alloted_date = alloted_date;
    }

    public String getalloted_time() {
        return alloted_time;
    }

    public void setalloted_time(String alloted_time) {
        this.alloted_time = alloted_time;
    }

    public String getreason_to_meet() {
        return reason_to_meet;
    }

    public void setreason_to_meet(String reason_to_meet) {
        this.reason_to_meet = reason_to_meet;
    }

    public String getphone() {
        return phone;
    }


    public void setphone(String phone) {
        this.phone = phone;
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

    /**
     * The name ends in a double "e" and differs from the getter, so callers must use this exact
     * spelling.
     */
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

    /**
     * Gson writes these fields directly through reflection, not through the setters, so the
     * unusual setter names do not affect parsing.
     */
    @SerializedName("alloted_date")
    private String alloted_date;

    @SerializedName("alloted_time")
    private String alloted_time;

    @SerializedName("reason_to_meet")
    private String reason_to_meet;

    @SerializedName("phone")
    private String phone;

    @SerializedName("id")
    private String id;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("visitor_photo")
    private String visitor_photo;

    @SerializedName("email")
    private String email;
}
