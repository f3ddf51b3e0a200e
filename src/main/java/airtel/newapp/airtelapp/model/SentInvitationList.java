/*
 * Gson turns the sent-invitations response into a status code, a message and a list of
 * SelfInvitation rows. Each row gives the invitee's name, phone, reason, allotted time, status and
 * photo as raw strings through getters.
 */
package airtel.newapp.airtelapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper for the invitations the user has sent; "data" maps to SelfInvitation.
 */
public class SentInvitationList {

    /**
     * Read as an int, unlike the String status codes of the other wrappers.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("message")
    private String message;

    /**
     * Starts as an empty list, so getData returns an empty list rather than null when the key is
     * absent.
     */
    @SerializedName("data")
    private List<SelfInvitation> data = new ArrayList<>();

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<SelfInvitation> getData() {
        return data;
    }

    /**
     * One sent invitation.
     */
    public static class SelfInvitation {

        @SerializedName("full_name")
        private String fullName;

        @SerializedName("phone")
        private String phone;

        @SerializedName("reason_to_meet")
        private String reasonToMeet;

        /**
         * Kept as the server's text; nothing here parses it into a time.
         */
        @SerializedName("alloted_time")
        private String allotedTime;

        @SerializedName("invitation_status")
        private String invitationStatus;

        @SerializedName("visitor_photo")
        private String visitorPhoto;

        public String getFullName() {
            return fullName;
        }

        public String getPhone() {
            return phone;
        }

        public String getReasonToMeet() {
            return reasonToMeet;
        }

        public String getAllotedTime() {
            return allotedTime;
        }

        public String getInvitationStatus() {
            return invitationStatus;
        }

        public String getVisitorPhoto() {
            return visitorPhoto;
        }
    }
}
