/*
 * Forwards a lesson session's xp and accuracy to the tips repository after passing the track tag
 * through getTrackTag, and returns the repository's response unchanged.
 */
package valsalio.amooz.feature_tips_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_tips_domain.repository.TipsRepository

class AddUserExperienceUseCase @Inject constructor(
    var repo : TipsRepository
){
    suspend operator fun invoke(
        lesson_id: Int,
        session_id: Int,
        xp: Int,
        accuracy: Int,
        trackTag: String
    ): Response<Any?>
    {
        // Arguments are positional, so their order must match setExperienceState's parameters.
        return  repo.setExperienceState(lesson_id,session_id,xp,accuracy,getTrackTag(trackTag))
    }
}
