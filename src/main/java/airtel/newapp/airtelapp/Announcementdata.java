/*
 * Holds one announcement as parsed by Gson. Each field maps to the JSON key in its @SerializedName
 * annotation, and all values are strings. It has the same fields as Announcedatareceive, except
 * that send_to and sendto_id take the place of send_by and sendby_id. The accessors do no
 * checking.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Announcementdata {

    @SerializedName("announcement_file")
    private String announcement_file;
    @SerializedName("date")
    private String date;
    @SerializedName("id")
    private String id;
    @SerializedName("description")
    private String description;
    @SerializedName("send_to")
    private String send_to;
    @SerializedName("sendto_id")
    private String sendto_id;

    @SerializedName("ext")
    private String ext;

    public String getext() {
        return ext;
    }

    public void setext(String ext) {
        this.ext = ext;
    }

    public String getannouncement_file() {
        return announcement_file;
    }

    public void setannouncement_file(String announcement_file) {
        this.announcement_file = announcement_file;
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
     * This setter is spelled setdescriptione, so callers must use that name. Gson sets the
     * description field directly from the "description" key.
     */
    public void setdescriptione(String description) {
        this.description = description;
    }

    public String getsend_to() {
        return send_to;
    }

    public void setsend_to(String send_to) {
        this.send_to = send_to;
    }

    public String getsendto_id() {
        return sendto_id;
    }

    public void setsendto_id(String sendto_id) {
        this.sendto_id = sendto_id;
    }
}
