package valsalio.amooz.dataprovider_api

/**
 * Network error of unknown cause.
 */
class Unknown: NetworkException()
