/*
 * Answers LayerContent by passing each property and call to the wrapped core layer, with nothing
 * held here except the sublayer flow; legend infos come from an async core task that is awaited
 * and converted.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.ObservableListFlow
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreLayer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow

/**
 * The [LayerContent] of a layer, read from its core layer.
 */
internal class LayerContentImpl(internal val coreLayer: CoreLayer) : LayerContent {

    override val name: String
        get() = coreLayer.name

    override val canChangeVisibility: Boolean
        get() = coreLayer.canChangeVisibility

    /**
     * Reads and writes go straight to the core, so this class keeps no copy that could fall out of
     * step.
     */
    override var isVisible: Boolean
        get() = coreLayer.isVisible
        set(value) { coreLayer.isVisible = value }

    override var showInLegend: Boolean
        get() = coreLayer.showInLegend
        set(value) { coreLayer.showInLegend = value }

    /**
     * Any failure becomes a failed Result except CancellationException, which onFailure rethrows
     * so coroutine cancellation still propagates.
     */
    override suspend fun fetchLegendInfos(): Result<List<LegendInfo>> {
        return runCatching {
            val publicCoreTask = CoreTaskWrapper.Factory.convertToPublic(coreLayer.fetchLegendInfosAsync())!!
            // Awaits the core task and converts the array in its result element to a list of
            // LegendInfo wrappers.
            return@runCatching publicCoreTask.await() { coreElement -> coreElement.valueAsArray.convertToPublic<LegendInfo>() }
        }.onFailure { if (it is CancellationException) throw it }
    }

    override fun isVisibleAtScale(scale: Double): Boolean = coreLayer.isVisibleAtScale(scale)

    private var _subLayerContents: StateFlow<List<LayerContent>>? = null

    /**
     * The first read builds an ObservableListFlow over the core sublayer list and stores it, so
     * later reads get that same flow.
     */
    override val subLayerContents: StateFlow<List<LayerContent>>
        get() = _subLayerContents ?: ObservableListFlow<LayerContent>(coreLayer.subLayerContents).also { _subLayerContents = it }
}
