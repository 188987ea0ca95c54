/*
 * Declares the analytics contract for the domain layer: an interface with one method for each kind
 * of user or network event, plus three nested objects of string constants for event names,
 * parameter keys and parameter values. Callers pass typed fields, most of them nullable. How those
 * fields become an event name and a key-value payload is left to the implementing class, while the
 * generic track method takes a map the caller has already built. The interface holds no state and
 * requires no order of calls. Many constant values differ from the constant names.
 */
package valsalio.amooz.common_domain

/**
 * One method per event, plus a generic track for events without a dedicated method. Ids and most names are
 * nullable; the implementation logs and drops an event whose required values are null.
 */
interface EventTracker {
    /**
     * Both destination flags default to true, so a call that names neither goes to both. The map's
     * values may be null.
     */
    fun track(name: String, data: Map<String, Any?>, firebase: Boolean = true, webEngage: Boolean = true)

    /**
     * Only isSuccessful is required, so trackSync(false) leaves gainedXp and updatedLexemesCount
     * null and the extra map empty. In Kotlin an override cannot redeclare default values, so
     * these defaults, and those on track, hold for every implementation when called through this
     * interface.
     */
    fun trackSync(
        isSuccessful: Boolean,
        gainedXp: Int? = null,
        updatedLexemesCount: Int? = null,
        additionalData: Map<String, Any?> = emptyMap(),
    )

    /**
     * The snake_case parameter names match the EventParam keys ENDPOINT, ERROR_CODE, REQUEST_DATE
     * and RESPONSE_DURATION_MS word for word. Renaming a parameter breaks any caller that passes
     * it as a named argument. All four are non-null, so a failure cannot be reported without a
     * code and both timings.
     */
    fun trackFailedRequest(
        endpoint: String,
        error_code: String,
        request_date: Long,
        response_duration_ms: Long,
    )

    /**
     * Of the ten fields, only sourceOfChange and delayChanged are non-null. xp is a Float here,
     * while trackSync and trackSessionEngagement take Int experience values. Kotlin does not
     * convert between Int and Float implicitly, so a caller moving a value between them must call
     * toFloat() or toInt(), and toInt() truncates, e.g. 12.7f becomes 12.
     */
    fun trackWordAction(
        word: String?,
        address: String?,
        sourceOfChange: String,
        action: String?,
        answerQuality: Int?,
        xp: Float?,
        delayChanged: Boolean,
        delayChangeMethod: String?,
        customDelay: String?,
        uiType: String?,
    )

    /**
     * Course and subcourse each come as an id and a name that are nullable on their own, so a call
     * may carry an id without its name or the reverse.
     */
    fun trackHintView(
        word: String?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
    )

    /**
     * Both invite-link methods take a non-null Int user id, while trackInAppPurchaseWarning takes
     * its user id as a nullable String, so an id moving between them needs an explicit conversion.
     */
    fun trackCopyInviteLink(userId: Int)

    /**
     * method is nullable, so a share can be reported without saying how it was sent.
     */
    fun trackShareInviteLink(
        userId: Int,
        method: String?,
    )

    /**
     * Every field is a nullable String, so the call compiles even when none of the purchase
     * identifiers is known.
     */
    fun trackInAppPurchaseWarning(
        marketDeveloperPayload: String?,
        dynamicPriceToken: String?,
        marketPurchaseSku: String?,
        userId: String?,
    )

    /**
     * The two user ids differ in type: this_user_id is Int? and that_user_id is String?, so an id
     * taken from one side must be converted before it is passed as the other.
     */
    fun trackChatInteraction(
        action: String?,
        this_user_id: Int?,
        that_user_id: String?,
    )

    /**
     * trackExplorePreviewViewed and trackExplorePreviewEnroll take the same five parameters in the
     * same order, so calling the wrong one still compiles. Only the method name tells a view from
     * an enroll.
     */
    fun trackExplorePreviewViewed(
        type: String?,
        name: String?,
        levelIndicator: String?,
        courseId: Int?,
        entityId: Int?,
    )

    fun trackExplorePreviewEnroll(
        type: String?,
        name: String?,
        levelIndicator: String?,
        courseId: Int?,
        entityId: Int?,
    )

