/*
 * Declares shop reads for product metadata, purchasable products and bundles, discounts and
 * purchased products. Most come in pairs: a suspending one-shot call and a non-suspending Flow
 * version with the same parameters. Each pair takes an optional Policy that defaults to null. One
 * call checks for a valid subscription.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

interface ShopDataProvider {

    suspend fun <T> getMetaData(
        // Product meta data
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    /**
     * The Flow counterpart of getMetaData; it is not suspending and takes the same parameters.
     */
    fun <T> getMetaDataFlow(
        // Product meta data
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): Flow<DataState<T>>

    /**
     * Takes a single id and has no Policy parameter.
     */
    suspend fun <T> getTransientConsumption(id: Int, classOfT: Class<T>, trackTag: String): DataState<T>


    // Purchasable Products and Bundles
    suspend fun <T> getPurchasableList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    /**
     * Flow counterpart of getPurchasableList; ids may be null here too.
     */
    fun <T> getPurchasableListFlow(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): Flow<DataState<T>>

    /**
     * Unlike the product list, the bundle list takes no ids.
     */
    suspend fun <T> getPurchasableBundleList(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    fun <T> getPurchasableBundleListFlow(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): Flow<DataState<T>>


    // Discounts
    suspend fun <T> getDiscountList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    /**
     * Flow counterpart of getDiscountList; ids may be null.
     */
    fun <T> getDiscountListFlow(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): Flow<DataState<T>>


    // Purchased Products
    suspend fun <T> getPurchasedProductsList(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<T>

    /**
     * Flow counterpart of getPurchasedProductsList; neither takes ids.
     */
    fun <T> getPurchasedProductsListFlow(
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy? = null
    ): Flow<DataState<T>>


    /**
     * The purchased products whose expiry date is still ahead, as classOfT; null data when there is none.
     */
    suspend fun <T> hasValidSubscription(classOfT: Class<T>, trackTag: String): DataState<T?>
}
