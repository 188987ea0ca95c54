/*
 * Requests student attributes for the current user, passing along the view model's name.
 */
package valsalio.amooz.feature_shop.screen.store

internal suspend fun StoreViewModel.consumePendingProducts() {
    // Does nothing when there is no user or no user id.
    user?.id?.let { userId ->
        getStudentAttributesUseCase.invoke(userId, getViewModelName())
    }
}
