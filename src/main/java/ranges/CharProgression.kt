/*
 * A char range with a fixed step of 1 from first to last inclusive, iterated through
 * ProgressionIterator in char mode, which yields boxed Char values. last is computed by
 * Progressions.lastElement from the char codes. Equality and hashCode treat every empty range
 * (first > last) as the same value.
 */
package ranges

import progression.Progressions

class CharProgression(
    start: Char,
    endInclusive: Char
) : Iterable<Any> {

    @JvmField
    val first: Char = start

    @JvmField
    val last: Char = Progressions.lastElement(start.code, endInclusive.code, 1).toChar()

    @JvmField
    val step: Int = 1

    override fun iterator(): Iterator<Any> = ProgressionIterator(first, last, step)

    override fun equals(other: Any?): Boolean {
        if (other is CharProgression) {
            // Any two empty ranges are equal.
            if (first > last && other.first > other.last) return true
            // Non-empty ranges are equal only when both ends match; step is always 1, so it is not
            // compared.
            return first == other.first && last == other.last
        }
        return false
    }

    /**
     * Example: 'a'..'c' hashes to 97 * 31 + 99 = 3106; every empty range hashes to -1.
     */
    override fun hashCode(): Int =
        if (first > last) -1 else first.code * 31 + last.code

    override fun toString(): String = "$first..$last"

    private companion object {
        init {
            // Builds the empty range once when the class is loaded.
            CharProgression('\u0001', '\u0000')
        }
    }
}
