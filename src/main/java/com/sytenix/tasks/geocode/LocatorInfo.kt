package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreLocatorInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The description of the locator behind a [LocatorTask].
 */
public class LocatorInfo private constructor(internal val coreLocatorInfo: CoreLocatorInfo) {

    internal object Factory : WrappingFactory<CoreLocatorInfo, LocatorInfo>(::LocatorInfo)
}
