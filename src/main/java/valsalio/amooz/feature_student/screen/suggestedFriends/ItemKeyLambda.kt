/*
 * Derives an item key from a list index by passing key both the index and items[index]. An
 * out-of-range index throws.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import valsalio.amooz.feature_student.model.StudentSuggestionModel

class ItemKeyLambda(
    private val key: (index: Int, item: StudentSuggestionModel) -> Any,
    private val items: List<StudentSuggestionModel>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
