/*
 * Converts ETHNews objects to and from JSON for Moshi, matching keys by index against a
 * fifteen-name table. fromJson gathers values into locals and uses an int mask to track whether
 * commentCount and hasComments were read. When both were, it calls the ETHNews constructor
 * directly. Otherwise it calls the Kotlin defaults constructor through reflection and passes the
 * mask so the absent ones take their declared defaults. That reflected constructor is looked up
 * once and cached in constructorRef. newsId is required, and toJson writes all fifteen keys in
 * table order.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class ETHNewsJsonAdapter(moshi: Moshi) : JsonAdapter<ETHNews>() {
    /**
     * The order must match the numbered branches in fromJson and, for commentCount at 12 and
     * hasComments at 14, the mask bits cleared there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newsId", "title", "authors", "published", "description", "thumbnail", "bigPicture", "picture", "overviewImage", "overviewImageDescription", "category", "tags", "commentCount", "externalUrl", "hasComments")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "newsId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "published")
    private val nullableETHNewsCategoryAdapter: JsonAdapter<ETHNewsCategory?> = moshi.adapter(ETHNewsCategory::class.java, emptySet(), "category")
    /**
     * hasComments and commentCount are read with non-null adapters, so an explicit JSON null for
     * either throws instead of falling back to a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasComments")

    @Volatile
    private var constructorRef: Constructor<ETHNews>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ETHNews" + ')'
    }

    override fun fromJson(reader: JsonReader): ETHNews {
        var newsId: Int? = null
        var title: String? = null
        var authors: String? = null
        var published: Long? = null
        var description: String? = null
        var thumbnail: String? = null
        var bigPicture: String? = null
        var picture: String? = null
        var overviewImage: String? = null
        var overviewImageDescription: String? = null
        var category: ETHNewsCategory? = null
        var tags: String? = null
        var commentCount: Int? = 0
        var externalUrl: String? = null
        var hasComments: Boolean? = false
        reader.beginObject()
        // Starts with all 32 bits set; each field with a default clears its own bit when read, so
        // a bit left set marks a parameter the defaults constructor should fill in.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    newsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsId", "newsId", reader)
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> authors = nullableStringAdapter.fromJson(reader)
                3 -> published = nullableLongAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> thumbnail = nullableStringAdapter.fromJson(reader)
                6 -> bigPicture = nullableStringAdapter.fromJson(reader)
                7 -> picture = nullableStringAdapter.fromJson(reader)
                8 -> overviewImage = nullableStringAdapter.fromJson(reader)
                9 -> overviewImageDescription = nullableStringAdapter.fromJson(reader)
                10 -> category = nullableETHNewsCategoryAdapter.fromJson(reader)
                11 -> tags = nullableStringAdapter.fromJson(reader)
                12 -> {
                    commentCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount", "commentCount", reader)
                    // 0xffffefff has only bit 12 cleared, the position of commentCount among the
                    // constructor parameters.
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> externalUrl = nullableStringAdapter.fromJson(reader)
                14 -> {
                    hasComments = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasComments", "hasComments", reader)
                    // 0xffffbfff clears only bit 14, the position of hasComments.
                    mask = mask and 0xffffbfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffafff is -1 with bits 12 and 14 cleared, so this holds only when both keys were
        // read. Example: JSON with commentCount but no hasComments leaves the mask at 0xffffefff,
        // so the reflective branch runs with bit 14 still set.
        if (mask == 0xffffafff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ETHNews(
                    newsId = newsId ?: throw Util.missingProperty("newsId", "newsId", reader),
                    title = title,
                    authors = authors,
                    published = published,
                    description = description,
                    thumbnail = thumbnail,
                    bigPicture = bigPicture,
                    picture = picture,
                    overviewImage = overviewImage,
                    overviewImageDescription = overviewImageDescription,
                    category = category,
                    tags = tags,
                    commentCount = commentCount as Int,
                    externalUrl = externalUrl,
                    hasComments = hasComments as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ETHNews> = this.constructorRef ?:
            ETHNews::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, ETHNewsCategory::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the constructor found by getDeclaredConstructor, whose type list must
                // match the ETHNews parameters in order, followed by the mask int and the marker
                // class. A property added or reordered in ETHNews needs matching changes there, in
                // the options table and in the mask constants.
                this.constructorRef = it
            }
            // Arguments follow the constructor order used in the lookup, then the mask and null
            // for the marker parameter; while a parameter's bit is still set, the defaults
            // constructor ignores the value passed for it.
            return localConstructor.newInstance(
                    newsId ?: throw Util.missingProperty("newsId", "newsId", reader),
                    title,
                    authors,
                    published,
                    description,
                    thumbnail,
                    bigPicture,
                    picture,
                    overviewImage,
                    overviewImageDescription,
                    category,
                    tags,
                    commentCount,
                    externalUrl,
                    hasComments,
                    mask,
                    null
            )
        }
    }

    /**
     * Writes all fifteen keys; commentCount and hasComments always carry a value, while the
     * nullable fields follow the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: ETHNews?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newsId")
        intAdapter.toJson(writer, value_.newsId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("authors")
        nullableStringAdapter.toJson(writer, value_.authors)
        writer.name("published")
        nullableLongAdapter.toJson(writer, value_.published)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("bigPicture")
        nullableStringAdapter.toJson(writer, value_.bigPicture)
        writer.name("picture")
        nullableStringAdapter.toJson(writer, value_.picture)
        writer.name("overviewImage")
        nullableStringAdapter.toJson(writer, value_.overviewImage)
        writer.name("overviewImageDescription")
        nullableStringAdapter.toJson(writer, value_.overviewImageDescription)
        writer.name("category")
        nullableETHNewsCategoryAdapter.toJson(writer, value_.category)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("commentCount")
        intAdapter.toJson(writer, value_.commentCount)
        writer.name("externalUrl")
        nullableStringAdapter.toJson(writer, value_.externalUrl)
        writer.name("hasComments")
        booleanAdapter.toJson(writer, value_.hasComments)
        writer.endObject()
    }
}
