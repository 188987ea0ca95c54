/*
 * Converts one affiliate reward row into an AffiliateRewardTable, copying id, version, exp, token
 * and data_val.
 */
@file:JvmName("AffiliateRewardTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.AffiliateRewardTable

fun AffiliateRewardTB.toAffiliateRewardTable(): AffiliateRewardTable {
    return AffiliateRewardTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val
    )
}
