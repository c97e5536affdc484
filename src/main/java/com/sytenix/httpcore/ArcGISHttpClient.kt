package com.sytenix.httpcore

import com.sytenix.http.internal.RtcRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import okio.buffer
import okio.sink
import java.io.File

/**
 * Streams the body to the file in chunks of up to 8192 bytes. It reports the total as null when
 * the content length is unknown or negative.
 */
internal suspend fun Response.Body.downloadToFile(destinationFile: File, progressListener: ((Long?, Long) -> Unit)?) {
    withContext(Dispatchers.IO) {
        source().use { input ->
            destinationFile.sink().use { fileSink ->
                fileSink.buffer().use { output ->
                    val totalBytesOrNull = contentLength()?.takeIf { it >= 0L }
                    var totalBytesRead = 0L
                    while (true) {
                        // Suspends once per chunk so that cancellation can stop the download.
                        yield()
                        val bytesRead = input.read(output.buffer, 8192L)
                        if (bytesRead < 0L) {
                            break
                        }
                        totalBytesRead += bytesRead
                        // Writes full buffered segments to the file as the download runs. The rest
                        // is flushed when the sink closes.
                        output.emitCompleteSegments()
                        progressListener?.invoke(totalBytesOrNull, totalBytesRead)
                    }
                }
            }
        }
    }
}

/**
 * Reads the body without consuming it when its length is at most 1500 bytes or unknown.
 */
internal fun Response.getDataIfFailureResponse(): ByteArray? =
    if ((body?.contentLength() ?: -1L) <= 1500L) getDataNoConsume() else null

/**
 * Peeking leaves the body unread for later consumers.
 */
private fun Response.getDataNoConsume(): ByteArray? =
    body?.let { responseBody ->
        responseBody.source().peek().use { peekedSource -> peekedSource.readByteArray() }
    }

/**
 * Only RTC requests consume the response body.
 */
internal val BaseRequest.shouldConsume: Boolean
    get() = this is RtcRequest
