// Stand-in for the Flutter engine (a host no registry serves): no Dart runs here; whoever plays
// the Dart side calls the app's channels through call() and sees the app's calls on the sink.
package engine;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import plugins.PluginRegistry;

public final class EngineHandle implements BinaryMessenger {
    /** Engines kept by the host and named in an activity's intent; such an engine outlives the activity. */
    public static final Map<String, EngineHandle> CACHE = new HashMap<>();

    public final PluginRegistry plugins;

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    private int sent;

    public EngineHandle(Context context) {
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this));
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The app's call to Dart reaches the sink as its number and [channel, method, arguments]. */
    @Override
    public void send(String channel, MethodCall call) {
        if (plugins.sink != null) {
            plugins.sink.send(sent++, Arrays.asList(channel, call.method, call.arguments));
        }
    }

    /**
     * The Dart side calls a method on a channel; with no handler on it, it is not implemented. A
     * handler that throws answers with an "error" carrying the exception's message.
     */
    public void call(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (RuntimeException e) {
            result.error("error", e.getMessage(), null);
        }
    }

    public void destroy() {
        plugins.removeAll();
        handlers.clear();
    }
}
