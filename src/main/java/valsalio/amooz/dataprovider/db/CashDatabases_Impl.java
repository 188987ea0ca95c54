/*
 * Defines the SQLite schema behind CashDatabases, checks a live database file against it, and
 * hands out one lazily built object per DAO interface. Room calls createOpenHelper, whose
 * RoomOpenHelper delegate runs createAllTables for a new file, dropAllTables before tables are
 * recreated in a destructive upgrade, onValidateSchema to compare the live tables with the layouts
 * written here, and onOpen each time the file opens. Each table name must stay in step across five
 * places: the CREATE statements, the DROP statements, the validation blocks, the invalidation
 * tracker's list and the DELETE statements in clearAllTables. The DAO getters cache their objects
 * in volatile fields and share this object's monitor when they build an object for the first time.
 */
package valsalio.amooz.dataprovider.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import valsalio.amooz.dataprovider.db.dao.AchievementRewardsDao;
import valsalio.amooz.dataprovider.db.dao.AchievementRewardsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.AffiliateRewardDao;
import valsalio.amooz.dataprovider.db.dao.AffiliateRewardDao_Impl;
import valsalio.amooz.dataprovider.db.dao.AppStateDao;
import valsalio.amooz.dataprovider.db.dao.AppStateDao_Impl;
import valsalio.amooz.dataprovider.db.dao.AppVersionCheckDao;
import valsalio.amooz.dataprovider.db.dao.AppVersionCheckDao_Impl;
import valsalio.amooz.dataprovider.db.dao.ChallengeDao;
import valsalio.amooz.dataprovider.db.dao.ChallengeDao_Impl;
import valsalio.amooz.dataprovider.db.dao.ChallengeItemsDao;
import valsalio.amooz.dataprovider.db.dao.ChallengeItemsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.ChallengeRewardsDao;
import valsalio.amooz.dataprovider.db.dao.ChallengeRewardsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.CourseDao;
import valsalio.amooz.dataprovider.db.dao.CourseDao_Impl;
import valsalio.amooz.dataprovider.db.dao.DailyGoalDao;
import valsalio.amooz.dataprovider.db.dao.DailyGoalDao_Impl;
import valsalio.amooz.dataprovider.db.dao.DailyQuestsDao;
import valsalio.amooz.dataprovider.db.dao.DailyQuestsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.DefinitionDao;
import valsalio.amooz.dataprovider.db.dao.DefinitionDao_Impl;
import valsalio.amooz.dataprovider.db.dao.DictionaryDao;
import valsalio.amooz.dataprovider.db.dao.DictionaryDao_Impl;
import valsalio.amooz.dataprovider.db.dao.DiscountDao;
import valsalio.amooz.dataprovider.db.dao.DiscountDao_Impl;
import valsalio.amooz.dataprovider.db.dao.ExploreDao;
import valsalio.amooz.dataprovider.db.dao.ExploreDao_Impl;
import valsalio.amooz.dataprovider.db.dao.FriendQuestDao;
import valsalio.amooz.dataprovider.db.dao.FriendQuestDao_Impl;
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageDao;
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageDao_Impl;
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageStatusDao;
import valsalio.amooz.dataprovider.db.dao.FriendQuestMessageStatusDao_Impl;
import valsalio.amooz.dataprovider.db.dao.LeaderboardDao;
import valsalio.amooz.dataprovider.db.dao.LeaderboardDao_Impl;
import valsalio.amooz.dataprovider.db.dao.LeaguesDao;
import valsalio.amooz.dataprovider.db.dao.LeaguesDao_Impl;
import valsalio.amooz.dataprovider.db.dao.LessonDao;
import valsalio.amooz.dataprovider.db.dao.LessonDao_Impl;
import valsalio.amooz.dataprovider.db.dao.LexemeDao;
import valsalio.amooz.dataprovider.db.dao.LexemeDao_Impl;
import valsalio.amooz.dataprovider.db.dao.MCashDao;
import valsalio.amooz.dataprovider.db.dao.MCashDao_Impl;
import valsalio.amooz.dataprovider.db.dao.MediacastDao;
import valsalio.amooz.dataprovider.db.dao.MediacastDao_Impl;
import valsalio.amooz.dataprovider.db.dao.OnboardingDao;
import valsalio.amooz.dataprovider.db.dao.OnboardingDao_Impl;
import valsalio.amooz.dataprovider.db.dao.PendingVerificationDao;
import valsalio.amooz.dataprovider.db.dao.PendingVerificationDao_Impl;
import valsalio.amooz.dataprovider.db.dao.ProfileCustomMessagesDao;
import valsalio.amooz.dataprovider.db.dao.ProfileCustomMessagesDao_Impl;
import valsalio.amooz.dataprovider.db.dao.PurchasableBundleDao;
import valsalio.amooz.dataprovider.db.dao.PurchasableBundleDao_Impl;
import valsalio.amooz.dataprovider.db.dao.PurchasableDao;
import valsalio.amooz.dataprovider.db.dao.PurchasableDao_Impl;
import valsalio.amooz.dataprovider.db.dao.PurchasedProductDao;
import valsalio.amooz.dataprovider.db.dao.PurchasedProductDao_Impl;
import valsalio.amooz.dataprovider.db.dao.QuestionDao;
import valsalio.amooz.dataprovider.db.dao.QuestionDao_Impl;
import valsalio.amooz.dataprovider.db.dao.RatingDao;
import valsalio.amooz.dataprovider.db.dao.RatingDao_Impl;
import valsalio.amooz.dataprovider.db.dao.ReportProblemsDao;
import valsalio.amooz.dataprovider.db.dao.ReportProblemsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SessionDao;
import valsalio.amooz.dataprovider.db.dao.SessionDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SettingsDao;
import valsalio.amooz.dataprovider.db.dao.SettingsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.ShopMetaDataDao;
import valsalio.amooz.dataprovider.db.dao.ShopMetaDataDao_Impl;
import valsalio.amooz.dataprovider.db.dao.StoryDao;
import valsalio.amooz.dataprovider.db.dao.StoryDao_Impl;
import valsalio.amooz.dataprovider.db.dao.StudentAchievementsDao;
import valsalio.amooz.dataprovider.db.dao.StudentAchievementsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.StudentAttributesDao;
import valsalio.amooz.dataprovider.db.dao.StudentAttributesDao_Impl;
import valsalio.amooz.dataprovider.db.dao.StudentBadgesDao;
import valsalio.amooz.dataprovider.db.dao.StudentBadgesDao_Impl;
import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao;
import valsalio.amooz.dataprovider.db.dao.StudentProfileDataDao_Impl;
import valsalio.amooz.dataprovider.db.dao.StudentRelationshipStatusDao;
import valsalio.amooz.dataprovider.db.dao.StudentRelationshipStatusDao_Impl;
import valsalio.amooz.dataprovider.db.dao.StudentXpSummariesDao;
import valsalio.amooz.dataprovider.db.dao.StudentXpSummariesDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncCourseDao;
import valsalio.amooz.dataprovider.db.dao.SyncCourseDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncExperienceDao;
import valsalio.amooz.dataprovider.db.dao.SyncExperienceDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncLessonDao;
import valsalio.amooz.dataprovider.db.dao.SyncLessonDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncLexemeCustomExampleDao;
import valsalio.amooz.dataprovider.db.dao.SyncLexemeCustomExampleDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncLexemeDao;
import valsalio.amooz.dataprovider.db.dao.SyncLexemeDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncMediacastDao;
import valsalio.amooz.dataprovider.db.dao.SyncMediacastDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncQuestionDao;
import valsalio.amooz.dataprovider.db.dao.SyncQuestionDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncSessionDao;
import valsalio.amooz.dataprovider.db.dao.SyncSessionDao_Impl;
import valsalio.amooz.dataprovider.db.dao.SyncStreakStatusDao;
import valsalio.amooz.dataprovider.db.dao.SyncStreakStatusDao_Impl;
import valsalio.amooz.dataprovider.db.dao.TagDao;
import valsalio.amooz.dataprovider.db.dao.TagDao_Impl;
import valsalio.amooz.dataprovider.db.dao.TipsDao;
import valsalio.amooz.dataprovider.db.dao.TipsDao_Impl;
import valsalio.amooz.dataprovider.db.dao.TransientConsumptionDao;
import valsalio.amooz.dataprovider.db.dao.TransientConsumptionDao_Impl;
import valsalio.amooz.dataprovider.db.dao.UserDao;
import valsalio.amooz.dataprovider.db.dao.UserDao_Impl;

