/*
 * Declares local storage for a student's profile, attributes, relationship status, XP summaries,
 * achievements, badges, reported problems, affiliate rewards and cash records. Reads come in two
 * forms: suspend getters that return one snapshot, nullable when nothing is stored, and getters
 * that return a Flow emitting the stored value as a stream. The set...FromApi methods take models
 * received from the network, and they and the delete methods return a Boolean result.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.StudentBadgeRequest
import valsalio.amooz.dataprovider_api.model.StudentBadgesData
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

interface StudentLocalDataSource {
    /**
     * Unlike the other Flow getters, this one is itself a suspend function, so it has to be called
     * from a coroutine before the returned Flow can be collected.
     */
    suspend fun getStudentProfileFlow(studentId: Int): Flow<StudentProfileDataTable?>
    /**
     * Returns a StudentRequest model rather than a table row, and the type is non-nullable, so an
     * implementation yields a value or throws instead of returning null.
     */
    suspend fun getStudentFullData(studentId: Int): StudentRequest
    suspend fun setStudentFromApi(studentData: StudentData): Boolean
    suspend fun getStudentAttributes(studentId: Int): StudentAttributesTable?
    fun getStudentAttributesFlow(studentId: Int): Flow<StudentAttributesTable?>
    /**
     * Takes the new attributes as one String, while the getters return a StudentAttributesTable.
     */
    suspend fun updateStudentAttributes(studentId: Int, data: String)
    suspend fun getStudentRelationshipStatus(studentId: Int): StudentRelationshipStatusTable?
    fun getStudentRelationshipStatusFlow(studentId: Int): Flow<StudentRelationshipStatusTable?>
    suspend fun getStudentXpSummaries(studentId: Int): StudentXpSummariesTable?
    fun getStudentXpSummariesFlow(studentId: Int): Flow<StudentXpSummariesTable?>
    /**
     * The id is nullable, so callers may pass null here.
     */
    suspend fun getAchievementReward(id: Int?): AchievementRewardsTable?
    fun getAchievementRewardsFlow(): Flow<List<AchievementRewardsTable>>
    suspend fun deleteAchievementRewards(id: Int): Boolean
    /**
     * Takes no student id, though deleteStudentAchievements does take one.
     */
    suspend fun getStudentAchievements(): StudentAchievementsTable?
    fun getStudentAchievementsFlow(): Flow<StudentAchievementsTable?>
    suspend fun deleteStudentAchievements(studentId: Int): Boolean
    suspend fun getStudentBadgesData(): StudentBadgeRequest
    suspend fun getStudentBadges(): List<StudentBadgesTable>?
    fun getStudentBadgesFlow(): Flow<List<StudentBadgesTable>>
    /**
     * Accepts a null StudentBadgesData.
     */
    suspend fun setStudentBadgesFromApi(studentBadgesData: StudentBadgesData?): Boolean
    suspend fun getReportProblems(): ReportProblemsTable?
    suspend fun setReportProblemsFromApi(data: BaseModel?): Boolean
    suspend fun setStudentAchievementsFromApi(studentAchievements: BaseModel?): Boolean
    suspend fun getAffiliateRewards(): AffiliateRewardTable?
    suspend fun deleteAffiliateReward(id: Int): Boolean
    /**
     * Takes Any?, so the payload type is not checked at compile time.
     */
    suspend fun setAffiliateRewardFromApi(data: Any?): Boolean

    /**
     * Stores the value passed as friendSuggestions under the given token; getCash takes a token
     * and returns an MCashTable or null.
     */
    suspend fun setCash(token: String, friendSuggestions: Any?): Boolean

    suspend fun getCash(token: String): MCashTable?
}
