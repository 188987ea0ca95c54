/*
 * Converts domain-layer app-entry events into presentation models for the main screen's entry
 * sheets, resolving localized text through a ResourceProvider along the way. toAppEntryEventModel
 * is the entry point: it branches on the event subtype and hands each payload to a dedicated
 * builder in this file or to mappers from the feed feature. The builders are pure functions with
 * no shared state. Most null fields from the domain side pass through as null or collapse to an
 * empty string, so a sheet can still be built from partial data.
 */
package valsalio.amooz.main.presentation.mapper

import valsalio.amooz.common.R
import valsalio.amooz.common.extension.mapToImmutable
import valsalio.amooz.common.model.FriendQuestMessageTypeModel
import valsalio.amooz.common.model.ReactionTypeModel
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.extension.mapToPersianEquivalent
import valsalio.amooz.common_domain.model.ReactionTypeEntity
import valsalio.amooz.feature_competition_domain.model.FriendlyQuestParticipantsEntity
import valsalio.amooz.feature_feed.mapper.toFriendQuestMessageModel
import valsalio.amooz.feature_feed.mapper.toStudentModel
import valsalio.amooz.feature_feed.model.CongratulationTypeModel
import valsalio.amooz.feature_feed.model.FriendQuestMessageModel
import valsalio.amooz.feature_feed.model.StudentModel
import valsalio.amooz.feature_feed_domain.model.CongratulationEntity
import valsalio.amooz.feature_feed_domain.model.GiftEntity
import valsalio.amooz.feature_feed_domain.model.StudentEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.AppEntryEventEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.CongratulationTypeEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.ReactionSheetEntity
import valsalio.amooz.feature_feed_domain.model.feedSheet.StudentReactionEntity
import valsalio.amooz.main.presentation.model.AppEntryEventModel
import valsalio.amooz.main.presentation.model.ComBackSheetModel
import valsalio.amooz.main.presentation.model.FriendlyChallengeSheetModel
import valsalio.amooz.main.presentation.model.FriendlyQuestParticipantsFullModel
import valsalio.amooz.main.presentation.model.ReactionSheetModel
import valsalio.amooz.main.presentation.model.ReceiveGiftSheetModel
import valsalio.amooz.main.presentation.model.SendCongratulationsModel

/**
 * Needs a ResourceProvider because the gift, reaction, congratulation and friendly-challenge
 * branches build display text here rather than in the UI.
 */
fun AppEntryEventEntity.toAppEntryEventModel(
    resourceProvider: ResourceProvider
): AppEntryEventModel {
    // The when is used as an expression with no else branch, so the compiler requires every
    // AppEntryEventEntity subtype to be listed; a new subtype will not compile until a branch is
    // added here.
    return when (this) {
        is AppEntryEventEntity.ComBackSheet -> {
            // The student may be null; toComBackSheetModel accepts a nullable receiver and still
            // returns a sheet with its fixed resources.
            AppEntryEventModel.ComBackSheet(comBack = this.student.toComBackSheetModel())
        }

        is AppEntryEventEntity.FriendlyChallenge -> {
            // The quest message is first converted with the feed feature's mapper, and the title
            // is then chosen from the converted model's type.
            AppEntryEventModel.FriendlyChallenge(
                friendlyQuestMessage = toFriendlyChallengeSheetModel(
                    resourceProvider = resourceProvider,
                    model = this.friendlyQuestMessage.toFriendQuestMessageModel(),
                    student = this.student?.toStudentModel()
                )
            )
        }

        is AppEntryEventEntity.FriendlyQuestMessage -> {
            AppEntryEventModel.FriendlyQuestMessage(
                user = this.user?.toFriendlyQuestParticipantsFullModel(),
                friend = this.friend?.toFriendlyQuestParticipantsFullModel(),
                friendQuestId = this.friendQuestId
            )
        }

        is AppEntryEventEntity.GiftReceived -> {
            // Arguments are positional: sender, receiver, gift, provider, matching the parameter
            // order of toReceiveGiftSheetModel.
            AppEntryEventModel.GiftReceived(
                gift = toReceiveGiftSheetModel(
                    this.giftSender,
                    this.giftReceiver,
                    this.gift,
                    resourceProvider
                ),
                feedId = this.feedId
            )
        }

        is AppEntryEventEntity.Reaction -> {
            AppEntryEventModel.Reaction(
                reaction = this.reaction.toReactionSheetModel(resourceProvider),
            )
        }

        is AppEntryEventEntity.SendCongratulations -> {
            AppEntryEventModel.SendCongratulations(
                congratulation = toSendCongratulationsModel(
                    this.congratulation,
                    this.student,
                    resourceProvider
                ),
                feedId = this.feedId
            )
        }

        is AppEntryEventEntity.StreakStatus -> {
            // The streak status and app version check branches only delegate to their own mappers
            // and add no logic here.
            AppEntryEventModel.StreakStatus(
                streakStatus = this.streakStatus.toStreakStatusModel()
            )
        }

        is AppEntryEventEntity.AppVersionCheck -> AppEntryEventModel.AppVersionCheckModel(
            appVersionCheck = this.appVersionCheck.toAppVersionCheckModel()
        )
    }
}

