/*
 * Wraps the platform constructor for a skin-temperature delta, pairing a temperature change with
 * the instant it applies to.
 */
package app.codec;

import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.units.TemperatureDelta;

import java.time.Instant;

public abstract class SkinTemperatureDeltas {

    public static SkinTemperatureRecord.Delta createSkinTemperatureDelta(
            TemperatureDelta temperatureDelta, Instant time) {
        return new SkinTemperatureRecord.Delta(temperatureDelta, time);
    }
}
