/*
 * Holds the string keys that UI elements and UI tests share, so both sides name a node with the
 * same value. Every member is a `const val` String, so the compiler copies each value into the
 * code that uses it, and changing a value needs every user recompiled. The constants are grouped
 * under comments by screen, card or question type. Most values repeat the constant's name in upper
 * case, but the lexeme modal block uses lower-case snake_case and a few values differ from their
 * names. The object has no state and no methods.
 */
package valsalio.amooz.common_domain.constant

/**
 * As an `object` with only compile-time constants, it is never created at run time for these
 * reads: `TestTags.X` compiles to the literal itself. So no initialization order applies.
 */
object TestTags {
    //general
    const val LOGIN_WITH_GOOGLE = "LOGIN_WITH_GOOGLE"
    /**
     * The general tags carry no screen prefix, so any screen that reuses one gives tests several
     * nodes with the same key.
     */
    const val SEND_REGISTRATION_CODE = "SEND_REGISTRATION_CODE"
    const val RE_SEND_OTP_REQUEST = "RE_SEND_OTP_REQUEST"
    const val SETTING_ITEM = "SETTING_ITEM"
    const val OPTION_BUTTON = "OPTION_BUTTON"
    const val PICTURE_WITH_OPTION_BUTTON = "PICTURE_WITH_OPTION_BUTTON"

    //input & textfield
    const val NAME_WITH_OPTIONS_TEXT_FIELD = "NAME_WITH_OPTIONS_TEXT_FIELD"
    const val TRANSLATE_SENTENCE_TEXT_FIELD = "TRANSLATE_SENTENCE_TEXT_FIELD"
    /**
     * The declaration spans two lines only for width; the value is still one literal, identical to
     * the constant's name.
     */
    const val TRANSLATE_SENTENCE_STYLEABLE_CLICKABLE_TEXT =
        "TRANSLATE_SENTENCE_STYLEABLE_CLICKABLE_TEXT"
    const val PHONE_NUMBER_INPUT = "PHONE_NUMBER_INPUT"
    const val OTP_INPUT = "OTP_INPUT"
    /**
     * The four per-position tags cover indices 0 to 3. OTP_INPUT above stays a separate key for
     * the whole field, so a test can address the row or a single cell.
     */
    const val OTP_INPUT_0 = "OTP_INPUT_0"
    const val OTP_INPUT_1 = "OTP_INPUT_1"
    const val OTP_INPUT_2 = "OTP_INPUT_2"
    const val OTP_INPUT_3 = "OTP_INPUT_3"
    /**
     * The error tag is its own key, so a test can check that the error node exists apart from the
     * input cells.
     */
    const val OTP_INPUT_ERROR = "OTP_INPUT_ERROR"
    const val TRANSLATE_WITH_TTS_TEXT_FIELD = "TRANSLATE_WITH_TTS_TEXT_FIELD"

    //buttons
    const val SIMPLE_HEADER_ACTION = "SIMPLE_HEADER_ACTION"
    /**
     * Adding "_SECOND" keeps a second header action apart from SIMPLE_HEADER_ACTION. Two actions
     * with one key could not be told apart by tag alone.
     */
    const val SIMPLE_HEADER_ACTION_SECOND = "SIMPLE_HEADER_ACTION_SECOND"
    const val STORE_DETAIL_CLOSE = "STORE_DETAIL_CLOSE"


    //tip
    const val Tip_TABLE = "Tip_TABLE"

    //tip text
    const val TIP_TEXT_TAG = "TIP_TEXT_TAG"

    //sentence
    const val TRANSLATE_WITH_TTS_VOICE_TEXT = "TRANSLATE_WITH_TTS_VOICE_TEXT"
    /**
     * Both values end in "_TTS". They differ only in the SUB_TEXT or VIDEO part, which keeps the
     * two sentence components distinct.
     */
    const val TEXT_WITH_SUB_TEXT_TTS = "TEXT_WITH_SUB_TEXT_TTS"
    const val TEXT_WITH_VIDEO_TTS = "TEXT_WITH_VIDEO_TTS"