/**
 * Only the name and username come from the student; the title, summary and thumbnail are always
 * the same welcome-back resources.
 */
fun StudentEntity?.toComBackSheetModel(): ComBackSheetModel {
    return ComBackSheetModel(
        myName = this?.data?.name,
        userName = this?.data?.username,
        title = R.string.welcome_back,
        summary = R.string.com_back_sheet_description,
        thumbnail = R.drawable.com_back_sheet
    )
}

/**
 * Copies id, name, username and profile picture; the second constructor argument is passed as a
 * positional null.
 */
fun FriendlyQuestParticipantsEntity.toFriendlyQuestParticipantsFullModel() =
    FriendlyQuestParticipantsFullModel(
        id = this.id,
        null,
        name = this.name,
        username = this.username,
        profilePic = this.profilePic
    )

/**
 * Sender data fills the "other profile" fields and receiver data fills the "my" fields. The colour
 * and thumbnail values are copied straight from gift.data.
 */
fun toReceiveGiftSheetModel(
    giftSender: StudentEntity?,
    giftReceiver: StudentEntity?,
    gift: GiftEntity,
    resourceProvider: ResourceProvider
) = ReceiveGiftSheetModel(
    userId = giftSender?.id,
    otherProfileName = giftSender?.data?.name,
    otherProfilePic = giftSender?.data?.profilePic,
    otherProfileUsername = giftSender?.data?.username,
    myName = giftReceiver?.data?.name,
    myUsername = giftReceiver?.data?.username,
    title = R.string.receive_gift,
    giftTitle = gift.data.title,
    giftDescription = if (gift.data.isSubscription) resourceProvider.getString(
        R.string.gift_sheet_description,
        gift.data.description ?: ""
    ) else (gift.data.description ?: ""),
    backgroundGradiantPrimaryDark = gift.data.backgroundGradiantPrimaryDark,
    backgroundGradiantPrimaryLight = gift.data.backgroundGradiantPrimaryLight,
    backgroundGradiantSecondaryDark = gift.data.backgroundGradiantSecondaryDark,
    backgroundGradiantSecondaryLight = gift.data.backgroundGradiantSecondaryLight,
    textColorDark = gift.data.textColorDark,
    textColorLight = gift.data.textColorLight,
    textColorButtonLight = gift.data.textColorButtonLight,
    textColorButtonDark = gift.data.textColorButtonDark,
    backGroundButtonLight = gift.data.backGroundButtonLight,
    backGroundButtonDark = gift.data.backGroundButtonDark,
    thumbnail = gift.data.thumbnail
)

/**
 * The student list, activity id, type and total count are copied through. Only the summary is
 * computed, from the congratulation type and then trimmed according to totalReactions.
 */
