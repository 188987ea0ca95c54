package valsalio.amooz.dataprovider.repository

// Returns its argument unchanged.
internal val postNotificationActionsPassThrough: suspend (Any?) -> Any? = { it }
