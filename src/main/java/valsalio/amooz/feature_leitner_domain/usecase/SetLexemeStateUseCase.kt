/*
 * Changes a lexeme's learning state for a track. There are two overloads, and each passes the tag
 * through getTrackTag and forwards to the matching repository method.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class SetLexemeStateUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    suspend operator fun invoke(lexeme: LeitnerEntity, newState: LexemeStateEntity, trackTag: String) {
        repository.setLexemeState(lexeme, newState, getTrackTag(trackTag))
    }

    /**
     * This overload takes only the id, for callers that have no full LeitnerEntity loaded.
     */
    suspend operator fun invoke(lexemeId: Int, newState: LexemeStateEntity, trackTag: String) {
        repository.setLexemeState(lexemeId,newState, getTrackTag(trackTag))
    }
}