    //Header
    const val SIMPLE_HEADER_MAIN = "SIMPLE_HEADER_MAIN"
    /**
     * The value is "SIMPLE_HEADER_TITLE", not the constant's name. A test that types the literal
     * must use that text, while one that refers to TestTags.SIMPLE_HEADER_TEXT gets it
     * automatically.
     */
    const val SIMPLE_HEADER_TEXT = "SIMPLE_HEADER_TITLE"
    const val PROGRESSIVE_HEADER_TEXT = "PROGRESSIVE_HEADER_TEXT"
    const val PROGRESSIVE_HEADER_ACTIONS = "PROGRESSIVE_HEADER_ACTIONS"
    /**
     * The home header keys share the HOME_HEADER_ prefix. LEADING and LEADING_TEXT are separate
     * values, so the leading container and its text can be found independently.
     */
    const val HOME_HEADER_MAIN = "HOME_HEADER_MAIN"
    const val HOME_HEADER_LEADING = "HOME_HEADER_LEADING"
    const val HOME_HEADER_LEADING_TEXT = "HOME_HEADER_LEADING_TEXT"
    const val HOME_HEADER_ACTION = "HOME_HEADER_ACTION"

    //feed_follow
    const val FEED_FOLLOW_CARD = "FEED_FOLLOW_CARD"
    /**
     * Each feed card type repeats the same suffix set (USER_AVATAR, USERNAME, TIME_AGO, SELECT)
     * under its own prefix. This keeps, for example, the avatar of a follow card distinct from the
     * avatar of a congratulation card.
     */
    const val FEED_FOLLOW_CARD_USER_AVATAR = "FEED_FOLLOW_CARD_USER_AVATAR"
    const val FEED_FOLLOW_CARD_USERNAME = "FEED_FOLLOW_CARD_USERNAME"
    const val FEED_FOLLOW_CARD_TIME_AGO = "FEED_FOLLOW_CARD_TIME_AGO"
    const val FEED_FOLLOW_CARD_BUTTON = "FEED_FOLLOW_CARD_BUTTON"
    const val FEED_FOLLOW_CARD_SELECT = "FEED_FOLLOW_CARD_SELECT"

    //congratulation
    const val CONGRATULATION_CARD = "CONGRATULATION_CARD"
    /**
     * The congratulation card adds SUMMARY, OVERLAPPING_ROW, PICTURE and REACTION_BUTTON to the
     * shared suffix set.
     */
    const val CONGRATULATION_CARD_USER_AVATAR = "CONGRATULATION_CARD_USER_AVATAR"
    const val CONGRATULATION_CARD_USERNAME = "CONGRATULATION_CARD_USERNAME"
    const val CONGRATULATION_CARD_SUMMARY = "CONGRATULATION_CARD_SUMMARY"
    const val CONGRATULATION_CARD_OVERLAPPING_ROW = "CONGRATULATION_CARD_OVERLAPPING_ROW"
    const val CONGRATULATION_CARD_PICTURE = "CONGRATULATION_CARD_PICTURE"
    const val CONGRATULATION_CARD_TIME_AGO = "CONGRATULATION_CARD_TIME_AGO"
    const val CONGRATULATION_CARD_REACTION_BUTTON = "CONGRATULATION_CARD_REACTION_BUTTON"
    const val CONGRATULATION_CARD_SELECT = "CONGRATULATION_CARD_SELECT"

    //congratulation_league
    const val CONGRATULATION_LEAGUE_CARD = "CONGRATULATION_LEAGUE_CARD"
    /**
     * The league variant extends the congratulation prefix with "_LEAGUE". Its keys never equal
     * the plain congratulation keys, even where the suffix matches, as in
     * CONGRATULATION_LEAGUE_CARD_SELECT versus CONGRATULATION_CARD_SELECT.
     */
    const val CONGRATULATION_LEAGUE_CARD_USER_AVATAR = "CONGRATULATION_LEAGUE_CARD_USER_AVATAR"
    const val CONGRATULATION_LEAGUE_CARD_USERNAME = "CONGRATULATION_LEAGUE_CARD_USERNAME"
    const val CONGRATULATION_LEAGUE_CARD_SUMMARY = "CONGRATULATION_LEAGUE_CARD_SUMMARY"
    const val CONGRATULATION_LEAGUE_CARD_LEAGUE_RANK = "CONGRATULATION_LEAGUE_CARD_LEAGUE_RANK"
    const val CONGRATULATION_LEAGUE_CARD_OVERLAPPING_ROW =
        "CONGRATULATION_LEAGUE_CARD_OVERLAPPING_ROW"
    const val CONGRATULATION_LEAGUE_CARD_PICTURE = "CONGRATULATION_LEAGUE_CARD_PICTURE"
    const val CONGRATULATION_LEAGUE_CARD_TIME_AGO = "CONGRATULATION_LEAGUE_CARD_TIME_AGO"
    const val CONGRATULATION_LEAGUE_CARD_REACTION_BUTTON =
        "CONGRATULATION_LEAGUE_CARD_REACTION_BUTTON"
    const val CONGRATULATION_LEAGUE_CARD_SELECT = "CONGRATULATION_LEAGUE_CARD_SELECT"


