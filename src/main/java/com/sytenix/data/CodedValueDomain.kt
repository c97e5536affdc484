package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValueDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A domain that limits a field to a list of coded values.
 */
public class CodedValueDomain internal constructor(
    internal val coreCodedValueDomain: CoreCodedValueDomain
) : Domain(coreCodedValueDomain) {

    internal object Factory : WrappingFactory<CoreCodedValueDomain, CodedValueDomain>(::CodedValueDomain)
}
