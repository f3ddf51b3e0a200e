/*
 * Gson fills this wrapper; status_code is text, so a success check compares strings such as "200".
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the department list; the JSON "data" array maps to DeaprtmentData.
 */
public class DepartmentataArraylist {

    @SerializedName("status_code")
    public String status_code;

    public String getstatus_code() {
        return status_code;
    }

    @SerializedName("message")
    public String message;

    public String getmessage() {
        return message;
    }

    /**
     * Starts empty, so a reply without "data" gives an empty list, while an explicit "data": null
     * sets it to null.
     */
    @SerializedName("data")
    public List<DeaprtmentData> DeaprtmentData = new ArrayList<>();

    public List<DeaprtmentData> getDeaprtmentData() {
        return DeaprtmentData;
    }
}
