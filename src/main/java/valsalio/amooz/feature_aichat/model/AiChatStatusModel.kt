/*
 * Lists the three chat status values: created, finished and none.
 */
package valsalio.amooz.feature_aichat.model

enum class AiChatStatusModel {
    created, finished, none
}
