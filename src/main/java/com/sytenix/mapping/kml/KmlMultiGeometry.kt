package com.sytenix.mapping.kml

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreKMLMultiGeometry
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A collection of [KmlGeometry] objects including any combination of points, polylines, polygons, or model geometry.
 *
 * @param kmlGeometries a collection of [KmlGeometry] objects.
 */
public class KmlMultiGeometry(
    internal val coreKmlMultiGeometry: CoreKMLMultiGeometry
) : KmlGeometry(coreKmlMultiGeometry) {

    /**
     * The geometries are passed to the core as an array of element type KMLGEOMETRY.
     */
    public constructor(kmlGeometries: Iterable<KmlGeometry>) :
            this(CoreKMLMultiGeometry(kmlGeometries.createCoreArray(CoreElementType.KMLGEOMETRY)))

    /** The collection of [KmlGeometry] objects. */
    public val kmlGeometries: List<KmlGeometry>
        get() = _kmlGeometries ?: coreKmlMultiGeometry.kmlGeometries
            .convertToPublic<KmlGeometry>().also { _kmlGeometries = it }
    /**
     * Set on the first read of kmlGeometries. Later reads return this same list instead of
     * converting the core list again.
     */
    private var _kmlGeometries: MutableListImpl<KmlGeometry>? = null

    /**
     * Wraps an existing core multi-geometry through the primary constructor.
     */
    internal object Factory : WrappingFactory<CoreKMLMultiGeometry, KmlMultiGeometry>(::KmlMultiGeometry)
}
