// Stand-in for the Kotlin stdlib's progression helpers (renamed), handing on to IntProgression.
package progression;

import kotlin.ranges.IntProgression;

public final class Progressions {
    private Progressions() {
    }

    /** The last start + k * step that does not pass end; step 0 throws IllegalArgumentException. */
    public static int lastElement(int start, int end, int step) {
        return IntProgression.Companion.fromClosedRange(start, end, step).getLast();
    }
}
