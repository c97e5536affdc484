/*
 * Reads and writes ETHEventCategory with adapters that accept null for all three properties. This
 * needs no null checks, presence mask or reflective constructor, so an absent key and an explicit
 * null both give null. Unknown keys are skipped, and a repeated key keeps its last value. Writing
 * emits id, name and isExhibition in that order and throws for a null value instead of writing
 * JSON null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ETHEventCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ETHEventCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isExhibition")

  /**
   * The boxed javaObjectType lets the adapter return null for JSON null instead of throwing as a
   * primitive adapter would.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isExhibition")

  override fun fromJson(reader: JsonReader): ETHEventCategory {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    var isExhibition: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        // The result is assigned directly with no `?: throw`, unlike CategoryResponseJsonAdapter.
        0 -> id = integerAdapter.fromJson(reader)

        1 -> name = stringAdapter.fromJson(reader)

        2 -> isExhibition = booleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three constructor parameters are required, so every field is always passed, even when it
    // is null.
    return ETHEventCategory(
        id = id,
        name = name,
        isExhibition = isExhibition
    )
  }

  override fun toJson(writer: JsonWriter, value_: ETHEventCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isExhibition")
    booleanAdapter.toJson(writer, value_.isExhibition)
    writer.endObject()
  }

  /**
   * Capacity 38 is exactly the length of "GeneratedJsonAdapter(ETHEventCategory)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ETHEventCategory").append(')')
    }
}
