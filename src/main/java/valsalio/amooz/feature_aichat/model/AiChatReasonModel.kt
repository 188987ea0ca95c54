/*
 * Lists the two reason values a chat can carry, finished or none.
 */
package valsalio.amooz.feature_aichat.model

enum class AiChatReasonModel() {
    finished, none
}
