/*
 * Wraps one Long reading as a TimeMark; equality and hashing depend only on that reading, so marks
 * with equal readings are interchangeable.
 */
package app.timing

class ValueTimeMark(
    private val reading: Long,
) : TimeMark {
    override fun equals(other: Any?): Boolean =
        other is ValueTimeMark && this.reading == other.reading

    override fun toString(): String =
        "ValueTimeMark(reading=$reading)"

    override fun hashCode(): Int =
        reading.hashCode()
}
