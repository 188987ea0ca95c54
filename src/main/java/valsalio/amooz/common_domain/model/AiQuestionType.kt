/*
 * Lists the kinds of AI question, with NONE as the value from returns when a string matches no
 * other kind.
 */
package valsalio.amooz.common_domain.model

enum class AiQuestionType {
    ASK_ABOUT_MEDIACAST,
    ASK_ABOUT_GRAMMER,
    HOW_CAN_I_SAY,
    HELP_WITH_ESSAY,
    NONE;

    companion object {
        fun from(type: String?): AiQuestionType {
            // Uppercasing first makes matching case-insensitive, so "how_can_i_say" gives
            // HOW_CAN_I_SAY; null, unknown text and "NONE" itself all yield NONE.
            return when (type?.uppercase()) {
                "ASK_ABOUT_MEDIACAST" -> ASK_ABOUT_MEDIACAST
                "ASK_ABOUT_GRAMMER" -> ASK_ABOUT_GRAMMER
                "HOW_CAN_I_SAY" -> HOW_CAN_I_SAY
                "HELP_WITH_ESSAY" -> HELP_WITH_ESSAY
                else -> NONE
            }
        }
    }
}
