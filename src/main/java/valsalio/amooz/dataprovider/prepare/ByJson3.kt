/*
 * Bundles a ListPair of data with a nullable list of missing integer ids.
 */
package valsalio.amooz.dataprovider.prepare

import valsalio.amooz.dataprovider_api.model.ListPair

data class ByJson3<T,D>(
    val data : ListPair<T, D>,
    val missingIds: List<Int>?,
)
