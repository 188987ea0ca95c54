/*
 * Kinds of AI assistant; AiAssistantModel parcels an entry by its enum name.
 */
package valsalio.amooz.common.model

enum class AiAssistantTypeModel {
    HOW_CAN_I_SAY,
    CHAT_WITH_AI,
    HELP_WITH_ESSAY,
    ASK_ABOUT_GRAMMER,
    TALK_WITH_AI,
    GENERAL_QUESTION,
    ASK_ABOUT_MEDIACAST,
    NONE,
}
