/*
 * Defines each navigation destination as a singleton Screen that carries a route pattern, where
 * names in braces mark arguments. Destinations that take arguments keep those names in constants
 * and offer createRoute, which fills the pattern by string interpolation, mostly after a prefix
 * from baseRoute(this). This way a built route and its pattern share the same argument names.
 * Several destinations also declare a Contracts interface that lists the callbacks tied to that
 * screen. The companion gathers a fixed group of Screen objects as top-level, and because Screen
 * is sealed, every destination is one of the data objects declared here.
 */
package valsalio.amooz.common.navigation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.GiftNavType
import valsalio.amooz.common.navigation.navType.LessonNavType
import valsalio.amooz.common.navigation.navType.PreviousQuestionsFromAiNavType
import valsalio.amooz.common.navigation.navType.ReviewsNavType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.toNavType

/**
 * route holds the pattern a destination is declared with, not a filled-in path. As data objects,
 * subclasses get equality and a toString equal to the object name. Because the class is sealed, a
 * when over Screen can be checked for exhaustiveness.
 */
sealed class Screen(val route: String) {
    companion object {
        /**
         * Holds twelve Screen objects, not strings, in the order written. Lesson, Competition,
         * LeitnerList, ExplorePreview and ExplorePeople contribute patterns with braces, not
         * filled paths. League and Challenges are deprecated but still listed.
         */
        val topLevelRoutes = listOf(
            Profile,
            Lesson,
            Challenges,
            League,
            LeagueResult,
            Explore,
            ExplorePeople,
            Competition,
            Leitner,
            LeitnerList,
            ExplorePreview,
            Feed,
        )
    }
    data object Splash : Screen("Splash")

    data object ResourceCorruption : Screen("ResourceCorruption")

    data object Profile : Screen("Profile")

    data object Referral : Screen("Referral")

    data object ReferralList : Screen("ReferralList")

    /**
     * The whole lesson argument set travels as one string in the single args segment.
     */
    data object Lesson : Screen("Lesson/{args}") {
        const val ARGS = "args"
        /**
         * This key does not appear in the route pattern; it is kept beside ARGS as a separate
         * name.
         */
        const val BACKSTACK_FROM_PREVIEW = "backstack_preview"

        /**
         * With no argument, a fresh LessonNavType is turned into a string by toNavType, so
         * createRoute() still fills the args slot instead of leaving the braces in the path.
         */
        fun createRoute(
            args: String = LessonNavType().toNavType(),
        ) = "${baseRoute(this)}/${args}"
    }

    data object AIResponseReview : Screen("ai_response_review/{args}") {
        const val ARGS = "args"

        /**
         * The prefix is written literally here rather than taken from baseRoute, so it must be
         * kept equal to the route text if the route is renamed.
         */
        fun createRoute(
            args: String,
        ) = "ai_response_review/$args"
    }

    data object AboutUs : Screen("AboutUs")

    data object AiAssistant : Screen("AiAssistant/{args}") {
        const val AI_QUESTION_ID = "ai_question_Id"
        const val ARGS = "args"
        /**
         * None of these callbacks has a default body, so every implementer must supply all four,
         * including report and support-chat handling.
         */
        interface Contracts{
            fun onExit()
            fun onOpenCrisp()
            fun onNavigateToPreviousQuestionsFromAi(navType: PreviousQuestionsFromAiNavType)
            fun onReport(report: ReportModel)
        }

        /**
         * Like AIResponseReview, this builds the prefix as literal text that must match the route
         * above.
         */
        fun createRoute(args: String) = "AiAssistant/$args"
    }

    data object CefrLevel : Screen("CefrLevel/{cefr_level_value}") {
        const val CEFR_LEVEL_VALUE = "cefr_level_value"

        /**
         * The float is written with its Kotlin toString, so 3f becomes "3.0"; the segment must be
         * read back as a float, not an int.
         */
        fun createRoute(value: Float) = "${baseRoute(this)}/${value}"
    }

    data object AiChat : Screen("AiChat/{args}") {
        const val ARGS = "args"
        const val THREAD_ID = "thread_id"
        /**
         * onExit reports whether the session was completed, and onContinueResult hands over the
         * result arguments for the next step.
         */
        interface Contracts {
            fun onReport(report: ReportModel)
            fun onExit(
                isSessionCompleted: Boolean
            )
            fun onContinueResult(
                args: SessionResultNavType
            )
        }

