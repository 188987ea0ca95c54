/*
 * Holds an app version check; every field except isForceUpdate may be null.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

data class AppVersionCheckEntity(
    val appStoreLink: String?,
    val changeLogs: List<ChangeLogEntity>?,
    val newVersionCode: Int?,
    val newVersionName: String?,
    val isForceUpdate : Boolean,
)
