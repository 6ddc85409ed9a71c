/*
 * Checks DispatchTask for each kind it runs and ResultDeliveryTask's handling of null results.
 * Kind 0 recreates an activity, kind 1 answers a callback holder with an error, kind 2 runs a
 * preference write and kind 3 completes a messaging intent's task. Results reach answers through a
 * CallbackHolder in the order they arrive.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import app.result.CallbackHolder;
import app.result.ResultDeliveryTask;
import com.belnerio.belnerio.MainActivity;
import java.util.*;
import messaging.IntentTaskHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import provider.ErrorResult;
import provider.Result;
import storage.PrefsWriteTask;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
	final List<Result> answers = new ArrayList<>();
	final CallbackHolder holder = new CallbackHolder(answers::add);

	@Test
	public void recreatesOnlyIfNotFinishing() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity first = c.get();
		new DispatchTask(first, 0).run();
		// Recreation is posted, so the main looper is run before checking which activity the
		// controller holds; a finishing activity is left as it is.
		shadowOf(Looper.getMainLooper()).idle();
		MainActivity second = c.get();
		assertNotSame(first, second);
		second.finish();
		new DispatchTask(second, 0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(second, c.get());
	}

	@Test
	public void noDataErrorPrefsItemsSlowIntentOnce() {
		new DispatchTask(holder, 1).run();
		ErrorResult error = (ErrorResult) answers.get(0);
		// Kind 1 with no data answers error code 3 with a fixed message.
		assertEquals(3, error.code);
		assertEquals("No provider data returned.", error.message);
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("t", 0);
		new DispatchTask(new PrefsWriteTask(List.of("a", "b"), ";", prefs, "k"), 2).run();
		new DispatchTask(new PrefsWriteTask(List.of(), ";", prefs, "e"), 2).run();
		// Each item is followed by the separator, so two items give a;b; with a trailing
		// separator, and an empty list stores an empty string rather than nothing.
		assertEquals("a;b;", prefs.getString("k", null));
		assertEquals("", prefs.getString("e", null));
		IntentTaskHolder slow = new IntentTaskHolder(new Intent("act"));
		new DispatchTask(slow, 3).run();
		// Running the same holder twice must not fail once its task is done; the task ends
		// successful with a null result and the timeout is logged under FirebaseMessaging.
		new DispatchTask(slow, 3).run();
		assertTrue(slow.completionSource.getTask().isSuccessful());
		assertNull(slow.completionSource.getTask().getResult());
		assertEquals("Service took too long to process intent: act finishing.", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
	}

	@Test
	public void deliveryNullIsErrorThreeForKindZero() {
		Result data = new Result() {};
		// With kind 0 a null result becomes error 3 and other results pass through unchanged; with
		// kind 1 null is passed on as null.
		new ResultDeliveryTask(holder, null, 0).run();
		new ResultDeliveryTask(holder, data, 0).run();
		new ResultDeliveryTask(holder, null, 1).run();
		assertEquals(3, ((ErrorResult) answers.get(0)).code);
		assertSame(data, answers.get(1));
		assertNull(answers.get(2));
	}
}
