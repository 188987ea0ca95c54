/*
 * Suspending function that takes no input and always returns a null string.
 */
package valsalio.amooz.dataprovider.repository

internal suspend fun updateUserProfile4(): String? {
    return null
}
