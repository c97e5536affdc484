/*
 * Wraps a core label-properties object. The public constructor creates a new core object, and
 * Factory wraps an existing one.
 */
package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreViewLabelProperties
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The labeling of a [GeoView].
 */
public class ViewLabelProperties private constructor(
    internal val coreViewLabelProperties: CoreViewLabelProperties
) {
    public constructor() : this(CoreViewLabelProperties())

    internal object Factory : WrappingFactory<CoreViewLabelProperties, ViewLabelProperties>(::ViewLabelProperties)
}
