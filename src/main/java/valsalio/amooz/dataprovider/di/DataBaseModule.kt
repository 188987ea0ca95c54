/*
 * Builds a single Room database stored in the file "api_casher.db" and exposes it to Dagger, then
 * publishes each DAO that database holds as its own injectable binding. Control starts in Dagger:
 * the first request for the database or any DAO makes Dagger run provideCashDatabase and cache the
 * result, because of @Singleton, and then pass that same instance to the DAO provider. Each DAO
 * provider only reads a property from that instance. All DAOs handed out here are therefore backed
 * by one database object, the only state the module shares.
 */
package valsalio.amooz.dataprovider.di

import android.app.Application

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import valsalio.amooz.dataprovider.db.CashDatabases
import valsalio.amooz.dataprovider.db.dao.AchievementRewardsDao
import valsalio.amooz.dataprovider.db.dao.AffiliateRewardDao
import valsalio.amooz.dataprovider.db.dao.AppStateDao
import valsalio.amooz.dataprovider.db.dao.AppVersionCheckDao
import valsalio.amooz.dataprovider.db.dao.ChallengeDao
import valsalio.amooz.dataprovider.db.dao.ChallengeItemsDao
import valsalio.amooz.dataprovider.db.dao.ChallengeRewardsDao
import valsalio.amooz.dataprovider.db.dao.CourseDao
import valsalio.amooz.dataprovider.db.dao.DailyGoalDao
import valsalio.amooz.dataprovider.db.dao.DailyQuestsDao
import valsalio.amooz.dataprovider.db.dao.DefinitionDao
import valsalio.amooz.dataprovider.db.dao.DictionaryDao
import valsalio.amooz.dataprovider.db.dao.DiscountDao
import valsalio.amooz.dataprovider.db.dao.ExploreDao
import valsalio.amooz.dataprovider.db.dao.FriendQuestDao
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageDao
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageStatusDao
import valsalio.amooz.dataprovider.db.dao.LeaderboardDao
import valsalio.amooz.dataprovider.db.dao.LeaguesDao
import valsalio.amooz.dataprovider.db.dao.LessonDao
import valsalio.amooz.dataprovider.db.dao.LexemeDao
import valsalio.amooz.dataprovider.db.dao.MCashDao
import valsalio.amooz.dataprovider.db.dao.MediacastDao
import valsalio.amooz.dataprovider.db.dao.OnboardingDao
import valsalio.amooz.dataprovider.db.dao.PendingVerificationDao
import valsalio.amooz.dataprovider.db.dao.ProfileCustomMessagesDao
import valsalio.amooz.dataprovider.db.dao.PurchasableBundleDao
import valsalio.amooz.dataprovider.db.dao.PurchasableDao
import valsalio.amooz.dataprovider.db.dao.PurchasedProductDao
import valsalio.amooz.dataprovider.db.dao.QuestionDao
import valsalio.amooz.dataprovider.db.dao.RatingDao
import valsalio.amooz.dataprovider.db.dao.ReportProblemsDao
import valsalio.amooz.dataprovider.db.dao.SessionDao
import valsalio.amooz.dataprovider.db.dao.SettingsDao
import valsalio.amooz.dataprovider.db.dao.ShopMetaDataDao
import valsalio.amooz.dataprovider.db.dao.StoryDao
import valsalio.amooz.dataprovider.db.dao.StudentAchievementsDao
import valsalio.amooz.dataprovider.db.dao.StudentAttributesDao
import valsalio.amooz.dataprovider.db.dao.StudentBadgesDao
import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao
import valsalio.amooz.dataprovider.db.dao.StudentRelationshipStatusDao
import valsalio.amooz.dataprovider.db.dao.StudentXpSummariesDao
import valsalio.amooz.dataprovider.db.dao.SyncCourseDao
import valsalio.amooz.dataprovider.db.dao.SyncExperienceDao
import valsalio.amooz.dataprovider.db.dao.SyncLessonDao
import valsalio.amooz.dataprovider.db.dao.SyncLexemeCustomExampleDao
import valsalio.amooz.dataprovider.db.dao.SyncLexemeDao
import valsalio.amooz.dataprovider.db.dao.SyncMediacastDao
import valsalio.amooz.dataprovider.db.dao.SyncQuestionDao
import valsalio.amooz.dataprovider.db.dao.SyncSessionDao
import valsalio.amooz.dataprovider.db.dao.SyncStreakStatusDao
import valsalio.amooz.dataprovider.db.dao.TagDao
import valsalio.amooz.dataprovider.db.dao.TipsDao
import valsalio.amooz.dataprovider.db.dao.TransientConsumptionDao
import valsalio.amooz.dataprovider.db.dao.UserDao

