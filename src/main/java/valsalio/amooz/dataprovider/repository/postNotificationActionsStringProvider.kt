package valsalio.amooz.dataprovider.repository

// Provides no String; always yields null.
internal val postNotificationActionsStringProvider: suspend () -> String? = { null }
