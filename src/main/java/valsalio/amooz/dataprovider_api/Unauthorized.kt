package valsalio.amooz.dataprovider_api

/**
 * The user is unauthorized.
 */
class Unauthorized : NetworkException()
