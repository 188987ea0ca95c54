/*
 * Collects compile-time string tags that name screens and UI components, with one constant per tag
 * and no behavior. Because each is a const val, the string is inlined into every caller at compile
 * time. Changing a value reaches callers once they are recompiled, while renaming a constant
 * breaks them. Most values are the constant's name in lower case, but a few are not, so code that
 * compares tags must use the constant and never rebuild the string from the name. No two constants
 * here share a value.
 */
package valsalio.amooz.common_domain.constant

/**
 * Silences the naming inspection for constant properties across the whole object; it changes
 * neither the values nor their inlining.
 */
@Suppress("ConstPropertyName")
object SentryTags {
    /**
     * Screen tags mostly follow a screen_ prefix plus a snake_case screen name; the prefix is part
     * of the stored value and is not added by any code here.
     */
    const val SCREEN_RESOURCE_CORRUPTION = "screen_resource_corruption"
    const val SCREEN_HOME = "screen_home"
    const val SCREEN_PROFILE = "screen_profile"
    const val SCREEN_EDIT_PROFILE = "screen_edit_profile"
    const val SCREEN_GIFT = "screen_gift"
    const val SCREEN_TIP = "screen_tip"
    const val SCREEN_LEITNER = "screen_leitner"
    const val SCREEN_LEITNER_LIST = "screen_leitner_list"
    const val SCREEN_LEITNER_REVIEW = "screen_leitner_review"
    const val SCREEN_EXPLORE = "screen_explore"
    const val SCREEN_EXPLORE_COURSES = "screen_explore_courses"
    const val SCREEN_EXPLORE_CATEGORIES = "screen_explore_categories"
    const val SCREEN_EXPLORE_AI_ASSISTANTS = "screen_explore_ai_assistants"
    const val SCREEN_EXPLORE_PEOPLE = "screen_explore_people"
    const val SCREEN_EXPLORE_SEARCH = "screen_explore_search"
    const val SCREEN_REWARD = "screen_reward"
    const val SCREEN_LATEST_PLAYED_COURSES = "screen_latest_played_courses"
    const val SCREEN_UNSAFE_PURCHASE = "screen_unsafe_purchase"
    const val SCREEN_SUBCOURSE_SLIDER = "screen_subcourse_slider"
    const val SCREEN_CHAIN = "screen_chain"
    const val SCREEN_BADGES = "screen_badges"
    const val SCREEN_AI_CHAT = "screen_ai_chat"
    const val SCREEN_DAILY_QUEST = "screen_daily_quest"
    const val SCREEN_FRIENDLY_QUEST = "screen_friendly_quest"
    const val SCREEN_MONTHLY_QUEST = "screen_monthly_quest"
    const val SCREEN_QUESTIONS = "screen_questions"
    const val SCREEN_OTHER_PROFILE = "screen_other_profile"
    const val SCREEN_RELATIONS = "screen_relations"
    const val SCREEN_FIND_CONTACTS = "screen_find_contacts"
    /**
     * Breaks the prefix pattern by putting screen at the end, so the value is
     * session_result_screen, not screen_session_result.
     */
    const val SCREEN_SESSION_RESULT = "session_result_screen"
    const val SCREEN_FEED = "screen_feed"
    const val SCREEN_ONBOARDING_MANAGER = "screen_onboarding_manager"
    const val SCREEN_SETTINGS = "screen_settings"
    const val SCREEN_ASK_FROM_AI = "screen_ask_from_ai"
    const val SCREEN_LEXEME_SEARCH = "screen_lexeme_search"
    const val SCREEN_HISTORY_AI_QUESTIONS = "screen_history_ai_questions"
    const val SCREEN_PREVIOUS_QUESTIONS_FROM_AI = "screen_previous_questions_from_ai"
    /**
     * Component tags use a component_ prefix instead; the two loading box tags differ only in
     * their last word, error versus loading.
     */
    const val COMPONENT_LOADING_BOX_CONTENT_ERROR = "component_loading_box_content_error"
    const val COMPONENT_LOADING_BOX_CONTENT_LOADING = "component_loading_box_content_loading"
    const val COMPONENT_DIALOG_REMOVE_LESSON_DOWNLOAD = "component_dialog_remove_lesson_download"
    const val COMPONENT_DIALOG_CANCEL_LESSON_DOWNLOAD = "component_dialog_cancel_lesson_download"
    const val COMPONENT_ROUNDED_BUTTON = "component_rounded_button"
    const val COMPONENT_BOTTOM_SHEET_NO_ENERGY = "component_bottom_sheet_no_energy"
    const val COMPONENT_BOTTOM_SHEET_ENERGY = "component_bottom_sheet_energy"
    const val COMPONENT_BOTTOM_SHEET = "component_bottom_sheet"
    const val COMPONENT_BASE_SCAFFOLD = "component_base_scaffold"
    /**
     * The value has no screen_ prefix, although the constant's name has one.
     */
    const val SCREEN_AI_RESPONSE_REVIEW = "ai_response_review"
    const val SCREEN_COMPETITION = "screen_competition"
    const val SCREEN_LEXEME_MODAL = "screen_lexeme_modal"

