/*
 * Caches student-related server responses in local DAO tables and reads them back as API table
 * models. Each write serializes a payload's data with Gson into a data_val string and usually
 * stores the server checksum as the row's version. Reads convert DAO rows with the to...Table
 * extension functions, either once through suspend calls or by mapping each emission of a DAO
 * Flow. Achievements, affiliate reward and report problems live in single rows with the fixed id
 * 1, while attributes, profile, relationship status and XP summaries are keyed by student id. The
 * versions written by the set...FromApi methods are read back by getStudentFullData and
 * getStudentBadgesData to build request bodies.
 */
package valsalio.amooz.dataprovider.data_source.db

import android.util.Log
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import valsalio.amooz.dataprovider.db.dao.AchievementRewardsDao
import valsalio.amooz.dataprovider.db.dao.AffiliateRewardDao
import valsalio.amooz.dataprovider.db.dao.MCashDao
import valsalio.amooz.dataprovider.db.dao.ReportProblemsDao
import valsalio.amooz.dataprovider.db.dao.StudentAchievementsDao
import valsalio.amooz.dataprovider.db.dao.StudentAttributesDao
import valsalio.amooz.dataprovider.db.dao.StudentBadgesDao
import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao
import valsalio.amooz.dataprovider.db.dao.StudentRelationshipStatusDao
import valsalio.amooz.dataprovider.db.dao.StudentXpSummariesDao
import valsalio.amooz.dataprovider.db.dao.UserDao
import valsalio.amooz.dataprovider.db.tb.AchievementRewardsTB
import valsalio.amooz.dataprovider.db.tb.AffiliateRewardTB
import valsalio.amooz.dataprovider.db.tb.MCashTB
import valsalio.amooz.dataprovider.db.tb.ReportProblemTB
import valsalio.amooz.dataprovider.db.tb.StudentAchievementsTB
import valsalio.amooz.dataprovider.db.tb.StudentAttributesTB
import valsalio.amooz.dataprovider.db.tb.StudentBadgesTB
import valsalio.amooz.dataprovider.db.tb.StudentProfileDataTB
import valsalio.amooz.dataprovider.db.tb.StudentRelationshipStatusTB
import valsalio.amooz.dataprovider.db.tb.StudentXpSummariesTB
import valsalio.amooz.dataprovider.db.tb.toAchievementRewardsTable
import valsalio.amooz.dataprovider.db.tb.toAffiliateRewardTable
import valsalio.amooz.dataprovider.db.tb.toMCashTable
import valsalio.amooz.dataprovider.db.tb.toReportProblemsTable
import valsalio.amooz.dataprovider.db.tb.toStudentAchievementsTable
import valsalio.amooz.dataprovider.db.tb.toStudentAttributesTable
import valsalio.amooz.dataprovider.db.tb.toStudentBadgesTable
import valsalio.amooz.dataprovider.db.tb.toStudentProfileDataTable
import valsalio.amooz.dataprovider.db.tb.toStudentRelationshipStatusTable
import valsalio.amooz.dataprovider.db.tb.toStudentXpSummariesTable
import valsalio.amooz.dataprovider_api.data_sourse.db.StudentLocalDataSource
import valsalio.amooz.dataprovider_api.model.AffiliateData
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.StudentBadgeRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgesBaseRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgesData
import valsalio.amooz.dataprovider_api.model.StudentBaseRequest
import valsalio.amooz.dataprovider_api.model.StudentData
import valsalio.amooz.dataprovider_api.model.StudentRequest
import valsalio.amooz.dataprovider_api.model.tb.AchievementRewardsTable
import valsalio.amooz.dataprovider_api.model.tb.AffiliateRewardTable
import valsalio.amooz.dataprovider_api.model.tb.MCashTable
import valsalio.amooz.dataprovider_api.model.tb.ReportProblemsTable
import valsalio.amooz.dataprovider_api.model.tb.StudentAchievementsTable
import valsalio.amooz.dataprovider_api.model.tb.StudentAttributesTable
import valsalio.amooz.dataprovider_api.model.tb.StudentBadgesTable
import valsalio.amooz.dataprovider_api.model.tb.StudentProfileDataTable
import valsalio.amooz.dataprovider_api.model.tb.StudentRelationshipStatusTable
import valsalio.amooz.dataprovider_api.model.tb.StudentXpSummariesTable

/**
 * Holds only the injected DAOs and keeps no other state. Every method that serializes builds a
 * fresh Gson instance.
 */
