// Stand-in for Firebase Messaging's client event for analytics logging (renamed).
package model;

public final class MessagingEvent {
    public final long projectNumber;
    public final String messageId;

    public MessagingEvent(long projectNumber, String messageId) {
        this.projectNumber = projectNumber;
        this.messageId = messageId;
    }
}
