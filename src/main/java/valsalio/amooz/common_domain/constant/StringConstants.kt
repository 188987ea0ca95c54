/*
 * Gathers shared string literals as compile-time constants: keys, query and status words, report
 * types, store identifiers, package names and fixed URLs. Nothing is computed, and each const val
 * is inlined into its callers. Several constants share one value, such as GEM and TYPE_GEM, so a
 * string comparison cannot tell which constant was meant. Values do not always match their names,
 * so read the value before relying on it.
 */
package valsalio.amooz.common_domain.constant

object StringConstants {
    const val BACK_TO_LEITNER = "back_to_leitner"
    const val NEXT_SESSION = "next_session"
    const val EMAIL = "email"
    const val PHONE = "phone"
    const val NAME = "name"
    const val ID = "id"
    const val TYPE = "type"
    const val SOURCE = "source"
    /**
     * Shares its value gem with GEM below, so the two are interchangeable wherever only the string
     * is compared.
     */
    const val TYPE_GEM = "gem"
    const val QUERY_BLOCK = "blocked"
    const val QUERY_CONVERSATIONS = "chats"
    const val START_COURSE = "startCourse"
    const val SUCCESS = "success"
    /**
     * FAILURE and FAIL are different strings, failure and fail; use the one whose value the other
     * side expects.
     */
    const val FAILURE = "failure"
    const val FAIL = "fail"
    const val SHOP = "shop"
    const val GEM = "gem"
    const val CLAIMED = "claimed"
    /**
     * The two shop URLs differ only in the status query parameter: failure here and success in
     * REDIRECT_URL, matching the FAILURE and SUCCESS values.
     */
    const val FAIL_REDIRECT_URL = "https://langapp.example/shop/?status=failure"
    const val REDIRECT_URL = "https://langapp.example/shop/?status=success"
    /**
     * This value is upper case, unlike most here, so a case-sensitive compare against unknown will
     * not match.
     */
    const val UNKNOWN = "UNKNOWN"
    const val IS_FROM_ONBOARDING = "is_from_onboarding"
    const val CONFIRM_OPENER_EXAM = "confirm_opener_exam"
    const val SESSION_DONE = "session_done"
    const val COMMENT_NEED_UPDATE = "COMMENT_NEED_UPDATE"
    const val NAVIGATE_TO_NEXT_SESSION_RESULT = "navigateToNextSessionResult"
    const val FIRST_UNREAD_SESSION = "first_unread_session_state"
    const val LEXEME_MODAL_RESULT = "LEXEME_MODAL_RESULT"
    const val LEXEME_MODAL_NEW_LEXEME_REQUEST = "LEXEME_MODAL_NEW_LEXEME_REQUEST"
    const val PAYMENT_RESULT = "PAYMENT_RESULT"
    const val TRACK_TAG = "TRACK_TAG"

    /**
     * The chat URLs hold the literal markers #recipients and #sso_token, and whatever fills them
     * must match those spellings exactly.
     */
    const val START_CHAT_URL = "https://test.talk.langapp.example/chat/new-message?recipients=#recipients"
    /**
     * The staging form uses the sso.staging and test.talk hosts, while the form without _STAGING
     * uses sso and talk; the nested redirect_url is not percent-encoded.
     */
    const val LOGIN_AND_START_START_CHAT_URL_STAGING = "https://sso.staging.langapp.example/?redirect_url=https://test.talk.langapp.example/chat/new-message?recipients=#recipients&sso_token=#sso_token"
    const val LOGIN_AND_START_START_CHAT_URL = "https://sso.langapp.example/?redirect_url=https://talk.langapp.example/chat/new-message?recipients=#recipients&sso_token=#sso_token"
    const val LOGIN_CHAT_URL = "https://sso.staging.langapp.example/?sso_token=#sso_token"
    const val PROFILE = "profile"
    const val MEDIA_CAST_SETTING = "MEDIA_CAST_SETTING"
    /**
     * Package name of Google's text-to-speech engine on Android.
     */
    const val TTS_ENGINES_PACKAGE_NAME = "com.google.android.tts"

