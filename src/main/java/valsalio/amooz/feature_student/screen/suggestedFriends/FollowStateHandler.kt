/*
 * Turns a nullable FollowState callback into a follow call that adds the captured index and
 * student. A null state makes no call, so the follow action does nothing.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import valsalio.amooz.feature_student.model.FollowState
import valsalio.amooz.feature_student.model.StudentSuggestionModel

internal class FollowStateHandler(
    private val follow: (FollowState, Int, StudentSuggestionModel) -> Unit,
    private val index: Int,
    private val student: StudentSuggestionModel,
) : Function1<FollowState?, Unit> {
    override fun invoke(state: FollowState?) {
        state?.let { follow(it, index, student) }
    }
}
