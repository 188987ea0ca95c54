/*
 * Adapts a settings data provider to the domain settings repository, and every provider call
 * receives the track tag after it passes through getTrackTag. Reads turn stored DTOs into domain
 * entities or into mapped response errors, and writes turn entities back into DTOs. The daily goal
 * value comes from joining the stored settings with the separately stored list of daily goals.
 */
package valsalio.amooz.common_data.impl

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import valsalio.amooz.common_data.mapper.toAppSettingsDto
import valsalio.amooz.common_data.mapper.toAppSettingsEntity
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.AppSettingsDto
import valsalio.amooz.common_data.model.DailyGoalDto
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.AppSettingsEntity
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.SettingsDataProvider

class AppSettingsRepositoryImpl @Inject constructor(
    private val sett: SettingsDataProvider,
): AppSettingsRepository {
    /**
     * Makes two provider reads and matches them. The goal whose slug equals the settings'
     * daily_goal_xp field supplies the XP value. For example, settings holding a slug plus a goal
     * list whose entry with that slug has 20 XP yields 20. A null result from either read, or no
     * matching slug, yields 0.
     */
    override suspend fun getDailyGoalXp(trackTag: String): Int {
        val data =
            sett.getSettings(
                AppSettingsDto::class.java,
                getTrackTag(trackTag)
            ).dataOrNull()
        // The settings hold the slug of the selected daily goal.
        val selectedGoal =
            sett.getDailyGoalsList(
                Array<DailyGoalDto>::class.java,
                getTrackTag(trackTag)
            ).dataOrNull()?.toList()
                ?.firstOrNull {
                    it.slug == data?.daily_goal_xp
                }
        return selectedGoal?.daily_goal_xp ?: 0
    }

    /**
     * Each emission of the provider flow is converted on its own. A successful state carries the
     * DTO, which is mapped to an entity, and any other state is cast to an error whose exception
     * is mapped.
     */
    override suspend fun getAppSettings(trackTag: String): Flow<Response<AppSettingsEntity>> {
        return sett
            .getSettingsFlow(
                AppSettingsDto::class.java,
                getTrackTag(trackTag),
            )
            .map { response ->
                if (response.isSuccessful()) {
                    val dto = (response as DataState.Success<*>).data as AppSettingsDto
                    val entity = dto.toAppSettingsEntity()
                    Response.Success(entity)
                } else {
                    (response as DataState.Error).exception.toResponseModelException()
                }
            }
    }

    override suspend fun setAppSettings(
        appSettings: AppSettingsEntity,
        trackTag: String,
    ): Boolean {
        // Returns whatever setSettings reports, and an exception thrown while mapping or saving
        // becomes false instead of propagating.
        return try {
            val dto = appSettings.toAppSettingsDto()
            sett
                .setSettings(dto, getTrackTag(trackTag))
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun syncAppSetting(trackTag: String) {
        // Exceptions from syncing, other than cancellation, are caught here, so a sync failure never
        // reaches the caller.
        try {
            sett
                .syncData(
                    Any::class.java,
                    trackTag = getTrackTag(trackTag),
                )
            Response.Success("getDailyGoalXp")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }
}
