// Stand-in for a media library's holder of one registered listener (renamed).
package listeners;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ListenerHolder {
    public final Object listener;

    /** Set once the listener is removed: it gets no more events. */
    public boolean released;

    /** The flags of the events dispatched to it since its listeners last heard of them. */
    public final Set<Integer> flags = new LinkedHashSet<>();

    /** Set when an event reached it, until the iteration's end is reported. */
    public boolean pending;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
