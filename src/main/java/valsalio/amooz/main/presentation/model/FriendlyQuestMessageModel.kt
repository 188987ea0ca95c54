/*
 * Holds a message with a required slug and type; its text and thumbnail may be null.
 */
package valsalio.amooz.main.presentation.model

data class FriendlyQuestMessageModel(
    val slug: String,
    val text: String?,
    val thumbnail: String?,
    val type: String,
)
