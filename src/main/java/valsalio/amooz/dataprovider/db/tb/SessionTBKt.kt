/*
 * Copies Room session rows field by field into SessionTable models, either one row or a whole
 * list.
 */
@file:JvmName("SessionTBKt")

package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.SessionTable

/**
 * Keeps the order and length of the list; an empty list maps to an empty list.
 */
fun List<SessionTB>.toSessionTable() = this.map { it.toSessionTable() }

fun SessionTB.toSessionTable() = SessionTable(
    id = this.id,
    version = this.version,
    exp = this.exp,
    token = this.token,
    data_val = this.data_val,
    created_at = this.created_at,
)
