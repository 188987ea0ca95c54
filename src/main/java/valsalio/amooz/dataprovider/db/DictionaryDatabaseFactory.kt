/*
 * Opens a Room DictionaryDatabase whose file name is passed in through assisted injection, so
 * factories given different names open separate files; each factory builds its db once, at
 * construction.
 */
package valsalio.amooz.dataprovider.db

import android.app.Application
import androidx.room.Room
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class DictionaryDatabaseFactory @AssistedInject constructor(
	val app: Application,
	@Assisted val name: String,
) {
	/**
	 * When the stored schema version differs, the file is wiped and recreated rather than
	 * migrated, and queries may run on the main thread.
	 */
	val db: DictionaryDatabase = Room.databaseBuilder(
		context = app,
		klass = DictionaryDatabase::class.java,
		name = name
	)
		.allowMainThreadQueries()
		.fallbackToDestructiveMigration()
		.build()
}
