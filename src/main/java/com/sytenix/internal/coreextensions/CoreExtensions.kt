package com.sytenix.internal.coreextensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.jni.CoreColor
import com.sytenix.internal.jni.CoreDateOnly
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreRGBColor
import com.sytenix.internal.jni.CoreTimeOnly
import com.sytenix.internal.jni.CoreTimeZoneOffset
import com.sytenix.internal.jni.CoreTimestampOffset
import java.io.ByteArrayInputStream
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Return the contents of this as a Bitmap.
 */
internal val CoreImage.bitmap: Bitmap
  get() {
    // Convert the byte array to a Bitmap.
    val inputStream = ByteArrayInputStream(encodedBuffer.byteArray)
    // decodeStream returns null when the bytes are not a decodable image.
    val bitmap = BitmapFactory.decodeStream(inputStream)
    inputStream.close()
    return bitmap
  }

/**
 * Return the contents of this as a BitmapDrawable.
 */
internal val CoreImage.bitmapDrawable: BitmapDrawable
  get() = BitmapDrawable(this.bitmap)

/**
 * Converts this date time to an [Instant] from its Unix milliseconds.
 */
internal val CoreDateTime.instant: Instant
  get() = Instant.ofEpochMilli(this.toUnixMilliseconds())

/**
 * Local date as it appears in a different offset to UTC.
 */
internal val CoreDateOnly.localDate: LocalDate
  get() {
    // LocalDate.parse accepts only ISO-8601 text such as 2024-03-05 and throws
    // DateTimeParseException for anything else.
    return LocalDate.parse(this.toString())
  }

/**
 * Local time as it appears in a different offset to UTC.
 */
internal val CoreTimeOnly.localTime: LocalTime
  get() {
    // Parses ISO-8601 local time such as 13:05 or 13:05:09.123, and throws otherwise.
    return LocalTime.parse(this.toString())
  }

/**
 * Local date and time as it appears in a different offset to UTC.
 */
internal val CoreTimestampOffset.offsetDateTime: OffsetDateTime
  get() {
    // Needs ISO-8601 text with an offset, e.g. 2024-03-05T13:05:09+01:00, or parsing throws.
    return OffsetDateTime.parse(this.toString())
  }

/**
 * Example: 0x11223344 becomes 0x11443322. The cast below throws ClassCastException for any color
 * that is not a CoreRGBColor.
 */
internal val CoreColor.rgba: Int
  get() {
    val color = this as CoreRGBColor
    val value = color.rgba.toInt()
    // Keep alpha and green, swap the red and blue channels.
    return value and 0x00ff00ff.inv() or (value and 0x000000ff shl 16) or (value and 0x00ff0000 ushr 16)
  }

/**
 * ZoneOffset.of accepts forms such as Z, +2 or -05:30 and throws DateTimeException otherwise.
 */
internal val CoreTimeZoneOffset.zoneOffset: ZoneOffset
  get() {
    return ZoneOffset.of(this.toString())
  }
