/*
 * Reads the onboarding result for a track from the injected Quiz rather than the repository; a
 * null result is passed through to callers.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_question_domain.Quiz
import valsalio.amooz.feature_question_domain.model.OnboardingResultEntity

class GetOnboardingResultUseCase @Inject constructor(
    var quiz: Quiz
){
    operator fun invoke(trackTag: String): OnboardingResultEntity? = quiz.getOnboardingResult(getTrackTag(trackTag))
}
