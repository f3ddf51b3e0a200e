package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Response to the support email request; "data" is the email address itself.
 */
public class Generalemailresponse {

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
     * Unlike the list responses, data is a single string. It stays null when the reply leaves it
     * out.
     */
    @SerializedName("data")
    public String data;

    public String getdata() {
        return data;
    }
}
