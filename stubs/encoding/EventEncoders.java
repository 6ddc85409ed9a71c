// Stand-in for Firebase Messaging's generated event encoder (renamed): writes the event's fields.
package encoding;

import java.io.DataOutputStream;

import model.MessagingEvent;
import serial.StreamEncoder;

public final class EventEncoders {
    /** Writes projectNumber (8 bytes) then messageId (modified UTF-8 with a 2-byte length). */
    public static final StreamEncoder encoder = (out, value) -> {
        MessagingEvent event = (MessagingEvent) value;
        DataOutputStream data = new DataOutputStream(out);
        data.writeLong(event.projectNumber);
        data.writeUTF(event.messageId);
        data.flush();
    };
}
