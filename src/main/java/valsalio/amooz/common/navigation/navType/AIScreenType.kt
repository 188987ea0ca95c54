/*
 * Screen modes carried in the screenType field of AiAssistantNavType.
 */
package valsalio.amooz.common.navigation.navType

enum class AIScreenType {
    ASK_FROM_QUESTION,
    AI_ASSISTANT,
    HISTORY_CHAT,
    NONE
}
