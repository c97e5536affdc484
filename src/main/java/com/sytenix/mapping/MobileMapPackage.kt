package com.sytenix.mapping

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMobileMapPackage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A mobile map package (.mmpk file): the maps it holds, available once it has loaded.
 */
public class MobileMapPackage internal constructor(
    internal val coreMobileMapPackage: CoreMobileMapPackage
) : Loadable by LoadableImplWithCore(coreMobileMapPackage) {

    /**
     * Opens the package at [path]; [load] reads it.
     */
    public constructor(path: String) : this(CoreMobileMapPackage(path))

    /**
     * The path of the package file.
     */
    public val path: String
        get() = coreMobileMapPackage.path

    /**
     * The maps of the package; empty until it has loaded.
     */
    public val maps: List<ArcGISMap>
        get() = coreMobileMapPackage.maps.convertToPublic()

    internal object Factory : WrappingFactory<CoreMobileMapPackage, MobileMapPackage>(::MobileMapPackage)
}