    /**
     * All three ids are nullable, so a download click can be recorded with any of them missing.
     */
    fun trackOnDownloadLessonClicked(
        lessonId: Int?,
        parentCourseId: Int?,
        parentSubCourseId: Int?,
    )

    /**
     * action is the only required field. timeSpendSeconds counts whole seconds, so a duration
     * measured in milliseconds must be divided first, e.g. 45000 ms becomes 45.
     */
    fun trackSessionEngagement(
        sessionId: Int?,
        sessionName: String?,
        action: String,
        type: String?,
        score: Int?,
        xp: Int?,
        parentLessonId: Int?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
        timeSpendSeconds: Int?,
    )

    /**
     * A question is tied to its context by parentSessionId and parentSessionName, not by the
     * lesson and course ids the session-level methods take.
     */
    fun trackQuestionEngagement(
        questionId: Int?,
        action: String,
        type: String?,
        state: String?,
        parentSessionId: Int?,
        parentSessionName: String?,
    )

    /**
     * type is required, and questionId may be null.
     */
    fun trackQuestionElementEngagement(
        questionId: Int?,
        type: String,
    )

    /**
     * Unlike the other session-related methods, every parameter here is non-null, including the
     * parent session id and name, so a click cannot be reported without a session.
     */
    fun trackMediaControllerClick(
        action: String,
        triggerLocation: String,
        parentSessionId: Int,
        parentSessionName: String,
    )

    fun trackMediacastError(code: String)

    fun trackSkippingQuestionConfirmation(
        type: String,
        action: String,
    )

    /**
     * energyOnShow is the only required Int. action is a plain String, so the three
     * ENERGY_CONSUMPTION_BOTTOM_SHEET_ACTION_ values in EventValue are a convention the compiler
     * does not enforce.
     */
    fun trackEnergyConsumptionBottomSheet(
        sessionId: Int?,
        sessionName: String?,
        action: String,
        energyOnShow: Int,
        type: String?,
        parentLessonId: Int?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
    )

    /**
     * assistantName may be null while action is required, and time is in whole seconds.
     */
    fun trackAiAssistantEngagement(
        assistantName: String?,
        action: String,
        timeSpendSeconds: Int?,
    )

    /**
     * Same shape as trackQuestionEngagement, except that requestStatus replaces action and, unlike
     * action there, may be null.
     */
    fun trackAiQuestionExplanation(
        questionId: Int?,
        requestStatus: String?,
        type: String?,
        state: String?,
        parentSessionId: Int?,
        parentSessionName: String?,
    )

    /**
     * selectedRowsCount is nullable, so 0 and null are distinct values: 0 states a count of zero,
     * while null gives no count at all.
     */
    fun trackAskFromAiInMediaCastSessionsEngagement(
        sessionId: Int?,
        sessionName: String?,
        action: String,
        selectedRowsCount: Int?,
        timeSpendSeconds: Int?,
    )

    fun trackRecentAiAssistantChatsEngagement(assistantName: String?)

    /**
     * The chat is identified only by session id and name, and both are nullable.
     */
    fun trackRecentAskFromAiInChatsEngagement(
        sessionId: Int?,
        sessionName: String?,
    )

    /**
     * Each of these single-argument methods takes a plain String. The rating, reset, delay and
     * search methods require a non-null value, while the two explore-row methods accept a null row
     * name.
     */
    fun trackRatingRequestEngagement(action: String)

    fun trackResetDatabase(action: String)

    fun trackSetNewDelay(type: String)

    fun trackSearchExplore(query: String)

    fun trackExploreRowSwiped(rowName: String?)

    fun trackExploreRowClickedOnMore(rowName: String?)

    /**
     * id, type and name are all nullable. EventValue holds TAG and CATEGORY strings, but type is a
     * free String and accepts any value.
     */
    fun trackExploreTagOrCategoryViewed(
        id: Int?,
        type: String?,
        name: String?,
    )

