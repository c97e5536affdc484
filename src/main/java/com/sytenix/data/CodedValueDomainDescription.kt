package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValueDomainDescription
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The description of a coded value domain to be created.
 */
public class CodedValueDomainDescription internal constructor(
    internal val coreCodedValueDomainDescription: CoreCodedValueDomainDescription
) : DomainDescription(coreCodedValueDomainDescription) {

    internal object Factory : WrappingFactory<CoreCodedValueDomainDescription, CodedValueDomainDescription>(::CodedValueDomainDescription)
}