    //region league
    const val LEAGUE_PROMOTE = "promote"
    const val LEAGUE_DEMOTE = "demote"
    /**
     * The remain result is the past-tense word remained, unlike promote and demote.
     */
    const val LEAGUE_REMAIN = "remained"
    //endregion

    // in app notification
    const val IN_APP_NOTIFICATION_KEY = "silent_notification"
    const val IN_APP_NOTIFICATION_VALUE = "true"
    const val IN_APP_NOTIFICATION_TITLE = "title"
    const val IN_APP_NOTIFICATION_SUBTITLE = "subtitle"
    const val IN_APP_NOTIFICATION_IMAGE_URL = "image_url"
    const val IN_APP_NOTIFICATION_LINK = "cta_link"
    const val IN_APP_NOTIFICATION_MAIN_BUTTON_LABEL = "cta_label"
    const val IN_APP_NOTIFICATION_DISMISS_BUTTON_LABEL = "dismissive_label"

    const val TIP_DEFAULT_THUMBNAIL = "https://academy.res.langapp.example/Education_15eeb67b08.jpeg"

    /**
     * These store identifiers line up with the market URL prefixes and package names further down,
     * where cafe goes with the bazaar scheme and package.
     */
    const val MYKET = "myket"
    const val CAFE = "cafe"
    const val GOOGLE = "google"
    const val NOTIFICATION_ACTION_CLICK = "clicked"
    const val NOTIFICATION_ACTION_DISMISS = "dismissed"

    /**
     * The names are capitalized because false and true are Kotlin keywords, and the lower-case
     * values match what Boolean.toString() returns.
     */
    const val False = "false"
    const val True = "true"
    const val REFERRAL = "referral"
    const val STREAK_BROKEN = "broken"
    const val STREAK_RESCUED = "rescued"

    // Report
    const val REPORT_TYPE_QUESTION = "question"
    const val REPORT_TYPE_LESSON = "lesson"
    const val REPORT_TYPE_SESSION = "session"
    const val REPORT_TYPE_GENERAL = "general"
    const val REPORT_TYPE_PART = "part"
    const val REPORT_TYPE_COMMENT = "comment"
    const val REPORT_TYPE_PACKAGE = "package"
    const val REPORT_TYPE_TIP = "tip"
    const val REPORT_TYPE_MEDIACAST = "mediacast"
    const val REPORT_TYPE_STORY = "story"
    /**
     * Student reports use the value person, the same string as QUERY_REPORT_PERSON.
     */
    const val REPORT_TYPE_STUDENT = "person"
    const val REPORT_TYPE_AI_QUESTION = "ai_question"
    const val REPORT_TYPE_AI_ASSISTANT = "ai_assistant"
    const val REPORT_TYPE_AI_THREAD = "ai_thread"

    const val URL_ZABANSHENAS_EMAIL = "email@langapp.example"
    const val URL_ZABANSHENAS_EMAIL_SUBJECT = "LangApp"
    const val URL_ZABANSHENAS_WEBSITE = "https://langapp.example/"
    const val URL_ZABANSHENAS_TOS = "https://langapp.example/terms/"
    const val URL_TELEGRAM_CHANNEL = "https://t.me/langapp_channel"
    const val URL_INSTAGRAM_PAGE = "https://www.instagram.com/langapp_channel/"
    /**
     * Each prefix ends right after id=, so an application id is appended directly with no
     * separator.
     */
    const val GOOGLE_MARKET_URL_PREFIX = "market://details?id="
    const val MYKET_MARKET_URL_PREFIX = "myket://comment?id="
    const val CAFE_MARKET_URL_PREFIX = "bazaar://details?id="
    /**
     * Equals the platform's Settings.ACTION_APP_NOTIFICATION_SETTINGS action string.
     */
    const val ACTION_APP_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS"
    const val PLAY_STORE_DIRECT_LINK_PREFIX = "https://play.google.com/store/apps/details?id="
    const val URL_DEEPLINK_PREFIX = "deeplink/"