/**
 * A Kotlin object has no fields here, so every provider depends only on its parameters. The
 * component that includes this module must also be able to supply an Application, or Dagger cannot
 * satisfy provideCashDatabase.
 */
@Module
object DataBaseModule {

    /**
     * The scope means Room.databaseBuilder runs once per component. Two builds on the same file
     * would give two independent Room instances whose invalidation tracking would not see each
     * other's writes. allowMainThreadQueries turns off Room's check that throws
     * IllegalStateException when a DAO query runs on the main thread, so any DAO from this module
     * may be called from the UI thread.
     */
    @Provides
    @Singleton
    fun provideCashDatabase(app: Application): CashDatabases {
        // Room chains the registered migrations by their start and end versions, not by the order
        // of the addMigrations calls. For example, a file at version 22 goes 22→23, 23→24, 24→31
        // and then each step up to 37, keeping its rows. A file at version 27, or any version
        // below 20, has no migration starting at it, so fallbackToDestructiveMigration makes Room
        // drop and recreate the tables instead of throwing, and the cached data is lost.
        return Room.databaseBuilder(app, CashDatabases::class.java, "api_casher.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(CashDatabases.MIGRATION_20_21)
            .addMigrations(CashDatabases.MIGRATION_21_22)
            .addMigrations(CashDatabases.MIGRATION_22_23)
            .addMigrations(CashDatabases.MIGRATION_23_24)
            .addMigrations(CashDatabases.MIGRATION_24_31)
            .addMigrations(CashDatabases.MIGRATION_31_32)
            .addMigrations(CashDatabases.MIGRATION_32_33)
            .addMigrations(CashDatabases.MIGRATION_33_34)
            .addMigrations(CashDatabases.MIGRATION_34_35)
            .addMigrations(CashDatabases.MIGRATION_35_36)
            .addMigrations(CashDatabases.MIGRATION_36_37)
            .build()
    }

    @Provides
    @Singleton
    fun provideCashDao(db: CashDatabases): MCashDao {
        // Because the parameter is the scoped database, requesting any DAO first forces
        // provideCashDatabase to run if it has not run yet.
        return db.mCashDao
    }

    @Provides
    @Singleton
    fun provideUserDao(db: CashDatabases): UserDao {
        return db.userDao
    }

    @Provides
    @Singleton
    fun provideCourseDao(db: CashDatabases): CourseDao {
        return db.courseDao
    }

    @Provides
    @Singleton
    fun provideLessonDao(db: CashDatabases): LessonDao {
        return db.lessonDao
    }

    @Provides
    @Singleton
    fun provideSessionDao(db: CashDatabases): SessionDao {
        return db.sessionDao
    }

    @Provides
    @Singleton
    fun provideQuestionDao(db: CashDatabases): QuestionDao {
        return db.questionDao
    }

    @Provides
    @Singleton
    fun provideStoryDao(db: CashDatabases): StoryDao {
        return db.storyDao
    }

    @Provides
    @Singleton
    fun provideTipsDao(db: CashDatabases): TipsDao {
        return db.tipsDao
    }

    @Provides
    @Singleton
    fun provideMediacastDao(db: CashDatabases): MediacastDao {
        return db.mediacastDao
    }

    /**
     * The shop-related DAOs below are distinct types, each with its own binding, so injecting
     * PurchasableDao never yields PurchasableBundleDao or PurchasedProductDao.
     */
    @Provides
    @Singleton
    fun providePurchasableDao(db: CashDatabases): PurchasableDao {
        return db.purchasableDao
    }

    @Provides
    @Singleton
    fun provideShopMetaDataDao(db: CashDatabases): ShopMetaDataDao {
        return db.shopMetaDataDao
    }

    @Provides
    @Singleton
    fun providePurchasableBundleDao(db: CashDatabases): PurchasableBundleDao {
        return db.purchasableBundleDao
    }

    @Provides
    @Singleton
    fun providePurchasedProductDao(db: CashDatabases): PurchasedProductDao {
        return db.purchasedProductDao
    }

    @Provides
    @Singleton
    fun provideTransientConsumptionDao(db: CashDatabases): TransientConsumptionDao {
        return db.transientConsumptionDao
    }

    @Provides
    @Singleton
    fun provideDiscountDao(db: CashDatabases): DiscountDao {
        return db.discountDao
    }

    /**
     * The Sync-prefixed DAOs are separate types from CourseDao, LessonDao, SessionDao,
     * QuestionDao, LexemeDao and MediacastDao. Each one gets its own binding, and the two sides
     * are never substituted for one another.
     */
    @Provides
    @Singleton
    fun provideSyncCourseDao(db: CashDatabases): SyncCourseDao {
        return db.syncCourseDao
    }

    @Provides
    @Singleton
    fun provideSyncLessonDao(db: CashDatabases): SyncLessonDao {
        return db.syncLessonDao
    }

    @Provides
    @Singleton
    fun provideSyncStreakStatusDao(db: CashDatabases): SyncStreakStatusDao {
        return db.syncStreakStatusDao
    }

    @Provides
    @Singleton
    fun provideSyncSessionDao(db: CashDatabases): SyncSessionDao {
        return db.syncSessionDao
    }

    @Provides
    @Singleton
    fun provideSyncQuestionDao(db: CashDatabases): SyncQuestionDao {
        return db.syncQuestionDao
    }

    @Provides
    @Singleton
    fun provideSyncExperienceDao(db: CashDatabases): SyncExperienceDao {
        return db.syncExperienceDao
    }

    @Provides
    @Singleton
    fun provideSyncLexemeDao(db: CashDatabases): SyncLexemeDao {
        return db.syncLexemeDao
    }

    @Provides
    @Singleton
    fun provideSyncLexemeCustomExampleDao(db: CashDatabases): SyncLexemeCustomExampleDao {
        return db.syncLexemeCustomExampleDao
    }

    @Provides
    @Singleton
    fun provideSyncMediacastDao(db: CashDatabases): SyncMediacastDao {
        return db.syncMediacastDao
    }

    /**
     * To add a DAO, declare its member on CashDatabases and add a provider here with a new return
     * type. Two providers returning the same type in one component fail Dagger's duplicate-binding
     * check at compile time.
     */
    @Provides
    @Singleton
    fun provideStudentAchievementsDao(db: CashDatabases): StudentAchievementsDao {
        return db.studentAchievementsDao
    }

    @Provides
    @Singleton
    fun provideStudentBadgesDao(db: CashDatabases): StudentBadgesDao {
        return db.studentBadgesDao
    }

    @Provides
    @Singleton
    fun provideStudentAttributesDao(db: CashDatabases): StudentAttributesDao {
        return db.studentAttributesDao
    }

    @Provides
    @Singleton
    fun provideStudentProfileDataDao(db: CashDatabases): StudentProfileDataDao {
        return db.studentProfileDataDao
    }

    @Provides
    @Singleton
    fun provideStudentRelationshipStatusDao(db: CashDatabases): StudentRelationshipStatusDao {
        return db.studentRelationshipStatusDao
    }

    @Provides
    @Singleton
    fun provideStudentXpSummariesDao(db: CashDatabases): StudentXpSummariesDao {
        return db.studentXpSummariesDao
    }

    @Provides
    @Singleton
    fun provideAchievementRewardsDao(db: CashDatabases): AchievementRewardsDao {
        return db.achievementRewardsDao
    }

    @Provides
    @Singleton
    fun provideReportProblemsDao(db: CashDatabases): ReportProblemsDao {
        return db.reportProblemsDao
    }

    /**
     * SettingsDao and AppVersionCheckDao are read from the same database instance as the rest, so
     * they are only available once the database has been built.
     */
    @Provides
    @Singleton
    fun provideSettingsDao(db: CashDatabases): SettingsDao {
        return db.settingsDao
    }

    @Provides
    @Singleton
    fun provideAppVersionCheckDao(db: CashDatabases): AppVersionCheckDao {
        return db.appVersionCheckDao
    }

    @Provides
    @Singleton
    fun provideDailyGoalDao(db: CashDatabases): DailyGoalDao {
        return db.dailyGoalDao
    }

    @Provides
    @Singleton
    fun providePendingVerificationDao(db: CashDatabases): PendingVerificationDao {
        return db.pendingVerificationDao
    }

    @Provides
    @Singleton
    fun provideProfileCustomMessagesDao(db: CashDatabases): ProfileCustomMessagesDao {
        return db.profileCustomMessagesDao
    }

    @Provides
    @Singleton
    fun provideChallengeRewardsDao(db: CashDatabases): ChallengeRewardsDao {
        return db.challengeRewardsDao
    }

    @Provides
    @Singleton
    fun provideAffiliateRewardDao(db: CashDatabases): AffiliateRewardDao {
        return db.affiliateRewardDao
    }

    @Provides
    @Singleton
    fun provideDailyQuestsDao(db: CashDatabases): DailyQuestsDao {
        return db.dailyQuestsDao
    }

    @Provides
    @Singleton
    fun provideFriendQuestDao(db: CashDatabases): FriendQuestDao {
        return db.friendQuestDao
    }

    @Provides
    @Singleton
    fun provideLeaderboardDao(db: CashDatabases): LeaderboardDao {
        return db.leaderboardDao
    }

    @Provides
    @Singleton
    fun provideLeaguesDao(db: CashDatabases): LeaguesDao {
        return db.leaguesDao
    }

    /**
     * The function name ends in Dto, but Dagger ignores provider names and matches only on the
     * return type, so this supplies FriendQuestMessageDao.
     */
    @Provides
    @Singleton
    fun provideFriendQuestMessageDto(db: CashDatabases): FriendQuestMessageDao {
        return db.friendQuestMessageDao
    }

    /**
     * As with the provider above, only the FriendQuestMessageStatusDao return type matters for
     * injection.
     */
    @Provides
    @Singleton
    fun provideFriendQuestMessageStatusDto(db: CashDatabases): FriendQuestMessageStatusDao {
        return db.friendQuestMessageStatusDao
    }

    /**
     * Injecting ChallengeDao resolves to this provider through its return type, whatever the
     * function is called.
     */
    @Provides
    @Singleton
    fun provideChallengeDto(db: CashDatabases): ChallengeDao {
        return db.challengeDao
    }

    /**
     * ChallengeItemsDao is bound here by its return type, in the same way as the other Dto-named
     * providers.
     */
    @Provides
    @Singleton
    fun provideChallengeItemsDto(db: CashDatabases): ChallengeItemsDao {
        return db.challengeItemsDao
    }

    @Provides
    @Singleton
    fun provideOnboardingDao(db: CashDatabases): OnboardingDao {
        return db.onboardingDao
    }

    @Provides
    @Singleton
    fun provideExploreDao(db: CashDatabases): ExploreDao {
        return db.exploreDao
    }

    @Provides
    @Singleton
    fun provideTagDao(db: CashDatabases): TagDao {
        return db.tagDao
    }

    @Provides
    @Singleton
    fun provideRatingDao(db: CashDatabases): RatingDao {
        return db.ratingDao
    }

    /**
     * AppStateDao comes from the same scoped database, so every class that injects it shares one
     * DAO object within the component.
     */
    @Provides
    @Singleton
    fun provideAppStateDao(db: CashDatabases): AppStateDao {
        return db.appStateDao
    }

    /**
     * LexemeDao here and SyncLexemeDao above are separate bindings, even though both draw on the
     * same database.
     */
    @Provides
    @Singleton
    fun provideLexemeDao(db: CashDatabases): LexemeDao {
        return db.lexemeDao
    }

    @Provides
    @Singleton
    fun provideDefinitionDao(db: CashDatabases): DefinitionDao {
        return db.definitionDao
    }

    @Provides
    @Singleton
    fun provideDictionaryDao(db: CashDatabases): DictionaryDao {
        // Nothing in this module closes the database, so it and every DAO from it stay usable for
        // as long as the component that holds them.
        return db.dictionaryDao
    }
}
