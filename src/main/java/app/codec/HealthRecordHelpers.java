/*
 * Holds two kinds of stateless static helpers for Health Connect types. One kind reads a time,
 * duration or zone offset from a record, delta or goal, or sets a zone offset on a power record
 * builder, in a single delegated call. The other kind, the pack methods, copies its arguments into
 * a new Object array in parameter order. The builder factories read those arrays back by fixed
 * index, so the slot order of each pack method is a contract with its callers. Each pack call
 * allocates a fresh array and boxes any primitive argument.
 */
package app.codec;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.MindfulnessSessionRecord;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.units.BloodGlucose;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Pressure;
import android.health.connect.datatypes.units.Temperature;
import android.health.connect.datatypes.units.Volume;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.List;

public final class HealthRecordHelpers {

    public static Instant getActiveCaloriesEndTime(ActiveCaloriesBurnedRecord record) {
        return record.getEndTime();
    }

    public static Instant getPlannedExerciseEndTime(
            PlannedExerciseSessionRecord record) {
        return record.getEndTime();
    }

    public static ZoneOffset getActiveCaloriesEndZoneOffset(
            ActiveCaloriesBurnedRecord record) {
        return record.getEndZoneOffset();
    }

    public static ZoneOffset getPlannedExerciseEndZoneOffset(
            PlannedExerciseSessionRecord record) {
        return record.getEndZoneOffset();
    }

    /**
     * Returns the builder the platform setter yields, so setPowerEndZoneOffset can be chained on
     * the result to fill the other end.
     */
    public static PowerRecord.Builder setPowerStartZoneOffset(
            PowerRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * Reads the duration from a distance-with-variable-rest goal, a different goal type from the
     * plain DurationGoal read below.
     */
    public static Duration getDistanceVariableRestDuration(
            ExerciseCompletionGoal.DistanceWithVariableRestGoal goal) {
        return goal.getDuration();
    }

    public static Duration getGoalDuration(ExerciseCompletionGoal.DurationGoal goal) {
        return goal.getDuration();
    }

    public static Instant getActiveCaloriesStartTime(ActiveCaloriesBurnedRecord record) {
        return record.getStartTime();
    }

    public static Instant getPlannedExerciseStartTime(
            PlannedExerciseSessionRecord record) {
        return record.getStartTime();
    }

    /**
     * Reads the instant of a single skin-temperature delta, not of the enclosing record, which has
     * its own start and end.
     */
    public static Instant getSkinTemperatureDeltaTime(
            SkinTemperatureRecord.Delta delta) {
        return delta.getTime();
    }

    public static Instant getSkinTemperatureEndTime(SkinTemperatureRecord record) {
        return record.getEndTime();
    }

    public static ZoneOffset getActiveCaloriesStartZoneOffset(
            ActiveCaloriesBurnedRecord record) {
        return record.getStartZoneOffset();
    }

    public static ZoneOffset getMindfulnessEndZoneOffset(
            MindfulnessSessionRecord record) {
        return record.getEndZoneOffset();
    }

    public static ZoneOffset getPlannedExerciseStartZoneOffset(
            PlannedExerciseSessionRecord record) {
        return record.getStartZoneOffset();
    }

    public static ZoneOffset getSkinTemperatureEndZoneOffset(SkinTemperatureRecord record) {
        return record.getEndZoneOffset();
    }

    /**
     * Slot 2 holds the boxed int and slot 3 the boxed double, so 3600 and 1.5 become Integer 3600
     * and Double 1.5.
     */
    public static Object[] packInstantIntDouble(Metadata metadata, Instant time, int zoneOffsetSeconds, double value) {
        return new Object[]{metadata, time, zoneOffsetSeconds, value};
    }

    /**
     * Same four-slot shape as packInstantIntDouble, but with two boxed ints in slots 2 and 3.
     */
    public static Object[] packInstantIntInt(Metadata metadata, Instant time, int sensation, int appearance) {
        return new Object[]{metadata, time, sensation, appearance};
    }

    /**
     * Layout: 0 metadata, 1 time, 2 specimenSource, 3 level, 4 relationToMeal, 5 mealType.
     * BloodGlucoseRecord.Builder receives the slots in exactly this order.
     */
    public static Object[] packBloodGlucoseFields(
            Metadata metadata, Instant time, int specimenSource,
            BloodGlucose level, int relationToMeal, int mealType) {
        return new Object[]{metadata, time, specimenSource, level, relationToMeal, mealType};
    }

    /**
     * Layout: 0 metadata, 1 time, 2 measurementLocation, 3 systolic, 4 diastolic, 5 bodyPosition.
     * Swapping the two Pressure slots would not fail a cast, so systolic must stay before
     * diastolic by hand.
     */
    public static Object[] packBloodPressureFields(
            Metadata metadata, Instant time, int measurementLocation,
            Pressure systolic, Pressure diastolic, int bodyPosition) {
        return new Object[]{metadata, time, measurementLocation, systolic, diastolic, bodyPosition};
    }

    /**
     * Four slots: metadata, time, boxed measurementLocation and temperature.
     */
    public static Object[] packTemperatureFields(
            Metadata metadata, Instant time, int measurementLocation,
            Temperature temperature) {
        return new Object[]{metadata, time, measurementLocation, temperature};
    }

    /**
     * The interval pack methods share one layout, metadata, start, end, value, and differ only in
     * the type of slot 3. A double or long is boxed as Double or Long, so a caller must cast slot
     * 3 to the matching wrapper.
     */
    public static Object[] packIntervalDouble(
            Metadata metadata, Instant startTime, Instant endTime, double value) {
        return new Object[]{metadata, startTime, endTime, value};
    }

    public static Object[] packIntervalInt(
            Metadata metadata, Instant startTime, Instant endTime, int value) {
        return new Object[]{metadata, startTime, endTime, value};
    }

    public static Object[] packIntervalLong(
            Metadata metadata, Instant startTime, Instant endTime, long value) {
        return new Object[]{metadata, startTime, endTime, value};
    }

    public static Object[] packIntervalEnergy(
            Metadata metadata, Instant startTime, Instant endTime, Energy energy) {
        return new Object[]{metadata, startTime, endTime, energy};
    }

    public static Object[] packIntervalLength(
            Metadata metadata, Instant startTime, Instant endTime, Length length) {
        return new Object[]{metadata, startTime, endTime, length};
    }

    public static Object[] packIntervalVolume(
            Metadata metadata, Instant startTime, Instant endTime, Volume volume) {
        return new Object[]{metadata, startTime, endTime, volume};
    }

    /**
     * Stores the list reference itself in slot 3, so later changes to the list are visible through
     * the array.
     */
    public static Object[] packIntervalList(
            Metadata metadata, Instant startTime, Instant endTime, List<?> samples) {
        return new Object[]{metadata, startTime, endTime, samples};
    }

    /**
     * Three slots with no metadata: time, then latitude and longitude boxed as Double.
     */
    public static Object[] packLocationFields(
            Instant time, double latitude, double longitude) {
        return new Object[]{time, latitude, longitude};
    }

    /**
     * Three slots without metadata: start, end and the boxed exercise type.
     */
    public static Object[] packSessionFields(
            Instant startTime, Instant endTime, int exerciseType) {
        return new Object[]{startTime, endTime, exerciseType};
    }

    public static PowerRecord.Builder setPowerEndZoneOffset(
            PowerRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
