/*
 * Calls getLoadMore once; though declared suspend, it never suspends.
 */
package valsalio.amooz.feature_student.screen.searchFriends

suspend fun searchFriendsLoadMore(
    getLoadMore: () -> Unit
) {
    getLoadMore()
}
