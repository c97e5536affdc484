/*
 * Wraps a native pregenerated-token credential in a public credential. The public constructor
 * builds the native object from url, token info and referer, caches the wrapper, and keeps the
 * given token info. Wrappers built by Factory from an existing native object convert token info
 * lazily on first read.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Credential that authenticates with a pregenerated token.
 */
public class PregeneratedTokenCredential(
    internal val corePregeneratedTokenCredential: CorePregeneratedTokenCredential,
    addToCache: Boolean
) : ArcGISCredential(corePregeneratedTokenCredential) {
    init {
        // Only when asked does the native object get mapped to this wrapper in Factory's cache.
        if (addToCache) {
            // cache the [PregeneratedTokenCredential]
            Factory.cache(corePregeneratedTokenCredential, this)
        }
    }

    /**
     * Creates [PregeneratedTokenCredential] with the provided [tokenInfo].
     */
    public constructor(
        url: String,
        tokenInfo: TokenInfo,
        referer: String = ""
    ) : this(
        corePregeneratedTokenCredential = CorePregeneratedTokenCredential(url, tokenInfo.coreTokenInfo, referer),
        addToCache = true
    ) {
        // The constructor body runs after the property initializer sets null, so this caller's
        // value is kept and returned without conversion.
        _tokenInfo = tokenInfo
    }

    private var _tokenInfo: TokenInfo? = null

    /**
     * The token.
     */
    public val tokenInfo: TokenInfo
        get() = _tokenInfo ?: run {
            // Converted from the native object on first read only, then reused.
            _tokenInfo = TokenInfo.Factory.convertToPublic(corePregeneratedTokenCredential.tokenInfo)
            _tokenInfo!!
        }

    /**
     * Creates wrappers for existing native objects through the primary constructor, passing its
     * own cache choice.
     */
    public object Factory : WrapperCachingFactory<CorePregeneratedTokenCredential, PregeneratedTokenCredential>(
        { core, addToCache -> PregeneratedTokenCredential(core, addToCache) }
    )
}