        fun createRoute(args: String) = "${baseRoute(this)}/${args}"
    }

    @Deprecated("No longer directly accessible in app hierarchy")
    data object League : Screen("League")

    data object Register : Screen("Register")

    @Deprecated("No longer directly accessible in app hierarchy")
    data object Challenges : Screen("Challenges")


    data object Leitner : Screen("Leitner")


    data object LeitnerSettings : Screen("LeitnerSettings")



    /**
     * easiness is placed as a plain path segment, exactly as given.
     */
    data object LeitnerList : Screen("LeitnerList/{easiness}") {
        const val EASINESS = "easiness"

        fun createRoute(easiness: String) = "${baseRoute(this)}/$easiness"
    }

    data object LeitnerReview : Screen("LeitnerReview")


    data object Appearance : Screen("Appearance")

    @Deprecated("No longer directly accessible in app hierarchy")
    data object Course : Screen("Course")


    data object Explore : Screen("Explore")

    /**
     * Both values are optional query arguments after "/?", so the route can be built with either
     * or both defaults.
     */
    data object FontAndSizeSettings : Screen("FontAndSizeSettings/?is_english_text={is_english_text}&is_from_leitner={is_from_leitner}") {
        const val IS_ENGLISH_TEXT = "is_english_text"
        const val IS_FROM_LEITNER = "is_from_leitner"

        /**
         * With defaults, the query reads "?is_english_text=false&is_from_leitner=true". Note that
         * isFromLeitner defaults to true, unlike isEnglishText.
         */
        fun createRoute(isEnglishText: Boolean = false, isFromLeitner: Boolean = true) =
            "${baseRoute(this)}/?is_english_text=$isEnglishText&is_from_leitner=$isFromLeitner"
    }



    data object Settings : Screen("Settings")

    data object GeneralSettings : Screen("GeneralSettings")


    data object LessonPlayerSettings : Screen("LessonPlayerSettings")

    data object PlayerLineSpacing : Screen("PlayerLineSpacing")


    data object Question : Screen("QuestionGeneric")

    data object QuestionReview : Screen("QuestionReview")

    data object Mediacast: Screen("Mediacast/{args}") {
        const val ARGS = "args"
        /**
         * continueToNextSession declares a null default on the interface. Kotlin keeps that
         * default for callers, and overrides may not redeclare it. onLexemeRequestPopUp passes the
         * tapped frame and exact offset along with the lexeme, while startMediaService and
         * stopMediaService come as a pair.
         */
        interface Contracts {
            fun onExit(
                isSessionCompleted: Boolean
            )
            fun onNavigateToAskFromAI(
                aiAssistantNavType: AiAssistantNavType
            )
            fun continueToNextSession(
                navigateToNextSessionResult: String? = null
            )
            fun startMediaService()
            fun stopMediaService()
            fun onLexemeRequest(
                lexemeModalAndToolTipModel: LexemeModalAndToolTipModel
            )
            fun onLexemeRequestPopUp(
                lexemeExample: LexemeModalAndToolTipModel,
                clickFrame: Rect,
                exactOffset: Offset
            )
            fun onShowResult()
            fun onReport(report: ReportModel)
            fun onOpenShopping(args: ShoppingNavType)
            fun onNavigateToUnSafeDirectPurchase()
        }

        fun createRoute(args: String) =  "${baseRoute(this)}/${args}"
    }

    data object Onboarding : Screen("Onboarding")

    data object Feed: Screen("Feed") {
        /**
         * The value "type" is not a placeholder in Feed's route, so this key is not filled by any
         * route built here.
         */
        const val REFRRESH = "type"
    }

    data object DailyQuestProgress : Screen("DailyQuestProgress") {

    }

    data object DailyGoal : Screen("DailyGoal/?has_chain={has_chain}") {
        const val HAS_CHAIN = "has_chain"

        /**
         * createRoute() gives the prefix followed by "/?has_chain=true"; pass false explicitly to
         * turn the chain off.
         */
        fun createRoute(hasChain: Boolean = true) =  "${baseRoute(this)}/?has_chain=$hasChain"
    }

    data object Competition : Screen("Competition/?selected_tab={selected_tab}") {
        const val SELECTED_TAB = "selected_tab"

