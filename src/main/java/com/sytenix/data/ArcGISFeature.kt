package com.sytenix.data

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.RelationshipInfo
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreArcGISFeature
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * A [Feature] backed by an ArcGIS feature that additionally supports [Loadable],
 * attachments and relating to other features.
 */
public class ArcGISFeature internal constructor(
    internal val coreArcGISFeature: CoreArcGISFeature,
    addToCache: Boolean
) : Feature(coreArcGISFeature, false), Loadable {

    /**
     * Load status and load calls go to a helper built over the same core feature.
     */
    private val loadableImpl = LoadableImplWithCore(coreArcGISFeature)

    /**
     * The wrapper is registered for its core object only when asked. The Factory builds instances
     * through this constructor, so it makes that choice.
     */
    init {
        if (addToCache) Factory.cache(coreArcGISFeature, this)
    }

    /** Whether attachments can be added, updated and deleted for this feature. */
    public val canEditAttachments: Boolean
        get() = coreArcGISFeature.canEditAttachments

    /** Whether or not the feature's geometry can be updated. */
    public val canUpdateGeometry: Boolean
        get() = coreArcGISFeature.canUpdateGeometry

    /**
     * The feature subtype that the feature belongs to.
     */
    public val featureSubtype: FeatureSubtype
        get() = FeatureSubtype.Factory.convertToPublic(coreArcGISFeature.featureSubtype)!!

    /**
     * Adds an [attachment][Attachment] with the given [name], [contentType] and [data] to this feature.
     */
    public suspend fun addAttachment(
        name: String,
        contentType: String,
        data: ByteArray
    ): Result<Attachment> = runCatching {
        // The !! assumes the core call always returns a task wrapper. Cancellation is rethrown
        // from onFailure so the calling coroutine is cancelled rather than handed a failed Result.
        // Any other error stays inside the Result.
        CoreTaskWrapper.Factory.convertToPublic(
            coreArcGISFeature.addAttachment(name, contentType, data)
        )!!.await { coreAttachment ->
            Attachment.Factory.convertToPublic(coreAttachment.valueAsAttachment)!!
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * Cancels loading for this feature.
     */
    public override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * Deletes an [attachment] from this feature.
     */
    public suspend fun deleteAttachment(attachment: Attachment): Result<Unit> =
        runCatching {
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.deleteAttachment(
                    attachment.coreAttachment
                )
            )!!.await<Unit>()
            // Drops whatever await returns so the block yields Unit.
            Unit
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Deletes the given [attachments] from this feature.
     */
    public suspend fun deleteAttachments(attachments: Iterable<Attachment>): Result<Unit> =
        runCatching {
            // The attachments are turned into a core vector of attachment elements before the
            // call.
            CoreTaskWrapper.Factory.convertToPublic(
                coreArcGISFeature.deleteAttachments(
                    attachments.createCoreVector(CoreElementType.ATTACHMENT)
                )
            )!!.await<Unit>()
            Unit
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Fetches list of all the [attachments][Attachment] that are associated with this feature.
     */
    public suspend fun fetchAttachments(): Result<List<Attachment>> = runCatching {
        // The finished task holds an array element, which is turned into a list of public
        // Attachment wrappers here.
        CoreTaskWrapper.Factory.convertToPublic(
            coreArcGISFeature.fetchAttachments()
        )!!.await { coreElement ->
            coreElement.valueAsArray.convertToPublic<Attachment>()
        }
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * The current [LoadStatus] of the feature.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Loads the feature.
     */
    public override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Relates this feature to [feature], using [relationshipInfo] if one is given.
     */
    public fun relateFeature(
        feature: ArcGISFeature,
        relationshipInfo: RelationshipInfo? = null
    ): Result<Unit> = runCatching {
        // When relationshipInfo is null, the plain relate call is used instead.
        relationshipInfo?.let {
            coreArcGISFeature.relateFeatureWithRelationshipInfo(
                feature.coreArcGISFeature,
                it.coreRelationshipInfo
            )
        } ?: coreArcGISFeature.relateFeature(feature.coreArcGISFeature)
    }

    /**
     * Retries loading the feature.
     */
    public override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Unrelates this feature from [feature].
     */
    public fun unrelateFeature(feature: ArcGISFeature): Result<Unit> = runCatching {
        coreArcGISFeature.unrelateFeature(feature.coreArcGISFeature)
    }

    /**
     * Updates this feature's [attachment][Attachment] with the attachment [name], [contentType] and [data].
     */
    public suspend fun updateAttachment(
        attachmentInfo: Attachment,
        name: String,
        contentType: String,
        data: ByteArray
    ): Result<Unit> = runCatching {
        // attachmentInfo picks which existing attachment takes the new name, content type and
        // data.
        CoreTaskWrapper.Factory.convertToPublic(
            coreArcGISFeature.updateAttachment(
                attachmentInfo.coreAttachment,
                name,
                contentType,
                data
            )
        )!!.await<Unit>()
        Unit
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * A factory to create an [ArcGISFeature] instance.
     */
    internal object Factory : WrapperCachingFactory<CoreArcGISFeature, ArcGISFeature>(::ArcGISFeature)
}
