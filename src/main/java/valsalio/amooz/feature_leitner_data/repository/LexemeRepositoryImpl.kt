/*
 * Adapts the lexeme, sync, settings and dictionary data providers to the Leitner domain
 * repository. Read calls pass the caller's track tag through getTrackTag and fetch DataState
 * results. mapDataState then folds those results into Response values, with DTOs mapped to domain
 * entities along the way. Writes of lexeme state go through the sync provider inside tryOrNull and
 * return nothing. The singleton keeps one shared status flow, which transferLexemes updates and
 * getTransferLexemesStatus exposes read-only, so every observer sees the same transfer progress.
 */
package valsalio.amooz.feature_leitner_data.repository

import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider.db.tb.toSyncLexeme
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.DictionaryDataProvider
import valsalio.amooz.dataprovider_api.repository.LexemeDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_leitner_data.mapper.toDictionaryEntity
import valsalio.amooz.feature_leitner_data.mapper.toLeitnerEntity
import valsalio.amooz.feature_leitner_data.mapper.toLexemeDefinitionsEntity
import valsalio.amooz.feature_leitner_data.mapper.toLexemeEntity
import valsalio.amooz.feature_leitner_data.mapper.toLexemeExampleEntity
import valsalio.amooz.feature_leitner_data.model.DictionaryDto
import valsalio.amooz.feature_leitner_data.model.LexemeDefinitionsDto
import valsalio.amooz.feature_leitner_data.model.LexemeExampleDto
import valsalio.amooz.feature_leitner_domain.model.DictionaryEntity
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeDefinitionsEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

// Turns a successful state's data into a Response.Success, otherwise converts the state's exception.
private inline fun <T, R> DataState<T>.mapDataState(transform: (T) -> R): Response<R> =
    if (isSuccessful()) {
        // The cast assumes isSuccessful() is true only for a DataState.Success, and the else
        // branch casts every other state to DataState.Error.
        Response.Success(transform((this as DataState.Success<T>).data))
    } else {
        (this as DataState.Error).exception.toResponseModelException()
    }

