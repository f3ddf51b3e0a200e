/*
 * Gson fills the public status_code and message strings from the response JSON; a key that the
 * JSON lacks leaves its field null.
 */
package airtel.newapp.airtelapp;

import com.google.gson.annotations.SerializedName;

/**
 * Status/message envelope of the add-visitor-invitation response.
 */
public class VisitorGaneralResposnse {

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
}
