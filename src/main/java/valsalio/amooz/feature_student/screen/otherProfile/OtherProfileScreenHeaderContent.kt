/*
 * Builds the other-profile top bar, made of a back arrow that calls onExit, a title taken from the
 * user's name or username, and an options menu for reporting and blocking. The menu's visibility
 * and the block-dialog flag are MutableState held by the caller, so the header only flips them and
 * the screen reacts to the change. Every menu action closes the menu before it does its own work.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.model.LoadingBoxState

internal class OtherProfileScreenHeaderContent(private val state: OtherProfileState, private val onExit: () -> Unit, private val coroutineScope: CoroutineScope, private val onReport: (ReportModel) -> Unit, private val unBlockStudent: () -> Unit, private val dropDownMenuVisible: MutableState<Boolean>, private val showBlockDialog: MutableState<Boolean>) {
	@Composable
	fun Content() {
		// This stays null, leaving the trailing icon with no click handler, on your own profile or
		// whenever the loading state is not Success.
		var onTrailingClick: (() -> Unit)? = null

		val title = getUserName(arrayOf(this.state.otherUserDetail?.name, this.state.otherUserDetail?.username))

		val leadingIcon = painterResource(R.drawable.ic_arrow_back_black_24dp)

		val optionMenu: @Composable BoxScope.() -> Unit = {
			OptionsMenu()
		}

		// The options toggle is only offered for another user's loaded profile.
		if (!this.state.isMySelf && this.state.loadingBoxState === LoadingBoxState.Success) {
			onTrailingClick = { this.dropDownMenuVisible.value = !this.dropDownMenuVisible.value }
		}

		SimpleHeader(title = title, icon = leadingIcon, onActionClick = onExit, secondIconContent = optionMenu, onSecondActionClick = onTrailingClick)
	}

	@Composable
	private fun OptionsMenu() {
		StudentOptionsMenu(
			this.dropDownMenuVisible.value,
			this.state.blocked,
			{ this.dropDownMenuVisible.value = false },
			{
				this.dropDownMenuVisible.value = false
				// The report is launched in the given scope instead of running inline in the click
				// handler, and the model carries the viewed userId.
				this.coroutineScope.launch { onReport.invoke(ReportModel(state.userId, "person", true)) }
			},
			{
				this.dropDownMenuVisible.value = false
				// Unblocking runs at once, but blocking only sets showBlockDialog and leaves the
				// block itself to whatever observes that flag.
				if (this.state.blocked) {
					this.unBlockStudent.invoke()
				} else {
					this.showBlockDialog.value = true
				}
			}
		)
	}
}
