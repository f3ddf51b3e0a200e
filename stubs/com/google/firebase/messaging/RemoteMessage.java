// Stand-in for firebase-messaging's RemoteMessage: not served by any registry here; only the members this app calls.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final String messageType;
    private final Notification notification;

    /**
     * Firebase makes messages from a Bundle or through RemoteMessage.Builder, while this stub
     * builds them straight from sender and data.
     */
    public RemoteMessage(String from, Map<String, String> data) {
        this(from, data, null, null);
    }

    public RemoteMessage(String from, Map<String, String> data, String messageType, Notification notification) {
        this.from = from;
        this.data = data == null ? new HashMap<String, String>() : data;
        this.messageType = messageType;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getMessageType() {
        return messageType;
    }

    public Notification getNotification() {
        return notification;
    }

    // The notification part of a push; the app only logs it.
    public static class Notification {
        /**
         * Unlike Firebase's Notification, this one has no getTitle or getBody, so the fields show
         * only through toString.
         */
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }
}
