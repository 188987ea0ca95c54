/*
 * Holds compile-time constants in one object: most are text labels, three are one-character
 * separators (a comma, a space and a hash), and DEFAULT_KEY is -1. Because const val values are
 * inlined into callers at compile time, changing one needs every module that uses it recompiled.
 * No two values are currently equal.
 */
package valsalio.amooz.common_domain.api

object AppState {
    /**
     * A comma; values that themselves contain a comma split into extra items, e.g. "a,b" and "c"
     * join to "a,b,c", which splits back into three.
     */
    const val DEFAULT_SEPARATOR = ","
    /**
     * Equals the -1 default that AppStateRepository gives stateKey2, so passing it matches
     * omitting that argument.
     */
    const val DEFAULT_KEY = -1
    const val USER_IN_APP_REVIEW_REQUEST = "USER_IN_APP_REVIEW_REQUEST"
    const val ONBOARDING_TOTAL_STEP = "ONBOARDING_TOTAL_STEP"
    const val ONBOARDING_STEP = "ONBOARDING_STEP"
    const val ASK_FROM_AI = "ASK_FROM_AI"
    const val AI_CHAT_DATA = "AI_CHAT_DATA"
    const val AI_CHAT_MESSAGE_DATA = "AI_CHAT_MESSAGE_DATA"
    const val LAST_ONBOARDING_DATE = "LAST_ONBOARDING_DATE"
    const val ONBOARDING_RECOMMENDED_COURSE = "ONBOARDING_RECOMMENDED_COURSE"
    const val ONBOARDING_RECOMMENDED_COURSE_NAME = "ONBOARDING_RECOMMENDED_COURSE_NAME"
    /**
     * The value is not the name's text; anything comparing by text sees only the value, so
     * renaming the constant is harmless but changing the string is not.
     */
    const val DISABLED_SHAKE_TO_REPORT = "IGNORE_SHAKE_TO_REPORT"
    const val GENERAL_SETTING = "GENERAL_SETTING"
    const val SPEECH_SERVICE_AVAILABLE = "SPEECH_SERVICE_AVAILABLE"
    const val LEAGUE_LAST_CUP_ANIMATION = "LEAGUE_LAST_CUP_ANIMATION"
    const val LEAGUE_LAST_LEADERBOARD_ID = "LEAGUE_LAST_LEADERBOARD_ID"
    const val LEAGUE_LAST_LEADERBOARD_SLUG = "LEAGUE_LAST_LEADERBOARD_SLUG"
    const val LEAGUE_LEADERBOARD_MY_RANK = "LEAGUE_LEADERBOARD_MY_RANK"
    const val DAILY_QUEST_ITEM = "DAILY_QUEST_ITEM"
    const val DAILY_QUEST_ITEM_PROGRESS = "DAILY_QUEST_ITEM_PROGRESS"
    /**
     * Lower-case value, like CONFIG_SPEECH_SERVICE, VPN_WARNING, TRANSLATE_IN_CONTEXT,
     * ENERGY_CONSUMPTION_UX, SUBSCRIPTION_SHOWCASE_UX and PURCHASABLE_VARIATION, so no single rule
     * turns names into values.
     */
    const val MOVED_DOWNLOAD_FILES = "moved_download_files"
    const val LESSON_LAST_PROGRESS = "LESSON_LAST_PROGRESS"
    const val LESSON_DOWNLOAD_STATE = "LESSON_DOWNLOAD_STATE"
    /**
     * A single space, so an entry containing a space splits in two when a list joined with it is
     * split again.
     */
    const val LESSON_DOWNLOADED_LIST_SEPARATOR = " "
    const val USER_DB_REQUEST = "USER_DB_REQUEST"
    const val IS_UNLOCK_EXPLORE = "IS_UNLOCK_EXPLORE"
    const val COURSE_LAST_PROGRESS = "COURSE_LAST_PROGRESS"
    const val CALCULATED_COURSE_PROGRESS = "CALCULATED_COURSE_PROGRESS"
    const val CALCULATED_COURSE_PROGRESS_2 = "CALCULATED_COURSE_PROGRESS_2"
    const val SUB_COURSE = "SUB_COURSE"
    const val CONFIG_SPEECH_SERVICE = "speech_service"
    const val SPEECH_SERVICE_DEFAULT = "SPEECH_SERVICE_DEFAULT"
    const val SPEECH_SERVICE_GOOGLE_TRY_COUNT = "SPEECH_SERVICE_GOOGLE_TRY_COUNT"
    const val LAST_PERMISSION_NOTIFICATIONS_CHECK = "LAST_PERMISSION_NOTIFICATIONS_CHECK"
    const val IS_POST_NOTIFICATION_PERMISSION_GRANTED = "IS_POST_NOTIFICATION_PERMISSION_GRANTED"
    const val DAILY_XP_FINISH_ANIMATION = "DAILY_XP_FINISH_ANIMATION"
    const val DAILY_XP_LAST_PROGRESS = "DAILY_XP_LAST_PROGRESS"
    const val LAST_ACHIEVED_OF_ACHIEVEMENTS_ITEM = "LAST_ACHIEVED_OF_ACHIEVEMENTS_ITEM"
    const val LEITNER_SETTING = "LEITNER_SETTING"
    const val LEITNER_XP_STORAGE = "LEITNER_XP_STORAGE"
    const val LEXEME_DICTIONARIES_LIST = "LEXEME_DICTIONARIES_LIST"
    const val LATEST_APP_VERSION = "LATEST_APP_VERSION"
    const val RECENT_SEARCH_LIST = "RECENT_SEARCH_LIST"
    const val STORY_RE_INIT = "STORY_RE_INIT"
    const val STORY_LAST_RESULT_DATA = "STORY_LAST_RESULT_DATA"
    const val QUIZ_LAST_IDS = "QUIZ_LAST_IDS"
    const val QUIZ_LAST_RESULT_DATA = "QUIZ_LAST_RESULT_DATA"
    const val QUIZ_SESSION_START_TIME = "QUIZ_SESSION_START_TIME"
    const val LAST_SCORE_OF_MONTHLY_CHALLENGE = "LAST_SCORE_OF_MONTHLY_CHALLENGE"
    const val NEED_ONBOARDING = "NEED_ONBOARDING"
    const val VPN_WARNING = "vpn_warning"
    const val VPN_SHEET_DO_NOT_SHOW_AGAIN = "VPN_SHEET_DO_NOT_SHOW_AGAIN"
    const val SYNC_STARTED_OVER = "SYNC_STARTED_OVER"
    const val LEITNER_SORTING_MODEL = "LEITNER_SORTING_MODEL"
    const val SKIP_ONBOARDING_SUGGESTION = "SKIP_ONBOARDING_SUGGESTION"
    const val LATEST_FRIENDLY_QUEST_ID = "LATEST_FRIENDLY_QUEST_ID"
    /**
     * As with DISABLED_SHAKE_TO_REPORT, the value does not follow the name; lookups by text use
     * the value.
     */
    const val LATEST_FRIENDLY_QUEST_SUCCESSFUL = "IS_FRIENDLY_QUEST_COMPLETED"
    const val LATEST_CHALLENGE_ID = "LATEST_CHALLENGE_ID"
    const val IS_CHALLENGE_COMPLETED = "IS_CHALLENGE_COMPLETED"
    const val LESSON_PLAYER_SETTING = "LESSON_PLAYER_SETTING"
    const val LAST_READING_SESSION = "LAST_READING_SESSION"
    const val SHOW_VPN_WARNING_IN_SESSION = "SHOW_VPN_WARNING_IN_SESSION"
    const val TRANSLATE_IN_CONTEXT = "translation_in_context"
    const val ENERGY_CONSUMPTION_UX = "energy_consumption_ux"
    const val SUBSCRIPTION_SHOWCASE_UX = "subscription_showcase_ux"
    const val PURCHASABLE_VARIATION = "purchasable_variation"
    const val BOOSTER = "BOOSTER"
    /**
     * A hash mark, distinct from the comma and space separators above.
     */
    const val BOOSTER_SEPARATOR = "#"
    const val LATEST_STUDENT_FEED = "LATEST_STUDENT_FEED"
    const val LATEST_STUDENT_FEED_FOR_BADGE = "LATEST_STUDENT_FEED_FOR_BADGE"
    const val TODAY_CHAIN_FEEDBACK_SHOWN = "TODAY_CHAIN_FEEDBACK_SHOWN"
    const val TODAY_DISPLAY_SUBSCRIPTION_OFFER_SHOWN = "TODAY_DISPLAY_SUBSCRIPTION_OFFER_SHOWN"
    const val IN_APP_NOTIFICATION = "IN_APP_NOTIFICATION"
    const val USER_AGREE_WITH_RESOURCE_CORRUPTION = "USER_AGREE_WITH_RESOURCE_CORRUPTION"
    /**
     * Name and value use opposite words; code reading this by text sees the SHOW form.
     */
    const val HIDE_HOME_STREAK_BADGE = "SHOW_HOME_STREAK_BADGE"
}
