/*
 * Builds a platform blood-pressure record builder by packing the six arguments into an Object
 * array with HealthRecordHelpers, then reading each slot back by index and cast into the builder
 * constructor.
 */
package app.codec;

import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Pressure;

import java.time.Instant;

public abstract class BloodPressureBuilders {

    public static BloodPressureRecord.Builder buildBloodPressureRecord(
            Metadata metadata, Instant time, int measurementLocation,
            Pressure systolic, Pressure diastolic, int bodyPosition) {
        // Slots come back in argument order, so index n matches the nth parameter of this method.
        Object[] fields = HealthRecordHelpers.packBloodPressureFields(metadata, time, measurementLocation, systolic, diastolic, bodyPosition);
        return new BloodPressureRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Integer) fields[2], (Pressure) fields[3], (Pressure) fields[4], (Integer) fields[5]);
    }
}