    //ability
    const val ABILITY_CARD = "ABILITY_CARD"


    //product
    const val PREMIUM_SUBSCRIPTION = "PREMIUM_SUBSCRIPTION"
    /**
     * The product group also holds MONTHLY_CHALLENGE_ANNOUNCEMENT. Its value differs from the
     * MONTHLY_CHALLENGE_ keys declared further down.
     */
    const val PRODUCT_CARD = "PRODUCT_CARD"
    const val SPECIAL_SUBSCRIPTION = "SPECIAL_SUBSCRIPTION"
    const val MONTHLY_CHALLENGE_ANNOUNCEMENT = "MONTHLY_CHALLENGE_ANNOUNCEMENT"

    //lesson & course
    const val LESSON_ITEMS = "LESSON_ITEMS"
    /**
     * The expandable lesson card has separate keys for its content and its arrow, so a test can
     * tap the arrow and then check the content.
     */
    const val LESSON_EXPANDABLE_CARD_CONTENT = "LESSON_EXPANDABLE_CARD_CONTENT"
    const val LESSON_EXPANDABLE_CARD_ARROW_DOWN = "LESSON_EXPANDABLE_CARD_ARROW_DOWN"
    const val COURSE_ITEMS = "COURSE_ITEMS"
    const val COURSE_SELECTED = "COURSE_SELECTED"

    //monthly_challenge
    const val MONTHLY_CHALLENGE_BANNER = "MONTHLY_CHALLENGE_BANNER"
    /**
     * BANNER, CARD and PROGRESS give three separate monthly challenge keys.
     */
    const val MONTHLY_CHALLENGE_CARD = "MONTHLY_CHALLENGE_CARD"
    const val MONTHLY_CHALLENGE_PROGRESS = "MONTHLY_CHALLENGE_PROGRESS"

    //course
    const val COURSE_DETAIL_TITLE = "COURSE_DETAIL_TITLE"
    /**
     * The course detail keys use the COURSE_DETAIL_ prefix and do not collide with COURSE_ITEMS or
     * COURSE_SELECTED above.
     */
    const val COURSE_DETAIL_DESCRIPTION = "COURSE_DETAIL_DESCRIPTION"
    const val COURSE_DETAIL_PROGRESS = "COURSE_DETAIL_PROGRESS"
    const val COURSE_DETAIL_BUTTON = "COURSE_DETAIL_BUTTON"

    //assist (question type)
    const val ASSIST_PROGRESSIVE_HEADER_MAIN = "ASSIST_PROGRESSIVE_HEADER_MAIN"
    /**
     * Each question type group prefixes its header, title and list keys with the type name, so two
     * question screens never share a header or title key.
     */
    const val ASSIST_QUESTION_TITLE = "ASSIST_QUESTION_TITLE"
    const val ASSIST_SINGLE_SELECT_LIST = "ASSIST_SINGLE_SELECT_LIST"

    //gap_fill (question type)
    const val GAP_FILL_PROGRESSIVE_HEADER_MAIN = "GAP_FILL_PROGRESSIVE_HEADER_MAIN"
    /**
     * Gap fill adds a typed-completion key next to its single-select list, one for each answer
     * input style.
     */
    const val GAP_FILL_QUESTION_TITLE = "GAP_FILL_QUESTION_TITLE"
    const val GAP_FILL_SINGLE_SELECT_LIST = "GAP_FILL_SINGLE_SELECT_LIST"
    const val GAP_FILL_COMPLETE_SENTENCE_WITH_TYPE = "GAP_FILL_COMPLETE_SENTENCE_WITH_TYPE"