fun ReactionSheetEntity.toReactionSheetModel(resourceProvider: ResourceProvider) =
    ReactionSheetModel(
        studentModels = this.studentModels?.toStudentsModel(),
        summary = when (this.congratulationType.toCongratulationTypeModel()) {
            CongratulationTypeModel.LEAGUE -> {

                // The standing is converted only when present; a null standing becomes an empty
                // format argument below.
                val standingPersian = this.finalStanding?.mapToPersianEquivalent()
                // A non-null higher league title selects the promotion text with the standing
                // alone; otherwise the ranked text is used with both the standing and the current
                // league title.
                if (this.higherLeagueTitle != null) {
                    resourceProvider.getString(
                        R.string.league_promote_description_reaction,
                        standingPersian ?: ""
                    )
                } else {
                    resourceProvider.getString(
                        R.string.player_ranked_in_league_description_reaction,
                        standingPersian ?: "",
                        this.currentLeagueTitle ?: ""
                    )
                }
            }

            CongratulationTypeModel.CHALLENGE -> {
                resourceProvider.getString(
                    R.string.monthly_challenge_description_reaction,
                    this.summary ?: ""
                )
            }

            CongratulationTypeModel.ACHIEVEMENT -> {
                resourceProvider.getString(
                    R.string.achievement_description_reaction,
                    this.summary ?: ""
                )
            }

            CongratulationTypeModel.COME_BACK -> {
                resourceProvider.getString(
                    R.string.com_back_description_reaction,
                    this.summary ?: ""
                )
            }

            // An unknown or missing congratulation type yields an empty summary, which the
            // trimming step then leaves as an empty string.
            null -> ""
        }.let {
            // With fewer than two reactions the last character of the text is dropped
            if ((this.totalReactions ?: 2) < 2) {
                // A null totalReactions defaults to 2, so the text is kept whole. For example,
                // totalReactions = 1 trims surrounding whitespace first, so the character dropped
                // is the last visible one.
                it.trim()
                    .dropLast(1)
            } else {
                it
            }
        },
        activityId = this.activityId,
        type = this.type,
        totalReactions = this.totalReactions,
    )

/**
 * The mapping is one-to-one, and null stays null; the callers treat null as "no message".
 */
fun CongratulationTypeEntity?.toCongratulationTypeModel(): CongratulationTypeModel? {
    return when (this) {
        CongratulationTypeEntity.ACHIEVEMENT -> CongratulationTypeModel.ACHIEVEMENT
        CongratulationTypeEntity.CHALLENGE -> CongratulationTypeModel.CHALLENGE
        CongratulationTypeEntity.COME_BACK -> CongratulationTypeModel.COME_BACK
        CongratulationTypeEntity.LEAGUE -> CongratulationTypeModel.LEAGUE
        null -> null
    }
}

/**
 * The presentation StudentModel is written with its full package because feature_feed's
 * StudentModel is imported under the same simple name.
 */
fun List<StudentReactionEntity>.toStudentsModel() = this.mapToImmutable { model ->
    valsalio.amooz.main.presentation.model.StudentModel(
        studentId = model.studentId,
        name = model.name,
        userName = model.userName,
        profilePic = model.profilePic,
        reaction = when (model.reaction) {
            ReactionTypeEntity.HEART -> ReactionTypeModel.HEART
            ReactionTypeEntity.CONFETTI -> ReactionTypeModel.CONFETTI
            ReactionTypeEntity.HIGHFIVE -> ReactionTypeModel.HIGHFIVE
            ReactionTypeEntity.MUSCLE -> ReactionTypeModel.MUSCLE
            null -> null
        },
    )
}

/**
 * Builds a congratulation sheet. A placeholder image is picked from the standing or the last-seen
 * value, and a message is picked from the congratulation type.
 */
