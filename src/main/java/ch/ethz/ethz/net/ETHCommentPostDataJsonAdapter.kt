/*
 * Converts ETHCommentPostData to and from a JSON object with the keys name, mail and comment. All
 * three are required strings: reading throws if a key holds null or is absent, and skips any other
 * key. Writing emits the three keys in that fixed order and rejects a null value.
 */
package ch.ethz.ethz.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ETHCommentPostDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ETHCommentPostData>() {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * changes which field a key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "mail", "comment")

  /**
   * One String adapter serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): ETHCommentPostData {
    var name: String? = null
    var mail: String? = null
    var comment: String? = null

    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        1 -> mail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mail", "mail",
            reader)

        2 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are only detected here, after the whole object has been consumed.
    return ETHCommentPostData(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        mail = mail ?: throw Util.missingProperty("mail", "mail", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ETHCommentPostData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("mail")
    stringAdapter.toJson(writer, value_.mail)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  /**
   * Capacity 40 is exactly the length of "GeneratedJsonAdapter(ETHCommentPostData)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ETHCommentPostData").append(')')
    }
}
