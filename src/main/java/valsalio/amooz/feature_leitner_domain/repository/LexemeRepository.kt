/*
 * Declares the data operations for the Leitner feature: transferring and downloading lexemes,
 * reading definitions and examples, reading and updating Leitner state, pronunciation, search,
 * experience points and dictionaries. Most members are suspend functions that take a trackTag, and
 * many wrap their result in Response. The companion constants set the easiness range that
 * CalculateLexemeEasinessUseCase keeps its results in. The shown use cases pass the tag through
 * getTrackTag before they call this interface.
 */
package valsalio.amooz.feature_leitner_domain.repository

import kotlin.math.exp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.DictionaryEntity
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeDefinitionsEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity

interface LexemeRepository {
    companion object {
        const val MAXIMUM_ANSWER_QUALITY = 1
        const val LONG_TERM_MEMORY_DAY = 25
        const val DEFAULT_DELAY = 1
        /**
         * Used by CalculateLexemeEasinessUseCase as the starting easiness when a lexeme has no
         * previous value.
         */
        const val DEFAULT_EASINESS = 2.5F
        /**
         * Upper and lower clamps for every easiness that CalculateLexemeEasinessUseCase returns,
         * so results stay within 1.3..4.
         */
        const val MAXIMUM_EASINESS = 4F
        const val MINIMUM_EASINESS = 1.3F
        /**
         * Not const, because exp is evaluated at class initialisation; the value is a Double of
         * about 148.41.
         */
        val DELAY_KNOWN = exp(5.0)
        const val SCORE_THRESHOLD = 0.5F
        const val REWARD_SCORE = 0.5F

    }

    suspend fun transferLexemes(trackTag: String): Response<Boolean>
    suspend fun getAllLexemeList(trackTag: String): Response<Boolean>
    suspend fun getLexemeDefinitions(ids: List<Int>, trackTag: String): Response<List<LexemeDefinitionsEntity>>
    suspend fun getNonExistLexemeDefinitions(ids: List<Int>, trackTag: String): Response<Boolean>
    suspend fun getLexemeExamples(id: Int, trackTag: String): Response<List<LexemeExampleEntity>>
    suspend fun getLexemeCustomExamples(lexemeId: Int, trackTag: String): Response<List<LexemeCustomExampleEntity>>
    suspend fun addLexemeCustomExample(lexemeId: Int, example: LexemeCustomExampleEntity, trackTag: String): Response<Boolean>
    /**
     * onlyDb defaults to false here and in the flow variant below, but to true in
     * getLeitnerWordsFlow, so callers that leave it out get different defaults.
     */
    suspend fun getLexemesWithLeitnerState(ids: List<Int>?, trackTag: String, onlyDb: Boolean = false): Response<List<LeitnerEntity>>
    suspend fun getLexemesWithLeitnerStateFlow(ids: List<Int>?, trackTag: String, onlyDb: Boolean = false): Flow<Response<List<LeitnerEntity>>>
    /**
     * A states value of null is the default and is distinct from an empty list.
     */
    suspend fun getLeitnerWordsFlow(ids: List<Int>?, trackTag: String, onlyDb: Boolean = true, states: List<String>? = null): Flow<Response<List<LeitnerEntity>>>


    suspend fun getLexemePronunciationUrlOrNull(id: Int, narrator: String, trackTag: String): String?
    suspend fun getLexemePronunciationFilePath(id: Int, word: String, narrator: String, trackTag: String): String?
    suspend fun setLexemeComment(lexeme: LeitnerEntity, comment: String, trackTag: String)
    /**
     * The only member that neither suspends nor takes a trackTag; it exposes the transfer status
     * as a StateFlow that callers can observe.
     */
    fun getTransferLexemesStatus(): StateFlow<Response<Unit>>

    suspend fun searchLexemes(query: String, offset: Int, pageSize: Int, trackTag: String): Response<List<LexemeEntity>>
    suspend fun searchLexemeExactMatch(word: String, trackTag: String): Response<LexemeEntity>


    suspend fun setExperienceState(xp: Int, trackTag: String): Response<Unit>

    /**
     * newDelay is an Int, while CalculateLexemeDelayUseCase returns a Float, so callers must
     * convert the value before storing it.
     */
    suspend fun setLexemeAnswer(lexeme: LeitnerEntity, newDelay: Int, newEasiness: Float, xp: Float, trackTag: String)
    suspend fun setLexemeState(lexemeId: Int, newState: LexemeStateEntity, trackTag: String)

    /**
     * Overloads the id-based setLexemeState above and takes the whole entity instead.
     */
    suspend fun setLexemeState(lexeme: LeitnerEntity, newState: LexemeStateEntity, trackTag: String)
    suspend fun getDictionaries(trackTag: String): Response<List<DictionaryEntity>>
    suspend fun getDictionaryData(dictionaryPath: String, word: String, trackTag: String): String?
}
