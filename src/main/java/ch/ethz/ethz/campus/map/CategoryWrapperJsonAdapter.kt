/*
 * Converts a CategoryWrapper to and from a JSON object whose single key, categories, holds a list
 * of Category objects. Parsing each element is delegated to the list adapter obtained from Moshi.
 * Unknown keys are skipped, and the list is required both to be present and to be non-null.
 */
package ch.ethz.ethz.campus.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    private val listOfCategoryAdapter: JsonAdapter<List<Category>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): CategoryWrapper {
        var categories: List<Category>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of 0 means the categories key. Any other key returns -1, and its name and
            // value are discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // When the key repeats, the last list read replaces earlier ones.
                    categories = listOfCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)
                }
            }
        }
        reader.endObject()
        // An absent categories key is detected only here, after the object has been closed.
        return CategoryWrapper(
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    /**
     * The capacity 37 equals 21 prefix characters, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CategoryWrapper").append(')')
    }
}
