/*
 * Turns a nullable FriendModel callback into onOpenOtherProfile with the friend's id. A null
 * friend opens nothing.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import valsalio.amooz.feature_student.model.FriendModel

internal class OpenProfileHandler(
    private val onOpenOtherProfile: (id: Int) -> Unit,
) : Function1<FriendModel?, Unit> {
    override fun invoke(friend: FriendModel?) {
        friend?.let { onOpenOtherProfile(friend.id) }
    }
}
