/*
 * ArcGISException subtype whose code, messages and details all come from a core error.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

public class ObjectAlreadyOwnedException(coreError: CoreError) : ArcGISException(coreError)
