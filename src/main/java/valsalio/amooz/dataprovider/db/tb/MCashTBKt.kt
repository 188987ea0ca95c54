/*
 * Copies an MCashTB into MCashTable positionally, so the argument order must match that
 * constructor.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.MCashTable

fun MCashTB.toMCashTable() : MCashTable {
    return MCashTable(
        this.id,this.version,this.exp,this.token,this.data_val,this.created_at
    )
}
