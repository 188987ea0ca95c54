/*
 * Loads the paged list of previously asked AI questions, either for one session or for one
 * assistant type, and hands navigation and analytics to injected contracts. The init block reads
 * navigation arguments from the SavedStateHandle, stores them, loads the first page and fires the
 * engagement events. Paging lives in the pagination part of the state. getLoadMore and onRefresh
 * adjust it, then call getPreviousQuestions, which asks for page plus one.
 * updateFilterAiQuestionList merges the result and works out whether the end was reached.
 */
package valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.extension.plusIndexedToImmutable
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.AIScreenType
import valsalio.amooz.common.navigation.navType.AiAssistantNavType
import valsalio.amooz.common.navigation.navType.PreviousQuestionsFromAiNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat.mapper.toFilterAiQuestionModel
import valsalio.amooz.feature_aichat.model.askFromAI.FilterAiQuestionModel
import valsalio.amooz.feature_aichat.model.askFromAI.FilterAiQuestionResultModel
import valsalio.amooz.feature_aichat_domain.usecase.FilterAiQuestionUseCase
import javax.inject.Inject

class PreviousQuestionsFromAiViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val filterAiQuestionUseCase: FilterAiQuestionUseCase,
    private val screenContracts: Screen.PreviousQuestionsFromAi.Contracts,
    private val eventTracker: EventTracker,
) : BaseViewModel() {

    private val _state: MutableStateFlow<PreviousQuestionsFromAiState> = MutableStateFlow(PreviousQuestionsFromAiState())
    internal val state = _state.asStateFlow()

    private val pageSize = 25
    /**
     * When set, the request type becomes the session query, and the id is passed on when opening a
     * history chat.
     */
    private var sessionId: Int? = null
    private var sessionTitle: String? = null
    init {
        val args = savedStateHandle.get<PreviousQuestionsFromAiNavType>("args")
        args?.let {
            sessionId = it.sessionId
            sessionTitle = it.sessionTitle
        }
        // This must run before the calls below, because both the request and the events read
        // screenType and aiAssistantModel from the state.
        _state.update {
            it.copy(
                aiAssistantModel = args?.aiAssistant,
                screenType = args?.screenType
            )
        }
        getPreviousQuestions()
        eventRecentAiAssistant()
        eventAskFromAiInMediaCastSessions()
    }

    fun getLoadMore() {
        var started = false
        // The guard and the setting of isLoading happen inside one atomic update, so two quick
        // scroll triggers cannot both start a request. With page 2 loaded, not loading and not
        // ended, it sets isLoading and requests page 3. Page 0 means nothing has loaded yet, so
        // initial loading is left to init.
        _state.update {
            val pagination = it.paginationState
            started = pagination.page > 0 && !pagination.isLoading && !pagination.endReached
            if (started) it.copy(paginationState = pagination.copy(isLoading = true)) else it
        }
        if (started) {
            getPreviousQuestions()
        }
    }

    fun onRefresh(){
        viewModelScope.launch {
            _state.update {
                // Setting page to 0 and clearing endReached makes the next request fetch page 1,
                // and makes the merge replace the old list instead of appending to it.
                it.copy(paginationState = state.value.paginationState.copy(true, page = 0, endReached = false, error = false))
            }
            getPreviousQuestions()
        }
    }

    private fun getPreviousQuestions() = viewModelScope.launch(Dispatchers.IO) {
        if (state.value.paginationState.endReached) return@launch

        _state.update {
            it.copy(
                paginationState = state.value.paginationState.copy(
                    isLoading = true,
                    error = false
                )
            )
        }

        filterAiQuestionUseCase(
            page = state.value.paginationState.page + 1,
            pageSize =pageSize,
            sessionId = sessionId,
            type = sessionId?.let { "ASK_ABOUT_MEDIACAST" } ?: state.value.aiAssistantModel?.type?.name,
            trackTag = getViewModelName()
        ).apply {
            // A success with null data changes nothing in the state.
            if (isSuccessful) (this as Response.Success).data?.run {
                updateFilterAiQuestionList(this.toFilterAiQuestionModel())

            }
            if (isError) {
                val message = (this as Response.Error).message
                // The page number is left unchanged, so a retry asks for the same page again.
                _state.update {
                    it.copy(
                        loadingBoxState = LoadingBoxState.Error,
                        paginationState = state.value.paginationState.copy(
                            false,
                            isLoading = false,
                            error = true
                        )
                    )
                }
            }
        }
    }

    private fun updateFilterAiQuestionList(newData: FilterAiQuestionModel) {
        // Page 0 marks a fresh load or refresh, so it merges onto an empty model and drops the
        // results already shown.
        val currentFilterAiQuestion =
            if (state.value.paginationState.page == 0) FilterAiQuestionModel() else _state.value.filterAiQuestion
        val updatedList = currentFilterAiQuestion.results
            ?.plusIndexedToImmutable(newData.results?: listOf())
        // Pagination is taken from the response, not kept from the earlier model.
        val updatedUser = currentFilterAiQuestion.copy(results = updatedList, pagination = newData.pagination)

        _state.update {
            it.copy(
                filterAiQuestion = updatedUser,
                loadingBoxState = LoadingBoxState.Success,
                paginationState = state.value.paginationState.copy(
                    false,
                    page = newData.pagination?.page ?: 1,
                    endReached = newData.pagination?.page == newData.pagination?.page_count || newData.results?.isEmpty() == true,
                    isLoading = false,
                    error = false
                )
            )
        }
    }

    fun onOpenCrisp() {
        screenContracts.onOpenCrisp()
    }
    fun onExit() {
        screenContracts.onExit()
    }

    fun onNavigateToHistoryAiAssistant(row:FilterAiQuestionResultModel){
        // Opens the chosen question as a history chat and carries over the assistant and session
        // context, so that screen can load the same thread.
        screenContracts.onNavigateToHistoryAiAssistant(AiAssistantNavType(
            aiAssistant = state.value.aiAssistantModel,
            aiQuestionsId = row.id,
            sessionId = sessionId,
            sessionTitle = sessionTitle,
            screenType = AIScreenType.HISTORY_CHAT
        ))
    }

    /**
     * Only the two listed screen types send a view event; any other type sends nothing.
     */
    fun eventScreenView(){
        if (state.value.screenType == AIScreenType.AI_ASSISTANT)
        eventTracker.trackScreenView("recent_ai_assistant_chats", "interface")

        if (state.value.screenType == AIScreenType.ASK_FROM_QUESTION)
        eventTracker.trackScreenView("recent_ask_from_ai_chats", "interface")

    }
    /**
     * Called once from init and only sends for the assistant screen type, using an empty name when
     * no assistant is set.
     */
    private fun eventRecentAiAssistant(){
        if (state.value.screenType == AIScreenType.AI_ASSISTANT){
            eventTracker.trackRecentAiAssistantChatsEngagement(assistantName = state.value.aiAssistantModel?.name.orEmpty())
        }
    }

    private fun eventAskFromAiInMediaCastSessions(){
        if (state.value.screenType == AIScreenType.ASK_FROM_QUESTION){
            eventTracker.trackRecentAskFromAiInChatsEngagement(sessionId , sessionTitle.orEmpty())
        }
    }
}
