package com.sytenix.http.internal.portal

/**
 * Creates request to get the specified user's folders and items information.
 *
 * PATH: content/users/{username}
 *
 * @param baseUrl the target base url of the Portal site.
 * @param userName the target user profile.
 * @param folderId the optional target folder identifier. If it is null or empty,
 * the request will be sent to the root folder.
 */
internal class PortalUserContentRequest(baseUrl: String, private val userName: String, private val folderId: String? = "") :
  PortalRequest(url = baseUrl) {

  /**
   * This is a getter and picks the folder on each read; a null or empty folder id lists the root
   * folder.
   */
  override val route: String
    get() =
      if (folderId.isNullOrEmpty()) {
        "content/users/$userName"
      } else {
        "content/users/$userName/$folderId"
      }
}