    //speak (question type)
    const val SPEAK_PROGRESSIVE_HEADER_MAIN = "SPEAK_PROGRESSIVE_HEADER_MAIN"
    const val SPEAK_QUESTION_TITLE = "SPEAK_QUESTION_TITLE"


    //name_with_option (question type)
    const val NAME_WITH_OPTION_SCREEN = "NAME_WITH_OPTION_SCREEN"
    const val NAME_WITH_OPTION_PROGRESSIVE_HEADER_MAIN =
        "NAME_WITH_OPTION_PROGRESSIVE_HEADER_MAIN"
    const val NAME_WITH_OPTION_QUESTION_TITLE = "NAME_WITH_OPTION_QUESTION_TITLE"
    /**
     * This list key has no question type prefix, unlike ASSIST_, GAP_FILL_, READING_COMPREHENSION_
     * and LISTEN_ISOLATION_SINGLE_SELECT_LIST.
     */
    const val SINGLE_SELECT_LIST = "SINGLE_SELECT_LIST"

    //listen (question type)
    const val LISTEN_MAIN = "LISTEN_MAIN"
    /**
     * Listen uses plain HEADER and SKIP keys. Other groups use PROGRESSIVE_HEADER_MAIN, so header
     * lookups differ by question type.
     */
    const val LISTEN_HEADER = "LISTEN_HEADER"
    const val LISTEN_SKIP = "LISTEN_SKIP"
    const val LISTEN_QUESTION_TITLE = "LISTEN_QUESTION_TITLE"
    const val LISTEN_DUAL_VOICE = "LISTEN_DUAL_VOICE"
    const val LISTEN_TEXT_FIELD = "LISTEN_TEXT_FIELD"

    //listen_match (question type)
    const val LISTEN_MATCH_HEADER = "LISTEN_MATCH_HEADER"
    const val LISTEN_MATCH_SKIP = "LISTEN_MATCH_SKIP"
    const val LISTEN_MATCH_QUESTION_TITLE = "LISTEN_MATCH_QUESTION_TITLE"

    //listen_tap (question type)
    const val LISTEN_TAP_MAIN = "LISTEN_TAP_MAIN"
    /**
     * The listen tap keys add "_TAP" to the listen names, for example LISTEN_TAP_DUAL_VOICE versus
     * LISTEN_DUAL_VOICE.
     */
    const val LISTEN_TAP_DUAL_VOICE = "LISTEN_TAP_DUAL_VOICE"
    const val LISTEN_TAP_HEADER = "LISTEN_TAP_HEADER"
    const val LISTEN_TAP_SKIP = "LISTEN_TAP_SKIP"
    const val LISTEN_TAP_QUESTION_TITLE = "LISTEN_TAP_QUESTION_TITLE"

    //reverse_translate_tap (question type)
    const val REVERSE_TRANSLATE_TAP_PROGRESSIVE_HEADER_MAIN =
        "REVERSE_TRANSLATE_TAP_PROGRESSIVE_HEADER_MAIN"
    /**
     * The styleable clickable text keys differ by prefix: REVERSE_TRANSLATE_,
     * READING_COMPREHENSION_ and TRANSLATE_SENTENCE_.
     */
    const val REVERSE_TRANSLATE_STYLEABLE_CLICKABLE_TEXT =
        "REVERSE_TRANSLATE_STYLEABLE_CLICKABLE_TEXT"
    const val REVERSE_TRANSLATE_QUESTION_TITLE = "REVERSE_TRANSLATE_QUESTION_TITLE"

    //reading_comprehension (question type)
    const val READING_COMPREHENSION_PROGRESSIVE_HEADER_MAIN =
        "READING_COMPREHENSION_PROGRESSIVE_HEADER_MAIN"
    /**
     * The value matches the constant name, joined from two source lines.
     */
    const val READING_COMPREHENSION_STYLEABLE_CLICKABLE_TEXT =
        "READING_COMPREHENSION_STYLEABLE_CLICKABLE_TEXT"
    const val READING_COMPREHENSION_QUESTION_TITLE = "READING_COMPREHENSION_QUESTION_TITLE"
    const val READING_COMPREHENSION_SINGLE_SELECT_LIST =
        "READING_COMPREHENSION_SINGLE_SELECT_LIST"

