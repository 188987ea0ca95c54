/*
 * Accepts any value, null included, ignores it, and finishes with Unit when invoked.
 */
package valsalio.amooz.dataprovider.repository

internal class FriendSuggestionsDismissCompletion {
    suspend operator fun invoke(value: Any?) = Unit
}
