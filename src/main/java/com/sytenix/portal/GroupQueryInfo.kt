package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Parameters for querying groups.
 *
 * @param title The title of the group.
 * @param owner The owner of the group.
 */
@Serializable
internal data class GroupQueryInfo(
  val title: String,
  val owner: String,
) {

  /**
   * The full query string that can be sent to the portal.
   */
  val queryString: String = "title:\"$title\" AND owner:\"$owner\""
}
