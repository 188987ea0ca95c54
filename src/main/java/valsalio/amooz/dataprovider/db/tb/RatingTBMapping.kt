/*
 * Maps rating rows to RatingTable models, and the list form keeps both order and size.
 */
@file:JvmName("RatingTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.RatingTable

fun List<RatingTB>.toRatingTable(): List<RatingTable>{
    return this.map { it.toRatingTable() }
}
fun RatingTB.toRatingTable(): RatingTable{
    // The argument order must match the RatingTable constructor.
    return RatingTable(
        id, version, exp, token, data_val, created_at
    )
}
