package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreMapServiceImageFormat

/**
 * The image format to use when requesting an image from the service.
 */

public sealed class MapServiceImageFormat private constructor(internal val coreMapServiceImageFormat: CoreMapServiceImageFormat){
    /**
     * Default image format.
     */
    public object Default: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.DEFAULT)
    /**
     * PNG image format.
     */
    public object Png: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.PNG)
    /**
     * PNG 8-bit image format.
     */
    public object Png8: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.PNG8)
    /**
     * PNG 24-bit image format.
     */
    public object Png24: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.PNG24)
    /**
     * PNG 32-bit image format.
     */
    public object Png32: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.PNG32)
    /**
     * JPG image format.
     */
    public object Jpg: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.JPG)
    /**
     * JPG/PNG image format.
     */
    public object JpgPng: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.JPGPNG)
    /**
     * BMP image format.
     */
    public object Bmp: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.BMP)
    /**
     * GIF image format.
     */
    public object Gif: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.GIF)
    /**
     * TIFF image format.
     */
    public object Tiff: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.TIFF)
    /**
     * Unknown image format.
     */
    public object Unknown: MapServiceImageFormat(coreMapServiceImageFormat = CoreMapServiceImageFormat.UNKNOWN)

    /**
     * Factory object.
     */
    internal object Factory {
        /**
         *  Create a [MapServiceImageFormat] object from a [CoreMapServiceImageFormat].
         */
        fun convertToPublic(coreMapServiceImageFormat: CoreMapServiceImageFormat) = when (coreMapServiceImageFormat) {
            // Each core value returns the singleton built with that same value, so converting
            // x.coreMapServiceImageFormat gives back x. UNKNOWN maps to the Unknown object instead
            // of failing. Only a core value not listed here reaches the else branch and throws
            // IllegalArgumentException, so a new core format needs both an object above and a
            // branch here.
            CoreMapServiceImageFormat.DEFAULT -> Default
            CoreMapServiceImageFormat.PNG -> Png
            CoreMapServiceImageFormat.PNG8 -> Png8
            CoreMapServiceImageFormat.PNG24 -> Png24
            CoreMapServiceImageFormat.PNG32 -> Png32
            CoreMapServiceImageFormat.JPG -> Jpg
            // JPGPNG maps to the single JpgPng object, not to Jpg or Png.
            CoreMapServiceImageFormat.JPGPNG -> JpgPng
            CoreMapServiceImageFormat.BMP -> Bmp
            CoreMapServiceImageFormat.GIF -> Gif
            CoreMapServiceImageFormat.TIFF -> Tiff
            CoreMapServiceImageFormat.UNKNOWN -> Unknown
            else -> throw IllegalArgumentException("Could not convert internal CoreMapServiceImageFormat enum value to public type.")
        }
    }
}
