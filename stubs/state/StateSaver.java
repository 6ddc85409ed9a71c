// Stand-in for an AndroidX saved-state holder (renamed): only whether it is active is kept.
package state;

public final class StateSaver {
    public boolean active;
}