    /**
     * Carries the same parent lesson, course and subcourse fields as trackSessionEngagement, with
     * tipId and tipTitle in place of the session id and name. action is required, and time is in
     * seconds.
     */
    fun trackLessonTipEngagement(
        tipId: Int?,
        tipTitle: String?,
        action: String,
        parentLessonId: Int?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
        timeSpendSeconds: Int?,
    )

    /**
     * screenName is nullable but screenClass is not. EventValue keeps SCREEN_CLASS_ and
     * SCREEN_NAME_ constants in separate groups, but both parameters are plain Strings, so the
     * compiler does not stop a name constant from being passed as the class.
     */
    fun trackScreenView(
        screenName: String?,
        screenClass: String,
    )

    /**
     * Event-name strings. Several values differ from their constant names, e.g. HINT_VIEW is
     * hint_table_viewed and PREVIEW_ENROLL is clicked_on_enroll, so a search for an event by its
     * recorded name must use the value.
     */
    object EventName {
        const val SYNC_DATA = "sync_data"
        const val FAILED_REQUEST = "failed_request"
        const val HINT_VIEW = "hint_table_viewed"
        const val WORD_ACTION = "word_action"
        const val REFERRAL_SHARE = "referral_share"
        const val IN_APP_PURCHASE_WARNING = "in_app_purchase_warning"
        const val CHAT_INTERACTION = "chat_interaction"
        const val PREVIEW_VIEWED = "preview_viewed"
        const val PREVIEW_ENROLL = "clicked_on_enroll"
        const val CLICK_ON_DOWNLOAD = "clicked_on_download"
        const val SESSION_ENGAGEMENT = "session_engagement"
        const val QUESTION_ENGAGEMENT = "question_engagement"
        const val QUESTION_ELEMENT_ENGAGEMENT = "question_element_engagement"
        const val MEDIA_CONTROLLER_CLICK = "media_controller_click"
        const val MEDIACAST_ERROR = "mediacast_error"
        const val SKIPPING_QUESTION_CONFIRMATION = "skipping_question_confirmation"
        const val ENERGY_CONSUMPTION_BOTTOM_SHEET = "energy_consumption_bottomsheet"
        const val AI_ASSISTANT_ENGAGEMENT = "ai_assistant_engagement"
        const val AI_QUESTION_EXPLANATION = "ai_question_explanation"
        const val ASK_FROM_AI_IN_MEDIACAST_SESSIONS_ENGAGEMENT = "ask_from_ai_in_mediacast_sessions"
        const val RECENT_AI_ASSISTANT_CHATS_ENGAGEMENT = "recent_ai_assistant_chats"
        const val RECENT_ASK_FROM_AI_CHATS_ENGAGEMENT = "recent_ask_from_ai_chats"
        const val RATING_REQUEST_ENGAGEMENT = "rating_request_engagement"
        const val RESET_DATABASE = "reset_database"
        const val SET_NEW_DELAY = "set_new_delay"
        const val SEARCH_EXPLORE = "search_explore_performed"
        const val EXPLORE_ROW_SWIPED = "explore_row_swiped"
        const val EXPLORE_ROW_CLICKED_ON_MORE = "explore_row_clicked_on_more"
        const val TAG_OR_CATEGORY_VIEWED = "tag_or_category_viewed"
        const val RELATED_TIP_TO_LESSON_ENGAGEMENT = "related_tip_to_lesson_engagement"
        const val SCREEN_VIEW = "screen_view"
    }

    /**
     * Parameter-key strings for event payloads. Because they are const val, each Kotlin call site
     * gets the value inlined at compile time, so an edited value takes effect only in code
     * recompiled against it.
     */
    object EventParam {
        const val ACTION = "action"
        const val ENDPOINT = "endpoint"
        const val ERROR_CODE = "error_code"
        const val REQUEST_DATE = "request_date"
        const val RESPONSE_DURATION_MS = "response_duration_ms"
        const val GAINED_XP = "gained_xp"
        const val UPDATED_LEXEMES_COUNT = "updated_lexemes_count"
        const val WORD = "word"
        const val ADDRESS = "address"
        const val SOURCE_OF_CHANGE = "source_of_change"
        const val ANSWER_QUALITY = "answer_quality"
        const val XP = "xp"
        /**
         * These keys differ from their constant names: DELAY_CHANGED is has_delay_changed and
         * CUSTOM_DELAY is custom_delay_set.
         */
        const val DELAY_CHANGED = "has_delay_changed"
        const val DELAY_CHANGE_METHOD = "delay_change_method"
        const val CUSTOM_DELAY = "custom_delay_set"
        const val UI_TYPE = "ui_type"

