/*
 * Decides whether a version-check event should be shown when the app is entered, using the
 * server's version-check data. The repository is queried with the resolved track tag. A
 * non-success response, null data or a missing newVersionCode all give null.
 */
package valsalio.amooz.feature_feed_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppEntryEventEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppVersionCheckEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.FeedPriorityEntity
import valsalio.amooz.feature_feed_domain.repository.AppVersionCheckRepository

@Singleton
class GetAppVersionCheckUseCase @Inject constructor(
    private val repository: AppVersionCheckRepository,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val appBuildConfig: AppBuildConfig
) {
    suspend fun invoke(trackTag: String): AppEntryEventEntity? {
        val realTag = getTrackTag(trackTag)
        return when (val result = repository.getAppVersionCheck(realTag)) {
            is Response.Success<out AppVersionCheckEntity?> -> {
                result.data?.let { version ->
                    val newVersionCode = version.newVersionCode ?: return@let null
                    val isForceUpdate = version.isForceUpdate == true
                    // The raw trackTag is passed here, not realTag. A missing state falls back to
                    // this build's VERSION_CODE, and a non-numeric stored value makes toInt throw.
                    val appState = getAppStateUseCase("LATEST_APP_VERSION", -1308914750, trackTag)
                    val appVersion = appState?.toInt()
                        ?: appBuildConfig.VERSION_CODE
                    // Forced updates compare against this build, others against the stored latest version
                    if (
                        (isForceUpdate && appBuildConfig.VERSION_CODE < newVersionCode) ||
                        appVersion < newVersionCode
                    ) {
                        // Example: build 40, stored value 45, new version 42. If not forced, 45 <
                        // 42 is false, so the result is null. If forced, 40 < 42 is true, so the
                        // event is returned. The priority is the enum ordinal, so reordering
                        // FeedPriorityEntity changes it.
                        AppEntryEventEntity.AppVersionCheck(
                            priority = FeedPriorityEntity.AppVersionCheck.ordinal,
                            appVersionCheck = version
                        )
                    } else {
                        null
                    }
                }
            }
            else -> null
        }
    }
}
