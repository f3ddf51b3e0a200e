/*
 * Gson fills both fields from the "id" and "designation_name" keys; with no setters, a missing key
 * leaves its getter returning null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one designation.
 */
public class DesignationData {
    @SerializedName("id")
    private String id;
    @SerializedName("designation_name")
    private String designation_name;

    public String getid() {
        return id;
    }

    public String getdesignation_name() {
        return designation_name;
    }
}
