/*
 * Declares the contract for the signed-in user's profile: reading the profile, its custom
 * messages, its pending-verification data and the registered user, plus uploading or deleting the
 * avatar and updating the profile. Each result is a DataState<T> for the Class<T> the caller
 * passes, and some reads come as Flows.
 */
package valsalio.amooz.dataprovider_api.repository

import java.io.File

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

interface UserProfileDataProvider {
    suspend fun <T>getProfile(
        classOfT: Class<T>,
        trackTag: String
    ):DataState<T>

    /**
     * The optional Policy is named dPolicy here, so named-argument callers must use that name.
     */
    fun <T>getProfileFlow(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ):Flow<DataState<T>>


    fun <T> getProfileCustomMessagesFlow(
        classOfT: Class<T>,
        trackTag: String
    ):Flow<DataState<T>>


    fun <T>getProfilePendingVerificationFlow(
        classOfT: Class<T>,
        trackTag: String
    ):Flow<DataState<T>>

    fun <T>getRegisteredUserFlow(
        classOfT: Class<T>,
        trackTag: String
    ):Flow<DataState<T>>

    suspend fun <T>getRegisteredUser(
        classOfT: Class<T>,
        trackTag: String
    ):DataState<T>

    /**
     * trackTag comes before image here, so a positional call must pass them in that order.
     */
    suspend fun <T>uploadAvatar(
        classOfT: Class<T>,
        trackTag: String,
        image: File,
    ):DataState<T>

    suspend fun <T>deleteAvatar(classOfT: Class<T>,trackTag: String):DataState<T>
    /**
     * data is non-null Any here, while the payload parameters in the other providers are Any?.
     */
    suspend fun <T>updateUserProfile(
        classOfT: Class<T>,
        trackTag: String,
        data: Any,
    ):DataState<T>
}