        // Hint related parameters
        const val HINTED_WORD = "hinted_word"

        // Referral share related parameters
        const val METHOD = "method"

        // In-App Purchase Warning parameters
        const val MARKET_DEVELOPER_PAYLOAD = "market_developer_payload"
        const val DYNAMIC_PRICE_TOKEN = "dynamic_price_token"
        const val MARKET_PURCHASE_SKU = "market_purchase_sku"

        // Chat interaction parameters
        const val THIS_USER_ID = "this_user_id"
        const val THAT_USER_ID = "that_user_id"

        // Preview viewed parameters
        const val TYPE = "type"
        const val NAME = "name"
        const val LEVEL_INDICATOR = "level_indicator"
        const val COURSE_ID = "course_id"
        const val ENTITY_ID = "entity_id"

        const val PARENT_COURSE_ID = "parent_course_id"
        /**
         * The subcourse keys write subcourse as one word in the value, while the constant names
         * split it as SUB_COURSE.
         */
        const val PARENT_SUB_COURSE_ID = "parent_subcourse_id"

        const val POINTS_GAINED = "points_gained"

        const val STUDENT_ID = "student_id"

        // Session related parameters
        const val PARENT_LESSON_ID = "parent_lesson_id"
        const val PARENT_COURSE_NAME = "parent_course_name"
        const val PARENT_SUB_COURSE_NAME = "parent_subcourse_name"
        /**
         * The key's value carries no unit, unlike the timeSpendSeconds parameters on the interface
         * methods.
         */
        const val TIME_SPENT = "time_spent"

        const val LESSON_ID = "lesson_id"
        const val PARENT_LESSON_NAME = "parent_lesson_name"
        const val STATE = "state"
        const val PARENT_SESSION_ID = "parent_session_id"
        const val PARENT_SESSION_NAME = "parent_session_name"

        const val TRIGGER_LOCATION = "trigger_location"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"

        const val ENERGY_ON_SHOW = "energy_on_show"

        const val REQUEST_STATUS = "request_status"
        const val LESSON_NAME = "lesson_name"
        const val ID = "id"
        const val DELAY_AUTOMATIC = "automatic"
        const val DELAY_CUSTOM = "custom"
        const val ACCURACY = "accuracy"
        const val QUERY = "query"
        const val ROW_NAME = "row_name"
    }

