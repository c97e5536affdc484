package com.sytenix.io

import com.sytenix.internal.jni.CoreJSONSerializable

internal class JsonSerializableImpl(internal val coreJsonSerializable: CoreJSONSerializable): JsonSerializable {
    /**
     * Convert the object to an JSON string
     *
     * @return string containing the object in JSON format
     */
    override fun toJson(): String {
        // The JSON text comes entirely from the wrapped core object.
        return coreJsonSerializable.toJSON();
    }
}
