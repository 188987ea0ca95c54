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

	@Query("delete from definition_tb")
	suspend fun deleteAll(): Int


	/**
	 * ids are lexeme ids, so one lexeme can return several definitions.
	 */
	@Query("select * from definition_tb where id in(:ids)")
	suspend fun getListById(ids: List<Int>): Array<DefinitionTB>

	/**
	 * group by returns each id once, listing which of the ids have at least one definition.
	 */
	@Query("select id from definition_tb where id in(:ids) group by id")
	suspend fun getIdListById(ids: List<Int>): Array<Int>
}
