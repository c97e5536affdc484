package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssetType
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An asset type of a utility network: the finest classification of its features.
 */
public class UtilityAssetType internal constructor(internal val coreUtilityAssetType: CoreUtilityAssetType) {

    public companion object Factory : WrappingFactory<CoreUtilityAssetType, UtilityAssetType>(::UtilityAssetType)
}
