/*
 * Builds a flow collector that turns each story screen event into a UI action, here handing snack
 * bar data to the given provider.
 */
package valsalio.amooz.feature_story.screen

import kotlinx.coroutines.flow.FlowCollector

import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

internal fun StoryScreenEventCollector(localSnackBar: LocalSnackBarProviderInfo): FlowCollector<StoryScreenEvent> {
    return FlowCollector { event ->
        when (event) {
            is StoryScreenEvent.ShowSnackBar -> localSnackBar.showMessage(event.data)
        }
    }
}
