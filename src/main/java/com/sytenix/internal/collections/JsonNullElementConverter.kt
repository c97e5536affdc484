package com.sytenix.internal.collections

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.io.JsonNull

/**
 * Convert [CoreElement] to any of Kotlin in-built or custom object and take care of null values.
 */
internal class JsonNullElementConverter : CoreElementConverter<Any> {

    /**
     * Convert [CoreElement] to any of Kotlin in-built or custom object and take care of null values.
     *
     * @param coreElement to be converted to its public object
     * @return corresponding in-built or custom object of the given [CoreElement] including [JsonNull]
     * after taking care of null values
     */
    override fun convertValueToPublic(coreElement: CoreElement): Any? {
        // Only dictionaries and arrays are handled. Any other type returns null, which makes
        // ListImpl fall back to default conversion.
        return when (coreElement.objectType) {
            CoreElementType.DICTIONARY -> {
                // Passes this converter down, so nested dictionaries get the same null handling.
                coreElement.valueAsDictionary.convertToPublic<String, Any>(this)
            }
            CoreElementType.ARRAY -> {
                // In arrays, NONE elements become JsonNull. Any other element returns null, so it
                // gets default conversion.
                coreElement.valueAsArray.convertToPublic { element ->
                    if (element.objectType == CoreElementType.NONE) {
                        JsonNull
                    } else {
                        null
                    }
                }
            }
            else -> {
                null
            }
        }
    }
}
