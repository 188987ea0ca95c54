/*
 * Enumerates six session content types, used by SessionEntity's type field.
 */
package valsalio.amooz.feature_home_domain.model

enum class SessionTypeEntity {
    TIP, QUESTION_BUNDLE, STORY, MEDIACAST, AI_CHAT, NON
}
