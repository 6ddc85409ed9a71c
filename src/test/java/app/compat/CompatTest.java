/*
 * Exercises glue classes around MainActivity under Robolectric: back event conversion, health
 * record builder factories, the activity's lifecycle cleanup, and the dispatch, lazy-init and
 * result runnables. Each test gets a fresh activity already taken through setup, and the shared
 * list got records what callbacks receive, in order. ResultRunnable is checked for each kind it is
 * built with, from activity results to listener events and the plugin sink.
 */
package app.compat;

import static app.compat.HealthRecordBuilders.*;
import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.getField;

import activityresult.CallbackEntry;
import android.app.Instrumentation.ActivityResult;
import android.content.IntentSender.SendIntentException;
import android.health.connect.datatypes.*;
import android.health.connect.datatypes.units.*;
import android.view.*;
import android.window.BackEvent;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.ViewModel;
import backnav.BackEventData;
import com.belnerio.belnerio.MainActivity;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.CopyOnWriteArraySet;
import listeners.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import plugins.PluginRegistry;
import state.StateSaver;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
	/**
	 * setup takes the activity through create, start and resume before any test code runs; JUnit
	 * builds a new test instance per test, so no activity is shared between tests.
	 */
	final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	final MainActivity activity = controller.get();
	final List<Object> got = new ArrayList<>();

	@Test
	public void backEventCompatToBackEvent() {
		BackEventCompat compat = new BackEventCompat(new BackEventData(10f, 20f, 0.5f, 1, 99L));
		// newBackEvent takes the swipe edge first, then touch x, touch y and progress.
		BackEvent e = compat.toBackEvent(), b = newBackEvent(1, 3f, 2f, 0.25f);
		assertEquals(List.of(10f, 20f, 0.5f, 1), List.of(e.getTouchX(), e.getTouchY(), e.getProgress(), e.getSwipeEdge()));
		assertEquals("BackEventCompat(touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=1, frameTimeMillis=99)", compat.toString());
		assertEquals(List.of(3f, 2f, 0.25f, 1), List.of(b.getTouchX(), b.getTouchY(), b.getProgress(), b.getSwipeEdge()));
	}

	@Test
	public void healthFactoriesCarryTheirValues() {
		Metadata m = new Metadata.Builder().build();
		Instant t = Instant.ofEpochSecond(1000), u = t.plusSeconds(60);
		assertEquals(20.0, newBodyFatBuilder(m, t, Percentage.fromValue(20)).build().getPercentage().getValue(), 0);
		var temp = newBodyTemperatureBuilder(m, t, 3, Temperature.fromCelsius(37)).build();
		assertEquals(List.of(3, 37.0), List.of(temp.getMeasurementLocation(), temp.getTemperature().getInCelsius()));
		var mucus = newCervicalMucusBuilder(m, t, 3, 2).build();
		assertEquals(List.of(3, 2), List.of(mucus.getSensation(), mucus.getAppearance()));
		assertEquals(u, newExerciseLapBuilder(t, u).build().getEndTime());
		var s = newExerciseSegmentBuilder(t, u, 58).build();
		assertEquals(List.of(t, u, 58), List.of(s.getStartTime(), s.getEndTime(), s.getSegmentType()));
		assertEquals(7.0, newFloorsClimbedBuilder(m, t, u, 7).build().getFloors(), 0);
		var beat = newHeartRateBuilder(m, t, u, new ArrayList<>(List.of(newHeartRateSample(72, t)))).build().getSamples().get(0);
		assertEquals(List.of(72L, t), List.of(beat.getBeatsPerMinute(), beat.getTime()));
		assertEquals(1.5, newHydrationBuilder(m, t, u, Volume.fromLiters(1.5)).build().getVolume().getInLiters(), 0);
		assertEquals(t, newIntermenstrualBleedingBuilder(m, t).build().getTime());
		assertEquals(2, newMenstruationFlowBuilder(m, t, 2).build().getFlow());
		assertEquals(u, newMenstruationPeriodBuilder(m, t, u).build().getEndTime());
		assertEquals(u, newNutritionBuilder(m, t, u).build().getEndTime());
		assertEquals(1, newOvulationTestBuilder(m, t, 1).build().getResult());
	}

	@Test
	public void appCancelsInputOnStopAndReleasesOnDestroy() {
		// The anonymous view records when the framework asks it to cancel pending input.
		activity.addContentView(new View(activity) {
			@Override
			public void onCancelPendingInputEvents() {
				super.onCancelPendingInputEvents();
				got.add("cancelled");
			}
		}, new ViewGroup.LayoutParams(1, 1));
		activity.getStore().put("k", new ViewModel() {});
		// The decor view's draw listener list is read by reflection and kept, so after destroy the
		// same list can be checked for drawTracker.
		List<?> onDraw = getField(activity.getWindow().getDecorView().getViewTreeObserver(), "mOnDrawListeners");
		assertTrue(onDraw.contains(activity.drawTracker));
		// Only pause and stop run here, so the cancel is tied to stop and not to destroy.
		controller.pause().stop();
		assertEquals(List.of("cancelled"), got);
		controller.destroy();
		// After destroy the context holder drops its context, the store is emptied and drawTracker
		// is no longer a draw listener.
		assertNull(activity.contextHolder.context);
		assertTrue(activity.getStore().keys().isEmpty() && !onDraw.contains(activity.drawTracker));
	}

	@Test
	public void storeOutlivesConfigChangeSaverActiveWhileStarted() {
		activity.getStore().put("k", new ViewModel() {});
		// recreate builds a new activity as for a configuration change; the store entry survives
		// it, while the real destroy below empties it.
		MainActivity recreated = controller.recreate().get();
		assertNotSame(activity, recreated);
		assertEquals(Set.of("k"), recreated.getStore().keys());
		controller.pause().stop().destroy();
		assertTrue(recreated.getStore().keys().isEmpty());
		StateSaver saver = new StateSaver();
		// With kind 2 the callback drives the saver: ON_START turns it on, ON_PAUSE leaves it on,
		// and ON_STOP turns it off.
		LifecycleCallback callback = new LifecycleCallback(saver, 2);
		callback.onStateChanged(activity, Event.ON_START);
		callback.onStateChanged(activity, Event.ON_PAUSE);
		assertTrue(saver.active);
		callback.onStateChanged(activity, Event.ON_STOP);
		assertFalse(saver.active);
	}

	@Test
	public void dispatchRunnableMenuOrBack() {
		// Kind 0 posts a panel menu invalidation, seen through the window's private flag, and
		// leaves the activity running; kind 2 finishes it.
		new DispatchRunnable(activity, 0).run();
		assertEquals(true, getField(activity.getWindow(), "mInvalidatePanelMenuPosted"));
		assertFalse(activity.isFinishing());
		new DispatchRunnable(activity, 2).run();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lazyInitializerHandlerEachCallOrDispatcher() {
		// Each invoke registers a new listener object, so two calls add two distinct entries in
		// call order, and the registry's fallback finishes the activity.
		Object a = new LazyInitializer(activity, 0).invoke(), b = new LazyInitializer(activity, 0).invoke();
		assertEquals(List.of(a, b), activity.getRegistry().listeners);
		assertNotSame(a, b);
		activity.getRegistry().fallback.run();
		assertTrue(activity.isFinishing());
	}

	ResultRegistry registry() {
		ResultRegistry r = new ResultRegistry();
		// Request code 1 maps to key a, which has a callback and is launched; code 2 maps to b,
		// which has neither; code 3 maps to nothing.
		r.requestKeys.putAll(Map.of(1, "a", 2, "b"));
		r.callbacks.put("a", new CallbackEntry(got::add));
		r.launchedKeys.add("a");
		return r;
	}

	@Test
	public void syncResultToLaunchedCallbackOrStored() {
		ResultRegistry r = registry();
		r.pendingResults.put("b", "raw");
		// Only the first code 1 reaches the callback; the repeat and the unknown code 3 leave no
		// trace in got or storedResults, and code 2 is stored under b, removing the raw pending
		// entry.
		for (int code : new int[] {1, 1, 2, 3}) new ResultRunnable(r, code, 0, new SynchronousResult<>("v" + code)).run();
		assertEquals(List.of("v1"), got);
		assertEquals(Map.of("b", "v2"), r.storedResults);
		assertTrue(r.pendingResults.isEmpty());
	}

	@Test
	public void sendFailureIsCancelledResultWithException() {
		ResultRegistry r = registry();
		SendIntentException e = new SendIntentException();
		// Kind 1 turns the send failure into a cancelled result, code 0, whose data intent carries
		// the exception; the first run reaches a's callback, the second is kept in pendingResults
		// under a.
		new ResultRunnable(r, 1, 1, e).run();
		new ResultRunnable(r, 1, 1, e).run();
		for (Object o : List.of(got.get(0), r.pendingResults.get("a"))) {
			assertEquals(0, ((ActivityResult) o).getResultCode());
			assertSame(e, ((ActivityResult) o).getResultData()
					.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
		}
	}

	@Test
	public void eventsToLiveHoldersOtherKindsToSink() {
		ListenerHolder live = new ListenerHolder("l"), gone = new ListenerHolder("g");
		gone.released = true;
		Set<ListenerHolder> holders = new CopyOnWriteArraySet<>(List.of(live, gone));
		// Kind 2 hands the event to each holder that is not released; the holder is marked pending
		// while the listener runs, code 4 is added to its flags, and code -1 adds none.
		new ResultRunnable(holders, 4, 2, (ListenerEvent) l -> got.add(l + "" + live.pending)).run();
		new ResultRunnable(holders, -1, 2, (ListenerEvent) got::add).run();
		assertEquals(List.of("ltrue", "l"), got);
		assertEquals(Set.of(4), live.flags);
		assertFalse(gone.pending);
		PluginRegistry plugins = activity.getEngine().plugins;
		plugins.sink = (code, payload) -> got.add(code + ":" + payload);
		// Kind 3 with a plugin registry sends the code and payload to its sink.
		new ResultRunnable(plugins, 7, 3, "x").run();
		assertEquals("7:x", got.get(2));
	}
}
