package com.sytenix.internal

import com.sytenix.License
import com.sytenix.LicenseLevel
import com.sytenix.exceptions.ArcGISException
import com.sytenix.internal.jni.CoreErrorType
import java.util.concurrent.CancellationException

/**
 * Throws an exception if the [License.level] does not allow editing portal content.
 */
fun License.checkIfEditingAllowed() {
    // The throwing counterpart of runIfEditingAllowed: callers that need a Result instead use that
    // function, which returns the same error as a failure.
    if (!allowsEditingPortalContent) {
        throw ArcGISException.create(
            CoreErrorType.LICENSINGUNLICENSEDFEATURE.value,
            "Attempt to use functionality that is not supported with the current license level. Editing portal content is not allowed with license level ${this.level}",
            null,
            emptyMap(),
            null
        )
    }
}

/**
 * Whether the license allows editing portal content. When [License.level] is Lite,
 * editing portal content is not allowed.
 */
val License.allowsEditingPortalContent: Boolean
    get() = level != LicenseLevel.Lite

/**
 * Executes the given [block] only if [License.allowsEditingPortalContent] returns true.
 * If the operation fails, returns a failure result. Cancellation is rethrown.
 */
suspend fun <T> License.runIfEditingAllowed(
    block: suspend () -> T
): Result<T> {
    // Without editing rights, block is never invoked and the failure is returned directly.
    if (!allowsEditingPortalContent) {
        return Result.failure(
            ArcGISException.create(
                CoreErrorType.LICENSINGUNLICENSEDFEATURE.value,
                "Attempt to use functionality that is not supported with the current license level. Editing portal content is not allowed with license level ${this.level}",
                null,
                emptyMap(),
                null
            )
        )
    }
    // runCatching also catches CancellationException, so without the rethrow below a cancelled
    // coroutine would come back as an ordinary failure.
    val result = runCatching { block() }
    val exception = result.exceptionOrNull()
    // Rethrowing keeps coroutine cancellation propagating; every other exception stays inside the
    // Result.
    if (exception != null && exception is CancellationException) {
        throw exception
    }
    return result
}
