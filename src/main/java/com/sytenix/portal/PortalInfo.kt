package com.sytenix.portal

/**
 * Gets the thumbnail image.
 *
 * @param thumbnailFilename File name of a portal thumbnail.
 */
@Suppress("UNUSED")
public fun PortalInfo.getThumbnailImage(thumbnailFilename: String?): LoadableImage? =
    if(thumbnailFilename != null){
        // The file name is appended as given, with no escaping.
        val thumbnailUrl = (portal.url + "/sharing/rest/portals/self/resources/" + thumbnailFilename)
        LoadableImage(thumbnailUrl)
    } else {
        // With no file name, no image is built.
        null
    }
