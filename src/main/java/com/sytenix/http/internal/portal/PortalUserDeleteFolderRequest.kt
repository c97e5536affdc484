package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation

/**
 * Creates request to delete the specified user's folder.
 *
 * PATH: content/users/{username}/{folderId}/delete
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param folderId the target folder identifier to be deleted.
 */
internal class PortalUserDeleteFolderRequest(
  baseUrl: String,
  private val username: String,
  private val folderId: String
) : PortalRequest(url = baseUrl) {

  override val httpOperation: HttpOperation = HttpOperation.Post

  /**
   * folderId must be non-empty; an empty id would produce "content/users/{username}//delete".
   */
  override val route: String = "content/users/$username/$folderId/delete"
}
