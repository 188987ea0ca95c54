/*
 * Holds a notification payload as an immutable data class in which every property is nullable, so
 * callers must handle any field being absent. Nested types hold the call-to-action, the custom
 * key-value pairs and the expandable details.
 */
package valsalio.amooz.dataprovider_api.model

data class NotificationRawMessage(
    val bckColor: String?,
    val childExperimentMetaData: Any?,
    val cta: Cta?,
    val custom: List<Custom?>?,
    val customEventData: Any?,
    val expandableDetails: ExpandableDetails?,
    val experimentId: String?,
    val identifier: String?,
    val image: Any?,
    val license_code: String?,
    val message: String?,
    val messageAction: String?,
    val packageName: String?,
    val priority: Any?,
    val styledMessage: String?,
    val styledSummary: String?,
    val styledTitle: String?,
    val timeToLive: Int?,
    val title: String?
) {
    data class Cta(
        val actionLink: String?,
        val actionText: Any?,
        val id: String?,
        val templateId: Any?,
        val type: Any?
    )

    /**
     * One key-value pair; both the list that holds these pairs and each entry in it may be null.
     */
    data class Custom(
        val key: String?,
        val value: String?
    )

    data class ExpandableDetails(
        val message: String?,
        val ratingScale: Int?,
        val style: String?,
        val image: String?
    )
}
