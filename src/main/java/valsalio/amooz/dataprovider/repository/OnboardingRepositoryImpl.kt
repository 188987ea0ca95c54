/*
 * Serves onboarding data, onboarding answers and a vocabulary examination by building a Prepare
 * for each call and returning its getData result as a DataState. Every Prepare receives the
 * caller's class token, a source policy, lambdas for the database read, the API call and saving,
 * and a track tag derived from the caller's tag. The API and database sources are injected, and
 * the onboarding flag comes from the app-state provider.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.OnboardingLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.OnboardingRemoteDataSource
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.OnboardingDataProvider
import valsalio.amooz.log.log

class OnboardingRepositoryImpl @Inject constructor(
    private val api: OnboardingRemoteDataSource,
    private val db: OnboardingLocalDataSource,
    private val appState: AppStateDataProvider,
) : OnboardingDataProvider {

    override suspend fun <T> getOnboarding(
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> {
        // Under the (DB OR API) policy the local copy is read first or fetched from the API.
        // Fetched data is handed to set, which saves it to the database for later reads.
        return Prepare(
            classOfT,
            (DB OR API),
            getFromDB = { db.getOnboarding() },
            { api.getOnboarding() },
            { null },
            getUsefulData = { it },
            save = { db.setOnboarding(it) },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * Uses the API policy alone, and because getFromDB returns null and save does nothing, the
     * answer response is never read from or written to the database.
     */
    override suspend fun <T> setOnboardingAnswer(
        request: Any?,
        classOfT: Class<T>,
        trackTag: String
    ): DataState<T> {
        return Prepare(
            classOfT,
            API,
            getFromDB = { null },
            { api.sendOnboardingAnswer(request) },
            { null },
            getUsefulData = { it },
            save = { },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * Built the same way as setOnboardingAnswer: the request object goes to the API unchanged, and
     * the result is not stored locally.
     */
    override suspend fun <T> vocabExamination(
        request: Any?,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T> {
        return Prepare(
            classOfT,
            API,
            getFromDB = { null },
            { api.vocabExamination(request) },
            { null },
            getUsefulData = { it },
            save = { },
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * Kotlin's String?.toBoolean gives true only for "true" in any letter case, so a stored value
     * such as "1" or "yes" also yields false.
     */
    override suspend fun needOnboarding(trackTag: String): Boolean {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        // A missing state or value counts as false
        return appState.getStateFor("NEED_ONBOARDING", 0, getTrackTag(trackTag))
            ?.stateVal.toBoolean()
    }
}
