/*
 * Zero-argument click handler that calls onAddNewFriends on every invocation.
 */
package valsalio.amooz.feature_student.screen.relations

class FollowingsTabClickAction(
    private val onAddNewFriends: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() = onAddNewFriends.invoke()
}
