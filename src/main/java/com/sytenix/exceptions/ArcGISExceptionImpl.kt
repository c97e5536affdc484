/*
 * Concrete ArcGISException returned by both ArcGISException.create overloads, built either from
 * explicit fields with a cause or from a core error.
 */
package com.sytenix.exceptions

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreError

/**
 * ArcGIS Exception implementation class that extends [ArcGISException].
 */
public class ArcGISExceptionImpl internal constructor(
    errorCode: Int,
    errorMessage: String?,
    additionalMessage: String?,
    additionalInformation: Map<String, String>,
    cause: Throwable?
) : ArcGISException(errorCode, errorMessage, additionalMessage, additionalInformation, cause) {

    /**
     * Copies the code, messages and converted information map from the core error; the cause stays
     * null, so the base constructor sets no cause.
     */
    internal constructor(coreError: CoreError) : this(
        coreError.code,
        coreError.message,
        coreError.additionalMessage,
        coreError.additionalInformation.convertToPublic(),
        null
    )
}
