/*
 * Inline suspending function that takes no input and always returns a null string.
 */
package valsalio.amooz.dataprovider.repository

internal suspend inline fun uploadAvatar4(): String? {
    return null
}
