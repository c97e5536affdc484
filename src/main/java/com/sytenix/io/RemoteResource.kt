package com.sytenix.io

import com.sytenix.httpcore.authentication.NetworkCredential

/**
 * Used to represent the information for a remote resource. This interface allows for
 * getting and setting credentials associated to a remote resource.
 */
public interface RemoteResource {
    /**
     * Network credential associated with a remote resource.
     */
    public var credential: NetworkCredential?
}
