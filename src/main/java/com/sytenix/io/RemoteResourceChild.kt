package com.sytenix.io

/**
 * Used to represent the attributes for a remote resource which is a child of another remote
 * resource.
 */
internal interface RemoteResourceChild {
    /**
     * The parent remote resource of this remote resource.
     */
    val parentRemoteResource: RemoteResource?
}
