/*
 * No-argument callback that always marks sentence id as selected and never deselects it.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

class SelectItemAction(
    private val onItemSelected: (Int, Boolean) -> Unit,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        onItemSelected(id, true)
    }

}