    /**
     * Settings sub-screens extend the plain screen_settings value with a suffix, so a check for
     * the exact settings tag will not match these.
     */
    const val SCREEN_SETTINGS_REPORT = "screen_settings_report"
    const val SCREEN_SETTINGS_GENERAL = "screen_settings_general"
    const val SCREEN_SETTINGS_APPEARANCE = "screen_settings_appearance"
    const val SCREEN_SETTINGS_DAILY_GOAL = "screen_settings_daily_goal"
    const val SCREEN_SETTINGS_FONT_SIZE = "screen_settings_font_size"
    const val SCREEN_SETTINGS_PLAYER = "screen_settings_player"
    const val SCREEN_SETTINGS_PLAYER_LINE = "screen_settings_player_line"
    const val SCREEN_SETTINGS_ABOUT = "screen_settings_about"
    const val SCREEN_SETTINGS_LEITNER = "screen_settings_leitner"
    const val SCREEN_SETTINGS_NOTIFICATIONS = "screen_settings_notifications"
    const val SCREEN_EXPLORE_PREVIEW = "screen_explore_preview"
    const val SCREEN_QUESTIONS_REVIEW = "screen_questions_review"
    const val SCREEN_QUESTIONS_MANAGER = "screen_questions_manager"
    const val SCREEN_LEAGUE = "screen_league"
    const val SCREEN_LEAGUE_RESULT = "screen_league_result"
    const val SCREEN_AI_ASSISTANT = "screen_ai_assistant"
    const val SCREEN_HISTORY_AI_ASSISTANT = "screen_history_ai_assistant"
    const val SCREEN_SHOP = "screen_shop"
    const val SCREEN_QUESTS = "screen_quests"
    const val SCREEN_ACHIEVEMENTS = "screen_achievements"
    const val SCREEN_SUGGESTED_FRIENDS = "screen_suggested_friends"
    const val SCREEN_INTRODUCE_TO_FRIENDS = "screen_introduce_to_friends"
    const val SCREEN_INVITE_FRIENDS = "screen_invite_friends"
    const val SCREEN_SEARCH_FRIENDS = "screen_search_friends"
    const val SCREEN_NOTIFICATION_CONSENT = "screen_notification_consent"
    const val SCREEN_SPLASH = "screen_splash"
    const val SCREEN_ONBOARDING = "screen_onboarding"
    const val SCREEN_MEDIACAST = "screen_mediacast"
    const val SCREEN_STORY= "screen_story"
    const val SCREEN_LOGIN= "screen_login"
    const val SCREEN_FEED_REACTIONS="screen_feed_reactions"
    /**
     * The value and the name share the spelling calender, so a lookup must use that exact spelling
     * to match.
     */
    const val SCREEN_CHAIN_CALENDER = "screen_chain_calender"
    const val SCREEN_CHAIN_GUIDE = "screen_chain_guide"

}
