/*
 * Implements ResourceProvider by reading strings, string arrays and raw resources from the
 * injected Application, and JSON from files or raw resources. It is a singleton, so one instance
 * and its Application are shared by every consumer.
 */
package valsalio.amooz.common

import android.app.Application
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.text.Charsets
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

@Singleton
class ResourceProviderImpl @Inject constructor(
    private val application: Application
) : ResourceProvider {
    override fun getString(id: Int): String {
        return application.resources.getString(id)
    }

    override fun getString(id: Int, vararg formatArgs: Any): String {
        return application.resources.getString(id, *formatArgs)
    }

    override fun getStringArray(id: Int): Array<String> {
        return application.resources.getStringArray(id)
    }

    override fun getRawResourcePath(id: Int): String {
        val packageName = application.baseContext.packageName
        return "android.resource://$packageName/$id"
    }

    /**
     * fileName is a file-system path, not a raw resource. The buffer is sized by available(),
     * decoded as UTF-8 and parsed by Gson. Any exception is logged at Info level and turns into
     * null.
     */
    override fun <T> getRawJson(fileName: String, classOfT: Class<T>): T? {
        try {
            val inputStream = FileInputStream(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            return Gson().fromJson(String(buffer, Charsets.UTF_8), classOfT)
        } catch (e: Exception) {
            log(e, message = e.message, logType = LogType.Info)
            return null
        }
    }

    /**
     * Copies the raw resource in chunks of up to 1024 chars into a StringWriter. The use block
     * closes the stream even when reading throws, and exceptions propagate to the caller.
     */
    fun getRawJson(id: Int): String {
        val inputStream = application.resources.openRawResource(id)
        val writer = StringWriter()
        val buffer = CharArray(1024)

        inputStream.use { stream ->
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            var n = 0
            // read returns the number of chars filled or -1 at end of stream, and only those n
            // chars are written.
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        }

        return writer.toString()
    }
}
