package com.sytenix.mapping.kml

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreKMLTrack
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A KML gx:Track geometry.
 *
 * A track is represented by a series of KmlTrackElement objects.
 */
public class KmlTrack internal constructor (
    coreKmlTrack: CoreKMLTrack,
) : KmlGeometry(coreKmlTrack) {
    /**
     * Has no initializer, so it is assigned in init. The getters below rely on it being set.
     */
    internal val coreKmlTrack: CoreKMLTrack

    /**
     * Constructs a [KmlTrack] with [elements], [altitudeMode].
     */
    public constructor(
        elements: Iterable<KmlTrackElement>,
        altitudeMode: KmlAltitudeMode,
        isExtruded: Boolean = false,
        isTessellated: Boolean = false,
        model: KmlModel? = null
    ) : this(
        CoreKMLTrack(
            elements.createCoreArray(CoreElementType.KMLTRACKELEMENT),
            altitudeMode.coreKmlAltitudeMode,
            isExtruded,
            isTessellated,
            model?.coreKmlModel
        )
    ) {
        // Caches the caller's model so model returns that same instance. With a null model the
        // getter falls back to the core track.
        this._model = model
    }

    init {
        this.coreKmlTrack = coreKmlTrack
    }

    /**
     * The elements that define the track. Each element contains both coordinates and angles.
     */
    public val elements: List<KmlTrackElement>
        get() = coreKmlTrack.getElements().convertToPublic()

    private var _extendedNonSchemaData: KmlNonSchemaData? = null

    /**
     * The extended data that is not bound to a schema for this geometry.
     */
    public var extendedNonSchemaData: KmlNonSchemaData?
        get() {
            // Caches the first non-null result. If the core has no data, every read asks the core
            // again.
            if (_extendedNonSchemaData == null) {
                _extendedNonSchemaData =
                    KmlNonSchemaData.Factory.convertToPublic(coreKmlTrack.getExtendedNonSchemaData())
            }
            return _extendedNonSchemaData
        }
        set(value) {
            // Cache and core are updated together. Setting null clears both, so the next read
            // queries the core again.
            this._extendedNonSchemaData = value
            coreKmlTrack.setExtendedNonSchemaData(
                value?.coreKmlNonSchemaData
            )
        }

    private var _extendedSchemaData: MutableListImpl<KmlSchemaData>? = null

    /**
     * The list of SchemaData elements for this geometry.
     */
    public val extendedSchemaData: List<KmlSchemaData>
        get() {
            // The list is converted once and the same instance is returned afterwards. By
            // contrast, elements converts on every read.
            _extendedSchemaData?.let { return it }

            val internalList = coreKmlTrack.getExtendedSchemaData()
            val publicList: MutableListImpl<KmlSchemaData> = internalList.convertToPublic()
            _extendedSchemaData = publicList
            return publicList
        }

    private var _model: KmlModel? = null

    /**
     * The KML model defined for the geometry.
     */
    public val model: KmlModel
        get() {
            // The core model is wrapped on first read and cached. Later reads return the same
            // wrapper.
            _model?.let { return it }
            return KmlModel.Factory.convertToPublic(coreKmlTrack.getModel())!!
                .also {
                    _model = it
                }
        }

    internal object Factory :
        WrappingFactory<CoreKMLTrack, KmlTrack>(::KmlTrack)
}
