/*
 * Reads and writes ETHTelekom as a JSON object with the keys name and number. fromJson tracks
 * which keys appeared in a bit mask. If both appeared, it calls the constructor directly;
 * otherwise it passes the mask to the cached default-argument constructor so each absent property
 * takes its default. Both defaults are null, so the result is the same whether a key is missing or
 * set to JSON null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ETHTelekomJsonAdapter(moshi: Moshi) : JsonAdapter<ETHTelekom>() {
    /**
     * Filled the first time an object lacks a key, then reused; volatile so other threads see the
     * stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ETHTelekom>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("name", "number")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, 
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): ETHTelekom {
        reader.beginObject()

        var name: String? = null
        var number: String? = null
        // One bit per property; a bit is cleared once the property was read
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    number = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: no default values are needed
        if (mask == -4) {
            // This path needs mask to be -4, which is -1 with bits 0 and 1 cleared.
            return ETHTelekom(name, number)
        }
        // Otherwise use the synthetic constructor that fills in the defaults for the missing properties
        val localConstructor: Constructor<ETHTelekom> = this.constructorRef
            ?: ETHTelekom::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, if only "name" is present, mask is -2 with bit 1 still set, so number takes
        // its default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(name, number, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ETHTelekom?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.endObject()
    }

    /**
     * 32 is the length of "GeneratedJsonAdapter(ETHTelekom)".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ETHTelekom").append(')') }
}
