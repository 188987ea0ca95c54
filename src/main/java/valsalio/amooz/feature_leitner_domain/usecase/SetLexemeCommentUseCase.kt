/*
 * Saves a user comment on the given lexeme under the track tag produced by getTrackTag, suspending
 * until the repository call completes and returning nothing.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class SetLexemeCommentUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    suspend operator fun invoke(lexeme: LeitnerEntity, comment: String, trackTag: String) {
        repository.setLexemeComment(lexeme, comment, getTrackTag(trackTag))
    }
}
