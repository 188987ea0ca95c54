/*
 * Wraps a no-argument callback in a function object that simply calls it.
 */
package valsalio.amooz.feature_student.screen.introduceToFriends

class InviteClickAction(
  private val onInvite: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onInvite()
  }
}
