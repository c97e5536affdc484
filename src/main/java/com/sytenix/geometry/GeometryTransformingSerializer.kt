package com.sytenix.geometry

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Wraps the [GeometrySerializer] so that geometry JSON can be deserialized as the actual
 * Geometry type.
 */
internal object GeometryTransformingSerializer : JsonTransformingSerializer<Geometry>(GeometrySerializer) {
  /**
   * Only deserialization is transformed, so output stays a string. An element that is already a
   * string gets re-quoted here and will not parse.
   */
  override fun transformDeserialize(element: JsonElement): JsonElement {
    // Turn the element's JSON text into a string primitive, which GeometrySerializer decodes as a string.
    return JsonPrimitive(element.toString())
  }
}
