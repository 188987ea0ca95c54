/*
 * Halves a height with integer division, so 7 gives 3.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

/**
 * `fullHeight -> fullHeight / 2`.
 */
internal object HalfOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight / 2
}
