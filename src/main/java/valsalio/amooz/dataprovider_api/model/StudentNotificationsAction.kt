/*
 * Pairs a required integer id with a required action string.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentNotificationsAction(
    val id: Int,
    val action: String
)
