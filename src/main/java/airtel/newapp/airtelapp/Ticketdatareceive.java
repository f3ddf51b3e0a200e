/*
 * Holds one ticket entry as Gson maps it from JSON: id, description, uploader, picture and upload
 * date. Each is read from the key named in its @SerializedName and kept as a String.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Ticketdatareceive {
    @SerializedName("id")
    private String id;
    @SerializedName("description")
    private String description;
    @SerializedName("uploaded_by")
    private String uploaded_by;
    /**
     * ticket_pic and uploaded_date are stored as received; nothing here loads the picture or
     * parses the date.
     */
    @SerializedName("ticket_pic")
    private String ticket_pic;
    @SerializedName("uploaded_date")
    private String uploaded_date;

    public String getuploaded_date() {
        return uploaded_date;
    }

    public void setuploaded_date(String uploaded_date) {
        this.uploaded_date = uploaded_date;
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

    public void setdescriptione(String description) {
        this.description = description;
    }

    public String getuploaded_by() {
        return uploaded_by;
    }

    public void setuploaded_by(String uploaded_by) {
        this.uploaded_by = uploaded_by;
    }

    public String getticket_pic() {
        return ticket_pic;
    }

    public void setticket_pic(String ticket_pic) {
        this.ticket_pic = ticket_pic;
    }
}
