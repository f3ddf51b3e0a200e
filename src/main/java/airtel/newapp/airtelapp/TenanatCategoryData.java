/*
 * Holds one category's id and name, which Gson fills from the JSON keys of the same names.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one tenant category.
 */
public class TenanatCategoryData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getid() {
        return id;
    }

    public String getname() {
        return name;
    }
}
