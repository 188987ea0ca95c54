package valsalio.amooz.dataprovider.db.tb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName

/**
 * The key column is named table_id, and an id left at 0 lets Room assign a new key on insert.
 */
@Entity("dictionary_info")
data class DictionaryInfoTB(
    @SerialName("id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "table_id")
    var id: Int = 0,
    @SerialName("name")
    @ColumnInfo(name = "name")
    var name: String? = "",
    @SerialName("base_html")
    @ColumnInfo(name = "base_html")
    var base_html: String? = "",
    @SerialName("encode")
    @ColumnInfo(name = "encode")
    var encode: String? = "",
)
