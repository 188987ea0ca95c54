/*
 * Records whether the quiz was passed by forwarding to the repository's setExperienceState. The
 * given tag is first mapped through getTrackTag, so the repository gets the mapped tag, not the
 * raw argument.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

class AddQuizUserExperienceUseCase @Inject constructor(
    private val repo: QuestionsRepository
) {
    suspend operator fun invoke(
        passed: Boolean,
        trackTag: String,
    ): Response<Any?> {
        return repo.setExperienceState(passed, getTrackTag(trackTag))
    }
}
