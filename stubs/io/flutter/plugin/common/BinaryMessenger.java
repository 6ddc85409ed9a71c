// Stand-in for the Flutter engine's BinaryMessenger (a host no registry serves): it carries
// method calls as objects, with no codec between the app's channels and the Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets the handler that answers Dart's calls on a channel; null removes it. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the app to the Dart side of a channel. */
    void send(String channel, MethodCall call);
}
