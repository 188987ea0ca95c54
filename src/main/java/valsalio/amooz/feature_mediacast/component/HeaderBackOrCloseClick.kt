/*
 * Header button action: closes the bottom sheet on the main page, otherwise navigates back.
 */
package valsalio.amooz.feature_mediacast.component

class HeaderBackOrCloseClick(
    private val isMainPage: Boolean,
    private val closeBottomSheet: () -> Unit,
    private val back: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isMainPage) closeBottomSheet()
        else back()
    }
}
