/*
 * Reads and writes ETHReport as a JSON object whose six keys match its properties, all handled by
 * one String adapter. Every property is required and non-null, so fromJson rejects bad input in
 * two stages: an explicit JSON null fails while its key is read, and an absent key fails after the
 * whole object has been consumed. No bit mask or reflective constructor is involved, because
 * ETHReport declares no defaults.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ETHReportJsonAdapter(moshi: Moshi) : JsonAdapter<ETHReport>() {
    /**
     * The position of each name sets the index selectName returns, and so which branch in fromJson
     * handles it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "subtitle", "imageURL", "descriptionText", "linkURL", "linkText")

    /**
     * Shared by all six properties; "title" only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, 
        emptySet(),
        "title"
    )

    override fun fromJson(reader: JsonReader): ETHReport {
        reader.beginObject()

        var title: String? = null
        var subtitle: String? = null
        var imageURL: String? = null
        var descriptionText: String? = null
        var linkURL: String? = null
        var linkText: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws the JsonDataException built by Util.unexpectedNull,
                // which names the property and the reader's path. The same holds in every branch
                // below.
                0 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                }
                1 -> {
                    subtitle =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subtitle",
                            "subtitle",
                            reader
                        )
                }
                2 -> {
                    imageURL =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "imageURL",
                            "imageURL",
                            reader
                        )
                }
                3 -> {
                    descriptionText =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "descriptionText",
                            "descriptionText",
                            reader
                        )
                }
                4 -> {
                    linkURL =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "linkURL",
                            "linkURL",
                            reader
                        )
                }
                5 -> {
                    linkText =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "linkText",
                            "linkText",
                            reader
                        )
                }
                -1 -> {
                    // The unmatched name is still pending, so it must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so a null here means the key never appeared; the
        // first absent property in this order is the one reported. They also smart-cast each local
        // to String for the constructor.
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (subtitle == null) throw Util.missingProperty("subtitle", "subtitle", reader)
        if (imageURL == null) throw Util.missingProperty("imageURL", "imageURL", reader)
        if (descriptionText == null) throw Util.missingProperty("descriptionText", "descriptionText", reader)
        if (linkURL == null) throw Util.missingProperty("linkURL", "linkURL", reader)
        if (linkText == null) throw Util.missingProperty("linkText", "linkText", reader)

        return ETHReport(
            title = title,
            subtitle = subtitle,
            imageURL = imageURL,
            descriptionText = descriptionText,
            linkURL = linkURL,
            linkText = linkText,
        )
    }

    /**
     * Every property of ETHReport is non-null, so each of the six names is followed by a string
     * value, in declaration order.
     */
    override fun toJson(writer: JsonWriter, value: ETHReport?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)
        writer.name("descriptionText")
        stringAdapter.toJson(writer, value.descriptionText)
        writer.name("linkURL")
        stringAdapter.toJson(writer, value.linkURL)
        writer.name("linkText")
        stringAdapter.toJson(writer, value.linkText)
        writer.endObject()
    }

    /**
     * 31 is the length of "GeneratedJsonAdapter(ETHReport)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ETHReport").append(')') }
}
