/*
 * Reads and writes keyed app state rows through AppStateDao and converts each row to
 * AppStateModel, returning null when no row matches. Lookups come in two kinds: the last row for a
 * key pair whatever its date, and the row stamped with today's date from DateProvider, each as a
 * suspend call or a Flow. Writes look up an existing row first and update its value by id, or
 * insert a new row stamped with today's date. The last two methods store today's date string as
 * the value under stateKey2 = -1 to remember which day a key was last refreshed.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.db.dao.AppStateDao
import valsalio.amooz.dataprovider.db.tb.AppStateTB
import valsalio.amooz.dataprovider_api.model.AppStateModel
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.DateProvider
import valsalio.amooz.log.log

@Singleton
class AppStateRepositoryImpl @Inject constructor(
	private val db: AppStateDao,
	private val date: DateProvider
) : AppStateDataProvider {

	override suspend fun getStateFor(
		stateKey: String,
		stateKey2: Int?,
		trackTag: String
	): AppStateModel? {
		log(trackTag, tag = "TRACK_TAG", debugOnly = true)
		return db.getLastOneByAndKey(stateKey, stateKey2)?.let {
			AppStateModel(
				id = it.id, stateKey = it.stateKey, stateKey2 = it.stateKey2, stateVal = it.stateVal, stateDate = it.stateDate
			)
		}
	}

	override suspend fun getFlowStateFor(
		stateKey: String,
		stateKey2: Int?,
		trackTag: String
	): Flow<AppStateModel?> =
		db.getLastOneByAndKeyFlow(stateKey, stateKey2).map { tb ->
			tb?.let {
				AppStateModel(
					id = it.id, stateKey = it.stateKey, stateKey2 = it.stateKey2, stateVal = it.stateVal, stateDate = it.stateDate
				)
			}
		}

	/**
	 * Not suspend, so today's date is read once when the flow is built; the flow keeps filtering
	 * on that date even if collected past midnight.
	 */
	override fun getFlowToDayStateFor(
		stateKey: String, stateKey2: Int?, trackTag: String
	): Flow<AppStateModel?> {
		log(trackTag, tag = "TRACK_TAG", debugOnly = true)
		return db.getLastOneByAndKeyFlow(
			stateKey = stateKey,
			stateKey2 = stateKey2,
			date = date.getTodayDate(getTrackTag(trackTag))
		).map { tb ->
			tb?.let {
				AppStateModel(
					id = it.id, stateKey = it.stateKey, stateKey2 = it.stateKey2, stateVal = it.stateVal, stateDate = it.stateDate
				)
			}
		}
	}

	override suspend fun getToDayStateFor(
		stateKey: String,
		stateKey2: Int?,
		trackTag: String
	): AppStateModel? {
		log(trackTag, tag = "TRACK_TAG", debugOnly = true)
		val todayDate = date.getTodayDate(getTrackTag(trackTag))
		return db.getOneByDateAndKey(stateKey, stateKey2, date = todayDate)?.let {
			AppStateModel(
				id = it.id,
				stateKey = it.stateKey,
				stateKey2 = it.stateKey2,
				stateVal = it.stateVal,
				stateDate = it.stateDate
			)
		}
	}

	override suspend fun setStateFor(
		stateKey: String,
		stateKey2: Int?,
		stateVal: String,
		trackTag: String
	) {
		log(trackTag, tag = "TRACK_TAG", debugOnly = true)
		val todayDate = date.getTodayDate(getTrackTag(trackTag))
		// Matches the last row for the key pair regardless of its date, so an existing row is
		// reused across days and only a fresh insert takes today's date.
		db.getLastOneByAndKey(stateKey, stateKey2)?.let {
			db.updateObj(it.id, stateVal)
		} ?: db.insert(
			AppStateTB(
				stateKey = stateKey, stateKey2 = stateKey2, stateVal = stateVal, stateDate = todayDate
			)
		)
	}

	override suspend fun setToDayStateFor(
		stateKey: String,
		stateKey2: Int?,
		stateVal: String,
		trackTag: String,
	) {
		log(trackTag, tag = "TRACK_TAG", debugOnly = true)
		val todayDate = date.getTodayDate(getTrackTag(trackTag))
		// Matching on today's date means the key pair gets a new row on each new day, while rows
		// from earlier days are left in place.
		db.getOneByDateAndKey(stateKey, stateKey2, date = todayDate)?.let {
			db.updateObj(it.id, stateVal)
		} ?: db.insert(
			AppStateTB(
				stateKey = stateKey, stateKey2 = stateKey2, stateVal = stateVal, stateDate = todayDate
			)
		)
	}

	override suspend fun removeStateFor(
		stateKey: String,
		stateKey2: Int?,
		trackTag: String
	) {
		log(trackTag, tag = "TRACK_TAG", debugOnly = true)
		db.deleteOneByAndKey(stateKey, stateKey2)
	}

	/**
	 * The -1 secondary key holds a date string as the value; a missing row gives null, which never
	 * equals today's date, so the result is false.
	 */
	override suspend fun isUpdatedToday(key: String, trackTag: String): Boolean {
		val lastUpdatedAt = getStateFor(key, -1, getTrackTag(trackTag))?.stateVal
		return date.getTodayDate(getTrackTag()) == lastUpdatedAt
	}

	override suspend fun setLastUpdatedDayFor(key: String, trackTag: String) {
		// Today's date is written as the value, which isUpdatedToday later compares against.
		setStateFor(key, -1, date.getTodayDate(getTrackTag()), getTrackTag(trackTag))
	}
}
