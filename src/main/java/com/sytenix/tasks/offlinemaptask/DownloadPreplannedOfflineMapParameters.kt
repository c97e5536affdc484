package com.sytenix.tasks.offlinemaptask

import com.sytenix.internal.jni.CoreDownloadPreplannedOfflineMapParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The parameters required to execute a download pre-planned offline map job using [OfflineMapTask].
 *
 * @param coreDownloadPreplannedOfflineMapParameters the underlying [CoreDownloadPreplannedOfflineMapParameters]
 */
public class DownloadPreplannedOfflineMapParameters(
    internal val coreDownloadPreplannedOfflineMapParameters: CoreDownloadPreplannedOfflineMapParameters) {

    // Cached public wrapper of the core pre-planned map area.
    private var _preplannedMapArea: PreplannedMapArea? = null

    /**
     * Indicates whether to continue executing the download pre-planned offline map job when errors are encountered.
     */
    public var continueOnErrors: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.continueOnErrors
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.continueOnErrors = value
        }

    /**
     * Indicates whether to download basemap tile packages.
     */
    public var includeBasemap: Boolean
        get() = coreDownloadPreplannedOfflineMapParameters.includeBasemap
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.includeBasemap = value
        }

    /**
     * Gets and sets the [PreplannedMapArea] defining the pre-planned offline map job extent and levels of detail.
     */
    public var preplannedMapArea: PreplannedMapArea?
        set(value) {
            // The cache and the core value are updated together, so the getter never returns an
            // area that differs from the one the core job will use. Setting null clears both.
            _preplannedMapArea = value
            coreDownloadPreplannedOfflineMapParameters.preplannedMapArea = value?.corePreplannedMapArea
        }
        get() {
            // Wraps the core area on first read and keeps that wrapper. If the core has no area,
            // the cache stays null and the conversion is tried again on the next read.
            if (_preplannedMapArea == null) {
                _preplannedMapArea = PreplannedMapArea.Factory.convertToPublic(coreDownloadPreplannedOfflineMapParameters.preplannedMapArea)
            }
            return _preplannedMapArea
        }

    /**
     * The directory to store the basemap tiles when `includeBasemap` is false.
     */
    public var referenceBasemapDirectory: String?
        get() = coreDownloadPreplannedOfflineMapParameters.referenceBasemapDirectory
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.referenceBasemapDirectory = value
        }

    /**
     * The filename of the basemap tile package when `includeBasemap` is false.
     */
    public var referenceBasemapFilename: String
        get() = coreDownloadPreplannedOfflineMapParameters.referenceBasemapFilename
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.referenceBasemapFilename = value
        }

    /**
     * Indicates whether to update a pre-planned offline map to align with the basemap associated with the
     * online web map.
     */
    public var updateMode: PreplannedUpdateMode
        get() = PreplannedUpdateMode.Factory.convertToPublic(
            coreDownloadPreplannedOfflineMapParameters.updateMode
        )
        set(value) {
            coreDownloadPreplannedOfflineMapParameters.updateMode = value.corePreplannedUpdateMode
        }

    /**
     * Starts from core defaults. preplannedMapArea reads as null until it is set or the core
     * provides one.
     */
    public constructor() : this(
        CoreDownloadPreplannedOfflineMapParameters()
    )

    public constructor(preplannedMapArea: PreplannedMapArea) : this(
        CoreDownloadPreplannedOfflineMapParameters(preplannedMapArea.corePreplannedMapArea)
    ) {
        // Seeds the cache with the caller's instance, so the getter returns that same object
        // rather than a new wrapper.
        _preplannedMapArea = preplannedMapArea
    }

    /**
     * Wraps an existing core object through the primary constructor. The area cache starts empty
     * and fills on first read.
     */
    internal object Factory : WrappingFactory<CoreDownloadPreplannedOfflineMapParameters, DownloadPreplannedOfflineMapParameters>(
        ::DownloadPreplannedOfflineMapParameters
    )
}
