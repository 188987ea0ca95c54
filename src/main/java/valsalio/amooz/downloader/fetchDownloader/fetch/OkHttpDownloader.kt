package valsalio.amooz.downloader.fetchDownloader.fetch

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.OkHttpClient

/** A failed download and the Error that names why. */
class FetchException(val error: Error, message: String) : IOException(message)

/** Fetches a url with OkHttp and writes the body to a file. */
open class OkHttpDownloader @JvmOverloads constructor(
    private val client: OkHttpClient = OkHttpClient(),
) {
    /**
     * Streams url into file (made with its folders if missing). onResponse gets the body's length
     * (-1 if the server sends none) before the first byte is written; onProgress gets the bytes
     * written so far. Returns false if isCancelled turned true before the end, and throws
     * FetchException or IOException when the request or the write fails.
     */
    fun download(
        url: String,
        file: File,
        preAllocate: Boolean,
        onResponse: (total: Long) -> Unit,
        onProgress: (downloaded: Long) -> Unit,
        isCancelled: () -> Boolean,
    ): Boolean {
        val call = client.newCall(okhttp3.Request.Builder().url(url).build())
        call.execute().use { response ->
            if (!response.isSuccessful)
                throw FetchException(Error.REQUEST_NOT_SUCCESSFUL, "HTTP ${response.code} for $url")
            val body = response.body ?: throw FetchException(Error.EMPTY_RESPONSE_BODY, "No body for $url")
            val total = body.contentLength()
            onResponse(total)
            file.parentFile?.mkdirs()
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(if (preAllocate && total > 0) total else 0)
                val buffer = ByteArray(8192)
                var downloaded = 0L
                body.byteStream().use { input ->
                    while (true) {
                        if (isCancelled()) return false
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        downloaded += read
                        onProgress(downloaded)
                    }
                }
                out.setLength(downloaded)
            }
            return true
        }
    }

    /** The Error a throwable from download stands for. */
    fun errorOf(throwable: Throwable): Error = when (throwable) {
        is FetchException -> throwable.error
        is SocketTimeoutException -> Error.CONNECTION_TIMED_OUT
        is UnknownHostException, is ConnectException -> Error.NO_NETWORK_CONNECTION
        else -> Error.UNKNOWN
    }
}
