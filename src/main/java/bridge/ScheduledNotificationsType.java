package bridge;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * The type of the stored "scheduled_notifications" list: notification entries, each a JSON object.
 */
public final class ScheduledNotificationsType {
    public final Type type = new ArrayList<Map<String, Object>>() {
    }.getClass().getGenericSuperclass();
}
