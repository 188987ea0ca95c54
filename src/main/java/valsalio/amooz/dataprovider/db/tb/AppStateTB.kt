/*
 * Room entity holding app state as a string key, optional integer second key, string value and
 * date string.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DaoKeys.APP_STATE,
)
data class AppStateTB(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,

    var stateKey: String = "",

    var stateKey2: Int? = null,

    var stateVal: String = "",

    var stateDate: String = "",
)
