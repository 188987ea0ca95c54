package valsalio.amooz.dataprovider_api

/**
 * Sealed base: its subclasses must share this package and module, so a when over them can be
 * exhaustive.
 */
sealed class Error
