package valsalio.amooz.dataprovider.db.tb

/**
 * Table names that entities and queries share, so both sides name the same table.
 */
object DaoKeys {
    const val ACHIEVEMENT_REWARDS = "achievement_rewards_tb"
    const val AFFILIATE_REWARDS = "affiliate_reward_tb"
    const val APP_STATE = "app_state_tb"
    const val APP_VERSION_CHECK = "app_version_check_tb"
}

const val LESSON_TABLE = "lesson_tb"
const val LEXEME_TABLE = "lexeme_tb"
const val TABLE_LEAGUES = "leagues_tb"
