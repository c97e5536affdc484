/*
 * Wraps a CoreClientResponse and caches its data bytes and response object, each fetched from the
 * core on first read.
 */
package com.sytenix.mapping

import com.sytenix.httpcore.Response
import com.sytenix.internal.jni.CoreClientResponse
import com.sytenix.internal.wrapping.WrappingFactory

public class ClientResponse(internal val coreClientResponse: CoreClientResponse) {

    public object Factory :
        WrappingFactory<CoreClientResponse, ClientResponse>(::ClientResponse)

    /**
     * The response data as unsigned byte array.
     */
    internal val data: ByteArray
        get() {
            if (_data == null) {
                _data = coreClientResponse.getData().getByteArray()
            }
            return _data!!
        }

    /**
     * The response as an object.
     */
    internal val response: Response?
        get() {
            // A null response leaves the cache empty, so each read that gets null asks the core
            // again.
            if (_response == null) {
                // A non-null object of another type makes this cast throw.
                _response = coreClientResponse.getResponse() as Response?
            }
            return _response
        }

    private var _data: ByteArray? = null
    private var _response: Response? = null
}
