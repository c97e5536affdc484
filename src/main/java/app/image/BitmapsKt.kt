package app.image

import android.graphics.Bitmap

/**
 * The number of in-memory bytes allocated to store this [Bitmap].
 *
 * @throws IllegalStateException If this [Bitmap] has been recycled.
 */
internal fun Bitmap.allocationByteCountCompat(): Int {
    check(!isRecycled) {
        "Cannot obtain size for recycled bitmap: $this " +
            "[${width} x ${height}] + $config"
    }
    return try {
        // The fallback ignores row padding, e.g. 100 x 50 ARGB_8888 gives 100 * 50 * 4 = 20000
        // bytes.
        allocationByteCount
    } catch (e: Exception) {
        // If allocationByteCount fails, fall back to an estimate.
        width * height * safeConfig.bytesPerPixel
    }
}

/** The number of bytes used to encode one pixel. */
internal val Bitmap.Config.bytesPerPixel: Int
    get() = when (this) {
        Bitmap.Config.ALPHA_8 -> 1
        Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
        // Four 16-bit channels make 8 bytes.
        Bitmap.Config.RGBA_F16 -> 8
        else -> 4
    }

/** Return the safe [Bitmap.Config] to use by default. */
internal val Bitmap.safeConfig: Bitmap.Config
    get() = config ?: Bitmap.Config.ARGB_8888

/** Return true if this [Bitmap.Config] is a [Bitmap.Config.HARDWARE] config. */
internal val Bitmap.Config.isHardware: Boolean
    get() = this == Bitmap.Config.HARDWARE

/** Return the safe [Bitmap.Config] to use by default. */
internal fun Bitmap.Config?.orDefaultConfig(): Bitmap.Config {
    // Hardware bitmaps also map to ARGB_8888, since their pixels are not readable from the CPU.
    return if (this == null || this.isHardware) Bitmap.Config.ARGB_8888 else this
}
