package com.sytenix.mapping.featureforms

import com.sytenix.internal.jni.CoreUnsupportedFormElement
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Unsupported form element that cannot be edited in this API but could be present in a feature.
 */
public class UnsupportedFormElement internal constructor(
    internal val coreUnsupportedFormElement: CoreUnsupportedFormElement,
    addToCache: Boolean
) : FormElement(coreUnsupportedFormElement) {

    /**
     * The factory builds wrappers through this constructor, so it must keep the (core, addToCache)
     * parameter shape.
     */
    internal object Factory : WrapperCachingFactory<CoreUnsupportedFormElement, UnsupportedFormElement>(
        ::UnsupportedFormElement
    )

    init {
        /**
         * The cache is updated only when asked, so a wrapper built without the flag is never
         * registered against its core object.
         */
        if (addToCache) {
            Factory.cache(coreUnsupportedFormElement, this)
        }
    }
}
