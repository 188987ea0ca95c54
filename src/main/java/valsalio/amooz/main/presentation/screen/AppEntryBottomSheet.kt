/*
 * Chooses which bottom sheet to show on app entry by matching the event's type, so each
 * composition renders at most one sheet. Callbacks from the caller pass straight through, and
 * several are wrapped so that onDismiss also runs, sometimes before the action and sometimes after
 * it. The profile is read only to build a display name for the friendly-challenge text, and
 * chainCount only feeds the streak sheet. Nothing is stored here: each recomposition derives the
 * sheet from the current event.
 */
package valsalio.amooz.main.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.common_domain.extension.replaces
import valsalio.amooz.feature_student.model.ProfileModel
import valsalio.amooz.main.presentation.component.ChainBottomSheet
import valsalio.amooz.main.presentation.component.ComBackSheet
import valsalio.amooz.main.presentation.component.FriendlyChallengeSheet
import valsalio.amooz.main.presentation.component.FriendlyQuestActionSheet
import valsalio.amooz.main.presentation.component.InAppNotificationSheet
import valsalio.amooz.main.presentation.component.ReactionSheet
import valsalio.amooz.main.presentation.component.ReceiveGiftSheet
import valsalio.amooz.main.presentation.component.RegisterCommentSheet
import valsalio.amooz.main.presentation.component.SendCongratulationsSheet
import valsalio.amooz.main.presentation.component.VersionUpdatedSheet
import valsalio.amooz.main.presentation.model.AppEntryEventModel
import valsalio.amooz.main.presentation.model.FriendlyQuestMessageModel

/**
 * The dismissible flag reaches only the version sheet, where it becomes isExitEnabled.
 */
@Composable
fun AppEntryBottomSheet(
    model: ProfileModel?,
    event: AppEntryEventModel?,
    chainCount: Int,
    sendCongratulation: () -> Unit,
    givingThanks: () -> Unit,
    openFriendLyChallenge: () -> Unit,
    onOpenOtherProfile: (Int?) -> Unit,
    onFriendlyQuestAction: (FriendlyQuestMessageModel?) -> Unit,
    onNavigateToShop: (showChestPage: Boolean) -> Unit,
    onOpenLink: (String) -> Unit,
    noMoreReminders: (Int?) -> Unit,
    onDismiss: () -> Unit,
    onRegisterComment: () -> Unit,
    dismissible: Boolean,
    openDeepLink: (String?) -> Unit,
    exit: () -> Unit,
) {
    // A change to event swaps the sheet on the next recomposition, because no branch keeps state
    // of its own.
    when (event) {
        is AppEntryEventModel.StreakStatus -> {
            // The refill action closes this sheet first and then opens the shop with showChestPage
            // set to true.
            ChainBottomSheet(
                model = event.streakStatus,
                gemCount = chainCount,
                onRefillStreak = { onDismiss(); onNavigateToShop(true) },
                onDismiss = onDismiss,
            )
        }

        is AppEntryEventModel.ComBackSheet -> {
            // The unnamed third argument is an empty lambda, so that callback does nothing here
            // and only dismissal is wired.
            ComBackSheet(
                modifier = Modifier.fillMaxWidth(),
                model = event.comBack,
                {},
                onDismiss = onDismiss,
            )
        }

        is AppEntryEventModel.FriendlyChallenge -> {
            // The sheet gets a copy whose comment has both placeholder strings replaced by the
            // name from getUserName. The event itself is left untouched, and a null comment stays
            // null.
            FriendlyChallengeSheet(
                modifier = Modifier.fillMaxWidth(),
                // Put the student's display name in place of the percent placeholders
                model = event.friendlyQuestMessage.copy(
                    comment = event.friendlyQuestMessage.comment?.replaces(
                        arrayOf("\u066a", "%"),
                        getUserName(arrayOf(model?.name, model?.username))
                    )
                ),
                onOpenOtherProfile = onOpenOtherProfile,
                openFriendLyChallenge = { openFriendLyChallenge(); onDismiss() },
            )
        }

        is AppEntryEventModel.FriendlyQuestMessage -> {
            // The chosen message is forwarded first and the sheet is dismissed afterwards, so the
            // handler still receives the message.
            FriendlyQuestActionSheet(
                model = event.user,
                participant = event.friend,
                messages = event.messages,
                onFriendlyQuestAction = { onFriendlyQuestAction(it); onDismiss() },
                onDismiss = onDismiss,
            )
        }

        is AppEntryEventModel.GiftReceived -> {
            // Unlike the challenge branch, givingThanks is passed unwrapped, so no dismissal is
            // added here.
            ReceiveGiftSheet(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                model = event.gift,
                onOpenOtherProfile = onOpenOtherProfile,
                givingThanks = givingThanks,
                onDismiss = onDismiss,
            )
        }

        is AppEntryEventModel.Reaction -> {
            // Only dismissal is wired, because this sheet takes no other action.
            ReactionSheet(
                modifier = Modifier.fillMaxWidth(),
                model = event.reaction,
                onDismiss = onDismiss,
            )
        }

        is AppEntryEventModel.SendCongratulations -> {
            // Like givingThanks, sendCongratulation is passed without an added onDismiss.
            SendCongratulationsSheet(
                modifier = Modifier.fillMaxWidth(),
                model = event.congratulation,
                openOtherProfile = onOpenOtherProfile,
                sendCongratulation = sendCongratulation,
                onDismiss = onDismiss,
            )
        }

        is AppEntryEventModel.AppVersionCheckModel -> {
            // A click opens the link and dismisses only when the update is not forced. For
            // example, with isForceUpdate true the link opens and the sheet stays up.
            VersionUpdatedSheet(
                modifier = Modifier.fillMaxWidth(),
                appVersionCheck = event.appVersionCheck,
                noMoreReminders = noMoreReminders,
                isExitEnabled = dismissible,
                exit = exit,
                onClick = {
                    onOpenLink(it)
                    if (event.appVersionCheck.isForceUpdate.not()) onDismiss()
                }
            )
        }

        // This branch matches by equality rather than by type, and onRegisterComment is not
        // followed by a dismissal here.
        AppEntryEventModel.RegisterComment -> RegisterCommentSheet(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = onRegisterComment,
            onDismiss = onDismiss,
        )

        is AppEntryEventModel.InAppNotification -> {
            // When data is null no sheet is drawn, although the event is still the current one.
            event.data?.let { data ->
                InAppNotificationSheet(
                    modifier = Modifier.fillMaxWidth(),
                    data = data,
                    onClick = { openDeepLink(it); onDismiss() },
                    onDismiss = onDismiss
                )
            }
        }

        // A null event renders nothing.
        null -> Unit
    }
}
