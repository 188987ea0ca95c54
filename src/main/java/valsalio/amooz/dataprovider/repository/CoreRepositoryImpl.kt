/*
 * Wipes the app's local cached data for the core data provider. `cleanDataBase` logs a tracking
 * tag and then delegates to `cleanDataBaseBlocked`. That method first resets the sync version and
 * device id through `SyncDataProvider`, then calls `deleteAll` on each DAO of `CashDatabases` one
 * after another, and can optionally leave the user table alone.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject

import valsalio.amooz.dataprovider.db.CashDatabases
import valsalio.amooz.dataprovider_api.repository.CoreDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.log.log

class CoreRepositoryImpl @Inject constructor(
    private val db: CashDatabases,
    private val sync: SyncDataProvider
) : CoreDataProvider {


    /**
     * Nothing here checks `haveUnSyncedData`, so the caller must meet the precondition in this
     * message before calling; otherwise pending local changes are deleted below.
     */
    @Deprecated("at first make sure SyncDataProvider.haveUnSyncedData() result is false, otherwise call SyncDataProvider.sync() and check SyncDataProvider.haveUnSyncedData() again")
    override suspend fun cleanDataBase(keepUserToken: Boolean, trackTag: String): Boolean {
        // The tag is logged only in debug builds and does not affect the cleanup.
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        // Suspends until every table has been cleared.
        return cleanDataBaseBlocked(keepUserToken)
    }

    /**
     * Returns true once every call has finished. The calls are not wrapped in a transaction here,
     * so an exception from one DAO propagates and leaves the earlier tables cleared and the later
     * ones intact.
     */
    suspend fun cleanDataBaseBlocked(keepUserToken: Boolean): Boolean {
        // Resetting the sync state before the deletes means the next sync starts from a fresh
        // version and device id.
        sync.resetSyncVersion()
        sync.resetDeviceId()
        db.mCashDao.deleteAll()
        // With `keepUserToken` true, the user table is skipped, so the stored user survives the
        // wipe.
        if (keepUserToken.not())
            db.userDao.deleteAll()
        db.courseDao.deleteAll()
        db.lessonDao.deleteAll()
        db.sessionDao.deleteAll()
        db.questionDao.deleteAll()
        db.storyDao.deleteAll()
        db.tipsDao.deleteAll()
        db.syncLexemeDao.deleteAll()
        db.syncLexemeCustomExampleDao.deleteAll()
        db.syncMediacastDao.deleteAll()
        db.purchasableDao.deleteAll()
        db.purchasableBundleDao.deleteAll()
        db.purchasedProductDao.deleteAll()
        db.transientConsumptionDao.deleteAll()
        db.shopMetaDataDao.deleteAll()
        db.discountDao.deleteAll()
        db.syncCourseDao.deleteAll()
        db.syncSessionDao.deleteAll()
        db.syncQuestionDao.deleteAll()
        db.syncExperienceDao.deleteAll()
        db.syncLessonDao.deleteAll()

        db.syncStreakStatusDao.deleteAll()
        db.studentAchievementsDao.deleteAll()
        db.studentBadgesDao.deleteAll()
        db.studentAttributesDao.deleteAll()
        db.studentProfileDataDao.deleteAll()
        db.studentRelationshipStatusDao.deleteAll()
        db.studentXpSummariesDao.deleteAll()
        db.achievementRewardsDao.deleteAll()
        db.reportProblemsDao.deleteAll()
        db.settingsDao.deleteAll()
        db.appVersionCheckDao.deleteAll()
        db.dailyGoalDao.deleteAll()
        db.pendingVerificationDao.deleteAll()
        db.profileCustomMessagesDao.deleteAll()
        db.challengeRewardsDao.deleteAll()
        db.affiliateRewardDao.deleteAll()

        db.dailyQuestsDao.deleteAll()
        db.friendQuestDao.deleteAll()
        db.leaderboardDao.deleteAll()
        db.leaguesDao.deleteAll()

        db.friendQuestMessageDao.deleteAll()
        db.friendQuestMessageStatusDao.deleteAll()
        db.challengeDao.deleteAll()
        db.challengeItemsDao.deleteAll()
        db.appStateDao.deleteAll()
        db.onboardingDao.deleteAll()
        db.exploreDao.deleteAll()
        return true
    }

}
