/*
 * Converts a Category to and from JSON, reading nested subcategories through a list adapter for
 * Category. Three properties are required; the other five may be absent. Each property present in
 * the input clears one bit of a mask. When all five optional properties appear, the adapter calls
 * the primary constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor,
 * which it looks up by reflection once and caches. That constructor takes the mask, so absent
 * properties get their declared defaults, including a fresh LinkedHashMap for the icon dictionary.
 * Category's init block then fills that dictionary.
 */
package ch.ethz.ethz.campus.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * The index of each name here is both its branch in the when below and, for indices 3 to 7,
     * the mask bit it clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "largeIcon", "categories", "filterExpression", "layerUri",
        "mainCategoryName", "categoryImageDictionary"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val base64EncodedIconAdapter: JsonAdapter<Base64EncodedIcon> =
        moshi.adapter(Base64EncodedIcon::class.java, emptySet(), "largeIcon")

    private val listOfCategoryAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "filterExpression")

    private val mapAdapter: JsonAdapter<MutableMap<String, Base64EncodedIcon>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Base64EncodedIcon::class.java
        ),
        emptySet(), "categoryImageDictionary"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to others. If two threads race,
     * both perform the same lookup and the last assignment wins, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var name: String? = null
        var largeIcon: Base64EncodedIcon? = null
        var categories: List<Category>? = null
        var filterExpression: String? = null
        var layerUri: String? = null
        var mainCategoryName: String? = null
        var categoryImageDictionary: MutableMap<String, Base64EncodedIcon>? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                2 -> {
                    largeIcon = base64EncodedIconAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("largeIcon", "largeIcon", reader)
                }

                3 -> {
                    // Child categories are fully constructed here, with their own dictionaries
                    // already merged, before this parent's constructor runs.
                    categories = listOfCategoryAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed as given rather than replaced by the default.
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    filterExpression = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    layerUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    mainCategoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // Only an absent key falls back to the default map. An explicit null is
                    // rejected here even though the property has a default.
                    categoryImageDictionary = mapAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "categoryImageDictionary",
                            "categoryImageDictionary", reader
                        )
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 3 to 7 (values 8, 16, 32, 64 and 128, summing to 248) from -1 leaves -1
        // minus 248, which is -249. That value means every optional key was present.
        return if (mask0 == -249) {
            Category(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                largeIcon = largeIcon ?: throw Util.missingProperty("largeIcon", "largeIcon", reader),
                categories = categories,
                filterExpression = filterExpression,
                layerUri = layerUri,
                mainCategoryName = mainCategoryName,
                categoryImageDictionary = categoryImageDictionary as MutableMap<String, Base64EncodedIcon>
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by an Int mask and the
            // default-constructor marker type, which together select Kotlin's generated defaults
            // constructor.
            var constructor = constructorRef
            if (constructor == null) constructor =
                Category::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Base64EncodedIcon::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MutableMap::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults.
            // Bits 0 to 2 are never cleared, but those three arguments are checked non-null here
            // anyway, and the trailing null fills the marker parameter.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                largeIcon ?: throw Util.missingProperty("largeIcon", "largeIcon", reader),
                categories,
                filterExpression,
                layerUri,
                mainCategoryName,
                categoryImageDictionary,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eight keys in declaration order, so the output carries the merged icon
     * dictionary. Reading that output back passes the dictionary into the constructor, where init
     * re-adds the same keys.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("largeIcon")
        base64EncodedIconAdapter.toJson(writer, value_.largeIcon)
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("filterExpression")
        nullableStringAdapter.toJson(writer, value_.filterExpression)
        writer.name("layerUri")
        nullableStringAdapter.toJson(writer, value_.layerUri)
        writer.name("mainCategoryName")
        nullableStringAdapter.toJson(writer, value_.mainCategoryName)
        writer.name("categoryImageDictionary")
        mapAdapter.toJson(writer, value_.categoryImageDictionary)
        writer.endObject()
    }

    /**
     * The capacity 30 is the prefix's 21 characters plus the 8 of the class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
