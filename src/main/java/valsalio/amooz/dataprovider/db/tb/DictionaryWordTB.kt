/*
 * Defines the Room table dictionary_word, which holds one word and its definition in each row.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.SerialName

/**
 * The key is the last parameter and is stored as table_id; an id of 0 lets Room assign it on
 * insert.
 */
@Entity("dictionary_word")
data class DictionaryWordTB(
    @SerialName("word")
    @ColumnInfo(name = "word")
    var word: String? = "",
    @SerialName("definition")
    @ColumnInfo(name = "definition")
    var definition: String? = "",
    @SerialName("table_id")
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "table_id")
    var id: Int = 0,
)
