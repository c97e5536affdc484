package com.sytenix.data

import com.sytenix.internal.jni.CoreInheritedDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A domain of a subtype that is inherited from its field.
 */
public class InheritedDomain internal constructor(
    internal val coreInheritedDomain: CoreInheritedDomain
) : Domain(coreInheritedDomain) {

    internal object Factory : WrappingFactory<CoreInheritedDomain, InheritedDomain>(::InheritedDomain)
}
