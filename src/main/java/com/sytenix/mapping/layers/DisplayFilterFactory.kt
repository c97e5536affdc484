/*
 * Turns a native display filter into its public wrapper, chosen by the native object type: plain
 * filters go to the inherited factory, which builds DisplayFilterImpl, and scale range filters go
 * to their own factory.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter
import com.sytenix.internal.jni.CoreDisplayFilterType
import com.sytenix.internal.jni.CoreScaleRangeDisplayFilter
import com.sytenix.internal.wrapping.WrapperCachingFactory

internal open class DisplayFilterFactory : WrapperCachingFactory<CoreDisplayFilter, DisplayFilter>(::DisplayFilterImpl) {

    override fun convertToPublic(coreObject: CoreDisplayFilter?): DisplayFilter? {
        return coreObject?.let {
            // A null input or any other type, such as UNKNOWN, gives null.
            when (it.objectType) {
                CoreDisplayFilterType.DISPLAYFILTER -> super.convertToPublic(it)
                CoreDisplayFilterType.SCALERANGEDISPLAYFILTER -> ScaleRangeDisplayFilter.Factory.convertToPublic(
                    it as CoreScaleRangeDisplayFilter
                )!!
                else -> null
            }
        }
    }
}
