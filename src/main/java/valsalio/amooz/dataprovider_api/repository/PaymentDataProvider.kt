/*
 * Declares payment operations. Purchase, energy consumption, final purchase and checkout each take
 * a non-null untyped request and decode the reply as classOfT inside a DataState.
 */
package valsalio.amooz.dataprovider_api.repository

import valsalio.amooz.dataprovider_api.DataState

interface PaymentDataProvider {
    /**
     * The request is typed Any and is non-null here, unlike the nullable payloads in other
     * providers.
     */
    suspend fun <T> purchase(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T>

    suspend fun <T> consumptionEnergy(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T>

    suspend fun <T> finalPurchase(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T>

    suspend fun <T> checkout(
        request: Any,
        classOfT: Class<T>,
        trackTag: String,
    ): DataState<T>

}
