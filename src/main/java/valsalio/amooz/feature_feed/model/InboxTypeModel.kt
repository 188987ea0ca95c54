/*
 * Lists three inbox kinds, used by InboxDataModel's nullable type field.
 */
package valsalio.amooz.feature_feed.model

enum class InboxTypeModel {
    CONSULT,
    SUPPORT,
    CHAT
}
