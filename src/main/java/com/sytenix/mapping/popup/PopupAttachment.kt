package com.sytenix.mapping.popup

import android.graphics.drawable.BitmapDrawable
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.Attachment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CorePopupAttachment
import com.sytenix.internal.wrapping.WrapperCachingFactory
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

/**
 * Represents an attachment associated with a PopupElement. Attachments can be present in collections
 * of links, images, and attachments. An attachment can be either an image or a link.
 */
public class PopupAttachment internal constructor(
    internal val corePopupAttachment: CorePopupAttachment,
    addToCache: Boolean
) :
    Loadable {

    /**
     * Attempts to load the PopupAttachment.
     *
     * Throws a [CancellationException] if the load job's Coroutine is cancelled.
     */
    override suspend fun load(): Result<Unit> = loadableImpl.load()

    /**
     * Cancels the ongoing load job of this PopupAttachment.
     */
    override fun cancelLoad(): Unit = loadableImpl.cancelLoad()

    /**
     * Reloads the PopupAttachment.
     *
     * Throws a [CancellationException] if the load job's Coroutine is cancelled.
     */
    override suspend fun retryLoad(): Result<Unit> = loadableImpl.retryLoad()

    /**
     * Filled on first read. A null core attachment leaves it null, so the conversion is retried on
     * every read.
     */
    private var _attachment: Attachment? = null

    /**
     * A resource associated with a feature.
     */
    public val attachment: Attachment?
        get() {
            if (_attachment == null) {
                _attachment = Attachment.Factory.convertToPublic(corePopupAttachment.attachment)
            }
            return _attachment
        }

    /**
     * Creates the full size image for this attachment. Returns a [BitmapDrawable]
     * if the image is successfully created.
     */
    public suspend fun createFullImage(): Result<BitmapDrawable> {
        // runCatching also catches CancellationException. The check below rethrows it so
        // cancelling the coroutine is not reported as a failed image.
        val result: Result<BitmapDrawable> = runCatching {
            // A null task wrapper becomes a NullPointerException, returned as a failure by
            // runCatching.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(corePopupAttachment.createFullImageAsync())!!
            wrapper.await { coreElement: CoreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }
        // cancellation is propagated instead of being returned as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * Creates a thumbnail for this attachment. Returns a [BitmapDrawable]
     * if the image is successfully created.
     *
     * @param width the thumbnail width
     * @param height the thumbnail height
     */
    public suspend fun createThumbnail(width: Int, height: Int): Result<BitmapDrawable> {
        val result: Result<BitmapDrawable> = runCatching {
            // Width and height go to the core unchecked. Zero or negative sizes surface only as a
            // failed Result.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                corePopupAttachment.createThumbnailAsync(
                    width,
                    height
                )
            )!!
            wrapper.await { coreElement: CoreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }
        // cancellation is propagated instead of being returned as a failure
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) {
            throw exception
        }
        return result
    }

    /**
     * The attachment's content type.
     */
    public val contentType: String
        get() = corePopupAttachment.contentType

    /**
     * The file path for on device storage of the attachment. This value is empty if
     * no file path is available.
     */
    public val filePath: String
        get() = corePopupAttachment.filePath ?: ""

    /**
     * Property initializers and init blocks run in source order, so this is set before the init
     * block below publishes the instance to the cache.
     */
    private val loadableImpl = LoadableImplWithCore(corePopupAttachment)

    /**
     * The load status of the PopupAttachment.
     */
    public override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The name of the attachment.
     */
    public val name: String
        get() = corePopupAttachment.name

    /**
     * The size of the attachment.
     */
    public val size: Long
        get() = corePopupAttachment.size

    /**
     * The attachment's type.
     */
    public val type: PopupAttachmentType
        get() = PopupAttachmentType.Factory.convertToPublic(corePopupAttachment.type)

    /**
     * Returns true if the PopupAttachment represents a local file.
     */
    public val isLocal: Boolean
        get() = corePopupAttachment.isLocal

    /**
     * The addToCache flag lets the factory choose whether a new wrapper registers itself under its
     * core object.
     */
    internal object Factory : WrapperCachingFactory<CorePopupAttachment, PopupAttachment>({ core, addToCache ->
        PopupAttachment(core, addToCache)
    })

    /**
     * Runs after every initializer above it, so a wrapper taken from the cache is already fully
     * built.
     */
    init {
        // add yourself to the cache if 'addToCache' is true
        if (addToCache) {
            Factory.cache(corePopupAttachment, this)
        }
    }
}

/**
 * Converts the [PopupAttachment] to a [CoreElement] object.
 */
internal val PopupAttachment.coreElementForPopupAttachment: CoreElement
    get() = CoreElement.fromPopupAttachment(corePopupAttachment)
