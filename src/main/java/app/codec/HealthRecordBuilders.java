/*
 * Creates Health Connect record builders and sample objects from plain arguments. Most factories
 * route their arguments through a HealthRecordHelpers pack method, which returns them as an Object
 * array in parameter order, then cast each slot back to its type for the platform builder
 * constructor. Records with only metadata, time and one value call the constructor directly.
 * Primitive int and double arguments are boxed on packing and unboxed again by the casts. The
 * builders are returned unbuilt, so callers can still set optional fields before calling build.
 */
package app.codec;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.BloodGlucose;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Temperature;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public abstract class HealthRecordBuilders {

    /**
     * Packs metadata, start, end and energy in that order, and the casts below read slots 0 to 3
     * in the same order, so reordering slots in the helper would show up here as a
     * ClassCastException at run time.
     */
    public static ActiveCaloriesBurnedRecord.Builder buildActiveCaloriesRecord(
            Metadata metadata, Instant startTime, Instant endTime,
            Energy energy) {
        Object[] fields = HealthRecordHelpers.packIntervalEnergy(metadata, startTime, endTime, energy);
        return new ActiveCaloriesBurnedRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Instant) fields[2], (Energy) fields[3]);
    }

    /**
     * measurementLocation is boxed to Integer in slot 2 and unboxed by the cast into the int
     * constructor argument, so 3 goes in as Integer 3 and arrives as 3.
     */
    public static BasalBodyTemperatureRecord.Builder buildBasalBodyTemperatureRecord(
            Metadata metadata, Instant time, int measurementLocation,
            Temperature temperature) {
        Object[] fields = HealthRecordHelpers.packTemperatureFields(metadata, time, measurementLocation, temperature);
        return new BasalBodyTemperatureRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Integer) fields[2], (Temperature) fields[3]);
    }

    /**
     * Skips the packing step and passes metadata, time and power straight to the constructor.
     */
    public static BasalMetabolicRateRecord.Builder buildBasalMetabolicRateRecord(
            Metadata metadata, Instant time, Power power) {
        return new BasalMetabolicRateRecord.Builder(metadata, time, power);
    }

    /**
     * Uses the six-slot layout documented on packBloodGlucoseFields: slots 2, 4 and 5 hold the
     * boxed int codes and slot 3 holds the glucose level.
     */
    public static BloodGlucoseRecord.Builder buildBloodGlucoseRecord(
            Metadata metadata, Instant time, int specimenSource,
            BloodGlucose level, int relationToMeal, int mealType) {
        Object[] fields = HealthRecordHelpers.packBloodGlucoseFields(metadata, time, specimenSource, level, relationToMeal, mealType);
        return new BloodGlucoseRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Integer) fields[2], (BloodGlucose) fields[3], (Integer) fields[4], (Integer) fields[5]);
    }

    public static BodyWaterMassRecord.Builder buildBodyWaterMassRecord(
            Metadata metadata, Instant time, Mass mass) {
        return new BodyWaterMassRecord.Builder(metadata, time, mass);
    }

    public static BoneMassRecord.Builder buildBoneMassRecord(
            Metadata metadata, Instant time, Mass mass) {
        return new BoneMassRecord.Builder(metadata, time, mass);
    }

    /**
     * The unchecked warning is suppressed because slot 3 comes back as Object and the cast to a
     * typed List cannot be checked at run time; the ArrayList passed in reaches the constructor as
     * the same object.
     */
    @SuppressWarnings("unchecked")
    public static CyclingPedalingCadenceRecord.Builder buildCyclingPedalingCadenceRecord(
            Metadata metadata, Instant startTime, Instant endTime,
            ArrayList<CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample> samples) {
        Object[] fields = HealthRecordHelpers.packIntervalList(metadata, startTime, endTime, samples);
        return new CyclingPedalingCadenceRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Instant) fields[2],
                (List<CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample>) fields[3]);
    }

    /**
     * Each sample pairs the rpm value with its own instant, to be gathered into the list passed to
     * buildCyclingPedalingCadenceRecord.
     */
    public static CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample createCyclingPedalingCadenceSample(
            double rpm, Instant time) {
        return new CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample(rpm, time);
    }

    public static DistanceRecord.Builder buildDistanceRecord(
            Metadata metadata, Instant startTime, Instant endTime,
            Length length) {
        Object[] fields = HealthRecordHelpers.packIntervalLength(metadata, startTime, endTime, length);
        return new DistanceRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Instant) fields[2], (Length) fields[3]);
    }

    /**
     * Distance and elevation gained share the same interval-plus-length layout, so both use
     * packIntervalLength.
     */
    public static ElevationGainedRecord.Builder buildElevationGainedRecord(
            Metadata metadata, Instant startTime, Instant endTime,
            Length length) {
        Object[] fields = HealthRecordHelpers.packIntervalLength(metadata, startTime, endTime, length);
        return new ElevationGainedRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Instant) fields[2], (Length) fields[3]);
    }

    /**
     * Has no metadata slot: packLocationFields returns time, latitude and longitude as slots 0 to
     * 2, with the two doubles boxed and unboxed on the way.
     */
    public static ExerciseRoute.Location.Builder buildExerciseRouteLocation(
            Instant time, double latitude, double longitude) {
        Object[] fields = HealthRecordHelpers.packLocationFields(time, latitude, longitude);
        return new ExerciseRoute.Location.Builder(
                (Instant) fields[0], (Double) fields[1], (Double) fields[2]);
    }

    /**
     * exerciseType travels through packIntervalInt as slot 3 and is unboxed into the int
     * constructor argument.
     */
    public static ExerciseSessionRecord.Builder buildExerciseSessionRecord(
            Metadata metadata, Instant startTime, Instant endTime,
            int exerciseType) {
        Object[] fields = HealthRecordHelpers.packIntervalInt(metadata, startTime, endTime, exerciseType);
        return new ExerciseSessionRecord.Builder(
                (Metadata) fields[0], (Instant) fields[1], (Instant) fields[2], (Integer) fields[3]);
    }

    /**
     * rmssd reaches the constructor as a raw double with no boxing, since no pack step is used.
     */
    public static HeartRateVariabilityRmssdRecord.Builder buildHeartRateVariabilityRmssdRecord(
            Metadata metadata, Instant time, double rmssd) {
        return new HeartRateVariabilityRmssdRecord.Builder(metadata, time, rmssd);
    }

    public static HeightRecord.Builder buildHeightRecord(
            Metadata metadata, Instant time, Length height) {
        return new HeightRecord.Builder(metadata, time, height);
    }

    public static LeanBodyMassRecord.Builder buildLeanBodyMassRecord(
            Metadata metadata, Instant time, Mass mass) {
        return new LeanBodyMassRecord.Builder(metadata, time, mass);
    }
}
