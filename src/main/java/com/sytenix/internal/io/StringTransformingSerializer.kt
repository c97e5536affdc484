package com.sytenix.internal.io

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Deserializes an element as a [JsonPrimitive] made from the element's string form with the
 * surrounding text dropped.
 */
internal open class StringTransformingSerializer<T : StringEncodable>(
    serializer: SealedClassStringSerializer<T>
) : JsonTransformingSerializer<T>(serializer) {
    /**
     * toString gives the element's JSON text, so a string element carries its quotes until the
     * surrounding text is dropped.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonPrimitive(element.toString().droppingSurroundingText)
}
