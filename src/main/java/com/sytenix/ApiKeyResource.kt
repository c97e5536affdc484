package com.sytenix

/**
 * A resource that can be accessed with an [ApiKey] of its own.
 */
public interface ApiKeyResource {
    /**
     * The API key that is used to access this resource, or null if none is set.
     */
    public var apiKey: ApiKey?
}
