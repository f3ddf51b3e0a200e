/*
 * Holds one announcement as parsed by Gson. Each field maps to the JSON key in its @SerializedName
 * annotation, and every value is kept as a string. The getters and setters read and write the
 * fields with no checks. The item carries send_by and sendby_id.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Announcedatareceive {

    @SerializedName("announcement_file")
    private String announcement_file;
    @SerializedName("date")
    private String date;

    @SerializedName("id")
    private String id;
    @SerializedName("description")
    private String description;

    @SerializedName("send_by")
    private String send_by;

    @SerializedName("sendby_id")
    private String sendby_id;

    @SerializedName("ext")
    private String ext;

    public void setannouncement_file(String announcement_file) {
        this.announcement_file = announcement_file;
    }
    public String getannouncement_file() {
        return announcement_file;
    }

    public void setext(String ext) {
        this.ext = ext;
    }
    public String getext() {
        return ext;
    }

    public String getdate() {
        return date;
    }

    public void setdate(String date) {
        this.date = date;
    }

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getdescription() {
        return description;
    }

    /**
     * This setter is spelled setdescriptione, with an extra e, so callers must use that exact
     * name. Gson fills the field by its key and does not use this method.
     */
    public void setdescriptione(String description) {
        this.description = description;
    }

    public String getsend_by() {
        return send_by;
    }

    public void setsend_by(String send_by) {
        this.send_by = send_by;
    }

    public String getsendby_id() {
        return sendby_id;
    }

    public void setsendby_id(String sendby_id) {
        this.sendby_id = sendby_id;
    }
}
