/*
 * Names the thumbnail formats with their file extension and MIME type. Raw bytes are matched by
 * leading bytes, and file names by exact extension.
 */
package com.sytenix.http.internal.portal

import java.io.File

internal sealed class ThumbnailType(val extension: String, val mimeType: String) {

    object Jpeg : ThumbnailType(extension = "jpg", mimeType = "image/jpeg")

    object Png : ThumbnailType(extension = "png", mimeType = "image/png") {
        val prefix = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0x0D, 0x0A, 0x1A, 0x0A)
    }

    object Gif : ThumbnailType(extension = "gif", mimeType = "image/gif") {
        val prefix = byteArrayOf('G'.code.toByte(), 'I'.code.toByte(), 'F'.code.toByte())
    }

    companion object {
        /**
         * GIF is tested before PNG, and anything else counts as JPEG. Data shorter than a compared
         * prefix makes copyOfRange throw.
         */
        fun fromBytes(thumbnailData: ByteArray) = when {
            thumbnailData.copyOfRange(0, Gif.prefix.size).contentEquals(Gif.prefix) -> Gif
            thumbnailData.copyOfRange(0, Png.prefix.size).contentEquals(Png.prefix) -> Png
            else -> Jpeg
        }

        /**
         * Matches the text after the last dot exactly and with case. "a.jpeg" or "a.JPG" returns
         * null.
         */
        fun fromFileNameOrNull(fileName: String) = run {
            val extension = File(fileName).extension
            when (extension) {
                Gif.extension -> Gif
                Jpeg.extension -> Jpeg
                Png.extension -> Png
                else -> null
            }
        }
    }
}
