package com.sytenix.http.internal.portal

import android.graphics.Bitmap
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.SpatialReference
import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.Request
import com.sytenix.mapping.PortalItem
import java.io.ByteArrayOutputStream

/**
 * Builds request parameters for user item create/update with Portal Item details set.
 *
 * @param portalItem the item to be created or updated.
 * @param isUpdating set to true to always include the tags and type keywords, even when they are empty.
 * @return a list of parameters with all the PortalItem details.
 */
internal fun buildRequestParameters(
  portalItem: PortalItem,
  isUpdating: Boolean
): List<Request.Parameter> {
  // Order of the parameters here is the order they are sent; optional ones are appended only when
  // their condition holds.
  return buildList {
    add(Request.Parameter(name = "title", value = portalItem.title))
    add(Request.Parameter(name = "accessInformation", value = portalItem.accessInformation))
    add(Request.Parameter(name = "description", value = portalItem.description))
    add(Request.Parameter(name = "snippet", value = portalItem.snippet))
    add(Request.Parameter(name = "licenseInfo", value = portalItem.termsOfUse))

    // The extent is sent only when both the extent and its spatial reference are non-null; an
    // extent without a spatial reference is left out.
    portalItem.extent?.spatialReference?.let { spatialReference ->
      if (spatialReference != SpatialReference.wgs84()) {
        add(
          Request.Parameter(
            name = "extent",
            value = GeometryEngine.projectOrNull(portalItem.extent!!, SpatialReference.wgs84())!!.toJson()
          )
        )
      } else {
        add(Request.Parameter(name = "extent", value = portalItem.extent!!.toJson()))
      }
    }

    // allow the user to update the tags and type keywords of the item
    if (isUpdating || portalItem.tags.isNotEmpty()) {
      // Joined with ", ", so ["a", "b"] becomes "a, b"; when updating with no tags the value is an
      // empty string.
      add(Request.Parameter(name = "tags", value = portalItem.tags.joinToString(", ")))
    }
    if (isUpdating || portalItem.typeKeywords.isNotEmpty()) {
      add(Request.Parameter(name = "typeKeywords", value = portalItem.typeKeywords.joinToString(", ")))
    }
  }
}

/**
 * Builds the [FilePart] for the specified [portalItem]'s thumbnail.
 * The thumbnail file name is created from the associated [PortalItem.thumbnailFileName] property when it has
 * the "thumbnail/" prefix and a known thumbnail type, otherwise a default file name and extension is used.
 *
 * The "thumbnail/" folder prefix is removed from the [PortalItem.thumbnailFileName].
 *
 * @param portalItem the target [PortalItem] containing the thumbnail image.
 * @return a [FilePart] containing the thumbnail file, or null if the item has no thumbnail image.
 */
internal fun getThumbnailFilePart(portalItem: PortalItem): FilePart? {
  // The stream is filled only after the item is known to have a thumbnail image.
  val bytes = ByteArrayOutputStream()
  val image = portalItem.thumbnail?.image ?: return null
  // The bitmap is always re-encoded as PNG, whatever its source format; PNG is lossless, so the
  // quality of 100 has no effect.
  image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)

  return bytes.toByteArray().let { byteArray ->
    sanitizeThumbnailFileName(portalItem.thumbnailFileName)?.let {
      FilePart(
        name = "thumbnail",
        contentType = ThumbnailType.fromFileNameOrNull(it)!!.mimeType,
        filename = it,
        data = byteArray
      )
    } ?: run {
      // Fallback name keeps the "thumbnail/" prefix and takes its extension from the detected byte
      // type.
      val fileType = ThumbnailType.fromBytes(byteArray)
      FilePart(
        name = "thumbnail",
        contentType = fileType.mimeType,
        filename = "thumbnail/thumbnail.${fileType.extension}",
        data = byteArray
      )
    }
  }
}

/**
 * Sanitizes and checks for valid thumbnail file name.
 *
 * @param folderAndFileName the actual thumbnail file name with or without the "thumbnail/" prefix.
 * @return the thumbnail file name without the folder prefix, or null if not valid.
 */
private fun sanitizeThumbnailFileName(folderAndFileName: String?): String? {
  if (folderAndFileName != null && folderAndFileName.startsWith("thumbnail/")) {
    // "thumbnail/pic.png" becomes "pic.png"; a name without the prefix, or one with an unknown
    // type, yields null.
    val fileName = folderAndFileName.substringAfter("thumbnail/")
    return fileName.takeIf { ThumbnailType.fromFileNameOrNull(fileName) != null }
  }
  return null
}
