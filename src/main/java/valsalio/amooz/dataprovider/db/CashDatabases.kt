/*
 * Defines the app's Room database at schema version 37: it lists every entity table and exposes
 * one abstract DAO property per data area, which Room implements in generated code. The companion
 * object holds the database file name and a chain of Migration objects from version 20 to 37. Each
 * object is keyed by its start and end version, so Room can move an older on-disk schema forward
 * one object at a time. Most of these migrations rebuild a table in four steps: create a new
 * table, copy rows with INSERT ... SELECT, drop the old table and rename the new one, since SQLite
 * cannot change a primary key in place. The rest add tables, move a value between tables, drop
 * tables or delete rows.
 */
package valsalio.amooz.dataprovider.db

import android.util.Log

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import valsalio.amooz.dataprovider.db.dao.AchievementRewardsDao
import valsalio.amooz.dataprovider.db.dao.AffiliateRewardDao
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
import valsalio.amooz.dataprovider.db.dao.LexemeDao
import valsalio.amooz.dataprovider.db.dao.MCashDao
import valsalio.amooz.dataprovider.db.dao.MediacastDao
import valsalio.amooz.dataprovider.db.dao.PendingVerificationDao
import valsalio.amooz.dataprovider.db.dao.ProfileCustomMessagesDao
import valsalio.amooz.dataprovider.db.dao.PurchasableBundleDao
import valsalio.amooz.dataprovider.db.dao.PurchasableDao
import valsalio.amooz.dataprovider.db.dao.PurchasedProductDao
import valsalio.amooz.dataprovider.db.dao.RatingDao
import valsalio.amooz.dataprovider.db.dao.ReportProblemsDao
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
import valsalio.amooz.dataprovider.db.dao.SyncStreakStatusDao
import valsalio.amooz.dataprovider.db.dao.TagDao
import valsalio.amooz.dataprovider.db.dao.TipsDao
import valsalio.amooz.dataprovider.db.dao.TransientConsumptionDao
import valsalio.amooz.dataprovider.db.tb.*

@Database(
    entities = [
        UserTB::class,
        OnboardingTB::class,
        AppStateTB::class,
        SessionTB::class,
        LessonTB::class,
        CourseTB::class,
        QuestionTB::class,
        SyncLessonTB::class,
        SyncSessionTB::class,
        StoryTB::class,
        SyncQuestionsTB::class,
        MCashTB::class,
        SyncExperienceTB::class,
        SyncCourseTB::class,
        SyncKnowledgeTB::class,
        StudentProfileDataTB::class,
        AppVersionCheckTB::class,
        ChallengeTB::class,
        StudentAttributesTB::class,
        StudentAchievementsTB::class,
        StudentXpSummariesTB::class,
        AchievementRewardsTB::class,
        LeaderboardTB::class,
        SettingsTB::class,
        TipsTB::class,
        DailyGoalTB::class,
        LeaguesTB::class,
        AffiliateRewardTB::class,
        MediacastTB::class,
        LexemeTB::class,
        SyncLexemeTB::class,
        SyncLexemeCustomExampleTB::class,
        SyncMediacastTB::class,
        DefinitionTB::class,
        DictionaryTB::class,
        ExploreTB::class,
        TagTB::class,
        RatingTB::class,
        PurchasableBundleTB::class,
        PurchasableTB::class,
        DiscountTB::class,
        PurchasedProductTB::class,
        ShopMetaDataTB::class,
        SyncStreakStatusTB::class,
        ChallengeItemsTB::class,
        ChallengeRewardsTB::class,
        StudentBadgesTB::class,
        StudentRelationshipStatusTB::class,
        FriendQuestTB::class,
        DailyQuestsTB::class,
        ProfileCustomMessagesTB::class,
        FriendQuestMessageStatusTB::class,
        FriendQuestMessageTB::class,
        PendingVerificationTB::class,
        TransientConsumptionTB::class,
        ReportProblemTB::class,
    ], version = 37,
)
/**
 * Room generates the concrete subclass. For a database upgraded through these migrations, the
 * tables left by MIGRATION_36_37 must match the entity list and version 37 above, or Room's schema
 * check fails when the database is opened.
 */
