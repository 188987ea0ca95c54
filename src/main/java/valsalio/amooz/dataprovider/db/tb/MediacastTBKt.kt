/*
 * Maps mediacast_tb entities, singly or as a list, to MediacastTable models, copying six fields in
 * constructor order.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.MediacastTable

fun List<MediacastTB>.toMediacastTable() : List<MediacastTable> = this.map { it.toMediacastTable() }

fun MediacastTB.toMediacastTable() : MediacastTable {
    return MediacastTable(
        this.id,this.version,this.exp,this.token,this.data_val,this.created_at
    )
}
