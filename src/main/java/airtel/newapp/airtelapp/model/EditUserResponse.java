package airtel.newapp.airtelapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the vehicle/owner edit call; "owner_data" holds the saved owner.
 */
public class EditUserResponse {

    /**
     * An int, unlike the String status codes of the other wrappers; a missing key leaves 0.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    /**
     * Null when the response carries no owner_data, so check it before calling getOwnerPhoto.
     */
    @SerializedName("owner_data")
    private OwnerData ownerData;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public OwnerData getOwnerData() {
        return ownerData;
    }

    /**
     * The owner as saved; only the photo is read.
     */
    public static class OwnerData {

        @SerializedName("owner_photo")
        private String ownerPhoto;

        public String getOwnerPhoto() {
            return ownerPhoto;
        }
    }
}
