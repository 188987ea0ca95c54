package valsalio.amooz.feature_student.screen.feedbackChainGuide

/**
 * `fullHeight -> fullHeight` — slide the counter out below.
 */
internal object SlideOutToBottomOffset : (Int) -> Int {
    /**
     * Positive y is downward, so height 80 ends 80 below.
     */
    override fun invoke(fullHeight: Int): Int = fullHeight
}
