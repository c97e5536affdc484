package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreOAuthUserConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The configuration of an OAuth user sign-in: the portal, the app's client id and its redirect URL.
 */
public class OAuthUserConfiguration internal constructor(
    internal val coreOAuthUserConfiguration: CoreOAuthUserConfiguration
) {
    internal object Factory : WrappingFactory<CoreOAuthUserConfiguration, OAuthUserConfiguration>(::OAuthUserConfiguration)
}