abstract class CashDatabases : RoomDatabase() {
    // Instance copy of DATABASE_NAME, so code holding the database can read the file name. It is
    // the same constant for every instance and is not read from the opened file.
    val name = DATABASE_NAME

    // Each abstract DAO property below is implemented by Room's generated subclass, and all of
    // them work on this same database instance.
    abstract val onboardingDao: valsalio.amooz.dataprovider.db.dao.OnboardingDao
    abstract val appStateDao : valsalio.amooz.dataprovider.db.dao.AppStateDao
    abstract val userDao: valsalio.amooz.dataprovider.db.dao.UserDao
    abstract val sessionDao: valsalio.amooz.dataprovider.db.dao.SessionDao
    abstract val lessonDao : valsalio.amooz.dataprovider.db.dao.LessonDao
    abstract val courseDao : CourseDao
    abstract val questionDao : valsalio.amooz.dataprovider.db.dao.QuestionDao
    abstract val syncLessonDao: SyncLessonDao
    abstract val syncSessionDao: valsalio.amooz.dataprovider.db.dao.SyncSessionDao
    abstract val syncQuestionDao: SyncQuestionDao
    abstract val syncExperienceDao: SyncExperienceDao
    abstract val syncCourseDao: SyncCourseDao
    abstract val studentProfileDataDao: StudentProfileDataDao
    abstract val appVersionCheckDao : AppVersionCheckDao
    abstract val challengeDao: ChallengeDao
    abstract val studentAttributesDao: StudentAttributesDao
    abstract val studentAchievementsDao: StudentAchievementsDao
    abstract val studentXpSummariesDao: StudentXpSummariesDao
    abstract val leaderboardDao: LeaderboardDao
    abstract val settingsDao: SettingsDao
    abstract val tipsDao : TipsDao
    abstract val dailyGoalDao : DailyGoalDao
    abstract val leaguesDao : LeaguesDao
    abstract val mediacastDao : MediacastDao
    abstract val syncMediacastDao : SyncMediacastDao
    abstract val affiliateRewardDao : AffiliateRewardDao
    abstract val achievementRewardsDao : AchievementRewardsDao
    abstract val lexemeDao : LexemeDao
    abstract val syncLexemeDao : SyncLexemeDao
    abstract val syncLexemeCustomExampleDao : SyncLexemeCustomExampleDao
    abstract val definitionDao : DefinitionDao
    abstract val dictionaryDao : DictionaryDao
    abstract val exploreDao : ExploreDao
    abstract val tagDao : TagDao
    abstract val ratingDao : RatingDao
    abstract val purchasableBundleDao : PurchasableBundleDao
    abstract val purchasableDao : PurchasableDao
    abstract val discountDao : DiscountDao
    abstract val purchasedProductDao : PurchasedProductDao
    abstract val shopMetaDataDao : ShopMetaDataDao
    abstract val syncStreakStatusDao : SyncStreakStatusDao
    abstract val challengeItemsDao : ChallengeItemsDao
    abstract val challengeRewardsDao: ChallengeRewardsDao
    abstract val studentBadgesDao: StudentBadgesDao
    abstract val storyDao : StoryDao
    abstract val studentRelationshipStatusDao: StudentRelationshipStatusDao
    abstract val friendQuestDao: FriendQuestDao
    abstract val dailyQuestsDao: DailyQuestsDao
    abstract val profileCustomMessagesDao: ProfileCustomMessagesDao
    abstract val friendQuestMessageStatusDao: FriendQuestMessageStatusDao
    abstract val pendingVerificationDao: PendingVerificationDao
    abstract val transientConsumptionDao: TransientConsumptionDao
    abstract val reportProblemsDao: ReportProblemsDao
    abstract val mCashDao: MCashDao
    abstract val friendQuestMessageDao: FriendQuestMessageDao


