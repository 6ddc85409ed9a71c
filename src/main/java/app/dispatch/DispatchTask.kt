/*
 * Runs one of four actions on an untyped target, chosen by kind: recreating an activity, reporting
 * an error result to a callback, saving a joined list to shared preferences, or ending a stalled
 * intent task. The target is cast to the type that branch expects. Activity recreation is the
 * involved path. Before API 28 it reads reflected members from ActivityRecreator and posts coded
 * tasks to its main handler around the relaunch.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.util.Log
import app.result.CallbackHolder
import messaging.IntentTaskHolder
import provider.ErrorResult
import storage.PrefsWriteTask
import tasks.CodedTask

/**
 * kind fixes the type target must have: 0 Activity, 1 CallbackHolder, 2 PrefsWriteTask, anything
 * else IntentTaskHolder; a mismatch throws ClassCastException when run is called.
 */
class DispatchTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so nothing is recreated for it.
                if (!activity.isFinishing) {
                    val handler = ActivityRecreator.mainHandler
                    val relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // Before API 28: watch the recreation through lifecycle callbacks and,
                        // on 26/27, relaunch through the activity thread; any failure falls back to a plain recreate
                        if (((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) || relaunchMethod != null) &&
                            (ActivityRecreator.performStopActivity2ParamsMethod != null ||
                                ActivityRecreator.performStopActivity3ParamsMethod != null)
                        ) {
                            try {
                                // A null token or main thread skips ahead to the plain recreate at
                                // the end of this branch.
                                val token = ActivityRecreator.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateLifecycleCallbacks(activity)
                                        // The callbacks are registered before the relaunch, and
                                        // the second handler task is posted in finally, so it is
                                        // queued whether or not the relaunch throws.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(CodedTask(25, callbacks, token))
                                        try {
                                            if (sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1) {
                                                // The non-null assertion holds because the condition
                                                // above requires relaunchMethod on API 26 and 27.
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(CodedTask(26, application, callbacks))
                                        }
                                        // Returning skips the fallback; an exception from invoke
                                        // passes through finally into the catch, and the plain
                                        // recreate below then runs.
                                        return
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            1 -> {
                val holder = target as CallbackHolder
                // Always reports error code 3 with a fixed message, without any data.
                holder.callback.onResult(ErrorResult(3, "No provider data returned."))
            }
            2 -> {
                val task = target as PrefsWriteTask
                // Locking on items stops other code that synchronizes on the same list from
                // changing it while it is joined.
                synchronized(task.items) {
                    val populated = StringBuilder()
                    for (item in task.items) {
                        // Every item is followed by the separator, so items a and b with separator
                        // "," are stored as "a,b,".
                        populated.append(item)
                        populated.append(task.separator)
                    }
                    task.prefs.edit().putString(task.key, populated.toString()).apply()
                }
            }
            else -> {
                val holder = target as IntentTaskHolder
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${holder.intent.action} finishing.")
                // Completing with null ends the wait without an error; trySetResult leaves an
                // already completed source unchanged.
                holder.completionSource.trySetResult(null)
            }
        }
    }
}
