/*
 * Runnable that carries a target, an int code and a payload, and by kind delivers an activity
 * result, reports a failed intent-sender launch, notifies listener holders, or sends a message to
 * a plugin sink.
 */
package app.compat;

import activityresult.CallbackEntry;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ListenerEvent;
import listeners.ListenerHolder;

import plugins.PluginRegistry;

public final class ResultRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public final int code;

    public final Object payload;

    public ResultRunnable(Object target, int code, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                final ResultRegistry registry = (ResultRegistry) target;
                Object result = ((ActivityResultContract.SynchronousResult) payload).getValue();
                // The code is a request code; if no key is mapped to it, the result is dropped.
                String key = registry.requestKeys.get(code);
                if (key != null) {
                    CallbackEntry entry = registry.callbacks.get(key);
                    ActivityResultCallback callback = entry != null ? entry.callback : null;
                    // With no callback registered, the result is stored under its key for later
                    // delivery, and any raw result kept for the key is dropped.
                    if (callback == null) {
                        registry.pendingResults.remove(key);
                        registry.storedResults.put(key, result);
                    } else if (registry.launchedKeys.remove(key)) {
                        callback.onActivityResult(result);
                    }
                }
            }
            case 1 -> {
                final ResultRegistry registry = (ResultRegistry) target;
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) payload;
                Intent intent = new Intent()
                        .setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                        .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION, e);
                // A send failure is reported as a cancelled result whose intent carries the
                // exception under the intent-sender extra.
                registry.dispatchResult(code, Activity.RESULT_CANCELED, intent);
            }
            case 2 -> {
                CopyOnWriteArraySet<ListenerHolder> holders = (CopyOnWriteArraySet<ListenerHolder>) target;
                ListenerEvent event = (ListenerEvent) payload;
                // The loop walks a snapshot of the copy-on-write set, so holders added or removed
                // during the loop do not change this pass; released holders are skipped.
                for (ListenerHolder holder : holders) {
                    if (!holder.released) {
                        int flag = code;
                        // A code of -1 means no flag is recorded, but the holder is still marked
                        // pending and the event still runs.
                        if (flag != -1) {
                            holder.flags.add(flag);
                        }

                        holder.pending = true;
                        event.invoke(holder.listener);
                    }
                }
            }
            // Any other kind forwards the code and payload to the registry's sink.
            default -> ((PluginRegistry) target).sink.send(
                    code,
                    payload
            );
        }
    }
}
