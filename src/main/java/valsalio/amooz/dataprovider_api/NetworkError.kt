/*
 * Wraps a NetworkException as the network case of the sealed Error type.
 */
package valsalio.amooz.dataprovider_api

data class NetworkError(
    val exception: NetworkException
) : Error()
