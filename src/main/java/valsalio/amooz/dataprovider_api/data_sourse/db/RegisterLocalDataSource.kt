/*
 * Declares the store for the registered user: read the user, check whether one is registered, save
 * a User together with a server string, and unregister.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import valsalio.amooz.dataprovider_api.model.User
import valsalio.amooz.dataprovider_api.model.tb.UserTable

interface RegisterLocalDataSource {
    suspend fun getRegisteredUser(): UserTable?
    suspend fun isUserRegistered(): Boolean
    suspend fun setRegisteredUser(user: User, server: String)
    suspend fun unRegisterUser()
}
