package app.compat;

/**
 * Something that belongs to a host activity and can reach it.
 */
public interface HostComponent {
    HostActivity getOwner();
}
