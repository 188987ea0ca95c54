/*
 * Click callback that hands its fixed starter text to onClickSuggestedText on every invocation.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

class SuggestedTextClick(
    private val onClickSuggestedText: (String) -> Unit,
    private val starter: String,
) : () -> Unit {
    override fun invoke() {
        onClickSuggestedText(starter)
    }
}
