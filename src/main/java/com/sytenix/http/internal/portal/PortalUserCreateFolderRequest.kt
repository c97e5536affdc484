package com.sytenix.http.internal.portal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Request

/**
 * Creates request to create the specified user's folder with a folder title.
 *
 * PATH: content/users/{username}/createFolder
 *
 * @param baseUrl the target base url of the Portal site.
 * @param username the target user profile.
 * @param title the folder title to be created.
 */
internal class PortalUserCreateFolderRequest(baseUrl: String, private val username: String, private val title: String) :
  PortalRequest(url = baseUrl) {

  override val httpOperation: HttpOperation = HttpOperation.Post

  override val route: String = "content/users/$username/createFolder"

  /**
   * The folder title goes as a POST parameter, not in the route, so it is not placed in the path.
   */
  override val parameters: MutableList<Request.Parameter> =
    (super.parameters + Request.Parameter(name = "title", value = title)).toMutableList()
}