    //listen_comprehension (question type)
    const val LISTEN_COMPREHENSION_HEADER = "LISTEN_COMPREHENSION_HEADER"
    /**
     * Listen comprehension has no single-select key here. Its keys cover the header, skip, title
     * and dual voice.
     */
    const val LISTEN_COMPREHENSION_SKIP = "LISTEN_COMPREHENSION_SKIP"
    const val LISTEN_COMPREHENSION_QUESTION_TITLE = "LISTEN_COMPREHENSION_QUESTION_TITLE"
    const val LISTEN_COMPREHENSION_DUAL_VOICE = "LISTEN_COMPREHENSION_DUAL_VOICE"


    //listen_isolation (question type)
    const val LISTEN_ISOLATION_PROGRESSIVE_HEADER_MAIN =
        "LISTEN_ISOLATION_PROGRESSIVE_HEADER_MAIN"
    /**
     * VOICE_AND_CONTENT is one key for the combined voice and content element.
     */
    const val LISTEN_ISOLATION_QUESTION_TITLE = "LISTEN_ISOLATION_QUESTION_TITLE"
    const val LISTEN_ISOLATION_VOICE_AND_CONTENT =
        "LISTEN_ISOLATION_VOICE_AND_CONTENT"
    const val LISTEN_ISOLATION_SINGLE_SELECT_LIST =
        "LISTEN_ISOLATION_SINGLE_SELECT_LIST"

    //match (question type)
    const val MATCH_HEADER = "MATCH_HEADER"
    /**
     * Match and listen_match both use HEADER and QUESTION_TITLE suffixes. The "LISTEN_" prefix
     * keeps their values apart.
     */
    const val MATCH_QUESTION_TITLE = "MATCH_QUESTION_TITLE"


    //translate (question type)
    const val TRANSLATE_QUESTION_TITLE = "TRANSLATE_QUESTION_TITLE"
    /**
     * TRANSLATE_QUESTION_TITLE and TRANSLATE_PROGRESSIVE_HEADER_MAIN do not collide with the
     * TRANSLATE_WITH_TTS_ or TRANSLATE_SENTENCE_ keys.
     */
    const val TRANSLATE_PROGRESSIVE_HEADER_MAIN = "TRANSLATE_PROGRESSIVE_HEADER_MAIN"

    //translate sentence & translate with tts
    const val TRANSLATE_SENTENCE_SCREEN = "TRANSLATE_SENTENCE_SCREEN"
    /**
     * Both SCREEN keys give a root tag for each translate screen, separate from their header and
     * title keys.
     */
    const val TRANSLATE_WITH_TTS_PROGRESSIVE_HEADER_MAIN =
        "TRANSLATE_WITH_TTS_PROGRESSIVE_HEADER_MAIN"
    const val TRANSLATE_WITH_TTS_QUESTION_TITLE = "TRANSLATE_WITH_TTS_QUESTION_TITLE"
    const val TRANSLATE_WITH_TTS_SCREEN = "TRANSLATE_WITH_TTS_SCREEN"


    //feedback sheet
    const val FEEDBACK_SHEET_MAIN = "FEEDBACK_SHEET_MAIN"
    /**
     * The feedback sheet has one key per result state (CORRECT, ERROR, LOADING, WARNING), plus
     * TITLE keys for the text inside CORRECT, ERROR, ANSWER and TRANSLATION.
     */
    const val FEEDBACK_SHEET_CORRECT = "FEEDBACK_SHEET_CORRECT"
    const val FEEDBACK_SHEET_CORRECT_TITLE = "FEEDBACK_SHEET_CORRECT_TITLE"
    const val FEEDBACK_SHEET_ACTIVE = "FEEDBACK_SHEET_ACTIVE"
    /**
     * ACTIVE and DE_ACTIVE are separate values, so a test can tell which state is shown by tag
     * alone.
     */
    const val FEEDBACK_SHEET_DE_ACTIVE = "FEEDBACK_SHEET_DE_ACTIVE"
    /**
     * BUTTON_TEST and BUTTON below are two different keys, so the same button must be looked up by
     * the one it is given.
     */
    const val FEEDBACK_SHEET_BUTTON_TEST = "FEEDBACK_SHEET_BUTTON_TEST"
    const val FEEDBACK_SHEET_LOADING = "FEEDBACK_SHEET_LOADING"
    const val FEEDBACK_SHEET_ERROR = "FEEDBACK_SHEET_ERROR"
    const val FEEDBACK_SHEET_ERROR_TITLE = "FEEDBACK_SHEET_ERROR_TITLE"
    const val FEEDBACK_SHEET_ANSWER = "FEEDBACK_SHEET_ANSWER"
    const val FEEDBACK_SHEET_ANSWER_TITLE = "FEEDBACK_SHEET_ANSWER_TITLE"
    const val FEEDBACK_SHEET_TRANSLATION_TITLE = "FEEDBACK_SHEET_TRANSLATION_TITLE"
    const val FEEDBACK_SHEET_TRANSLATION = "FEEDBACK_SHEET_TRANSLATION"
    const val FEEDBACK_SHEET_WARNING = "FEEDBACK_SHEET_WARNING"
    const val FEEDBACK_SHEET_BUTTON = "FEEDBACK_SHEET_BUTTON"

