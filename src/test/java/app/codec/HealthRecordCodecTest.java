/*
 * Checks the health record helpers by building Health Connect records from fixed values and
 * reading them back. M, T, U, Z and Y are an empty Metadata, a start instant, an end ten minutes
 * later and offsets of one and two hours, and ALL lists them as start time, end time, start
 * offset, end offset, the order each accessor row follows. Builders are checked for putting each
 * argument in its field, accessors for reading or setting the field they name, and pack methods
 * for keeping argument order.
 */
package app.codec;

import static app.codec.HealthRecordAccessors.*;
import static app.codec.HealthRecordBuilders.*;
import static app.codec.HealthRecordHelpers.*;
import static org.junit.Assert.*;

import android.health.connect.datatypes.*;
import android.health.connect.datatypes.units.*;
import java.time.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthRecordCodecTest {
	static final Metadata M = new Metadata.Builder().build();
	static final Instant T = Instant.ofEpochSecond(1_700_000_000), U = T.plusSeconds(600);
	static final ZoneOffset Z = ZoneOffset.ofHours(1), Y = ZoneOffset.ofHours(2);
	/**
	 * T, U, Z and Y are all distinct, so a getter that returned the start instead of the end, or
	 * the other offset, would fail.
	 */
	static final List<?> ALL = List.of(T, U, Z, Y);

	/**
	 * Wrapping the actual values in a list lets one assertEquals compare a whole row and print
	 * every field when it fails.
	 */
	static void is(List<?> want, Object... got) {
		assertEquals(want, List.of(got));
	}

	@Test
	public void buildersPutEachValueInItsPlace() {
		// Location and body position are both ints, and the distinct values 2 and 3 show that they
		// were not swapped.
		var bp = BloodPressureBuilders.buildBloodPressureRecord(M, T, 2,
				Pressure.fromMillimetersOfMercury(120), Pressure.fromMillimetersOfMercury(80), 3).build();
		is(List.of(120.0, 80.0, 2, 3), bp.getSystolic().getInMillimetersOfMercury(),
				bp.getDiastolic().getInMillimetersOfMercury(), bp.getMeasurementLocation(), bp.getBodyPosition());
		var bg = buildBloodGlucoseRecord(M, T, 1, BloodGlucose.fromMillimolesPerLiter(5), 2, 3).build();
		is(List.of(1, 2, 3), bg.getSpecimenSource(), bg.getRelationToMeal(), bg.getMealType());
		var loc = buildExerciseRouteLocation(T, 51.5, -0.1).build();
		var d = buildDistanceRecord(M, T, U, Length.fromMeters(7)).build();
		var dt = SkinTemperatureDeltas.createSkinTemperatureDelta(TemperatureDelta.fromCelsius(0.5), U);
		// Several records share one row; the cadence sample built with the int 90 reads back as
		// the double 90.0.
		is(List.of(51.5, -0.1, T, U, 7.0, U, 0.5, 90.0), loc.getLatitude(), loc.getLongitude(), d.getStartTime(),
				d.getEndTime(), d.getDistance().getInMeters(), getSkinTemperatureDeltaTime(dt),
				dt.getDelta().getInCelsius(), createCyclingPedalingCadenceSample(90, T).getRevolutionsPerMinute());
	}

	@Test
	public void accessorsReadAndSetTheFieldsTheyName() {
		var s = new StepsRecord.Builder(M, T, U, 5).setStartZoneOffset(Z).setEndZoneOffset(Y).build();
		is(ALL, getStepsStartTime(s), getStepsEndTime(s), getStepsStartZoneOffset(s), getStepsEndZoneOffset(s));
		var sl = new SleepSessionRecord.Builder(M, T, U).setStartZoneOffset(Z).setEndZoneOffset(Y).build();
		is(ALL, getSleepStartTime(sl), getSleepEndTime(sl), getSleepStartZoneOffset(sl), getSleepEndZoneOffset(sl));
		var st = new SleepSessionRecord.Stage(T, U, 1);
		var c = new StepsCadenceRecord.Builder(M, T, U, List.of()).setStartZoneOffset(Z).setEndZoneOffset(Y).build();
		is(ALL, getSleepStageStartTime(st), getSleepStageEndTime(st), getStepsCadenceStartZoneOffset(c), getStepsCadenceEndZoneOffset(c));
		var mi = new MindfulnessSessionRecord.Builder(M, T, U, 1).setStartZoneOffset(Z).setEndZoneOffset(Y).build();
		is(ALL, getMindfulnessStartTime(mi), getMindfulnessEndTime(mi), getMindfulnessStartZoneOffset(mi), getMindfulnessEndZoneOffset(mi));
		// The set helpers return the builder, so the calls nest, the inner one applying the start
		// offset first.
		var sk = setSkinTemperatureEndZoneOffset(setSkinTemperatureStartZoneOffset(new SkinTemperatureRecord.Builder(M, T, U), Z), Y).build();
		is(ALL, getSkinTemperatureStartTime(sk), getSkinTemperatureEndTime(sk), getSkinTemperatureStartZoneOffset(sk), getSkinTemperatureEndZoneOffset(sk));
		var a = setActiveCaloriesEndZoneOffset(setActiveCaloriesStartZoneOffset(buildActiveCaloriesRecord(M, T, U, Energy.fromCalories(1)), Z), Y).build();
		is(ALL, getActiveCaloriesStartTime(a), getActiveCaloriesEndTime(a), getActiveCaloriesStartZoneOffset(a), getActiveCaloriesEndZoneOffset(a));
		// Here the start offset is set on the builder directly and only the end offset goes
		// through the helper.
		var p = setPlannedExerciseEndZoneOffset(new PlannedExerciseSessionRecord.Builder(M, 8, T, U).setStartZoneOffset(Z), Y).build();
		is(ALL, getPlannedExerciseStartTime(p), getPlannedExerciseEndTime(p), getPlannedExerciseStartZoneOffset(p), getPlannedExerciseEndZoneOffset(p));
		var pw = setPowerEndZoneOffset(setPowerStartZoneOffset(new PowerRecord.Builder(M, T, U, List.of()), Z), Y).build();
		var r = new RestingHeartRateRecord.Builder(M, T, 60).setZoneOffset(Z).build();
		var sa = new SexualActivityRecord.Builder(M, U, 1).setZoneOffset(Y).build();
		// The last entry reuses the cadence record c from above to check its end time, U.
		is(List.of(Z, Y, T, Z, U, Y, U), pw.getStartZoneOffset(), pw.getEndZoneOffset(), getRestingHeartRateTime(r),
				getRestingHeartRateZoneOffset(r), getSexualActivityTime(sa), getSexualActivityZoneOffset(sa), getStepsCadenceEndTime(c));
		var min = Duration.ofMinutes(3);
		// Both goal helpers read back the same three-minute Duration, once from a plain duration
		// goal and once from the rest part of a distance goal with variable rest.
		is(List.of(Z, Y, Y, min, min), getRespiratoryRateZoneOffset(new RespiratoryRateRecord.Builder(M, T, 12).setZoneOffset(Z).build()),
				setBasalBodyTemperatureZoneOffset(buildBasalBodyTemperatureRecord(M, T, 1, Temperature.fromCelsius(36)), Y).build().getZoneOffset(),
				setOvulationTestZoneOffset(new OvulationTestRecord.Builder(M, T, 1), Y).build().getZoneOffset(),
				getGoalDuration(new ExerciseCompletionGoal.DurationGoal(min)),
				getDistanceVariableRestDuration(new ExerciseCompletionGoal.DistanceWithVariableRestGoal(Length.fromMeters(9), min)));
	}

	@Test
	public void packMethodsKeepArgumentOrder() {
		var v = Volume.fromLiters(1);
		// Each pack result must list its arguments in the order given; T and U are distinct
		// instants of the same type, so a swap between them would show.
		is(List.of(M, T, 3, 2.5), packInstantIntDouble(M, T, 3, 2.5));
		is(List.of(M, T, 3, 4), packInstantIntInt(M, T, 3, 4));
		is(List.of(M, T, U, 2.5), packIntervalDouble(M, T, U, 2.5));
		is(List.of(M, T, U, 9L), packIntervalLong(M, T, U, 9L));
		is(List.of(M, T, U, v), packIntervalVolume(M, T, U, v));
		is(List.of(T, U, 8), packSessionFields(T, U, 8));
	}
}
