/*
 * Builds a core element from a contingent value's core object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreElement

internal val ContingentValue.coreElementForContingentValue: CoreElement
    get() = CoreElement.fromContingentValue(coreContingentValue)
