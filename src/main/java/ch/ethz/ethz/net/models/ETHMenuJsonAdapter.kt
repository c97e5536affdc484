/*
 * Parses ETHMenu from JSON and writes it back with Moshi, while keeping the Kotlin default values
 * of menuId, mealTypeId and highlightAllergene. fromJson reads keys into locals and clears a bit
 * in mask0 for each defaulted property it finds. If all three were present, it calls the normal
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor by reflection, passing
 * mask0 so the absent values are filled in. The reflected constructor is looked up once and cached
 * in constructorRef, and price, having no default, must always be present and non-null.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ETHMenuJsonAdapter(moshi: Moshi) : JsonAdapter<ETHMenu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
            "menuId", "mealType", "mealTypeId", "origin", "allergene", "highlightAllergene",
            "price", "imageUrl")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Int::class.java is the primitive int type; menuId and mealTypeId are non-null, so a JSON
     * null for either makes parsing fail instead of falling back to the default.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
            "menuId")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
            emptySet(), "highlightAllergene")

    private val priceAdapter: JsonAdapter<ETHPrice?> = moshi.adapter(ETHPrice::class.java,
            emptySet(), "price")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ETHMenu>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "ETHMenu" + ")"
    override fun fromJson(reader: JsonReader): ETHMenu {
        // Read into a local once, so the null check and the later newInstance use the same
        // reference.
        var constructorRef = this.constructorRef
        var title: String? = null
        var description: String? = null
        // Starting at the default value keeps the later !! assertions valid even when the key
        // never appears.
        var menuId: Int? = 0
        var mealType: String? = null
        var mealTypeId: Int? = 0
        var origin: String? = null
        var allergene: String? = null
        var highlightAllergene: Boolean? = false
        var price: ETHPrice? = null
        var imageUrl: String? = null
        // Bit i set means the i-th constructor parameter takes its default. Starting from all
        // ones, only 0x4 (menuId, index 2), 0x10 (mealTypeId, index 4) and 0x80
        // (highlightAllergene, index 7) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                }
                2 -> {
                    menuId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("menuId", "menuId", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    mealType = stringAdapter.fromJson(reader)
                }
                4 -> {
                    mealTypeId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mealTypeId", "mealTypeId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    origin = stringAdapter.fromJson(reader)
                }
                6 -> {
                    allergene = stringAdapter.fromJson(reader)
                }
                7 -> {
                    highlightAllergene = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("highlightAllergene", "highlightAllergene",
                                    reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // price has no default and therefore no mask bit; a JSON null throws here, and
                    // an absent key throws missingProperty after the loop.
                    price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "price", reader)
                }
                9 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When every property with a default value was present, call the primary constructor directly.
        if (mask0 == -149) {
            // -149 is -1 with bits 0x4, 0x10 and 0x80 cleared.
            return ETHMenu(
                    title = title,
                    description = description,
                    menuId = menuId!!,
                    mealType = mealType,
                    mealTypeId = mealTypeId!!,
                    origin = origin,
                    allergene = allergene,
                    highlightAllergene = highlightAllergene!!,
                    price = price ?: throw Util.missingProperty("price", "price", reader),
                    imageUrl = imageUrl
            )
        }
        // Example: if mealTypeId is absent, only 0x4 and 0x80 are cleared, giving -133; bit 0x10
        // stays set, so the synthetic constructor uses 0 for mealTypeId. That constructor ignores
        // set bits for parameters without defaults, such as title's 0x1.
        if (constructorRef == null) {
            // One or more properties with defaults were absent: locate the synthetic constructor
            // that takes the trailing default mask and DefaultConstructorMarker.
            val properties = arrayOf(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ETHPrice::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            // The constructor is stored in both the local and the field, so later calls skip the
            // reflective lookup.
            constructorRef = ETHMenu::class.java.getDeclaredConstructor(*properties)
                    .also { this.constructorRef = it }
        }
        // Twelve slots: the ten properties in declaration order, then the default mask, then the
        // marker.
        val properties = arrayOfNulls<Any>(12)
        properties[0] = title
        properties[1] = description
        properties[2] = menuId!!
        properties[3] = mealType
        properties[4] = mealTypeId!!
        properties[5] = origin
        properties[6] = allergene
        properties[7] = highlightAllergene!!
        properties[8] = price ?: throw Util.missingProperty("price", "price", reader)
        properties[9] = imageUrl
        properties[10] = mask0
        // The DefaultConstructorMarker argument is passed as null; only its place in the signature
        // matters.
        properties[11] = null
        return constructorRef.newInstance(*properties)
    }

    /**
     * Writes all ten keys, including the three defaulted ones with their current values, so JSON
     * produced here parses back through the direct-constructor path.
     */
    override fun toJson(writer: JsonWriter, value_: ETHMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("menuId")
        intAdapter.toJson(writer, value_.menuId)
        writer.name("mealType")
        stringAdapter.toJson(writer, value_.mealType)
        writer.name("mealTypeId")
        intAdapter.toJson(writer, value_.mealTypeId)
        writer.name("origin")
        stringAdapter.toJson(writer, value_.origin)
        writer.name("allergene")
        stringAdapter.toJson(writer, value_.allergene)
        writer.name("highlightAllergene")
        booleanAdapter.toJson(writer, value_.highlightAllergene)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
