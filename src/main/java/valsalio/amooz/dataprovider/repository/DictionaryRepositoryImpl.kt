/*
 * Serves dictionary data from local storage. The dictionary list comes from the local data source
 * through Prepare. A single word's definition is looked up in a database opened from the factory
 * for the given path. That lookup tries an exact match and then two patterns built from the word,
 * gunzips the first stored definition it finds, and puts it into the database's base HTML at
 * BODY_CONTENT. The opened database is closed on every exit path of the lookup.
 */
package valsalio.amooz.dataprovider.repository

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.di.DictionaryDbFactory
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.DictionaryLocalDataSource
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.repository.DictionaryDataProvider
import valsalio.amooz.log.log

class DictionaryRepositoryImpl @Inject constructor(
    private val db: DictionaryLocalDataSource,
    private val dictionaryDbFactory: DictionaryDbFactory
) : DictionaryDataProvider {
    /**
     * Only the database branch supplies data: the API and fake sources return null and nothing is
     * saved. A null policy falls back to DB.
     */
    override suspend fun <T : Any> getDictionaryList(
        classOfT: Class<T>,
        dPolicy: Policy?,
        trackTag: String
    ): DataState<T> {
        val prepare = Prepare(
            classOfT = classOfT,
            policy = dPolicy ?: DB,
            getFromDB = {
                db.getDictionary()
            },
            getFromAPI = {
                null
            },
            getFromFake = {
                null
            },
            getUsefulData = { _ -> null },
            save = { _ -> },
            trackTag = getTrackTag(trackTag)
        )
        return prepare.getData()
    }

    override suspend fun getWordDictionaryHTML(
        dictionaryPath: String,
        word: String,
        trackTag: String
    ): String? {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        // A new database is opened on each call, so every return path and the rethrow below must
        // close it.
        val db = dictionaryDbFactory.create(dictionaryPath).db
        var html: String? = null
        val baseHTML = try {
            // Try the exact word first, then the looser patterns, until one yields a definition
            for (query in generateWordSearchQueries(word)) {
                val encryptedDefinition = when (query) {
                    is WordSearchQuery.Word -> {
                        db.dictionaryWordDao.getDefinitionByWord(query.word)
                    }

                    is WordSearchQuery.Pattern -> {
                        db.dictionaryWordDao.getDefinitionByPattern(query.pattern)
                    }
                }

                // If a stored definition fails to gunzip, this gives null and the loop moves on to
                // the next query.
                html = encryptedDefinition?.let { decompressGzip(it) }
                if (html != null) {
                    break
                }
            }
            // When no query produced a definition, the base HTML is never read and the method
            // returns null.
            html ?: run {
                db.close()
                return null
            }
            db.dictionaryInfoDao.getBaseHTML()
        } catch (e: Throwable) {
            db.close()
            throw e
        }
        db.close()
        // Returns null when the database has no base HTML; otherwise every BODY_CONTENT marker is
        // replaced by the definition.
        return baseHTML?.replace("BODY_CONTENT", html)
    }

    /**
     * Inflates the gzip bytes and decodes them with the platform default charset. Any read or
     * format error is printed and returned as null.
     */
    private fun decompressGzip(compressedBytes: ByteArray): String? {
        return try {
            val inputStream = GZIPInputStream(ByteArrayInputStream(compressedBytes))
            val buffer = ByteArray(1024)
            val result = ByteArrayOutputStream()
            var bytesRead: Int

            // Collect all bytes before decoding so multi-byte characters are not split between chunks
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                result.write(buffer, 0, bytesRead)
            }
            String(result.toByteArray())
        } catch (e: Exception) {
            println("Error while decompressing GZIP: $e")
            null
        }
    }

    /**
     * Builds three queries in order: the raw input, a pattern, and the same pattern wrapped in %.
     * For example, "give up (on)" becomes the pattern "give[\s-]+up[\s-]+(on)?[\s-]+".
     */
    private fun generateWordSearchQueries(input: String): List<WordSearchQuery> {
        val queries = mutableListOf<WordSearchQuery>()
        queries.add(WordSearchQuery.Word(input))
        // Plus or star signs, together with the spaces around them, become %.
        val replacedPlusMulti = input.replace("\\s*([+*])\\s*".toRegex(), "%")
        // Parenthesised text becomes an optional group padded with spaces, and those spaces later
        // turn into separators.
        val replacedOptional = replacedPlusMulti.replace("\\s*\\(([^)]*)\\)\\s*".toRegex()) { match ->
            " (${match.groupValues[1]})? "
        }
        var replacedSlashGroup = replacedOptional
        "[\\w']+/[\\w']+/?[\\w']*/?[\\w']*/?[\\w']*/?".toRegex().findAll(replacedOptional)
            .forEach {
                val original = it.value
                val orParts = original.replace("/", "|")
                replacedSlashGroup = replacedSlashGroup.replace(original, "($orParts)")
            }
        // Each run of whitespace is turned into a class that matches one or more spaces or
        // hyphens.
        val finalQuery = replacedSlashGroup.replace("\\s+".toRegex(), "[\\s-]+")
        queries.add(WordSearchQuery.Pattern("$finalQuery"))
        queries.add(WordSearchQuery.Pattern("%$finalQuery%"))
        return queries
    }

    /**
     * Tells the lookup loop which DAO query to run for each entry.
     */
    private sealed class WordSearchQuery {
        data class Word(val word: String): WordSearchQuery()
        data class Pattern(val pattern: String): WordSearchQuery()
    }
}
