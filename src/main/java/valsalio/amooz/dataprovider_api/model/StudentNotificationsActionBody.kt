/*
 * Wraps a non-null list of StudentNotificationsAction values in one body object.
 */
package valsalio.amooz.dataprovider_api.model

data class StudentNotificationsActionBody(
    val notifications: List<StudentNotificationsAction>,
)
