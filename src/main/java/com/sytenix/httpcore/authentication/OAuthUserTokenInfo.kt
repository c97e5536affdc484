/*
 * Puts a public type over a core token-info object; its Factory hands the internal constructor to
 * WrappingFactory for making wrappers.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The token metadata of an [OAuthUserCredential].
 */
public class OAuthUserTokenInfo internal constructor(
    internal val coreOAuthUserTokenInfo: CoreOAuthUserTokenInfo
) {
    internal object Factory : WrappingFactory<CoreOAuthUserTokenInfo, OAuthUserTokenInfo>(::OAuthUserTokenInfo)
}
