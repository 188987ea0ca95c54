/*
 * Calls the given callback with false and does nothing else.
 */
package valsalio.amooz.feature_feed.screen.feed

private suspend fun feedScreenChoiceAll(onChoiceAll: (Boolean) -> Unit) {
    onChoiceAll(false)
}
