/*
 * Renders one student feed entry as a card, choosing the card from the entry's payload. Both
 * functions cast feed.data to the subtype they expect, so a caller must route each entry by kind
 * or the cast throws ClassCastException. A card tap calls readMessage with the inbox item, its id
 * and the feed id. Selection changes go to onSelectItem, paired with the feed id.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valsalio.amooz.common.R
import valsalio.amooz.common.util.function.getUserName
import valsalio.amooz.feature_feed.model.FeedTypeModel
import valsalio.amooz.feature_feed.model.InboxTypeModel
import valsalio.amooz.feature_feed.model.InboxModel
import valsalio.amooz.feature_feed.model.StudentFeedDataModel

@Composable
fun StudentFeedFriendQuestInbox(
    feed: StudentFeedDataModel,
    position: Int,
    readMessage: (InboxModel, Int?, Int) -> Unit,
    onSelectItem: (Boolean, Int) -> Unit,
) {
    val data = (feed.data as FeedTypeModel.Inbox)

    // A null inbox draws nothing, and so does any type other than CONSULT or SUPPORT, including a
    // null type.
    data.inbox?.let { inbox ->
        when (inbox.data?.type) {
            // The consult card gets the name and username separately, plus the message title and
            // summary.
            InboxTypeModel.CONSULT -> ConsultantCard(
                inbox.data.title,
                data.student?.data?.name,
                data.student?.data?.username,
                data.student?.data?.profilePic,
                inbox.data.summary,
                feed.timeAgo,
                inbox.data.isSeen,
                feed.isSelected,
                position,
                onSelectedItem = {
                    onSelectItem(it, feed.id)
                }
            ) {
                readMessage(inbox, inbox.id, feed.id)
            }

            // The support card's title is the from_support string, with the student's display name
            // from getUserName over name and username filled in.
            InboxTypeModel.SUPPORT -> SupportCard(
                stringResource(
                    R.string.from_support,
                    getUserName(
                        arrayOf(
                            data.student?.data?.name,
                            data.student?.data?.username
                        )
                    )
                ),
                data.student?.data?.profilePic,
                tag = inbox.data.summary,
                time = feed.timeAgo,
                isSeen = inbox.data.isSeen,
                isSelected = feed.isSelected,
                mode = position,
                onSelectedItem = {
                    onSelectItem(it, feed.id)
                }
            ) {
                readMessage(inbox, inbox.id, feed.id)
            }

            else -> {}
        }
    }

}

/**
 * Shows a chat entry with SupportCard and no type check, passing the student id alongside
 * onOpenOtherProfile.
 */
@Composable
fun StudentFeedChat(
    feed: StudentFeedDataModel,
    position: Int,
    onOpenOtherProfile: (Int) -> Unit,
    readMessage: (InboxModel, Int?, Int) -> Unit,
    onSelectItem: (Boolean, Int) -> Unit,
) {
    val data = (feed.data as FeedTypeModel.Chat)

    // isSeen is true unless isSeen is explicitly false, so missing data counts as seen.
    data.chat?.let { inbox ->
        SupportCard(
            getUserName(
                arrayOf(
                    data.student?.data?.name,
                    data.student?.data?.username
                )
            ),
            data.student?.data?.profilePic,
            data.student?.data?.id,
            tag = inbox.data?.summary,
            time = feed.timeAgo,
            isSeen = inbox.data?.isSeen != false,
            isSelected = feed.isSelected,
            mode = position,
            onSelectedIndex = onOpenOtherProfile,
            onSelectedItem = {
                onSelectItem(it, feed.id)
            }
        ) {
            readMessage(inbox, inbox.id, feed.id)
        }
    }

}