        /**
         * A null selectedTab is interpolated as the text "null", so the query becomes
         * "selected_tab=null" rather than omitting the argument.
         */
        fun createRoute(selectedTab: String? = null) =  "${baseRoute(this)}/?selected_tab=$selectedTab"
    }

    data object NotificationSettings : Screen("NotificationSettings")

    data object Relations : Screen("Relations/{args}") {
        const val ARGS = "args"

        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }


    data object FriendQuest : Screen("FriendQuest")


    data object StreakCalendar : Screen("StreakCalendar")

    data object StreakMaintained : Screen("StreakMaintained")

    data object ExplorePreview: Screen("ExplorePreview/{search_type}?course_id={course_id}&lesson_id={lesson_id}&session_id={session_id}") {
        const val SEARCH_TYPE = "search_type"
        const val COURSE_ID = "course_id"
        const val LESSON_ID = "lesson_id"
        const val SESSION_ID = "session_id"
        /**
         * Null ids are written as the text "null". For example, createRoute("x", 5, null, null)
         * ends in "/x?course_id=5&lesson_id=null&session_id=null".
         */
        fun createRoute(searchType: String,
                        courseId: Int?,
                        lessonId: Int?,
                        sessionId: Int?
        ) = "${baseRoute(this)}/$searchType?course_id=$courseId&lesson_id=$lessonId&session_id=$sessionId"
    }
    data object Story : Screen("Story/{args}") {
        const val ARGS = "args"

        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object FindContacts : Screen("FindContacts")

    data object Purchase: Screen("Purchase/{type}?product_id={product_id}&friend_id={friend_id}&count={count}&gem_need={gem_need}&use_gem={use_gem}&student_id={student_id}&variation_id={variation_id}&amount={amount}&is_api_fetch_required={is_api_fetch_required}") {
        const val TYPE = "type"
        const val PRODUCT_ID = "product_id"
        const val FRIEND_ID = "friend_id"
        const val COUNT = "count"
        const val GEM_NEED = "gem_need"
        const val USE_GEM = "use_gem"
        const val STUDENT_ID = "student_id"
        const val VARIATION_ID = "variation_id"
        const val AMOUNT = "amount"
        const val IS_API_FETCH_REQUIRED = "is_api_fetch_required"

        /**
         * The query keys follow the same order as the pattern. When shoppingNavType.request is
         * null, use_gem, student_id, variation_id and amount are each written as the text "null".
         * The type contributes its name as the path segment.
         */
        fun createRoute(
            shoppingNavType: ShoppingNavType
        ) = "${baseRoute(this)}/" +
                "${shoppingNavType.type.name}?" +
                "product_id=${shoppingNavType.productId}&" +
                "friend_id=${shoppingNavType.friendId}&" +
                "count=${shoppingNavType.count}&" +
                "gem_need=${shoppingNavType.gemNeed}&" +
                "use_gem=${shoppingNavType.request?.useGem}&" +
                "student_id=${shoppingNavType.request?.studentId}&" +
                "variation_id=${shoppingNavType.request?.variationId}&" +
                "amount=${shoppingNavType.request?.amount}&" +
                "is_api_fetch_required=${shoppingNavType.isApiFetchRequired}"
    }

    data object Shop: Screen("Shop/?show_close_icon={show_close_icon}&refill_streak={refill_streak}") {
        const val SHOW_CLOSE_ICON = "show_close_icon"
        const val REFILL_STREAK = "refill_streak"
        /**
         * The builder reuses the key constants, so renaming a constant changes the built query but
         * not the literal pattern above. With defaults, the query is
         * "?show_close_icon=false&refill_streak=false".
         */
        fun createRoute(
            showCloseIcon: Boolean = false,
            refillStreak: Boolean = false
        ) = "${baseRoute(this)}/" +
                "?$SHOW_CLOSE_ICON=$showCloseIcon" +
                "&$REFILL_STREAK=$refillStreak"
    }

