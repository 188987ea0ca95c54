/*
 * Defines one-off story screen events; the only kind shows a snack bar.
 */
package valsalio.amooz.feature_story.screen

import valsalio.amooz.common.component.SnackBarData

sealed class StoryScreenEvent {
    data class ShowSnackBar(val data: SnackBarData) : StoryScreenEvent()
}
