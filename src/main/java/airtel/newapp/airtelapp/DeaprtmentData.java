/*
 * Gson fills both fields from the "id" and "department_name" keys; with no setters, a missing key
 * leaves its getter returning null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one department.
 */
public class DeaprtmentData {
    @SerializedName("id")
    private String id;
    @SerializedName("department_name")
    private String department_name;

    public String getid() {
        return id;
    }

    public String getdepartment_name() {
        return department_name;
    }
}
