/*
 * Converts ETHNewsDetail objects to and from JSON objects for Moshi. The constructor fetches one
 * Moshi adapter per field type, and fromJson and toJson send each field through them. fromJson
 * matches incoming keys against a fixed name table by index, collects the values into locals and
 * builds the object once the closing brace is read. toJson writes the same twenty keys in table
 * order. Only newsId must be present and non-null; every other field may be absent or null and
 * then stays null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class ETHNewsDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ETHNewsDetail>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("newsId", "title", "authors", "published", "description", "thumbnail", "bigPicture", "picture", "pictureDescription", "overviewImage", "overviewImageDescription", "category", "commentCount", "externalUrl", "hasComments", "lead", "tags", "content", "images", "detailUrl")

    /**
     * newsId is the only field read with a non-null adapter, which matches its required status in
     * fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "newsId")
    /**
     * One String adapter is shared by every string field; the name argument is title, although the
     * adapter also serves authors, lead, content and the rest.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "published")
    private val nullableETHNewsCategoryAdapter: JsonAdapter<ETHNewsCategory?> = moshi.adapter(ETHNewsCategory::class.java, emptySet(), "category")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "commentCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasComments")
    /**
     * Built from the parameterized type List<ETHNewsImage>, so Moshi supplies a collection adapter
     * that decodes each array element as an ETHNewsImage.
     */
    private val listOfETHNewsImageAdapter: JsonAdapter<List<ETHNewsImage>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ETHNewsImage::class.java), emptySet(), "images")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ETHNewsDetail" + ')'
    }

    /**
     * Reads one JSON object field by field; a repeated key overwrites the earlier value, and keys
     * absent from the JSON leave their local at null.
     */
    override fun fromJson(reader: JsonReader): ETHNewsDetail {
        var newsId: Int? = null
        var title: String? = null
        var authors: String? = null
        var published: Long? = null
        var description: String? = null
        var thumbnail: String? = null
        var bigPicture: String? = null
        var picture: String? = null
        var pictureDescription: String? = null
        var overviewImage: String? = null
        var overviewImageDescription: String? = null
        var category: ETHNewsCategory? = null
        var commentCount: Int? = null
        var externalUrl: String? = null
        var hasComments: Boolean? = null
        var lead: String? = null
        var tags: String? = null
        var content: String? = null
        var images: List<ETHNewsImage>? = null
        var detailUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for newsId fails here, while a missing newsId is
                    // caught only after the loop, when the object is built.
                    newsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newsId", "newsId", reader)
                }
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> authors = nullableStringAdapter.fromJson(reader)
                3 -> published = nullableLongAdapter.fromJson(reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> thumbnail = nullableStringAdapter.fromJson(reader)
                6 -> bigPicture = nullableStringAdapter.fromJson(reader)
                7 -> picture = nullableStringAdapter.fromJson(reader)
                8 -> pictureDescription = nullableStringAdapter.fromJson(reader)
                9 -> overviewImage = nullableStringAdapter.fromJson(reader)
                10 -> overviewImageDescription = nullableStringAdapter.fromJson(reader)
                11 -> category = nullableETHNewsCategoryAdapter.fromJson(reader)
                12 -> commentCount = nullableIntAdapter.fromJson(reader)
                13 -> externalUrl = nullableStringAdapter.fromJson(reader)
                14 -> hasComments = nullableBooleanAdapter.fromJson(reader)
                15 -> lead = nullableStringAdapter.fromJson(reader)
                16 -> tags = nullableStringAdapter.fromJson(reader)
                17 -> content = nullableStringAdapter.fromJson(reader)
                // A null or absent images array leaves images null rather than empty.
                18 -> images = listOfETHNewsImageAdapter.fromJson(reader)
                19 -> detailUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader is positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        // Example: {"newsId": 7, "title": null} yields newsId 7 and every other property null;
        // {"title": "x"} throws because newsId never arrived.
        return ETHNewsDetail(
                newsId = newsId ?: throw Util.missingProperty("newsId", "newsId", reader),
                title = title,
                authors = authors,
                published = published,
                description = description,
                thumbnail = thumbnail,
                bigPicture = bigPicture,
                picture = picture,
                pictureDescription = pictureDescription,
                overviewImage = overviewImage,
                overviewImageDescription = overviewImageDescription,
                category = category,
                commentCount = commentCount,
                externalUrl = externalUrl,
                hasComments = hasComments,
                lead = lead,
                tags = tags,
                content = content,
                images = images,
                detailUrl = detailUrl
        )
    }

    /**
     * Writes all twenty keys in the same order as the options table; null properties go through
     * the nullable adapters, and whether they appear as JSON null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ETHNewsDetail?) {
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
        writer.name("pictureDescription")
        nullableStringAdapter.toJson(writer, value_.pictureDescription)
        writer.name("overviewImage")
        nullableStringAdapter.toJson(writer, value_.overviewImage)
        writer.name("overviewImageDescription")
        nullableStringAdapter.toJson(writer, value_.overviewImageDescription)
        writer.name("category")
        nullableETHNewsCategoryAdapter.toJson(writer, value_.category)
        writer.name("commentCount")
        nullableIntAdapter.toJson(writer, value_.commentCount)
        writer.name("externalUrl")
        nullableStringAdapter.toJson(writer, value_.externalUrl)
        writer.name("hasComments")
        nullableBooleanAdapter.toJson(writer, value_.hasComments)
        writer.name("lead")
        nullableStringAdapter.toJson(writer, value_.lead)
        writer.name("tags")
        nullableStringAdapter.toJson(writer, value_.tags)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("images")
        // The list adapter writes a JSON array and passes each element to the ETHNewsImage
        // adapter.
        listOfETHNewsImageAdapter.toJson(writer, value_.images)
        writer.name("detailUrl")
        nullableStringAdapter.toJson(writer, value_.detailUrl)
        writer.endObject()
    }
}
