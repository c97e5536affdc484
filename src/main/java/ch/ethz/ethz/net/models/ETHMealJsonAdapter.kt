/*
 * Converts ETHMeal objects to and from JSON objects with Moshi, treating "type" as optional and
 * "menus" as required. Each menu element is parsed through the List adapter by whatever adapter
 * the Moshi instance supplies for ETHMenu.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ETHMealJsonAdapter(moshi: Moshi) : JsonAdapter<ETHMeal>() {

    val options: JsonReader.Options = JsonReader.Options.of("type", "menus")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Types.newParameterizedType builds the List<ETHMenu> type, so Moshi returns a list adapter
     * that hands each element to the ETHMenu adapter.
     */
    val menusAdapter: JsonAdapter<List<ETHMenu>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ETHMenu::class.java), emptySet(), "menus")

    override fun fromJson(reader: JsonReader): ETHMeal {
        reader.beginObject()
        var type: String? = null
        var menus: List<ETHMenu>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                // A JSON null for "menus" throws unexpectedNull at once, while an empty array is
                // accepted and yields an empty list.
                1 -> menus = menusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("menus", "menus", reader)
            }
        }
        reader.endObject()
        // Example: {"type":"lunch"} leaves menus null and throws missingProperty, while
        // {"menus":[]} builds a meal with a null type and no menus.
        return if (menus != null) {
            ETHMeal(type, menus)
        } else {
            throw Util.missingProperty("menus", "menus", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ETHMeal?) {
        // A null value is rejected outright; wrap this adapter with nullSafe() to allow nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("menus")
        this.menusAdapter.toJson(writer, value_.menus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ETHMeal)"
    }
}
