package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the branch list; the JSON "data" array maps to BranchData.
 */
public class BranchDataArraylist {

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
     * A missing "data" key leaves this empty list in place. A JSON null replaces it with null.
     */
    @SerializedName("data")
    public List<BranchData> BranchData = new ArrayList<>();

    public List<BranchData> getBranchData() {
        return BranchData;
    }
}
