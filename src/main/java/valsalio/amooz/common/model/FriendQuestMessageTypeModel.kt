/*
 * Kinds of friend quest message, including NONE.
 */
package valsalio.amooz.common.model

enum class FriendQuestMessageTypeModel {
    NONE,
    WELCOME,
    NUDGE,
    CELEBRATE,
}
