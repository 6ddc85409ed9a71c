// Stand-in for the Flutter engine's ActivityAware interface (a host no registry serves).
package io.flutter.embedding.engine.plugins.activity;

/** A plugin that is told when an activity attaches to or detaches from the engine. */
public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
