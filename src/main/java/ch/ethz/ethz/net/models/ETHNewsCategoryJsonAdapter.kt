/*
 * Converts ETHNewsCategory to and from JSON objects with the keys id, name and defaultCategory.
 * fromJson reads the keys in any order into local variables and records in a bit mask whether the
 * optional defaultCategory was supplied. It then builds the object through the plain constructor,
 * or through the Kotlin default-argument constructor, which it finds by reflection and caches.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ETHNewsCategory] in the form of a Moshi codegen adapter.
 **/
@Suppress("untranslatable", "untranslatable" ,"UNCHECKED_CAST", "USELESS_CAST", "unused", "UNUSED_EXPRESSION", "RemoveExplicitTypeArguments", "RemoveExplicitTypeArguments", "DEPRECATION", "DuplicateKeys", "DuplicatedCode")
class ETHNewsCategoryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ETHNewsCategory>() {
    /**
     * The order of these keys sets the indices that selectName returns: 0 for id, 1 for name and 2
     * for defaultCategory.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "defaultCategory")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "defaultCategory")

    /**
     * Looked up once, the first time an object omits defaultCategory; volatile so other threads
     * see the cached value, and if threads race they only repeat the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ETHNewsCategory>? = null

    override fun fromJson(reader: JsonReader): ETHNewsCategory? {
        var id: Int? = null
        var name: String? = null
        // When the key is absent, this false is passed only as a placeholder, and the mask tells
        // the constructor to apply the declared default.
        var defaultCategory: Boolean? = false
        // Set bits mark constructor parameters that take their default value.
        var `$mask`: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while a missing key fails only after the
                    // whole object has been read.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    defaultCategory = booleanAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("defaultCategory", "defaultCategory", reader)
                    // Clearing bit 2 records that defaultCategory was given, so its default must
                    // not be applied.
                    `$mask` = `$mask` and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -1 with only bit 2 cleared means every parameter was present; for example,
        // {"id":3,"name":"x"} leaves the mask at -1 and takes the reflective path.
        if (`$mask` == 0xfffffffb.toInt()) {
            return ETHNewsCategory(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    name = name ?: throw Util.missingProperty("name", "name", reader),
                    defaultCategory = defaultCategory!!
            )
        } else {
            val constructorRef = cachedConstructor ?: ETHNewsCategory::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            // The trailing mask and null marker select the synthetic constructor, which
            // substitutes the default false while bit 2 is still set.
            return constructorRef.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name ?: throw Util.missingProperty("name", "name", reader),
                    defaultCategory,
                    `$mask`,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ETHNewsCategory?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All three keys are always written, so defaultCategory appears even when it is false.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("defaultCategory")
        booleanAdapter.toJson(writer, value_.defaultCategory)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ETHNewsCategory")
            append(')')
        }
    }
}