    //friendly_challenge
    const val FRIENDLY_CHALLENGE_CARD = "FRIENDLY_CHALLENGE_CARD"
    /**
     * The friendly challenge card uses REACTION_TEXT and REACTION_ICON where the congratulation
     * cards use a single REACTION_BUTTON.
     */
    const val FRIENDLY_CHALLENGE_CARD_USER_AVATAR = "FRIENDLY_CHALLENGE_CARD_USER_AVATAR"
    const val FRIENDLY_CHALLENGE_CARD_USERNAME = "FRIENDLY_CHALLENGE_CARD_USERNAME"
    const val FRIENDLY_CHALLENGE_CARD_TIME_AGO = "FRIENDLY_CHALLENGE_CARD_TIME_AGO"
    const val FRIENDLY_CHALLENGE_CARD_REACTION_TEXT = "FRIENDLY_CHALLENGE_CARD_REACTION_TEXT"
    const val FRIENDLY_CHALLENGE_CARD_REACTION_ICON = "FRIENDLY_CHALLENGE_CARD_REACTION_ICON"
    const val FRIENDLY_CHALLENGE_CARD_BUTTON = "FRIENDLY_CHALLENGE_CARD_BUTTON"
    const val FRIENDLY_CHALLENGE_CARD_SELECT = "FRIENDLY_CHALLENGE_CARD_SELECT"

    //receive_gift
    const val RECEIVE_GIFT_CARD = "RECEIVE_GIFT_CARD"
    /**
     * RECEIVE_GIFT_TYPE_CARD drops the "_CARD" after "GIFT" that the other keys in this group
     * keep.
     */
    const val RECEIVE_GIFT_CARD_USER_AVATAR = "RECEIVE_GIFT_CARD_USER_AVATAR"
    const val RECEIVE_GIFT_CARD_USERNAME = "RECEIVE_GIFT_CARD_USERNAME"
    const val RECEIVE_GIFT_CARD_MESSAGE_TITLE = "RECEIVE_GIFT_CARD_MESSAGE_TITLE"
    const val RECEIVE_GIFT_TYPE_CARD = "RECEIVE_GIFT_TYPE_CARD"
    const val RECEIVE_GIFT_CARD_BUTTON = "RECEIVE_GIFT_CARD_BUTTON"
    const val RECEIVE_GIFT_CARD_TIME_AGO = "RECEIVE_GIFT_CARD_TIME_AGO"
    const val RECEIVE_GIFT_CARD_REACTION_TEXT = "RECEIVE_GIFT_CARD_REACTION_TEXT"
    const val RECEIVE_GIFT_CARD_REACTION_ICON = "RECEIVE_GIFT_CARD_REACTION_ICON"
    const val RECEIVE_GIFT_CARD_SELECT = "RECEIVE_GIFT_CARD_SELECT"

    //article
    const val ARTICLE_CARD = "ARTICLE_CARD"

