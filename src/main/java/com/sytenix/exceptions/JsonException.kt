/*
 * ArcGISException subtype whose message joins the core error's message and additional message.
 */
package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

public class JsonException(coreError: CoreError) : ArcGISException(coreError)
