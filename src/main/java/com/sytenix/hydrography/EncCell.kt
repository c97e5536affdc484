package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCCell
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An ENC cell, the data that an ENC layer displays.
 */
public class EncCell internal constructor(internal val coreEncCell: CoreENCCell) {
    internal object Factory : WrappingFactory<CoreENCCell, EncCell>(::EncCell)
}
