package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.DefinitionTB

@Dao
interface DefinitionDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<DefinitionTB>)

	@Query("delete from Definition")
	suspend fun deleteAll(): Int


	/**
	 * ids are lexeme ids, so one lexeme can return several definitions.
	 */
	@Query("select * from Definition where lexeme_id in(:ids)")
	suspend fun getListById(ids: List<Int>): Array<DefinitionTB>

	/**
	 * group by returns each lexeme_id once, listing which of the ids have at least one definition.
	 */
	@Query("select lexeme_id from Definition where lexeme_id in(:ids) group by lexeme_id")
	suspend fun getIdListById(ids: List<Int>): Array<Int>
}
