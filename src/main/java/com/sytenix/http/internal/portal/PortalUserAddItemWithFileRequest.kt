package com.sytenix.http.internal.portal

import com.sytenix.httpcore.FilePart
import com.sytenix.httpcore.HttpOperation
import com.sytenix.mapping.PortalItem
import com.sytenix.portal.PortalItemFileContentParameters

/**
 * Creates request to add an item for the specified user with an external File content,
 * the file content is defined in the input [contentParameters] object.
 *
 * PATH: content/users/{username}/addItem
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param portalItem the target [PortalItem] information used as a request body.
 * @param contentParameters the external file content.
 * @param folderId the optional target folder identifier for the item.
 * @param isUpdating flag to indicate if the request is being used to update an existing item.
 */
internal class PortalUserAddItemWithFileRequest(
  baseUrl: String,
  private val username: String,
  private val portalItem: PortalItem,
  private val contentParameters: PortalItemFileContentParameters,
  private val folderId: String? = "",
  private val isUpdating: Boolean = false
) : PortalUserAddItemRequest(
  baseUrl = baseUrl,
  username = username,
  portalItem = portalItem,
  toFolderId = folderId,
  isUpdating = isUpdating
) {

  override val httpOperation: HttpOperation = HttpOperation.MultipartPost

  /**
   * This is a getter, so a new file part is built on every read.
   */
  override val fileParts: List<FilePart>
    get() {
      // No mime type is set for the content file; the name and bytes come straight from
      // contentParameters.
      val fileName =
        FilePart(
          name = "file",
          contentType = null,
          filename = contentParameters.fileName,
          data = contentParameters.value
        )
      // The content file is added after any thumbnail part, so the thumbnail part, when present,
      // always comes first.
      return super.fileParts + listOf(fileName)
    }
}
