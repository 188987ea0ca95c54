/*
 * Inbox entry record whose raw type string is mapped to a fixed enum on each read. inboxType is
 * computed in its getter rather than stored, so it always follows type and takes no part in
 * equals, hashCode or copy.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentNotificationInbox(
    val id: Int?,
    val contact_id: Int,
    val unread: Int,
    val source_id: String?,
    val summary: String?,
    val last_message_at: String?,
    val type: String?,
    val created_at: String?,
) {
    // Unknown or missing types fall back to support
    val inboxType: Type
        get() = when (type) {
            "support" -> Type.support
            "chat" -> Type.chat
            "forum" -> Type.forum
            "consult" -> Type.consult
            else -> Type.support
        }


    /**
     * support
     * forum
     * consult
     * chat
     */
    enum class Type {
        support,
        forum,
        consult,
        chat
    }
}
