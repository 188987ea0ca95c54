/*
 * Runs Google signup, OTP signup and OTP verification through Prepare with the API policy, and
 * reads the stored user through Prepare with the DB policy. Each call hands Prepare lambdas for
 * the DB, API and fake sources, a step that picks the useful data and a save step, then returns
 * the DataState from getData. Google signup and OTP verification use setRegisteredUser as the save
 * step. That step may wipe the database before storing the new user.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.AppBuildConfigDP
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.RegisterLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.RegisterRemoteDataSource
import valsalio.amooz.dataprovider_api.model.User
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.CoreDataProvider
import valsalio.amooz.dataprovider_api.repository.RegisterDataProvider
import valsalio.amooz.log.log

@Singleton
internal class RegisterRepositoryImpl @Inject constructor(
    private val api : RegisterRemoteDataSource,
    private val db : RegisterLocalDataSource,
    private val appBuildConfig: AppBuildConfigDP,
    private val coreDataProvider: CoreDataProvider,
    private val appState: AppStateDataProvider
) : RegisterDataProvider {

    @Throws(Exception::class)
    override suspend fun <T> signupGoogle(
        signupGoogleRequestDto: Any,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> {
        // The save step gets the whole User DTO, but only its profile_data is picked as the useful
        // data.
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = {
                api.signupGoogle(signupGoogleRequestDto)
            },
            getFromFake = { null },
            getUsefulData = { apiDTO ->
                apiDTO.profile_data
            },
            save = { apiDTO ->
                setRegisteredUser(user = apiDTO)
            },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    @Throws(Exception::class)
    override suspend fun <T> signupOtp(
        otpRequestDto: Any,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> {
        // OTP signup stores nothing and passes the DTO through unchanged as the useful data.
        return Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = {
                api.signupOtp(otpRequestDto)
            },
            getFromFake = { null },
            getUsefulData = { apiDTO -> apiDTO },
            save = { _ -> Unit },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    @Throws(Exception::class)
    override suspend fun <T> verifyOtp(
        verifyOtpRequestDto: Any,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> {
        return Prepare (
            classOfT = classOfT,
            policy = API,
            getFromDB = { null },
            getFromAPI = {
                 api.verifyOtp(verifyOtpRequestDto)
            },
            getFromFake = { null },
            getUsefulData = { apiDTO -> apiDTO.profile_data },
            save = { apiDTO ->
                setRegisteredUser(user = apiDTO)
            },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * If a user is already stored, it is compared with the new one before saving. For example, a
     * stored userId "7" on the current BASE_URL kept with new id 7 means no cleanup. A new id 8,
     * or a stored server that differs from BASE_URL, cleans the database without keeping the user
     * token.
     */
    suspend fun setRegisteredUser(user: User) {
        db.getRegisteredUser()?.let {
            if (user.profile_data.id!=it.userId?.toInt() || appBuildConfig.BASE_URL!=it.server) {
                coreDataProvider.cleanDataBase(keepUserToken = false, trackTag = getTrackTag())
            }
        }
        // The user is saved with the current BASE_URL so that getRegisteredUser can filter by
        // server.
        db.setRegisteredUser(user, appBuildConfig.BASE_URL)
        // The onboarding flag is stored as a string app state, so readers must parse it back.
        appState.setStateFor(
            "NEED_ONBOARDING",
            0,
            user.need_onboarding.toString(),
            getTrackTag(toString())
        )
    }

    override suspend fun <T> getRegisteredUser(
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> {
         // A user saved under a different BASE_URL makes getFromDB return null.
         return Prepare(
            classOfT = classOfT,
            policy = DB,
            getFromDB = {
                db.getRegisteredUser()?.takeIf { it.server == appBuildConfig.BASE_URL } // user is just belong to one server
            },
            getFromAPI = { null },
            getFromFake = { null },
            getUsefulData = { _ -> Unit },
            save = { _ -> Unit },
            trackTag = getTrackTag(trackTag)
         ).getData()
    }

    /**
     * The track tag is logged with debugOnly set. The answer comes only from the local DB, with no
     * check of the server.
     */
    override suspend fun isUserRegistered(trackTag: String): Boolean {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return db.isUserRegistered()
    }

}
