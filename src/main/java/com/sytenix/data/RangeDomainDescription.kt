/*
 * Wraps a core range domain description as a public DomainDescription subclass, keeping its own
 * typed reference to the core object that it also passes to the base.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreRangeDomainDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The description of a range domain to be created.
 */
public class RangeDomainDescription internal constructor(
    internal val coreRangeDomainDescription: CoreRangeDomainDescription
) : DomainDescription(coreRangeDomainDescription) {

    /**
     * Builds a wrapper from a core object through the constructor reference.
     */
    internal object Factory : WrappingFactory<CoreRangeDomainDescription, RangeDomainDescription>(::RangeDomainDescription)
}
