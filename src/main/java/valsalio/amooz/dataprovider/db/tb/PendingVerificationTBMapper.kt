/*
 * Converts PendingVerificationTB values into PendingVerificationTable, singly or per list; Java
 * sees these functions as static methods of PendingVerificationTBKt.
 */
@file:JvmName("PendingVerificationTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.PendingVerificationTable

fun List<PendingVerificationTB>.toPendingVerificationTable() = map { it.toPendingVerificationTable() }
fun PendingVerificationTB.toPendingVerificationTable(): PendingVerificationTable {
    return PendingVerificationTable(
        id,
        version,
        exp,
        token,
        data_val,
        created_at
    )
}
