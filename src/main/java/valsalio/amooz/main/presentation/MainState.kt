/*
 * An immutable snapshot of the main screen: theme, bottom-nav badges, profile, report sheet data,
 * entry event, update and setting flags, and gem count. Every field has a default, so MainState()
 * gives a full starting state with no arguments.
 */
package valsalio.amooz.main.presentation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.CommonSettingModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common_domain.model.BottomNavBadgeState
import valsalio.amooz.common_domain.model.ThemeMode
import valsalio.amooz.feature_student.model.ProfileModel
import valsalio.amooz.main.presentation.model.AppEntryEventModel

data class MainState(
    val themeMode: ThemeMode? = null,
    val bottomNavBadgeState: BottomNavBadgeState = BottomNavBadgeState(),
    val profileModel: ProfileModel? = null,
    val reportModel: ReportModel = ReportModel(),
    val reportHeaderTitle: String? = null,
    val reportProblemsTitles: ImmutableList<String> = persistentListOf(),
    val reportSheetVisible: Boolean = false,
    val reportButtonLoading: Boolean = false,
    val event: AppEntryEventModel? = null,
    val showBottomSheet: Boolean = false,
    val isForceUpdate: Boolean = false,
    val generalSetting: CommonSettingModel? = null,
    val screenState: ScreenState = ScreenState(),
    val userGemCount: Int = 0,
    val isGlobalAutoTime: Boolean = false
)
