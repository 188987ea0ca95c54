/*
 * Immutable settings screen flags; each defaults to false, so SettingState() starts with every
 * flag off.
 */
package valsalio.amooz.feature_settings.screen.main

data class SettingState(
    val isLogOutDialogVisible: Boolean = false,
    val isCleanDatabaseDialogVisible: Boolean = false,
    val isDirectPurchaseSafe:Boolean = false,
    val canSendLog: Boolean = false,
    val signOut: Boolean = false,
)
