/*
 * Adapts SymbolSerializer so that decoding receives the raw JSON text of each element.
 */
package com.sytenix.mapping.symbology

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

internal object SymbolTransformingSerializer : JsonTransformingSerializer<Symbol>(SymbolSerializer) {
    /**
     * An object {"a":1} reaches SymbolSerializer as the string "{\"a\":1}"; encoding is left
     * unchanged.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonPrimitive(element.toString())
}
