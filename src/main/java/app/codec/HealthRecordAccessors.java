/*
 * Thin static pass-throughs over Health Connect record types. Each getter reads one start, end or
 * single time or zone offset from a record or sleep stage. Each setter forwards a zone offset to a
 * record builder and returns the builder that call yields. No state is kept between calls, so the
 * methods can be called in any order, and a null record or builder fails with a
 * NullPointerException on the delegated call.
 */
package app.codec;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.MindfulnessSessionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.StepsRecord;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * Has only static methods and stores nothing, so callers never need an instance.
 */
public final class HealthRecordAccessors {

    /**
     * Interval records such as steps carry separate start and end instants, and this returns the
     * end one unchanged.
     */
    public static Instant getStepsEndTime(StepsRecord record) {
        return record.getEndTime();
    }

    /**
     * Interval records keep one zone offset per end, so the end offset can differ from the start
     * offset of the same session, for example +01:00 at the start and +02:00 at the end.
     */
    public static ZoneOffset getSleepEndZoneOffset(SleepSessionRecord record) {
        return record.getEndZoneOffset();
    }

    public static ZoneOffset getStepsCadenceEndZoneOffset(StepsCadenceRecord record) {
        return record.getEndZoneOffset();
    }

    public static ZoneOffset getStepsEndZoneOffset(StepsRecord record) {
        return record.getEndZoneOffset();
    }

    /**
     * Returns whatever builder the platform setter returns, so further setter calls can be chained
     * on the result.
     */
    public static ActiveCaloriesBurnedRecord.Builder setActiveCaloriesStartZoneOffset(
            ActiveCaloriesBurnedRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * Basal body temperature is a single-instant record, so its builder takes one zone offset
     * rather than a start and end pair.
     */
    public static BasalBodyTemperatureRecord.Builder setBasalBodyTemperatureZoneOffset(
            BasalBodyTemperatureRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }

    public static OvulationTestRecord.Builder setOvulationTestZoneOffset(
            OvulationTestRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }

    /**
     * Changes only the end offset on the builder and leaves its start offset as it was.
     */
    public static PlannedExerciseSessionRecord.Builder setPlannedExerciseEndZoneOffset(
            PlannedExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }

    public static SkinTemperatureRecord.Builder setSkinTemperatureStartZoneOffset(
            SkinTemperatureRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }

    public static Instant getMindfulnessStartTime(MindfulnessSessionRecord record) {
        return record.getStartTime();
    }

    /**
     * Resting heart rate is a point-in-time record, so it exposes a single time rather than a
     * start and end.
     */
    public static Instant getRestingHeartRateTime(RestingHeartRateRecord record) {
        return record.getTime();
    }

    public static Instant getSexualActivityTime(SexualActivityRecord record) {
        return record.getTime();
    }

    public static Instant getSkinTemperatureStartTime(SkinTemperatureRecord record) {
        return record.getStartTime();
    }

    /**
     * Reads from one stage inside a sleep session rather than from the session record.
     */
    public static Instant getSleepStageStartTime(SleepSessionRecord.Stage stage) {
        return stage.getStartTime();
    }

    public static Instant getSleepStartTime(SleepSessionRecord record) {
        return record.getStartTime();
    }

    public static Instant getStepsCadenceEndTime(StepsCadenceRecord record) {
        return record.getEndTime();
    }

    public static Instant getStepsStartTime(StepsRecord record) {
        return record.getStartTime();
    }

    /**
     * Pairs with getMindfulnessStartTime to give the local wall-clock start, so an instant of
     * 08:00Z with an offset of +02:00 reads as 10:00 local.
     */
    public static ZoneOffset getMindfulnessStartZoneOffset(MindfulnessSessionRecord record) {
        return record.getStartZoneOffset();
    }

    public static ZoneOffset getRespiratoryRateZoneOffset(RespiratoryRateRecord record) {
        return record.getZoneOffset();
    }

    public static ZoneOffset getRestingHeartRateZoneOffset(RestingHeartRateRecord record) {
        return record.getZoneOffset();
    }

    public static ZoneOffset getSexualActivityZoneOffset(SexualActivityRecord record) {
        return record.getZoneOffset();
    }

    public static ZoneOffset getSkinTemperatureStartZoneOffset(SkinTemperatureRecord record) {
        return record.getStartZoneOffset();
    }

    public static ZoneOffset getSleepStartZoneOffset(SleepSessionRecord record) {
        return record.getStartZoneOffset();
    }

    public static ZoneOffset getStepsCadenceStartZoneOffset(StepsCadenceRecord record) {
        return record.getStartZoneOffset();
    }

    public static ZoneOffset getStepsStartZoneOffset(StepsRecord record) {
        return record.getStartZoneOffset();
    }

    /**
     * Together with setActiveCaloriesStartZoneOffset this sets both ends of the interval, and each
     * call touches only its own end.
     */
    public static ActiveCaloriesBurnedRecord.Builder setActiveCaloriesEndZoneOffset(
            ActiveCaloriesBurnedRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }

    public static SkinTemperatureRecord.Builder setSkinTemperatureEndZoneOffset(
            SkinTemperatureRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }

    public static Instant getMindfulnessEndTime(MindfulnessSessionRecord record) {
        return record.getEndTime();
    }

    /**
     * Pairs with getSleepStageStartTime, and the stage length is the difference between the two
     * instants.
     */
    public static Instant getSleepStageEndTime(SleepSessionRecord.Stage stage) {
        return stage.getEndTime();
    }

    public static Instant getSleepEndTime(SleepSessionRecord record) {
        return record.getEndTime();
    }
}
