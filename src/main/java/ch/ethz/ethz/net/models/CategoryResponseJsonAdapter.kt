/*
 * Reads and writes CategoryResponse JSON while tracking which keys appeared, so absent ones take
 * the data class defaults. When all three keys are present it calls the normal constructor.
 * Otherwise it calls the Kotlin defaults constructor by reflection, passing a bitmask of absent
 * fields, and caches that constructor. A null id or isExhibition throws, while a null name is
 * accepted. Writing always emits all three keys.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isExhibition")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isExhibition")

  /**
   * Volatile so a constructor cached by one thread is visible to others. If two threads race, both
   * do the same lookup, and the second store is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<CategoryResponse>? = null

  override fun fromJson(reader: JsonReader): CategoryResponse {
    // These are only placeholders; a field whose key is absent gets its default through the mask,
    // not these values.
    var id: Int = 0
    var name: String? = null
    var isExhibition: Boolean = false
    // Each set bit marks a property that was absent from the JSON and takes its default.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          // There is no null check, so an explicit null is kept as null and still counts as
          // present.
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          isExhibition = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isExhibition", "isExhibition", reader)
          mask0 = mask0 and 4.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 has the three low bits cleared, meaning every key was seen. For example, with only id and
    // name, the mask is -1 and ~1 and ~2, which gives -4. Bit 4 stays set, so the defaults
    // constructor fills isExhibition.
    if (mask0 == -8) {
      return CategoryResponse(
          id = id,
          name = name,
          isExhibition = isExhibition
      )
    }
    // The lookup matches the synthetic signature: the three properties, the int mask, and the
    // marker type.
    val localConstructor: Constructor<CategoryResponse> = this.constructorRef
        ?: CategoryResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The final null fills the marker parameter.
    return localConstructor.newInstance(id, name, isExhibition, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isExhibition")
    booleanAdapter.toJson(writer, value_.isExhibition)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
    }
}
