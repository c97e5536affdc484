/*
 * Concrete authentication exception that ArcGISAuthenticationException.create builds from a core
 * error.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

internal class ArcGISAuthenticationExceptionImpl(coreError: CoreError) :
        ArcGISAuthenticationException(coreError)
