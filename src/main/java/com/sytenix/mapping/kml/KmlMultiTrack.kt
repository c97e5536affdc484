package com.sytenix.mapping.kml

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreKMLMultiTrack
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A collection of KML [KmlTrack] objects which represent parallel tracks.
 *
 * @param tracks the collection of [KmlTrack] objects.
 * @param isInterpolated `true` if the tracks should be interpolated, `false` otherwise.
 */
public class KmlMultiTrack(
    internal val coreKmlMultiTrack: CoreKMLMultiTrack
) : KmlGeometry(coreKmlMultiTrack) {

    /**
     * isInterpolated defaults to false when omitted.
     */
    public constructor(
        tracks: Iterable<KmlTrack>,
        isInterpolated: Boolean = false
    ) : this(CoreKMLMultiTrack(tracks.createCoreArray(CoreElementType.KMLTRACK), isInterpolated))

    /** The collection of [KmlTrack] objects. */
    public val tracks: List<KmlTrack> get() = coreKmlMultiTrack.tracks.convertToPublic()

    /** `true` if the tracks should be interpolated, `false` otherwise. */
    public val isInterpolated: Boolean get() = coreKmlMultiTrack.isInterpolated

    /**
     * Wraps an existing core multi-track. Reads of tracks are not cached, so each read converts
     * the core list again.
     */
    internal object Factory : WrappingFactory<CoreKMLMultiTrack, KmlMultiTrack>(::KmlMultiTrack)
}
