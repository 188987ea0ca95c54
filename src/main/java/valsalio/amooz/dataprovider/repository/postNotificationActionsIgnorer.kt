package valsalio.amooz.dataprovider.repository

// Accepts any value and ignores it.
internal val postNotificationActionsIgnorer: (suspend (Any?) -> Unit) = { }