    //lexeme_modal
    const val LEXEME_MODAL = "lexeme_modal"
    /**
     * The lexeme modal values are lower-case snake_case. Tag matching compares exact strings, so
     * "lexeme_modal" never equals an upper-case form.
     */
    const val LEXEME_MODAL_COMMENT_MODAL = "lexeme_modal_comment_modal"
    const val LEXEME_MODAL_PRONUNCIATION_ICON = "lexeme_modal_pronunciation_icon"
    const val LEXEME_MODAL_NORMAL_STATE_CONTENT = "lexeme_modal_normal_state_content"
    const val LEXEME_MODAL_WORD = "lexeme_modal_word"
    const val LEXEME_MODAL_TABS = "lexeme_modal_tabs"
    const val LEXEME_MODAL_TAB_MEANING = "lexeme_modal_tab_meaning"
    const val LEXEME_MODAL_TAB_EXAMPLE = "lexeme_modal_tab_example"
    const val LEXEME_MODAL_TAB_COMMENT = "lexeme_modal_tab_comment"
    const val LEXEME_MODAL_TAB_DICTIONARY = "lexeme_modal_tab_dictionary"
    /**
     * The empty-tab keys (EMPTY, TITLE, DESCRIPTION, ACTION) let a test check each part of the
     * empty state on its own.
     */
    const val LEXEME_MODAL_TAB_EMPTY = "lexeme_modal_tab_empty"
    const val LEXEME_MODAL_TAB_EMPTY_TITLE = "lexeme_modal_tab_empty_title"
    const val LEXEME_MODAL_TAB_EMPTY_DESCRIPTION = "lexeme_modal_tab_empty_description"
    const val LEXEME_MODAL_TAB_EMPTY_ACTION = "lexeme_modal_tab_empty_action"
    const val LEXEME_MODAL_TAB_MEANING_TABS = "lexeme_modal_tab_meaning_tabs"
    /**
     * The pager and its indicator have separate keys, so page changes and indicator position can
     * be checked independently.
     */
    const val LEXEME_MODAL_TAB_MEANING_PAGER = "lexeme_modal_tab_meaning_pager"
    const val LEXEME_MODAL_TAB_MEANING_PAGER_INDICATOR =
        "lexeme_modal_tab_meaning_pager_indicator"
    const val LEXEME_MODAL_TAB_COMMENT_EDIT_ACTION =
        "lexeme_modal_tab_comment_edit_action"
    const val LEXEME_MODAL_TAB_COMMENT_CONTENT = "lexeme_modal_tab_comment_content"
    const val LEXEME_MODAL_TAB_DICTIONARY_SETTING =
        "lexeme_modal_tab_dictionary_setting"
    const val LEXEME_MODAL_TAB_DICTIONARY_LIST = "lexeme_modal_tab_dictionary_list"
    /**
     * The dictionary tab has separate keys for its setting, list and webview.
     */
    const val LEXEME_MODAL_TAB_DICTIONARY_WEBVIEW = "lexeme_modal_tab_dictionary_webview"

    /**
     * BUTTONS tags the button group. Each button below gets its own key under the
     * "lexeme_modal_button_" prefix.
     */
    const val LEXEME_MODAL_BUTTONS = "lexeme_modal_buttons"
    const val LEXEME_MODAL_BUTTON_NOT_REMEMBER = "lexeme_modal_button_not_remember"
    const val LEXEME_MODAL_BUTTON_REMEMBER = "lexeme_modal_button_remember"
    const val LEXEME_MODAL_BUTTON_SHOW_MEANING = "lexeme_modal_button_show_meaning"

    /**
     * The review state key is separate from the normal state content key above, so a test can tell
     * which modal state is shown.
     */
    const val LEXEME_MODAL_REVIEW_STATE = "lexeme_modal_review_state"
    const val LEXEME_MODAL_BUTTON_ADD_TO_LEITNER = "lexeme_modal_button_add_to_leitner"
    const val LEXEME_MODAL_BUTTON_REMOVE_FROM_LEITNER =
        "lexeme_modal_button_remove_from_leitner"
    /**
     * ADD_TO_WITHOUT_LEITNER differs from ADD_TO_LEITNER only by "without_", so a mistyped literal
     * could hit the other button.
     */
    const val LEXEME_MODAL_BUTTON_ADD_TO_WITHOUT_LEITNER =
        "lexeme_modal_button_add_to_without_leitner"
    const val LEXEME_MODAL_BUTTON_ALREADY_KNOWN = "lexeme_modal_button_already_known"
    const val LEXEME_MODAL_BUTTON_LEARNING = "lexeme_modal_button_learning"
    /**
     * LEARNING and LEARNED differ only in their last letters. A literal typed in a test must match
     * exactly.
     */
    const val LEXEME_MODAL_BUTTON_LEARNED = "lexeme_modal_button_learned"
}
