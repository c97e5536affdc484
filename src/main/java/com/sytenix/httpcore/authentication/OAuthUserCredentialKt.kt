@file:JvmName("OAuthUserCredentialKt")

package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreElement

/**
 * Return a [CoreElement] initialized from this credential.
 *
 * @suppress
 */
public val OAuthUserCredential.coreElementForOAuthUserCredential: CoreElement
    get() {
        // This runs on every read of the property, and the result is not stored.
        val coreElement = CoreElement.fromOAuthUserCredential(coreOAuthUserCredential)
        return coreElement
    }
