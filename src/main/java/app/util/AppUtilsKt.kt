package app.util

import builtins.KotlinBuiltIns
import channels.BufferOverflow
import channels.ProducerScope
import com.bumptech.glide.Sentinels
import app.coroutines.Preconditions
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutil.builtIns
import descriptorutil.fqNameSafe
import flow.ChannelFlowBuilder
import flow.ConcatFlow
import flow.DistinctDefaults
import flow.DistinctFlowImpl
import flow.Flow
import flow.FlowCollector
import flow.FlowMerge
import flow.NestedFlow
import flow.StateFlow
import flowinternal.ChannelFlowMerge
import flowinternal.ChannelFlowTransformLatest
import flowinternal.NopCollector
import jvmname.JvmClassName
import kotlinx.coroutines.flow.internal.AbortFlowException
import mapper.VehicleCheckMapper
import platform.JavaToKotlinClassMap
import types.KotlinType
import types.StarProjectionSubstitution
import types.TypeConstructor
import types.TypeSubstitutor
import types.Variance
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
 * Builds the star projection type for the given type parameters.
 * Substitutes the parameters in the first of the [upperBounds] with star projections,
 * and falls back to the default bound of [builtIns] if the substitution gives no type.
 */
fun buildIntersectionType(
    typeParameters: List<TypeConstructor>,
    upperBounds: List<KotlinType>,
    builtIns: KotlinBuiltIns
): KotlinType {
    val typeSubstitutor = TypeSubstitutor.create(
        StarProjectionSubstitution(typeParameters)
    )

    // Only the first upper bound is used; first() throws on an empty list.
    return typeSubstitutor.substitute(upperBounds.first(), Variance.OUT_VARIANCE)
        ?: builtIns.defaultBound
}

/**
 * Creates a flow whose [block] produces its values through a channel.
 */
fun <T> createChannelFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
    // Producers suspend rather than drop values when the buffer is full.
    return ChannelFlowBuilder(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
}

/**
 * Collects the flow with [block] through a latest-value transform, without buffering.
 */
suspend fun <T> Flow<T>.collect(block: suspend (T) -> Unit) {
    // Fusing with capacity 0 leaves no buffer between the emitted values and block.
    ChannelFlowTransformLatest<T, Unit>({ value -> emit(block(value)) }, this, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
        .fuse(EmptyCoroutineContext, 0, BufferOverflow.SUSPEND)
        .collect(NopCollector)
}

// Date format: "yyyy-MM-dd'T'HH:mm:ss.SSS" // "2023-09-29T12:00:00.000"
fun parseLocalDateTime(date: String): LocalDateTime =
    LocalDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"))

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
fun <T> Flow<T>.toSafeFlow(): Flow<T> = when {
    this is StateFlow<*> -> this
    // The defaults are compared by reference, so a custom selector or equivalence still gets
    // wrapped.
    this is DistinctFlowImpl<*> &&
        this.keySelector === DistinctDefaults.defaultKeySelector &&
        this.areEquivalent === DistinctDefaults.defaultAreEquivalent -> this
    else -> DistinctFlowImpl(this)
}

suspend fun <T> Flow<T>.getFirstElement(): T {
    // Sentinels.NULL marks that nothing arrived, so a flow whose first element is null returns
    // null instead of throwing.
    var result: Any? = Sentinels.NULL
    // stores the first value and stops the collection
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            // Throwing with this collector as owner stops the upstream after the first value.
            throw AbortFlowException(this)
        }
    }

    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // An abort owned by another collector belongs to an outer collection and must propagate.
        if (e.owner !== collector)
            throw e
    }

    val v = result
    return if (v !== Sentinels.NULL)
        (v as T)
    else
        throw NoSuchElementException("Expected at least one element")
}

/**
 * Merges the inner flows, collecting up to the default concurrency level of them at once.
 */
fun <T> flattenMerge(flows: NestedFlow<T>): Flow<T> {
    val concurrency = FlowMerge.DEFAULT_CONCURRENCY
    require(concurrency > 0) { "Expected positive concurrency level, but had $concurrency" }
    // A concurrency of 1 collects the inner flows in order, one after another, without a channel.
    return if (concurrency == 1) ConcatFlow(flows) else ChannelFlowMerge(flows, concurrency, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
}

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
    val lastCheckDate = parseUtcDate(checkDate, "yyyy-MM-dd'T'HH:mm:ss.SSS")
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

fun parseUtcDate(time: String, dateFormat: String): Date? {
    val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
    // Ensure the date is parsed as UTC
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.parse(time)
}

fun parseOffsetDateTime(time: String): OffsetDateTime {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm'Z'")
    return OffsetDateTime.parse(time)
}

/**
 * Convert UTC date time to local time for display.
 *
 * @param dateTime the date time in UTC, ex: "2023-09-29T12:00Z"
 *
 * @return the local date time, ex: "13:00" (if UTC+1)
 */
fun toHourMinute(dateTime: String): String {
    val utcDateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.UK)
    // The 'Z' in the pattern is a literal, so UTC has to be set here.
    utcDateTimeFormat.timeZone = TimeZone.getTimeZone("UTC")

    // Output uses the device zone.
    val localDateTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    return localDateTimeFormat.format(utcDateTimeFormat.parse(dateTime)!!)
}

fun jvmMemberSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    // Kotlin classes with a Java counterpart use the mapped JVM name, e.g. kotlin.String becomes
    // java/lang/String; others get a computed name.
    val classId = JavaToKotlinClassMap.mapKotlinToJava(classDescriptor.fqNameSafe.toUnsafe())
    val internalName = classId?.let { JvmClassName.byClassId(it).internalName }
        ?: VehicleCheckMapper.computeInternalName(classDescriptor, Preconditions.typeMappingConfiguration)
    return "$internalName.$jvmDescriptor"
}

fun TypeParameterDescriptor.starProjectionType(): KotlinType {
    val containingDeclaration = this.containingDeclaration
    return when (containingDeclaration) {
        is ClassifierDescriptor -> {
            val typeConstructor = containingDeclaration.typeConstructor
            val parameters = typeConstructor.parameters
            val typeParameters = parameters.map { it.typeConstructor }

            buildIntersectionType(typeParameters, upperBounds, builtIns)
        }
        is CallableDescriptor -> {
            val typeParameters = containingDeclaration.typeParameters.map { it.typeConstructor }
            buildIntersectionType(typeParameters, upperBounds, builtIns)
        }
        else -> {
            throw IllegalArgumentException(
                "Unsupported descriptor type to build star projection type based on type parameters of it"
            )
        }
    }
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
    return "$hours:$minutes"

}
