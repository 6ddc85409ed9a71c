// Stand-in for a media library's listener event (renamed): what one dispatch does to a listener.
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
