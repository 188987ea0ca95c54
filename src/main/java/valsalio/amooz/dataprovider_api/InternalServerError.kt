/*
 * Built through the protected no-argument constructor, so its message and errorMessage are null.
 */
package valsalio.amooz.dataprovider_api

class InternalServerError : NetworkException()
