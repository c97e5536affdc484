package com.sytenix.mapping.layers

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreOGCFeatureService
import com.sytenix.internal.wrapping.WrappingFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * An OgcFeatureService represents a service based on the OGC API family of standards.
 */
public class OgcFeatureService(
    internal val coreOgcFeatureService: CoreOGCFeatureService
) : Loadable {
    /**
     * Creates an OgcFeatureService with the specified url.
     *
     * @param url the URL of the service
     */
    public constructor(url: String) : this(CoreOGCFeatureService(url))

    /**
     * Custom parameters of the service.
     */
    public val customParameters: Map<String, String>
        get() = _customParameters ?: coreOgcFeatureService.customParameters
            .convertToPublic<String, String>().also {
                // The first read stores the converted dictionary. After that, every read returns
                // that same object.
                _customParameters = it
            }
    /**
     * This is typed as MutableDictionaryImpl because convertToPublic produces that type. Callers
     * only see it as a read-only Map.
     */
    private var _customParameters: MutableDictionaryImpl<String, String>? = null

    /**
     * The load status of the OGC API - Features service.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = delegate.loadStatus

    /**
     * Information about the metadata of the OGC API - Features service.
     */
    public val serviceInfo: OgcFeatureServiceInfo?
        get() = _serviceInfo
            ?: OgcFeatureServiceInfo.Factory.convertToPublic(coreOgcFeatureService.serviceInfo).also {
                // A null service info is not stored, so it is fetched again on each read. Once a
                // non-null value has been seen, that instance is returned from then on, even if
                // the core value changes.
                _serviceInfo = it
            }
    private var _serviceInfo: OgcFeatureServiceInfo? = null

    /**
     * The URL of the OGC API - Features service.
     */
    public val url: String
        get() = coreOgcFeatureService.url

    internal object Factory :
        WrappingFactory<CoreOGCFeatureService, OgcFeatureService>(::OgcFeatureService)

    /**
     * Cancels the currently running load operation.
     */
    override fun cancelLoad() {
        delegate.cancelLoad()
    }

    /**
     * Loads the resource and any additional metadata that is required.
     */
    override suspend fun load(): Result<Unit> {
        return delegate.load()
    }

    /**
     * Retry the latest [load] attempt.
     */
    override suspend fun retryLoad(): Result<Unit> {
        return delegate.retryLoad()
    }

    /**
     * All Loadable members forward to this delegate, which is built over the same core service. As
     * a result, loadStatus, load, retryLoad and cancelLoad all act on one shared state.
     */
    private val delegate = LoadableImplWithCore(coreOgcFeatureService)
}
