package com.sytenix.mapping.view.geometryeditor

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreGeometryEditorReticle
import com.sytenix.internal.platformextensions.coreImage
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Reticle for showing position during geometry interaction.
 */
public class GeometryEditorReticle internal constructor(
    internal val coreGeometryEditorReticle: CoreGeometryEditorReticle
) {

    /**
     * Creates a reticle with default properties.
     */
    public constructor() : this(CoreGeometryEditorReticle())

    /**
     * The height of the reticle image on the screen, or null if it is not set.
     */
    public val height: Float?
        get() {
            // A core height of 0 is reported as null, so a zero height reads the same as an unset
            // one.
            return if (coreGeometryEditorReticle.height == 0f) null else coreGeometryEditorReticle.height
        }
    /**
     * The image of the reticle, created once and cached.
     */
    public val image: BitmapDrawable
        get() {
            // After the first read the image is never fetched from the core again. Later reads
            // return the drawable converted then, or the one last passed to setImage.
            if (::_image.isInitialized) return _image
            _image = coreGeometryEditorReticle.image.bitmapDrawable
            return _image
        }
    private lateinit var _image : BitmapDrawable

    /**
     * The width of the reticle image on the screen, or null if it is not set.
     */
    public val width: Float?
        get() {
            // A core width of 0 is reported as null, the same mapping as height.
            return if (coreGeometryEditorReticle.width == 0f) null else coreGeometryEditorReticle.width
        }

    /**
     * Specify the image of the reticle.
     *
     * @param image image of the reticle.
     */
    public fun setImage(image: BitmapDrawable) {
        coreGeometryEditorReticle.image = image.coreImage
        _image = image
    }

    /**
     * Specify the image of the reticle, image size on the screen.
     *
     * @param image image of the reticle
     * @param width of the reticle on the screen
     * @param height of the reticle on the screen
     */
    public fun setImage(image: BitmapDrawable, width: Float, height: Float) {
        coreGeometryEditorReticle.setImageWithSize(image.coreImage, width, height)
        _image = image
    }

    internal object Factory : WrappingFactory<CoreGeometryEditorReticle, GeometryEditorReticle>(
        ::GeometryEditorReticle
    )
}
