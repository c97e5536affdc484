package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssetGroup
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A group of asset types of a utility network source.
 */
public class UtilityAssetGroup internal constructor(internal val coreUtilityAssetGroup: CoreUtilityAssetGroup) {

    public companion object Factory : WrappingFactory<CoreUtilityAssetGroup, UtilityAssetGroup>(::UtilityAssetGroup)
}
