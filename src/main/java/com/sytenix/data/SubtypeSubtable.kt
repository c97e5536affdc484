package com.sytenix.data

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreSubtypeSubtable
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.featureforms.FeatureFormDefinition
import com.sytenix.mapping.featureforms.FeatureFormSource
import com.sytenix.mapping.featureforms.FeatureFormSourceImpl
import com.sytenix.mapping.popup.PopupDefinition
import com.sytenix.mapping.popup.PopupSource
import com.sytenix.mapping.popup.PopupSourceImpl
import java.util.concurrent.CancellationException

/**
 * A subtable whose features share the feature [subtype] it represents.
 */
public class SubtypeSubtable internal constructor(
    internal val coreSubtypeSubtable: CoreSubtypeSubtable,
    addToCache: Boolean,
) : FeatureFormSource by FeatureFormSourceImpl(coreSubtypeSubtable),
    PopupSource by PopupSourceImpl(coreSubtypeSubtable) {

    public constructor(subtype: FeatureSubtype) : this (
        CoreSubtypeSubtable(subtype.coreFeatureSubtype),
        addToCache = true,
    ) {
        // Keep the caller's instance so the subtype getter returns it without converting the core
        // subtype again.
        _subtype = subtype
    }

    /**
     * This runs for both constructors, so the public constructor registers this wrapper in the
     * factory cache before its body sets _subtype.
     */
    init {
        if (addToCache) {
            Factory.cache(coreSubtypeSubtable, this)
        }
    }

    public var allowsEditing: Boolean
        get() = coreSubtypeSubtable.allowsEditing
        set(value) {
            coreSubtypeSubtable.allowsEditing = value
        }

    /**
     * Returns a list of all the available feature templates.
     */
    public val featureTemplates: List<FeatureTemplate>
        get() = coreSubtypeSubtable.featureTemplates.convertToPublic()

    public var name: String
        get() = coreSubtypeSubtable.name
        set(value) {
            coreSubtypeSubtable.name = value
        }

    private var _subtype: FeatureSubtype? = null

    /**
     * The feature subtype represented by this subtable.
     */
    public val subtype: FeatureSubtype
        get() = _subtype ?: FeatureSubtype.Factory.convertToPublic(coreSubtypeSubtable.subtype)!!.also {
            // Memoize the first conversion so every later read returns the same FeatureSubtype
            // object.
            _subtype = it
        }

    private var _unknownJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * A map of unknown JSON.
     */
    public val unknownJson: Map<String, Any?>
        get() {
            // The first read converts and stores the map, and every later read returns that same
            // object.
            _unknownJson?.let { return it }
            return coreSubtypeSubtable.unknownJSON.convertToPublic<String, Any?>().also {
                _unknownJson = it
            }
        }

    private var _unsupportedJson: MutableDictionaryImpl<String, Any?>? = null

    /**
     * A dictionary of JSON with properties that are unsupported in this library version.
     */
    public val unsupportedJson: Map<String, Any?>
        get() {
            // Converted once on first access and then reused.
            _unsupportedJson?.let { return it }
            return coreSubtypeSubtable.unsupportedJSON.convertToPublic<String, Any?>().also {
                _unsupportedJson = it
            }
        }

    /**
     * Queries this subtable based on [parameters]. The result of the query will be
     * returned in a [FeatureQueryResult].
     */
    public suspend fun queryFeatures(parameters: QueryParameters): Result<FeatureQueryResult> =
        runCatching {
            // The task completes with a CoreElement, which is unwrapped into a FeatureQueryResult.
            // The non-null assertions make a failed conversion surface as a failed Result.
            CoreTaskWrapper.Factory.convertToPublic(
                coreSubtypeSubtable.queryFeaturesAsync(parameters.coreQueryParameters)
            )!!.await { coreElement: CoreElement ->
                FeatureQueryResult.Factory.convertToPublic(coreElement.valueAsFeatureQueryResult)!!
            }
        }.onFailure {
            // runCatching also catches coroutine cancellation. Rethrowing it lets cancellation
            // reach the caller instead of turning into a failed Result.
            if (it is CancellationException) throw it
        }

    /**
     * Adds the feature to this subtable.
     *
     * @param feature The new [ArcGISFeature] to be added
     */
    public suspend fun addFeature(feature: ArcGISFeature): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreSubtypeSubtable.addFeatureAsync(feature.coreArcGISFeature))!!.await<Unit>()
        // The awaited value is discarded, and this makes the block yield Unit for Result<Unit>.
        Unit
    }.onFailure {
        // Rethrow cancellation so the calling coroutine stops rather than receiving a failed
        // Result.
        if (it is CancellationException) throw it
    }

    /**
     * Updates the feature in this subtable.
     *
     * @param feature The [ArcGISFeature] to be updated
     */
    public suspend fun updateFeature(feature: ArcGISFeature): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreSubtypeSubtable.updateFeatureAsync(feature.coreArcGISFeature))!!.await<Unit>()
        Unit
    }.onFailure {
        // Rethrow cancellation so the calling coroutine stops rather than receiving a failed
        // Result.
        if (it is CancellationException) throw it
    }

    /**
     * Deletes the given feature from this subtable.
     *
     * @param feature The [ArcGISFeature] to be deleted
     */
    public suspend fun deleteFeature(feature: ArcGISFeature): Result<Unit> = runCatching {
        CoreTaskWrapper.Factory.convertToPublic(coreSubtypeSubtable.deleteFeatureAsync(feature.coreArcGISFeature))!!.await<Unit>()
        Unit
    }.onFailure {
        // Rethrow cancellation so the calling coroutine stops rather than receiving a failed
        // Result.
        if (it is CancellationException) throw it
    }

    /**
     * Creates an [ArcGISFeature] from the given feature template. The feature is not added to this
     * subtable until [addFeature] is called.
     *
     * @param featureTemplate [FeatureTemplate] which will be used as the prototype for the new feature.
     */
    public fun createFeature(featureTemplate: FeatureTemplate): ArcGISFeature {
        return ArcGISFeature.Factory.convertToPublic(
            coreSubtypeSubtable.createFeatureWithFeatureTemplate(featureTemplate.coreFeatureTemplate)
        )!!
    }

    /**
     * Creates an empty feature for the subtable. To get a feature populated from a template,
     * use [createFeature] with a [FeatureTemplate].
     */
    public fun createFeature(): ArcGISFeature {
        return ArcGISFeature.Factory.convertToPublic(coreSubtypeSubtable.createFeature())!!
    }

    /**
     * Builds wrappers from core subtables through the two-argument constructor.
     */
    internal object Factory : WrapperCachingFactory<CoreSubtypeSubtable, SubtypeSubtable>(
        ::SubtypeSubtable
    )
}

internal val SubtypeSubtable.coreElementForSubtypeSubtable: CoreElement
    get() = CoreElement.fromSubtypeSubtable(coreSubtypeSubtable)
