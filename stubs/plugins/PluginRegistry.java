// Stand-in for the Flutter engine's plugin registry (a host no registry serves).
package plugins;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.List;

import messaging.MessageSink;

/**
 * Attaches each added plugin to the engine, and the ActivityAware ones to the activity while one
 * is attached. A plugin of a class already added is ignored, as the engine does.
 */
public final class PluginRegistry {
    /** The engine's way out to the Dart side: every call the app makes to Dart goes here. */
    public MessageSink sink;

    public final List<FlutterPlugin> plugins = new ArrayList<>();

    public ActivityPluginBinding activityBinding;

    private final FlutterPlugin.FlutterPluginBinding pluginBinding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding pluginBinding) {
        this.pluginBinding = pluginBinding;
    }

    public void add(FlutterPlugin plugin) {
        for (FlutterPlugin added : plugins) {
            if (added.getClass() == plugin.getClass()) return;
        }
        plugins.add(plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    /** A new activity attaches; after a configuration change the plugins are told they are reattached. */
    public void attachToActivity(Activity activity, boolean afterConfigChange) {
        activityBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                if (afterConfigChange) {
                    ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(activityBinding);
                } else {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }
    }

    public void detachFromActivity(boolean forConfigChange) {
        if (activityBinding == null) return;
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                if (forConfigChange) {
                    ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
                } else {
                    ((ActivityAware) plugin).onDetachedFromActivity();
                }
            }
        }
        activityBinding = null;
    }

    /** The engine goes away: every plugin is detached from the activity and the engine. */
    public void removeAll() {
        detachFromActivity(false);
        for (FlutterPlugin plugin : plugins) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
    }
}
