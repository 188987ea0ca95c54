/*
 * Wraps a BusinessException as one case of the sealed Error type.
 */
package valsalio.amooz.dataprovider_api

data class BusinessError(
    val exception: BusinessException
) : Error()
