package com.sytenix.mapping

import com.sytenix.httpcore.BaseRequest
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreClientRequestSender
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

public class ClientRequestSender(internal val coreClientRequestSender: CoreClientRequestSender) {
    public companion object {
        /**
         * Sends a HTTP file request.
         *
         * @param requestUrl the request URL
         * @param filePath a file path to store the file result
         * @param requestContext an object representing processing for the request
         */
        public suspend fun sendFileRequest(
            requestUrl: String,
            filePath: String,
            requestContext: Any
        ): Result<Unit> {
            // runCatching catches every Throwable, including the CancellationException of a
            // cancelled coroutine. That is why the result is checked below.
            val result = runCatching {
                // If the wrapped task is null, the !! throws NullPointerException inside
                // runCatching. The caller then gets a failed Result instead of an exception.
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreClientRequestSender.sendFileRequestAsync(
                        requestUrl,
                        filePath,
                        requestContext
                    )
                )!!.await()

                // The task's value is discarded, so callers only learn whether the file request
                // succeeded or failed.
                Unit
            }
            // cancellation is propagated instead of being returned as a failure
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) {
                throw exception
            }
            return result
        }

        /**
         * Sends a HTTP request.
         *
         * @param requestUrl the request URL
         * @param request a HTTP request
         * @param authenticationMode The mode of authentication being passed for the requestURl
         */
        public suspend fun sendRequest(
            requestUrl: String,
            request: BaseRequest,
            authenticationMode: ArcGISAuthenticationMode = ArcGISAuthenticationMode.Allowed
        ): Result<ClientResponse> {
            val result = runCatching {
                CoreTaskWrapper.Factory.convertToPublic(
                    CoreClientRequestSender.sendRequestAsync(
                        requestUrl,
                        authenticationMode.coreArcGISAuthenticationMode,
                        request
                    )
                )!!
                    .await {

                        // The conversion runs on the task's value inside await. A null response
                        // makes the !! throw, and that also ends up as a failed Result.
                        ClientResponse.Factory.convertToPublic(it.getValueAsClientResponse())!!
                    }
            }
            // cancellation is propagated instead of being returned as a failure
            val exception = result.exceptionOrNull()
            if (exception is CancellationException) {
                throw exception
            }
            return result
        }
    }

    public object Factory :
        WrappingFactory<CoreClientRequestSender, ClientRequestSender>(::ClientRequestSender)
}
