package com.sytenix.exceptions

/**
 * An exception related to web service operations.
 */
public class ServiceException(
    public val code: Int?,
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    // Appends the error code to the default description.
    override fun toString(): String {
        // code is nullable, so a missing code prints as "(errorCode: null)".
        return "${super.toString()} (errorCode: ${this.code})"
    }
}