@Singleton
class LexemeRepositoryImpl @Inject constructor(
    private val lexemeApi: LexemeDataProvider,
    internal val sync: SyncDataProvider,
    private val settings: AppSettingsRepository,
    private val dictionary: DictionaryDataProvider
) : LexemeRepository {
    /**
     * Starts as Success(Unit), so observers that subscribe before any transfer see a finished
     * state rather than Loading.
     */
    private var _transferLexemesStatus = MutableStateFlow<Response<Unit>>(Response.Success(Unit))
    /**
     * Callers get a read-only view, and only transferLexemes pushes new values into the backing
     * flow.
     */
    override fun getTransferLexemesStatus(): StateFlow<Response<Unit>> =
        _transferLexemesStatus.asStateFlow()

    override suspend fun getLexemeExamples(
        id: Int,
        trackTag: String
    ): Response<List<LexemeExampleEntity>> {
        // The array class token tells the provider which DTO type to parse into, and each parsed
        // example DTO is then mapped to its domain entity.
        return lexemeApi.getLexemeExampleList(
            Array<LexemeExampleDto>::class.java,
            getTrackTag(trackTag),
            id
        ).mapDataState { it.map { dto -> dto.toLexemeExampleEntity() } }
    }

    override suspend fun addLexemeCustomExample(
        lexemeId: Int,
        example: LexemeCustomExampleEntity,
        trackTag: String,
    ): Response<Boolean> {
        // The custom example is sent field by field, and the provider's Boolean success value is
        // passed through unchanged.
        return lexemeApi.addLexemeCustomExample(
            lexemeId,
            example.mediacastId,
            example.start_time_millis,
            example.end_time_millis,
            example.sentenceText,
            getTrackTag(trackTag)
        ).mapDataState { it }
    }

    override suspend fun getLexemeCustomExamples(
        lexemeId: Int,
        trackTag: String
    ): Response<List<LexemeCustomExampleEntity>> {
        // Each item is converted with toLexemeDefinitionsEntity, whose result here must be a
        // LexemeCustomExampleEntity to match the declared return type.
        return lexemeApi.getLexemeCustomExample(
            lexemeId,
            getTrackTag(trackTag)
        ).mapDataState { example -> example.map { it.toLexemeDefinitionsEntity() } }
    }

    override suspend fun getLexemeDefinitions(
        ids: List<Int>,
        trackTag: String
    ): Response<List<LexemeDefinitionsEntity>> {
        // All requested ids go to the provider in one call, and each returned definition DTO is
        // mapped to a domain entity.
        return lexemeApi.getLexemeDefinitionList(
            Array<LexemeDefinitionsDto>::class.java,
            getTrackTag(trackTag), ids
        ).mapDataState { it.map { def -> def.toLexemeDefinitionsEntity() } }
    }

    override suspend fun getNonExistLexemeDefinitions(
        ids: List<Int>,
        trackTag: String
    ): Response<Boolean> {
        // The parsed payload is typed only as Array<Any>, and only the provider's Boolean result
        // reaches the caller.
        return lexemeApi.getNonExistLexemeDefinitionList(
            Array<Any>::class.java,
            getTrackTag(trackTag), ids
        ).mapDataState { it }
    }

    override suspend fun getAllLexemeList(trackTag: String): Response<Boolean> {
        // Only the Boolean outcome of loading the full list is returned, not the lexemes
        // themselves.
        return lexemeApi.getAllLexemeList(getTrackTag(trackTag)).mapDataState { it }
    }

    override suspend fun transferLexemes(trackTag: String): Response<Boolean> {
        // Loading is published before the request so observers can show progress;
        // MutableStateFlow.emit replaces the current value and does not wait for collectors.
        _transferLexemesStatus.emit(Response.Loading())
        val result = lexemeApi.transferLexemes(getTrackTag(trackTag))
        result.dataOrNull()
        // The status flow and the returned Response come from the same result, but the flow's
        // error carries a fixed message while the return value carries the converted exception.
        if (result.isSuccessful()) {
            _transferLexemesStatus.emit(Response.Success(Unit))
        } else {
            _transferLexemesStatus.emit(Response.Error("Error in transferring lexemes"))
        }
        return result.mapDataState { it }
    }

    override suspend fun searchLexemeExactMatch(
        word: String,
        trackTag: String
    ): Response<LexemeEntity> {
        // A single matching lexeme DTO is mapped to a LexemeEntity; a provider error becomes an
        // error Response.
        return lexemeApi.searchLexemeExactMatch(word, getTrackTag(trackTag))
            .mapDataState {
                it.toLexemeEntity()
            }
    }

    override suspend fun searchLexemes(
        query: String,
        offset: Int,
        pageSize: Int,
        trackTag: String
    ): Response<List<LexemeEntity>> {
        // Offset and page size are forwarded untouched for paging, and each found DTO is mapped to
        // a LexemeEntity.
        return lexemeApi.searchLexeme(query, offset, pageSize, getTrackTag(trackTag))
            .mapDataState { data ->
                data.map { it.toLexemeEntity() }
            }
    }

    override suspend fun getLexemesWithLeitnerState(
        ids: List<Int>?,
        trackTag: String,
        onlyDb: Boolean
    ): Response<List<LeitnerEntity>> {
        // onlyDb selects the DB policy, otherwise a null policy is passed; a null ids list is also
        // forwarded as is.
        return lexemeApi.getLexemeWithStateList(
            ids,
            getTrackTag(trackTag),
            if (onlyDb) DB else null
        ).mapDataState {
            // Each record pairs a lexeme with an optional sync record, and a missing sync record
            // stays null through the safe call.
            it.map { lexemeWithState -> lexemeWithState.lexeme.toLeitnerEntity(lexemeWithState.syncLexeme?.toSyncLexeme()) }
        }
    }

    override suspend fun getLexemesWithLeitnerStateFlow(
        ids: List<Int>?,
        trackTag: String,
        onlyDb: Boolean,
    ): Flow<Response<List<LeitnerEntity>>> {
        // Each emitted state is converted on its own, so an error emission becomes an error
        // Response without stopping later emissions.
        return lexemeApi.getLexemeWithStateListFlow(
            ids,
            getTrackTag(trackTag),
            if (onlyDb) DB else null
        ).map { state ->
            state.mapDataState {
                it.map { lexemeWithState -> lexemeWithState.lexeme.toLeitnerEntity(lexemeWithState.syncLexeme?.toSyncLexeme()) }
            }
        }
    }

    override suspend fun getLeitnerWordsFlow(
        ids: List<Int>?,
        trackTag: String,
        onlyDb: Boolean,
        states: List<String>?,
    ): Flow<Response<List<LeitnerEntity>>> {
        // The argument order differs from the other flow call: the policy comes before the states
        // filter, and the track tag comes last.
        return lexemeApi.getLeitnerWithStateListFlow(
            ids,
            if (onlyDb) DB else null,
            states,
            getTrackTag(trackTag)
        ).map { state ->
            state.mapDataState {
                it.map { lexemeWithState -> lexemeWithState.lexeme.toLeitnerEntity(lexemeWithState.syncLexeme?.toSyncLexeme()) }
            }
        }
    }

    override suspend fun setExperienceState(xp: Int, trackTag: String): Response<Unit> {
        return try {
            // The goal is read before the xp check, so a settings failure is reported as an error
            // even when xp is zero.
            val goal = settings.getDailyGoalXp(getTrackTag(trackTag))
            // Zero or negative xp skips the write but still returns Success.
            if (xp > 0) {
                sync.setToDayExperienceState(xp, goal, getTrackTag(trackTag))
            }
            Response.Success(Unit)
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    override suspend fun setLexemeAnswer(
        lexeme: LeitnerEntity,
        newDelay: Int,
        newEasiness: Float,
        xp: Float,
        trackTag: String
    ) {
        // The write runs inside tryOrNull and the method returns Unit, so the caller gets no
        // result from it.
        tryOrNull {
            // The state becomes graduated once newDelay reaches DELAY_KNOWN, otherwise it keeps
            // its current name; the study date is today's ISO date such as yyyy-MM-dd, and the
            // added date and comment are carried over.
            sync.setLexemeState(
                lexemeId = lexeme.lexemeId,
                easiness = newEasiness,
                delay = newDelay,
                last_study_date = LocalDate.now().toString(),
                last_study_xp = xp,
                added_date = lexeme.addedDate,
                state = if (newDelay >= LexemeRepository.DELAY_KNOWN) "graduated" else lexeme.lexemeState.name,
                comment = lexeme.comment,
                trackTag = getTrackTag(trackTag)
            )
        }
    }

    @Deprecated("use : setLexemeState(lexemeId: Int, newState: LexemeStateEntity) ")
    override suspend fun setLexemeState(
        lexeme: LeitnerEntity,
        newState: LexemeStateEntity,
        trackTag: String
    ) {
        tryOrNull {
            // Moving into learning_with_leitner restamps the added date with the current epoch
            // millis, while any other state keeps the existing added date; easiness, delay and
            // study fields are sent as null.
            val date =
                if (newState == LexemeStateEntity.learning_with_leitner) System.currentTimeMillis() else lexeme.addedDate
            sync.setLexemeState(
                lexemeId = lexeme.lexemeId,
                easiness = null,
                delay = null,
                last_study_date = null,
                last_study_xp = null,
                added_date = date,
                state = newState.name,
                comment = lexeme.comment,
                trackTag = getTrackTag(trackTag)
            )
        }
    }

    override suspend fun setLexemeState(
        lexemeId: Int,
        newState: LexemeStateEntity,
        trackTag: String
    ) {
        tryOrNull {
            // Like the deprecated overload, entering learning_with_leitner stamps the current
            // time, but any other state sends null instead of an existing added date, through the
            // four-argument sync call.
            val date = if (newState == LexemeStateEntity.learning_with_leitner)
                System.currentTimeMillis()
            else null

            sync.setLexemeState(
                lexemeId,
                newState.name,
                date,
                getTrackTag(trackTag)
            )
        }
    }

    override suspend fun setLexemeComment(lexeme: LeitnerEntity, comment: String, trackTag: String) {
        tryOrNull {
            // Every stored field is rewritten from the entity and only the comment changes; a
            // blank comment such as spaces only is stored as null.
            sync.setLexemeState(
                lexemeId = lexeme.lexemeId,
                easiness = lexeme.easiness,
                delay = lexeme.delay,
                last_study_date = lexeme.lastStudyDate,
                last_study_xp = lexeme.lastStudyXp,
                added_date = lexeme.addedDate,
                state = lexeme.lexemeState.name,
                comment = comment.ifBlank { null },
                trackTag = getTrackTag(trackTag)
            )
        }
    }

    override suspend fun getLexemePronunciationUrlOrNull(
        id: Int,
        narrator: String,
        trackTag: String
    ): String? {
        // The result is null either when the provider returns no URL or when tryOrNull yields
        // null.
        return tryOrNull {
            lexemeApi.getLexemePronunciationUrlOrNull(id, narrator, getTrackTag(trackTag))
        }
    }

    override suspend fun getLexemePronunciationFilePath(
        id: Int,
        word: String,
        narrator: String,
        trackTag: String
    ): String? {
        // The word is passed along with the id and narrator, and null is returned when no file
        // path comes back.
        return tryOrNull {
            lexemeApi.getLexemePronunciationFilePath(id, word, narrator, getTrackTag(trackTag))
        }
    }

    override suspend fun getDictionaries(trackTag: String): Response<List<DictionaryEntity>> {
        // The array class token lets the provider parse dictionary DTOs, and each one is mapped to
        // a DictionaryEntity.
        return dictionary.getDictionaryList(
            classOfT = Array<DictionaryDto>::class.java,
            trackTag = getTrackTag(trackTag)
        ).mapDataState { list ->
            list.map { it.toDictionaryEntity() }
        }
    }

    override suspend fun getDictionaryData(
        dictionaryPath: String,
        word: String,
        trackTag: String,
    ): String? {
        return tryOrNull {
            // Returns the HTML the provider gives for the word in the dictionary at
            // dictionaryPath, or null through tryOrNull.
            dictionary.getWordDictionaryHTML(
                dictionaryPath,
                word,
                getTrackTag(trackTag)
            )
        }
    }
}
