package com.sytenix.httpcore.authentication

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.JsonNullElementConverter
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreIAPConfiguration
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.io.JsonSerializable
import com.sytenix.io.JsonSerializableImpl
import java.util.concurrent.CancellationException

/**
 * Authentication configuration for use with OAuth2 workflows that use IAP/OIDC (Identity-Aware Proxy/OpenID Connect)-based
 * authorization between the client and the server with a specific server.
 */
public class IapConfiguration internal constructor(
    internal val coreIapConfiguration: CoreIAPConfiguration
): JsonSerializable {

    /**
     * JSON serialization is delegated to the core object, so toJson reflects the core state rather
     * than any wrapper-side values.
     */
    private val jsonSerializableImpl = JsonSerializableImpl(coreIapConfiguration)

    /**
     * The URL to the OAuth authorize endpoint.
     */
    public val authorizeUrl: String
        get() = coreIapConfiguration.authorizeURL

    /**
     * The authorization prompt type.
     */
    public val authorizationPromptType: IapAuthorizationPromptType
        get() = IapAuthorizationPromptType.Factory.convertToPublic(coreIapConfiguration.authorizationPromptType)

    /**
     * The client ID.
     */
    public val clientId: String
        get() = coreIapConfiguration.clientId

    /**
     * The client secret.
     */
    public val clientSecret: String
        get() = coreIapConfiguration.clientSecret

    /**
     * The list of hosts to use the proxy with.
     */
    public  val hostsBehindProxy: List<String>
        get() = coreIapConfiguration.hostsBehindProxy.convertToPublic()

    /**
     * The IAP client ID.
     */
    public val iapClientId: String
        get() = coreIapConfiguration.iapClientId

    /**
     * The URL to the OAuth logout endpoint.
     */
    public val logoutUrl: String
        get() = coreIapConfiguration.logoutURL

    /**
     * The redirect URL that is provided by the authorizing component.
     */
    public val redirectUrl: String
        get() = coreIapConfiguration.redirectURL

    /**
     * The list of scopes that are configured for OAuth.
     */
    public val scopes: List<String>
        get() = coreIapConfiguration.scopes.convertToPublic()

    /**
     * The URL to the OAuth token endpoint.
     */
    public val tokenUrl: String
        get() = coreIapConfiguration.tokenURL

    /**
     * The map is converted from the core object on first read and kept. Later reads return this
     * same map instead of converting again.
     */
    private var _unknownJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * The unknown JSON.
     */
    internal val unknownJson: Map<String, Any>
        get() = _unknownJson ?: coreIapConfiguration.unknownJSON
            .convertToPublic<String, Any>(JsonNullElementConverter()).also { _unknownJson = it }

    /**
     * This follows the same first-read caching as unknownJson, with its own field so the two maps
     * never share state.
     */
    private var _unsupportedJson: MutableDictionaryImpl<String, Any>? = null
    /**
     * The unsupported JSON.
     */
    internal val unsupportedJson: Map<String, Any>
        get() = _unsupportedJson ?: coreIapConfiguration.unsupportedJSON
            .convertToPublic<String, Any>(JsonNullElementConverter()).also { _unsupportedJson = it }

    /**
     * Determines if this configuration can be used for the given URL.
     */
    public fun canBeUsedForUrl(url: String): Boolean = coreIapConfiguration.canBeUsedForURL(url)

    /**
     * Equality delegates to the wrapped core object, so two separate wrappers around equal core
     * configurations compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is IapConfiguration) {
            return coreIapConfiguration == other.coreIapConfiguration
        }
        return false
    }

    /**
     * The core hash is narrowed with toInt, which keeps only its low 32 bits. It is taken from the
     * same core object that equals compares.
     */
    override fun hashCode(): Int = coreIapConfiguration.hash().toInt()

    override fun toJson(): String = jsonSerializableImpl.toJson()

    /**
     * Static methods for [IapConfiguration].
     */
    public companion object {

        /**
         * Returns a new instance of [IapConfiguration].
         *
         * @param authorizeUrl The URL to the OAuth authorize endpoint.
         * @param tokenUrl The URL to the OAuth token endpoint.
         * @param logoutUrl The URL to the OAuth logout endpoint.
         * @param clientId The client ID.
         * @param redirectUrl The redirect URL that is provided by the authorizing component.
         * @param scopes The list of scopes that are configured for OAuth.
         * @param hostsBehindProxy The list of hosts to use the proxy with.
         * @param authorizationPromptType The authorization prompt type.
         * @param clientSecret The client secret.
         * @param iapClientId The IAP client ID.
         */
        public fun create(
            authorizeUrl: String,
            tokenUrl: String,
            logoutUrl: String,
            clientId: String,
            redirectUrl: String,
            scopes: Iterable<String>,
            hostsBehindProxy: Iterable<String>,
            authorizationPromptType: IapAuthorizationPromptType = IapAuthorizationPromptType.Unspecified,
            clientSecret: String = "",
            iapClientId: String = ""
        ): IapConfiguration {
            // The core create takes its arguments positionally and in a different order from this
            // function's parameters: clientSecret comes after clientId, and iapClientId comes
            // after redirectUrl. Reordering either list without the other silently swaps string
            // values. The !! turns a null core result into a NullPointerException thrown to the
            // caller.
            return Factory.convertToPublic(
                CoreIAPConfiguration.create(
                    authorizeUrl,
                    tokenUrl,
                    logoutUrl,
                    clientId,
                    clientSecret,
                    redirectUrl,
                    iapClientId,
                    scopes.createCoreArray(CoreElementType.STRING),
                    hostsBehindProxy.createCoreArray(CoreElementType.STRING),
                    authorizationPromptType.coreIapAuthorizationPromptType
                )
            )!!
        }

        /**
         * Returns a new instance of [IapConfiguration].
         *
         * @param path The path to the [IapConfiguration].
         */
        public suspend fun create(
            path: String
        ): Result<IapConfiguration> {
            // runCatching catches every Throwable, so a null task or element hit by the !! below
            // comes back as a failed Result rather than being thrown. It would also catch
            // CancellationException, which is why the check after this block rethrows it.
            val result = runCatching {
                CoreTaskWrapper.Factory.convertToPublic(CoreIAPConfiguration.createAsync(path))!!
                    .await { coreElement: CoreElement ->
                        Factory.convertToPublic(coreElement.valueAsIAPConfiguration)!!
                    }
            }
            // cancellation is propagated rather than returned as a failure
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) {
                throw exception
            }
            return result
        }

        /**
         * Create an [IapConfiguration] for an ArcGIS organization that uses Microsoft Entra ID.
         *
         * @param tenantId The tenant ID.
         * @param clientId The client ID.
         * @param redirectUrl The redirect URL that is provided by the authorizing component.
         * @param hostsBehindProxy The list of host URLs to use the proxy with.
         * @param authorizationPromptType The authorization prompt type.
         */
        public fun createForMicrosoft(
            tenantId: String,
            clientId: String,
            redirectUrl: String,
            hostsBehindProxy: Iterable<String>,
            authorizationPromptType: IapAuthorizationPromptType = IapAuthorizationPromptType.Unspecified
        ): IapConfiguration {
            // This has the same contract as the other factory: a null core result fails at !! with
            // a NullPointerException rather than returning null.
            return Factory.convertToPublic(
                CoreIAPConfiguration.createForMicrosoft(
                    tenantId,
                    clientId,
                    redirectUrl,
                    hostsBehindProxy.createCoreArray(CoreElementType.STRING),
                    authorizationPromptType.coreIapAuthorizationPromptType,
                )
            )!!
        }

        /**
         * Creates an [IapConfiguration] from a JSON string.
         *
         * @param json The JSON string to parse.
         * @return An [IapConfiguration], or null if it could not be created.
         */
        public fun fromJsonOrNull(json: String): IapConfiguration? {
            // Any exception thrown while parsing or wrapping is swallowed and returned as null,
            // the same as a null core result. Callers cannot tell malformed JSON from other
            // failures.
            return runCatching {
                Factory.convertToPublic(CoreIAPConfiguration.fromJSON(json))
            }.getOrNull()
        }
    }

    /**
     * This builds public wrappers from core objects through the internal constructor and is used
     * by every factory function above.
     */
    internal object Factory: WrappingFactory<CoreIAPConfiguration, IapConfiguration>(::IapConfiguration)
}

/**
 * Create a [CoreElement] from [IapConfiguration].
 */
internal val IapConfiguration.coreElementForIapConfiguration: CoreElement
    get() = CoreElement.fromIAPConfiguration(coreIapConfiguration)
