package com.sytenix.exceptions

import com.sytenix.internal.concatenatedErrorMessage
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreError

/**
 * Exception type that gets thrown for errors coming from the core.
 *
 * The [errorCode], [additionalMessage], and [additionalInformation]
 * properties will have information about the error that occurred.
 */
public sealed class ArcGISException : RuntimeException {

    /**
     * Exception error code.
     */
    public val errorCode: Int

    /**
     * Kept private because the public message is derived from it together with additionalMessage.
     */
    private val errorMessage: String?

    /**
     * Additional error message.
     */
    public val additionalMessage: String?

    /**
     * Additional information about the exception.
     */
    public val additionalInformation: Map<String, String>

    /**
     * Exception error message.
     *
     * The [errorMessage] and [additionalMessage] properties are concatenated to generate
     * the error message for the error returned.
     */
    public override val message: String?
        get() = concatenatedErrorMessage(errorMessage, additionalMessage)

    /**
     * Copies code, messages and converted additional information out of the CoreError; no cause is
     * attached.
     */
    protected constructor(coreError: CoreError) : this(
        coreError.code,
        coreError.message,
        coreError.additionalMessage,
        coreError.additionalInformation.convertToPublic(),
        null
    )

    /**
     * Calls the no-argument RuntimeException constructor, so no message is stored there and every
     * message read goes through the overridden getter.
     */
    protected constructor(
        errorCode: Int,
        errorMessage: String?,
        additionalMessage: String?,
        additionalInformation: Map<String, String>,
        cause: Throwable?
    ) : super() {
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.additionalMessage = additionalMessage
        this.additionalInformation = additionalInformation

        // initCause may be called at most once per Throwable, and only when no cause was passed to
        // the constructor. Skipping it for null leaves the cause unset, so cause reads as null.
        if (cause != null) {
            super.initCause(cause)
        }
    }

    // Appends the errorCode to the default description.
    override fun toString(): String {
        // super.toString() reads the overridden message, so the output is "<class name>:
        // <concatenated message> (errorCode: 42)" for code 42.
        return "${super.toString()} (errorCode: ${this.errorCode})"
    }

    public companion object {
        /**
         * Produces ArcGISExceptionImpl, not a category subtype such as GeocodeException.
         */
        internal fun create(coreError: CoreError): ArcGISException = ArcGISExceptionImpl(coreError)

        /**
         * Lets module code build the exception without a CoreError, for example to attach a cause.
         */
        internal fun create(
            errorCode: Int,
            errorMessage: String?,
            additionalMessage: String?,
            additionalInformation: Map<String, String>,
            cause: Throwable?
        ): ArcGISException =
            ArcGISExceptionImpl(
                errorCode, errorMessage, additionalMessage, additionalInformation, cause
            )
    }
}
