/*
 * Converts ETHEventDetail objects to and from JSON objects with Moshi, using one shared delegate
 * adapter for each property type. fromJson walks the object key by key and matches each name
 * against the options table. It parses the value with the delegate for that property's type and
 * clears one bit in two Int masks to record that the key was seen. When every key was seen it
 * calls the ETHEventDetail constructor directly; otherwise it looks up, caches and invokes by
 * reflection the Kotlin default-argument constructor, so absent properties take their declared
 * defaults. toJson writes all 33 properties in a fixed order, and the adapter keeps no state
 * between calls apart from the cached constructor.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ETHEventDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ETHEventDetail>() {

    /**
     * The position of each name is the index selectName returns, so the when branches and mask
     * bits in fromJson depend on this exact order: "category" is 0 and bit 0 of mask0,
     * "vorsitzender" is 31 and bit 31, and "note" is 32 and bit 0 of mask1. Inserting or
     * reordering a name means renumbering every branch and bit after it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("category", "url", "title", "status", "hinweis", "contact",
        "location", "locationAddition", "building", "floor", "room", "moreInformationHTML",
        "moreInformation2", "remarks", "type", "area", "speaker", "host", "calendarStart",
        "calendarEnd", "headerImageUrl", "serie", "serieId", "headerImageType", "date", "time",
        "eventLanguage", "organizer", "kandidat", "korreferent", "leiterDissertation",
        "vorsitzender", "note")

    /**
     * Delegate adapters are resolved once here and reused on every call. The last argument names
     * only the first property each one serves: stringAdapter is shared by all String properties
     * and integerAdapter by both Int ones.
     */
    val categoryAdapter: JsonAdapter<ETHEventCategory?> = moshi.adapter(ETHEventCategory::class.java, emptySet(), "category")

    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * javaObjectType selects the boxed java.lang.Long, so a JSON null reads as a null
     * calendarStart or calendarEnd instead of failing as a primitive long would.
     */
    val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "calendarStart")

    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "serieId")

    @Volatile
    var cachedConstructor: Constructor<ETHEventDetail>? = null

    /**
     * A key present with a JSON null still clears its bit, so the constructor receives null for it
     * rather than the default. A key that appears twice keeps its last value, and unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): ETHEventDetail {
        reader.beginObject()
        // Each local stays null until its key is read, and is passed unchanged to whichever
        // constructor is chosen after the loop.
        var category: ETHEventCategory? = null
        var url: String? = null
        var title: String? = null
        var status: String? = null
        var hinweis: String? = null
        var contact: String? = null
        var location: String? = null
        var locationAddition: String? = null
        var building: String? = null
        var floor: String? = null
        var room: String? = null
        var moreInformationHTML: String? = null
        var moreInformation2: String? = null
        var remarks: String? = null
        var type: String? = null
        var area: String? = null
        var speaker: String? = null
        var host: String? = null
        var calendarStart: Long? = null
        var calendarEnd: Long? = null
        var headerImageUrl: String? = null
        var serie: String? = null
        var serieId: Int? = null
        var headerImageType: Int? = null
        var date: String? = null
        var time: String? = null
        var eventLanguage: String? = null
        var organizer: String? = null
        var kandidat: String? = null
        var korreferent: String? = null
        var leiterDissertation: String? = null
        var vorsitzender: String? = null
        var note: String? = null
        // A cleared bit marks a property that was present in the JSON; set bits let the
        // synthetic constructor fall back to the default values.
        var mask0 = -1
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options and selectName has not consumed it, so
                    // both the name and its whole value, however deeply nested, must be skipped to
                    // leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = categoryAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    hinweis = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    contact = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    location = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    locationAddition = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    building = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    floor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    room = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    moreInformationHTML = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    moreInformation2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    remarks = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    area = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    speaker = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    host = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    calendarStart = longAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    calendarEnd = longAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    headerImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    serie = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    serieId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    headerImageType = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    date = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    time = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                26 -> {
                    eventLanguage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 67108864.inv()
                }
                27 -> {
                    organizer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 134217728.inv()
                }
                28 -> {
                    kandidat = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 268435456.inv()
                }
                29 -> {
                    korreferent = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 536870912.inv()
                }
                30 -> {
                    leiterDissertation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1073741824.inv()
                }
                31 -> {
                    vorsitzender = stringAdapter.fromJson(reader)
                    // Int.MAX_VALUE is 0x7FFFFFFF, which equals (1 shl 31).inv(), so this clears
                    // bit 31, the sign bit, just as the other branches clear their own bit.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    note = stringAdapter.fromJson(reader)
                    // The 33rd property does not fit in a 32-bit mask, so it takes bit 0 of mask1;
                    // the other 31 bits of mask1 stay set throughout.
                    mask1 = mask1 and 1.inv()
                }
            }
        }
        reader.endObject()
        // True only when all 33 keys were seen: every bit of mask0 is cleared, and mask1 equals
        // -2, with only bit 0 cleared. For example, an object lacking only "note" leaves mask1 at
        // -1 and takes the reflective branch, so note gets its default.
        if (mask0 == 0 && mask1 == 0xfffffffe.toInt()) {
            return ETHEventDetail(
                category, url, title, status, hinweis, contact, location, locationAddition,
                building, floor, room, moreInformationHTML, moreInformation2, remarks, type, area,
                speaker, host, calendarStart, calendarEnd, headerImageUrl, serie, serieId,
                headerImageType, date, time, eventLanguage, organizer, kandidat, korreferent,
                leiterDissertation, vorsitzender, note
            )
        } else {
            // The volatile field is read once into a local so that the null check and the later
            // use see the same value.
            var localConstructor: Constructor<ETHEventDetail>? = cachedConstructor
            if (localConstructor == null) {
                // Looks up the constructor Kotlin emits for default parameter values. It takes the
                // 33 properties with boxed Long and Int types, then one primitive int mask per 32
                // parameters, then the marker type.
                localConstructor = ETHEventDetail::class.java.getDeclaredConstructor(
                    ETHEventCategory::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // Each set bit in mask0 and mask1 tells the constructor to ignore the value passed for
            // that parameter, null here, and use its default; the trailing null fills the marker
            // slot. Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                category, url, title, status, hinweis, contact, location, locationAddition,
                building, floor, room, moreInformationHTML, moreInformation2, remarks, type, area,
                speaker, host, calendarStart, calendarEnd, headerImageUrl, serie, serieId,
                headerImageType, date, time, eventLanguage, organizer, kandidat, korreferent,
                leiterDissertation, vorsitzender, note, mask0, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ETHEventDetail?) {
        // A null value is rejected outright; callers that need null support must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the options-table order, null ones included. A null is
        // handed to its delegate as a JSON null, which JsonWriter drops together with its name
        // unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("category")
        this.categoryAdapter.toJson(writer, value_.category)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("hinweis")
        this.stringAdapter.toJson(writer, value_.hinweis)
        writer.name("contact")
        this.stringAdapter.toJson(writer, value_.contact)
        writer.name("location")
        this.stringAdapter.toJson(writer, value_.location)
        writer.name("locationAddition")
        this.stringAdapter.toJson(writer, value_.locationAddition)
        writer.name("building")
        this.stringAdapter.toJson(writer, value_.building)
        writer.name("floor")
        this.stringAdapter.toJson(writer, value_.floor)
        writer.name("room")
        this.stringAdapter.toJson(writer, value_.room)
        writer.name("moreInformationHTML")
        this.stringAdapter.toJson(writer, value_.moreInformationHTML)
        writer.name("moreInformation2")
        this.stringAdapter.toJson(writer, value_.moreInformation2)
        writer.name("remarks")
        this.stringAdapter.toJson(writer, value_.remarks)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("area")
        this.stringAdapter.toJson(writer, value_.area)
        writer.name("speaker")
        this.stringAdapter.toJson(writer, value_.speaker)
        writer.name("host")
        this.stringAdapter.toJson(writer, value_.host)
        writer.name("calendarStart")
        this.longAdapter.toJson(writer, value_.calendarStart)
        writer.name("calendarEnd")
        this.longAdapter.toJson(writer, value_.calendarEnd)
        writer.name("headerImageUrl")
        this.stringAdapter.toJson(writer, value_.headerImageUrl)
        writer.name("serie")
        this.stringAdapter.toJson(writer, value_.serie)
        writer.name("serieId")
        this.integerAdapter.toJson(writer, value_.serieId)
        writer.name("headerImageType")
        this.integerAdapter.toJson(writer, value_.headerImageType)
        writer.name("date")
        this.stringAdapter.toJson(writer, value_.date)
        writer.name("time")
        this.stringAdapter.toJson(writer, value_.time)
        writer.name("eventLanguage")
        this.stringAdapter.toJson(writer, value_.eventLanguage)
        writer.name("organizer")
        this.stringAdapter.toJson(writer, value_.organizer)
        writer.name("kandidat")
        this.stringAdapter.toJson(writer, value_.kandidat)
        writer.name("korreferent")
        this.stringAdapter.toJson(writer, value_.korreferent)
        writer.name("leiterDissertation")
        this.stringAdapter.toJson(writer, value_.leiterDissertation)
        writer.name("vorsitzender")
        this.stringAdapter.toJson(writer, value_.vorsitzender)
        writer.name("note")
        this.stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is exactly the output length: 21 characters for "GeneratedJsonAdapter(", 14 for
        // "ETHEventDetail" and 1 for ')'.
        val stringBuilder = StringBuilder(36)
        stringBuilder.append("GeneratedJsonAdapter(").append("ETHEventDetail").append(')')
        return stringBuilder.toString()
    }
}
