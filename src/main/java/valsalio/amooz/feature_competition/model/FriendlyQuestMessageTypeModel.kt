/*
 * Lists the message kinds: NONE plus the three kinds that the status model tracks with flags.
 */
package valsalio.amooz.feature_competition.model

enum class FriendlyQuestMessageTypeModel { NONE, WELCOME, NUDGE, CELEBRATE }