    const val GOOGLE_PACKAGE_NAME = "com.android.vending"
    const val CAFE_PACKAGE_NAME = "com.farsitel.bazaar"
    const val MYKET_PACKAGE_NAME = "ir.mservices.market"
    const val PACKAGE_NAME_INSTAGRAM = "com.instagram.android"

    const val PACKAGE_NAME_TELEGRAM = "org.telegram.messenger"
    const val PACKAGE_NAME_TELEGRAM_PLUS = "org.telegram.plus"
    const val PACKAGE_NAME_TELEGRAM_WEB = "org.telegram.messenger.web"
    const val PACKAGE_NAME_TELEGRAM_X = "org.thunderdog.challegram"
    const val PACKAGE_NAME_TELEGRAM_GRAPH = "ir.ilmili.telegraph"
    const val NIKENAME = "nickname"
    const val USERNAME = "username"

    /**
     * The WE_ markers come in KEY and VALUE pairs, and three of those values are the string true.
     */
    const val WE_DEFAULT_CHANNEL_NAME = "General"
    const val WE_CUSTOM_LAYOUT_KEY = "custom_layout"
    const val WE_CUSTOM_LAYOUT_VALUE = "custom_icon"
    const val WE_CUSTOM_RENDER_KEY = "we_custom_render"
    const val WE_CUSTOM_RENDER_VALUE = "true"
    const val WE_MESSAGE_DATA_KEY = "message_data"
    const val WE_NOTIFICATION_CATEGORY_NAME = "notification_category_name"
    const val WE_NOTIFICATION_CATEGORY_PRIORITY = "notification_category_priority"
    const val WE_USER_IN_APP_REVIEW_REQUEST_KEY = "user_in_app_review_request"
    const val WE_USER_IN_APP_REVIEW_REQUEST_VALUE = "true"

    const val WE_USER_DB_REQUEST_KEY = "request_database"
    const val WE_USER_DB_REQUEST_VALUE = "true"

    /**
     * Uses the same key string, source, as SOURCE at the top.
     */
    const val WE_SOURCE_KEY = "source"
    const val WE_SOURCE_VALUE = "webengage"

    /**
     * Several query values are past-tense words such as followed and unblocked. QUERY_SUPPORT is
     * conversations, while QUERY_CONVERSATIONS is chats.
     */
    const val QUERY_WELCOME = "welcome"
    const val QUERY_FOLLOW = "followed"
    const val QUERY_UNFOLLOW = "unfollowed"
    const val QUERY_FOLLOWINGS = "following"
    const val QUERY_FOLLOWERS = "followers"
    const val QUERY_NUDGE = "nudge"
    const val QUERY_UNBLOCK = "unblocked"
    const val QUERY_REPORT_PERSON = "person"
    const val QUERY_ALL = "all"
    const val QUERY_SUPPORT = "conversations"
    const val QUERY_CELEBRATE = "celebrate"

    /**
     * Ends in a slash, so appended text starts a new path segment.
     */
    const val BASE_URL_CRISP = "https://langapp.example/chat/"
    const val APP_PACKAGE = "app_package"
    const val APP_NAME = "app_name"
    const val APP_VERSION = "app_version"
    const val APP_UID = "app_uid"

    const val HASH = "hash"
    const val USERID = "userId"

    const val FIELD_CRITICAL = "critical"
    const val FIELD_WARNING = "warning"
    const val FIELD_INFORMATIONAL = "informational"

    /**
     * These two values are spaced phrases rather than snake_case keys, so they must be matched
     * word for word.
     */
    const val FIELD_PROFILE_UPLOADED = "profile picture updated"
    const val FIELD_PROFILE_REMOVED = "profile image deleted"
    const val FIELD_PROFILE_PIC = "profile_pic"
    /**
     * Starts with a capital letter; URI schemes compare case-insensitively under RFC 3986, but
     * plain string compares do not.
     */
    const val APP_DEFAULT_SCHEME = "Zamooz"

}
