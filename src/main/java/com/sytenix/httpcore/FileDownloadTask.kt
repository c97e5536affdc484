package com.sytenix.httpcore

import com.sytenix.ArcGISEnvironment
import com.sytenix.internal.coreextensions.awaitCancellation
import com.sytenix.internal.kotlinextensions.createSupervisorScope
import com.sytenix.mapping.ClientRequestSender
import com.sytenix.mapping.ClientResponse
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import okio.BufferedSink
import okio.buffer
import okio.sink

/**
 * 1024 × 1024 = 1,048,576 bytes.
 */
private const val RANGE_SIZE_BYTES: Long = 1024 * 1024 // 1 MiB

/**
 * Looks for a header indicating that the response accepts byte ranges.
 */
internal fun ClientResponse.acceptsRanges(): Boolean = response?.headers?.any { header: Request.Header ->
    header.name.equals("Accept-Ranges", ignoreCase = true) &&
            header.value.equals("bytes", ignoreCase = true)
} ?: false

/**
 * Downloads one file to destination file path with support for paused downloading.
 *
 * The download operation may be paused by calling the [pause] function and
 * can be resumed by calling the [start] function.
 *
 * @property url of remote file to download
 * @property destinationFile is a path where downloaded file will be stored on local file system
 * @property queryParameters optional query parameters to apply to network request for downloading file.
 */
