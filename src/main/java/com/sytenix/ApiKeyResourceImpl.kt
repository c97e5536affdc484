/*
 * Adapts a core resource to ApiKeyResource. Reads pass the core string through ApiKey.create, so
 * an empty key reads as null, and setting null passes null on.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreAPIKeyResource

internal class ApiKeyResourceImpl internal constructor(
    internal val coreApiKeyResource: CoreAPIKeyResource
) : ApiKeyResource {

    override var apiKey: ApiKey?
        get() = ApiKey.create(coreApiKeyResource.apiKey)
        set(apiKey) = coreApiKeyResource.setAPIKey(apiKey?.coreApiKey)
}
