/*
 * Names the six content kinds a session's type can take.
 */
package valsalio.amooz.feature_home.model

enum class SessionModelType {
    TIP,
    QUESTION_BUNDLE,
    STORY,
    MEDIACAST,
    AI_CHAT,
    NON
}
