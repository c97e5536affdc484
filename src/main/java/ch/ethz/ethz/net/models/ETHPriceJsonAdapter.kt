/*
 * Reads and writes ETHPrice as a JSON object with the keys student, staff and extern, using one
 * String adapter for all three. ETHPrice declares no defaults, so no mask or reflective
 * constructor is needed. A missing key and an explicit null both become null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ETHPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ETHPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("student", "staff", "extern")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, 
        emptySet(),
        "student"
    )

    override fun fromJson(reader: JsonReader): ETHPrice {
        reader.beginObject()

        var student: String? = null
        var staff: String? = null
        var extern: String? = null

        while (reader.hasNext()) {
            // Branch numbers follow the key order in options. Unmatched names return -1 and are
            // skipped along with their values. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> student = stringAdapter.fromJson(reader)
                1 -> staff = stringAdapter.fromJson(reader)
                2 -> extern = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ETHPrice(student, staff, extern)
    }

    override fun toJson(writer: JsonWriter, value: ETHPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("student")
        stringAdapter.toJson(writer, value.student)
        writer.name("staff")
        stringAdapter.toJson(writer, value.staff)
        writer.name("extern")
        stringAdapter.toJson(writer, value.extern)
        writer.endObject()
    }

    /**
     * 30 is the length of "GeneratedJsonAdapter(ETHPrice)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ETHPrice").append(')') }
}
