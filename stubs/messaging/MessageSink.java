// Stand-in for the Flutter engine's way out to the Dart side (a host no registry serves).
package messaging;

public interface MessageSink {
    void send(int code, Object payload);
}