/**
 * Silences unchecked and deprecation warnings from the library calls below. The class completes
 * CashDatabases by supplying the open helper with its schema hooks, the invalidation tracker,
 * whole-database clearing, converter and migration metadata, and one getter per DAO interface. It
 * keeps no state of its own beyond the DAO cache fields and whatever RoomDatabase holds, such as
 * mDatabase and mCallbacks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CashDatabases_Impl extends CashDatabases {
  // Each DAO field starts null and is filled at most once by its getter. volatile matters because
  // the getters read the field without a lock: it guarantees that a thread seeing a non-null value
  // also sees the fully constructed object, not one whose constructor writes are still pending. No
  // code in this class ever sets one of these fields back to null, so an object, once built, lasts
  // as long as this database object.
  private volatile MCashDao _mCashDao;

  private volatile UserDao _userDao;

  private volatile CourseDao _courseDao;

  private volatile LessonDao _lessonDao;

  private volatile SessionDao _sessionDao;

  private volatile QuestionDao _questionDao;

  private volatile StoryDao _storyDao;

  private volatile TipsDao _tipsDao;

  private volatile MediacastDao _mediacastDao;

  private volatile PurchasableDao _purchasableDao;

  private volatile PurchasableBundleDao _purchasableBundleDao;

  private volatile PurchasedProductDao _purchasedProductDao;

  private volatile TransientConsumptionDao _transientConsumptionDao;

  private volatile ShopMetaDataDao _shopMetaDataDao;

  private volatile DiscountDao _discountDao;

  private volatile SyncCourseDao _syncCourseDao;

  private volatile SyncSessionDao _syncSessionDao;

  private volatile SyncQuestionDao _syncQuestionDao;

  private volatile SyncExperienceDao _syncExperienceDao;

  private volatile SyncLessonDao _syncLessonDao;

  private volatile SyncStreakStatusDao _syncStreakStatusDao;

  private volatile SyncLexemeDao _syncLexemeDao;

  private volatile SyncLexemeCustomExampleDao _syncLexemeCustomExampleDao;

  private volatile SyncMediacastDao _syncMediacastDao;

  private volatile StudentAchievementsDao _studentAchievementsDao;

  private volatile StudentBadgesDao _studentBadgesDao;

  private volatile StudentAttributesDao _studentAttributesDao;

  private volatile StudentProfileDataDao _studentProfileDataDao;

  private volatile StudentRelationshipStatusDao _studentRelationshipStatusDao;

  private volatile StudentXpSummariesDao _studentXpSummariesDao;

  private volatile AchievementRewardsDao _achievementRewardsDao;

  private volatile ReportProblemsDao _reportProblemsDao;

  private volatile SettingsDao _settingsDao;

  private volatile AppVersionCheckDao _appVersionCheckDao;

  private volatile DailyGoalDao _dailyGoalDao;

  private volatile PendingVerificationDao _pendingVerificationDao;

  private volatile ProfileCustomMessagesDao _profileCustomMessagesDao;

  private volatile ChallengeRewardsDao _challengeRewardsDao;

  private volatile AffiliateRewardDao _affiliateRewardDao;

  private volatile DailyQuestsDao _dailyQuestsDao;

  private volatile FriendQuestDao _friendQuestDao;

  private volatile LeaderboardDao _leaderboardDao;

  private volatile LeaguesDao _leaguesDao;

  private volatile FriendQuestMessageDao _friendQuestMessageDao;

  private volatile FriendQuestMessageStatusDao _friendQuestMessageStatusDao;

  private volatile ChallengeDao _challengeDao;

  private volatile ChallengeItemsDao _challengeItemsDao;

  private volatile AppStateDao _appStateDao;

  private volatile OnboardingDao _onboardingDao;

  private volatile ExploreDao _exploreDao;

  private volatile TagDao _tagDao;

  private volatile RatingDao _ratingDao;

  private volatile LexemeDao _lexemeDao;

  private volatile DefinitionDao _definitionDao;

  private volatile DictionaryDao _dictionaryDao;

  // Room calls this while it initialises the database object. It wraps the schema hooks in a
  // RoomOpenHelper callback and hands that callback to the open-helper factory from the builder
  // configuration. Nothing touches the file yet: the create, upgrade, validate and open hooks
  // below run later, when something first asks the returned helper for a connection.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The version number 37 is what RoomOpenHelper compares with the file's stored user_version to
    // choose between creating the schema, upgrading it through migrations, or destructive
    // recreation. The first hash string passed after this delegate must equal the value that
    // createAllTables writes into room_master_table. A change to any CREATE statement or
    // validation entry needs both a higher version and a matching new hash, or opening an existing
    // file is refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(37) {
      // Runs on a brand-new file, and again after dropAllTables when Room recreates the schema
      // destructively. The framework open helper runs its create and upgrade hooks inside a
      // transaction, so a statement that throws here leaves no half-built schema behind. Every
      // statement uses IF NOT EXISTS, so a table that is already present is skipped instead of
      // raising an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // This is the six-column layout that most tables here share: an AUTOINCREMENT integer id;
        // version, exp and data_val, which are NOT NULL; and token and created_at, which may be
        // NULL. Because id is an INTEGER PRIMARY KEY, it aliases the rowid, so inserting NULL
        // there lets SQLite choose the id. AUTOINCREMENT stops ids from being reused: if the
        // highest id ever issued is 7 and row 7 is deleted, the next insert still gets 8. An
        // insert whose data_val, version or exp is null fails with a NOT NULL constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cash_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Same layout as cash_tb. In a failure message from its validation block, course_tb is
        // reported with the entity CourseTB. IF NOT EXISTS lets this statement be re-run safely
        // after a partial drop, because only the tables that are missing get created.
        db.execSQL("CREATE TABLE IF NOT EXISTS `course_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Same layout again. Column order in this SQL text does not matter to validation, because
        // onValidateSchema compares columns by name through a map. The type names and NOT NULL
        // marks, however, must agree with the LessonTB entries in that method, or opening the file
        // is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // session_tb stores rows in the shared layout, keyed by id. sync_session_tb, further down,
        // keys its rows by session_id and has its own columns. A change to either table's columns
        // needs a matching edit in that table's own validation block as well as here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Same layout, validated against QuestionTB. Its companion sync_question_tb is reported in
        // failure messages as SyncQuestionsTB, so when tracing a failed open, search for the
        // entity name exactly as the message prints it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `question_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Same layout. created_at is a nullable INTEGER and no column in this schema has a DEFAULT
        // clause; every TableInfo.Column entry passes null as its default. A row therefore holds
        // only what the insert binds, and a missing created_at stays NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `story_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Same layout. Adding a column here without adding it to the tips_tb column map in
        // onValidateSchema gives new files one column more than validation expects, and the
        // comparison for tips_tb then fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tips_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Same layout. It is a separate table from sync_mediacast_tb, which holds mediacast_id,
        // player_position_millisecond and listen_time columns under its own autoincrement id; the
        // two tables share no key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mediacast_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // The only shared-layout table with extra columns: did, server and userId sit beside the
        // usual six, and all three accept NULL. They can be used directly in WHERE clauses, unlike
        // anything packed into data_val. Validation for UserTB expects all nine columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `did` INTEGER, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `server` TEXT, `userId` INTEGER, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Keyed by the pair (did, date) instead of an id, so each did has at most one row per date
        // string. A second insert with the same pair conflicts, unless the DAO's insert uses a
        // replace strategy. date is TEXT, so two different text forms of the same day count as
        // different keys. Every sync_* table, this one included, requires isSynced.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_experience_tb` (`gainedXP` INTEGER NOT NULL, `dailyGoalXP` INTEGER NOT NULL, `frozen` INTEGER NOT NULL, `date` TEXT NOT NULL, `did` INTEGER NOT NULL, `update_at` INTEGER, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`did`, `date`))");
        // course_id aliases the rowid with AUTOINCREMENT, so a caller can either store a known
        // course id or leave it NULL and receive a new one. Only isSynced is NOT NULL, so every
        // other column, did included, may hold NULL. last_study_date is an INTEGER here, while
        // sync_knowledge_tb and sync_lexeme_tb declare a column of the same name as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_course_tb` (`course_id` INTEGER PRIMARY KEY AUTOINCREMENT, `currentCourse` INTEGER, `progress` INTEGER, `finishDate` TEXT, `last_study_date` INTEGER, `isSynced` INTEGER NOT NULL, `did` INTEGER)");
        // Each row gets its own autoincrement id and carries question_id as a plain NOT NULL
        // column. Nothing in the schema stops several rows from sharing one question_id, so any
        // rule of one row per question has to come from the DAO's queries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_question_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `question_id` INTEGER NOT NULL, `state` TEXT, `date` TEXT, `did` INTEGER, `isSynced` INTEGER NOT NULL, `update_at` INTEGER)");
        // lesson_id is the key, so there is at most one row per lesson id. The validation entry
        // marks it nullable because the SQL has no NOT NULL on this INTEGER PRIMARY KEY. The
        // remaining columns, apart from isSynced, are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_lesson_tb` (`lesson_id` INTEGER PRIMARY KEY AUTOINCREMENT, `progress` INTEGER, `finishDate` TEXT, `update_at` INTEGER, `isSynced` INTEGER NOT NULL, `did` INTEGER)");
        // session_id carries NOT NULL on top of PRIMARY KEY AUTOINCREMENT, and its validation
        // entry mirrors this with notNull true at key position 1. Dropping that NOT NULL from the
        // SQL, or from the entry, would make the two disagree on new files. date and did are both
        // required here, unlike in sync_question_tb.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_session_tb` (`session_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `passed_times` INTEGER, `gainedXP` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `date` TEXT NOT NULL, `did` INTEGER NOT NULL, `update_at` INTEGER, `isSynced` INTEGER NOT NULL)");
        // No getter in this class returns a DAO for this table, yet it is created, validated,
        // dropped, cleared and tracked like every other table. Removing it therefore means editing
        // all five lists. Here easiness is an INTEGER and last_study_date is a required TEXT,
        // whereas in sync_lexeme_tb easiness is REAL and both columns accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_knowledge_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `delay` INTEGER NOT NULL, `easiness` INTEGER NOT NULL, `last_study_date` TEXT NOT NULL, `lexeme_id` INTEGER NOT NULL, `did` INTEGER NOT NULL, `update_at` INTEGER, `isSynced` INTEGER NOT NULL)");
        // All four count columns and streak_status are NOT NULL; only the autoincrement id and did
        // may be NULL. did is neither a key nor indexed, so the schema does not limit this table
        // to one row per did.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_streak_status_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `daily_streak_amount` INTEGER NOT NULL, `remaining_freeze` INTEGER NOT NULL, `consumed_freeze` INTEGER NOT NULL, `slots_left` INTEGER NOT NULL, `streak_status` TEXT NOT NULL, `isSynced` INTEGER NOT NULL, `did` INTEGER)");
        // Keyed by lexeme_id alone, so there is one row per lexeme id in the file, whatever the
        // did. did is NOT NULL but not part of the key, so a second did writing the same lexeme_id
        // conflicts with the first row. easiness and last_study_xp are the only REAL columns in
        // the whole schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_lexeme_tb` (`lexeme_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `easiness` REAL, `delay` INTEGER, `last_study_date` TEXT, `last_study_xp` REAL, `added_date` INTEGER, `state` TEXT, `comment` TEXT, `update_at` INTEGER, `did` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // The composite key (lexeme_id, mediacast_id) allows one row per lexeme within each
        // mediacast: rows (5, 9) and (5, 10) can coexist, but a second (5, 9) conflicts. id is a
        // plain nullable INTEGER outside the key, so SQLite does not fill it in. `end` is also an
        // SQL keyword; the backticks make it read as a name, and hand-written queries are clearest
        // when they quote it the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_lexeme_custom_example_tb` (`id` INTEGER, `lexeme_id` INTEGER NOT NULL, `sentence` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `mediacast_id` INTEGER NOT NULL, `update_at` INTEGER, `did` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, PRIMARY KEY(`lexeme_id`, `mediacast_id`))");
        // mediacast_id is an ordinary NOT NULL column next to an autoincrement id, so several rows
        // may share one mediacast_id. player_position_millisecond, listen_time, did and isSynced
        // are required as well; only id and update_at accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_mediacast_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mediacast_id` INTEGER NOT NULL, `player_position_millisecond` INTEGER NOT NULL, `listen_time` INTEGER NOT NULL, `update_at` INTEGER, `did` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // Starts a group of six tables, running through discount_tb, that all use the shared
        // layout. Each is validated under its own entity class name, although their column maps
        // are identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchasable_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchasable_bundle_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // No constraint links this table to purchasable_tb or any other table; every validation
        // block expects an empty foreign-key set. Deleting rows elsewhere never cascades here, and
        // no insert is checked against another table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_product_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Like every table here, this one has no index except the rowid; validation expects an
        // empty index set for each table. Filtering on any column other than id scans the whole
        // table, and an index added in SQL must also be added to the matching validation block.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transient_consumption_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // The entity reported for this table is ShopMetaDataTB, while the local variable names in
        // its validation block spell it ShopMetadata. Only the SQL name shop_metadata_tb has to
        // match across the five table lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shop_metadata_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `discount_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Settings rows use the same shared layout. clearAllTables empties this table along with
        // every other entity table, so after a clear only room_master_table and SQLite's own
        // internal tables still hold rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `settings_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_goal_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // First of six student_* tables in the shared layout. Their validation blocks differ only
        // in the table and entity names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_achievements_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_badges_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_attributes_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_profile_data_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_relationship_status_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_xp_summaries_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pending_verification_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `profile_custom_messages_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `achievement_rewards_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Same layout. Its name appears in the drop, validation, tracker and clear lists in the
        // same relative position as here, which makes it easy to check the lists side by side
        // after an edit.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leagues_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_rewards_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `affiliate_reward_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_quests_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_quest_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // The SQL name carries a student_ prefix, but its validation block reports the entity as
        // LeaderboardTB.
        db.execSQL("CREATE TABLE IF NOT EXISTS `student_leaderboard_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_quest_message_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_quest_message_status_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `challenge_items_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Not in the shared layout. This table has required TEXT columns stateKey, stateVal and
        // stateDate, and an optional INTEGER stateKey2. Nothing makes stateKey unique, so repeated
        // inserts under one key add rows unless the DAO replaces or deletes the earlier ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_state_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `stateKey` TEXT NOT NULL, `stateKey2` INTEGER, `stateVal` TEXT NOT NULL, `stateDate` TEXT NOT NULL)");
        // Shared layout. Its validation message names the entity ReportProblemTB, in the singular,
        // although the table name is plural.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_problems_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `explore_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rating_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Holds only an autoincrement id and two required TEXT columns, type and text. It has none
        // of the version, exp or data_val columns, so its validation map expects exactly these
        // three entries.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lexeme_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `text` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `definition_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dictionary_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // The last table in every list in this class. A new table belongs after this one in the
        // CREATE list, the DROP list, onValidateSchema, the tracker list and clearAllTables, so
        // that the lists stay easy to compare.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_version_check_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `version` INTEGER NOT NULL, `exp` INTEGER NOT NULL, `token` TEXT, `data_val` TEXT NOT NULL, `created_at` INTEGER)");
        // Room's bookkeeping table, outside the entity list. It is created here but never dropped,
        // cleared or tracked by this class, so it survives both dropAllTables and clearAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in a single row with a fixed id. INSERT OR REPLACE
        // overwrites that row when createAllTables runs again after a destructive drop. On later
        // opens, RoomOpenHelper compares this stored value with the hash it was given and refuses
        // the file if they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0672fd39ab41c596d7304f0c7d27f3f2')");
      }

      // RoomOpenHelper calls this only when destructive fallback is allowed and no migration path
      // exists. Every entity table is removed here, the registered callbacks are then told, and
      // createAllTables runs next. All cached rows are lost, including every sync_* row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // No table declares a foreign key, so the drop order needs no dependency ordering. IF
        // EXISTS lets the sequence run on a file that lacks some of these tables.
        db.execSQL("DROP TABLE IF EXISTS `cash_tb`");
        db.execSQL("DROP TABLE IF EXISTS `course_tb`");
        db.execSQL("DROP TABLE IF EXISTS `lesson_tb`");
        db.execSQL("DROP TABLE IF EXISTS `session_tb`");
        db.execSQL("DROP TABLE IF EXISTS `question_tb`");
        db.execSQL("DROP TABLE IF EXISTS `story_tb`");
        db.execSQL("DROP TABLE IF EXISTS `tips_tb`");
        db.execSQL("DROP TABLE IF EXISTS `mediacast_tb`");
        db.execSQL("DROP TABLE IF EXISTS `user_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_experience_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_course_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_question_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_lesson_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_session_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_knowledge_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_streak_status_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_lexeme_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_lexeme_custom_example_tb`");
        db.execSQL("DROP TABLE IF EXISTS `sync_mediacast_tb`");
        db.execSQL("DROP TABLE IF EXISTS `purchasable_tb`");
        db.execSQL("DROP TABLE IF EXISTS `purchasable_bundle_tb`");
        db.execSQL("DROP TABLE IF EXISTS `purchased_product_tb`");
        db.execSQL("DROP TABLE IF EXISTS `transient_consumption_tb`");
        db.execSQL("DROP TABLE IF EXISTS `shop_metadata_tb`");
        db.execSQL("DROP TABLE IF EXISTS `discount_tb`");
        db.execSQL("DROP TABLE IF EXISTS `settings_tb`");
        db.execSQL("DROP TABLE IF EXISTS `daily_goal_tb`");
        db.execSQL("DROP TABLE IF EXISTS `student_achievements_tb`");
        db.execSQL("DROP TABLE IF EXISTS `student_badges_tb`");
        db.execSQL("DROP TABLE IF EXISTS `student_attributes_tb`");
        db.execSQL("DROP TABLE IF EXISTS `student_profile_data_tb`");
        db.execSQL("DROP TABLE IF EXISTS `student_relationship_status_tb`");
        db.execSQL("DROP TABLE IF EXISTS `student_xp_summaries_tb`");
        db.execSQL("DROP TABLE IF EXISTS `pending_verification_tb`");
        db.execSQL("DROP TABLE IF EXISTS `profile_custom_messages_tb`");
        db.execSQL("DROP TABLE IF EXISTS `achievement_rewards_tb`");
        db.execSQL("DROP TABLE IF EXISTS `leagues_tb`");
        db.execSQL("DROP TABLE IF EXISTS `challenge_rewards_tb`");
        db.execSQL("DROP TABLE IF EXISTS `affiliate_reward_tb`");
        db.execSQL("DROP TABLE IF EXISTS `daily_quests_tb`");
        db.execSQL("DROP TABLE IF EXISTS `friend_quest_tb`");
        db.execSQL("DROP TABLE IF EXISTS `student_leaderboard_tb`");
        db.execSQL("DROP TABLE IF EXISTS `friend_quest_message_tb`");
        db.execSQL("DROP TABLE IF EXISTS `friend_quest_message_status_tb`");
        db.execSQL("DROP TABLE IF EXISTS `challenge_tb`");
        db.execSQL("DROP TABLE IF EXISTS `challenge_items_tb`");
        db.execSQL("DROP TABLE IF EXISTS `app_state_tb`");
        db.execSQL("DROP TABLE IF EXISTS `report_problems_tb`");
        db.execSQL("DROP TABLE IF EXISTS `onboarding_tb`");
        db.execSQL("DROP TABLE IF EXISTS `explore_tb`");
        db.execSQL("DROP TABLE IF EXISTS `tag_tb`");
        db.execSQL("DROP TABLE IF EXISTS `rating_tb`");
        db.execSQL("DROP TABLE IF EXISTS `lexeme_tb`");
        db.execSQL("DROP TABLE IF EXISTS `definition_tb`");
        db.execSQL("DROP TABLE IF EXISTS `dictionary_tb`");
        db.execSQL("DROP TABLE IF EXISTS `app_version_check_tb`");
        // mCallbacks is read once into a local, so the null check and the loop use the same list.
        // These callbacks run after all entity tables are gone and before they are recreated, so a
        // callback querying entity tables here finds none.
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Only forwards to the builder's callbacks. RoomOpenHelper runs createAllTables before this
      // hook, so the tables already exist and a callback may insert seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open. mDatabase is published first and change tracking is set up next; only
      // then do the builder's callbacks run, so code in a callback sees the same connection the
      // tracker is watching.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Starts tracking for the tables named in createInvalidationTracker on this connection. It
        // must come after mDatabase is set, because the tracker works through the open database.
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration SQL. DBUtil.dropFtsSyncTriggers removes Room's full-text-search
      // sync triggers, so migration statements that rewrite tables are not held up by them. This
      // schema declares no full-text tables (the shadow-table map is empty), and onPostMigrate
      // below does nothing, so no such triggers are recreated afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each entity table in turn, reads the live table with
      // TableInfo.read, and stops at the first difference. It then returns a failed
      // ValidationResult whose text names the table, its entity class, and both layouts. Because
      // it returns early, a message reports only the first broken table in this order; later
      // tables may be broken too. Room refuses to use the database when this returns false.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity equals the column count but is only a sizing hint. Each Column gives a
        // name, a type, a notNull flag, a primary-key position (0 means outside the key; 1 and up
        // give the order within the key) and no default. Here id is at position 1 and nullable,
        // matching the bare INTEGER PRIMARY KEY in the CREATE text.
        final HashMap<String, TableInfo.Column> _columnsCashTb = new HashMap<String, TableInfo.Column>(6);
        _columnsCashTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCashTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets claim the live table has neither. An index created
        // on cash_tb by hand or by a migration would make this comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCashTb = new TableInfo("cash_tb", _columnsCashTb, _foreignKeysCashTb, _indicesCashTb);
        // TableInfo.read inspects the table as it exists in the open file. If the table is
        // missing, the result has no columns and the comparison fails, with an empty column map in
        // the Found part.
        final TableInfo _existingCashTb = TableInfo.read(db, "cash_tb");
        // Equality covers the table name, the column entries and the foreign-key and index sets.
        // The name passed to the TableInfo constructor must match the one read from the file, or
        // the names alone cause a failure.
        if (!_infoCashTb.equals(_existingCashTb)) {
          // This text becomes Room's error for a failed open. The SQL name comes first, followed
          // by the entity class in parentheses, so the class printed here is the one to check
          // against the column entries above.
          return new RoomOpenHelper.ValidationResult(false, "cash_tb(valsalio.amooz.dataprovider.db.tb.MCashTB).\n"
                  + " Expected:\n" + _infoCashTb + "\n"
                  + " Found:\n" + _existingCashTb);
        }
        // Same check as for cash_tb. The expected entries are rebuilt on every call, which costs
        // little next to TableInfo.read, which queries SQLite for each table.
        final HashMap<String, TableInfo.Column> _columnsCourseTb = new HashMap<String, TableInfo.Column>(6);
        _columnsCourseTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseTb = new TableInfo("course_tb", _columnsCourseTb, _foreignKeysCourseTb, _indicesCourseTb);
        final TableInfo _existingCourseTb = TableInfo.read(db, "course_tb");
        if (!_infoCourseTb.equals(_existingCourseTb)) {
          return new RoomOpenHelper.ValidationResult(false, "course_tb(valsalio.amooz.dataprovider.db.tb.CourseTB).\n"
                  + " Expected:\n" + _infoCourseTb + "\n"
                  + " Found:\n" + _existingCourseTb);
        }
        // If lesson_tb's data_val were declared BLOB in the CREATE text while this entry still
        // says TEXT, the type affinities would differ and new files would fail this block.
        final HashMap<String, TableInfo.Column> _columnsLessonTb = new HashMap<String, TableInfo.Column>(6);
        _columnsLessonTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonTb = new TableInfo("lesson_tb", _columnsLessonTb, _foreignKeysLessonTb, _indicesLessonTb);
        final TableInfo _existingLessonTb = TableInfo.read(db, "lesson_tb");
        if (!_infoLessonTb.equals(_existingLessonTb)) {
          return new RoomOpenHelper.ValidationResult(false, "lesson_tb(valsalio.amooz.dataprovider.db.tb.LessonTB).\n"
                  + " Expected:\n" + _infoLessonTb + "\n"
                  + " Found:\n" + _existingLessonTb);
        }
        // id here is notNull false at key position 1. Writing `id INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL` in the SQL would mark the live column notNull and fail this
        // comparison; sync_session_tb's entry shows the flag must follow the SQL.
        final HashMap<String, TableInfo.Column> _columnsSessionTb = new HashMap<String, TableInfo.Column>(6);
        _columnsSessionTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionTb = new TableInfo("session_tb", _columnsSessionTb, _foreignKeysSessionTb, _indicesSessionTb);
        final TableInfo _existingSessionTb = TableInfo.read(db, "session_tb");
        if (!_infoSessionTb.equals(_existingSessionTb)) {
          return new RoomOpenHelper.ValidationResult(false, "session_tb(valsalio.amooz.dataprovider.db.tb.SessionTB).\n"
                  + " Expected:\n" + _infoSessionTb + "\n"
                  + " Found:\n" + _existingSessionTb);
        }
        // Expected columns for QuestionTB. A mismatch here returns before any later table,
        // including every sync_* table, is looked at.
        final HashMap<String, TableInfo.Column> _columnsQuestionTb = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestionTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionTb = new TableInfo("question_tb", _columnsQuestionTb, _foreignKeysQuestionTb, _indicesQuestionTb);
        final TableInfo _existingQuestionTb = TableInfo.read(db, "question_tb");
        if (!_infoQuestionTb.equals(_existingQuestionTb)) {
          return new RoomOpenHelper.ValidationResult(false, "question_tb(valsalio.amooz.dataprovider.db.tb.QuestionTB).\n"
                  + " Expected:\n" + _infoQuestionTb + "\n"
                  + " Found:\n" + _existingQuestionTb);
        }
        // The first argument to TableInfo and the name given to TableInfo.read are the same
        // literal, story_tb. Editing one without the other would fail the name comparison, even
        // with identical columns.
        final HashMap<String, TableInfo.Column> _columnsStoryTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStoryTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoryTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoryTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryTb = new TableInfo("story_tb", _columnsStoryTb, _foreignKeysStoryTb, _indicesStoryTb);
        final TableInfo _existingStoryTb = TableInfo.read(db, "story_tb");
        if (!_infoStoryTb.equals(_existingStoryTb)) {
          return new RoomOpenHelper.ValidationResult(false, "story_tb(valsalio.amooz.dataprovider.db.tb.StoryTB).\n"
                  + " Expected:\n" + _infoStoryTb + "\n"
                  + " Found:\n" + _existingStoryTb);
        }
        final HashMap<String, TableInfo.Column> _columnsTipsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsTipsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTipsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTipsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTipsTb = new TableInfo("tips_tb", _columnsTipsTb, _foreignKeysTipsTb, _indicesTipsTb);
        final TableInfo _existingTipsTb = TableInfo.read(db, "tips_tb");
        if (!_infoTipsTb.equals(_existingTipsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "tips_tb(valsalio.amooz.dataprovider.db.tb.TipsTB).\n"
                  + " Expected:\n" + _infoTipsTb + "\n"
                  + " Found:\n" + _existingTipsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsMediacastTb = new HashMap<String, TableInfo.Column>(6);
        _columnsMediacastTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediacastTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediacastTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediacastTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediacastTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediacastTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediacastTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediacastTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediacastTb = new TableInfo("mediacast_tb", _columnsMediacastTb, _foreignKeysMediacastTb, _indicesMediacastTb);
        final TableInfo _existingMediacastTb = TableInfo.read(db, "mediacast_tb");
        if (!_infoMediacastTb.equals(_existingMediacastTb)) {
          return new RoomOpenHelper.ValidationResult(false, "mediacast_tb(valsalio.amooz.dataprovider.db.tb.MediacastTB).\n"
                  + " Expected:\n" + _infoMediacastTb + "\n"
                  + " Found:\n" + _existingMediacastTb);
        }
        // Nine entries for user_tb: the shared six plus did, server and userId, each with notNull
        // false. A user_tb that holds only the shared six columns fails here, so any path that
        // creates this table must include the three extra columns.
        final HashMap<String, TableInfo.Column> _columnsUserTb = new HashMap<String, TableInfo.Column>(9);
        _columnsUserTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("did", new TableInfo.Column("did", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("server", new TableInfo.Column("server", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTb = new TableInfo("user_tb", _columnsUserTb, _foreignKeysUserTb, _indicesUserTb);
        final TableInfo _existingUserTb = TableInfo.read(db, "user_tb");
        if (!_infoUserTb.equals(_existingUserTb)) {
          return new RoomOpenHelper.ValidationResult(false, "user_tb(valsalio.amooz.dataprovider.db.tb.UserTB).\n"
                  + " Expected:\n" + _infoUserTb + "\n"
                  + " Found:\n" + _existingUserTb);
        }
        // There is no id column. Key position 1 goes to did and position 2 to date, matching
        // PRIMARY KEY(`did`, `date`). Writing the key as (`date`, `did`) in the SQL would swap the
        // positions and fail validation even with identical columns.
        final HashMap<String, TableInfo.Column> _columnsSyncExperienceTb = new HashMap<String, TableInfo.Column>(7);
        _columnsSyncExperienceTb.put("gainedXP", new TableInfo.Column("gainedXP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncExperienceTb.put("dailyGoalXP", new TableInfo.Column("dailyGoalXP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncExperienceTb.put("frozen", new TableInfo.Column("frozen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncExperienceTb.put("date", new TableInfo.Column("date", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncExperienceTb.put("did", new TableInfo.Column("did", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncExperienceTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncExperienceTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncExperienceTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncExperienceTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncExperienceTb = new TableInfo("sync_experience_tb", _columnsSyncExperienceTb, _foreignKeysSyncExperienceTb, _indicesSyncExperienceTb);
        final TableInfo _existingSyncExperienceTb = TableInfo.read(db, "sync_experience_tb");
        if (!_infoSyncExperienceTb.equals(_existingSyncExperienceTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_experience_tb(valsalio.amooz.dataprovider.db.tb.SyncExperienceTB).\n"
                  + " Expected:\n" + _infoSyncExperienceTb + "\n"
                  + " Found:\n" + _existingSyncExperienceTb);
        }
        // course_id is the nullable key at position 1. Of the remaining entries, only isSynced is
        // notNull, matching the CREATE text, where no other column carries NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSyncCourseTb = new HashMap<String, TableInfo.Column>(7);
        _columnsSyncCourseTb.put("course_id", new TableInfo.Column("course_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncCourseTb.put("currentCourse", new TableInfo.Column("currentCourse", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncCourseTb.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncCourseTb.put("finishDate", new TableInfo.Column("finishDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncCourseTb.put("last_study_date", new TableInfo.Column("last_study_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncCourseTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncCourseTb.put("did", new TableInfo.Column("did", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncCourseTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncCourseTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncCourseTb = new TableInfo("sync_course_tb", _columnsSyncCourseTb, _foreignKeysSyncCourseTb, _indicesSyncCourseTb);
        final TableInfo _existingSyncCourseTb = TableInfo.read(db, "sync_course_tb");
        if (!_infoSyncCourseTb.equals(_existingSyncCourseTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_course_tb(valsalio.amooz.dataprovider.db.tb.SyncCourseTB).\n"
                  + " Expected:\n" + _infoSyncCourseTb + "\n"
                  + " Found:\n" + _existingSyncCourseTb);
        }
        // The failure text names SyncQuestionsTB, in the plural, for sync_question_tb. question_id
        // is notNull with key position 0, so it is an ordinary column and not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSyncQuestionTb = new HashMap<String, TableInfo.Column>(7);
        _columnsSyncQuestionTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncQuestionTb.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncQuestionTb.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncQuestionTb.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncQuestionTb.put("did", new TableInfo.Column("did", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncQuestionTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncQuestionTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncQuestionTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncQuestionTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncQuestionTb = new TableInfo("sync_question_tb", _columnsSyncQuestionTb, _foreignKeysSyncQuestionTb, _indicesSyncQuestionTb);
        final TableInfo _existingSyncQuestionTb = TableInfo.read(db, "sync_question_tb");
        if (!_infoSyncQuestionTb.equals(_existingSyncQuestionTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_question_tb(valsalio.amooz.dataprovider.db.tb.SyncQuestionsTB).\n"
                  + " Expected:\n" + _infoSyncQuestionTb + "\n"
                  + " Found:\n" + _existingSyncQuestionTb);
        }
        // Six entries, with lesson_id as the nullable key. finishDate is expected as TEXT and
        // update_at as INTEGER; sync_course_tb splits finishDate and its date-like column the same
        // way.
        final HashMap<String, TableInfo.Column> _columnsSyncLessonTb = new HashMap<String, TableInfo.Column>(6);
        _columnsSyncLessonTb.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLessonTb.put("progress", new TableInfo.Column("progress", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLessonTb.put("finishDate", new TableInfo.Column("finishDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLessonTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLessonTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLessonTb.put("did", new TableInfo.Column("did", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLessonTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLessonTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncLessonTb = new TableInfo("sync_lesson_tb", _columnsSyncLessonTb, _foreignKeysSyncLessonTb, _indicesSyncLessonTb);
        final TableInfo _existingSyncLessonTb = TableInfo.read(db, "sync_lesson_tb");
        if (!_infoSyncLessonTb.equals(_existingSyncLessonTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_lesson_tb(valsalio.amooz.dataprovider.db.tb.SyncLessonTB).\n"
                  + " Expected:\n" + _infoSyncLessonTb + "\n"
                  + " Found:\n" + _existingSyncLessonTb);
        }
        // session_id is both notNull and at key position 1, because the SQL places NOT NULL after
        // AUTOINCREMENT. A file whose session_id lacks that flag fails this block.
        final HashMap<String, TableInfo.Column> _columnsSyncSessionTb = new HashMap<String, TableInfo.Column>(8);
        _columnsSyncSessionTb.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSessionTb.put("passed_times", new TableInfo.Column("passed_times", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSessionTb.put("gainedXP", new TableInfo.Column("gainedXP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSessionTb.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSessionTb.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSessionTb.put("did", new TableInfo.Column("did", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSessionTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncSessionTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncSessionTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncSessionTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncSessionTb = new TableInfo("sync_session_tb", _columnsSyncSessionTb, _foreignKeysSyncSessionTb, _indicesSyncSessionTb);
        final TableInfo _existingSyncSessionTb = TableInfo.read(db, "sync_session_tb");
        if (!_infoSyncSessionTb.equals(_existingSyncSessionTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_session_tb(valsalio.amooz.dataprovider.db.tb.SyncSessionTB).\n"
                  + " Expected:\n" + _infoSyncSessionTb + "\n"
                  + " Found:\n" + _existingSyncSessionTb);
        }
        // Eight entries: delay and easiness are required INTEGERs, and last_study_date is required
        // TEXT. Since no getter here returns a DAO for this table, these entries and its CREATE
        // statement are its only layout record in this class.
        final HashMap<String, TableInfo.Column> _columnsSyncKnowledgeTb = new HashMap<String, TableInfo.Column>(8);
        _columnsSyncKnowledgeTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncKnowledgeTb.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncKnowledgeTb.put("easiness", new TableInfo.Column("easiness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncKnowledgeTb.put("last_study_date", new TableInfo.Column("last_study_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncKnowledgeTb.put("lexeme_id", new TableInfo.Column("lexeme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncKnowledgeTb.put("did", new TableInfo.Column("did", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncKnowledgeTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncKnowledgeTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncKnowledgeTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncKnowledgeTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncKnowledgeTb = new TableInfo("sync_knowledge_tb", _columnsSyncKnowledgeTb, _foreignKeysSyncKnowledgeTb, _indicesSyncKnowledgeTb);
        final TableInfo _existingSyncKnowledgeTb = TableInfo.read(db, "sync_knowledge_tb");
        if (!_infoSyncKnowledgeTb.equals(_existingSyncKnowledgeTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_knowledge_tb(valsalio.amooz.dataprovider.db.tb.SyncKnowledgeTB).\n"
                  + " Expected:\n" + _infoSyncKnowledgeTb + "\n"
                  + " Found:\n" + _existingSyncKnowledgeTb);
        }
        // Six of the eight entries are notNull; only the key id and did are nullable, as in the
        // CREATE text. streak_status is the one TEXT column.
        final HashMap<String, TableInfo.Column> _columnsSyncStreakStatusTb = new HashMap<String, TableInfo.Column>(8);
        _columnsSyncStreakStatusTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStreakStatusTb.put("daily_streak_amount", new TableInfo.Column("daily_streak_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStreakStatusTb.put("remaining_freeze", new TableInfo.Column("remaining_freeze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStreakStatusTb.put("consumed_freeze", new TableInfo.Column("consumed_freeze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStreakStatusTb.put("slots_left", new TableInfo.Column("slots_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStreakStatusTb.put("streak_status", new TableInfo.Column("streak_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStreakStatusTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStreakStatusTb.put("did", new TableInfo.Column("did", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncStreakStatusTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncStreakStatusTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncStreakStatusTb = new TableInfo("sync_streak_status_tb", _columnsSyncStreakStatusTb, _foreignKeysSyncStreakStatusTb, _indicesSyncStreakStatusTb);
        final TableInfo _existingSyncStreakStatusTb = TableInfo.read(db, "sync_streak_status_tb");
        if (!_infoSyncStreakStatusTb.equals(_existingSyncStreakStatusTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_streak_status_tb(valsalio.amooz.dataprovider.db.tb.SyncStreakStatusTB).\n"
                  + " Expected:\n" + _infoSyncStreakStatusTb + "\n"
                  + " Found:\n" + _existingSyncStreakStatusTb);
        }
        // lexeme_id is notNull at key position 1. easiness and last_study_xp are expected with
        // REAL affinity, so declaring easiness as INTEGER in the SQL instead would fail this
        // block.
        final HashMap<String, TableInfo.Column> _columnsSyncLexemeTb = new HashMap<String, TableInfo.Column>(11);
        _columnsSyncLexemeTb.put("lexeme_id", new TableInfo.Column("lexeme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("easiness", new TableInfo.Column("easiness", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("delay", new TableInfo.Column("delay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("last_study_date", new TableInfo.Column("last_study_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("last_study_xp", new TableInfo.Column("last_study_xp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("added_date", new TableInfo.Column("added_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("did", new TableInfo.Column("did", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLexemeTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLexemeTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncLexemeTb = new TableInfo("sync_lexeme_tb", _columnsSyncLexemeTb, _foreignKeysSyncLexemeTb, _indicesSyncLexemeTb);
        final TableInfo _existingSyncLexemeTb = TableInfo.read(db, "sync_lexeme_tb");
        if (!_infoSyncLexemeTb.equals(_existingSyncLexemeTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_lexeme_tb(valsalio.amooz.dataprovider.db.tb.SyncLexemeTB).\n"
                  + " Expected:\n" + _infoSyncLexemeTb + "\n"
                  + " Found:\n" + _existingSyncLexemeTb);
        }
        // id sits at key position 0, outside the key. lexeme_id and mediacast_id take positions 1
        // and 2, in the order written in PRIMARY KEY(`lexeme_id`, `mediacast_id`). The map key
        // "end" is an ordinary string here and needs no quoting.
        final HashMap<String, TableInfo.Column> _columnsSyncLexemeCustomExampleTb = new HashMap<String, TableInfo.Column>(9);
        _columnsSyncLexemeCustomExampleTb.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("lexeme_id", new TableInfo.Column("lexeme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("sentence", new TableInfo.Column("sentence", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("mediacast_id", new TableInfo.Column("mediacast_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("did", new TableInfo.Column("did", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncLexemeCustomExampleTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncLexemeCustomExampleTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncLexemeCustomExampleTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncLexemeCustomExampleTb = new TableInfo("sync_lexeme_custom_example_tb", _columnsSyncLexemeCustomExampleTb, _foreignKeysSyncLexemeCustomExampleTb, _indicesSyncLexemeCustomExampleTb);
        final TableInfo _existingSyncLexemeCustomExampleTb = TableInfo.read(db, "sync_lexeme_custom_example_tb");
        if (!_infoSyncLexemeCustomExampleTb.equals(_existingSyncLexemeCustomExampleTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_lexeme_custom_example_tb(valsalio.amooz.dataprovider.db.tb.SyncLexemeCustomExampleTB).\n"
                  + " Expected:\n" + _infoSyncLexemeCustomExampleTb + "\n"
                  + " Found:\n" + _existingSyncLexemeCustomExampleTb);
        }
        // mediacast_id is notNull at position 0, so nothing in the schema makes it unique.
        // player_position_millisecond and listen_time are required INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsSyncMediacastTb = new HashMap<String, TableInfo.Column>(7);
        _columnsSyncMediacastTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMediacastTb.put("mediacast_id", new TableInfo.Column("mediacast_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMediacastTb.put("player_position_millisecond", new TableInfo.Column("player_position_millisecond", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMediacastTb.put("listen_time", new TableInfo.Column("listen_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMediacastTb.put("update_at", new TableInfo.Column("update_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMediacastTb.put("did", new TableInfo.Column("did", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncMediacastTb.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncMediacastTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncMediacastTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncMediacastTb = new TableInfo("sync_mediacast_tb", _columnsSyncMediacastTb, _foreignKeysSyncMediacastTb, _indicesSyncMediacastTb);
        final TableInfo _existingSyncMediacastTb = TableInfo.read(db, "sync_mediacast_tb");
        if (!_infoSyncMediacastTb.equals(_existingSyncMediacastTb)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_mediacast_tb(valsalio.amooz.dataprovider.db.tb.SyncMediacastTB).\n"
                  + " Expected:\n" + _infoSyncMediacastTb + "\n"
                  + " Found:\n" + _existingSyncMediacastTb);
        }
        // The six shop tables checked from here through discount_tb use identical column maps;
        // each block differs only in its table and entity names.
        final HashMap<String, TableInfo.Column> _columnsPurchasableTb = new HashMap<String, TableInfo.Column>(6);
        _columnsPurchasableTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasableTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasableTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasableTb = new TableInfo("purchasable_tb", _columnsPurchasableTb, _foreignKeysPurchasableTb, _indicesPurchasableTb);
        final TableInfo _existingPurchasableTb = TableInfo.read(db, "purchasable_tb");
        if (!_infoPurchasableTb.equals(_existingPurchasableTb)) {
          return new RoomOpenHelper.ValidationResult(false, "purchasable_tb(valsalio.amooz.dataprovider.db.tb.PurchasableTB).\n"
                  + " Expected:\n" + _infoPurchasableTb + "\n"
                  + " Found:\n" + _existingPurchasableTb);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchasableBundleTb = new HashMap<String, TableInfo.Column>(6);
        _columnsPurchasableBundleTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableBundleTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableBundleTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableBundleTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableBundleTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasableBundleTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasableBundleTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasableBundleTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasableBundleTb = new TableInfo("purchasable_bundle_tb", _columnsPurchasableBundleTb, _foreignKeysPurchasableBundleTb, _indicesPurchasableBundleTb);
        final TableInfo _existingPurchasableBundleTb = TableInfo.read(db, "purchasable_bundle_tb");
        if (!_infoPurchasableBundleTb.equals(_existingPurchasableBundleTb)) {
          return new RoomOpenHelper.ValidationResult(false, "purchasable_bundle_tb(valsalio.amooz.dataprovider.db.tb.PurchasableBundleTB).\n"
                  + " Expected:\n" + _infoPurchasableBundleTb + "\n"
                  + " Found:\n" + _existingPurchasableBundleTb);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchasedProductTb = new HashMap<String, TableInfo.Column>(6);
        _columnsPurchasedProductTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedProductTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedProductTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedProductTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedProductTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchasedProductTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchasedProductTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchasedProductTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchasedProductTb = new TableInfo("purchased_product_tb", _columnsPurchasedProductTb, _foreignKeysPurchasedProductTb, _indicesPurchasedProductTb);
        final TableInfo _existingPurchasedProductTb = TableInfo.read(db, "purchased_product_tb");
        if (!_infoPurchasedProductTb.equals(_existingPurchasedProductTb)) {
          return new RoomOpenHelper.ValidationResult(false, "purchased_product_tb(valsalio.amooz.dataprovider.db.tb.PurchasedProductTB).\n"
                  + " Expected:\n" + _infoPurchasedProductTb + "\n"
                  + " Found:\n" + _existingPurchasedProductTb);
        }
        final HashMap<String, TableInfo.Column> _columnsTransientConsumptionTb = new HashMap<String, TableInfo.Column>(6);
        _columnsTransientConsumptionTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransientConsumptionTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransientConsumptionTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransientConsumptionTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransientConsumptionTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransientConsumptionTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransientConsumptionTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransientConsumptionTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransientConsumptionTb = new TableInfo("transient_consumption_tb", _columnsTransientConsumptionTb, _foreignKeysTransientConsumptionTb, _indicesTransientConsumptionTb);
        final TableInfo _existingTransientConsumptionTb = TableInfo.read(db, "transient_consumption_tb");
        if (!_infoTransientConsumptionTb.equals(_existingTransientConsumptionTb)) {
          return new RoomOpenHelper.ValidationResult(false, "transient_consumption_tb(valsalio.amooz.dataprovider.db.tb.TransientConsumptionTB).\n"
                  + " Expected:\n" + _infoTransientConsumptionTb + "\n"
                  + " Found:\n" + _existingTransientConsumptionTb);
        }
        // The local names spell ShopMetadata, while the message names the entity ShopMetaDataTB.
        // Only the string literals affect behaviour at run time.
        final HashMap<String, TableInfo.Column> _columnsShopMetadataTb = new HashMap<String, TableInfo.Column>(6);
        _columnsShopMetadataTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopMetadataTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopMetadataTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopMetadataTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopMetadataTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopMetadataTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopMetadataTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopMetadataTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShopMetadataTb = new TableInfo("shop_metadata_tb", _columnsShopMetadataTb, _foreignKeysShopMetadataTb, _indicesShopMetadataTb);
        final TableInfo _existingShopMetadataTb = TableInfo.read(db, "shop_metadata_tb");
        if (!_infoShopMetadataTb.equals(_existingShopMetadataTb)) {
          return new RoomOpenHelper.ValidationResult(false, "shop_metadata_tb(valsalio.amooz.dataprovider.db.tb.ShopMetaDataTB).\n"
                  + " Expected:\n" + _infoShopMetadataTb + "\n"
                  + " Found:\n" + _existingShopMetadataTb);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscountTb = new HashMap<String, TableInfo.Column>(6);
        _columnsDiscountTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscountTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscountTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscountTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscountTb = new TableInfo("discount_tb", _columnsDiscountTb, _foreignKeysDiscountTb, _indicesDiscountTb);
        final TableInfo _existingDiscountTb = TableInfo.read(db, "discount_tb");
        if (!_infoDiscountTb.equals(_existingDiscountTb)) {
          return new RoomOpenHelper.ValidationResult(false, "discount_tb(valsalio.amooz.dataprovider.db.tb.DiscountTB).\n"
                  + " Expected:\n" + _infoDiscountTb + "\n"
                  + " Found:\n" + _existingDiscountTb);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsSettingsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsTb = new TableInfo("settings_tb", _columnsSettingsTb, _foreignKeysSettingsTb, _indicesSettingsTb);
        final TableInfo _existingSettingsTb = TableInfo.read(db, "settings_tb");
        if (!_infoSettingsTb.equals(_existingSettingsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "settings_tb(valsalio.amooz.dataprovider.db.tb.SettingsTB).\n"
                  + " Expected:\n" + _infoSettingsTb + "\n"
                  + " Found:\n" + _existingSettingsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsDailyGoalTb = new HashMap<String, TableInfo.Column>(6);
        _columnsDailyGoalTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyGoalTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyGoalTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyGoalTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyGoalTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyGoalTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyGoalTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyGoalTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyGoalTb = new TableInfo("daily_goal_tb", _columnsDailyGoalTb, _foreignKeysDailyGoalTb, _indicesDailyGoalTb);
        final TableInfo _existingDailyGoalTb = TableInfo.read(db, "daily_goal_tb");
        if (!_infoDailyGoalTb.equals(_existingDailyGoalTb)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_goal_tb(valsalio.amooz.dataprovider.db.tb.DailyGoalTB).\n"
                  + " Expected:\n" + _infoDailyGoalTb + "\n"
                  + " Found:\n" + _existingDailyGoalTb);
        }
        // Six student_* blocks follow, each expecting the shared six columns under its own entity
        // name.
        final HashMap<String, TableInfo.Column> _columnsStudentAchievementsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStudentAchievementsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAchievementsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAchievementsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAchievementsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAchievementsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAchievementsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentAchievementsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentAchievementsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentAchievementsTb = new TableInfo("student_achievements_tb", _columnsStudentAchievementsTb, _foreignKeysStudentAchievementsTb, _indicesStudentAchievementsTb);
        final TableInfo _existingStudentAchievementsTb = TableInfo.read(db, "student_achievements_tb");
        if (!_infoStudentAchievementsTb.equals(_existingStudentAchievementsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "student_achievements_tb(valsalio.amooz.dataprovider.db.tb.StudentAchievementsTB).\n"
                  + " Expected:\n" + _infoStudentAchievementsTb + "\n"
                  + " Found:\n" + _existingStudentAchievementsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentBadgesTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStudentBadgesTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentBadgesTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentBadgesTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentBadgesTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentBadgesTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentBadgesTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentBadgesTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentBadgesTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentBadgesTb = new TableInfo("student_badges_tb", _columnsStudentBadgesTb, _foreignKeysStudentBadgesTb, _indicesStudentBadgesTb);
        final TableInfo _existingStudentBadgesTb = TableInfo.read(db, "student_badges_tb");
        if (!_infoStudentBadgesTb.equals(_existingStudentBadgesTb)) {
          return new RoomOpenHelper.ValidationResult(false, "student_badges_tb(valsalio.amooz.dataprovider.db.tb.StudentBadgesTB).\n"
                  + " Expected:\n" + _infoStudentBadgesTb + "\n"
                  + " Found:\n" + _existingStudentBadgesTb);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentAttributesTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStudentAttributesTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAttributesTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAttributesTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAttributesTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAttributesTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentAttributesTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentAttributesTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentAttributesTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentAttributesTb = new TableInfo("student_attributes_tb", _columnsStudentAttributesTb, _foreignKeysStudentAttributesTb, _indicesStudentAttributesTb);
        final TableInfo _existingStudentAttributesTb = TableInfo.read(db, "student_attributes_tb");
        if (!_infoStudentAttributesTb.equals(_existingStudentAttributesTb)) {
          return new RoomOpenHelper.ValidationResult(false, "student_attributes_tb(valsalio.amooz.dataprovider.db.tb.StudentAttributesTB).\n"
                  + " Expected:\n" + _infoStudentAttributesTb + "\n"
                  + " Found:\n" + _existingStudentAttributesTb);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentProfileDataTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStudentProfileDataTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfileDataTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfileDataTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfileDataTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfileDataTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentProfileDataTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentProfileDataTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentProfileDataTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentProfileDataTb = new TableInfo("student_profile_data_tb", _columnsStudentProfileDataTb, _foreignKeysStudentProfileDataTb, _indicesStudentProfileDataTb);
        final TableInfo _existingStudentProfileDataTb = TableInfo.read(db, "student_profile_data_tb");
        if (!_infoStudentProfileDataTb.equals(_existingStudentProfileDataTb)) {
          return new RoomOpenHelper.ValidationResult(false, "student_profile_data_tb(valsalio.amooz.dataprovider.db.tb.StudentProfileDataTB).\n"
                  + " Expected:\n" + _infoStudentProfileDataTb + "\n"
                  + " Found:\n" + _existingStudentProfileDataTb);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentRelationshipStatusTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStudentRelationshipStatusTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentRelationshipStatusTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentRelationshipStatusTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentRelationshipStatusTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentRelationshipStatusTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentRelationshipStatusTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentRelationshipStatusTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentRelationshipStatusTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentRelationshipStatusTb = new TableInfo("student_relationship_status_tb", _columnsStudentRelationshipStatusTb, _foreignKeysStudentRelationshipStatusTb, _indicesStudentRelationshipStatusTb);
        final TableInfo _existingStudentRelationshipStatusTb = TableInfo.read(db, "student_relationship_status_tb");
        if (!_infoStudentRelationshipStatusTb.equals(_existingStudentRelationshipStatusTb)) {
          return new RoomOpenHelper.ValidationResult(false, "student_relationship_status_tb(valsalio.amooz.dataprovider.db.tb.StudentRelationshipStatusTB).\n"
                  + " Expected:\n" + _infoStudentRelationshipStatusTb + "\n"
                  + " Found:\n" + _existingStudentRelationshipStatusTb);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentXpSummariesTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStudentXpSummariesTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentXpSummariesTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentXpSummariesTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentXpSummariesTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentXpSummariesTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentXpSummariesTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentXpSummariesTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentXpSummariesTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentXpSummariesTb = new TableInfo("student_xp_summaries_tb", _columnsStudentXpSummariesTb, _foreignKeysStudentXpSummariesTb, _indicesStudentXpSummariesTb);
        final TableInfo _existingStudentXpSummariesTb = TableInfo.read(db, "student_xp_summaries_tb");
        if (!_infoStudentXpSummariesTb.equals(_existingStudentXpSummariesTb)) {
          return new RoomOpenHelper.ValidationResult(false, "student_xp_summaries_tb(valsalio.amooz.dataprovider.db.tb.StudentXpSummariesTB).\n"
                  + " Expected:\n" + _infoStudentXpSummariesTb + "\n"
                  + " Found:\n" + _existingStudentXpSummariesTb);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingVerificationTb = new HashMap<String, TableInfo.Column>(6);
        _columnsPendingVerificationTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingVerificationTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingVerificationTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingVerificationTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingVerificationTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingVerificationTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingVerificationTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingVerificationTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingVerificationTb = new TableInfo("pending_verification_tb", _columnsPendingVerificationTb, _foreignKeysPendingVerificationTb, _indicesPendingVerificationTb);
        final TableInfo _existingPendingVerificationTb = TableInfo.read(db, "pending_verification_tb");
        if (!_infoPendingVerificationTb.equals(_existingPendingVerificationTb)) {
          return new RoomOpenHelper.ValidationResult(false, "pending_verification_tb(valsalio.amooz.dataprovider.db.tb.PendingVerificationTB).\n"
                  + " Expected:\n" + _infoPendingVerificationTb + "\n"
                  + " Found:\n" + _existingPendingVerificationTb);
        }
        final HashMap<String, TableInfo.Column> _columnsProfileCustomMessagesTb = new HashMap<String, TableInfo.Column>(6);
        _columnsProfileCustomMessagesTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCustomMessagesTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCustomMessagesTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCustomMessagesTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCustomMessagesTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileCustomMessagesTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileCustomMessagesTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileCustomMessagesTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileCustomMessagesTb = new TableInfo("profile_custom_messages_tb", _columnsProfileCustomMessagesTb, _foreignKeysProfileCustomMessagesTb, _indicesProfileCustomMessagesTb);
        final TableInfo _existingProfileCustomMessagesTb = TableInfo.read(db, "profile_custom_messages_tb");
        if (!_infoProfileCustomMessagesTb.equals(_existingProfileCustomMessagesTb)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_custom_messages_tb(valsalio.amooz.dataprovider.db.tb.ProfileCustomMessagesTB).\n"
                  + " Expected:\n" + _infoProfileCustomMessagesTb + "\n"
                  + " Found:\n" + _existingProfileCustomMessagesTb);
        }
        final HashMap<String, TableInfo.Column> _columnsAchievementRewardsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsAchievementRewardsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementRewardsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementRewardsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementRewardsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementRewardsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAchievementRewardsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAchievementRewardsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAchievementRewardsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAchievementRewardsTb = new TableInfo("achievement_rewards_tb", _columnsAchievementRewardsTb, _foreignKeysAchievementRewardsTb, _indicesAchievementRewardsTb);
        final TableInfo _existingAchievementRewardsTb = TableInfo.read(db, "achievement_rewards_tb");
        if (!_infoAchievementRewardsTb.equals(_existingAchievementRewardsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "achievement_rewards_tb(valsalio.amooz.dataprovider.db.tb.AchievementRewardsTB).\n"
                  + " Expected:\n" + _infoAchievementRewardsTb + "\n"
                  + " Found:\n" + _existingAchievementRewardsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsLeaguesTb = new HashMap<String, TableInfo.Column>(6);
        _columnsLeaguesTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaguesTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaguesTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaguesTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaguesTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeaguesTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeaguesTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeaguesTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeaguesTb = new TableInfo("leagues_tb", _columnsLeaguesTb, _foreignKeysLeaguesTb, _indicesLeaguesTb);
        final TableInfo _existingLeaguesTb = TableInfo.read(db, "leagues_tb");
        if (!_infoLeaguesTb.equals(_existingLeaguesTb)) {
          return new RoomOpenHelper.ValidationResult(false, "leagues_tb(valsalio.amooz.dataprovider.db.tb.LeaguesTB).\n"
                  + " Expected:\n" + _infoLeaguesTb + "\n"
                  + " Found:\n" + _existingLeaguesTb);
        }
        final HashMap<String, TableInfo.Column> _columnsChallengeRewardsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsChallengeRewardsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeRewardsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeRewardsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeRewardsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeRewardsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeRewardsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeRewardsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeRewardsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeRewardsTb = new TableInfo("challenge_rewards_tb", _columnsChallengeRewardsTb, _foreignKeysChallengeRewardsTb, _indicesChallengeRewardsTb);
        final TableInfo _existingChallengeRewardsTb = TableInfo.read(db, "challenge_rewards_tb");
        if (!_infoChallengeRewardsTb.equals(_existingChallengeRewardsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_rewards_tb(valsalio.amooz.dataprovider.db.tb.ChallengeRewardsTB).\n"
                  + " Expected:\n" + _infoChallengeRewardsTb + "\n"
                  + " Found:\n" + _existingChallengeRewardsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsAffiliateRewardTb = new HashMap<String, TableInfo.Column>(6);
        _columnsAffiliateRewardTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateRewardTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateRewardTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateRewardTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateRewardTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffiliateRewardTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffiliateRewardTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffiliateRewardTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffiliateRewardTb = new TableInfo("affiliate_reward_tb", _columnsAffiliateRewardTb, _foreignKeysAffiliateRewardTb, _indicesAffiliateRewardTb);
        final TableInfo _existingAffiliateRewardTb = TableInfo.read(db, "affiliate_reward_tb");
        if (!_infoAffiliateRewardTb.equals(_existingAffiliateRewardTb)) {
          return new RoomOpenHelper.ValidationResult(false, "affiliate_reward_tb(valsalio.amooz.dataprovider.db.tb.AffiliateRewardTB).\n"
                  + " Expected:\n" + _infoAffiliateRewardTb + "\n"
                  + " Found:\n" + _existingAffiliateRewardTb);
        }
        final HashMap<String, TableInfo.Column> _columnsDailyQuestsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsDailyQuestsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyQuestsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyQuestsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyQuestsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyQuestsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDailyQuestsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyQuestsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyQuestsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyQuestsTb = new TableInfo("daily_quests_tb", _columnsDailyQuestsTb, _foreignKeysDailyQuestsTb, _indicesDailyQuestsTb);
        final TableInfo _existingDailyQuestsTb = TableInfo.read(db, "daily_quests_tb");
        if (!_infoDailyQuestsTb.equals(_existingDailyQuestsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "daily_quests_tb(valsalio.amooz.dataprovider.db.tb.DailyQuestsTB).\n"
                  + " Expected:\n" + _infoDailyQuestsTb + "\n"
                  + " Found:\n" + _existingDailyQuestsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsFriendQuestTb = new HashMap<String, TableInfo.Column>(6);
        _columnsFriendQuestTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendQuestTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendQuestTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendQuestTb = new TableInfo("friend_quest_tb", _columnsFriendQuestTb, _foreignKeysFriendQuestTb, _indicesFriendQuestTb);
        final TableInfo _existingFriendQuestTb = TableInfo.read(db, "friend_quest_tb");
        if (!_infoFriendQuestTb.equals(_existingFriendQuestTb)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_quest_tb(valsalio.amooz.dataprovider.db.tb.FriendQuestTB).\n"
                  + " Expected:\n" + _infoFriendQuestTb + "\n"
                  + " Found:\n" + _existingFriendQuestTb);
        }
        // student_leaderboard_tb is reported as LeaderboardTB in the failure message.
        final HashMap<String, TableInfo.Column> _columnsStudentLeaderboardTb = new HashMap<String, TableInfo.Column>(6);
        _columnsStudentLeaderboardTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentLeaderboardTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentLeaderboardTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentLeaderboardTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentLeaderboardTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentLeaderboardTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentLeaderboardTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudentLeaderboardTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudentLeaderboardTb = new TableInfo("student_leaderboard_tb", _columnsStudentLeaderboardTb, _foreignKeysStudentLeaderboardTb, _indicesStudentLeaderboardTb);
        final TableInfo _existingStudentLeaderboardTb = TableInfo.read(db, "student_leaderboard_tb");
        if (!_infoStudentLeaderboardTb.equals(_existingStudentLeaderboardTb)) {
          return new RoomOpenHelper.ValidationResult(false, "student_leaderboard_tb(valsalio.amooz.dataprovider.db.tb.LeaderboardTB).\n"
                  + " Expected:\n" + _infoStudentLeaderboardTb + "\n"
                  + " Found:\n" + _existingStudentLeaderboardTb);
        }
        final HashMap<String, TableInfo.Column> _columnsFriendQuestMessageTb = new HashMap<String, TableInfo.Column>(6);
        _columnsFriendQuestMessageTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendQuestMessageTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendQuestMessageTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendQuestMessageTb = new TableInfo("friend_quest_message_tb", _columnsFriendQuestMessageTb, _foreignKeysFriendQuestMessageTb, _indicesFriendQuestMessageTb);
        final TableInfo _existingFriendQuestMessageTb = TableInfo.read(db, "friend_quest_message_tb");
        if (!_infoFriendQuestMessageTb.equals(_existingFriendQuestMessageTb)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_quest_message_tb(valsalio.amooz.dataprovider.db.tb.FriendQuestMessageTB).\n"
                  + " Expected:\n" + _infoFriendQuestMessageTb + "\n"
                  + " Found:\n" + _existingFriendQuestMessageTb);
        }
        final HashMap<String, TableInfo.Column> _columnsFriendQuestMessageStatusTb = new HashMap<String, TableInfo.Column>(6);
        _columnsFriendQuestMessageStatusTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageStatusTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageStatusTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageStatusTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageStatusTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendQuestMessageStatusTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendQuestMessageStatusTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendQuestMessageStatusTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendQuestMessageStatusTb = new TableInfo("friend_quest_message_status_tb", _columnsFriendQuestMessageStatusTb, _foreignKeysFriendQuestMessageStatusTb, _indicesFriendQuestMessageStatusTb);
        final TableInfo _existingFriendQuestMessageStatusTb = TableInfo.read(db, "friend_quest_message_status_tb");
        if (!_infoFriendQuestMessageStatusTb.equals(_existingFriendQuestMessageStatusTb)) {
          return new RoomOpenHelper.ValidationResult(false, "friend_quest_message_status_tb(valsalio.amooz.dataprovider.db.tb.FriendQuestMessageStatusTB).\n"
                  + " Expected:\n" + _infoFriendQuestMessageStatusTb + "\n"
                  + " Found:\n" + _existingFriendQuestMessageStatusTb);
        }
        final HashMap<String, TableInfo.Column> _columnsChallengeTb = new HashMap<String, TableInfo.Column>(6);
        _columnsChallengeTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeTb = new TableInfo("challenge_tb", _columnsChallengeTb, _foreignKeysChallengeTb, _indicesChallengeTb);
        final TableInfo _existingChallengeTb = TableInfo.read(db, "challenge_tb");
        if (!_infoChallengeTb.equals(_existingChallengeTb)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_tb(valsalio.amooz.dataprovider.db.tb.ChallengeTB).\n"
                  + " Expected:\n" + _infoChallengeTb + "\n"
                  + " Found:\n" + _existingChallengeTb);
        }
        final HashMap<String, TableInfo.Column> _columnsChallengeItemsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsChallengeItemsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeItemsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeItemsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeItemsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeItemsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallengeItemsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallengeItemsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallengeItemsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallengeItemsTb = new TableInfo("challenge_items_tb", _columnsChallengeItemsTb, _foreignKeysChallengeItemsTb, _indicesChallengeItemsTb);
        final TableInfo _existingChallengeItemsTb = TableInfo.read(db, "challenge_items_tb");
        if (!_infoChallengeItemsTb.equals(_existingChallengeItemsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "challenge_items_tb(valsalio.amooz.dataprovider.db.tb.ChallengeItemsTB).\n"
                  + " Expected:\n" + _infoChallengeItemsTb + "\n"
                  + " Found:\n" + _existingChallengeItemsTb);
        }
        // Five entries: id as the nullable key; stateKey, stateVal and stateDate as required TEXT;
        // and stateKey2 as an optional INTEGER. No index is expected, so lookups by stateKey have
        // no index behind them in this schema.
        final HashMap<String, TableInfo.Column> _columnsAppStateTb = new HashMap<String, TableInfo.Column>(5);
        _columnsAppStateTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStateTb.put("stateKey", new TableInfo.Column("stateKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStateTb.put("stateKey2", new TableInfo.Column("stateKey2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStateTb.put("stateVal", new TableInfo.Column("stateVal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStateTb.put("stateDate", new TableInfo.Column("stateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppStateTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppStateTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppStateTb = new TableInfo("app_state_tb", _columnsAppStateTb, _foreignKeysAppStateTb, _indicesAppStateTb);
        final TableInfo _existingAppStateTb = TableInfo.read(db, "app_state_tb");
        if (!_infoAppStateTb.equals(_existingAppStateTb)) {
          return new RoomOpenHelper.ValidationResult(false, "app_state_tb(valsalio.amooz.dataprovider.db.tb.AppStateTB).\n"
                  + " Expected:\n" + _infoAppStateTb + "\n"
                  + " Found:\n" + _existingAppStateTb);
        }
        // The message names ReportProblemTB, in the singular, although the table is
        // report_problems_tb.
        final HashMap<String, TableInfo.Column> _columnsReportProblemsTb = new HashMap<String, TableInfo.Column>(6);
        _columnsReportProblemsTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportProblemsTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportProblemsTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportProblemsTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportProblemsTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportProblemsTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportProblemsTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportProblemsTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportProblemsTb = new TableInfo("report_problems_tb", _columnsReportProblemsTb, _foreignKeysReportProblemsTb, _indicesReportProblemsTb);
        final TableInfo _existingReportProblemsTb = TableInfo.read(db, "report_problems_tb");
        if (!_infoReportProblemsTb.equals(_existingReportProblemsTb)) {
          return new RoomOpenHelper.ValidationResult(false, "report_problems_tb(valsalio.amooz.dataprovider.db.tb.ReportProblemTB).\n"
                  + " Expected:\n" + _infoReportProblemsTb + "\n"
                  + " Found:\n" + _existingReportProblemsTb);
        }
        final HashMap<String, TableInfo.Column> _columnsOnboardingTb = new HashMap<String, TableInfo.Column>(6);
        _columnsOnboardingTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnboardingTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnboardingTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnboardingTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnboardingTb = new TableInfo("onboarding_tb", _columnsOnboardingTb, _foreignKeysOnboardingTb, _indicesOnboardingTb);
        final TableInfo _existingOnboardingTb = TableInfo.read(db, "onboarding_tb");
        if (!_infoOnboardingTb.equals(_existingOnboardingTb)) {
          return new RoomOpenHelper.ValidationResult(false, "onboarding_tb(valsalio.amooz.dataprovider.db.tb.OnboardingTB).\n"
                  + " Expected:\n" + _infoOnboardingTb + "\n"
                  + " Found:\n" + _existingOnboardingTb);
        }
        final HashMap<String, TableInfo.Column> _columnsExploreTb = new HashMap<String, TableInfo.Column>(6);
        _columnsExploreTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExploreTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExploreTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExploreTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExploreTb = new TableInfo("explore_tb", _columnsExploreTb, _foreignKeysExploreTb, _indicesExploreTb);
        final TableInfo _existingExploreTb = TableInfo.read(db, "explore_tb");
        if (!_infoExploreTb.equals(_existingExploreTb)) {
          return new RoomOpenHelper.ValidationResult(false, "explore_tb(valsalio.amooz.dataprovider.db.tb.ExploreTB).\n"
                  + " Expected:\n" + _infoExploreTb + "\n"
                  + " Found:\n" + _existingExploreTb);
        }
        final HashMap<String, TableInfo.Column> _columnsTagTb = new HashMap<String, TableInfo.Column>(6);
        _columnsTagTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagTb = new TableInfo("tag_tb", _columnsTagTb, _foreignKeysTagTb, _indicesTagTb);
        final TableInfo _existingTagTb = TableInfo.read(db, "tag_tb");
        if (!_infoTagTb.equals(_existingTagTb)) {
          return new RoomOpenHelper.ValidationResult(false, "tag_tb(valsalio.amooz.dataprovider.db.tb.TagTB).\n"
                  + " Expected:\n" + _infoTagTb + "\n"
                  + " Found:\n" + _existingTagTb);
        }
        final HashMap<String, TableInfo.Column> _columnsRatingTb = new HashMap<String, TableInfo.Column>(6);
        _columnsRatingTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatingTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatingTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatingTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatingTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRatingTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRatingTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRatingTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRatingTb = new TableInfo("rating_tb", _columnsRatingTb, _foreignKeysRatingTb, _indicesRatingTb);
        final TableInfo _existingRatingTb = TableInfo.read(db, "rating_tb");
        if (!_infoRatingTb.equals(_existingRatingTb)) {
          return new RoomOpenHelper.ValidationResult(false, "rating_tb(valsalio.amooz.dataprovider.db.tb.RatingTB).\n"
                  + " Expected:\n" + _infoRatingTb + "\n"
                  + " Found:\n" + _existingRatingTb);
        }
        // Only three entries. type and text are both required TEXT, and id is the usual nullable
        // key at position 1.
        final HashMap<String, TableInfo.Column> _columnsLexemeTb = new HashMap<String, TableInfo.Column>(3);
        _columnsLexemeTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLexemeTb.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLexemeTb.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLexemeTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLexemeTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLexemeTb = new TableInfo("lexeme_tb", _columnsLexemeTb, _foreignKeysLexemeTb, _indicesLexemeTb);
        final TableInfo _existingLexemeTb = TableInfo.read(db, "lexeme_tb");
        if (!_infoLexemeTb.equals(_existingLexemeTb)) {
          return new RoomOpenHelper.ValidationResult(false, "lexeme_tb(valsalio.amooz.dataprovider.db.tb.LexemeTB).\n"
                  + " Expected:\n" + _infoLexemeTb + "\n"
                  + " Found:\n" + _existingLexemeTb);
        }
        final HashMap<String, TableInfo.Column> _columnsDefinitionTb = new HashMap<String, TableInfo.Column>(6);
        _columnsDefinitionTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinitionTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinitionTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinitionTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinitionTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDefinitionTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDefinitionTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDefinitionTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefinitionTb = new TableInfo("definition_tb", _columnsDefinitionTb, _foreignKeysDefinitionTb, _indicesDefinitionTb);
        final TableInfo _existingDefinitionTb = TableInfo.read(db, "definition_tb");
        if (!_infoDefinitionTb.equals(_existingDefinitionTb)) {
          return new RoomOpenHelper.ValidationResult(false, "definition_tb(valsalio.amooz.dataprovider.db.tb.DefinitionTB).\n"
                  + " Expected:\n" + _infoDefinitionTb + "\n"
                  + " Found:\n" + _existingDefinitionTb);
        }
        final HashMap<String, TableInfo.Column> _columnsDictionaryTb = new HashMap<String, TableInfo.Column>(6);
        _columnsDictionaryTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDictionaryTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDictionaryTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDictionaryTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDictionaryTb = new TableInfo("dictionary_tb", _columnsDictionaryTb, _foreignKeysDictionaryTb, _indicesDictionaryTb);
        final TableInfo _existingDictionaryTb = TableInfo.read(db, "dictionary_tb");
        if (!_infoDictionaryTb.equals(_existingDictionaryTb)) {
          return new RoomOpenHelper.ValidationResult(false, "dictionary_tb(valsalio.amooz.dataprovider.db.tb.DictionaryTB).\n"
                  + " Expected:\n" + _infoDictionaryTb + "\n"
                  + " Found:\n" + _existingDictionaryTb);
        }
        // The last block. A new table needs a block of this shape placed before the success return
        // below, or it goes unchecked.
        final HashMap<String, TableInfo.Column> _columnsAppVersionCheckTb = new HashMap<String, TableInfo.Column>(6);
        _columnsAppVersionCheckTb.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppVersionCheckTb.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppVersionCheckTb.put("exp", new TableInfo.Column("exp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppVersionCheckTb.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppVersionCheckTb.put("data_val", new TableInfo.Column("data_val", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppVersionCheckTb.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppVersionCheckTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppVersionCheckTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppVersionCheckTb = new TableInfo("app_version_check_tb", _columnsAppVersionCheckTb, _foreignKeysAppVersionCheckTb, _indicesAppVersionCheckTb);
        final TableInfo _existingAppVersionCheckTb = TableInfo.read(db, "app_version_check_tb");
        if (!_infoAppVersionCheckTb.equals(_existingAppVersionCheckTb)) {
          return new RoomOpenHelper.ValidationResult(false, "app_version_check_tb(valsalio.amooz.dataprovider.db.tb.AppVersionCheckTB).\n"
                  + " Expected:\n" + _infoAppVersionCheckTb + "\n"
                  + " Found:\n" + _existingAppVersionCheckTb);
        }
        // Reached only when every table checked above matched its expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0672fd39ab41c596d7304f0c7d27f3f2", "42803549bb85f95997729b4f5f812827");
    // config.name selects the database file. With the default framework-backed factory, a null
    // name gives an in-memory database. The callback built above is what lets the helper run this
    // class's schema hooks.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite binding is chosen
    // outside this class. Opening the file, and with it the create or upgrade hooks, waits for the
    // first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room can report to observing queries. A table created above but
  // missing from this list cannot be observed, so adding a table means adding its name here too.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables, which only full-text entities need, and no views, so both maps
    // are empty and every name in the list is a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each name must match a table created in createAllTables exactly. The order has no meaning to
    // the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cash_tb","course_tb","lesson_tb","session_tb","question_tb","story_tb","tips_tb","mediacast_tb","user_tb","sync_experience_tb","sync_course_tb","sync_question_tb","sync_lesson_tb","sync_session_tb","sync_knowledge_tb","sync_streak_status_tb","sync_lexeme_tb","sync_lexeme_custom_example_tb","sync_mediacast_tb","purchasable_tb","purchasable_bundle_tb","purchased_product_tb","transient_consumption_tb","shop_metadata_tb","discount_tb","settings_tb","daily_goal_tb","student_achievements_tb","student_badges_tb","student_attributes_tb","student_profile_data_tb","student_relationship_status_tb","student_xp_summaries_tb","pending_verification_tb","profile_custom_messages_tb","achievement_rewards_tb","leagues_tb","challenge_rewards_tb","affiliate_reward_tb","daily_quests_tb","friend_quest_tb","student_leaderboard_tb","friend_quest_message_tb","friend_quest_message_status_tb","challenge_tb","challenge_items_tb","app_state_tb","report_problems_tb","onboarding_tb","explore_tb","tag_tb","rating_tb","lexeme_tb","definition_tb","dictionary_tb","app_version_check_tb");
  }

  // Empties every entity table in one transaction, then checkpoints the write-ahead log and
  // compacts the file. The tables themselves stay, as do room_master_table and SQLite's
  // autoincrement counters, so ids keep rising: a table whose last id was 120 hands out 121 on the
  // next insert after a clear.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // followed by VACUUM can take a long time on a large file.
    super.assertNotMainThread();
    // Fetching the writable database may itself trigger creation or an upgrade on first use, and
    // that finishes before any delete runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the database object instead of the raw connection, so Room's tracker takes
      // part in the transaction. If any DELETE throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every table back together.
      super.beginTransaction();
      // A DELETE without WHERE removes all rows. The order of the deletes is free, because no
      // table declares a foreign key.
      _db.execSQL("DELETE FROM `cash_tb`");
      _db.execSQL("DELETE FROM `course_tb`");
      _db.execSQL("DELETE FROM `lesson_tb`");
      _db.execSQL("DELETE FROM `session_tb`");
      _db.execSQL("DELETE FROM `question_tb`");
      _db.execSQL("DELETE FROM `story_tb`");
      _db.execSQL("DELETE FROM `tips_tb`");
      _db.execSQL("DELETE FROM `mediacast_tb`");
      _db.execSQL("DELETE FROM `user_tb`");
      _db.execSQL("DELETE FROM `sync_experience_tb`");
      _db.execSQL("DELETE FROM `sync_course_tb`");
      _db.execSQL("DELETE FROM `sync_question_tb`");
      _db.execSQL("DELETE FROM `sync_lesson_tb`");
      _db.execSQL("DELETE FROM `sync_session_tb`");
      _db.execSQL("DELETE FROM `sync_knowledge_tb`");
      _db.execSQL("DELETE FROM `sync_streak_status_tb`");
      _db.execSQL("DELETE FROM `sync_lexeme_tb`");
      _db.execSQL("DELETE FROM `sync_lexeme_custom_example_tb`");
      _db.execSQL("DELETE FROM `sync_mediacast_tb`");
      _db.execSQL("DELETE FROM `purchasable_tb`");
      _db.execSQL("DELETE FROM `purchasable_bundle_tb`");
      _db.execSQL("DELETE FROM `purchased_product_tb`");
      _db.execSQL("DELETE FROM `transient_consumption_tb`");
      _db.execSQL("DELETE FROM `shop_metadata_tb`");
      _db.execSQL("DELETE FROM `discount_tb`");
      _db.execSQL("DELETE FROM `settings_tb`");
      _db.execSQL("DELETE FROM `daily_goal_tb`");
      _db.execSQL("DELETE FROM `student_achievements_tb`");
      _db.execSQL("DELETE FROM `student_badges_tb`");
      _db.execSQL("DELETE FROM `student_attributes_tb`");
      _db.execSQL("DELETE FROM `student_profile_data_tb`");
      _db.execSQL("DELETE FROM `student_relationship_status_tb`");
      _db.execSQL("DELETE FROM `student_xp_summaries_tb`");
      _db.execSQL("DELETE FROM `pending_verification_tb`");
      _db.execSQL("DELETE FROM `profile_custom_messages_tb`");
      _db.execSQL("DELETE FROM `achievement_rewards_tb`");
      _db.execSQL("DELETE FROM `leagues_tb`");
      _db.execSQL("DELETE FROM `challenge_rewards_tb`");
      _db.execSQL("DELETE FROM `affiliate_reward_tb`");
      _db.execSQL("DELETE FROM `daily_quests_tb`");
      _db.execSQL("DELETE FROM `friend_quest_tb`");
      _db.execSQL("DELETE FROM `student_leaderboard_tb`");
      _db.execSQL("DELETE FROM `friend_quest_message_tb`");
      _db.execSQL("DELETE FROM `friend_quest_message_status_tb`");
      _db.execSQL("DELETE FROM `challenge_tb`");
      _db.execSQL("DELETE FROM `challenge_items_tb`");
      _db.execSQL("DELETE FROM `app_state_tb`");
      _db.execSQL("DELETE FROM `report_problems_tb`");
      _db.execSQL("DELETE FROM `onboarding_tb`");
      _db.execSQL("DELETE FROM `explore_tb`");
      _db.execSQL("DELETE FROM `tag_tb`");
      _db.execSQL("DELETE FROM `rating_tb`");
      _db.execSQL("DELETE FROM `lexeme_tb`");
      _db.execSQL("DELETE FROM `definition_tb`");
      _db.execSQL("DELETE FROM `dictionary_tb`");
      _db.execSQL("DELETE FROM `app_version_check_tb`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded. Ending the transaction commits or rolls back,
      // and lets Room tell observers that the tables changed.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file, and on a file not
      // in WAL mode it does nothing. The returned cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When the caller already held an outer transaction,
      // endTransaction above closed only the nested level, inTransaction stays true, and the
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check that converters supplied on the builder cover every DAO. Every DAO with a getter
  // below has an entry here, and a new DAO needs one too.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MCashDao.class, MCashDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonDao.class, LessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoryDao.class, StoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TipsDao.class, TipsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediacastDao.class, MediacastDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasableDao.class, PurchasableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasableBundleDao.class, PurchasableBundleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchasedProductDao.class, PurchasedProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransientConsumptionDao.class, TransientConsumptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShopMetaDataDao.class, ShopMetaDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscountDao.class, DiscountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncCourseDao.class, SyncCourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncSessionDao.class, SyncSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncQuestionDao.class, SyncQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncExperienceDao.class, SyncExperienceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncLessonDao.class, SyncLessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncStreakStatusDao.class, SyncStreakStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncLexemeDao.class, SyncLexemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncLexemeCustomExampleDao.class, SyncLexemeCustomExampleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncMediacastDao.class, SyncMediacastDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentAchievementsDao.class, StudentAchievementsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentBadgesDao.class, StudentBadgesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentAttributesDao.class, StudentAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentProfileDataDao.class, StudentProfileDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentRelationshipStatusDao.class, StudentRelationshipStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentXpSummariesDao.class, StudentXpSummariesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AchievementRewardsDao.class, AchievementRewardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportProblemsDao.class, ReportProblemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppVersionCheckDao.class, AppVersionCheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyGoalDao.class, DailyGoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingVerificationDao.class, PendingVerificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileCustomMessagesDao.class, ProfileCustomMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeRewardsDao.class, ChallengeRewardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AffiliateRewardDao.class, AffiliateRewardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DailyQuestsDao.class, DailyQuestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendQuestDao.class, FriendQuestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeaderboardDao.class, LeaderboardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeaguesDao.class, LeaguesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendQuestMessageDao.class, FriendQuestMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendQuestMessageStatusDao.class, FriendQuestMessageStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeItemsDao.class, ChallengeItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExploreDao.class, ExploreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RatingDao.class, RatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnboardingDao.class, OnboardingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppStateDao.class, AppStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LexemeDao.class, LexemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefinitionDao.class, DefinitionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DictionaryDao.class, DictionaryDao_Impl.getRequiredConverters());
    // The returned map is freshly built on each call, so changes made to it by a caller cannot
    // affect later calls.
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty; a non-empty set would oblige the
  // builder to supply spec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations. Moving an older file to version 37 therefore relies on
  // migrations added on the builder; for a step with none, Room either recreates the schema
  // through dropAllTables, when destructive fallback is enabled, or fails the open.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked volatile read serves every call after the first,
  // and the second check inside the lock stops two racing threads from each building an
  // MCashDao_Impl. If the constructor throws, the field stays null and the next call tries again.
  @Override
  public MCashDao getMCashDao() {
    if (_mCashDao != null) {
      return _mCashDao;
    } else {
      // The lock is this database object, the same monitor every other getter here uses, so
      // first-time creation of different DAOs is serialised as well; calls after that skip the
      // lock.
      synchronized(this) {
        if(_mCashDao == null) {
          _mCashDao = new MCashDao_Impl(this);
        }
        return _mCashDao;
      }
    }
  }

  // Same lazy pattern. Neither clearAllTables nor dropAllTables resets the cached field, so one
  // UserDao_Impl serves this database object for its whole life.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Once set, the field is only read, so concurrent callers after the first all receive the
  // identical CourseDao_Impl instance.
  @Override
  public CourseDao getCourseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public LessonDao getLessonDao() {
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDao_Impl(this);
        }
        return _lessonDao;
      }
    }
  }

  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public StoryDao getStoryDao() {
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }

  @Override
  public TipsDao getTipsDao() {
    if (_tipsDao != null) {
      return _tipsDao;
    } else {
      synchronized(this) {
        if(_tipsDao == null) {
          _tipsDao = new TipsDao_Impl(this);
        }
        return _tipsDao;
      }
    }
  }

  @Override
  public MediacastDao getMediacastDao() {
    if (_mediacastDao != null) {
      return _mediacastDao;
    } else {
      synchronized(this) {
        if(_mediacastDao == null) {
          _mediacastDao = new MediacastDao_Impl(this);
        }
        return _mediacastDao;
      }
    }
  }

  @Override
  public PurchasableDao getPurchasableDao() {
    if (_purchasableDao != null) {
      return _purchasableDao;
    } else {
      synchronized(this) {
        if(_purchasableDao == null) {
          _purchasableDao = new PurchasableDao_Impl(this);
        }
        return _purchasableDao;
      }
    }
  }

  @Override
  public PurchasableBundleDao getPurchasableBundleDao() {
    if (_purchasableBundleDao != null) {
      return _purchasableBundleDao;
    } else {
      synchronized(this) {
        if(_purchasableBundleDao == null) {
          _purchasableBundleDao = new PurchasableBundleDao_Impl(this);
        }
        return _purchasableBundleDao;
      }
    }
  }

  @Override
  public PurchasedProductDao getPurchasedProductDao() {
    if (_purchasedProductDao != null) {
      return _purchasedProductDao;
    } else {
      synchronized(this) {
        if(_purchasedProductDao == null) {
          _purchasedProductDao = new PurchasedProductDao_Impl(this);
        }
        return _purchasedProductDao;
      }
    }
  }

  @Override
  public TransientConsumptionDao getTransientConsumptionDao() {
    if (_transientConsumptionDao != null) {
      return _transientConsumptionDao;
    } else {
      synchronized(this) {
        if(_transientConsumptionDao == null) {
          _transientConsumptionDao = new TransientConsumptionDao_Impl(this);
        }
        return _transientConsumptionDao;
      }
    }
  }

  @Override
  public ShopMetaDataDao getShopMetaDataDao() {
    if (_shopMetaDataDao != null) {
      return _shopMetaDataDao;
    } else {
      synchronized(this) {
        if(_shopMetaDataDao == null) {
          _shopMetaDataDao = new ShopMetaDataDao_Impl(this);
        }
        return _shopMetaDataDao;
      }
    }
  }

  @Override
  public DiscountDao getDiscountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          _discountDao = new DiscountDao_Impl(this);
        }
        return _discountDao;
      }
    }
  }

  // First of the sync DAO getters. Like the rest, it builds nothing until it is called, so opening
  // the database creates no DAO objects.
  @Override
  public SyncCourseDao getSyncCourseDao() {
    if (_syncCourseDao != null) {
      return _syncCourseDao;
    } else {
      synchronized(this) {
        if(_syncCourseDao == null) {
          _syncCourseDao = new SyncCourseDao_Impl(this);
        }
        return _syncCourseDao;
      }
    }
  }

  @Override
  public SyncSessionDao getSyncSessionDao() {
    if (_syncSessionDao != null) {
      return _syncSessionDao;
    } else {
      synchronized(this) {
        if(_syncSessionDao == null) {
          _syncSessionDao = new SyncSessionDao_Impl(this);
        }
        return _syncSessionDao;
      }
    }
  }

  @Override
  public SyncQuestionDao getSyncQuestionDao() {
    if (_syncQuestionDao != null) {
      return _syncQuestionDao;
    } else {
      synchronized(this) {
        if(_syncQuestionDao == null) {
          _syncQuestionDao = new SyncQuestionDao_Impl(this);
        }
        return _syncQuestionDao;
      }
    }
  }

  @Override
  public SyncExperienceDao getSyncExperienceDao() {
    if (_syncExperienceDao != null) {
      return _syncExperienceDao;
    } else {
      synchronized(this) {
        if(_syncExperienceDao == null) {
          _syncExperienceDao = new SyncExperienceDao_Impl(this);
        }
        return _syncExperienceDao;
      }
    }
  }

  @Override
  public SyncLessonDao getSyncLessonDao() {
    if (_syncLessonDao != null) {
      return _syncLessonDao;
    } else {
      synchronized(this) {
        if(_syncLessonDao == null) {
          _syncLessonDao = new SyncLessonDao_Impl(this);
        }
        return _syncLessonDao;
      }
    }
  }

  @Override
  public SyncStreakStatusDao getSyncStreakStatusDao() {
    if (_syncStreakStatusDao != null) {
      return _syncStreakStatusDao;
    } else {
      synchronized(this) {
        if(_syncStreakStatusDao == null) {
          _syncStreakStatusDao = new SyncStreakStatusDao_Impl(this);
        }
        return _syncStreakStatusDao;
      }
    }
  }

  @Override
  public SyncLexemeDao getSyncLexemeDao() {
    if (_syncLexemeDao != null) {
      return _syncLexemeDao;
    } else {
      synchronized(this) {
        if(_syncLexemeDao == null) {
          _syncLexemeDao = new SyncLexemeDao_Impl(this);
        }
        return _syncLexemeDao;
      }
    }
  }

  @Override
  public SyncLexemeCustomExampleDao getSyncLexemeCustomExampleDao() {
    if (_syncLexemeCustomExampleDao != null) {
      return _syncLexemeCustomExampleDao;
    } else {
      synchronized(this) {
        if(_syncLexemeCustomExampleDao == null) {
          _syncLexemeCustomExampleDao = new SyncLexemeCustomExampleDao_Impl(this);
        }
        return _syncLexemeCustomExampleDao;
      }
    }
  }

  // Last sync DAO getter. No getter here covers sync_knowledge_tb, even though that table takes
  // part in creation, validation, dropping, clearing and tracking.
  @Override
  public SyncMediacastDao getSyncMediacastDao() {
    if (_syncMediacastDao != null) {
      return _syncMediacastDao;
    } else {
      synchronized(this) {
        if(_syncMediacastDao == null) {
          _syncMediacastDao = new SyncMediacastDao_Impl(this);
        }
        return _syncMediacastDao;
      }
    }
  }

  @Override
  public StudentAchievementsDao getStudentAchievementsDao() {
    if (_studentAchievementsDao != null) {
      return _studentAchievementsDao;
    } else {
      synchronized(this) {
        if(_studentAchievementsDao == null) {
          _studentAchievementsDao = new StudentAchievementsDao_Impl(this);
        }
        return _studentAchievementsDao;
      }
    }
  }

  @Override
  public StudentBadgesDao getStudentBadgesDao() {
    if (_studentBadgesDao != null) {
      return _studentBadgesDao;
    } else {
      synchronized(this) {
        if(_studentBadgesDao == null) {
          _studentBadgesDao = new StudentBadgesDao_Impl(this);
        }
        return _studentBadgesDao;
      }
    }
  }

  @Override
  public StudentAttributesDao getStudentAttributesDao() {
    if (_studentAttributesDao != null) {
      return _studentAttributesDao;
    } else {
      synchronized(this) {
        if(_studentAttributesDao == null) {
          _studentAttributesDao = new StudentAttributesDao_Impl(this);
        }
        return _studentAttributesDao;
      }
    }
  }

  @Override
  public StudentProfileDataDao getStudentProfileDataDao() {
    if (_studentProfileDataDao != null) {
      return _studentProfileDataDao;
    } else {
      synchronized(this) {
        if(_studentProfileDataDao == null) {
          _studentProfileDataDao = new StudentProfileDataDao_Impl(this);
        }
        return _studentProfileDataDao;
      }
    }
  }

  @Override
  public StudentRelationshipStatusDao getStudentRelationshipStatusDao() {
    if (_studentRelationshipStatusDao != null) {
      return _studentRelationshipStatusDao;
    } else {
      synchronized(this) {
        if(_studentRelationshipStatusDao == null) {
          _studentRelationshipStatusDao = new StudentRelationshipStatusDao_Impl(this);
        }
        return _studentRelationshipStatusDao;
      }
    }
  }

  @Override
  public StudentXpSummariesDao getStudentXpSummariesDao() {
    if (_studentXpSummariesDao != null) {
      return _studentXpSummariesDao;
    } else {
      synchronized(this) {
        if(_studentXpSummariesDao == null) {
          _studentXpSummariesDao = new StudentXpSummariesDao_Impl(this);
        }
        return _studentXpSummariesDao;
      }
    }
  }

  @Override
  public AchievementRewardsDao getAchievementRewardsDao() {
    if (_achievementRewardsDao != null) {
      return _achievementRewardsDao;
    } else {
      synchronized(this) {
        if(_achievementRewardsDao == null) {
          _achievementRewardsDao = new AchievementRewardsDao_Impl(this);
        }
        return _achievementRewardsDao;
      }
    }
  }

  @Override
  public ReportProblemsDao getReportProblemsDao() {
    if (_reportProblemsDao != null) {
      return _reportProblemsDao;
    } else {
      synchronized(this) {
        if(_reportProblemsDao == null) {
          _reportProblemsDao = new ReportProblemsDao_Impl(this);
        }
        return _reportProblemsDao;
      }
    }
  }

  @Override
  public SettingsDao getSettingsDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public AppVersionCheckDao getAppVersionCheckDao() {
    if (_appVersionCheckDao != null) {
      return _appVersionCheckDao;
    } else {
      synchronized(this) {
        if(_appVersionCheckDao == null) {
          _appVersionCheckDao = new AppVersionCheckDao_Impl(this);
        }
        return _appVersionCheckDao;
      }
    }
  }

  @Override
  public DailyGoalDao getDailyGoalDao() {
    if (_dailyGoalDao != null) {
      return _dailyGoalDao;
    } else {
      synchronized(this) {
        if(_dailyGoalDao == null) {
          _dailyGoalDao = new DailyGoalDao_Impl(this);
        }
        return _dailyGoalDao;
      }
    }
  }

  @Override
  public PendingVerificationDao getPendingVerificationDao() {
    if (_pendingVerificationDao != null) {
      return _pendingVerificationDao;
    } else {
      synchronized(this) {
        if(_pendingVerificationDao == null) {
          _pendingVerificationDao = new PendingVerificationDao_Impl(this);
        }
        return _pendingVerificationDao;
      }
    }
  }

  @Override
  public ProfileCustomMessagesDao getProfileCustomMessagesDao() {
    if (_profileCustomMessagesDao != null) {
      return _profileCustomMessagesDao;
    } else {
      synchronized(this) {
        if(_profileCustomMessagesDao == null) {
          _profileCustomMessagesDao = new ProfileCustomMessagesDao_Impl(this);
        }
        return _profileCustomMessagesDao;
      }
    }
  }

  @Override
  public ChallengeRewardsDao getChallengeRewardsDao() {
    if (_challengeRewardsDao != null) {
      return _challengeRewardsDao;
    } else {
      synchronized(this) {
        if(_challengeRewardsDao == null) {
          _challengeRewardsDao = new ChallengeRewardsDao_Impl(this);
        }
        return _challengeRewardsDao;
      }
    }
  }

  @Override
  public AffiliateRewardDao getAffiliateRewardDao() {
    if (_affiliateRewardDao != null) {
      return _affiliateRewardDao;
    } else {
      synchronized(this) {
        if(_affiliateRewardDao == null) {
          _affiliateRewardDao = new AffiliateRewardDao_Impl(this);
        }
        return _affiliateRewardDao;
      }
    }
  }

  @Override
  public DailyQuestsDao getDailyQuestsDao() {
    if (_dailyQuestsDao != null) {
      return _dailyQuestsDao;
    } else {
      synchronized(this) {
        if(_dailyQuestsDao == null) {
          _dailyQuestsDao = new DailyQuestsDao_Impl(this);
        }
        return _dailyQuestsDao;
      }
    }
  }

  @Override
  public FriendQuestDao getFriendQuestDao() {
    if (_friendQuestDao != null) {
      return _friendQuestDao;
    } else {
      synchronized(this) {
        if(_friendQuestDao == null) {
          _friendQuestDao = new FriendQuestDao_Impl(this);
        }
        return _friendQuestDao;
      }
    }
  }

  @Override
  public LeaderboardDao getLeaderboardDao() {
    if (_leaderboardDao != null) {
      return _leaderboardDao;
    } else {
      synchronized(this) {
        if(_leaderboardDao == null) {
          _leaderboardDao = new LeaderboardDao_Impl(this);
        }
        return _leaderboardDao;
      }
    }
  }

  @Override
  public LeaguesDao getLeaguesDao() {
    if (_leaguesDao != null) {
      return _leaguesDao;
    } else {
      synchronized(this) {
        if(_leaguesDao == null) {
          _leaguesDao = new LeaguesDao_Impl(this);
        }
        return _leaguesDao;
      }
    }
  }

  @Override
  public FriendQuestMessageDao getFriendQuestMessageDao() {
    if (_friendQuestMessageDao != null) {
      return _friendQuestMessageDao;
    } else {
      synchronized(this) {
        if(_friendQuestMessageDao == null) {
          _friendQuestMessageDao = new FriendQuestMessageDao_Impl(this);
        }
        return _friendQuestMessageDao;
      }
    }
  }

  @Override
  public FriendQuestMessageStatusDao getFriendQuestMessageStatusDao() {
    if (_friendQuestMessageStatusDao != null) {
      return _friendQuestMessageStatusDao;
    } else {
      synchronized(this) {
        if(_friendQuestMessageStatusDao == null) {
          _friendQuestMessageStatusDao = new FriendQuestMessageStatusDao_Impl(this);
        }
        return _friendQuestMessageStatusDao;
      }
    }
  }

  @Override
  public ChallengeDao getChallengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  @Override
  public ChallengeItemsDao getChallengeItemsDao() {
    if (_challengeItemsDao != null) {
      return _challengeItemsDao;
    } else {
      synchronized(this) {
        if(_challengeItemsDao == null) {
          _challengeItemsDao = new ChallengeItemsDao_Impl(this);
        }
        return _challengeItemsDao;
      }
    }
  }

  @Override
  public ExploreDao getExploreDao() {
    if (_exploreDao != null) {
      return _exploreDao;
    } else {
      synchronized(this) {
        if(_exploreDao == null) {
          _exploreDao = new ExploreDao_Impl(this);
        }
        return _exploreDao;
      }
    }
  }

  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public RatingDao getRatingDao() {
    if (_ratingDao != null) {
      return _ratingDao;
    } else {
      synchronized(this) {
        if(_ratingDao == null) {
          _ratingDao = new RatingDao_Impl(this);
        }
        return _ratingDao;
      }
    }
  }

  @Override
  public OnboardingDao getOnboardingDao() {
    if (_onboardingDao != null) {
      return _onboardingDao;
    } else {
      synchronized(this) {
        if(_onboardingDao == null) {
          _onboardingDao = new OnboardingDao_Impl(this);
        }
        return _onboardingDao;
      }
    }
  }

  @Override
  public AppStateDao getAppStateDao() {
    if (_appStateDao != null) {
      return _appStateDao;
    } else {
      synchronized(this) {
        if(_appStateDao == null) {
          _appStateDao = new AppStateDao_Impl(this);
        }
        return _appStateDao;
      }
    }
  }

  @Override
  public LexemeDao getLexemeDao() {
    if (_lexemeDao != null) {
      return _lexemeDao;
    } else {
      synchronized(this) {
        if(_lexemeDao == null) {
          _lexemeDao = new LexemeDao_Impl(this);
        }
        return _lexemeDao;
      }
    }
  }

  @Override
  public DefinitionDao getDefinitionDao() {
    if (_definitionDao != null) {
      return _definitionDao;
    } else {
      synchronized(this) {
        if(_definitionDao == null) {
          _definitionDao = new DefinitionDao_Impl(this);
        }
        return _definitionDao;
      }
    }
  }

  // Last getter. A new DAO needs a volatile field, a getter in this pattern overriding the
  // abstract one in CashDatabases, and an entry in getRequiredTypeConverters.
  @Override
  public DictionaryDao getDictionaryDao() {
    if (_dictionaryDao != null) {
      return _dictionaryDao;
    } else {
      synchronized(this) {
        if(_dictionaryDao == null) {
          _dictionaryDao = new DictionaryDao_Impl(this);
        }
        return _dictionaryDao;
      }
    }
  }
}
