/*
 * Declares a suspend call returning the registered user as a nullable string.
 */
package valsalio.amooz.dataprovider_api.repository

interface UserTokenDataProvider {
    suspend fun getRegisteredUser(trackTag: String): String?
}
