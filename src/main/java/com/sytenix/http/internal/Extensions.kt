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

import t7.C_2
import t7.D_2
import t7.s_2
import t7.v_2
import t7.y_2
import t7.z_2

/**
 * Limit on the UTF-8 byte length of a GET URL including its query; a longer request is sent as a
 * form POST.
 */
internal const val MAX_BYTE_LENGTH_URL_GET = 2047
internal const val HTTP_STATUS_CODE_SUCCESS = 200
internal const val HTTP_NO_ETAG = ""
internal const val HTTP_STATUS_CODE_FAILED_NONRECOVERABLE = -1
internal const val HTTP_STATUS_CODE_FAILED_RECOVERABLE = 0

private fun C_2.a_2.headers(httpHeaders: Map<String, String>): C_2.a_2 = apply {
    httpHeaders.forEach { (name, value) ->
        a(name, value)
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
 * A failed result reports 0, the same value as HTTP_STATUS_CODE_FAILED_RECOVERABLE.
 */
internal val Result<Response>.statusCode: Int
    get() = getOrNull()?.code ?: 0

private fun HttpClientRequest.createMultipartPost(): C_2 {
    val multipartBodyBuilder = z_2.a_2().f(z_2.l)

    parameters.forEach {
        multipartBodyBuilder.a(it.name, it.value)
    }

    fileParts.forEach {
        multipartBodyBuilder.b(
            it.name,
            it.filename,
            D_2.a.i(it.data, it.contentType?.let { contentType -> y_2.e.a(contentType) })
        )
    }

    return C_2.a_2().apply {
        k(url)
        headers.forEach {
            a(it.name, it.value)
        }
        h(multipartBodyBuilder.e())
    }.b()
}

private fun HttpClientRequest.createPost(): C_2 {
    val formBody = s_2.a_2().apply {
        parameters.forEach {
            a(it.name, it.value)
        }
    }.c()

    return C_2.a_2().apply {
        k(url)
        headers.forEach {
            a(it.name, it.value)
        }
        h(formBody)
    }.b()
}

private fun HttpClientRequest.createRawPost(): C_2 {
    // A null rawData sends an empty body instead of failing.
    val requestBody = D_2.a.i(rawData ?: byteArrayOf(), y_2.e.a(contentType))

    return C_2.a_2().apply {
        k(url)
        headers.forEach {
            a(it.name, it.value)
        }
        h(requestBody)
    }.b()
}

internal fun HttpClientRequest.toOkHttp(): C_2 = when (httpOperation) {
    HttpOperation.RawPost -> createRawPost()
    HttpOperation.MultipartPost -> createMultipartPost()
    HttpOperation.Post -> createPost()
    HttpOperation.Head -> C_2.a_2().apply {
        d()
        k(url)
        headers.forEach {
            a(it.name, it.value)
        }
    }.b()
    else -> {
        // Parameters are first added as query pairs, and the finished URL's UTF-8 byte count then
        // decides between GET and POST.
        val httpUrlBuilder = v_2.k.d(url).k().apply {
            parameters.forEach {
                c(it.name, it.value)
            }
        }.d()
        // Fall back to POST when the GET url would be too long
        if (httpUrlBuilder.toString().toByteArray(Charsets.UTF_8).size > MAX_BYTE_LENGTH_URL_GET) {
            createPost()
        } else {
            C_2.a_2().apply {
                l(httpUrlBuilder)
                headers.forEach {
                    a(it.name, it.value)
                }
            }.b()
        }
    }
}

/**
 * Writes the body to filePath on Dispatchers.IO and reports the outcome through
 * handleResponseWithResponse exactly once.
 */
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
            // The parent directory must already exist; it is not created here.
            if (fileRequest.parentFile?.exists() != true) {
                throw IllegalStateException("File download path does not exist: ${fileRequest.parentFile}")
            }
            // Without a body the expected total is 0.
            totalBytesToReceive = body?.contentLength() ?: 0L
            // Download into a temporary file first, then move it into place
            file = File.createTempFile(
                fileRequest.name,
                null,
                fileRequest.parentFile
            )
            body ?.downloadToFile(file) { currentBytes, totalBytes ->
                progressListener ?. invoke(currentBytes,totalBytes)
                currentBytesReceived = totalBytes
            }
            // With a null body nothing is written, so an empty file is renamed onto filePath.
            if (file.renameTo(fileRequest).not()) {
                throw IOException("Failed to rename temporary download file.")
            }
        } catch (t: Throwable) {
            failure = t
        }
        // After a successful rename the temp path no longer exists, so this only removes what a
        // failed download left behind.
        file?.delete()
        // Any failure, including a missing directory or a rename error, is reported with status -1
        // and the throwable; otherwise the server's code is passed on.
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
