// Part of the stand-in back end (see StandInServer.kt): JSON in and out, as plain maps and lists.
package standin

import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    fun obj(text: String): MutableMap<String, Any?> = (parse(text) as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()

    fun write(value: Any?): String = adapter.toJson(value)

    /** A deep copy, so stored records are not changed through what a handler hands out. */
    fun copy(value: Any?): Any? = parse(write(value))
}

@Suppress("UNCHECKED_CAST")
fun Any?.asMap(): MutableMap<String, Any?> = this as MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Any?.asList(): MutableList<Any?> = this as MutableList<Any?>
