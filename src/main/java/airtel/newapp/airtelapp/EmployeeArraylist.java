/*
 * Gson envelope for an employee list response: status_code, message and image_path sit beside the
 * "data" array, which is held as EmployeeListData items.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmployeeArraylist {

    /**
     * Starting with an empty list means a new instance, or one read from JSON without a "data"
     * key, gives an empty list rather than null from getEmployeeListData.
     */
    public EmployeeArraylist() {
        EmployeeListData = new ArrayList<>();
    }

    @SerializedName("status_code")
    public String status_code;

    public String getstatus_code() {
        return status_code;
    }

    public void setstatus_code(String status_code) {
        this.status_code = status_code;
    }

    @SerializedName("message")
    public String message;

    public String getmessage() {
        return message;
    }

    public void setmessage(String message) {
        this.message = message;
    }


    @SerializedName("image_path")
    public String image_path;

    public String getimage_path() {
        return image_path;
    }

    public void setimage_path(String image_path) {
        this.image_path = image_path;
    }


    @SerializedName("data")
    public List<EmployeeListData> EmployeeListData;

    public List<EmployeeListData> getEmployeeListData() {
        return EmployeeListData;
    }

    /**
     * Stores the given list reference as is, so later changes made through either reference are
     * shared.
     */
    public void setHe(List<EmployeeListData> he) {
        this.EmployeeListData = he;
    }
}
