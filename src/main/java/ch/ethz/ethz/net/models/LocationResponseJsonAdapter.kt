/*
 * Reads and writes LocationResponse as a JSON object with a required id and an optional name. Only
 * name is tracked in the mask, because id has no default: a missing id throws missingProperty and
 * a JSON null id throws unexpectedNull. When name was never seen, the reflective default-argument
 * constructor cached in constructorRef supplies its default.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<LocationResponse>? = null

  override fun fromJson(reader: JsonReader): LocationResponse {
    var constructorRef = constructorRef
    // Bit 1 (value 2) marks name, and a JSON null name still clears it, so an explicit null is
    // kept rather than defaulted.
    @Suppress("NAME_SHADOWING") var mask0 = -1
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nameAdapter.fromJson(reader)
          // Null-value is defined as nullable, i.e. does not need to throw an error
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared is -3, meaning name was read; for an object holding only id the mask
    // stays -1 and the else branch runs.
    return if (mask0 == -3) {
      LocationResponse(
          id
              ?: throw Util.missingProperty("id", "id", reader),
          name
      )
    } else {
      val localConstructor = constructorRef ?:
          LocationResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The id check is repeated here so the reflective call never gets a null id, while the mask
      // and trailing null match the synthetic constructor's signature.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LocationResponse").append(')') }
}
