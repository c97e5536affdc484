/*
 * Wraps a CoreChartImage and converts its image to a BitmapDrawable on first read, caching the
 * drawable so later reads return it.
 */
package com.sytenix.mapping

import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreChartImage
import com.sytenix.internal.wrapping.WrappingFactory

public class ChartImage(internal val coreChartImage: CoreChartImage) {
    public object Factory : WrappingFactory<CoreChartImage, ChartImage>(::ChartImage)

    /**
     * An Android(R) BitmapDrawable version of the ChartDisplay.
     */
    public val image: BitmapDrawable
        get() {
            // Only an empty cache triggers the core call and conversion.
            if (_image == null) {
                val bitmapDrawable = coreChartImage.getImage()
                _image = bitmapDrawable.bitmapDrawable
            }

            return _image!!
        }

    private var _image: BitmapDrawable? = null
}
