/*
 * Reads and writes ETHNewsImage as a JSON object with the keys url and description, both optional.
 * fromJson collects the two values through one shared String adapter and skips any other key, and
 * toJson writes both keys back in the same order.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ETHNewsImageJsonAdapter(moshi: Moshi) : JsonAdapter<ETHNewsImage>() {
    /**
     * Indexes 0 and 1 here correspond to the two numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ETHNewsImage" + ')'
    }

    override fun fromJson(reader: JsonReader): ETHNewsImage {
        var url: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read.
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gives an ETHNewsImage with both properties null, since nothing is
        // required.
        return ETHNewsImage(
                url = url,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: ETHNewsImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
