/*
 * Fetches lexemes from the CSV api and examples, definitions and pronunciations from the regular
 * api. Pronunciation audio is cached on disk at a path derived from the word and narrator. The
 * network is used only when no file exists at that path, and the download is then saved there. A
 * failed save deletes the partial file so it is not later taken for a cached copy.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import okhttp3.ResponseBody
import valsalio.amooz.dataprovider.AppBuildConfigDP
import valsalio.amooz.dataprovider.remote.LexemeApi
import valsalio.amooz.dataprovider.remote.LexemeCsvApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.LexemeRemoteDataSource
import valsalio.amooz.dataprovider_api.model.DefinitionsData
import valsalio.amooz.dataprovider_api.model.LexemeExamples
import valsalio.amooz.dataprovider_api.model.LexemesData

class RemoteLexemeDataSourceImpl @Inject constructor(
    private val api: LexemeApi,
    private val csvApi: LexemeCsvApi,
    private val appBuildConfigDP: AppBuildConfigDP
) : LexemeRemoteDataSource {

    override suspend fun getLexeme(lastLexemeId: Int): List<LexemesData> {
        return csvApi.getLexemes(lastLexemeId, "csv")
    }

    override suspend fun getLexeme(ids: List<Int>): List<LexemesData> {
        return csvApi.getLexemesByIds(ids.join(), "csv")
    }

    override suspend fun getLexemeExamples(id: Int): LexemeExamples {
        return api.getLexemeExamples(id)
    }

    override suspend fun getLexemeDefinitions(ids: List<Int>): DefinitionsData {
        return api.getLexemeDefinitions(true, ids.join())
    }

    /**
     * Only the URL of the request behind the raw response is returned, not its body; a non-success
     * status gives null.
     */
    override suspend fun getLexemePronunciationUrlOrNull(id: Int, narrator: String): String? {
        return api.getLexemePronunciationUrlOrNull(id, narrator).let {
            if (it.isSuccessful)
                it.raw().request.url.toString()
            else null
        }
    }

    override suspend fun getLexemePronunciationFilePath(
        id: Int,
        word: String,
        narrator: String
    ): String? {
        val filePath = getPronunciationFilePath(word, narrator)
        return File(filePath).let {
            // An existing file is returned without any network call. Otherwise the saved
            // download's path is returned, or null if the body is null or saving fails.
            if (it.exists())
                filePath
            else api.getLexemePronunciation(id, narrator)
                .let { pronunciation -> savePronunciationFile(pronunciation, filePath) }
        }
    }

    private fun getPronunciationFilePath(word: String, narrator: String): String {
        val dataDir = Environment.getDataDirectory()
        val filesDir = dataDir.path + "//data//" + appBuildConfigDP.APPLICATION_ID + "//wordsPronunciation//"
        val filesDirFile = File(filesDir)
        if (!filesDirFile.exists()) {
            filesDirFile.mkdirs()
        }
        // Characters other than letters, digits, dot and dash become underscores: for example,
        // word "ice cream" with narrator "us" gives "ice_cream_us.mp3".
        val file = filesDirFile.absolutePath + "/" + word.replace("[^a-zA-Z0-9.-]".toRegex(), "_") + "_" + narrator + ".mp3"
        return file
    }

    private fun savePronunciationFile(body: ResponseBody?, filePath: String): String? {
        if (body == null)
            return null
        var input: InputStream? = null
        try {
            input = body.byteStream()
            val fos = FileOutputStream(filePath)
            fos.use { output ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int
                // read returns -1 at end of stream. Only the bytes just read are written, because
                // the last chunk can be shorter than 4 KiB.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            return filePath
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes the partial file, which the exists check would otherwise return as a
            // complete cached copy.
            File(filePath).delete()
        } finally {
            input?.close()
        }
        return null
    }

    fun List<Int?>?.join(): String {
        // Unlike the join in the course data source, a null list gives "" rather than "*".
        return this?.joinToString(",") ?: ""
    }
}
