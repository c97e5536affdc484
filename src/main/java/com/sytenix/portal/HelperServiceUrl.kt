package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Data class representing a single helper service in the provided list.
 *
 * @param url The fully qualified URL of the service.
 */
@Serializable
internal data class HelperServiceUrl(val url: String = "")
