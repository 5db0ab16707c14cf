package app.util

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flattenMerge
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs

/**
 * Creates a flow whose [block] produces its values through a channel.
 */
fun <T> createChannelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
    // Producers suspend rather than drop values when the buffer is full.
    return channelFlow(block)
}

/**
 * Collects the flow with [block] through a latest-value transform, without buffering.
 */
suspend fun <T> Flow<T>.collectFlow(block: suspend (T) -> Unit) {
    // A new value cancels the block still running for the previous one.
    collectLatest(block)
}

// Date format: "yyyy-MM-dd'T'HH:mm:ss.SSS" // "2023-09-29T12:00:00.000"
fun String.parseLocalDateTime(): LocalDateTime =
    LocalDateTime.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"))

fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed, as an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Returns a flow that skips values equal to the previous one.
 * A state flow, or a flow that already does this with the default key selector
 * and equivalence, is returned as is.
 */
fun <T> Flow<T>.toSafeFlow(): Flow<T> = distinctUntilChanged()

suspend fun <T> Flow<T>.getFirstElement(): T = first()

/**
 * Merges the inner flows, collecting up to the default concurrency level of them at once.
 */
fun <T> flattenMerge(flows: Flow<Flow<T>>): Flow<T> = flows.flattenMerge()

// the timestamp is passed in milliseconds
fun formatTimestampUtc(timestamp: Long): String {
    val date = Date(timestamp)
    val utcFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    // Formats in UTC whatever the device zone; 0 gives "1970-01-01T00:00:00.000".
    utcFormatter.timeZone = TimeZone.getTimeZone("UTC")
    return utcFormatter.format(date)
}

fun currentTimestamp(): String {
    // Uses the device zone, unlike formatTimestampUtc.
    val now = LocalDateTime.now()
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
    return now.format(formatter)
}

fun buildJsonPath(stackSize: Int, itemStack: IntArray, nameStack: Array<String?>, indexStack: IntArray): String {
    val path = StringBuilder().append('$')
    // Object scope "items", array index 2, then object scope "name" gives "$.items[2].name"; other
    // scope codes add nothing.
    for (i in 0 until stackSize) {
        when (itemStack[i]) {
            // array scopes
            1, 2 -> {
                path.append('[').append(indexStack[i]).append(']')
            }

            // object scopes
            3, 4, 5 -> {
                path.append('.')
                // A null name still leaves the dot, as in "$.".
                if (nameStack[i] != null) {
                    path.append(nameStack[i])
                }
            }
        }
    }
    return path.toString()
}

fun CharSequence?.isBlankOrNull(): Boolean {
    if (this == null) return true
    for (i in 0 until this.length) {
        if (!Character.isWhitespace(this[i])) {
            return false // Found a non-whitespace character
        }
    }
    return true // All characters are whitespace
}

fun CharSequence?.isNullOrEmpty(): Boolean {
    return this == null || this.length == 0
}

fun isOlderThanDays(days: Int, checkDate: String): Boolean {
    val lastCheckDate = runCatching { checkDate.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS") }.getOrNull()
    val nextCheckDate = Date()

    return lastCheckDate?.let {
        val diffMillis = nextCheckDate.time - it.time
        // toDays truncates, so 3 days 23 hours counts as 3 and is not older than 3 days. A null
        // parse result counts as not older.
        TimeUnit.MILLISECONDS.toDays(diffMillis) > days
    } ?: false
}

fun <T> asList(array: Array<T>): Iterator<T> {
    return array.iterator()
}

fun String.parseUtcDate(dateFormat: String): Date? {
    val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
    // Ensure the date is parsed as UTC
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.parse(this)
}

fun String.parseOffsetDateTime(): OffsetDateTime {
    return OffsetDateTime.parse(this)
}

/**
 * Convert UTC date time to local time for display.
 *
 * @param dateTime the date time in UTC, ex: "2023-09-29T12:00Z"
 *
 * @return the local date time, ex: "13:00" (if UTC+1)
 */
fun String.toHourMinute(): String {
    val utcDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.UK)
    // The 'Z' in the pattern is a literal, so UTC has to be set here.
    utcDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

    // Output uses the device zone.
    val localDateTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    return localDateTimeFormat.format(utcDateTimeFormat.parse(this)!!)
}

/**
 * Reads the [name] system property as a long value.
 * Returns [default] if the property is not defined or can't be read.
 *
 * @throws IllegalStateException if the value is not a long or is outside [min]..[max]
 */
fun getLongSystemProperty(default: Long, min: Long, max: Long, name: String?): Long {
    val rawValue = try {
        System.getProperty(name)
    } catch (e: SecurityException) {
        null
    }
    val value = rawValue?.toLongOrNull()
    return when {
        // A set but non-numeric value such as "abc" is an error, not a fallback to default.
        rawValue != null && value == null ->
            throw IllegalStateException("System property '$name' has unrecognized value '$rawValue'")

        // The range check runs on the long, so the int overload's toInt never truncates a value
        // that passed.
        value != null && value !in min..max ->
            throw IllegalStateException("System property '$name' should be in range $min..$max, but is '$value'")

        else -> value ?: default
    }
}

/**
 * Reads the [name] system property as an int value.
 * Returns [default] if the property is not defined or can't be read.
 *
 * @throws IllegalStateException if the value is not a number or is outside [min]..[max]
 */
fun getIntSystemProperty(name: String?, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
    getLongSystemProperty(default.toLong(), min.toLong(), max.toLong(), name).toInt()

fun formatTimeDifference(duration1: OffsetDateTime, duration2: OffsetDateTime) : String {
    val d = Duration.between(duration1, duration2)
    // abs drops the sign, so argument order does not matter; 90 minutes either way gives "1:30".
    val hours = abs(d.toHours())
    val minutes = abs(d.toMinutes() % 60)
    return "$hours:%02d".format(minutes)

}
