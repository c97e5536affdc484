package com.sytenix.portal.internal

import com.sytenix.portal.PortalFolder
import kotlinx.serialization.Serializable

/**
 * Class representing a user's response from the portal.
 *
 * @property success whether the create or delete operation of the folder was successful.
 * @property folder the portal folder that was created or deleted.
 */
@Serializable
internal data class PortalUserCreateDeleteFolderResult(val success: Boolean = false, val folder: PortalFolder)
