/*
 * Maps Reply to and from a JSON object whose time, message and name keys are all required.
 * fromJson gathers each value into a nullable local and throws unexpectedNull when a key holds
 * JSON null. After the object ends it throws missingProperty for any key that never appeared, then
 * calls the constructor directly because no defaults exist.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplyJsonAdapter(moshi: Moshi) : JsonAdapter<Reply>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "message", "name")

    private val timeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")
    /**
     * Used for both message and name, on read and on write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): Reply {
        var time: Long? = null
        var message: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()

        // Checks run in field order, so a body missing both time and name reports time first.
        return Reply(
                time ?: throw Util.missingProperty("time", "time", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                name ?: throw Util.missingProperty("name", "name", reader)
        )
    }


    /**
     * Writes keys in the fixed order time, message, name, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: Reply?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Reply").append(')')
        }
    }
}
