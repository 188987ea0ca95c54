/*
 * Binds a lesson and a session to a navigation callback, so callers pass only the bottom-animation
 * flag, which is forwarded unchanged.
 */
package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel

internal class NavigateToSessionAction(
    private val navigateToSession: (LessonModel, SessionModel, Boolean) -> Unit,
    private val model: LessonModel,
    private val session: SessionModel
): (Boolean) -> Unit {
    override fun invoke(showBottomAnimation: Boolean) {
        navigateToSession(model, session, showBottomAnimation)
    }
}
