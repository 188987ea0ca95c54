/*
 * Maps PurchasableTB to PurchasableTable field for field; the list overload applies it to each
 * element in order.
 */
@file:JvmName("PurchasableTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.PurchasableTable

fun List<PurchasableTB>.toPurchasableTable() = map { it.toPurchasableTable() }
fun PurchasableTB.toPurchasableTable(): PurchasableTable {
    return PurchasableTable(
        id,
        version,
        exp,
        token,
        data_val,
        created_at
    )
}
