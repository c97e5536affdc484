/*
 * Converts a JSON object with categories, locations and serien arrays to and from FilterResponse,
 * passing each list to a Moshi adapter built for its element type. fromJson records in a bit mask
 * which of the three keys were read. When all three were seen it calls the constructor directly;
 * otherwise it uses the reflective default-argument constructor cached in constructorRef. toJson
 * writes all three keys in a fixed order, and unknown keys are skipped on read.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FilterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FilterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories", "locations",
      "serien")

  private val categoriesAdapter: JsonAdapter<List<CategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
      emptySet(), "categories")

  private val locationsAdapter: JsonAdapter<List<LocationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationResponse::class.java),
      emptySet(), "locations")

  private val seriesAdapter: JsonAdapter<List<SeriesResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SeriesResponse::class.java),
      emptySet(), "serien")

  /**
   * Cached lookup of the synthetic constructor, volatile so other threads see it once set; a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FilterResponse>? = null

  override fun fromJson(reader: JsonReader): FilterResponse {
    var constructorRef = constructorRef
    // Starts with every bit set, and reading a key clears its bit (categories 1, locations 2,
    // serien 4), so a bit still set marks a parameter that was absent.
    @Suppress("NAME_SHADOWING") var mask0 = -1
    var categories: List<CategoryResponse>? = null
    var locations: List<LocationResponse>? = null
    var series: List<SeriesResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          categories = categoriesAdapter.fromJson(reader)
          if (categories == null) {
            throw Util.unexpectedNull("categories", "categories", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          locations = locationsAdapter.fromJson(reader)
          if (locations == null) {
            throw Util.unexpectedNull("locations", "locations", reader)
          }
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          series = seriesAdapter.fromJson(reader)
          if (series == null) {
            throw Util.unexpectedNull("serien", "serien", reader)
          }
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1, 2 and 4 cleared is -8, meaning all three were read; if serien is missing the
    // mask stays -4 and the reflective path runs.
    return if (mask0 == -8) {
      FilterResponse(
        categories!!,
        locations!!,
        series!!
      )
    } else {
      val localConstructor = constructorRef ?:
          FilterResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and the mask tells the constructor which
      // arguments to replace with their defaults.
      localConstructor.newInstance(
          categories,
          locations,
          series,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.name("locations")
    locationsAdapter.toJson(writer, value_.locations)
    writer.name("serien")
    seriesAdapter.toJson(writer, value_.serien)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FilterResponse").append(')') }
}
