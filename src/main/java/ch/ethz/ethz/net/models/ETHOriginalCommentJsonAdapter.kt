/*
 * Reads and writes ETHOriginalComment as a JSON object with the keys time, message, name, id and
 * replies, where every key is required and none may be null. fromJson collects values in any key
 * order and skips unknown keys. Only after the object is closed does it check that all five
 * arrived. toJson writes all five in declared order, and three delegate adapters taken from the
 * Moshi instance handle the long, the strings and the reply list.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ETHOriginalCommentJsonAdapter(moshi: Moshi) : JsonAdapter<ETHOriginalComment>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "time",
        "message",
        "name",
        "id",
        "replies"
    )
    /**
     * In Kotlin, Long::class.java is the primitive long class, so Moshi supplies its primitive
     * long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    /**
     * A parameterized List<Reply> type lets Moshi find an element adapter for Reply; the raw List
     * class would lose the element type.
     */
    private val repliesAdapter: JsonAdapter<List<Reply>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Reply::class.java), emptySet(), "replies")
    /**
     * Unlike the organization adapter there are no defaults: a missing key or an explicit null
     * fails the whole read, so no partly filled comment is returned.
     */
    override fun fromJson(reader: JsonReader): ETHOriginalComment {
        var time: Long? = null
        var message: String? = null
        var name: String? = null
        var id: String? = null
        var replies: List<Reply>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result for a known key is rejected at once through Util.unexpectedNull,
                // while an absent key is only caught after endObject through Util.missingProperty,
                // so the two cases produce different errors.
                0 -> time = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "time", "time",
                        reader
                    )
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "message", "message",
                        reader
                    )
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                // The delegate parses the whole array in one call; an empty array gives an empty
                // list, which passes the null check.
                4 -> replies = repliesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "replies", "replies",
                        reader
                    )
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are missing the
        // error reports time first, then message, and so on.
        return ETHOriginalComment(
            time = time
                ?: throw Util.missingProperty("time", "time", reader),
            message = message
                ?: throw Util.missingProperty(
                    "message", "message",
                    reader
                ),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty(
                "id", "id",
                reader
            ),
            replies = replies
                ?: throw Util.missingProperty("replies", "replies", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ETHOriginalComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, each one unconditionally.
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("replies")
        repliesAdapter.toJson(writer, value_.replies)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ETHOriginalComment)"
    }
}