    // DATABASE_NAME and the Migration objects sit in the companion object so they can be read
    // without an instance, before the database is built.
    companion object {
        /**
         * A database opened under a different name is a different file, so changing this value
         * would not carry the existing tables along.
         */
        const val DATABASE_NAME = "api_casher.db"

        /**
         * Rebuilds sync_experience_tb with the composite key (did, date), so at most one row
         * exists for each did and date.
         */
        val MIGRATION_20_21: Migration = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // id stays a nullable column outside the key and is left out of the copy below, so
                // every copied row has id NULL.
                database.execSQL("CREATE TABLE sync_experience_tb_new (" +
                        "id INTEGER," + // id column stays in the schema but is not copied
                        "did INTEGER NOT NULL," +
                        "date TEXT NOT NULL," +
                        "gainedXP INTEGER NOT NULL," +
                        "dailyGoalXP INTEGER NOT NULL," +
                        "frozen INTEGER NOT NULL," +
                        "update_at INTEGER," +
                        "isSynced INTEGER NOT NULL," +
                        "PRIMARY KEY (did, date)" + // Set composite primary key
                        ")")

                // INSERT OR IGNORE skips any row whose (did, date) is already in the new table.
                // For example, two old rows with did 5 and the same date leave one row, and that
                // row's gainedXP is taken from whichever of the two SQLite reads first.
                database.execSQL("INSERT OR IGNORE INTO sync_experience_tb_new (did, date, gainedXP, dailyGoalXP, frozen, update_at, isSynced) " +
                        "SELECT did, date, gainedXP, dailyGoalXP, frozen, update_at, isSynced " +
                        "FROM sync_experience_tb")

                // The drop must come after the copy, and the rename after the drop, because the
                // name sync_experience_tb is only free once the old table is gone.
                database.execSQL("DROP TABLE sync_experience_tb")
                database.execSQL("ALTER TABLE sync_experience_tb_new RENAME TO sync_experience_tb")
            }
        }

        /**
         * Only adds the empty onboarding_tb and copies no data. IF NOT EXISTS lets the step pass
         * if the table is already there.
         */
        val MIGRATION_21_22: Migration = object : Migration(21, 22) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS onboarding_tb (" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "version INTEGER NOT NULL, " +
                            "exp INTEGER NOT NULL, " +
                            "token TEXT, " +
                            "data_val TEXT NOT NULL, " +
                            "created_at INTEGER)"
                )
            }
        }

        /**
         * Moves the sync version out of data_control_tb into a key/value row of app_state_tb, then
         * drops four tables.
         */
        val MIGRATION_22_23: Migration = object : Migration(22, 23) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each data_control_tb row becomes one app_state_tb row with stateKey
                // 'SYNC_VERSION', stateKey2 '0', stateVal taken from syncVersion, and stateDate
                // set to an empty string. If data_control_tb has several rows, several such rows
                // are inserted.
                database.execSQL(
                    " INSERT INTO app_state_tb (id, stateKey, stateKey2, stateVal, stateDate) " +
                            "SELECT null, 'SYNC_VERSION', '0', syncVersion, '' FROM data_control_tb",
                )
                // The drops run after the INSERT because the INSERT reads data_control_tb. IF
                // EXISTS keeps a drop from failing when its table is absent.
                database.execSQL("DROP TABLE IF EXISTS `data_control_tb`")
                database.execSQL("DROP TABLE IF EXISTS `media_url_tb`")
                database.execSQL("DROP TABLE IF EXISTS `badge_items_tb`")
                database.execSQL("DROP TABLE IF EXISTS `quest_items_tb`")
            }
        }

        /* To add column for passed sessions count */
        val MIGRATION_23_24: Migration = object : Migration(23, 24) {
            // Adds passed_times to sync_session_tb and derives it from state, then rebuilds the
            // table in the entity's column order without state. The numbered Log.i markers under
            // tag "migrate" show in logcat how far the steps got if one of them throws.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the new column with default value 0
                Log.i("migrate", "migrate: 1")
                // ADD COLUMN with DEFAULT 0 gives every existing row the value 0 before the UPDATE
                // below overwrites it.
                database.execSQL("ALTER TABLE sync_session_tb ADD COLUMN passed_times INTEGER DEFAULT 0")

                // Update existing rows based on state
                Log.i("migrate", "migrate: 2")
                // Example: a row with state 'passed' gets 1, and any other state, including NULL,
                // gets 0, because CASE falls to ELSE whenever the comparison is not true.
                database.execSQL("UPDATE sync_session_tb SET passed_times = CASE WHEN state = 'passed' THEN 1 ELSE 0 END")

                // Create a new table with the column order of the entity
                Log.i("migrate", "migrate: 3")
                // The temporary name lets the old and new tables exist side by side during the
                // copy. The state column is not part of the new table, and passed_times has no
                // default, only the values copied into it.
                database.execSQL("CREATE TABLE SyncSessionTB_new (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "session_id INTEGER NOT NULL, " +
                        "gainedXP INTEGER NOT NULL, " +
                        "accuracy INTEGER NOT NULL, " +
                        "date TEXT NOT NULL, " +
                        "did INTEGER NOT NULL, " +
                        "update_at INTEGER, " +
                        "isSynced INTEGER NOT NULL DEFAULT 0, " +
                        "passed_times INTEGER)")

                // Copy data from the old table to the new table
                Log.i("migrate", "migrate: 4")
                // id is copied explicitly, so existing rows keep their ids. state is not copied,
                // so from here on passed_times is the only record of which sessions were passed.
                database.execSQL("INSERT INTO SyncSessionTB_new (id, session_id, gainedXP, accuracy, date, did, update_at, isSynced, passed_times) " +
                        "SELECT id, session_id, gainedXP, accuracy, date, did, update_at, isSynced, passed_times " +
                        "FROM sync_session_tb")

                // Drop the old table
                Log.i("migrate", "migrate: 5")
                // After this drop, the old state values exist nowhere in the database.
                database.execSQL("DROP TABLE sync_session_tb")

                // Rename the new table to the original table name
                Log.i("migrate", "migrate: 6")
                // Renaming back to sync_session_tb lets the DAOs keep using the original table
                // name.
                database.execSQL("ALTER TABLE SyncSessionTB_new RENAME TO sync_session_tb")
                Log.i("migrate", "migrate: 7")
            }
        }

        /**
         * A single step from version 24 straight to 31, so Room can cover that whole range with
         * this one object. It only creates tables, and IF NOT EXISTS leaves any table that already
         * exists untouched, including its data.
         */
        val MIGRATION_24_31: Migration = object : Migration(24, 31) {
            // Six of these tables (explore, tag, rating, mediacast, definition, dictionary) share
            // one shape: id, version, exp, token, data_val and created_at, with created_at
            // defaulting to -1. sync_lexeme_custom_example_tb is the exception, keyed by
            // (lexeme_id, mediacast_id) with a nullable id outside the key.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create ExploreTable
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `explore_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`version` INTEGER NOT NULL DEFAULT 0, " +
                            "`exp` INTEGER NOT NULL DEFAULT 0, " +
                            "`token` TEXT, " +
                            "`data_val` TEXT NOT NULL, " +
                            "`created_at` INTEGER DEFAULT -1)"
                )

                // Create TagTable
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tag_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`version` INTEGER NOT NULL DEFAULT 0, " +
                            "`exp` INTEGER NOT NULL DEFAULT 0, " +
                            "`token` TEXT, " +
                            "`data_val` TEXT NOT NULL, " +
                            "`created_at` INTEGER DEFAULT -1)"
                )

                // Create RatingTable
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `rating_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`version` INTEGER NOT NULL DEFAULT 0, " +
                            "`exp` INTEGER NOT NULL DEFAULT 0, " +
                            "`token` TEXT, " +
                            "`data_val` TEXT NOT NULL, " +
                            "`created_at` INTEGER DEFAULT -1)"
                )

                // Create LexemeTB
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `lexeme_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`type` TEXT NOT NULL, " +
                            "`text` TEXT NOT NULL)"
                )

                // Create SyncLexemeTB
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `sync_lexeme_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`lexeme_id` INTEGER NOT NULL, " +
                            "`easiness` REAL, " +
                            "`delay` INTEGER, " +
                            "`last_study_date` TEXT, " +
                            "`last_study_xp` REAL, " +
                            "`added_date` INTEGER, " +
                            "`state` TEXT, " +
                            "`comment` TEXT, " +
                            "`update_at` INTEGER, " +
                            "`did` INTEGER NOT NULL, " +
                            "`isSynced` INTEGER NOT NULL DEFAULT 0)"
                )

                // Create SyncLexemeCustomExampleTB
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `sync_lexeme_custom_example_tb` (" +
                            "`id` INTEGER, " +
                            "`lexeme_id` INTEGER NOT NULL, " +
                            "`sentence` TEXT NOT NULL, " +
                            "`start` INTEGER NOT NULL, " +
                            "`end` INTEGER NOT NULL, " +
                            "`mediacast_id` INTEGER NOT NULL, " +
                            "`update_at` INTEGER, " +
                            "`did` INTEGER NOT NULL, " +
                            "`isSynced` INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY(`lexeme_id`, `mediacast_id`))"
                )

                // Create MediacastTB
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `mediacast_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`version` INTEGER NOT NULL DEFAULT 0, " +
                            "`exp` INTEGER NOT NULL DEFAULT 0, " +
                            "`token` TEXT, " +
                            "`data_val` TEXT NOT NULL, " +
                            "`created_at` INTEGER DEFAULT -1)"
                )

                // Create SyncMediacastTB
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `sync_mediacast_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`mediacast_id` INTEGER NOT NULL, " +
                            "`player_position_millisecond` INTEGER NOT NULL, " +
                            "`listen_time` INTEGER NOT NULL, " +
                            "`update_at` INTEGER, " +
                            "`did` INTEGER NOT NULL, " +
                            "`isSynced` INTEGER NOT NULL DEFAULT 0)"
                )

                // Create DefinitionTB
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `definition_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`version` INTEGER NOT NULL DEFAULT 0, " +
                            "`exp` INTEGER NOT NULL DEFAULT 0, " +
                            "`token` TEXT, " +
                            "`data_val` TEXT NOT NULL, " +
                            "`created_at` INTEGER DEFAULT -1)"
                )

                // Create DictionaryTB
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `dictionary_tb` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`version` INTEGER NOT NULL DEFAULT 0, " +
                            "`exp` INTEGER NOT NULL DEFAULT 0, " +
                            "`token` TEXT, " +
                            "`data_val` TEXT NOT NULL, " +
                            "`created_at` INTEGER DEFAULT -1)"
                )
            }
        }

        /**
         * Rebuilds sync_course_tb so that course_id is the AUTOINCREMENT primary key and isSynced
         * defaults to 0.
         */
        val MIGRATION_31_32: Migration = object : Migration(31, 32) {
            // SELECT * matches columns by position, not by name. The old table must therefore have
            // exactly seven columns, in the order course_id, currentCourse, progress, finishDate,
            // update_at, isSynced, did; otherwise SQLite rejects the column count or values land
            // in the wrong columns.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create a new table with the desired schema
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `sync_course_tb_new` (" +
                            "`course_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`currentCourse` INTEGER, " +
                            "`progress` INTEGER, " +
                            "`finishDate` TEXT, " +
                            "`update_at` INTEGER, " +
                            "`isSynced` INTEGER NOT NULL DEFAULT 0, " +
                            "`did` INTEGER)"
                )

                // Copy data from the old table to the new table
                database.execSQL(
                    "INSERT INTO `sync_course_tb_new` SELECT * FROM `sync_course_tb`"
                )

                // Drop the old table
                database.execSQL("DROP TABLE `sync_course_tb`")

                // Rename the new table to the previous table name
                database.execSQL("ALTER TABLE `sync_course_tb_new` RENAME TO `sync_course_tb`")
            }
        }

        /**
         * Rebuilds sync_lexeme_tb without its id column and makes lexeme_id the primary key, so
         * each lexeme has at most one progress row.
         */
        val MIGRATION_32_33: Migration = object : Migration(32, 33) {
            // Columns are named on both sides of the copy, which is how the old id is left behind.
            // A lexeme_id repeated in the old table would make this plain INSERT fail with a
            // constraint error, and the migration would fail with it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create new table with updated schema
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `sync_lexeme_tb_new` (" +
                            "`lexeme_id` INTEGER NOT NULL, " +
                            "`easiness` REAL, " +
                            "`delay` INTEGER, " +
                            "`last_study_date` TEXT, " +
                            "`last_study_xp` REAL, " +
                            "`added_date` INTEGER, " +
                            "`state` TEXT, " +
                            "`comment` TEXT, " +
                            "`update_at` INTEGER, " +
                            "`did` INTEGER NOT NULL, " +
                            "`isSynced` INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY(`lexeme_id`))"
                )

                // Copy data from old table to new table
                database.execSQL(
                    "INSERT INTO `sync_lexeme_tb_new` (" +
                            "`lexeme_id`, " +
                            "`easiness`, " +
                            "`delay`, " +
                            "`last_study_date`, " +
                            "`last_study_xp`, " +
                            "`added_date`, " +
                            "`state`, " +
                            "`comment`, " +
                            "`update_at`, " +
                            "`did`, " +
                            "`isSynced`) " +
                            "SELECT " +
                            "`lexeme_id`, " +
                            "`easiness`, " +
                            "`delay`, " +
                            "`last_study_date`, " +
                            "`last_study_xp`, " +
                            "`added_date`, " +
                            "`state`, " +
                            "`comment`, " +
                            "`update_at`, " +
                            "`did`, " +
                            "`isSynced` " +
                            "FROM `sync_lexeme_tb`"
                )

                // Drop old table
                database.execSQL("DROP TABLE `sync_lexeme_tb`")

                // Rename new table to match old table name
                database.execSQL("ALTER TABLE `sync_lexeme_tb_new` RENAME TO `sync_lexeme_tb`")
            }
        }

        /**
         * Replaces sync_course_tb's update_at column with last_study_date. The copy moves each
         * row's value across unchanged, so update_at 1700 becomes last_study_date 1700.
         */
        val MIGRATION_33_34: Migration = object : Migration(33, 34) {
            // The order is create, copy, drop, rename. The rename must come last because the name
            // sync_course_tb stays taken until the drop.
            override fun migrate(database: SupportSQLiteDatabase) {

                // Create new table with updated schema
                database.execSQL(
                    """
            CREATE TABLE new_sync_course_tb (
                course_id INTEGER PRIMARY KEY AUTOINCREMENT,
                currentCourse INTEGER,
                progress INTEGER,finishDate TEXT,
                last_study_date INTEGER,
                isSynced INTEGER NOT NULL DEFAULT 0,
                did INTEGER
            )
            """
                )

                // Copy data from the old table to the new table
                database.execSQL(
                    """
            INSERT INTO new_sync_course_tb (course_id, currentCourse, progress, finishDate, last_study_date, isSynced, did)
            SELECT course_id, currentCourse, progress, finishDate, update_at, isSynced, did
            FROM sync_course_tb
            """
                )

                // Drop the old table
                database.execSQL("DROP TABLE sync_course_tb")

                // Rename the new table to the original table name
                database.execSQL("ALTER TABLE new_sync_course_tb RENAME TO sync_course_tb")
            }
        }

        /**
         * Rebuilds two tables in turn. First sync_lesson_tb's key is renamed from id to lesson_id;
         * then sync_session_tb loses its id so that session_id becomes the primary key.
         */
        val MIGRATION_34_35: Migration = object : Migration(34, 35) {
            // The lesson copy maps old id onto lesson_id, so each lesson keeps its number as the
            // key. The session copy needs session_id to be unique in the old table, because a
            // repeated value aborts this plain INSERT. passed_times moves to second position, and
            // its values are copied as they are.
            override fun migrate(database: SupportSQLiteDatabase) {

                // Create new table with updated schema
                database.execSQL(
                    """
            CREATE TABLE new_sync_lesson_tb (
                lesson_id INTEGER PRIMARY KEY AUTOINCREMENT,
                progress INTEGER,
                finishDate TEXT,update_at INTEGER,
                isSynced INTEGER NOT NULL DEFAULT 0,
                did INTEGER
            )
            """
                )

                // Copy data from the old table to the new table
                database.execSQL(
                    """
            INSERT INTO new_sync_lesson_tb (lesson_id, progress, finishDate, update_at, isSynced, did)
            SELECT id, progress, finishDate, update_at, isSynced, did
            FROM sync_lesson_tb
            """
                )

                // Drop the old table
                database.execSQL("DROP TABLE sync_lesson_tb")

                // Rename the new table to the original table name
                database.execSQL("ALTER TABLE new_sync_lesson_tb RENAME TO sync_lesson_tb")

                // Create new table with updated schema
                database.execSQL(
                    """
        CREATE TABLE sync_session_tb_new (
            `session_id` INTEGER NOT NULL PRIMARY KEY,
            `passed_times` INTEGER,
            `gainedXP` INTEGER NOT NULL,
            `accuracy` INTEGER NOT NULL,
            `date` TEXT NOT NULL,
            `did` INTEGER NOT NULL,
            `update_at` INTEGER,
            `isSynced` INTEGER DEFAULT 0 NOT NULL
        )
    """
                )

                // Copy data from old table to new table
                database.execSQL(
                    """
        INSERT INTO sync_session_tb_new (session_id, passed_times, gainedXP, accuracy, date, did, update_at, isSynced)
        SELECT                           session_id, passed_times, gainedXP, accuracy, date, did, update_at, isSynced
        FROM sync_session_tb 
    """
                )

                // Drop the old table
                database.execSQL("DROP TABLE sync_session_tb")

                // Rename the new table to the original table name
                database.execSQL("ALTER TABLE sync_session_tb_new RENAME TO sync_session_tb")
            }
        }

        /**
         * Deletes rows of lesson_tb whose data_val text does not contain the substring
         * session_ids. It changes no schema, only data.
         */
        val MIGRATION_35_36: Migration = object : Migration(35, 36) {
            // LIKE '%session_ids%' is a substring test, which SQLite applies case-insensitively
            // for ASCII letters. NOT LIKE on a NULL data_val gives NULL, so rows with NULL
            // data_val are not selected and are kept. Example: a data_val that contains
            // session_ids stays, while one without it is deleted.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Collect IDs of lessons without "session_ids"
                val cursor = database.query("SELECT id FROM lesson_tb WHERE data_val NOT LIKE '%session_ids%'")
                // The ids are gathered first and deleted only after the cursor is closed, so no
                // row is removed while the query is still being read.
                val idsToDelete = mutableListOf<Int>()

                while (cursor.moveToNext()) {
                    idsToDelete.add(cursor.getInt(0))
                }
                // Closing the cursor here releases the query before the DELETE statements run.
                cursor.close()

                // Delete each matching record from lesson_tb
                for (id in idsToDelete) {
                    // One DELETE runs per collected id, and the interpolated value is an Int read
                    // from the table. An empty list runs no statement and leaves lesson_tb as it
                    // was.
                    database.execSQL("DELETE FROM lesson_tb WHERE id = $id")
                }
            }
        }

        /**
         * Rebuilds sync_experience_tb again, now without the id column, keeping (did, date) as the
         * composite key.
         */
        val MIGRATION_36_37: Migration = object : Migration(36, 37) {
            // This copy uses a plain INSERT, unlike the INSERT OR IGNORE of MIGRATION_20_21, so
            // two rows sharing did and date would abort it. In a table built by MIGRATION_20_21,
            // the (did, date) key already rejects such pairs.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create new table with composite primary key and without 'id'
                database.execSQL(
                    """
            CREATE TABLE sync_experience_tb_new (
                gainedXP INTEGER NOT NULL,
                dailyGoalXP INTEGER NOT NULL,
                frozen INTEGER NOT NULL,
                date TEXT NOT NULL,
                did INTEGER NOT NULL,
                update_at INTEGER,
                isSynced INTEGER NOT NULL DEFAULT 0,
                PRIMARY KEY (did, date)
            )
            """
                )

                // Copy existing data into new table
                database.execSQL(
                    """
            INSERT INTO sync_experience_tb_new (gainedXP, dailyGoalXP, frozen, date, did, update_at, isSynced)
            SELECT gainedXP, dailyGoalXP, frozen, date, did, update_at, isSynced
            FROM sync_experience_tb
            """
                )

                // Remove old table
                database.execSQL("DROP TABLE sync_experience_tb")

                // Rename new table to original name
                database.execSQL("ALTER TABLE sync_experience_tb_new RENAME TO sync_experience_tb")
            }
        }
    }
}