fun toSendCongratulationsModel(
    model: CongratulationEntity,
    student: StudentEntity?,
    resourceProvider: ResourceProvider
): SendCongratulationsModel {
    // Image choice: standing 1, 2 or 3 gives the gold, silver or bronze medal; any other standing,
    // such as 7, gives night. With no standing, a non-null lastSeen gives the come-back image, and
    // otherwise night is used.
    val img = if (model.data?.finalStanding != null) {
        when (model.data?.finalStanding) {
            1 -> {
                R.drawable.ic_medal_gold
            }

            2 -> {
                R.drawable.ic_medal_silver
            }

            3 -> {
                R.drawable.ic_medal_bronze
            }

            else -> {
                R.drawable.night
            }
        }
    } else if (model.data?.lastSeen != null) {
        R.drawable.com_back_sheet
    } else {
        R.drawable.night
    }
    val message = when (model.data?.type.toCongratulationTypeModel()) {
        CongratulationTypeModel.LEAGUE -> {
            // A missing standing defaults to 5, so standingPersian is set only for standings 1 to
            // 3. For example, 2 is converted and 8 gives null.
            val standingPersian =
                if ((model.data?.finalStanding ?: 5) <= 3) (
                    model.data?.finalStanding ?: 5
                ).mapToPersianEquivalent() else null
            // With a promotion, a top-three standing uses the text that carries the standing and
            // the new league, as in standing 2. Any other standing, such as 8, uses the text that
            // names only the new league.
            if (model.data?.higherLeagueTitle != null) {
                if (standingPersian != null) {
                    resourceProvider.getString(
                        R.string.league_promote_description_for_notification,
                        standingPersian,
                        model.data?.higherLeagueTitle ?: ""
                    )
                } else {
                    resourceProvider.getString(
                        R.string.promte_message_notification,
                        model.data?.higherLeagueTitle ?: ""
                    )
                }
            } else {
                // In this text the league title comes before the standing, which is the reverse of
                // the reaction sheet's ranked text. The standing is empty for any standing below
                // third.
                resourceProvider.getString(
                    R.string.player_ranked_in_league_description,
                    model.data?.currentLeagueTitle ?: "",
                    standingPersian ?: ""
                )
            }
        }

        CongratulationTypeModel.CHALLENGE -> {
            // The month name fills the first placeholder and an empty string fills the second.
            resourceProvider.getString(
                R.string.monthly_challenge_description,
                model.data?.monthName ?: "",
                ""
            )
        }

        CongratulationTypeModel.ACHIEVEMENT -> {
            // Returns the description unchanged, so this branch can make the summary null where
            // the others give a string.
            model.data?.description
        }

        CongratulationTypeModel.COME_BACK -> {
            resourceProvider.getString(
                R.string.com_back_description,
                model.data?.lastSeen ?: ""
            )
        }

        // A missing data block or type gives an empty message.
        null -> {
            ""
        }
    }
    // Student fields come from the optional student; the badge, image and rank come from the
    // congratulation data.
    return SendCongratulationsModel(
        studentId = student?.id,
        userName = student?.data?.username,
        name = student?.data?.name,
        profilePic = student?.data?.profilePic,
        summary = message,
        badge = model.data?.thumbnail,
        placeHolderRes = img,
        rank = model.data?.finalStanding
    )
}

/**
 * Builds the friendly-challenge sheet from an already-mapped quest message. The identity fields
 * come from the optional student, and the comment and reaction URL come from the message data.
 */
fun toFriendlyChallengeSheetModel(
    resourceProvider: ResourceProvider, model: FriendQuestMessageModel, student: StudentModel?
) = FriendlyChallengeSheetModel(
    userId = student?.id,
    name = student?.data?.name,
    username = student?.data?.username,
    avatar = student?.data?.profilePic,
    title = when (model.data?.type) {
        FriendQuestMessageTypeModel.WELCOME -> {
            resourceProvider.getString(R.string.invite_to_friendly_quest)
        }

        // Only WELCOME and NUDGE have titles; any other type, or a null type or data, gives an
        // empty title. reactionRes is always the same fixed drawable.
        FriendQuestMessageTypeModel.NUDGE -> {
            resourceProvider.getString(R.string.invite_to_friendly_quest_message)
        }

        else -> {
            ""
        }
    }, comment = model.data?.message,
    reactionUrl = model.data?.reaction,
    reactionRes = R.drawable.image_world
)
