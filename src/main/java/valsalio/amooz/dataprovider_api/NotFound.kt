package valsalio.amooz.dataprovider_api

/**
 * Resource was not found.
 */
class NotFound: NetworkException()
