/*
 * Declares a Room database with two tables, dictionary info and dictionary words, and exposes one
 * DAO for each. Its schema version is read from Build.VERSION_DICTIONARY_DBS.
 */
package valsalio.amooz.dataprovider.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import valsalio.amooz.dataprovider.db.dao.DictionaryInfoDao
import valsalio.amooz.dataprovider.db.dao.DictionaryWordDao
import valsalio.amooz.dataprovider.db.tb.DictionaryInfoTB
import valsalio.amooz.dataprovider.db.tb.DictionaryWordTB

/**
 * No automatic migrations are listed, so a version bump depends on the migration policy chosen
 * when the database is built.
 */
@Database(
	version = Build.VERSION_DICTIONARY_DBS,
	entities = [
		DictionaryInfoTB::class, DictionaryWordTB::class,
	],
	autoMigrations = [
	]
)
@TypeConverters(CharArrayConverter::class)
abstract class DictionaryDatabase: RoomDatabase() {
	abstract val dictionaryInfoDao: DictionaryInfoDao
	abstract val dictionaryWordDao: DictionaryWordDao

	companion object
}
