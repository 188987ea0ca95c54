/*
 * Status flags for a highlighted item; haveStyle reports whether any flag other than isPhrase is
 * set.
 */
package valsalio.amooz.feature_shared.component.sentence.model

data class HighlightableType(
    val isPhrase: Boolean,
    val isTimeToReview: Boolean,
    val isLearningWithLeitner: Boolean,
    val isLearningWithoutLeitner: Boolean,
    val isNew: Boolean,
    val haveComment: Boolean
) {
    /**
     * isPhrase is not checked, so an item whose only true flag is isPhrase gets no style.
     */
    fun haveStyle(): Boolean {
        return haveComment ||
                isNew ||
                isLearningWithoutLeitner ||
                isLearningWithLeitner ||
                isTimeToReview
    }
}
