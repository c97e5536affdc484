package com.sytenix.mapping.view

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Envelope
import com.sytenix.geometry.Polygon
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreImageFrame
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Wraps a CoreImageFrame, and loading is handled by LoadableImplWithCore over that same core
 * object. The extent, image and quadrilateral getters cache their first result in backing fields,
 * so later reads return the same instance.
 */
public class ImageFrame internal constructor(
    internal val coreImageFrame: CoreImageFrame
) : Loadable by LoadableImplWithCore(coreImageFrame) {

    /**
     * Creates a new ImageFrame with the specified [uri].
     */
    public constructor(uri: String) : this(CoreImageFrame(uri))

    /**
     * Creates a new ImageFrame with the specified [uri] and [extent].
     */
    public constructor(
        uri: String,
        extent: Envelope
    ) : this(CoreImageFrame(uri, extent.coreEnvelope)) {
        // Keeps the caller's Envelope so extent returns it as given instead of converting
        // coreImageFrame.extent.
        _extent = extent
    }

    /**
     * Creates a new ImageFrame with the specified [uri] and [quadrilateral].
     */
    public constructor(
        uri: String,
        quadrilateral: Polygon
    ) : this(CoreImageFrame(uri, quadrilateral.corePolygon)) {
        // Keeps the caller's Polygon so quadrilateral returns it without converting the core
        // value.
        _quadrilateral = quadrilateral
    }

    public companion object {
        /**
         * Creates a new ImageFrame with the specified [image] and [extent].
         */
        public fun createWithImageAndExtent(image: BitmapDrawable, extent: Envelope): ImageFrame {
            val frame = ImageFrame(CoreImageFrame(image.coreImage, extent.coreEnvelope))
            // Keeps the caller's drawable and extent so the getters return them rather than
            // converting back from the core objects.
            frame._image = image
            frame._extent = extent
            return frame
        }

        /**
         * Creates a new ImageFrame with the specified [image] and [quadrilateral].
         */
        public fun createWithImageAndQuadrilateral(
            image: BitmapDrawable,
            quadrilateral: Polygon
        ): ImageFrame {
            val frame = ImageFrame(CoreImageFrame(image.coreImage, quadrilateral.corePolygon))
            frame._image = image
            frame._quadrilateral = quadrilateral
            return frame
        }
    }

    /**
     * The URI of the ImageFrame.
     */
    public val uri: String
        get() = coreImageFrame.uri

    // backing property for exposing the extent
    private var _extent: Envelope? = null

    /**
     * The extent of the ImageFrame.
     */
    public val extent: Envelope
        get() = _extent ?: Envelope.Factory.convertToPublic(coreImageFrame.extent)!!.also { _extent = it }

    // backing property for exposing the image
    private var _image: BitmapDrawable? = null

    /**
     * The image of the ImageFrame, or null if it has none.
     */
    public val image: BitmapDrawable?
        get() = _image ?: (coreImageFrame.image?.bitmapDrawable).also { _image = it }

    // backing property for exposing the quad
    private var _quadrilateral: Polygon? = null

    /**
     * The quadrilateral of the ImageFrame.
     */
    public val quadrilateral: Polygon
        get() = _quadrilateral
            ?: Polygon.Factory.convertToPublic(coreImageFrame.quadrilateral)!!.also {
                // The first conversion is stored, so later reads skip Polygon.Factory.
                _quadrilateral = it
            }

    // internal factory to initialize the ImageFrame
    internal object Factory :
        WrappingFactory<CoreImageFrame, ImageFrame>(::ImageFrame)
}
