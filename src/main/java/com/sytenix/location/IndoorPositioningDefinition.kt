package com.sytenix.location

import com.sytenix.internal.jni.CoreIndoorPositioningDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The indoor positioning definition of a map: the data that an [IndoorsLocationDataSource] or a
 * [BeaconScanner] is created from.
 */
public class IndoorPositioningDefinition private constructor(
    internal val coreIndoorPositioningDefinition: CoreIndoorPositioningDefinition
) {
    internal object Factory :
        WrappingFactory<CoreIndoorPositioningDefinition, IndoorPositioningDefinition>(::IndoorPositioningDefinition)
}
