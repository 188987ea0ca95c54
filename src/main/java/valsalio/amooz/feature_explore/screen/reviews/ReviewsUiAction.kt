/*
 * Sealed set of actions that tell the screen to show or hide its bottom sheet.
 */
package valsalio.amooz.feature_explore.screen.reviews

sealed class ReviewsUiAction{
    data object HideBottomSheet : ReviewsUiAction()
    data object ShowBottomSheet : ReviewsUiAction()
}
