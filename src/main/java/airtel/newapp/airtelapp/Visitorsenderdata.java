/*
 * Gson-mapped model of one sent notification: its id, its text, and the id and name of the
 * recipient. Each field is read from the JSON key in its @SerializedName and is left null if that
 * key is absent. The accessors do no checks.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

public class Visitorsenderdata {
    @SerializedName("id")
    private String id;
    @SerializedName("notification")
    private String notification;
    @SerializedName("send_to_id")
    private String send_to_id;
    @SerializedName("send_to_name")
    private String send_to_name;


    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getnotification() {
        return notification;
    }

    /**
     * This is the only setter for the notification field, under this exact name.
     */
    public void setnotificatione(String notification) {
        this.notification = notification;
    }

    public String getsend_to_id() {
        return send_to_id;
    }

    public void setsend_to_id(String send_to_id) {
        this.send_to_id = send_to_id;
    }
    public String getsend_to_name() {
        return send_to_name;
    }

    public void setsend_to_name(String send_to_name) {
        this.send_to_name = send_to_name;
    }
}
