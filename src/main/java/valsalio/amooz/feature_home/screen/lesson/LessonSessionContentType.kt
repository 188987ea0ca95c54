/*
 * Supplies a lazy-list content type for each index; every index yields null.
 */
package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.feature_home.model.SessionModel

class LessonSessionContentType(
    private val items: List<SessionModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
