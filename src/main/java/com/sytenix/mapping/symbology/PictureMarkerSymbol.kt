package com.sytenix.mapping.symbology

import android.graphics.drawable.BitmapDrawable

import com.sytenix.LoadStatus
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CorePictureMarkerSymbol
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrapperCachingFactory

import kotlinx.coroutines.flow.StateFlow

/**
 * A marker symbol that can be loaded from a URL or from a user-specified image. Its height, width and opacity
 * can be set.
 *
 * Example of loading a [PictureMarkerSymbol] from a URL to a [Graphic] on a [GraphicsOverlay]
 *
 * The following sample loads the symbol asynchronously and handles any errors.
 * ```
 * pictureMarkerSymbol.load()
 *  .onSuccess {
 *      // Add the graphic with the symbol to a graphics overlay of the map view
 *      val graphic = Graphic(geometry = point, symbol = pictureMarkerSymbol)
 *      graphicsOverlay.graphics.add(graphic)
 *  }
 *  .onFailure { error -> error.printStackTrace() }
 * ```
 * Alternatively, the [PictureMarkerSymbol] image can be set from a [BitmapDrawable].
 * ```
 * // A bitmap drawable from the application's bundle
 * val bitmapDrawable = resources.getDrawable(R.drawable.my_image) as BitmapDrawable
 * val pictureMarkerSymbol = PictureMarkerSymbol.createWithImage(bitmapDrawable)
 * ```
 */
public class PictureMarkerSymbol : MarkerSymbol, Loadable {
    /**
     * Core object that holds all symbol state. Equality, clone and every property delegate to it.
     */
    internal val corePictureMarkerSymbol: CorePictureMarkerSymbol
    private val loadableImpl: LoadableImplWithCore
    /**
     * Drawable returned by image. It is set by createWithImage or filled on the first non-null
     * read, and never cleared.
     */
    private var _image: BitmapDrawable? = null

    /**
     * A marker symbol that can be loaded from a URL or from a user-specified image.
     */
    public constructor(): this(CorePictureMarkerSymbol(), true) {}

    /**
     * A marker symbol that can be loaded from a URL or from a user-specified image.
     *
     * @param url the image url
     */
    public constructor(url: String): this(CorePictureMarkerSymbol(url), true) {}

    /**
     * Wraps a core picture marker symbol, optionally adding the wrapper to the factory cache.
     */
    internal constructor(corePictureMarkerSymbol: CorePictureMarkerSymbol, addToCache: Boolean): super(corePictureMarkerSymbol) {
        // Load state and load calls are forwarded to the same core object this symbol wraps.
        this.loadableImpl = LoadableImplWithCore(corePictureMarkerSymbol)
        this.corePictureMarkerSymbol = corePictureMarkerSymbol
        // Registers this wrapper with Factory against its core object. Both public constructors
        // always pass true.
        if (addToCache) {
            Factory.cache(corePictureMarkerSymbol, this)
        }
    }

    override fun cancelLoad() {
        loadableImpl.cancelLoad()
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when they wrap equal core objects, whatever drawables they have
        // cached.
        if (other !is PictureMarkerSymbol) {
            return false
        }
        return corePictureMarkerSymbol == other.corePictureMarkerSymbol
    }

    /**
     * The height of the picture marker symbol.
     */
    public var height: Float
        get() {
            return corePictureMarkerSymbol.height
        }
        set(value) {
            corePictureMarkerSymbol.height = value
        }

    /**
     * The symbol bitmap image, or null if the symbol has no image.
     */
    public val image: BitmapDrawable?
        get() {
            // The core lookup runs only while nothing is cached. A null result is not stored, so
            // reads keep asking the core until it has an image. After that, the first drawable is
            // returned even if the core image later changes.
            return _image ?: corePictureMarkerSymbol.image?.bitmapDrawable.also { _image = it }
        }


    /**
     * The load status.
     */
    override val loadStatus: StateFlow<LoadStatus>
        get() = loadableImpl.loadStatus

    /**
     * Amount of opacity of the symbol where 0 is totally transparent, and 1 is
     * totally opaque.
     */
    public var opacity: Float
        get() {
            return corePictureMarkerSymbol.opacity
        }
        set(value) {
            corePictureMarkerSymbol.opacity = value
        }

    /**
     * The url of the image used for the picture marker symbol.
     */
    public val url: String?
        get() {
            return corePictureMarkerSymbol.url
        }

    /**
     * The width of the picture marker symbol.
     */
    public var width: Float
        get() {
            return corePictureMarkerSymbol.width
        }
        set(value) {
            corePictureMarkerSymbol.width = value
        }

    override suspend fun load(): Result<Unit> {
        return loadableImpl.load()
    }

    override suspend fun retryLoad(): Result<Unit> {
        return loadableImpl.retryLoad()
    }


    /**
     * Converts this symbol to a multilayer point symbol.
     */
    public fun toMultilayerSymbol(): MultilayerPointSymbol {
        // The !! throws NullPointerException if the converted multilayer symbol is null.
        return MultilayerPointSymbol.Factory.convertToPublic(corePictureMarkerSymbol.toMultilayerSymbol())!!
    }

    override fun clone(): PictureMarkerSymbol {
        // The core clone is cast to CorePictureMarkerSymbol. The new wrapper has no cached image
        // and builds one from its core on first read.
        return Factory.convertToPublic(corePictureMarkerSymbol.clone() as CorePictureMarkerSymbol)!!
    }

    public companion object {
        /**
         * Creates a [PictureMarkerSymbol] object with the specified [BitmapDrawable] parameter.
         *
         * @param image a bitmap drawable
         */
        public fun createWithImage(image: BitmapDrawable): PictureMarkerSymbol {
            return PictureMarkerSymbol(CorePictureMarkerSymbol(image.coreImage), true).also {
                // Keeps the caller's drawable, so image returns that same object rather than a
                // copy converted back from the core.
                it._image = image
            }
        }
    }

    /**
     * Factory for creating PictureMarkerSymbol instances
     */
    public object Factory : WrapperCachingFactory<CorePictureMarkerSymbol, PictureMarkerSymbol>(
        ::PictureMarkerSymbol
    )

}