    /**
     * Parameter values and screen identifiers. Values are not unique within this object: STORY and
     * SCREEN_NAME_STORY are both story, and MEDIACAST, AI_CHAT, TIP and RELATED_TIP each share a
     * value with their SCREEN_NAME_ counterparts, as SCREEN_CLASS_SHOP does with SCREEN_NAME_SHOP.
     * Comparing a received string therefore cannot tell which constant produced it.
     */
    object EventValue {
        const val HINT_PLAYED = "hint_played"
        const val SPEAK_TRIED = "speak_tried"
        const val REFERRAL_LINK_COPY = "link_copy"
        const val REFERRAL_LINK_SHARE = "os_share_sent"
        const val PEOPLE = "people"
        const val PREV_SENTENCE = "prev_sentence"
        const val CAUSED_SKIP = "caused_skip"
        const val NEXT_SENTENCE = "next_sentence"
        const val OPENER_EXAM = "opener_exam"
        const val UI_TYPE_BOTTOMSHEET = "bottomsheet"
        const val UI_TYPE_TOOLTIP = "tooltip"
        const val AUTOMATED = "automated"
        const val CORRECT = "correct"
        const val CORRECT_WITH_TYPO = "correct_with_typo"
        const val INCORRECT = "incorrect"
        const val BLOCKED_BY_KNOWLEDGE = "blocked_by_knowledge"
        const val STORY = "story"
        const val WRITING = "writing"
        const val OPENED = "opened"
        const val CLOSED = "closed"
        const val SKIPPED = "skipped"
        const val QUESTION_BUNDLE = "question_bundle"
        const val MEDIACAST = "mediacast"
        const val MEDIACAST_CLOSED = "mediacast_closed"
        const val REPEAT_SENTENCE = "repeat_sentence"
        const val REPEAT_FILE = "repeat_file"
        const val REPEAT_NON = "repeat_non"
        const val PAUSE = "pause"
        const val PLAY = "play"
        const val PLAYER_SCREEN = "player_screen"
        const val QUITED = "quited"
        const val NOTIFICATION = "notification"
        const val RELATED_TIP = "related_tip"
        const val ENERGY_CONSUMPTION_BOTTOM_SHEET_ACTION_DISMISSED = "dismissed"
        const val ENERGY_CONSUMPTION_BOTTOM_SHEET_ACTION_SUBSCRIPTION = "clicked_on_subscription"
        const val ENERGY_CONSUMPTION_BOTTOM_SHEET_ACTION_SPENT = "energy_spent"
        const val ASSISTANT_NAME = "assistant_name"
        const val AI_CHAT = "ai_chat"
        const val TIP = "tip"
        const val RESOURCE_PLAYED = "resource_played"
        const val USER = "user"
        const val TAG = "tag"
        const val BLOCKED_BY_PURCHASE = "blocked_by_purchase"
        const val CHOICE_SELECTED = "choice_selected"
        const val ABORTED = "aborted"

        const val CATEGORY = "category"
        const val PASSED = "passed"
        const val DENIED = "denied"
        const val GRANTED = "granted"
        const val CONFIRMED = "confirmed"
        const val RELATED_TIP_OPENED = "related_tip_opened"
        const val SCROLL_NON = "scroll_non"
        const val SCROLL_MIDDLE = "scroll_middle"
        const val SCROLL_FULLSCREEN = "scroll_fullscreen"
        const val SELECTED_ROWS_COUNT = "selected_rows_count"

        const val SCREEN_CLASS_PROFILE = "profile"
        const val SCREEN_CLASS_SESSION = "session"
        const val SCREEN_CLASS_INTERFACE = "interface"
        const val SCREEN_CLASS_ONBOARDING = "onboarding"
        const val SCREEN_CLASS_SHOP = "shop"
        const val SCREEN_CLASS_BOTTOM_SHEET = "bottom_sheet"
        const val SCREEN_CLASS_TOP_VIEW = "top_view"
        const val SCREEN_CLASS_SETTINGS = "settings"


