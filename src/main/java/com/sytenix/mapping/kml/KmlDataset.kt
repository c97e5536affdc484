package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLDataset
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A KML document and its tree of nodes, read from a file or URL.
 */
public class KmlDataset internal constructor(internal val coreKmlDataset: CoreKMLDataset) {

    internal object Factory : WrappingFactory<CoreKMLDataset, KmlDataset>(::KmlDataset)
}
