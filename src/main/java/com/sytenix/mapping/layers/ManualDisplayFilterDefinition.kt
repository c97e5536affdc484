package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreManualDisplayFilterDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A display filter definition whose active filter is chosen by the caller.
 */
public class ManualDisplayFilterDefinition internal constructor(
    internal val coreManualDisplayFilterDefinition: CoreManualDisplayFilterDefinition,
) : DisplayFilterDefinition(coreManualDisplayFilterDefinition) {

    internal object Factory :
        WrappingFactory<CoreManualDisplayFilterDefinition, ManualDisplayFilterDefinition>(::ManualDisplayFilterDefinition)
}
