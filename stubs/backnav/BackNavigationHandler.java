// Stand-in for a back-navigation library's handler (renamed): what an owner's registry keeps to take back gestures.
package backnav;

public final class BackNavigationHandler {
}
