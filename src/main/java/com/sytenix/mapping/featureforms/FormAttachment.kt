package com.sytenix.mapping.featureforms

import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.os.Build
import android.util.Size
import com.sytenix.ArcGISEnvironment
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.data.Attachment
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreFormAttachment
import com.sytenix.internal.wrapping.WrapperCachingFactory
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Represents a loadable feature form attachment. Wraps an [Attachment] and provides
 * infrastructure for creating thumbnails and full-sized images of the attachment.
 */
public class FormAttachment internal constructor(
    internal val coreFormAttachment: CoreFormAttachment,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreFormAttachment) {
    init {

        if (addToCache) {

            // Registers this wrapper in the factory cache under its core object, so later lookups
            // for that core object return this same instance. Skipped when addToCache is false.
            Factory.cache(coreFormAttachment, this)
        }
    }

    /**
     * The underlying attachment instance.
     */
    private var _attachment: Attachment? = null

    /**
     * The attachment content type.
     */
    public val contentType: String
        get() = coreFormAttachment.contentType

    /**
     * The file path to the downloaded attachment.
     */
    public val filePath: String?
        get() = coreFormAttachment.filePath

    /**
     * The attachment name.
     */
    public val name: String
        get() = coreFormAttachment.name

    /**
     * The attachment size.
     */
    public val size: Long
        get() = coreFormAttachment.size

    /**
     * The attachment [FormAttachmentType].
     *
     * @see FormAttachmentType
     */
    public val type: FormAttachmentType
        get() = FormAttachmentType.Factory.convertToPublic(coreFormAttachment.type)

    /**
     * The supporting [Attachment] instance.
     */
    public val attachment: Attachment
        get() = _attachment ?: run {
            // Converted once and stored, so later reads return the same Attachment instance
            // without another core call. A null from the core would throw NullPointerException
            // here.
            val convertedValue = Attachment.Factory.convertToPublic(coreFormAttachment.getAttachment())!!
            _attachment = convertedValue
            convertedValue
        }

    /**
     * A flag indicating whether the attachment is locally stored.
     */
    public val isLocal: Boolean
        get() = coreFormAttachment.isLocal

    /**
     * Sets this form attachment's name.
     */
    public fun setName(value: String) {
        return coreFormAttachment.setName(value)
    }

    /**
     * Generates and returns a thumbnail for any attachment of the image type.
     *
     * It is an error to call this function if the attachment isn't of image type and an error will be returned.
     *
     * If the attachment is of image type and has already been loaded using [load], then a thumbnail will be
     * generated using native resources for Android API level >= 29, or Core SDK utilities for Android < 29.
     * For API levels less than 29 a thumbnail will be generated, using the Core SDK, at the specified width and height.
     *
     * For API level 29 and above, the native Android APIs and resources are used to generate the thumbnail
     * with a size similar to that specified by the width and height parameters. An error is returned if the
     * attachment has no file path.
     *
     * @param width preferred width of the thumbnail
     * @param height preferred height of the thumbnail
     *
     * @return a [Result] object of a [BitmapDrawable] thumbnail or an error.
     */
    public suspend fun createThumbnail(width: Int, height: Int): Result<BitmapDrawable> {
        // use the native Android thumbnail renderer for devices running Android 10 (API 29) or higher
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // runCatching turns the require and checkNotNull failures, and any error from the
            // thumbnail call, into a failed Result instead of a thrown exception.
            runCatching {

                require(type is FormAttachmentType.Image) {
                    "FormAttachment cannot create a thumbnail unless it is of type Image"
                }

                // The path is null until the attachment is loaded. A null path fails the Result
                // with IllegalStateException.
                val filePath = checkNotNull(this.filePath) {
                    "FormAttachment must be loaded to create a thumbnail"
                }

                // create the thumbnail, using the file path as the source, with the desired width and height
                val size = Size(width, height)
                // The Size is a target, not an exact output. A null cancellation signal means this
                // call cannot be cancelled midway.
                val thumbnail = ThumbnailUtils.createImageThumbnail(File(filePath), size, null)
                // The Resources overload sets the drawable's density from the app's display.
                // Without an application context, the fallback constructor applies no such
                // density.
                ArcGISEnvironment.applicationContext?.resources?.let {
                    BitmapDrawable(it, thumbnail)
                } ?: BitmapDrawable(thumbnail)
            }.onFailure { throwable ->
                if (throwable is CancellationException) {

                    // runCatching also catches CancellationException. Rethrowing it lets coroutine
                    // cancellation propagate instead of being reported as an ordinary failure.
                    throw throwable
                }
            }
        } else {

            // for older Android versions (< API 29), use the Core SDK's generated thumbnail using
            // the specified width and height
            createThumbnailUsingCore(width, height)
        }
    }

    /**
     * Generates a thumbnail for the current form attachment using the Core SDK.
     *
     * @param width The desired width of the thumbnail.
     * @param height The desired height of the thumbnail.
     * @return A Result containing a BitmapDrawable thumbnail or an error.
     */
    private suspend fun createThumbnailUsingCore(width: Int, height: Int): Result<BitmapDrawable> {
        return runCatching {
            val task = CoreTaskWrapper.Factory.convertToPublic(
                this.coreFormAttachment.createThumbnailAsync(width, height)
            )!!
            // Suspends until the core task finishes and maps its image element to a drawable. Task
            // errors surface as a failed Result.
            task.await { coreElement: CoreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {

                // Same as in createThumbnail: cancellation must escape runCatching, not become a
                // failed Result.
                throw throwable
            }
        }
    }

    /**
     * Creates a full-sized image of this attachment as a [BitmapDrawable].
     *
     * @return A Result containing a BitmapDrawable or an error.
     */
    public suspend fun createFullImage(): Result<BitmapDrawable> {
        return runCatching {
            val task = CoreTaskWrapper.Factory.convertToPublic(
                this.coreFormAttachment.createFullImageAsync()
            )!!
            task.await { coreElement: CoreElement ->
                coreElement.valueAsImage.bitmapDrawable
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // Cancellation is rethrown so callers' coroutine scopes still observe it.
                throw throwable
            }
        }
    }

    /**
     * Factory object for constructing form attachments and caching them.
     */
    public object Factory: WrapperCachingFactory<
        // core type being wrapped
        CoreFormAttachment,
        // public api type that wraps it
        FormAttachment
        >(::FormAttachment)
}