    data object ExplorePeople : Screen("ExplorePeople/{tag_id}?tag_title={tag_title}") {
        const val TAG_ID = "tag_id"
        const val TAG_TITLE = "tag_title"
        /**
         * tagId fills the path and tagTitle the query, each inserted as given.
         */
        fun createRoute(tagId: Int, tagTitle: String) = "${baseRoute(this)}/$tagId?tag_title=$tagTitle"
    }
    data object LexemeSearch: Screen("LexemeSearch/{args}") {
        const val ARGS = "args"
        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }
    data object LexemeModal: Screen("LexemeModal/{args}") {
        const val ARGS = "args"
        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }
    data object LexemeSearchModal: Screen("LexemeSearchModal/{args}") {
        const val ARGS = "args"
        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object LexemeToolTip: Screen("LexemeToolTip/{args}") {
        const val ARGS = "args"
        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object ExploreRecentlyPlayed: Screen("ExploreRecentlyPlayed")
    data object ExploreSearch: Screen("ExploreSearch")

    data object Gift: Screen("Gift/friend_id={friend_id}?friend_name={friend_name}&friend_user_name={friend_user_name}") {
        const val FRIEND_ID = "friend_id"
        const val FRIEND_NAME = "friend_name"
        const val FRIEND_USER_NAME = "friend_user_name"
        /**
         * The path segment itself holds the text "friend_id=" followed by the id. A friendId of 7
         * gives ".../friend_id=7?friend_name=…&friend_user_name=…", matching the pattern's literal
         * segment.
         */
        fun createRoute(
            navType: GiftNavType
        ) = "${baseRoute(this)}/" +
                "${FRIEND_ID}=${navType.friendId}?" +
                "${FRIEND_NAME}=${navType.friendName}&" +
                FRIEND_USER_NAME + "=${navType.friendUserName}"
    }

    data object Tips: Screen("Tips/{args}") {
        const val ARGS = "args"

        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object Reviews : Screen("Reviews/{search_type}?type_id={type_id}") {
        const val SEARCH_TYPE = "search_type"
        const val TYPE_ID = "type_id"

        /**
         * navType.type goes into the path through its string form, and typeId follows as the only
         * query argument.
         */
        fun createRoute(
            navType: ReviewsNavType
        ) = "${baseRoute(this)}/" +
                "${navType.type}?" +
                "$TYPE_ID=${navType.typeId}"
    }
    data object OnboardingQuestionsManager: Screen("OnboardingQuestionsManager/{args}") {
        const val ARGS = "args"

        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object Chat : Screen("Chat/{user_id}/?is_from_feed={is_from_feed}") {
        const val USER_ID = "user_id"
        /**
         * back_from_shop is not part of the Chat pattern; it is a separate key kept beside the
         * route arguments.
         */
        const val BACK_FROM_SHOP = "back_from_shop"
        const val IS_FROM_FEED = "is_from_feed"

        /**
         * userId is a String here, unlike the Int ids of the Student routes. The slash before "?"
         * mirrors the pattern, and is_from_feed defaults to false.
         */
        fun createRoute(userId: String, is_from_feed : Boolean = false) = "${baseRoute(this)}/${userId}/?is_from_feed=${is_from_feed}"

    }

    data object LeagueResult : Screen("LeagueResult")

    data object MonthlyChallenge : Screen("MonthlyChallenge/{challenge_item_id}") {
        const val CHALLENGE_ITEM_ID = "challenge_item_id"

        /**
         * The challenge item id is written as its decimal text in the single path segment.
         */
        fun createRoute(challengeItemId: Int) = "${baseRoute(this)}/${challengeItemId}"
    }

    data object UnSafeDirectPurchase : Screen("UnSafeDirectPurchase")
    data object QuestionsManager: Screen("QuestionsManager/{args}") {
        /**
         * These three callbacks cover leaving, continuing and opening support chat; an implementer
         * must provide all of them.
         */
        interface Contracts {
            fun onExit()
            fun onContinue()
            fun onOpenCrisp()
        }

        const val ARGS = "args"

        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object Reward: Screen("Reward/?reward_id={reward_id}&activity_type={activity_type}") {
        const val REWARD_ID = "reward_id"
        const val ACTIVITY_TYPE = "activity_type"
        /**
         * createRoute(3, "x") produces the prefix followed by "/?reward_id=3&activity_type=x".
         */
        fun createRoute(
            rewardId: Int,
            activityType: String
        ) = "${baseRoute(this)}/?" +
                "$REWARD_ID=$rewardId&" +
                "$ACTIVITY_TYPE=$activityType"
    }

    data object ExploreCategories: Screen("ExploreCategories/{args}") {
        const val ARGS = "args"
        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object ExploreCourses: Screen("ExploreCourses/{tag_id}/{tag_title}/{tag_type}") {
        const val TAG_ID = "tag_id"
        const val TAG_TITLE = "tag_title"
        const val TAG_TYPE = "tag_type"

        /**
         * All three values are path segments, so tagTitle becomes part of the path exactly as
         * given.
         */
        fun createRoute(tagId: Int, tagTitle: String, tagType: String) =
            "${baseRoute(this)}/${tagId}/${tagTitle}/${tagType}"
    }
    data object ExploreAiAssistants: Screen("ExploreAiAssistants/{args}") {
        const val ARGS = "args"

        /**
         * The callbacks cover leaving, opening an assistant, shopping, direct purchase and support
         * chat; each implementer provides all five.
         */
        interface Contracts {
            fun onExit()
            fun onNavigateToAiAssistant(aiAssistantNavType: AiAssistantNavType)
            fun openShopping(shoppingNavType: ShoppingNavType)
            fun onNavigateToUnSafeDirectPurchase()
            fun onOpenCrisp()
        }

        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object Crisp : Screen("Crisp")

    data object Reactions: Screen("Reactions/{activity_id}/{type}") {
        const val ACTIVITY_ID = "activity_id"
        const val TYPE = "type"

        /**
         * activityId and type fill two consecutive path segments in that order.
         */
        fun createRoute(activityId: Int, type: String) =
            "${baseRoute(this)}/$activityId/$type"
    }
    data object Report: Screen("Report")
    data object OpenerExamStarter : Screen("OpenerExamStarter/{lesson_id}") {
        const val LESSON_ID = "lesson_id"
        interface Contracts {
            fun onExit()

            /**
             * onContinue accepts a nullable lesson id, matching the nullable argument of
             * createRoute.
             */
            fun onContinue(lessonId: Int?)
        }

        /**
         * A null lessonId becomes the path segment "null".
         */
        fun createRoute(lessonId: Int?) = "${baseRoute(this)}/$lessonId"
    }

    data object NotificationConsent: Screen("NotificationConsent/?is_from_notification_settings={is_from_notification_settings}") {
        const val IS_FROM_NOTIFICATION_SETTING = "is_from_notification_settings"

        /**
         * The constant's name ends in SETTING, but its value matches the plural placeholder in the
         * pattern. The default builds "?is_from_notification_settings=false".
         */
        fun createRoute(isFromNotificationSettings : Boolean = false) = "${baseRoute(this)}/?is_from_notification_settings=$isFromNotificationSettings"
    }

    data object StreakExplanation: Screen("StreakExplanation")

    data object SearchFriends: Screen("SearchFriends")
    data object SuggestedFriends: Screen("SuggestedFriends")
    data object PreviousQuestionsFromAi : Screen("PreviousQuestionsFromAi/{args}") {

        const val ARGS = "args"

        interface Contracts {
            fun onNavigateToHistoryAiAssistant(navType: AiAssistantNavType)
            fun onExit()
            fun onOpenCrisp()
        }

        /**
         * As with AiAssistant, the prefix is literal text that must stay equal to the route above.
         */
        fun createRoute(args: String) = "PreviousQuestionsFromAi/$args"
    }




    data object SessionResult : Screen("SessionResult/{args}"){
        const val ARGS = "args"

        /**
         * The session result arguments travel as one string in the args segment.
         */
        fun createRoute(args: String) = "${baseRoute(this)}/$args"
    }

    data object EditProfile : Screen("EditProfile")

    /**
     * StudentProfile, StudentAchievements and StudentBadges all use the key user_id with an Int
     * id, but each remains a distinct route.
     */
    data object StudentProfile: Screen("StudentProfile/{user_id}") {
        const val USER_ID = "user_id"
        fun createRoute(userId: Int) = "${baseRoute(this)}/${userId}"
    }

    data object StudentAchievements: Screen("StudentAchievements/{user_id}") {
        const val USER_ID = "user_id"
        fun createRoute(userId: Int) = "${baseRoute(this)}/${userId}"
    }

    data object StudentBadges: Screen("StudentBadges/{user_id}") {
        const val USER_ID = "user_id"
        fun createRoute(userId: Int) = "${baseRoute(this)}/${userId}"
    }
}
