/*
 * Converts ETHMensaDetail to and from JSON with Moshi, handing each field to an adapter for its
 * type. fromJson gathers fields into locals in whatever order the keys arrive, then builds the
 * object once the closing brace is read. toJson writes all twelve keys in a fixed order. Every
 * property is nullable and has no default, so a missing key and an explicit JSON null both end up
 * as null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ETHMensaDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ETHMensaDetail>() {
    /**
     * The position of each name is the case number matched in fromJson: name is 0 and meals is 11,
     * so reordering or inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "mensaId", "defaultMensa", "campus", "location", "address", "openingTimes",
            "mealTimes", "web", "imageUrl", "feedbackUrl", "meals")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")
    /**
     * javaObjectType selects the boxed Integer adapter, which can return null and so fits the
     * nullable Int property.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "mensaId")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "defaultMensa")
    /**
     * Decodes a JSON array, converting each element with the ETHMeal adapter that Moshi resolves.
     */
    private val listAdapter: JsonAdapter<List<ETHMeal>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ETHMeal::class.java),
            emptySet(), "meals")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ETHMensaDetail" + ")"
    override fun fromJson(reader: JsonReader): ETHMensaDetail {
        var name: String? = null
        var mensaId: Int? = null
        var defaultMensa: Boolean? = null
        var campus: String? = null
        var location: String? = null
        var address: String? = null
        var openingTimes: String? = null
        var mealTimes: String? = null
        var web: String? = null
        var imageUrl: String? = null
        var feedbackUrl: String? = null
        var meals: List<ETHMeal>? = null
        reader.beginObject()
        // A repeated key is read again, so the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> mensaId = integerAdapter.fromJson(reader)
                2 -> defaultMensa = booleanAdapter.fromJson(reader)
                3 -> campus = stringAdapter.fromJson(reader)
                4 -> location = stringAdapter.fromJson(reader)
                5 -> address = stringAdapter.fromJson(reader)
                6 -> openingTimes = stringAdapter.fromJson(reader)
                7 -> mealTimes = stringAdapter.fromJson(reader)
                8 -> web = stringAdapter.fromJson(reader)
                9 -> imageUrl = stringAdapter.fromJson(reader)
                10 -> feedbackUrl = stringAdapter.fromJson(reader)
                11 -> meals = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips a whole nested object or array, so unexpected server fields
                    // do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no defaults or required fields, so the primary constructor is called directly,
        // without tracking which keys were seen.
        return ETHMensaDetail(
            name = name,
            mensaId = mensaId,
            defaultMensa = defaultMensa,
            campus = campus,
            location = location,
            address = address,
            openingTimes = openingTimes,
            mealTimes = mealTimes,
            web = web,
            imageUrl = imageUrl,
            feedbackUrl = feedbackUrl,
            meals = meals
        )
    }

    override fun toJson(writer: JsonWriter, value_: ETHMensaDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is followed by its value; when the writer does not serialize nulls, Moshi
        // drops the name along with a null value.
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("mensaId")
        integerAdapter.toJson(writer, value_.mensaId)
        writer.name("defaultMensa")
        booleanAdapter.toJson(writer, value_.defaultMensa)
        writer.name("campus")
        stringAdapter.toJson(writer, value_.campus)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("openingTimes")
        stringAdapter.toJson(writer, value_.openingTimes)
        writer.name("mealTimes")
        stringAdapter.toJson(writer, value_.mealTimes)
        writer.name("web")
        stringAdapter.toJson(writer, value_.web)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("feedbackUrl")
        stringAdapter.toJson(writer, value_.feedbackUrl)
        writer.name("meals")
        listAdapter.toJson(writer, value_.meals)
        writer.endObject()
    }
}
