/*
 * Repairs stored scheduled notifications at application start, before the base onCreate runs. A
 * first pass clears the preferences file if its JSON no longer parses as the notification type. A
 * second pass runs once, gated by a flag, and rewrites the list with only the entries that
 * shouldKeep approves.
 */
package com.belnerio.belnerio;

import android.app.Application;
import android.content.SharedPreferences;

import bridge.ScheduledNotificationsType;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Map;

public final class MainApplication extends Application {

	@Override
	public final void onCreate() {
		// If the stored notification list no longer parses, clear it.
		SharedPreferences scheduledPrefs = getSharedPreferences(
				"scheduled_notifications", MODE_PRIVATE);
		String raw = scheduledPrefs.getString("scheduled_notifications", null);
		if (raw != null) {
			try {
				Type type = new ScheduledNotificationsType().type;
				new Gson().fromJson(raw, type);
			} catch (Throwable t) {
				// clear empties every key in this preferences file, not just the list; any
				// Throwable, including an Error, leads here.
				scheduledPrefs.edit().clear().apply();
			}
		}

		// One-time cleanup: keep entries that repeat, are still due, or cannot be judged;
		// drop one-shot entries whose time has passed.
		SharedPreferences nativePrefs = getSharedPreferences("belnerio_native", MODE_PRIVATE);
		if (!nativePrefs.getBoolean("reminders_that_never_fired_dropped", false)) {
			SharedPreferences p = getSharedPreferences("scheduled_notifications", MODE_PRIVATE);
			// apply updates the in-memory preferences at once, so if the first pass cleared the
			// file, this reads null and the rewrite is skipped.
			String raw2 = p.getString("scheduled_notifications", null);
			if (raw2 != null) {
				try {
					long now = System.currentTimeMillis();
					JsonArray kept = new JsonArray();
					JsonElement parsed = JsonParser.parseString(raw2);
					if (!(parsed instanceof JsonArray)) {
						throw new IllegalStateException("Not a JSON Array: " + parsed);
					}
					for (JsonElement item : (JsonArray) parsed) {
						// Items for which shouldKeep returns true are kept. Everything else is left
						// out of the rewritten array.
						if (shouldKeep(item, now)) kept.add(item);
					}
					p.edit().putString("scheduled_notifications", kept.toString()).apply();
				} catch (Throwable t) {
					// An exception thrown from shouldKeep, such as for an unparseable date-time or
					// an unknown zone, also lands here and clears the file.
					p.edit().clear().apply();
				}
			}
			// The flag is set after success, after failure, and when nothing is stored, so the
			// cleanup is attempted only once.
			nativePrefs.edit().putBoolean("reminders_that_never_fired_dropped", true).apply();
		}

		super.onCreate();
	}

	/** Returns true when the entry should be kept. */
	public static boolean shouldKeep(JsonElement item, long now) {
		JsonObject obj = item instanceof JsonObject ? (JsonObject) item : null;
		if (obj == null) return true;
		Map<String, JsonElement> d = obj.asMap();
		for (String k : new String[]{"repeatInterval", "repeatIntervalMilliseconds", "scheduledNotificationRepeatFrequency", "matchDateTimeComponents"}) {
			if (d.containsKey(k) && !(d.get(k) instanceof JsonNull)) return true;
		}
		JsonElement dtElem = d.get("scheduledDateTime");
		String dateTime = dtElem != null && !(dtElem instanceof JsonNull) ? dtElem.getAsString() : null;
		JsonElement tzElem = d.get("timeZoneName");
		String tz = tzElem != null && !(tzElem instanceof JsonNull) ? tzElem.getAsString() : null;
		// This test needs both a date-time and a zone; if either is missing, the
		// epoch-milliseconds field decides instead.
		if (dateTime != null && tz != null) {
			return java.time.ZonedDateTime.of(java.time.LocalDateTime.parse(dateTime),
					java.time.ZoneId.of(tz)).toInstant().toEpochMilli() > now;
		}
		JsonElement msElem = d.get("millisecondsSinceEpoch");
		Long ms = msElem != null && !(msElem instanceof JsonNull) ? Long.valueOf(msElem.getAsLong()) : null;
		// Example: millisecondsSinceEpoch 1000 with now at 2000 gives false, so the entry is
		// dropped; a missing or null field keeps the entry.
		return ms == null || ms > now;
	}
}
