package valsalio.amooz.dataprovider_api

/**
 * The server is not ready.
 */
class ServiceUnavailable: NetworkException()
