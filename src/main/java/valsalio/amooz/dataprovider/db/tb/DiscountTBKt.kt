/*
 * Maps discount_tb rows to the API's DiscountTable, field by field.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.DiscountTable

/**
 * Converts each row in order, and an empty list gives an empty list.
 */
fun List<DiscountTB>.toDiscountTable() =this.map {
    it.toDiscountTable()
}

/**
 * Values are copied as they are, so a null id or token stays null.
 */
fun DiscountTB.toDiscountTable()=DiscountTable(
    id = this.id,
    version = this.version,
    exp = this.exp,
    token = this.token,
    data_val = this.data_val,
    created_at = this.created_at
)