class FileDownloadTask(
    val url: String,
    val destinationFile: File,
    val queryParameters: Iterable<Request.Parameter>
) {
    /**
     * Failures that escape a launched coroutine become Status.Failed, and the supervisor keeps one
     * failed child from cancelling the others.
     */
    private val scope = createSupervisorScope(
        Dispatchers.IO,
        CoroutineExceptionHandler { _, t -> _status.value = Status.Failed(t) }
    )

    /**
     * Represents download progress in bytes.
     *
     * @property totalBytes Total number of bytes.  If null, the total number of bytes is unknown.
     * @property bytesRead Bytes read so far.
     */
    data class ProgressInfo(val totalBytes: Long? = null, val bytesRead: Long = 0L) {
        /**
         * Percent progress if [totalBytes] is known.
         */
        val percent by lazy {
            totalBytes?.let {
                // For example, 512 of 2048 bytes gives 25. A total of 0 gives 0 instead of
                // dividing by zero, and an unknown total gives a null percent.
                if (totalBytes > 0) ((bytesRead * 100) / totalBytes).toInt() else 0
            }
        }
    }

    private val _progress: MutableStateFlow<ProgressInfo> = MutableStateFlow(ProgressInfo())

    /**
     * Download progress.
     */
    val progress = _progress.asStateFlow()

    /**
     * Represents possible state of [FileDownloadTask].
     */
    sealed class Status {
        /**
         * The download is in progress. It can be paused, [Paused].
         */
        data object Downloading : Status()

        /**
         * Downloading is paused. It can be resumed and started downloading, [Downloading].
         */
        data object Paused : Status()

        /**
         * The download has not been started yet.
         */
        data object NotStarted : Status()

        /**
         * The download succeeded.  File contents are available at the [destinationFile] path.
         */
        data object Succeeded : Status()

        /**
         * The download cannot be executed or was interrupted for an unknown reason.
         *
         * @property error a Throwable representing the failure.
         */
        data class Failed(val error: Throwable) : Status()
    }

    private val _status: MutableStateFlow<Status> = MutableStateFlow(Status.NotStarted)

    /**
     * State of this task.
     */
    val status: StateFlow<Status> = _status.asStateFlow()

    private val _canPause: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Pause support of this task can be know only after downloading is started. Otherwise, it always will be false.
     */
    val canPause: StateFlow<Boolean> = _canPause.asStateFlow()

    /**
     * Only handleRangeDownload sets this, so cancel returns false for a non-pausable download.
     */
    private var downloadJob: Job? = null

    internal var currentRequest: BaseRequest? = null

    sealed class PauseSupport {
        /**
         * Downloading can be paused and resumed later.
         */
        data object Supported : PauseSupport()

        /**
         * Downloading cannot be paused.
         */
        data object NotSupported : PauseSupport()
    }

    private fun isPausable(): Boolean {
        return status.value == Status.Downloading
    }

    private fun isStartable(): Boolean {
        // Downloading and Paused are excluded so start never launches a second concurrent
        // download.
        return status.value.let {
            it == Status.NotStarted
                    || it == Status.Succeeded
                    || it is Status.Failed
        }
    }

    /**
     * Start downloading of file. If this task is paused, it is resumed. If this task is already in progress,
     * this function does nothing. If this task is not started yet or has completed by success or failure,
     * downloading is started again.
     *
     * @return true if status has been changed, and false otherwise.
     * */
    fun start(): Boolean {
        // Start a download task if it is never started or in final state, such as succeeded or failed.
        if (isStartable()) {
            // Reset pause support and progress before publishing Downloading, so observers never
            // pair the new run with the last run's values.
            _canPause.value = false
            _progress.value = ProgressInfo()
            _status.value = Status.Downloading
            startDownload()
            return true
        }
        // Resume download task if it is paused
        if (status.value == Status.Paused) {
            // Resuming only flips the status. The chunk loop blocked in suspendIfPaused then
            // continues, and no new job is launched.
            _status.value = Status.Downloading
            return true
        }
        return false
    }

    /**
     * Pause this download. Paused task can be resumed by [start].
     *
     * @return true if status has been paused, and false otherwise.
     */
    fun pause(): Boolean {
        // canPause is true only on the range-request path, so a plain single-stream download is
        // never paused.
        if (canPause.value && isPausable()) {
            _status.value = Status.Paused
            return true
        }
        return false
    }

    /**
     * Cancel this running task.
     *
     * @return true if job has been canceled, and false otherwise.
     */
    fun cancel(): Boolean {
        // Copy the property to a local so it smart-casts and cannot change between the check and
        // the cancel.
        val downloadJob = downloadJob
        return if (downloadJob != null) {
            downloadJob.cancel()
            this.downloadJob = null
            true
        } else {
            false
        }
    }

    private fun isCompleted(status: Status): Boolean {
        return status == Status.Succeeded || status is Status.Failed
    }

    /**
     * Once [start] is called, this function suspends and waits until downloading is completed,
     * or fails, or canceled.
     *
     * If downloading has failed for any reason this function returns failure result.
     */
    suspend fun result(): kotlin.Result<Unit> {
        return try {
            // The StateFlow replays its current value, so this returns at once if the task has
            // already succeeded or failed.
            val completedStatus = status.first { isCompleted(it) }
            if (completedStatus is Status.Failed) {
                throw completedStatus.error
            }
            kotlin.Result.success(Unit)
        } catch (t: CancellationException) {
            // If this coroutine is cancelled, do not return `failure` result and rethrow.
            // Otherwise Out of structure concurrency will be caused.
            throw t
        } catch (t: Throwable) {
            kotlin.Result.failure(t)
        }
    }

    private fun startDownload() {
        // The HEAD response decides between ranged chunks and a single-stream download.
        scope.launch(Dispatchers.IO) {
            executeHeadRequest()
                .onSuccess { pauseSupport ->
                    when (pauseSupport) {
                        PauseSupport.NotSupported -> downloadNonPausable()
                        PauseSupport.Supported -> downloadWithRangeRequests()
                    }
                }
                .onFailure { t -> _status.value = Status.Failed(t) }
        }
    }

    private suspend fun downloadNonPausable() {
        _canPause.value = false
        val result = ArcGISEnvironment
            .arcGISHttpClient
            .download(url, destinationFile, queryParameters) { total, downloaded ->
                _progress.value = ProgressInfo(total, downloaded)
            }
        result.exceptionOrNull()?.let { t ->
            _status.value = Status.Failed(t)
        }
        if (result.isSuccess) {
            _status.value = Status.Succeeded
        }
    }

    private suspend fun downloadWithRangeRequests() {
        _canPause.value = true
        val request = Request.builder().url(url)
            .addParameters(queryParameters)
            .build()
        currentRequest = request.toBaseRequest()
        // currentRequest is assigned before sendFileRequest receives this task.
        val result = ClientRequestSender.sendFileRequest(url, destinationFile.canonicalPath, this)

        result.exceptionOrNull()?.let { t ->
            _status.value = Status.Failed(t)
        }
        if (result.isSuccess) {
            _status.value = Status.Succeeded
        }
    }

    private suspend fun executeHeadRequest(): kotlin.Result<PauseSupport> {
        return try {
            val request = Request.builder().url(url).head().addParameters(queryParameters).build()
            val response = ClientRequestSender.sendRequest(url, request.toBaseRequest()).getOrThrow()
            kotlin.Result.success(
                if (response.acceptsRanges()) PauseSupport.Supported
                else PauseSupport.NotSupported
            )
        } catch (t: CancellationException) {
            // Rethrow cancellation so a cancelled caller is not reported as an ordinary failure.
            throw t
        } catch (t: Throwable) {
            kotlin.Result.failure(t)
        }
    }

    // Suspends for as long as this task stays paused.
    private suspend fun suspendIfPaused() {
        // The StateFlow replays its current value, so this returns at once unless the task is
        // Paused, and it resumes as soon as status leaves Paused.
        status.takeWhile { status.value == Status.Paused }.collect()
    }

    /**
     * Handles downloading requests that support HTTP range headers, allowing for pausing and resuming.
     */
    internal fun handleRangeDownload(request: BaseRequest) {
        downloadJob = scope.launch(Dispatchers.IO) {
            val coreFileRequest = request.associatedCoreRequest
            // Inside the launched coroutine, this failure reaches the scope's handler and becomes
            // Status.Failed.
            check(coreFileRequest != null)
            coreFileRequest.use {
                // Open an output stream before the coroutine head begins to reuse it between fetching data chunks.
                var fileSink: BufferedSink? = null
                var tempFile: File? = null
                // These defaults are reported if the download fails before any response arrives.
                var statusCode = 0
                var contentType = ""
                var failure: Throwable? = null

                try {
                    val parentDirectory = destinationFile.parentFile
                    // parentFile is null for a bare relative name. Both cases fail before any file
                    // is created.
                    if (parentDirectory == null || !parentDirectory.exists()) {
                        throw IllegalStateException("File download path does not exist: ${destinationFile.parentFile}")
                    }
                    // This temporary file is used to write the downloaded data.  If the downloading fails or is canceled,
                    // the temporary file will be deleted. If the downloading completes successfully, the temporary file
                    // will be renamed to destinationFile.
                    tempFile = File.createTempFile(destinationFile.name, null, destinationFile.parentFile)
                    // The temp file starts empty, so appending writes the chunks in order from the
                    // first byte.
                    fileSink = tempFile.sink(append = true).buffer()

                    coroutineScope {
                        // Ensure the download canceled if requested.
                        val cancellationJob = launch(Dispatchers.Default) {
                            // When the core request is cancelled, cancel this scope. The resulting
                            // CancellationException is turned into an IOException below.
                            coreFileRequest.awaitCancellation()
                            this@coroutineScope.cancel("File download has been cancelled: ${coreFileRequest.uri}")
                        }
                        var bytesDownloaded = 0L
                        // 1 MiB chunks with inclusive range ends: the first request asks for
                        // bytes=0-1048575 and the next for 1048576-2097151.
                        val chunkSize = 1024 * 1024 // a size of data chunk downloaded in a loop iteration
                        // A total of 1 forces at least one request. The real size comes from the
                        // first response's Content-Range.
                        var totalSize = 1L
                        // Loop to fetch the file in chunks until you reach the total size of the file
                        while (bytesDownloaded < totalSize) {
                            // Wait if pause has been requested.
                            suspendIfPaused()
                            // Fetch the chunk using the fetchResponse method
                            setRangeHeader(request, bytesDownloaded, bytesDownloaded + chunkSize - 1)
                            val result = ArcGISEnvironment.arcGISHttpClient.fetchResponse(request)
                            try {
                                val response = result.getOrThrow()
                                val body = checkNotNull(response.body) { "Response body is null" }
                                // Without a parsable Content-Range total the download fails rather
                                // than guessing the size.
                                totalSize = checkNotNull(totalDownloadSizeOrNull(response.headers)) {
                                    "Content-Range header not found"
                                }
                                statusCode = response.code
                                contentType = body.contentType()
                                body.source().use { source ->
                                    // Append the chunk to the existing file
                                    var bytesRead: Long
                                    // Each read moves up to DEFAULT_BUFFER_SIZE bytes straight
                                    // into the sink's buffer and returns -1 at the end of the
                                    // body.
                                    while (source.read(fileSink.buffer, DEFAULT_BUFFER_SIZE.toLong())
                                            .also { bytesRead = it } >= 0
                                    ) {
                                        // Only full segments are written now. The remainder stays
                                        // buffered until close.
                                        fileSink.emitCompleteSegments()
                                        bytesDownloaded += bytesRead
                                        // Update progress
                                        _progress.value = ProgressInfo(totalSize, bytesDownloaded)
                                        // Yielding between reads lets cancellation take effect
                                        // during a large chunk.
                                        yield()
                                    }
                                }
                            } finally {
                                // The response is closed whether the chunk succeeded or not.
                                result.getOrNull()?.close()
                            }
                        }
                        // Stop the watcher, otherwise coroutineScope would wait for it
                        // indefinitely.
                        cancellationJob.cancel()

                        if (!tempFile.renameTo(destinationFile)) {
                            throw IOException("Failed to rename temporary download file: ${tempFile.name}")
                        }
                    }
                } catch (t: Throwable) {
                    failure = if (t is CancellationException) {
                        IOException("File download has been canceled", t)
                    } else {
                        t
                    }
                } finally {
                    fileSink?.close()
                    // After a successful rename the temp path no longer exists, so this only
                    // removes partial data left by a failure.
                    tempFile?.delete()
                }

                // Failures are reported with code -1. Otherwise the last chunk's status code and
                // content type are passed on.
                coreFileRequest.handleResponseWithResponse(null, "", contentType, if (failure != null) -1 else statusCode, failure, null)
                downloadJob = null
            }
        }
    }

    private fun setRangeHeader(request: BaseRequest, rangeStart: Long, rangeEnd: Long) {
        // Match case-insensitively so each request carries exactly one Range header.
        request.headers.removeAll { it.name.equals("Range", true) }
        request.headers.add(Request.Header("Range", "bytes=$rangeStart-$rangeEnd"))
    }

    private fun totalDownloadSizeOrNull(headers: List<Request.Header>): Long? {
        // The header you're looking for specifies the range and the total size. "Content-Range" header looks something like this:
        // "bytes 0-999999/1234567" where the '/' is followed by the total file size.
        return headers.firstOrNull { it.name.equals("Content-Range", true) }?.value
            ?.substringAfterLast('/')?.toLongOrNull()
    }
}
