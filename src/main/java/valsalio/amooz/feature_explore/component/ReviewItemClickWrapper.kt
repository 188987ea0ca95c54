package valsalio.amooz.feature_explore.component

import valsalio.amooz.feature_explore.model.ReviewRatingModel

// Opens the own profile when the review's author is the current user, otherwise the author's profile.
class ReviewItemClickWrapper(
    private val item: ReviewRatingModel,
    private val myId: Int?,
    private val onOpenProfile: () -> Unit,
    private val onOpenOtherProfile: (studentId: Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A review without a studentId ignores the click entirely.
        val id = item.studentId ?: return
        // An unknown current user (null myId) always counts as someone else.
        if (myId == null || myId != id) {
            onOpenOtherProfile(id)
        } else {
            onOpenProfile()
        }
    }
}
