/*
 * Static factories that create Health Connect record, lap and segment builders, plus one
 * BackEvent, from plain arguments. The simple factories call the platform constructor directly.
 * The others first send their arguments through a HealthRecordHelpers pack method, then read the
 * returned array back by position and cast each slot to the type the constructor expects. The
 * class is abstract and has only static methods, so it is never instantiated. BackEventCompat
 * calls ensureLoaded before it uses a factory here.
 */
package app.compat;

import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.ExerciseSegment;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Temperature;
import android.health.connect.datatypes.units.Volume;
import android.window.BackEvent;

import app.codec.HealthRecordHelpers;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public abstract class HealthRecordBuilders {
    // Called before a BackEvent is built; does nothing by itself.
    public static void ensureLoaded() {}

    public static BodyFatRecord.Builder newBodyFatBuilder(Metadata metadata, Instant time, Percentage percentage) {
        return new BodyFatRecord.Builder(metadata, time, percentage);
    }

    /**
     * The returned array must hold metadata, time, location and temperature in that order; a slot
     * of another type throws ClassCastException at the cast, and a null Integer slot throws
     * NullPointerException when it is unboxed.
     */
    public static BodyTemperatureRecord.Builder newBodyTemperatureBuilder(Metadata metadata, Instant time, int measurementLocation, Temperature temperature) {
        Object[] f = HealthRecordHelpers.packTemperatureFields(metadata, time, measurementLocation, temperature);
        return new BodyTemperatureRecord.Builder((Metadata) f[0], (Instant) f[1], (Integer) f[2], (Temperature) f[3]);
    }

    public static CervicalMucusRecord.Builder newCervicalMucusBuilder(Metadata metadata, Instant time, int sensation, int appearance) {
        // The order is metadata, time, sensation, appearance. Both Integer slots are unboxed and
        // must not be null.
        Object[] f = HealthRecordHelpers.packInstantIntInt(metadata, time, sensation, appearance);
        return new CervicalMucusRecord.Builder((Metadata) f[0], (Instant) f[1], (Integer) f[2], (Integer) f[3]);
    }

    public static ExerciseLap.Builder newExerciseLapBuilder(Instant lapStartTime, Instant lapEndTime) {
        return new ExerciseLap.Builder(lapStartTime, lapEndTime);
    }

    /**
     * The same positional rule applies: start, end, then the segment type as an Integer that must
     * not be null.
     */
    public static ExerciseSegment.Builder newExerciseSegmentBuilder(Instant segmentStartTime, Instant segmentEndTime, int segmentType) {
        Object[] f = HealthRecordHelpers.packSessionFields(segmentStartTime, segmentEndTime, segmentType);
        return new ExerciseSegment.Builder((Instant) f[0], (Instant) f[1], (Integer) f[2]);
    }

    /**
     * f[3] must be a boxed Double, not some other Number, or the cast fails; it is then unboxed to
     * the double argument.
     */
    public static FloorsClimbedRecord.Builder newFloorsClimbedBuilder(Metadata metadata, Instant startTime, Instant endTime, double floors) {
        Object[] f = HealthRecordHelpers.packIntervalDouble(metadata, startTime, endTime, floors);
        return new FloorsClimbedRecord.Builder((Metadata) f[0], (Instant) f[1], (Instant) f[2], (Double) f[3]);
    }

    /**
     * The method takes an ArrayList, but the builder receives it only as a List; the cast of f[3]
     * is unchecked, so element types are not checked here.
     */
    public static HeartRateRecord.Builder newHeartRateBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList<HeartRateRecord.HeartRateSample> samples) {
        Object[] f = HealthRecordHelpers.packIntervalList(metadata, startTime, endTime, samples);
        return new HeartRateRecord.Builder((Metadata) f[0], (Instant) f[1], (Instant) f[2], (List<HeartRateRecord.HeartRateSample>) f[3]);
    }

    /**
     * No range check on beatsPerMinute is made here; the platform class decides what values it
     * accepts.
     */
    public static HeartRateRecord.HeartRateSample newHeartRateSample(long beatsPerMinute, Instant time) {
        return new HeartRateRecord.HeartRateSample(beatsPerMinute, time);
    }

    /**
     * The fourth slot is cast back to Volume; this method does not compare start and end.
     */
    public static HydrationRecord.Builder newHydrationBuilder(Metadata metadata, Instant startTime, Instant endTime, Volume volume) {
        Object[] f = HealthRecordHelpers.packIntervalVolume(metadata, startTime, endTime, volume);
        return new HydrationRecord.Builder((Metadata) f[0], (Instant) f[1], (Instant) f[2], (Volume) f[3]);
    }

    public static IntermenstrualBleedingRecord.Builder newIntermenstrualBleedingBuilder(Metadata metadata, Instant time) {
        return new IntermenstrualBleedingRecord.Builder(metadata, time);
    }

    /**
     * The flow int here and the result int below are passed straight through, with no check in
     * this class.
     */
    public static MenstruationFlowRecord.Builder newMenstruationFlowBuilder(Metadata metadata, Instant time, int flow) {
        return new MenstruationFlowRecord.Builder(metadata, time, flow);
    }

    /**
     * This method does not check that startTime comes before endTime.
     */
    public static MenstruationPeriodRecord.Builder newMenstruationPeriodBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new MenstruationPeriodRecord.Builder(metadata, startTime, endTime);
    }

    public static NutritionRecord.Builder newNutritionBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new NutritionRecord.Builder(metadata, startTime, endTime);
    }

    public static OvulationTestRecord.Builder newOvulationTestBuilder(Metadata metadata, Instant time, int result) {
        return new OvulationTestRecord.Builder(metadata, time, result);
    }

    /**
     * The parameters arrive swipe edge first and are reordered into the constructor's touchX,
     * touchY, progress, swipeEdge order; this form has no frame time.
     */
    public static BackEvent newBackEvent(int swipeEdge, float touchX, float touchY, float progress) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

}
