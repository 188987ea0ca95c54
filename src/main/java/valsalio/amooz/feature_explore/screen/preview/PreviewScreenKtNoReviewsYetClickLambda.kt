/*
 * Wraps a no-argument callback so that invoking the object simply calls it.
 */
package valsalio.amooz.feature_explore.screen.preview

final class PreviewScreenKtNoReviewsYetClickLambda(
    private val onClick: () -> Unit
): Function0<Unit> {
    override fun invoke() {
        onClick()
    }

}
