/*
 * Adds a user-written example to the lexeme with the given id, under the track tag from
 * getTrackTag. It returns the repository's Response of Boolean without inspecting it.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class SetLexemeCustomExampleUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    suspend operator fun invoke(lexemeId: Int, lexemeCustomExample: LexemeCustomExampleEntity, trackTag: String): Response<Boolean> {
        return repository.addLexemeCustomExample(lexemeId, lexemeCustomExample, getTrackTag(trackTag))
    }
}
