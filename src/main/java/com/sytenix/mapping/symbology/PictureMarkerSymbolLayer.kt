package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable

import com.sytenix.Color
import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbolLayer
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

import kotlinx.coroutines.flow.StateFlow

/**
 * PictureMarkerSymbolLayer is a [SymbolLayer] based on an image, referenced by a URI or set from a [BitmapDrawable].
 */
public class PictureMarkerSymbolLayer internal constructor(
    internal val corePictureMarkerSymbolLayer: CorePictureMarkerSymbolLayer
) : MarkerSymbolLayer(corePictureMarkerSymbolLayer), Loadable {
    /**
     * Load state and load calls go to the wrapped core layer. Unlike PictureMarkerSymbol,
     * construction here registers nothing with a cache.
     */
    private val loadableImpl = LoadableImplWithCore(corePictureMarkerSymbolLayer)
    private var _image: BitmapDrawable? = null

    /**
     * Constructs a newly allocated PictureMarkerSymbolLayer instance.
     */
    public constructor(uri: String): this(CorePictureMarkerSymbolLayer(uri)) {}

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    /**
     * The symbol bitmap image, or null if the symbol layer has no image.
     */
    public val image: BitmapDrawable?
        get() {
            // A null core image is not cached, so lookups repeat until one exists. The first
            // non-null drawable is then kept for all later reads.
            return _image ?: corePictureMarkerSymbolLayer.image?.bitmapDrawable.also { _image = it }
        }

    /**
     * The load status.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * The color tint applied to the entire image.
     */
    public var tintColor: Color
        get() {
            // Converted on every read, not cached. The !! throws if the core color converts to
            // null.
            return Color.Factory.convertToPublic(corePictureMarkerSymbolLayer.tintColor)!!
        }
        set(value) {
            corePictureMarkerSymbolLayer.tintColor = value.coreColor
        }

    /**
     * Get the URI used for the picture marker image.
     */
    public val uri: String?
        get() {
            return corePictureMarkerSymbolLayer.uri
        }

    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }

    /**
     * Clones this instance of PictureMarkerSymbolLayer.
     */
    public override fun clone(): PictureMarkerSymbolLayer {
        // The core clone is cast to CorePictureMarkerSymbolLayer. The copy has no cached image
        // until its first read.
        return Factory.convertToPublic(corePictureMarkerSymbolLayer.clone() as CorePictureMarkerSymbolLayer)!!
    }

    public companion object {
        /**
         * Creates a PictureMarkerSymbolLayer instance for a given [BitmapDrawable].
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbolLayer {
            return PictureMarkerSymbolLayer(CorePictureMarkerSymbolLayer(image.coreImage)).also {
                // Keeps the caller's drawable, so image returns that object instead of a converted
                // copy.
                it._image = image
            }
        }
    }

    /**
     * Factory for creating PictureMarkerSymbolLayer instances
     *
     */
    public object Factory : WrappingFactory<CorePictureMarkerSymbolLayer, PictureMarkerSymbolLayer>(
        ::PictureMarkerSymbolLayer
    )
}
