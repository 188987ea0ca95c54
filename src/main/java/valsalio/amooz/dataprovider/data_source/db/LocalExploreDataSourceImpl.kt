/*
 * Stores and reads cached explore content in local database tables through the injected DAOs.
 * Server responses enter through setExploreFromResponse, where each entity list becomes rows
 * holding the id, the checksum as version, the expiry date, and the entity payload serialized to
 * JSON by Gson. Readers fetch every row when given null ids, or an id-filtered set otherwise, and
 * convert rows into API table models with extension converters. A separate token-keyed cache row
 * holds an arbitrary value as JSON.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.dataprovider.db.dao.CourseDao
import valsalio.amooz.dataprovider.db.dao.ExploreDao
import valsalio.amooz.dataprovider.db.dao.LessonDao
import valsalio.amooz.dataprovider.db.dao.MCashDao
import valsalio.amooz.dataprovider.db.dao.RatingDao
import valsalio.amooz.dataprovider.db.dao.SessionDao
import valsalio.amooz.dataprovider.db.dao.TagDao
import valsalio.amooz.dataprovider.db.tb.CourseTB
import valsalio.amooz.dataprovider.db.tb.ExploreTB
import valsalio.amooz.dataprovider.db.tb.LessonTB
import valsalio.amooz.dataprovider.db.tb.MCashTB
import valsalio.amooz.dataprovider.db.tb.RatingTB
import valsalio.amooz.dataprovider.db.tb.SessionTB
import valsalio.amooz.dataprovider.db.tb.TagTB
import valsalio.amooz.dataprovider.db.tb.toExploreTable
import valsalio.amooz.dataprovider.db.tb.toMCashTable
import valsalio.amooz.dataprovider.db.tb.toRatingTable
import valsalio.amooz.dataprovider.db.tb.toTagsTable
import valsalio.amooz.dataprovider_api.data_sourse.db.ExploreLocalDataSource
import valsalio.amooz.dataprovider_api.model.ExploreData
import valsalio.amooz.dataprovider_api.model.tb.ExploreTable
import valsalio.amooz.dataprovider_api.model.tb.MCashTable
import valsalio.amooz.dataprovider_api.model.tb.RatingTable
import valsalio.amooz.dataprovider_api.model.tb.TagTable

class LocalExploreDataSourceImpl @Inject constructor(
	private val cashDao: MCashDao,
	private val courseDao: CourseDao,
	private val exploreDao: ExploreDao,
	private val tagDao: TagDao,
	private val ratingDao: RatingDao,
	private val sessionTB: SessionDao,
	private val lessonDao: LessonDao
) : ExploreLocalDataSource {
	
	override suspend fun getCash(token: String): MCashTable? =
		cashDao.getObjByToken(token)?.toMCashTable()
	
	override suspend fun setCash(token: String, tag: Any?): Boolean {
		// Reusing the id of a row already stored under this token keeps the same id for that
		// token; when no row exists the id is null.
		val id = cashDao.getObjByToken(token)?.id
		// Version and expiry are fixed at zero here, unlike response rows. Gson serializes a null
		// tag as the text null.
		cashDao.insert(MCashTB(
			id = id,
			version = 0L,
			exp = 0L,
			token = token,
			data_val = Gson().toJson(tag)
		))
		// Returns true whatever value was written.
		return true
	}
	
	override suspend fun setExploreFromResponse(data: ExploreData): Boolean {
		// Each list is written only when present, so a null list leaves its table untouched, while
		// an empty list still calls insert with no rows.
		data.explore?.let {
			exploreDao.insert(it.map { explore ->
				ExploreTB(
					id = explore.id,
					version = explore.checksum,
					exp = explore.expiry_date,
					data_val = Gson().toJson(explore.data)
				)
			})
		}
		data.tags?.let {
			tagDao.insert(it.map { tag ->
				TagTB(
					id = tag.id,
					version = tag.checksum,
					exp = tag.expiry_date,
					data_val = Gson().toJson(tag.data)
				)
			})
		}
		data.ratings?.let {
			ratingDao.insert(it.map { rating ->
				RatingTB(
					id = rating.id,
					version = rating.checksum,
					exp = rating.expiry_date,
					data_val = Gson().toJson(rating.data)
				)
			})
		}
		data.courses?.let {
			courseDao.insert(it.map { course ->
				CourseTB(
					id = course.id,
					version = course.checksum,
					exp = course.expiry_date,
					data_val = Gson().toJson(course.data)
				)
			})
		}
		data.sessions?.let {
			sessionTB.insert(it.map { session ->
				SessionTB(
					id = session.id,
					version = session.checksum,
					exp = session.expiry_date,
					data_val = Gson().toJson(session.data)
				)
			})
		}
		data.lessons?.let {
			lessonDao.insert(it.map { lesson ->
				LessonTB(
					id = lesson.id,
					version = lesson.checksum,
					exp = lesson.expiry_date,
					data_val = Gson().toJson(lesson.data)
				)
			})
		}
		return data.explore.isNullOrEmpty()
	}
	
	override suspend fun setExploreFromResponse(data: Any?): Boolean {
		return try {
			// Round-trips the untyped value through JSON to bind it to ExploreData. A null input
			// becomes the text null, which Gson parses back to null, so the !! throws and the
			// catch returns false; malformed shapes end the same way.
			val exploreData = Gson().fromJson(Gson().toJson(data), ExploreData::class.java)!!
			setExploreFromResponse(exploreData)
		} catch (e: Exception) {
			false
		}
	}
	
	override fun getExploresFlow(ids: List<Int>?): Flow<List<ExploreTable>?> {
		// Null ids select every row, while any non-null list, even an empty one, goes to the
		// id-filtered query. A null emission stays null after mapping.
		val flow = if (ids == null) exploreDao.getAllFlow() else exploreDao.getListByIdFlow(ids)
		return flow.map { it?.toExploreTable() }
	}
	
	override suspend fun getExplores(ids: List<Int>?): List<ExploreTable>? {
		// Same null-means-all rule as the flow version, read once instead of observed.
		return (if (ids == null) exploreDao.getAll() else exploreDao.getListById(ids))?.toExploreTable()
	}
	
	override suspend fun getTags(ids: List<Int>?): List<TagTable>? {
		// Tags follow the same selection rule and convert through toTagsTable.
		return (if (ids == null) tagDao.getAll() else tagDao.getListById(ids))?.toTagsTable()
	}
	
	override suspend fun getRatings(ids: List<Int>?): List<RatingTable>? {
		// Ratings follow the same selection rule and convert through toRatingTable.
		return (if (ids == null) ratingDao.getAll() else ratingDao.getListById(ids))?.toRatingTable()
	}
}
