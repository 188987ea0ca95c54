/*
 * Turns each domain-level tracking call into a named analytics event with a flat key-value
 * payload, and forwards it to WebEngage. Many trackX methods first check the arguments their event
 * cannot do without, and return early with no event sent when any of them is null. Each one then
 * fills a map whose keys are the event's wire names and hands it to track(). track() is the one
 * exit point: it sends to WebEngage only when its webEngage flag is set, and it logs any exception
 * at Info level so the exception does not propagate to callers. The class holds no mutable state,
 * and the injected Analytics client is its only collaborator.
 */
package valsalio.amooz.common

import android.os.Bundle
import com.webengage.sdk.android.Analytics
import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

@Singleton
class EventTrackerImpl @Inject constructor(
    private val webEngageAnalytics: Analytics,
) : EventTracker {

    private fun logEvent(message: String) {}

    /**
     * Every helper below calls this with only a name and a map, so firebase and webEngage take the
     * default values declared on the EventTracker interface.
     */
    override fun track(
        name: String,
        data: Map<String, Any?>,
        firebase: Boolean,
        webEngage: Boolean,
    ) {
        // The try wraps both the debug lines and the SDK call, so an exception thrown by the
        // WebEngage client stops here instead of reaching the UI code that reported the event.
        try {
            logEvent("New Event -> $name -> $data")
            logEvent("------------------------")

            // The map is forwarded exactly as built. That includes entries holding the literal
            // text "null", which some helpers produce by calling toString() on a nullable value.
            if (webEngage) {
                trackWebEngage(name, data)
            }
        } catch (e: Exception) {
            // The exception is logged at Info and not rethrown, so a failed analytics call is
            // non-fatal, but that event is lost.
            log(e, message = e.message, logType = LogType.Info)
        }
    }

    /**
     * Values keep their runtime types when passed to the SDK. Int and Long entries such as
     * energy_on_show, entity_id or request_date arrive as numbers, while most other values were
     * already turned into strings by their helper.
     */
    private fun trackWebEngage(name: String, data: Map<String, Any?>) {
        webEngageAnalytics.track(name, data)
    }

    // Helper extension to convert Map<String, Any?> to Bundle
    private fun Map<String, Any?>.toBundle(): Bundle {
        val bundle = Bundle()
        for ((key, value) in this) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
            }
        }
        return bundle
    }

    override fun trackScreenView(screenName: String?, screenClass: String) {
        // A null screen name drops the event entirely. screenClass is non-null by type, so it
        // needs no check.
        if (screenName == null) {
            logEvent("Event screen_view -> null data received!")
            logEvent("screenName -> $screenName")
            logEvent("------------------------")
            return
        }

        // Example: screenName "Home" and screenClass "HomeFragment" produce screen_view with
        // {screen_name=Home, screen_class=HomeFragment}.
        val data = buildMap<String, Any?> {
            this["screen_name"] = screenName
            this["screen_class"] = screenClass
        }
        track("screen_view", data)
    }

    override fun trackCopyInviteLink(userId: Int) {
        // Both the copy and the share paths report under referral_share and differ only in the
        // action value. student_id is sent as text, so userId 42 becomes "42".
        val data = buildMap<String, Any?> {
            this["student_id"] = userId.toString()
            this["action"] = "link_copy"
        }
        track("referral_share", data)
    }

    override fun trackShareInviteLink(userId: Int, method: String?) {
        val data = buildMap<String, Any?> {
            this["student_id"] = userId.toString()
            this["action"] = "os_share_sent"

            // The method key is left out when method is null rather than sent as "null", so
            // consumers must treat it as optional.
            if (method != null) this["method"] = method
        }
        track("referral_share", data)
    }

    override fun trackQuestionElementEngagement(questionId: Int?, type: String) {
        // questionId is Int?, so this guard runs before toString(). Without it the id would be
        // sent as the text "null".
        if (questionId == null) {
            logEvent("Event question_element_engagement -> null data received!")
            logEvent("questionId -> $questionId")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["id"] = questionId.toString()
            this["type"] = type
        }
        track("question_element_engagement", data)
    }

    override fun trackSkippingQuestionConfirmation(
        type: String,
        action: String
    ) {
        // No guard is needed here because both parameters are non-null by type.
        val data = buildMap<String, Any?> {
            this["action"] = action
            this["type"] = type
        }
        track("skipping_question_confirmation", data)
    }

    override fun trackRatingRequestEngagement(action: String) {
        val data = buildMap<String, Any?> {
            this["action"] = action
        }
        track("rating_request_engagement", data)
    }

    override fun trackHintView(
        word: String?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?
    ) {
        // The subcourse fields are left out of the guard because the payload below adds them only
        // when they are present.
        if (word == null || parentCourseId == null || parentCourseName == null) {
            logEvent("Event hint_table_viewed -> null data received!")
            logEvent("word -> $word")
            logEvent("parentCourseId -> $parentCourseId")
            logEvent("parentCourseName -> $parentCourseName")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["hinted_word"] = word.toString()
            this["parent_course_id"] = parentCourseId.toString()
            this["parent_course_name"] = parentCourseName
            // ?.let adds a key only when the value is non-null, unlike toString() on a nullable,
            // which would store "null". For example, parentSubCourseId 7 adds
            // parent_subcourse_id="7", while null adds no key.
            parentSubCourseId?.let { this["parent_subcourse_id"] = parentSubCourseId.toString() }
            parentSubCourseName?.let { this["parent_subcourse_name"] = parentSubCourseName }
        }
        track("hint_table_viewed", data)
    }

    override fun trackQuestionEngagement(
        questionId: Int?,
        action: String,
        type: String?,
        state: String?,
        parentSessionId: Int?,
        parentSessionName: String?
    ) {
        // action is non-null by type and state is optional, so neither is checked. The other four
        // values are required for the event to be sent.
        if (questionId == null ||
            type == null ||
            parentSessionId == null ||
            parentSessionName == null
        ) {
            logEvent("Event question_engagement -> null data received!")
            logEvent("questionId -> $questionId")
            logEvent("type -> $type")
            logEvent("parentSessionId -> $parentSessionId")
            logEvent("parentSessionName -> $parentSessionName")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["id"] = questionId.toString()
            this["action"] = action
            this["type"] = type
            // state is omitted when null, so the payload has five or six keys.
            state?.let { this["state"] = state }
            this["parent_session_id"] = parentSessionId.toString()
            this["parent_session_name"] = parentSessionName
        }
        track("question_engagement", data)
    }

    override fun trackAiQuestionExplanation(
        questionId: Int?,
        requestStatus: String?,
        type: String?,
        state: String?,
        parentSessionId: Int?,
        parentSessionName: String?
    ) {
        // requestStatus is not part of the guard, so an event with a null status is still tracked.
        if (questionId == null ||
            type == null ||
            parentSessionId == null ||
            parentSessionName == null
        ) {
            logEvent("Event ai_question_explanation -> null data received!")
            logEvent("questionId -> $questionId")
            logEvent("type -> $type")
            logEvent("requestStatus -> $requestStatus")
            logEvent("parentSessionId -> $parentSessionId")
            logEvent("parentSessionName -> $parentSessionName")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["id"] = questionId.toString()
            // toString() on a null requestStatus yields "null", so request_status is present in
            // every event this method sends.
            this["request_status"] = requestStatus.toString()
            this["type"] = type
            state?.let { this["state"] = state }
            this["parent_session_id"] = parentSessionId.toString()
            this["parent_session_name"] = parentSessionName
        }
        track("ai_question_explanation", data)
    }

    override fun trackSessionEngagement(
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
    ) {
        // Six values are required. score, xp, the subcourse fields and timeSpendSeconds may be
        // null and are handled below.
        if (sessionId == null ||
            sessionName == null ||
            type == null ||
            parentLessonId == null ||
            parentCourseId == null ||
            parentCourseName == null
        ) {
            logEvent("Event session_engagement -> null data received!")
            logEvent("sessionId -> $sessionId")
            logEvent("sessionName -> $sessionName")
            logEvent("type -> $type")
            logEvent("parentLessonId -> $parentLessonId")
            logEvent("parentCourseId -> $parentCourseId")
            logEvent("parentCourseName -> $parentCourseName")
            logEvent("timeSpendSeconds -> $timeSpendSeconds")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["id"] = sessionId.toString()
            this["name"] = sessionName
            this["action"] = action
            this["type"] = type
            // score is sent under accuracy and xp under points_gained. Each key is omitted when
            // its value is null.
            score?.let { this["accuracy"] = score.toString() }
            xp?.let { this["points_gained"] = xp.toString() }
            this["parent_lesson_id"] = parentLessonId.toString()
            this["parent_course_id"] = parentCourseId.toString()
            this["parent_course_name"] = parentCourseName
            parentSubCourseId?.let { this["parent_subcourse_id"] = parentSubCourseId.toString() }
            parentSubCourseName?.let { this["parent_subcourse_name"] = parentSubCourseName }
            // time_spent is present in every session_engagement payload: 95 becomes "95", and a
            // null timeSpendSeconds becomes "null".
            this["time_spent"] = timeSpendSeconds.toString()
        }
        track("session_engagement", data)
    }

    override fun trackChatInteraction(action: String?, this_user_id: Int?, that_user_id: String?) {
        // All three identifiers must be non-null, or the event is dropped.
        if (action == null ||
            that_user_id == null ||
            this_user_id == null
        ) {
            logEvent("Event ChatInteraction -> null data received!")
            logEvent("action -> $action")
            logEvent("recipient_student_user_name -> $that_user_id")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["action"] = action
            // this_user_id is stored as an Int, not turned into text like the ids elsewhere in
            // this class, while that_user_id is already a String.
            this["this_user_id"] = this_user_id
            this["that_user_id"] = that_user_id
        }
        track("chat_interaction", data)
    }

    override fun trackRecentAskFromAiInChatsEngagement(sessionId: Int?, sessionName: String?) {
        // Either value being null drops the event.
        if (sessionId == null || sessionName == null) {
            logEvent("Event recent_ask_from_ai_chats_engagement -> null data received!")
            logEvent("sessionId -> $sessionId")
            logEvent("sessionName -> $sessionName")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            // The session is reported under the same parent_session_id and parent_session_name
            // keys that question_engagement uses.
            this["parent_session_id"] = sessionId.toString()
            this["parent_session_name"] = sessionName
        }
        track("recent_ask_from_ai_chats", data)
    }

    override fun trackAskFromAiInMediaCastSessionsEngagement(
        sessionId: Int?,
        sessionName: String?,
        action: String,
        selectedRowsCount: Int?,
        timeSpendSeconds: Int?
    ) {
        // timeSpendSeconds is not guarded, so a null duration still produces an event.
        if (sessionId == null || sessionName == null || selectedRowsCount == null) {
            logEvent("Event ask_from_ai_in_mediacast_sessions_engagement -> null data received!")
            logEvent("sessionId -> $sessionId")
            logEvent("sessionName -> $sessionName")
            logEvent("selectedRowsCount -> $selectedRowsCount")
            logEvent("timeSpendSeconds -> $timeSpendSeconds")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["parent_session_id"] = sessionId.toString()
            this["parent_session_name"] = sessionName
            this["action"] = action
            this["selected_rows_count"] = selectedRowsCount.toString()
            // A null timeSpendSeconds is sent as "null"; 30 becomes "30".
            this["time_spent"] = timeSpendSeconds.toString()
        }
        track("ask_from_ai_in_mediacast_sessions", data)
    }

    override fun trackLessonTipEngagement(
        tipId: Int?,
        tipTitle: String?,
        action: String,
        parentLessonId: Int?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?,
        timeSpendSeconds: Int?,
    ) {
        // Five values are required. The subcourse fields and the duration are optional.
        if (tipId == null ||
            tipTitle == null ||
            parentLessonId == null ||
            parentCourseId == null ||
            parentCourseName == null
        ) {
            logEvent("Event session_engagement -> null data received!")
            logEvent("tipId -> $tipId")
            logEvent("tipTitle -> $tipTitle")
            logEvent("parentLessonId -> $parentLessonId")
            logEvent("parentCourseId -> $parentCourseId")
            logEvent("parentCourseName -> $parentCourseName")
            logEvent("timeSpendSeconds -> $timeSpendSeconds")
            logEvent("------------------------")
            return
        }

        // The payload uses the same id, name and parent_* layout as session_engagement but is sent
        // under related_tip_to_lesson_engagement.
        val data = buildMap<String, Any?> {
            this["id"] = tipId.toString()
            this["name"] = tipTitle
            this["action"] = action
            this["parent_lesson_id"] = parentLessonId.toString()
            this["parent_course_id"] = parentCourseId.toString()
            this["parent_course_name"] = parentCourseName
            parentSubCourseId?.let { this["parent_subcourse_id"] = parentSubCourseId.toString() }
            parentSubCourseName?.let { this["parent_subcourse_name"] = parentSubCourseName }
            this["time_spent"] = timeSpendSeconds.toString()
        }
        track("related_tip_to_lesson_engagement", data)
    }

    override fun trackAiAssistantEngagement(
        assistantName: String?,
        action: String,
        timeSpendSeconds: Int?,
    ) {
        // Only the assistant name is required; the duration may be null.
        if (assistantName == null) {
            logEvent("Event ai_assistant_engagement -> null data received!")
            logEvent("assistantName -> null")
            logEvent("timeSpendSeconds -> $timeSpendSeconds")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["assistant_name"] = assistantName.toString()
            this["action"] = action
            // time_spent is "null" when no duration is given, otherwise the number of seconds as
            // text.
            this["time_spent"] = timeSpendSeconds.toString()
        }
        track("ai_assistant_engagement", data)
    }

    override fun trackRecentAiAssistantChatsEngagement(assistantName: String?) {
        // A null name drops the event, since assistant_name is its only key.
        if (assistantName == null) {
            logEvent("Event recent_ai_assistant_chats_engagement -> null data received!")
            logEvent("assistantName -> null")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["assistant_name"] = assistantName.toString()
        }
        track("recent_ai_assistant_chats", data)
    }

    override fun trackInAppPurchaseWarning(
        marketDeveloperPayload: String?,
        dynamicPriceToken: String?,
        marketPurchaseSku: String?,
        userId: String?
    ) {
        // userId is the only required value here.
        if (userId == null) {
            logEvent("Event in_app_purchase_warning -> null data received!")
            logEvent("userId -> $userId")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            // The three purchase fields are stringified without checks, so the payload has four
            // keys in every case, and a missing field shows up as "null".
            this["market_developer_payload"] = marketDeveloperPayload.toString()
            this["dynamic_price_token"] = dynamicPriceToken.toString()
            this["market_purchase_sku"] = marketPurchaseSku.toString()
            this["student_id"] = userId.toString()
        }
        track("in_app_purchase_warning", data)
    }

    override fun trackOnDownloadLessonClicked(
        lessonId: Int?,
        parentCourseId: Int?,
        parentSubCourseId: Int?
    ) {
        // lessonId and parentCourseId are required. parentSubCourseId is optional and skipped
        // below when null.
        if (lessonId == null ||
            parentCourseId == null
        ) {
            logEvent("Event clicked_on_download -> null data received!")
            logEvent("lessonId -> $lessonId")
            logEvent("parentCourseId -> $parentCourseId")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["lesson_id"] = lessonId.toString()
            this["parent_course_id"] = parentCourseId.toString()
            parentSubCourseId?.let { this["parent_subcourse_id"] = parentSubCourseId.toString() }
        }
        track("clicked_on_download", data)
    }

    override fun trackEnergyConsumptionBottomSheet(
        sessionId: Int?,
        sessionName: String?,
        action: String,
        energyOnShow: Int,
        type: String?,
        parentLessonId: Int?,
        parentCourseId: Int?,
        parentCourseName: String?,
        parentSubCourseId: Int?,
        parentSubCourseName: String?
    ) {
        // Six values are required. The subcourse fields are optional and are added only when
        // present.
        if (sessionId == null ||
            sessionName == null ||
            type == null ||
            parentLessonId == null ||
            parentCourseId == null ||
            parentCourseName == null
        ) {
            logEvent("Event energy_consumption_bottomsheet -> null data received!")
            logEvent("sessionId -> $sessionId")
            logEvent("sessionName -> $sessionName")
            logEvent("type -> $type")
            logEvent("parentLessonId -> $parentLessonId")
            logEvent("parentCourseId -> $parentCourseId")
            logEvent("parentCourseName -> $parentCourseName")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["id"] = sessionId.toString()
            this["name"] = sessionName
            this["action"] = action
            // energyOnShow is a non-null Int stored without conversion, so it is the one numeric
            // value in this payload.
            this["energy_on_show"] = energyOnShow
            this["type"] = type
            this["parent_lesson_id"] = parentLessonId.toString()
            this["parent_course_id"] = parentCourseId.toString()
            this["parent_course_name"] = parentCourseName
            parentSubCourseId?.let { this["parent_subcourse_id"] = parentSubCourseId.toString() }
            parentSubCourseName?.let { this["parent_subcourse_name"] = parentSubCourseName }
        }
        track("energy_consumption_bottomsheet", data)
    }

    override fun trackWordAction(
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
    ) {
        // Only word and address are required. Every other optional field is sent even when absent.
        if (word == null ||
            address == null
        ) {
            logEvent("Event word_action -> null data received!")
            logEvent("word -> $word")
            logEvent("address -> $address")
            logEvent("------------------------")
            return
        }

        // Each nullable field becomes text, and null becomes "null". delayChanged becomes "true"
        // or "false", and an xp of 2.5f becomes "2.5".
        val data = buildMap<String, Any?> {
            this["word"] = word
            this["address"] = address
            this["source_of_change"] = sourceOfChange
            this["action"] = action.toString()
            this["answer_quality"] = answerQuality.toString()
            this["xp"] = xp.toString()
            this["has_delay_changed"] = delayChanged.toString()
            this["delay_change_method"] = delayChangeMethod.toString()
            this["custom_delay_set"] = customDelay.toString()
            this["ui_type"] = uiType.toString()
        }
        track("word_action", data)
    }

    override fun trackSearchExplore(query: String) {
        // The query is sent as given, with no check or trimming.
        val data = buildMap<String, Any?> {
            this["query"] = query
        }
        track("search_explore_performed", data)
    }

    override fun trackSetNewDelay(type: String) {
        // A single type key, taken from a non-null argument.
        val data = buildMap<String, Any?> {
            this["type"] = type
        }
        track("set_new_delay", data)
    }

    override fun trackExplorePreviewViewed(
        type: String?,
        name: String?,
        levelIndicator: String?,
        courseId: Int?,
        entityId: Int?
    ) {
        // type and entityId are required. name, levelIndicator and courseId may be null and then
        // become "null".
        if (type == null ||
            entityId == null
        ) {
            logEvent("Event preview_viewed -> null data received!")
            logEvent("type -> $type")
            logEvent("entityId -> $entityId")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["type"] = type
            this["name"] = name.toString()
            this["level_indicator"] = levelIndicator.toString()
            this["course_id"] = courseId.toString()
            // entity_id keeps its Int type, while course_id is turned into text.
            this["entity_id"] = entityId
        }
        track("preview_viewed", data)
    }

    override fun trackExplorePreviewEnroll(
        type: String?,
        name: String?,
        levelIndicator: String?,
        courseId: Int?,
        entityId: Int?
    ) {
        // The check and payload are the same as preview_viewed; only the event name differs.
        if (type == null ||
            entityId == null
        ) {
            logEvent("Event clicked_on_enroll -> null data received!")
            logEvent("type -> $type")
            logEvent("entityId -> $entityId")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["type"] = type
            this["name"] = name.toString()
            this["level_indicator"] = levelIndicator.toString()
            this["course_id"] = courseId.toString()
            this["entity_id"] = entityId
        }
        track("clicked_on_enroll", data)
    }

    override fun trackExploreRowClickedOnMore(rowName: String?) {
        // rowName is not guarded, so a null row name still sends an event with row_name="null".
        val data = buildMap<String, Any?> {
            this["row_name"] = rowName.toString()
        }
        track("explore_row_clicked_on_more", data)
    }

    override fun trackExploreRowSwiped(rowName: String?) {
        // The payload is the same as explore_row_clicked_on_more, sent under a different event
        // name.
        val data = buildMap<String, Any?> {
            this["row_name"] = rowName.toString()
        }
        track("explore_row_swiped", data)
    }

    override fun trackExploreTagOrCategoryViewed(
        id: Int?,
        type: String?,
        name: String?
    ) {
        // Only type is required. A null id or name is sent as "null".
        if (type == null) {
            logEvent("Event tag_or_category_viewed -> null data received!")
            logEvent("type -> $type")
            logEvent("------------------------")
            return
        }

        val data = buildMap<String, Any?> {
            this["id"] = id.toString()
            this["type"] = type
            this["name"] = name.toString()
        }
        track("tag_or_category_viewed", data)
    }

    override fun trackResetDatabase(action: String) {
        // A single action key, taken from a non-null argument.
        val data = buildMap<String, Any?> {
            this["action"] = action
        }
        track("reset_database", data)
    }

    override fun trackSync(
        isSuccessful: Boolean,
        gainedXp: Int?,
        updatedLexemesCount: Int?,
        additionalData: Map<String, Any?>
    ) {
        // isSuccessful maps to state "success" or "fail". A null gainedXp or updatedLexemesCount
        // is sent as "null".
        val data = buildMap<String, Any?> {
            this["state"] = if (isSuccessful) "success" else "fail"
            this["gained_xp"] = gainedXp.toString()
            this["updated_lexemes_count"] = updatedLexemesCount.toString()
            // putAll runs last, so any key in additionalData replaces the computed one. For
            // example, additionalData {state=partial} turns state "fail" into "partial".
            putAll(additionalData)
        }
        track("sync_data", data)
    }

    override fun trackMediaControllerClick(
        action: String,
        triggerLocation: String,
        parentSessionId: Int,
        parentSessionName: String
    ) {
        // With no type arguments, buildMap infers Map<String, String>. Map is covariant in its
        // value type, so it is accepted where track expects Map<String, Any?>.
        val data = buildMap {
            this["action"] = action
            this["trigger_location"] = triggerLocation
            this["parent_session_id"] = parentSessionId.toString()
            this["parent_session_name"] = parentSessionName
        }
        track("media_controller_click", data)
    }

    override fun trackFailedRequest(
        endpoint: String,
        error_code: String,
        request_date: Long,
        response_duration_ms: Long
    ) {
        // The String and Long values infer a common supertype for the map. request_date and
        // response_duration_ms stay Long numbers, not text.
        val data = buildMap {
            this["endpoint"] = endpoint
            this["error_code"] = error_code
            this["request_date"] = request_date
            this["response_duration_ms"] = response_duration_ms
        }
        track("failed_request", data)
    }

    override fun trackMediacastError(code: String) {
        // A single error_code entry, passed on as the given string.
        val data = buildMap {
            this["error_code"] = code
        }
        track("mediacast_error", data)
    }

}
