/*
 * Supplies app resources through the Application: string lookups by id, and whole raw resources
 * read as UTF-8 text.
 */
package valsalio.amooz.dataprovider.repository

import android.app.Application
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.dataprovider_api.repository.ResourceProvider

@Singleton
internal class ResourceProviderImpl @Inject constructor(
    private val application: Application
) : ResourceProvider {
    override fun getString(id: Int): String {
        return application.resources.getString(id)
    }

    override fun getRawJson(id: Int): String {
        val inputStream = application.resources.openRawResource(id)
        val writer: Writer = StringWriter()
        // Text is copied in chunks of up to 1024 chars; read returns how many it filled, or -1 at
        // the end, so only that many are written.
        val buffer = CharArray(1024)
        // use closes the raw stream even if reading throws; an empty resource gives an empty
        // string.
        inputStream.use { stream ->
            val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
            while (true) {
                val read = reader.read(buffer)
                if (read == -1) {
                    break
                }
                writer.write(buffer, 0, read)
            }
        }
        return writer.toString()
    }
}
