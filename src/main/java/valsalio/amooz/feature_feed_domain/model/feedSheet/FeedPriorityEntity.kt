/*
 * Declares ten constants whose ordinals follow declaration order, from AppVersionCheck at 0 to
 * SendingChallengeWelcome at 9.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

enum class FeedPriorityEntity {
    AppVersionCheck,
    StreakStatus,
    SystemMessage,
    Gift,
    SendingCongratulationsForComBack,
    ReceivingChallengeReminder,
    ReceivingChallengeWelcome,
    ReceiveCongratulations,
    SendingCongratulations,
    SendingChallengeWelcome,
}
