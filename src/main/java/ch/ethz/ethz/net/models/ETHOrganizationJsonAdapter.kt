/*
 * Converts ETHOrganization objects to and from JSON objects with twelve string keys, in the style
 * of Moshi's generated adapters. fromJson reads keys in any order, matches each one by index
 * against the options table and skips unknown keys. A bit mask records which properties arrived.
 * The object is then built with the plain constructor, or, when keys were missing, with a
 * default-arguments constructor found by reflection on first use and cached. toJson always writes
 * all twelve keys in the same index order as options, using the one string adapter taken from the
 * Moshi instance for every field.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

/**
 * The only state that changes is the cached constructor, so one instance can serve many reads and
 * writes; the cache field is volatile, so a constructor stored by one thread is visible to the
 * others.
 */
class ETHOrganizationJsonAdapter(moshi: Moshi) : JsonAdapter<ETHOrganization>() {

    /**
     * caches the generated constructor of the data class
     */
    @Volatile
    private var cachedConstructor: Constructor<ETHOrganization>? = null

    /**
     * serialization keys
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "tel",
        "telSec",
        "telOther",
        "fax",
        "plz",
        "place",
        "street",
        "building",
        "floor",
        "room",
        "web"
    )

    /**
     * serialization adapters
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Maps json attributes to data class attributes
     *
     * @param reader json stream
     */
    override fun fromJson(reader: JsonReader): ETHOrganization {
        // Locals start as null, so a key that never appears leaves its property null here, and the
        // mask below decides whether the data class default replaces it.
        reader.beginObject()
        var name: String? = null
        var tel: String? = null
        var telSec: String? = null
        var telOther: String? = null
        var fax: String? = null
        var plz: String? = null
        var place: String? = null
        var street: String? = null
        var building: String? = null
        var floor: String? = null
        var room: String? = null
        var web: String? = null
        // mask0 starts with every bit set, and each key found clears its own bit (bit i for
        // options index i), so afterwards a set bit among the low twelve marks an absent property;
        // a duplicate key overwrites the earlier value and clears an already cleared bit, with no
        // other effect.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // and arrays included, so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    // Unset for default value
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    tel = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    telSec = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    telOther = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    fax = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    plz = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    place = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    street = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    building = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    floor = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    room = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    web = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
            }
        }
        // endObject runs before construction, so the whole object is consumed on both the direct
        // and the default path.
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, meaning all twelve keys were seen; for
        // example, an object with only name and web clears bits 0 and 11, giving -1 - 1 - 2048 =
        // -2050, so this test fails and the default path runs with bits 1 to 10 still set for tel
        // through room.
        if (mask0 == -4096) {
            // All properties present => call the constructor directly
            return ETHOrganization(
                name,
                tel,
                telSec,
                telOther,
                fax,
                plz,
                place,
                street,
                building,
                floor,
                room,
                web
            )
        }
        // Cached constructor given, only new for the first time
        var constructor: Constructor<ETHOrganization>? = this.cachedConstructor
        // The signature looked up is twelve String parameters, then a primitive int mask, then the
        // marker type; it must match ETHOrganization's parameter list in count and order, or
        // getDeclaredConstructor throws NoSuchMethodException.
        if (constructor == null) {
            // Some properties absent => use the default-arguments constructor with a mask marking the absent ones
            constructor = ETHOrganization::class.java.getDeclaredConstructor(
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.String::class.java,
                java.lang.Integer::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            // Two threads arriving here together may each look up and store an equivalent
            // constructor; the last write wins.
            this.cachedConstructor = constructor
        }
        // Set bits in mask0 tell the constructor which arguments to drop in favour of their
        // declared defaults; the trailing null only fills the marker parameter.
        return constructor.newInstance(
            name,
            tel,
            telSec,
            telOther,
            fax,
            plz,
            place,
            street,
            building,
            floor,
            room,
            web,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * Maps data class attributes to json attributes
     *
     * @param writer json stream
     * @param value_ object to map
     */
    override fun toJson(writer: JsonWriter, value_: ETHOrganization?) {
        // This adapter never writes JSON null for the whole object; a null value throws instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is written unconditionally, in options order, so the output always has
        // the same twelve keys.
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("tel")
        this.stringAdapter.toJson(writer, value_.tel)
        writer.name("telSec")
        this.stringAdapter.toJson(writer, value_.telSec)
        writer.name("telOther")
        this.stringAdapter.toJson(writer, value_.telOther)
        writer.name("fax")
        this.stringAdapter.toJson(writer, value_.fax)
        writer.name("plz")
        this.stringAdapter.toJson(writer, value_.plz)
        writer.name("place")
        this.stringAdapter.toJson(writer, value_.place)
        writer.name("street")
        this.stringAdapter.toJson(writer, value_.street)
        writer.name("building")
        this.stringAdapter.toJson(writer, value_.building)
        writer.name("floor")
        this.stringAdapter.toJson(writer, value_.floor)
        writer.name("room")
        this.stringAdapter.toJson(writer, value_.room)
        writer.name("web")
        this.stringAdapter.toJson(writer, value_.web)
        writer.endObject()
    }

    /**
     * This text form serves only to identify the adapter and plays no part in reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ETHOrganization)"
    }
}
