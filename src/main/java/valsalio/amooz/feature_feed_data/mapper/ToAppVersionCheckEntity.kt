package valsalio.amooz.feature_feed_data.mapper

import valsalio.amooz.feature_feed_data.model.AppVersionCheckDto
import valsalio.amooz.feature_feed_data.model.ChangeLogDto
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppVersionCheckEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.ChangeLogEntity

/**
 * A missing isForceUpdate becomes false, so only an explicit true forces an update. A null
 * changelog list stays null; null entries in it are dropped, as the entity holds non-null ones.
 */
fun AppVersionCheckDto.toAppVersionCheckEntity(): AppVersionCheckEntity {
    return AppVersionCheckEntity(
        appStoreLink = appStoreLink,
        changeLogs = changeLogs?.mapNotNull { it?.toChangeLogEntity() },
        newVersionCode = newVersionCode,
        newVersionName = newVersionName,
        isForceUpdate = isForceUpdate ?: false
    )
}

fun ChangeLogDto.toChangeLogEntity(): ChangeLogEntity {
    return ChangeLogEntity(
        changeLog = changeLog,
        versionName = versionName
    )
}
