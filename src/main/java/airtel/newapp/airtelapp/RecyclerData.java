/*
 * Pairs a village name with its id. Both are Strings that Gson binds from the "VillageName" and
 * "Id" keys, and each stays "" when its key is absent because the no-argument constructor runs the
 * initializers.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecyclerData {
    @SerializedName("VillageName")
    @Expose
    private String VillageName = "";
    @SerializedName("Id")
    @Expose
    private String Id = "";

    public RecyclerData() {

    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }
}
