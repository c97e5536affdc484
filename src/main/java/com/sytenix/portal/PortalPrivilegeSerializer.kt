package com.sytenix.portal

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * Converts [PortalPrivilege] to/from a representation most suitable for JSON serialization.
 */
internal object PortalPrivilegeSerializer : JsonTransformingSerializer<PortalPrivilege>(PortalPrivilegeStringSerializer) {
    /**
     * JsonElement.toString() keeps JSON quoting, so a string element reaches the string serializer
     * with its quote characters. Non-string elements are passed on as text too.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        JsonPrimitive(element.toString())
}
