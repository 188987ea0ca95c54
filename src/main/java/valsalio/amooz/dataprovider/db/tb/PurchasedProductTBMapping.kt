/*
 * Copies purchased-product rows into PurchasedProductTable models, one row at a time or a whole
 * list in order.
 */
@file:JvmName("PurchasedProductTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.PurchasedProductTable

fun List<PurchasedProductTB>.toPurchasedProductTable(): List<PurchasedProductTable>{
    return this.map {  it.toPurchasedProductTable() }
}

fun PurchasedProductTB.toPurchasedProductTable(): PurchasedProductTable{
    // The arguments are positional, so their order must match the PurchasedProductTable
    // constructor.
    return PurchasedProductTable(
        id, version, exp, token, data_val, created_at
    )
}