        /**
         * Screen-name values. Some differ from their constant names, e.g.
         * SCREEN_NAME_FOLLOWINGS_LIST is following_list, SCREEN_NAME_LEITNER_WORD_SEARCH is
         * word_search and SCREEN_NAME_TRANSLATE_IN_CONTEXT is translation_in_context.
         */
        const val SCREEN_NAME_ABOUT = "about"
        const val SCREEN_NAME_ALL_SETTING = "all_settings"
        const val SCREEN_NAME_APPEARANCE = "appearance"
        const val SCREEN_NAME_EXPLORE = "explore"
        const val SCREEN_NAME_EXPLORE_BLANK = "explore_blank"
        const val SCREEN_NAME_EXPLORE_ALL_ASSISTANT = "explore_all_assistants"
        const val SCREEN_NAME_LEAGUE = "league"
        const val SCREEN_NAME_STREAK_TUTORIAL = "streak_tutorial_animation"
        const val SCREEN_NAME_LEAGUE_RESULT = "league_result"
        const val SCREEN_NAME_REFERRAL = "referral"
        const val SCREEN_NAME_REFERRAL_LIST = "referral_list"
        const val SCREEN_NAME_FRIENDLY_CHALLENGE_INTRO = "friendly_challenge_intro"
        const val SCREEN_NAME_DAILY_CHALLENGE_STATS = "daily_challenge_stats"
        const val SCREEN_NAME_MONTHLY_CHALLENGE_DETAILS = "monthly_challenge_details"
        const val SCREEN_NAME_STORY = "story"
        const val SCREEN_NAME_HOME = "home"
        const val SCREEN_NAME_LOGIN = "login"
        const val SCREEN_NAME_MY_PROFILE = "my_profile"
        const val SCREEN_NAME_OTHERS_PROFILE = "others_profile"
        const val SCREEN_NAME_QUESTION = "question"
        const val SCREEN_NAME_STREAK_STATS = "streak_stats"
        const val SCREEN_NAME_STREAK_CALENDAR = "streak_calendar"
        const val SCREEN_NAME_VERIFICATION_CODE = "verification_code"
        const val SCREEN_NAME_LEITNER_LIST_SHORT_TERM = "leitner_list_short_term"
        const val SCREEN_NAME_LEITNER_LIST_LONG_TERM = "leitner_list_long_term"
        const val SCREEN_NAME_LEITNER_LIST_NEED_REVIEW = "leitner_list_need_review"
        const val SCREEN_NAME_LEITNER_LIST_GRADUATED = "leitner_list_graduated"
        const val SCREEN_NAME_LEITNER_FONT_SIZE = "leitner_font_size"
        const val SCREEN_NAME_LEITNER_WORD_SEARCH = "word_search"
        const val SCREEN_NAME_LEITNER_LIST_MAIN = "leitner_list_main"
        const val SCREEN_NAME_LEITNER_WORD_CARD = "leitner_word_card"
        const val SCREEN_NAME_SESSION_STATS = "session_stats"
        const val SCREEN_NAME_MEDIACAST = "mediacast"
        const val SCREEN_NAME_MEDIACAST_PLAYER = "mediacast_player"
        const val SCREEN_NAME_MEDIACAST_FONT_SIZE= "mediacast_font_size"
        const val SCREEN_NAME_LEITNER = "leitner"
        const val SCREEN_NAME_SHOP = "shop"
        const val SCREEN_NAME_SUBSCRIPTION_DETAILS = "subscription_details"
        const val SCREEN_NAME_ACHIEVEMENTS = "achievements"
        const val SCREEN_NAME_BADGES = "badges"
        const val SCREEN_NAME_CHALLENGES = "challenges"
        const val SCREEN_NAME_REVIEWS = "reviews"
        const val SCREEN_NAME_SEARCH_FRIENDS = "search_friends"
        const val SCREEN_NAME_SUGGESTED_FRIENDS = "suggested_friends"
        const val SCREEN_NAME_EDIT_PROFILE = "edit_profile"
        const val SCREEN_NAME_NOTIFICATIONS = "notifications"
        const val SCREEN_NAME_REPORT_PREFERENCES = "report_preferences"
        const val SCREEN_NAME_EDIT_GOAL = "edit_goal"
        const val SCREEN_NAME_EDIT_AVATAR = "edit_avatar"
        const val SCREEN_NAME_FOLLOWERS_LIST = "followers_list"
        const val SCREEN_NAME_FOLLOWINGS_LIST = "following_list"
        const val SCREEN_NAME_RECENTLY_PLAYED = "recently_played"
        const val SCREEN_NAME_AI_QUESTION_EXPLANATION = "ai_question_explanation"
        /**
         * Its value is ask_from_ai_in_sessions, which differs from the EventName value
         * ask_from_ai_in_mediacast_sessions.
         */
        const val SCREEN_NAME_ASK_FROM_AI_IN_MEDIACAST_SESSIONS = "ask_from_ai_in_sessions"
        /**
         * This constant lacks the NAME_ part that its neighbours carry, so a search by the
         * SCREEN_NAME_ prefix misses it.
         */
        const val SCREEN_RECENT_ASK_FROM_AI_IN_CHATS = "recent_ask_from_ai_chats"
        const val SCREEN_NAME_SEARCH_EXPLORE = "search_explore"
        const val SCREEN_NAME_AI_ASSISTANT = "ai_assistant"
        const val SCREEN_NAME_TAG_OR_CATEGORY = "tag_or_category"
        const val SCREEN_NAME_PREVIEW = "preview"
        const val SCREEN_NAME_TRANSLATE_IN_CONTEXT = "translation_in_context"

