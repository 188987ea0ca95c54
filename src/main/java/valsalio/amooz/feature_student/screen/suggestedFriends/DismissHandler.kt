/*
 * Turns a nullable Int callback into a dismiss call that carries the captured index; null is
 * ignored.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

internal class DismissHandler(
    private val dismiss: (Int, Int) -> Unit,
    private val index: Int,
) : Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        value?.let { dismiss(it, index) }
    }
}
