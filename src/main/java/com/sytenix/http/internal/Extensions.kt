/*
 * Turns core HTTP requests into OkHttp requests and saves response bodies to files. toOkHttp picks
 * a builder by operation: form, raw or multipart POST, HEAD, or otherwise GET with query
 * parameters, falling back to a form POST when that URL is too long. handleFileDownload runs on
 * the IO dispatcher. It streams the body into a temporary file beside the target, renames the file
 * into place, and then reports the outcome to the core request exactly once.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.HttpOperation
import com.sytenix.httpcore.Response
import com.sytenix.httpcore.downloadToFile
import com.sytenix.httpcore.internal.HttpClientRequest
import com.sytenix.internal.jni.CoreFileRequest
import com.sytenix.internal.jni.CoreHTTPOperation

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Limit, in UTF-8 bytes, for a GET URL; a longer URL is sent as a POST instead.
 */
internal const val MAX_BYTE_LENGTH_URL_GET = 2047
internal const val HTTP_STATUS_CODE_SUCCESS = 200
internal const val HTTP_NO_ETAG = ""
internal const val HTTP_STATUS_CODE_FAILED_NONRECOVERABLE = -1
internal const val HTTP_STATUS_CODE_FAILED_RECOVERABLE = 0

private fun Request.Builder.headers(httpHeaders: Map<String, String>): Request.Builder = apply {
    httpHeaders.forEach { (name, value) ->
        addHeader(name, value)
    }
}

internal fun CoreHTTPOperation.convertToPublic(): HttpOperation = when (this) {
    CoreHTTPOperation.GET -> HttpOperation.Get
    CoreHTTPOperation.POST -> HttpOperation.Post
    CoreHTTPOperation.RAWPOST -> HttpOperation.RawPost
    CoreHTTPOperation.MULTIPARTPOST -> HttpOperation.MultipartPost
    else -> TODO("CoreHTTPOperation enum not implemented")
}

/**
 * Gives 0, the same value as HTTP_STATUS_CODE_FAILED_RECOVERABLE, when the result failed or holds
 * a null response.
 */
internal val Result<Response?>.statusCode: Int
    get() = getOrNull()?.code ?: 0

/**
 * Each parameter becomes a text part, and each file part carries its filename and bytes, with a
 * media type only when a content type is given.
 */
private fun HttpClientRequest.createMultipartPost(): Request {
    val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

    parameters.forEach {
        multipartBodyBuilder.addFormDataPart(it.name, it.value)
    }

    fileParts.forEach {
        multipartBodyBuilder.addFormDataPart(
            it.name,
            it.filename,
            it.data.toRequestBody(it.contentType?.let { contentType -> contentType.toMediaType() })
        )
    }

    return Request.Builder().apply {
        url(url)
        headers.forEach {
            addHeader(it.name, it.value)
        }
        post(multipartBodyBuilder.build())
    }.build()
}

private fun HttpClientRequest.createPost(): Request {
    val formBody = FormBody.Builder().apply {
        parameters.forEach {
            add(it.name, it.value)
        }
    }.build()

    return Request.Builder().apply {
        url(url)
        headers.forEach {
            addHeader(it.name, it.value)
        }
        post(formBody)
    }.build()
}

private fun HttpClientRequest.createRawPost(): Request {
    // A null rawData still sends a POST, with an empty body of the given content type.
    val requestBody = (rawData ?: byteArrayOf()).toRequestBody(contentType.toMediaType())

    return Request.Builder().apply {
        url(url)
        headers.forEach {
            addHeader(it.name, it.value)
        }
        post(requestBody)
    }.build()
}

internal fun HttpClientRequest.toOkHttp(): Request = when (httpOperation) {
    HttpOperation.RawPost -> createRawPost()
    HttpOperation.MultipartPost -> createMultipartPost()
    HttpOperation.Post -> createPost()
    HttpOperation.Head -> Request.Builder().apply {
        head()
        url(url)
        headers.forEach {
            addHeader(it.name, it.value)
        }
    }.build()
    else -> {
        // Query parameters are encoded into the URL, and the result is measured in UTF-8 bytes, so
        // non-ASCII characters count more than once. For example, a URL of 2,100 bytes exceeds
        // 2047 and goes through createPost. toHttpUrl throws on a malformed URL.
        val httpUrlBuilder = url.toHttpUrl().newBuilder().apply {
            parameters.forEach {
                addQueryParameter(it.name, it.value)
            }
        }.build()
        // Fall back to POST when the GET url would be too long
        if (httpUrlBuilder.toString().toByteArray(Charsets.UTF_8).size > MAX_BYTE_LENGTH_URL_GET) {
            createPost()
        } else {
            Request.Builder().apply {
                url(httpUrlBuilder)
                headers.forEach {
                    addHeader(it.name, it.value)
                }
            }.build()
        }
    }
}

internal suspend fun CoreFileRequest.handleFileDownload(
    response: Response,
    progressListener: ((currentBytesReceived: Long, totalBytesToReceive: Long) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        var failure: Throwable? = null
        var file: File? = null
        val body = response.body
        try {
            val fileRequest = File(filePath)
            // createTempFile needs an existing parent directory, so a missing one fails early and
            // is reported like any other failure.
            if (fileRequest.parentFile?.exists() != true) {
                throw IllegalStateException("File download path does not exist: ${fileRequest.parentFile}")
            }
            // Is -1 when OkHttp doesn't know the length, and 0 when there is no body.
            totalBytesToReceive = body?.contentLength() ?: 0L
            // Download into a temporary file first, then move it into place
            file = File.createTempFile(
                fileRequest.name,
                null,
                fileRequest.parentFile
            )
            // downloadToFile reports the total (null when unknown) first and the bytes read second.
            body ?.downloadToFile(file) { totalBytes, currentBytes ->
                progressListener ?. invoke(currentBytes, totalBytes ?: totalBytesToReceive)
                currentBytesReceived = currentBytes
            }
            // Moving the file only after the whole body is written keeps partial downloads out of
            // the target path. renameTo can return false, for example across file systems.
            if (file.renameTo(fileRequest).not()) {
                throw IOException("Failed to rename temporary download file.")
            }
        } catch (t: Throwable) {
            failure = t
        }
        // After a successful rename the temporary path no longer exists, so this only removes
        // leftovers from a failure.
        file?.delete()
        // On failure the core gets -1 and the caught error; on success it gets the HTTP status
        // code.
        failure?.let {
            handleResponseWithResponse(
                null,
                HTTP_NO_ETAG,
                body?.contentType(),
                HTTP_STATUS_CODE_FAILED_NONRECOVERABLE,
                it,
                null
            )
        } ?: run {
            handleResponseWithResponse(
                null,
                HTTP_NO_ETAG,
                body?.contentType(),
                response.code,
                null,
                null
            )
        }
    }
}
