package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.StudentNotificationsData

/**
 * Returns the given notifications data unchanged, only widening its type to nullable.
 */
internal suspend fun passThroughStudentNotifications(it: StudentNotificationsData): StudentNotificationsData? = it
