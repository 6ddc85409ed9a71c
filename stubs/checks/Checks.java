// Stand-in for Play services' argument checks (renamed).
package checks;

public final class Checks {
    /** Returns value; throws IllegalArgumentException with message when it is null or empty. */
    public static String requireNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
        return value;
    }
}
