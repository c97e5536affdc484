/*
 * Converts ETHEvent objects to and from JSON objects with Moshi. fromJson accepts keys in any
 * order, skips unknown ones and leaves every absent property null. eventId is the only required
 * property: a null value or a missing key both end in a JsonDataException that names it. toJson
 * writes all 14 properties in the order of the options table.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ETHEventJsonAdapter(moshi: Moshi) : JsonAdapter<ETHEvent>() {

    /**
     * The index of each name is the branch number in fromJson's when, so the table and the
     * branches must change together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("category", "date", "eventId", "location", "time", "title",
        "status", "hinweis", "type", "headerImageUrl", "headerImageType", "speaker", "area", "note")

    val categoryAdapter: JsonAdapter<ETHEventCategory?> = moshi.adapter(ETHEventCategory::class.java, emptySet(), "category")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * Int::class.java is the primitive int, so unlike integerAdapter below, this delegate never
     * yields a null Int for a JSON null.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventId")

    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "headerImageType")

    override fun fromJson(reader: JsonReader): ETHEvent {
        reader.beginObject()
        var category: ETHEventCategory? = null
        var date: String? = null
        // Kept nullable so that a null after the loop can only mean the key never appeared,
        // because a null value is already rejected inside the loop.
        var eventId: Int? = null
        var location: String? = null
        var time: String? = null
        var title: String? = null
        var status: String? = null
        var hinweis: String? = null
        var type: String? = null
        var headerImageUrl: String? = null
        var headerImageType: Int? = null
        var speaker: String? = null
        var area: String? = null
        var note: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> category = categoryAdapter.fromJson(reader)
                1 -> date = stringAdapter.fromJson(reader)
                // A null result fails here with unexpectedNull, which keeps the missing-property
                // error after the loop for absent keys only.
                2 -> eventId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                3 -> location = stringAdapter.fromJson(reader)
                4 -> time = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                6 -> status = stringAdapter.fromJson(reader)
                7 -> hinweis = stringAdapter.fromJson(reader)
                8 -> type = stringAdapter.fromJson(reader)
                9 -> headerImageUrl = stringAdapter.fromJson(reader)
                10 -> headerImageType = integerAdapter.fromJson(reader)
                11 -> speaker = stringAdapter.fromJson(reader)
                12 -> area = stringAdapter.fromJson(reader)
                13 -> note = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"title":"x"} leaves eventId null and throws missingProperty, while
        // {"eventId":5} builds an event with id 5 and every other property null.
        return if (eventId != null) {
            ETHEvent(
                category, date, eventId, location, time, title, status, hinweis,
                type, headerImageUrl, headerImageType, speaker, area, note
            )
        } else {
            throw Util.missingProperty("eventId", "eventId", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ETHEvent?) {
        // A null value is rejected outright; wrap this adapter with nullSafe() to read or write
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        this.categoryAdapter.toJson(writer, value_.category)
        writer.name("date")
        this.stringAdapter.toJson(writer, value_.date)
        writer.name("eventId")
        this.intAdapter.toJson(writer, value_.eventId)
        writer.name("location")
        this.stringAdapter.toJson(writer, value_.location)
        writer.name("time")
        this.stringAdapter.toJson(writer, value_.time)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("hinweis")
        this.stringAdapter.toJson(writer, value_.hinweis)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("headerImageUrl")
        this.stringAdapter.toJson(writer, value_.headerImageUrl)
        writer.name("headerImageType")
        this.integerAdapter.toJson(writer, value_.headerImageType)
        writer.name("speaker")
        this.stringAdapter.toJson(writer, value_.speaker)
        writer.name("area")
        this.stringAdapter.toJson(writer, value_.area)
        writer.name("note")
        this.stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ETHEvent)"
    }
}
