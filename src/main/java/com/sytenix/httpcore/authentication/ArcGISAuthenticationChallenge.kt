package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreArcGISAuthenticationChallenge
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A challenge issued when a request to a secured resource of the map services needs a credential.
 */
public class ArcGISAuthenticationChallenge internal constructor(
    internal val coreArcGISAuthenticationChallenge: CoreArcGISAuthenticationChallenge
) {
    /**
     * The URL of the request that issued the challenge.
     */
    public val requestUrl: String
        get() = coreArcGISAuthenticationChallenge.requestURL

    internal fun continueWithCredential(credential: ArcGISCredential) =
        coreArcGISAuthenticationChallenge.continueWithCredential(credential.coreArcGISCredential)

    internal fun continueWithPlatformApiError(error: Throwable, isAuthenticationError: Boolean) =
        coreArcGISAuthenticationChallenge.continueWithPlatformApiError(error, isAuthenticationError)

    internal fun continueAndFail() = coreArcGISAuthenticationChallenge.continueAndFail()

    internal fun cancel() = coreArcGISAuthenticationChallenge.cancel()

    /**
     * Whether [other] asks for the same credential, so one answer serves both.
     */
    internal fun isMatch(other: ArcGISAuthenticationChallenge): Boolean =
        coreArcGISAuthenticationChallenge.isMatch(other.coreArcGISAuthenticationChallenge)

    internal object Factory : WrappingFactory<CoreArcGISAuthenticationChallenge, ArcGISAuthenticationChallenge>(
        ::ArcGISAuthenticationChallenge
    )
}
