/*
 * Converts ExploreTB rows into ExploreTable models by copying each of the six fields unchanged.
 */
@file:JvmName("ExploreTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.ExploreTable

/**
 * Keeps the list's order and size.
 */
fun List<ExploreTB>.toExploreTable() = map { it.toExploreTable() }
fun ExploreTB.toExploreTable() = ExploreTable(
    id = id, version = version, exp = exp, token = token, data_val = data_val, created_at = created_at
)
