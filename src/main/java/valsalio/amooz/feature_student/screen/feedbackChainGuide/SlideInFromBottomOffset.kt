package valsalio.amooz.feature_student.screen.feedbackChainGuide

/**
 * `fullHeight -> fullHeight` — slide the counter in from below.
 */
internal object SlideInFromBottomOffset : (Int) -> Int {
    /**
     * Starts one full height below, so height 80 begins at +80.
     */
    override fun invoke(fullHeight: Int): Int = fullHeight
}
