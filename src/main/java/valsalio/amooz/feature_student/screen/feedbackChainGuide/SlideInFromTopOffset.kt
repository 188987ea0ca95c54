package valsalio.amooz.feature_student.screen.feedbackChainGuide

/**
 * `fullHeight -> -fullHeight` — slide the counter in from above.
 */
internal object SlideInFromTopOffset : (Int) -> Int {
    /**
     * Negative y is above the final position, so height 80 starts at -80.
     */
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
