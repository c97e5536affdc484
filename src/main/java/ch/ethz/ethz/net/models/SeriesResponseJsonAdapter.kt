/*
 * Reads and writes SeriesResponse as a JSON object with serieId and serie keys, both of which have
 * constructor defaults. fromJson clears a mask bit for each key it reads. If both were seen it
 * calls the constructor directly; otherwise it hands the mask to the reflective default-argument
 * constructor cached in constructorRef, so missing fields take their defaults. A JSON null for
 * serieId throws, while a null serie is kept.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SeriesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serieId", "serie")

  private val serieIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "serieId")

  private val serieAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "serie")

  @Volatile
  private var constructorRef: Constructor<SeriesResponse>? = null

  override fun fromJson(reader: JsonReader): SeriesResponse {
    // Placeholder only: when serieId is absent its mask bit stays set and the constructor uses its
    // default instead of this value.
    var serieId: Int = 0
    var constructorRef = constructorRef
    @Suppress("NAME_SHADOWING") var mask0 = -1
    var serie: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          serieId = serieIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serieId",
              "serieId", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          serie = serieAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives -4; for an object holding only serie the mask is -3, leaving bit 0
    // set for serieId.
    return if (mask0 == -4) {
      SeriesResponse(
          serieId,
          serie
      )
    } else {
      val localConstructor = constructorRef ?:
          SeriesResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      localConstructor.newInstance(
          serieId,
          serie,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SeriesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serieId")
    serieIdAdapter.toJson(writer, value_.serieId)
    writer.name("serie")
    serieAdapter.toJson(writer, value_.serie)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SeriesResponse").append(')') }
}
