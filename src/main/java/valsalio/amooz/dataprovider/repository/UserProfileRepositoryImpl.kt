/*
 * Serves user profile data by handing each request to Prepare, PrepareFlow or PrepareListFlow,
 * along with lambdas that read the local store, call the remote profile service and pass a remote
 * result to db.setProfileFromApi. Each method picks a Policy built from DB, API, OR and THEN to
 * choose between the sources. Each method also passes the caller's tag through getTrackTag. Most
 * remote calls take their argument from db.getProfileFullData(0), so the local store is read
 * before the network request is made.
 */
package valsalio.amooz.dataprovider.repository

import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareFlow
import valsalio.amooz.dataprovider.prepare.PrepareListFlow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ProfileLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.ProfileRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.UserProfileDataProvider

/**
 * Keeps only the two injected data sources and holds no other state, so every call builds a new
 * Prepare object from scratch.
 */
class UserProfileRepositoryImpl @Inject constructor(
    private val api: ProfileRemoteDataSource,
    private val db: ProfileLocalDataSource,
) : UserProfileDataProvider {

    /**
     * The arguments here are the same as in getProfile, so the two methods differ only in name,
     * and a change to one should be copied to the other.
     */
    override suspend fun <T> getRegisteredUser(
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> =
        Prepare(
            classOfT,
            policy = (DB OR API),
            getFromDB = { db.getUserProfile() },
            { api.getProfile(db.getProfileFullData(0)) },
            { null },
            { it },
            { db.setProfileFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * Uses the same policy and remote lambda as getRegisteredUser but reads db.getUserProfileFlow,
     * and passes no identity lambda because PrepareFlow takes one argument fewer.
     */
    override fun <T> getRegisteredUserFlow(classOfT: Class<T>, trackTag: String): Flow<DataState<T>> =
        PrepareFlow(
            classOfT,
            policy = (DB OR API),
            getFromDB = { db.getUserProfileFlow() },
            { api.getProfile(db.getProfileFullData(0)) },
            { null },
            { db.setProfileFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun  <T> getProfile(
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> =
        Prepare(
            classOfT,
            policy = (DB OR API),
            getFromDB = { db.getUserProfile() },
            { api.getProfile(db.getProfileFullData(0)) },
            { null },
            { it },
            { db.setProfileFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * A non-null dPolicy replaces the whole default expression. With null, the policy is
     * DB(ActionType.MAX9SEC) OR API, combined again with OR DB.
     */
    override fun <T> getProfileFlow(classOfT: Class<T>, trackTag: String, dPolicy: Policy?): Flow<DataState<T>> =
        PrepareFlow(
            classOfT,
            policy = dPolicy ?: (((DB(ActionType.MAX9SEC) OR API)) OR DB),
            getFromDB = { db.getUserProfileFlow() },
            { api.getProfile(db.getProfileFullData(0)) },
            { null },
            { db.setProfileFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * Passes one more trailing lambda than PrepareFlow takes, db.deleteCustomMessages(0), using
     * the same 0 that getProfileFullData receives.
     */
    override fun <T> getProfileCustomMessagesFlow(
        classOfT: Class<T>,
        trackTag: String
    ): Flow<valsalio.amooz.dataprovider_api.DataState<T>> =
        PrepareListFlow(
            classOfT,
            policy = DB(ActionType.SINGLE_USE),
            getFromDB = { db.getCustomMessagesFlow() },
            { api.getProfile(db.getProfileFullData(0)) },
            { null },
            { db.setProfileFromApi(it) },
            { db.deleteCustomMessages(0) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * This has the same shape as the custom-messages flow, but uses (DB THEN API) and ends with
     * deletePendingVerification(0).
     */
    override fun <T> getProfilePendingVerificationFlow(
        classOfT: Class<T>,
        trackTag: String
    ): Flow<valsalio.amooz.dataprovider_api.DataState<T>> =
        PrepareListFlow(
            classOfT,
            policy = (DB THEN API),
            getFromDB = { db.getPendingVerificationFlow() },
            { api.getProfile(db.getProfileFullData(0)) },
            { null },
            { db.setProfileFromApi(it) },
            { db.deletePendingVerification(0) },
            trackTag = getTrackTag(trackTag)
        ).getData()


    /**
     * Uses only the API policy, and getFromDB returns null. The caller's data goes into
     * db.getProfileFullData(0, data) to build the argument for api.updateUserProfile, and the
     * response is handed to setProfileFromApi.
     */
    override suspend fun <T> updateUserProfile(
        classOfT: Class<T>,
        trackTag: String,
        data: Any
    ): DataState<T> =
        Prepare(
            classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.updateUserProfile(db.getProfileFullData(0, data)) },
            { null },
            { it },
            { db.setProfileFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * The file goes straight to the remote call with no local read first, unlike the profile
     * requests that start from getProfileFullData.
     */
    override suspend fun <T> uploadAvatar(
        classOfT: Class<T>,
        trackTag: String,
        image: File
    ): DataState<T> =
        Prepare(
            classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.uploadAvatar(image) },
            { null },
            { it },
            { db.setProfileFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * The remote call takes no arguments, and its response is routed to setProfileFromApi like the
     * other API-only operations.
     */
    override suspend fun <T> deleteAvatar(
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> =
        Prepare(
            classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = { api.deleteAvatar() },
            { null },
            { it },
            { db.setProfileFromApi(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()
}
