// Stand-in for a library's pending write of a string list to shared preferences (renamed).
package storage;

import android.content.SharedPreferences;

import java.util.List;

public final class PrefsWriteTask {
    public final List<String> items;
    public final String separator;
    public final SharedPreferences prefs;
    public final String key;

    public PrefsWriteTask(List<String> items, String separator, SharedPreferences prefs, String key) {
        this.items = items;
        this.separator = separator;
        this.prefs = prefs;
        this.key = key;
    }
}