        const val SCREEN_NAME_SPLASH_SCREEN = "splash_screen"
        const val SCREEN_NAME_CONTACT_REQUEST_PERMISSION = "contact_request_permission"
        const val SCREEN_NAME_NOTIFICATION_REQUEST_PERMISSION = "notification_request_permission"
        const val SCREEN_NAME_REGION_UNAVAILABLE = "region_unavailable"
        const val SCREEN_NAME_DATE_MISMATCH = "date_mismatch"
        const val SCREEN_NAME_SELECT_COURSE = "select_course"
        const val SCREEN_NAME_SELECT_SUBCOURSE = "select_subcourse"
        const val SCREEN_NAME_FEED = "feed"
        const val SCREEN_NAME_OPENER_EXAM_PASSED = "opener_exam_passed"
        const val SCREEN_NAME_OPENER_EXAM_FAILED = "opener_exam_failed"
        const val SCREEN_NAME_OPENER_EXAM_OPENING = "opener_exam_opening"
        const val SCREEN_NAME_PLACEMENT_INTRO = "placement_intro"
        const val SCREEN_NAME_QUESTION_PLACEMENT = "placement_question"
        const val SCREEN_NAME_AI_CHAT = "ai_chat"
        const val SCREEN_NAME_RECENT_AI_ASSISTANT_CHATS = "recent_ai_assistant_chats"
        const val SCREEN_NAME_REWARD = "reward"
        const val SCREEN_NAME_GENERAL = "general"
        const val SCREEN_NAME_FEED_ALL_REACTIONS = "feed_all_reactions"
        const val SCREEN_NAME_WORD_TAB_MEANING = "word_tab_meaning"
        const val SCREEN_NAME_WORD_TAB_MEANING_HIDDEN = "word_tab_meaning_hidden"
        const val SCREEN_NAME_WORD_TAB_EXAMPLE = "word_tab_example"
        const val SCREEN_NAME_WORD_TAB_NOTE = "word_tab_note"
        const val SCREEN_NAME_WORD_TAB_DICTIONARY = "word_tab_dictionary"
        const val SCREEN_NAME_RELATED_TIP = "related_tip"
        const val SCREEN_NAME_TIP = "tip"
        /**
         * The bottom-sheet screen names leave BOTTOM_SHEET out of their values, e.g.
         * SCREEN_NAME_BOTTOM_SHEET_NEED_GEM is need_gem.
         */
        const val SCREEN_NAME_BOTTOM_SHEET_NEED_GEM = "need_gem"
        const val SCREEN_NAME_BOTTOM_SHEET_REQUEST_RATING = "request_rating"
        const val SCREEN_NAME_BOTTOM_SHEET_GIFT = "gift"
        const val SCREEN_NAME_BOTTOM_SHEET_VPN = "vpn_warning"
        const val SCREEN_NAME_BOTTOM_SHEET_PRODUCT_ACTIVATION = "product_activation"
        const val SCREEN_NAME_BOTTOM_SHEET_CHECKOUT = "checkout"
        const val SCREEN_NAME_BOTTOM_SHEET_REPORT = "report"
        const val SCREEN_NAME_BOTTOM_SHEET_REVIEW_EDIT = "review_edit"
        const val SCREEN_NAME_BOTTOM_SHEET_CONFIRMATION = "confirmation"
        const val SCREEN_NAME_BOTTOM_SHEET_IN_APP_NOTIFICATION = "in_app_notification"
        const val SCREEN_NAME_BOTTOM_SHEET_FEED_NOTIFICATION = "feed_notification"
        const val SCREEN_NAME_BOTTOM_SHEET_UPDATE = "update"
        const val SCREEN_NAME_BOTTOM_SHEET_SEND_REACTION_FRIEND_CHALLENGE = "send_reaction_friend_challenge"
        const val SCREEN_NAME_BOTTOM_SHEET_STREAK_BROKE = "streak_broke"
        const val SCREEN_NAME_BOTTOM_SHEET_STREAK_SAVED = "streak_saved"
    }
}
