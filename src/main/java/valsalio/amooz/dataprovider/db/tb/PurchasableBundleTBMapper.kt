/*
 * Turns PurchasableBundleTB rows into PurchasableBundleTable values; Java callers reach them as
 * static methods of PurchasableBundleTBKt.
 */
@file:JvmName("PurchasableBundleTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.PurchasableBundleTable

fun List<PurchasableBundleTB>.toPurchasableBundleTable() = map { it.toPurchasableBundleTable() }
fun PurchasableBundleTB.toPurchasableBundleTable(): PurchasableBundleTable {
    // Fields pass positionally, so their order must track the constructor's.
    return PurchasableBundleTable(
        id,
        version,
        exp,
        token,
        data_val,
        created_at
    )
}
