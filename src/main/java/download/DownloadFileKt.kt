/*
 * Copies a response body into a file while emitting DownloadState progress, running on the IO
 * dispatcher and dropping consecutive equal states so repeated percentages between chunks are not
 * re-emitted.
 */
package download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream

fun ResponseBody.saveFile(destinationPath: String, size: Long): Flow<DownloadState> = flow {
    // Emitted before any bytes are read, so collectors see progress straight away.
    emit(DownloadState.Updating(1))
    val downloadFile = File(destinationPath)

    try {
        byteStream().use { input ->
            val outputStream = FileOutputStream(downloadFile)
            outputStream.use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var read = input.read(buffer)
                var bytesCopied = 0L
                while (read >= 0) {
                    output.write(buffer, 0, read)
                    bytesCopied += read
                    read = input.read(buffer)
                    // Percentage of the expected size after each chunk, e.g. 512 of 2048 bytes
                    // gives 25; a size of zero throws ArithmeticException, which ends in Error.
                    val progress = ((bytesCopied * 100) / size).toInt()
                    emit(DownloadState.Updating(progress))
                }
            }
        }
        emit(DownloadState.Finished)
    } catch (exception: Exception) {
        // Any failure while opening, reading or writing ends the flow with Error instead of
        // throwing to the collector.
        emit(DownloadState.Error(exception))
    }
}.flowOn(Dispatchers.IO).distinctUntilChanged()
