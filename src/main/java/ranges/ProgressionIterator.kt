/*
 * Walks from first toward last by step, one value per call. hasNext is fixed at construction from
 * the step's direction, and next holds the value to return. The end is detected only when a
 * returned value equals last exactly; that call clears hasNext, and a further call throws
 * NoSuchElementException. Mode 0 returns Chars and mode 1 returns Ints, both through nextInt-style
 * logic.
 */
package ranges

/**
 * Iterates a progression either as chars (mode 0) or as ints (mode 1).
 */
class ProgressionIterator : Iterator<Any> {

    @JvmField
    val mode: Int

    @JvmField
    val step: Int

    @JvmField
    val last: Int

    @JvmField
    var hasNext: Boolean

    @JvmField
    var next: Int

    constructor(first: Char, last: Char, step: Int) {
        mode = 0
        this.step = step
        this.last = last.code
        hasNext = if (step > 0) first <= last else first >= last
        // For an empty range, next is set to last, so the first next() finds value == last with
        // hasNext false and throws at once.
        next = if (hasNext) first.code else last.code
    }

    constructor(first: Int, last: Int, step: Int) {
        mode = 1
        this.step = step
        this.last = last
        hasNext = if (step > 0) first <= last else first >= last
        next = if (hasNext) first else last
    }

    override fun hasNext(): Boolean = hasNext

    override fun next(): Any = when (mode) {
        0 -> {
            val value = next
            // Trace for 'a'..'b', step 1: the first call returns 'a' and moves next to 98; the
            // second call matches last, clears hasNext and returns 'b'; a third call throws.
            if (value == last) {
                if (!hasNext) throw NoSuchElementException()
                hasNext = false
            } else {
                next = step + value
            }
            value.toChar()
        }

        else -> nextInt()
    }

    /**
     * This is the int form of the char branch above, used by mode 1; it returns last once and then
     * throws.
     */
    fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
            return value
        }
        next = step + value
        return value
    }
}
