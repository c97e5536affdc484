/*
 * Converts Kotlin and java.time values into the native core types. Dates, times, offsets and
 * bitmaps map to their core counterparts, and scalars wrap directly into CoreElement. Iterables
 * and maps are converted element by element into CoreArray, CoreVector or CoreDictionary through
 * the lambda that toElementLambda returns for the requested CoreElementType. Each temporary
 * element is closed by use right after it is added to its container.
 */
package com.sytenix.internal.platformextensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.sytenix.internal.coreextensions.toElementLambda
import com.sytenix.internal.jni.CoreArray
import com.sytenix.internal.jni.CoreDateOnly
import com.sytenix.internal.jni.CoreDateTime
import com.sytenix.internal.jni.CoreDictionary
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreImage
import com.sytenix.internal.jni.CoreTimeOnly
import com.sytenix.internal.jni.CoreTimeZoneOffset
import com.sytenix.internal.jni.CoreTimestampOffset
import com.sytenix.internal.jni.CoreVector
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * The year stays an Int, while month (1 to 12) and day (1 to 31) are narrowed to Short, which
 * holds them without loss.
 */
internal val LocalDate.coreDateOnly: CoreDateOnly
  get() = CoreDateOnly(
    this.year,
    this.monthValue.toShort(),
    this.dayOfMonth.toShort()
  )

internal val Instant.coreDateTime: CoreDateTime
  get() {
    // toEpochMilli drops any sub-millisecond part, so two Instants within the same millisecond
    // give equal results.
    val millis = this.toEpochMilli()
    return CoreDateTime.fromUnixMilliseconds(millis)
  }

internal val Iterable<*>.coreElement: CoreElement
  get() = CoreElement.fromArray(this.createCoreArray(CoreElementType.VARIANT))

internal val BitmapDrawable.coreImage: CoreImage
  get() {
    val outputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument of 100 does not change the output.
    this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    val imageBytes = outputStream.toByteArray()
    return CoreImage(imageBytes)
  }

/**
 * Only hour, minute and second are passed, so any fraction of a second is dropped.
 */
internal val LocalTime.coreTimeOnly: CoreTimeOnly
  get() = CoreTimeOnly(
    this.hour.toShort(),
    this.minute.toShort(),
    this.second.toShort()
  )

/**
 * Passed as ISO text, so an offset of two hours becomes "+02:00" and UTC becomes "Z".
 */
internal val ZoneOffset.coreTimeZoneOffset: CoreTimeZoneOffset
  get() = CoreTimeZoneOffset(this.toString())

internal val OffsetDateTime.coreTimestampOffset: CoreTimestampOffset
  get() = CoreTimestampOffset(this.toString())

/**
 * Keys are converted as STRING elements and values as VARIANT elements.
 */
internal val Map<*, *>.coreElement: CoreElement
  get() = CoreElement.fromDictionary(
    this.createCoreDictionary(
      keyElementType = CoreElementType.STRING,
      valueElementType = CoreElementType.VARIANT
    )
  )

internal val Boolean.coreElement: CoreElement
  get() = CoreElement.fromBool(this)

internal val Float.coreElement: CoreElement
  get() = CoreElement.fromFloat32(this)

internal val Double.coreElement: CoreElement
  get() = CoreElement.fromFloat64(this)

internal val Short.coreElement: CoreElement
  get() = CoreElement.fromInt16(this)

internal val Int.coreElement: CoreElement
  get() = CoreElement.fromInt32(this)

internal val Long.coreElement: CoreElement
  get() = CoreElement.fromInt64(this)

internal fun <E> Iterable<E>.createCoreArray(
  coreElementType: CoreElementType
): CoreArray {
  val builder = CoreArray.createBuilder(coreElementType)
  val elementTransform = coreElementType.toElementLambda()
  this.forEach { element ->
    elementTransform(element).use { coreElement -> builder.add(coreElement) }
  }
  // The array is taken out of the builder before it is disposed, and a null result makes the !!
  // throw NullPointerException.
  val array = builder.moveToArray()
  builder.dispose()
  return array!!
}

internal fun <K, V> Map<K, V>.createCoreDictionary(
  keyElementType: CoreElementType,
  valueElementType: CoreElementType
): CoreDictionary {
  val dict = CoreDictionary(
    keyElementType,
    valueElementType
  )
  val keyElementTransform = keyElementType.toElementLambda()
  val valueElementTransform = valueElementType.toElementLambda()
  // Each key element and value element is closed after insert returns.
  this.entries.forEach { entry ->
    keyElementTransform(entry.key).use { keyElement ->
      valueElementTransform(entry.value).use { valueElement ->
        dict.insert(
          keyElement,
          valueElement
        )
      }
    }
  }
  return dict
}

/**
 * Unlike createCoreArray, elements are added straight to the vector with no builder step.
 */
internal fun <E> Iterable<E>.createCoreVector(
  coreElementType: CoreElementType
): CoreVector {
  val vector = CoreVector(coreElementType)
  val elementTransform = coreElementType.toElementLambda()
  this.forEach { element ->
    elementTransform(element).use { coreElement -> vector.add(coreElement) }
  }
  return vector
}
