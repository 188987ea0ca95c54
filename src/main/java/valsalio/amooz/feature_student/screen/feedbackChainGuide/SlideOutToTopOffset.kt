package valsalio.amooz.feature_student.screen.feedbackChainGuide

/**
 * `fullHeight -> -fullHeight` — slide the counter out above.
 */
internal object SlideOutToTopOffset : (Int) -> Int {
    /**
     * Ends one full height above, so height 80 finishes at -80.
     */
    override fun invoke(fullHeight: Int): Int = -fullHeight
}