class LocalStudentDataSourceImpl @Inject constructor(
    private val cashDao: MCashDao,
    private val attributesDao: StudentAttributesDao,
    private val achievementsDao: StudentAchievementsDao,
    private val badgesDao: StudentBadgesDao,
    private val affiliateRewardDao: AffiliateRewardDao,
    private val profileDataDao: StudentProfileDataDao,
    private val userDao: UserDao,
    private val relationshipDao: StudentRelationshipStatusDao,
    private val summariesDao: StudentXpSummariesDao,
    private val achievementRewardsDao: AchievementRewardsDao,
    private val reportProblemsDao: ReportProblemsDao
) : StudentLocalDataSource {
    override suspend fun getCash(token: String): MCashTable? {
        // Returns null when no row is stored for the token.
        return cashDao.getObjByToken(token)?.toMCashTable()
    }

    /**
     * Keeps the id of any row already stored for this token, and uses a null id when none exists.
     * Version and exp are always written as 0. Gson turns a null friendSuggestions into the JSON
     * text null rather than skipping the write.
     */
    override suspend fun setCash(token: String, friendSuggestions: Any?): Boolean {
        val stored = cashDao.getObjByToken(token)
        val objForInsert = MCashTB(
            id = stored?.id,
            version = 0L,
            exp = 0L,
            token = token,
            data_val = Gson().toJson(friendSuggestions)
        )
        cashDao.insert(objForInsert)
        // Reports true unconditionally; any exception thrown by the DAO propagates to the caller
        // instead.
        return true
    }

    override suspend fun getStudentAchievements(): StudentAchievementsTable? {
        // Uses the fixed id 1 because setStudentAchievementsFromApi always writes the achievements
        // row under that id.
        return achievementsDao.getOneById(1)?.toStudentAchievementsTable()
    }

    override suspend fun getStudentBadges(): List<StudentBadgesTable>? {
        // A null result from the DAO stays null here; it is not turned into an empty list.
        return badgesDao.getAllObjects()?.map {
            it.toStudentBadgesTable()
        }
    }

    override fun getStudentBadgesFlow(): Flow<List<StudentBadgesTable>> {
        return badgesDao.getAllObjectsFlow().map { list -> list.map { it.toStudentBadgesTable() } }
    }

    /**
     * Builds the badge request from stored (id, version) pairs. A missing id becomes 0 and a null
     * DAO result becomes an empty list. For example, rows (5, 12) and (7, 3) give
     * StudentBadgeRequest([(5, 12), (7, 3)]).
     */
    override suspend fun getStudentBadgesData(): StudentBadgeRequest {
        return badgesDao.getAllObjects()?.map {
            StudentBadgesBaseRequest(
                it.id ?: 0,
                it.version
            )
        }.let {
            StudentBadgeRequest(
                it ?: emptyList()
            )
        }
    }

    /**
     * Badges whose data is null are dropped, and each checksum becomes the row version. Nothing is
     * written when the payload or its badges list is null. When every badge is dropped, insert is
     * still called, with an empty list. Always returns true.
     */
    override suspend fun setStudentBadgesFromApi(studentBadgesData: StudentBadgesData?): Boolean {
        studentBadgesData?.badges?.let {
            it.mapNotNull {
                if (it.data != null) StudentBadgesTB(
                    id = it.id,
                    version = it.checksum,
                    exp = 0L,
                    data_val = Gson().toJson(it.data)
                ) else null
            }.toList().let {
                badgesDao.insert(it)
            }
        }
        return true
    }

    override fun getStudentAchievementsFlow(): Flow<StudentAchievementsTable?> {
        // Watches the same id 1 row that getStudentAchievements reads, emitting null while no row
        // exists.
        return achievementsDao.getOneByIdFlow(1).map { it?.toStudentAchievementsTable() }
    }

    override suspend fun getStudentAttributes(studentId: Int): StudentAttributesTable? {
        return attributesDao.getOneById(studentId)?.toStudentAttributesTable()
    }

    override fun getStudentAttributesFlow(studentId: Int): Flow<StudentAttributesTable?> {
        return attributesDao.getOneByIdFlow(studentId).map { it?.toStudentAttributesTable() }
    }

    override suspend fun updateStudentAttributes(studentId: Int, data: String) {
        // The data string goes to the DAO as given; no Gson conversion happens here, so callers
        // must pass the text to store.
        attributesDao.updateOneById(studentId, data)
    }

    override suspend fun getStudentProfileFlow(studentId: Int): Flow<StudentProfileDataTable?> {
        // Each emission is null while no profile row exists for studentId.
        return profileDataDao.getOneByIdFlow(studentId).map { it?.toStudentProfileDataTable() }
    }

    override suspend fun getStudentRelationshipStatus(studentId: Int): StudentRelationshipStatusTable? {
        return relationshipDao.getOneById(studentId)?.toStudentRelationshipStatusTable()
    }

    override fun getStudentRelationshipStatusFlow(studentId: Int): Flow<StudentRelationshipStatusTable?> {
        return relationshipDao.getOneByIdFlow(studentId).map { it?.toStudentRelationshipStatusTable() }
    }

    override suspend fun getStudentXpSummaries(studentId: Int): StudentXpSummariesTable? {
        return summariesDao.getOneById(studentId)?.toStudentXpSummariesTable()
    }

    override fun getStudentXpSummariesFlow(studentId: Int): Flow<StudentXpSummariesTable?> {
        return summariesDao.getOneByIdFlow(studentId).map { it?.toStudentXpSummariesTable() }
    }

    override suspend fun getAchievementReward(id: Int?): AchievementRewardsTable? {
        // A null id is looked up as 0.
        return achievementRewardsDao.getOneById(id ?: 0)?.toAchievementRewardsTable()
    }

    override fun getAchievementRewardsFlow(): Flow<List<AchievementRewardsTable>> {
        return achievementRewardsDao.getAllObjectsFlow().map { list -> list.map { it.toAchievementRewardsTable() } }
    }

    override suspend fun getAffiliateRewards(): AffiliateRewardTable? {
        // Reads the single row 1 that setAffiliateRewardFromApi writes.
        return affiliateRewardDao.getOneById(1)?.toAffiliateRewardTable()
    }

    override suspend fun deleteStudentAchievements(studentId: Int): Boolean {
        // Passes studentId to the DAO's deleteAll and returns true without checking how many rows
        // were removed.
        achievementsDao.deleteAll(studentId)
        return true
    }

    override suspend fun deleteAchievementRewards(id: Int): Boolean {
        // Same pattern as above: the id goes to deleteAll and the result is always true.
        achievementRewardsDao.deleteAll(id)
        return true
    }

    override suspend fun deleteAffiliateReward(id: Int): Boolean {
        affiliateRewardDao.deleteAll(id)
        return true
    }

    override suspend fun setReportProblemsFromApi(reportProblems: BaseModel?): Boolean {
        // Returns false only when the payload or its data is null.
        if (reportProblems?.data == null) return false
        val stored = reportProblemsDao.getOneById(1)
        // When row 1 already exists, only data_val is replaced and the stored version and exp are
        // kept. Otherwise a new row 1 is created with version 0.
        if (stored != null && reportProblems.data != null) {
            stored.copy(
                data_val = Gson().toJson(reportProblems.data)
            ).also { reportProblemsDao.insert(it) }
        } else if (reportProblems.data != null) {
            Gson().toJson(reportProblems.data).let {
                ReportProblemTB(
                    id = 1,
                    version = 0L,
                    exp = 0L,
                    data_val = it
                )
            }.also { reportProblemsDao.insert(it) }
        }
        return true
    }

    override suspend fun getReportProblems(): ReportProblemsTable? {
        return reportProblemsDao.getOneById(1)?.toReportProblemsTable()
    }

    /**
     * Reads the stored version of each section, using 0 when a row is missing. The order is
     * profile, attributes, summaries. For example, profile version 4, no attributes row and
     * summaries version 9 give StudentRequest(4, 0, 9).
     */
    override suspend fun getStudentFullData(studentId: Int): StudentRequest {
        val attributes = attributesDao.getOneById(studentId)
        val profile = profileDataDao.getOneById(studentId)
        val summaries = summariesDao.getOneById(studentId)
        return StudentRequest(
            StudentBaseRequest(profile?.version ?: 0L),
            StudentBaseRequest(attributes?.version ?: 0L),
            StudentBaseRequest(summaries?.version ?: 0L),
        )
    }

    override suspend fun setAffiliateRewardFromApi(data: Any?): Boolean {
        return try {
            // Converts the untyped data into AffiliateData by round-tripping it through JSON. A
            // null data becomes the JSON text null, fromJson then yields null, and reading
            // affiliate_rewards throws into the catch below.
            val affiliateData = Gson().fromJson(Gson().toJson(data), AffiliateData::class.java)
            // An empty reward list clears the table through the no-argument deleteAll instead of
            // storing an empty array.
            if (affiliateData.affiliate_rewards.isEmpty()) {
                affiliateRewardDao.deleteAll()
            } else {
                val json = Gson().toJson(affiliateData.affiliate_rewards)
                // The reward list is stored as JSON in row 1, which is the row getAffiliateRewards
                // reads.
                AffiliateRewardTB(
                    id = 1,
                    data_val = json
                )
                    .also { affiliateRewardDao.insert(it) }
            }
            true
        } catch (ex: Exception) {
            // Any exception, whether from Gson or the DAO, is logged at info level and reported as
            // false.
            Log.i("setAffiliateRewardFrom", ex.toString())
            false
        }
    }

    /**
     * Each section is handled independently. A section is skipped when it is null or its data is
     * null, and the others are still written. The checksum becomes the version and created_at is
     * the current time. Always returns true.
     */
    override suspend fun setStudentFromApi(studentData: StudentData): Boolean {

        studentData.attributes?.also { studentDataResponseModel ->
            if (studentDataResponseModel.data != null) StudentAttributesTB(
                id = studentDataResponseModel.id,
                version = studentDataResponseModel.checksum,
                exp = 0L,
                data_val = Gson().toJson(studentDataResponseModel.data),
                created_at = System.currentTimeMillis()
            ).also { attributesDao.insert(it) }
        }

        studentData.profile_data?.also { studentDataResponseModel ->

            if (studentDataResponseModel.data != null) {
                StudentProfileDataTB(
                    id = studentDataResponseModel.id,
                    version = studentDataResponseModel.checksum,
                    exp = 0L,
                    data_val = Gson().toJson(studentDataResponseModel.data),
                    created_at = System.currentTimeMillis()
                ).also { profileDataDao.insert(it) }

                // Keep the logged-in user's cached profile in sync
                val userData = userDao.getOneById(0)
                // The cached user lives at the fixed id 0. It is refreshed only when the profile's
                // id equals that user's userId, receiving the same id, checksum and JSON data just
                // written to the profile table.
                if (userData != null) {
                    if (studentDataResponseModel.id == userData.userId) {
                        userDao.updateObj(
                            0,
                            studentDataResponseModel.id,
                            System.currentTimeMillis(),
                            studentDataResponseModel.checksum,
                            Gson().toJson(studentDataResponseModel.data)
                        )
                    }
                }
            }
        }

        studentData.relationship_status?.also { studentDataResponseModel ->
            if (studentDataResponseModel.data != null) StudentRelationshipStatusTB(
                id = studentDataResponseModel.id,
                version = studentDataResponseModel.checksum,
                exp = 0L,
                data_val = Gson().toJson(studentDataResponseModel.data),
                created_at = System.currentTimeMillis()
            ).also { relationshipDao.insert(it) }
        }

        studentData.xp_summaries?.also { studentDataResponseModel ->
            if (studentDataResponseModel.data != null) StudentXpSummariesTB(
                id = studentDataResponseModel.id,
                version = studentDataResponseModel.checksum,
                exp = 0L,
                data_val = Gson().toJson(studentDataResponseModel.data),
                created_at = System.currentTimeMillis()
            ).also { summariesDao.insert(it) }
        }

        // Rewards with null data are dropped. As with badges, insert is still called when the
        // resulting list is empty.
        studentData.achievement_rewards?.let { studentDataResponseModel ->
            studentDataResponseModel.mapNotNull {
                if (it.data != null) AchievementRewardsTB(
                    id = it.id,
                    version = it.checksum,
                    exp = 0L,
                    data_val = Gson().toJson(it.data),
                    created_at = System.currentTimeMillis()
                ) else null
            }.toList().let {
                achievementRewardsDao.insert(it)
            }
        }
        return true
    }

    override suspend fun setStudentAchievementsFromApi(studentAchievements: BaseModel?): Boolean {
        // Writes to the single row 1. A null payload or null data writes nothing, yet true is
        // still returned, unlike setReportProblemsFromApi, which returns false in that case.
        if (studentAchievements?.data != null) {
            StudentAchievementsTB(
                id = 1,
                version = studentAchievements.checksum,
                exp = 0L,
                data_val = Gson().toJson(studentAchievements.data),
                created_at = System.currentTimeMillis()
            ).also { achievementsDao.insert(it) }
        }
        return true
    }
}
