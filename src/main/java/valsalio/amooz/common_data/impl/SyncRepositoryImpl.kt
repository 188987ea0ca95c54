/*
 * Drives data synchronization across several data providers and folds the outcomes into one
 * Response. sync resolves the track tag, then syncAll starts one async child for each area
 * selected in SyncOptions, or for every area when options.all is set. Each child turns its
 * provider call into a Response.Success carrying a label, or into a mapped error. The children run
 * concurrently inside coroutineScope, so syncAll returns only after every started child finishes.
 * initialData and syncBackground call the sync provider directly, and syncBackground does so
 * fire-and-forget on the injected IO scope.
 */
package valsalio.amooz.common_data.impl

import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.AppSettingsDto
import valsalio.amooz.common_data.model.DailyGoalDto
import valsalio.amooz.common_data.model.DailyGoalTypeDto
import valsalio.amooz.common_domain.api.SyncRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.repository.ChallengesDataProvider
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider

class SyncRepositoryImpl @Inject constructor(
    private val syncLearning: SyncDataProvider,
    private val apiCourse: CourseDataProvider,
    private val apiShop: ShopDataProvider,
    private val sett: SettingsDataProvider,
    private val apiChal: ChallengesDataProvider,
    @DefaultIOScope private val coroutineScope: CoroutineScope,
) : SyncRepository {

    /**
     * Reports success if at least one selected area succeeded. For example, if course fails and
     * settings succeeds, the result is Success holding both entries. When nothing succeeds, or
     * when no option is selected and the list is empty, the result is Error with an empty message
     * and the full list.
     */
    override suspend fun sync(options: SyncOptions, trackTag: String): Response<Any> {
        // Shadows the parameter so that every provider call below receives the resolved tag rather
        // than the raw argument.
        val trackTag = getTrackTag(trackTag)
        val list = syncAll(options, trackTag)
        return if (list.any { it.isSuccessful() }) Response.Success(list)
        else Response.Error("", list)
    }

    private suspend fun syncAll(
        options: SyncOptions,
        trackTag: String,
    ) = coroutineScope {
        // An unselected area yields null, and listOfNotNull later drops it, so the result list
        // only has entries for the areas that actually ran.
        val syncJob = if (options.all || options.syncLearning) {
            async {
                try {
                    syncLearning.sync(options.rebaseSync, options.forceSync, trackTag)
                    Response.Success("sync")
                } catch (e: Exception) {
                    // The exception is converted here rather than rethrown, because an uncaught
                    // failure in an async child would cancel its sibling jobs and the enclosing
                    // coroutineScope.
                    e.toResponseModelException<String>()
                }
            }
        } else null
        val courseJob = if (options.all || options.fetchCourse) {
            async {
                try {
                    apiCourse.fetchCurrentCourseData(trackTag)
                    Response.Success("getCourse")
                } catch (e: Exception) {
                    e.toResponseModelException<String>()
                }
            }
        } else null
        val settingsJob = if (options.all || options.fetchSettings) {
            async {
                try {
                    // The stored timezone is always replaced by the device's current default ID.
                    // Both branches of the later comparison yield the same ID when the two values
                    // already match.
                    val timezone = TimeZone.getDefault()
                    // dataOrNull turns a failed or empty read into null, so every field in the
                    // write below falls back to its default.
                    val settings = sett.getSettings(AppSettingsDto::class.java, trackTag).dataOrNull()
                    // If the stored daily_goal_xp maps to DailyGoalTypeDto.NONE, the slug of the
                    // first available daily goal is written instead. That value is null when the
                    // list is missing or empty.
                    val dailyGoals = sett.getDailyGoalsList(Array<DailyGoalDto>::class.java, trackTag).dataOrNull()?.toList()
                    // Missing opt-in flags default to true
                    sett.setSettings(
                        AppSettingsDto(
                            conversation_email_opt_in = settings?.conversation_email_opt_in ?: true,
                            conversation_notification_opt_in = settings?.conversation_notification_opt_in ?: true,
                            conversation_sms_opt_in = settings?.conversation_sms_opt_in ?: true,
                            daily_goal_xp = if (DailyGoalTypeDto.from(settings?.daily_goal_xp) != DailyGoalTypeDto.NONE) settings?.daily_goal_xp else dailyGoals?.firstOrNull()?.slug,
                            streak_email_opt_in = settings?.streak_email_opt_in ?: true,
                            streak_notification_opt_in = settings?.streak_notification_opt_in ?: true,
                            streak_sms_opt_in = settings?.streak_sms_opt_in ?: true,
                            timezone = if (timezone.id != settings?.timezone) timezone.id else settings?.timezone,
                        ),
                        trackTag,
                    )
                    // Runs only after the merged settings have been written locally, and passes
                    // onlyFetchRemoteSettings through to the provider.
                    val syncSettings = sett.syncData(Any::class.java, options.onlyFetchRemoteSettings, trackTag)
                    if (syncSettings.isSuccessful()) {
                        syncSettings.data
                        Response.Success("getDailyGoalXp")
                    } else (syncSettings as DataState.Error).exception.toResponseModelException<String>()
                } catch (e: Exception) {
                    e.toResponseModelException<String>()
                }
            }
        } else null
        val shopJob = if (options.all || options.fetchShop) {
            async {
                val trackTag = getTrackTag(trackTag)
                // Failures here arrive as DataState.Error rather than as exceptions, so the
                // failure branch maps the exception stored in that error state.
                val getPurchasedProduct = apiShop.getPurchasedProductsList(Any::class.java, trackTag, API)
                if (getPurchasedProduct.isSuccessful()) {
                    getPurchasedProduct.data
                    Response.Success("getPurchasedProductsList")
                } else (getPurchasedProduct as DataState.Error).exception.toResponseModelException<String>()
            }
        } else null
        val challengesJob = if (options.all || options.fetchChallenges) {
            async {
                val challengeRewards =
                    apiChal.getChallengeRewards(Any::class.java, trackTag, API)
                if (challengeRewards.isSuccessful()) {
                    challengeRewards.data
                    Response.Success("getChallengeRewards")
                } else (challengeRewards as DataState.Error).exception.toResponseModelException<String>()
            }
        } else null
        // The awaits run in a fixed order: learning sync, course, settings, shop, then challenges.
        // The list order therefore matches this sequence no matter which job finishes first.
        listOfNotNull(
            syncJob?.await(),
            courseJob?.await(),
            settingsJob?.await(),
            shopJob?.await(),
            challengesJob?.await(),
        )
    }

    /**
     * Any exception from loading the initial data is converted into an error Response instead of
     * propagating to the caller.
     */
    override suspend fun initialData(trackTag: String): Response<Any> {
        return try {
            syncLearning.initialData(trackTag)
            Response.Success("initialData")
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    /**
     * Returns immediately, and the outcome is never reported back to the caller. Only force and
     * trackTag are passed, so the provider's other parameters keep their defaults.
     */
    override fun syncBackground(trackTag: String, force: Boolean) {
        coroutineScope.launch {
            syncLearning.sync(force = force, trackTag = trackTag)
        }
    }
}
