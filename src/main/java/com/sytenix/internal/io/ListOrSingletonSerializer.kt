package com.sytenix.internal.io

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Similar to the native [ListSerializer] but also handles the case where a list is expected but only a
 * single item is provided.
 */
internal open class ListOrSingletonSerializer<T>(tSerializer: KSerializer<T>) : JsonTransformingSerializer<List<T>>(ListSerializer(tSerializer)) {
  override fun transformDeserialize(element: JsonElement): JsonElement {
    // A bare item such as 5 is wrapped into [5] before list decoding. Arrays pass through
    // unchanged, and lists are still written as arrays.
    return if (element !is JsonArray) JsonArray(listOf(element)) else element
  }
}
