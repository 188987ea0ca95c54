/*
 * Wraps a plain callback as a function object, calling onClick unconditionally.
 */
package valsalio.amooz.feature_mediacast.component

class SubSettingItemSwitchClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
