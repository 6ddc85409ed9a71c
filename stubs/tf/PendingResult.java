// Stand-in for a renamed pending result type; here only a constructor marker.
package tf;

public abstract class PendingResult {
}
