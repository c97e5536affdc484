package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An authentication exception from the ArcGIS platform.
 */
public sealed class ArcGISAuthenticationException(
    coreError: CoreError
) : ArcGISException(coreError) {

    /**
     * Thrown when trying to share or persist a credential setting `accessInformationSharingLevel` to
     * `ACCESS_INFORMATION_SHARING_LEVEL_CAN_PERSIST` or `ACCESS_INFORMATION_SHARING_LEVEL_CAN_SHARE` not allowing it.
     */
    public class CredentialCannotBeSharedException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when the access to a resource is forbidden.
     */
    public class ForbiddenException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when an IAP credential is required.
     */
    public class IapCredentialRequiredException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when there is an SSO authentication problem.
     */
    public class IapException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when no `ArcGISAuthenticationChallengeHandler` has been set and the resource is behind an API
     * key protected endpoint.
     */
    public class InvalidApiKeyException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when the credential is invalid.
     */
    public class InvalidCredentialException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when an invalid credential is used at token endpoint.
     */
    public class InvalidIapCredentialException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when generated token is invalid.
     */
    public class InvalidTokenException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown for OAuth errors.
     */
    public class OAuthException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when unsecure `http` is used but `https` is required.
     */
    public class SslRequiredException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when generated token is expired.
     */
    public class TokenExpiredException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when a token credential is required.
     */
    public class TokenRequiredException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Thrown when the URL of a token service cannot be determined.
     */
    public class UnableToDetermineTokenUrlException(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)

    /**
     * Factory hidden from callers outside the module, so only code in this module turns a
     * CoreError into an authentication exception.
     */
    public companion object {
        // Always returns the generic ArcGISAuthenticationExceptionImpl, never one of the nested
        // subclasses above. Matching the result against a nested type such as
        // TokenExpiredException will therefore fail; only the ArcGISAuthenticationException base
        // type and the error code tell callers what happened.
        internal fun create(coreError: CoreError): ArcGISAuthenticationException =
            ArcGISAuthenticationExceptionImpl(coreError)
    }
}
