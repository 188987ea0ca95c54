/*
 * Declares network calls for lexemes, their definitions, examples and pronunciation audio.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import valsalio.amooz.dataprovider_api.model.DefinitionsData
import valsalio.amooz.dataprovider_api.model.LexemeExamples
import valsalio.amooz.dataprovider_api.model.LexemesData

interface LexemeRemoteDataSource {
    suspend fun getLexeme(ids: List<Int>): List<LexemesData>
    suspend fun getLexemeDefinitions(ids: List<Int>): DefinitionsData
    suspend fun getLexemeExamples(id: Int): LexemeExamples
    /**
     * Overloads getLexeme with a single lastLexemeId instead of an id list; both overloads return
     * a list.
     */
    suspend fun getLexeme(lastLexemeId: Int): List<LexemesData>
    suspend fun getLexemePronunciationUrlOrNull(id: Int, narrator: String): String?
    suspend fun getLexemePronunciationFilePath(id: Int, word: String, narrator: String): String?
}
