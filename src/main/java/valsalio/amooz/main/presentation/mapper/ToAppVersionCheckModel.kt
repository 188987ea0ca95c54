/*
 * Converts the feed layer's app-version-check entity into the presentation model, mapping each
 * change-log entry with toChangeLogModel and copying the other fields unchanged.
 */
package valsalio.amooz.main.presentation.mapper

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppVersionCheckEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.ChangeLogEntity
import valsalio.amooz.main.presentation.model.AppVersionCheckModel
import valsalio.amooz.main.presentation.model.ChangeLogModel

fun AppVersionCheckEntity.toAppVersionCheckModel(): AppVersionCheckModel {
    return AppVersionCheckModel(
        appStoreLink = appStoreLink,
        changeLogs = changeLogs?.mapToImmutable { log -> log?.toChangeLogModel() },
        newVersionCode = newVersionCode,
        newVersionName = newVersionName,
        isForceUpdate = isForceUpdate
    )
}

fun ChangeLogEntity.toChangeLogModel(): ChangeLogModel{
    return ChangeLogModel(changeLog = changeLog, versionName = versionName)
}
