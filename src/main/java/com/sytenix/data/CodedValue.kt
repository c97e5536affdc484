package com.sytenix.data

import com.sytenix.internal.jni.CoreCodedValue
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A code and its name in a coded value domain.
 */
public class CodedValue internal constructor(internal val coreCodedValue: CoreCodedValue) {

    internal object Factory : WrappingFactory<CoreCodedValue, CodedValue>(::CodedValue)
}
