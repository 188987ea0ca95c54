package valsalio.amooz.feature_student.screen.suggestedFriends

import valsalio.amooz.feature_student.model.StudentSuggestionModel

// All items share the same (null) content type; the item is still read by index.
class ItemContentTypeLambda(
    private val items: List<StudentSuggestionModel>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An index outside items throws here before null can be returned.
        items[index]
        return null
    }
}
