package app.compat;

import activityresult.CallbackEntry;
import activityresult.ResultCallback;

import android.content.Intent;
import android.content.IntentSender;

import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ListenerEvent;
import listeners.ListenerHolder;

import messaging.MessageSink;

import plugins.PluginRegistry;

import results.ResultHolder;

/**
 * A Runnable whose meaning depends on kind. Each kind expects its own target and payload types.
 */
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
                final SuspendableHandler suspendableHandler = (SuspendableHandler) target;
                Object result = ((ResultHolder) payload).value;
                // A code with no mapped key is ignored.
                String key = (String) suspendableHandler.requestKeys.get(code);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) suspendableHandler.callbacks.get(key);
                    ResultCallback callback = entry != null ? entry.callback : null;
                    // With no callback registered, the result is stored under its key for later
                    // delivery and the key stops being pending.
                    if (callback == null) {
                        suspendableHandler.pendingResults.remove(key);
                        suspendableHandler.storedResults.put(key, result);
                    } else if (suspendableHandler.launchedKeys.remove(key)) {
                        callback.onResult(result);
                    }
                }
            }
            case 1 -> {
                final SuspendableHandler handler = (SuspendableHandler) target;
                IntentSender.SendIntentException e = (IntentSender.SendIntentException) payload;
                // The send failure is turned into a result whose intent carries the exception, so
                // the receiver can tell it apart from an ordinary result.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e);
                // A result code of 0 is Activity.RESULT_CANCELED.
                handler.dispatchResult(code, 0, intent);
            }
            case 2 -> {
                CopyOnWriteArraySet<ListenerHolder> holders = (CopyOnWriteArraySet<ListenerHolder>) target;
                ListenerEvent dispatcher = (ListenerEvent) payload;
                // Iterating a CopyOnWriteArraySet uses a snapshot, so holders added or removed by
                // a listener do not disturb this loop.
                for (ListenerHolder observerWrapper : holders) {
                    if (!observerWrapper.released) {
                        int flag = code;
                        // -1 means "no flag". Any other code is recorded on the holder.
                        if (flag != -1) {
                            observerWrapper.flags.add(flag);
                        }

                        // pending is set before the listener runs, so it is already true while the
                        // listener is invoked.
                        observerWrapper.pending = true;
                        dispatcher.invoke(observerWrapper.listener);
                    }
                }
            }
            // Every other kind forwards code and payload unchanged to the registry's sink.
            default -> ((MessageSink) ((PluginRegistry) target).sink).send(
                    code,
                    payload
            );
        }
    }
}
