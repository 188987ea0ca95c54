package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.StudentNotificationsData

// Accepts student notifications data and does nothing with it.
internal val studentNotificationsCollector: suspend (StudentNotificationsData) -> Unit = { }
