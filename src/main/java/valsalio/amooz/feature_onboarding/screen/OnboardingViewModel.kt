/*
 * Runs a step-by-step onboarding flow: it loads the onboarding items, keeps only placement,
 * question and name or suggestion pages, and tracks the current index in one state flow. The index
 * is also written under the "ONBOARDING_STEP" app-state key so a later start can resume at the
 * same item. nextStep looks at the current item's content type and then saves a name, submits
 * single- or multi-choice answers, handles placement or handles the suggestion page. Those
 * handlers either advance through goToNextStep or write the step themselves. Navigation and snack
 * bars go out as one-shot events on uiAction, while back presses walk backwards, open the exit
 * dialog, or use a double-press exit when back is disabled.
 */
package valsalio.amooz.feature_onboarding.screen

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import kotlin.math.min
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase
import valsalio.amooz.common_domain.util.DownloadManagerScope
import valsalio.amooz.feature_home_domain.usecase.GetCurrentCourseFlowUseCase
import valsalio.amooz.feature_onboarding.mapper.toOnboardingAnswerEntity
import valsalio.amooz.feature_onboarding.mapper.toOnboardingModel
import valsalio.amooz.feature_onboarding.model.ChoiceModel
import valsalio.amooz.feature_onboarding.model.LevelModel
import valsalio.amooz.feature_onboarding.model.OnboardingAnswerModel
import valsalio.amooz.feature_onboarding.model.OnboardingChoiceSlugModel
import valsalio.amooz.feature_onboarding.model.OnboardingChoiceTypeModel
import valsalio.amooz.feature_onboarding.model.OnboardingContentTypeModel
import valsalio.amooz.feature_onboarding.model.OnboardingModel
import valsalio.amooz.feature_onboarding_domain.model.OnboardingEntity
import valsalio.amooz.feature_onboarding_domain.usecase.GetOnboardingResourcesUseCase
import valsalio.amooz.feature_onboarding_domain.usecase.GetOnboardingUseCase
import valsalio.amooz.feature_onboarding_domain.usecase.SetOnboardingAnswerUseCase
import valsalio.amooz.feature_settings_domain.usecase.LogOutUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase
import valsalio.amooz.feature_student_domain.usecase.UpdateUserProfileUseCase

/**
 * Collaborators are injected by Hilt. externalScope is a separate scope from viewModelScope, so
 * cancelling viewModelScope does not cancel the downloads launched in downloadOnboardingResource.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
    private val getOnboardingUseCase: GetOnboardingUseCase,
    private val setOnboardingAnswerUseCase: SetOnboardingAnswerUseCase,
    private val getAppStateUseCase: GetAppStateUseCase,
    private val setAppStateUseCase: SetAppStateUseCase,
    private val getCurrentCourseUseCase: GetCurrentCourseFlowUseCase,
    private val resourceProvider: ResourceProvider,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val logOut: LogOutUseCase,
    private val eventTracker: EventTracker,
    private val downloadManager: DownloadManager,
    private val getOnboardingResourcesUseCase: GetOnboardingResourcesUseCase,
    @param:DownloadManagerScope private val externalScope: CoroutineScope
) : BaseViewModel() {
    /**
     * Set from outside. clearDatabase calls it only after logout has finished, and when it is null
     * nothing extra happens.
     */
    var signOutFun: (() -> Unit)? = null
    /**
     * The single source of screen state. Every change goes through update, so each
     * read-modify-write is atomic against concurrent updates from the several coroutines below.
     */
    internal val _state: MutableStateFlow<OnboardingState> = MutableStateFlow(OnboardingState())
    internal val state: StateFlow<OnboardingState> = _state
    /**
     * A shared flow with no replay, so events emitted while nobody collects are dropped and are
     * not redelivered to a later collector.
     */
    internal val _uiAction = MutableSharedFlow<OnboardingUiAction>()
    val uiAction = _uiAction.asSharedFlow()
    /**
     * Timestamp in milliseconds of the last back press that showed the exit hint. It is seeded at
     * construction, so the first double-press check measures from creation time.
     */
    private var lastBackPressed = 0L

    /**
     * Each of these calls starts its own coroutine in viewModelScope, so they run side by side and
     * none waits for another to finish.
     */
    init {
        listenToStep()

        getData()
        getCurrentCourse()
        lastBackPressed = System.currentTimeMillis()
    }

    private fun getData() {
        viewModelScope.launch {
            // A missing or non-numeric saved step falls back to 0, which starts at the first item.
            var step = getAppStateUseCase.invoke(key = "ONBOARDING_STEP", 0, trackTag = getViewModelName())
                ?.toIntOrNull() ?: 0
            // Runs before the list is fetched so that hasName is already known when the name-page
            // skip below is decided.
            checkNameOfUserExistence()
            getOnboardingUseCase.invoke(trackTag = getViewModelName()).also { response ->
                if (response is Response.Success) response.data?.let { onboarding ->
                    downloadOnboardingResource(onboarding)
                    // The stored total uses the filtered list, so saved step values are indices
                    // into the filtered list and not into the raw response.
                    val onboardingList = onboarding.toOnboardingModel().filter { isValidOnboarding(it) }
                    setAppStateUseCase.invoke(
                        key = "ONBOARDING_TOTAL_STEP",
                        0,
                        value = "${onboardingList.size}",
                        trackTag = getViewModelName()
                    )
                    // The list must be in state before isStepIgnored runs, because that check
                    // reads the item from state.value.onboarding.
                    _state.update { it.copy(onboarding = onboardingList.toImmutableList()) }
                    // Resumes only when the saved index points at an item that is not a skipped
                    // suggestion. For example, with 5 items and a saved step of 5 the flow is
                    // marked finished and continues to home.
                    if (step < onboardingList.size && !isStepIgnored(step)) {
                        // Skips the name page for users who already have a name. For example,
                        // saved step 2 being the Name page with hasName true shows step 3.
                        if (state.value.hasName && onboardingList.getOrNull(step).isNameOnOnboarding())
                            step++
                        _state.update {
                            it.copy(
                                loadingBoxState = LoadingBoxState.Success,
                                onboarding = onboardingList.toImmutableList(),
                                step = step,
                                selectedChoices = null,
                                selectedChoice = null,
                                loading = false
                            )
                        }
                        delay(200)
                        // The progress value is published 200 ms after the page state, as a
                        // separate state update.
                        _state.update { it.copy(percentage = calculateProgressPercentage(step)) }
                    } else {
                        setAppStateUseCase.invoke(
                            key = "NEED_ONBOARDING", 0, value = "false", trackTag = getViewModelName()
                        )
                        _uiAction.emit(OnboardingUiAction.OnContinueToHome(0))
                    }
                }
                if (response is Response.Error) {
                    // The loading box is marked Success even on error, leaving onboarding null.
                    // nextStep then finds no item and sends the user home.
                    _state.update { it.copy(loadingBoxState = LoadingBoxState.Success) }
                }
            }
        }
    }

    /**
     * Allow-list: placement and question items always pass, custom pages pass only for the
     * suggestion or name slug, and every other content type is dropped.
     */
    private fun isValidOnboarding(item: OnboardingModel): Boolean {
        return when (item.contentType) {
            OnboardingContentTypeModel.PLACEMENT -> true
            OnboardingContentTypeModel.QUESTION -> true
            OnboardingContentTypeModel.ONBOARDING_CUSTOM_PAGE -> when (item.slug) {
                OnboardingChoiceSlugModel.Suggestion.type -> true
                OnboardingChoiceSlugModel.Name.type -> true
                else -> false
            }

            else -> false
        }
    }

    /**
     * Works on a nullable receiver: a null item gives false because its content type compares as
     * null.
     */
    private fun OnboardingModel?.isNameOnOnboarding(): Boolean {
        return this?.contentType == OnboardingContentTypeModel.ONBOARDING_CUSTOM_PAGE && this.slug == OnboardingChoiceSlugModel.Name.type
    }

    /**
     * The denominator leaves out suggestion pages while step indexes the full list. For example, 6
     * items with one suggestion give 5 steps: step 2 gives 3 / 5 * 100 = 60, and step 5 gives 120,
     * which min clamps to 100.
     */
    private fun calculateProgressPercentage(
        step: Int
    ): Float {
        // suggestion pages are not counted as progress steps
        val steps =
            state.value.onboarding?.count { !(it.contentType == OnboardingContentTypeModel.ONBOARDING_CUSTOM_PAGE && it.slug == OnboardingChoiceSlugModel.Suggestion.type) }
                ?: 0
        val percentage =
            if (steps > 0) (step + 1) * 1.0f / (steps) * 100 else 0.0f
        return min(percentage, 100.0f)
    }

    /**
     * Only a suggestion item can be skipped, and only when SKIP_ONBOARDING_SUGGESTION holds
     * exactly "true". Strict parsing turns "TRUE" or junk into null, which counts as not skipped,
     * and a missing key defaults to "false".
     */
    private suspend fun isStepIgnored(
        step: Int
    ): Boolean {
        return if (state.value.onboarding?.getOrNull(step)?.slug == OnboardingChoiceSlugModel.Suggestion.type) {
            (getAppStateUseCase.invoke("SKIP_ONBOARDING_SUGGESTION", 0, trackTag = getViewModelName())
                ?: "false").toBooleanStrictOrNull() == true
        } else false
    }

    /**
     * check and set onboarding step
     */
    private suspend fun checkForLastItem() {
        // Reads the persisted step rather than state.step, because recommendedCourse writes the
        // advanced index only to storage before calling this.
        val step =
            getAppStateUseCase.invoke(key = "ONBOARDING_STEP", 0, trackTag = getViewModelName())?.toIntOrNull() ?: 0
        val onboardingListSize = state.value.onboarding?.size ?: 0
        setAppStateUseCase.invoke(
            key = "ONBOARDING_TOTAL_STEP",
            0,
            value = "$onboardingListSize",
            trackTag = getViewModelName()
        )
        // Finishes onboarding once the stored index reaches the end. For example, 4 items and a
        // stored step of 4 goes to home.
        if (step >= onboardingListSize) {
            setAppStateUseCase.invoke(key = "NEED_ONBOARDING", 0, value = "false", trackTag = getViewModelName())
            _uiAction.emit(OnboardingUiAction.OnContinueToHome(0))
        }
    }

    private fun getCurrentCourse() {
        viewModelScope.launch {
            // Collects only the database copy of the current course for as long as viewModelScope
            // lives, handing each value to CurrentCourseCollector.
            getCurrentCourseUseCase.invoke(onlyDb = true, trackTag = getViewModelName())
                .collect(CurrentCourseCollector(this@OnboardingViewModel))
        }
    }

    fun onItemSelected(item: LevelModel) {
        // The selected level is what placement later reads when deciding between the question and
        // course routes.
        _state.update { it.copy(selectedItem = item) }
    }

    /**
     * @param selectedItem The item that is selected for multi choice
     */
    fun onMultiChoiceSelected(
        selectedItem: ChoiceModel
    ) {
        // Toggles membership by equals. Selecting an item twice removes it, and a null list starts
        // out empty.
        _state.update {
            // create mutable list
            val newList = (it.selectedChoices ?: emptyList()).toMutableList()
            if (newList.contains(selectedItem)) {
                // if list contains the selected item we want to remove it
                newList.remove(selectedItem)
            } else {
                // else we want to add it to the list
                newList.add(selectedItem)
            }
            // we should return copy of primary state with selectedChoices variable updated with changes in newList
            it.copy(selectedChoices = newList.toImmutableList())
        }
    }

    /**
     * @param selectedItem The item that is selected for single choice
     */
    fun onSingleChoiceSelected(
        selectedItem: ChoiceModel?
    ) {
        // Choosing the current choice again clears it. Passing null always results in no
        // selection.
        _state.update {
            // we should return copy of primary state with selectedChoice variable updated with selectedItem
            it.copy(
                selectedChoice = if (it.selectedChoice == selectedItem) null else selectedItem
            )
        }
    }

    /**
     * Runs the action of the current onboarding item and moves to the next step
     * when the item has no own action.
     */
    fun nextStep() = viewModelScope.launch {
        // True only for cases where nextStep itself advances by one. Handlers that move the step
        // themselves leave it false.
        var goToNextOnAccept = false
        // we try to get step item
        val step = state.value.onboarding?.getOrNull(state.value.step)
        when (step?.contentType) {
            // No item at this index, because the index is past the end or the list never loaded,
            // or the item has no content type. The user is sent home and the step still advances.
            null -> {
                _uiAction.emit(OnboardingUiAction.OnContinueToHome(0))
                goToNextOnAccept = true
            }

            // Custom pages other than suggestion and name just advance, although the filter in
            // getData already drops them from the list.
            OnboardingContentTypeModel.ONBOARDING_CUSTOM_PAGE -> when (step.slug) {
                OnboardingChoiceSlugModel.Suggestion.type -> recommendedCourse()
                OnboardingChoiceSlugModel.Name.type -> saveName()
                else -> goToNextOnAccept = true
            }

            // Placement sets its own step and is not followed by the generic advance.
            OnboardingContentTypeModel.PLACEMENT -> placement()
            // Question types other than single and multiple choice have nothing to submit and
            // simply advance.
            OnboardingContentTypeModel.QUESTION -> when (step.type) {
                OnboardingChoiceTypeModel.MultipleChoiceModel -> {
                    sendAnswerForMultiChoices(step.slug)
                }

                OnboardingChoiceTypeModel.SingleChoiceModel -> {
                    sendAnswerForSingleChoices(step.slug)
                }

                else -> {
                    goToNextOnAccept = true
                }
            }
        }

        if (goToNextOnAccept) {
            val newStep = state.value.step + 1
            _state.update {
                it.copy(
                    step = newStep
                )
            }
            // Persisting the new index lets a restarted screen resume on the same item through
            // getData.
            setAppStateUseCase.invoke(
                key = "ONBOARDING_STEP", 0, value = newStep.toString(), trackTag = getViewModelName()
            )
        }
        // Strictly greater than the list size. For example, with 4 items, advancing from the
        // missing item at index 4 gives step 5 and marks onboarding as no longer needed.
        if (state.value.step > (state.value.onboarding?.size ?: 0)) {
            setAppStateUseCase.invoke(key = "NEED_ONBOARDING", 0, value = "false", trackTag = getViewModelName())
        }
        // If the step read here lands on a skipped suggestion, another nextStep pass is started so
        // recommendedCourse handles that item.
        if (isStepIgnored(state.value.step))
            requestNextStep()
        else
            delay(200)
        // Recomputed from whatever step state holds at this point, after the 200 ms delay or after
        // the follow-up pass has been launched.
        _state.update { it.copy(percentage = calculateProgressPercentage(state.value.step)) }
    }

    /**
     * Starts a fresh nextStep coroutine instead of awaiting it, so the calling pass continues
     * straight on to its own percentage update.
     */
    private fun requestNextStep() {
        nextStep()
    }

    /**
     * Does nothing while no level is selected. With no course, the step stays the same, is
     * re-saved, and the user goes to the question route with selfEvaluation or 0.
     */
    private suspend fun placement() {
        state.value.selectedItem?.let {
            var step = state.value.step
            if (it.course == null) {
                _uiAction.emit(
                    OnboardingUiAction.OnContinueToQuestion(
                        it.selfEvaluation ?: 0
                    )
                )
            } else {
                // With a course, one extra item is skipped and the suggestion flag is set so later
                // suggestion pages count as ignored. For example, placement at step 3 saves step
                // 4.
                step++
                setAppStateUseCase.invoke("SKIP_ONBOARDING_SUGGESTION", 0, value = "true", trackTag = getViewModelName())
                this@OnboardingViewModel._uiAction.emit(OnboardingUiAction.OnContinueToCourse(it.course))
            }
            _state.update { it.copy(step = step) }
            setAppStateUseCase.invoke(key = "ONBOARDING_STEP", 0, value = "$step", trackTag = getViewModelName())
        }
    }

    private suspend fun recommendedCourse() {
        // The advanced index goes only to storage while state keeps the current step with loading
        // on. checkForLastItem reads it back and goes home if it is past the end.
        val step = state.value.step + 1
        _state.update { it.copy(loading = true) }
        setAppStateUseCase.invoke(
            key = "ONBOARDING_STEP",
            0,
            value = "$step",
            trackTag = getViewModelName()
        )
        checkForLastItem()
    }

    private suspend fun sendAnswerForMultiChoices(questionSlug: String?) {
        // Loading is turned on before the check, so the null case below must switch it off again.
        _state.update {
            it.copy(loading = true)
        }
        state.value.selectedChoices.also { selectedChoicesNullable ->
            if (selectedChoicesNullable == null) _state.update { it.copy(loading = false) }
            selectedChoicesNullable?.let { selectedChoices ->
                val choices = selectedChoices.mapNotNull { it?.slug }
                setOnboardingAnswerUseCase.invoke(
                    OnboardingAnswerModel(
                        answerSlugs = choices.toImmutableList(),
                        questionSlug = questionSlug ?: ""
                    ).toOnboardingAnswerEntity(), trackTag = getViewModelName()
                ).also { response ->
                    if (response is Response.Success) response.data?.let {
                        // Advances only when Success carries non-null data.
                        goToNextStep()
                    }
                    if (response is Response.Error) {
                        // Clears loading and shows the returned message; a null message shows
                        // nothing.
                        _state.update { it.copy(loadingBoxState = LoadingBoxState.Success, loading = false) }
                        response.message.let { showSnackBar(it) }
                    }
                }
            }
        }
    }

    private suspend fun sendAnswerForSingleChoices(questionSlug: String?) {
        // Nothing is sent and loading stays off when no choice is selected or the choice has no
        // slug.
        state.value.selectedChoice?.let { selectedChoice ->
            selectedChoice.slug?.let { choiceSlug ->
                _state.update { it.copy(loading = true) }
                setOnboardingAnswerUseCase.invoke(
                    OnboardingAnswerModel(
                        answerSlugs = persistentListOf(choiceSlug),
                        questionSlug = questionSlug ?: ""
                    ).toOnboardingAnswerEntity(), trackTag = getViewModelName()
                ).also { response ->
                    if (response is Response.Success) response.data?.let {
                        goToNextStep()
                    }
                    if (response is Response.Error) {
                        _state.update { it.copy(loadingBoxState = LoadingBoxState.Success, loading = false) }
                        response.message.let { showSnackBar(it) }
                    }
                }
            }

        }
    }

    /**
     * Each edit stores the text and clears any previous validation error.
     */
    fun observeNameField(value: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    nameFieldValue = value,
                    nameFieldError = null
                )
            }
        }
    }

    private suspend fun saveName() {
        // Only names of 4 to 63 characters are saved. For example, "Ali" at 3 characters gets the
        // short-name error, 64 characters gets the long-name error, and an empty field also gets
        // the short-name error.
        val shortField = state.value.nameFieldValue.count() <= 3
        val longField = state.value.nameFieldValue.count() >= 64
        if (state.value.nameFieldValue.count() > 0 && !shortField && !longField) {
            _state.update { it.copy(loading = true) }
            // Only the name is updated; the other three profile arguments are passed as null.
            updateUserProfileUseCase.invoke(
                name = state.value.nameFieldValue, null, null, null, trackTag = getViewModelName()
            ).also { response ->
                if (response is Response.Success) response.data?.let {
                    goToNextStep()
                }
                if (response is Response.Error) {
                    _state.update { it.copy(loadingBoxState = LoadingBoxState.Success, loading = false) }
                    response.message.let { showSnackBar(it) }
                }
            }
        } else {
            _state.update {
                it.copy(
                    nameFieldError =
                    if (longField)
                        resourceProvider.getString(R.string.field_long_name)
                    else
                        resourceProvider.getString(R.string.field_short_name)
                )
            }
        }


    }

    /**
     * Advances by one, or by two when the next item is the name page and the user already has a
     * name. For example, step 1 with a Name page at index 2 and hasName true moves to step 3.
     */
    private fun goToNextStep() = viewModelScope.launch {
        var step = state.value.step
        state.value.onboarding?.getOrNull(step + 1).also {
            step += if (state.value.hasName && it.isNameOnOnboarding()) 2 else 1
        }
        // The new index is persisted before the skip check, so a restart resumes from it even if
        // it is never shown.
        setAppStateUseCase.invoke(
            key = "ONBOARDING_STEP", 0, value = step.toString(), trackTag = getViewModelName()
        )
        // When the new index is a skipped suggestion, onboarding is marked done and the user goes
        // home instead. In that branch state.step is not updated.
        if (!isStepIgnored(step)) {
            _state.update {
                it.copy(
                    loadingBoxState = LoadingBoxState.Success,
                    step = step,
                    selectedChoices = null,
                    selectedChoice = null,
                    loading = false
                )
            }
        } else {
            setAppStateUseCase.invoke(
                key = "NEED_ONBOARDING", 0, value = "false", trackTag = getViewModelName()
            )
            _uiAction.emit(OnboardingUiAction.OnContinueToHome(0))
        }
    }

    /**
     * Mirror of goToNextStep. Stepping below 0 opens the exit dialog instead. For example, step 1
     * with a Name page at index 0 and hasName true gives -1.
     */
    private fun goToPreviousStep() = viewModelScope.launch {
        var step = state.value.step
        state.value.onboarding?.getOrNull(step - 1).also {
            step -= if (state.value.hasName && it.isNameOnOnboarding()) 2 else 1
        }
        if (step < 0) _state.update { it.copy(showExitDialog = true) }
        else {
            _state.update {
                it.copy(
                    step = step, selectedChoices = null, selectedChoice = null, loading = false
                )
            }
            delay(200)
            _state.update { it.copy(percentage = calculateProgressPercentage(state.value.step)) }
            // The index is saved only after the 200 ms progress delay.
            setAppStateUseCase.invoke(
                key = "ONBOARDING_STEP", 0, value = step.toString(), trackTag = getViewModelName()
            )
        }
    }

    fun onBackPressed() = viewModelScope.launch {
        // When back is disabled, the double-press handler consumes the press and nothing below
        // runs.
        if (doubleBackPressHandle()) return@launch
        val step = state.value.step
        val onboarding = state.value.onboarding?.getOrNull(step)
        // A suggestion page goes back through an extra coroutine; other pages go back when step is
        // above 0, and at step 0 the exit dialog opens.
        if (onboarding?.slug == OnboardingChoiceSlugModel.Suggestion.type) viewModelScope.launch { goToPreviousStep() }
        else if (step > 0) goToPreviousStep()
        else _state.update { it.copy(showExitDialog = true) }
    }

    fun showExitDialog(visible: Boolean) {
        _state.update { it.copy(showExitDialog = visible) }
    }

    /**
     * Returns false when back is allowed. Otherwise it always consumes the press. For example,
     * presses 1500 ms apart exit the app, while presses 2500 ms apart show the hint twice because
     * each hint resets the timestamp.
     */
    private fun doubleBackPressHandle(): Boolean {
        if (state.value.isBackAvailable) return false
        // Captured before the launch, so the gap is measured at the moment of the press.
        val currentTime = System.currentTimeMillis()
        viewModelScope.launch {
            val action = if (currentTime - lastBackPressed < 2000) OnboardingUiAction.ExitApplication
            else {
                lastBackPressed = System.currentTimeMillis()
                OnboardingUiAction.ShowSnackBar(
                    SnackBarData(resourceProvider.getString(R.string.press_back_again_to_exit))
                )
            }
            _uiAction.emit(action)
        }
        return true
    }

    private suspend fun checkNameOfUserExistence() {
        // Sets hasName for a non-empty name. An error or null data leaves hasName at its previous
        // value.
        getRegisteredUserUseCase.invoke(trackTag = getViewModelName()).also { response ->
            if (response is Response.Success) response.data?.let { student ->
                _state.update { it.copy(hasName = student.name.count() > 0) }
            }
        }
    }

    fun exit() {
        clearDatabase()
    }

    private fun listenToStep() = viewModelScope.launch {
        // A state flow conflates, so the collector sees the latest state and may miss intermediate
        // values during fast updates.
        state.collect(ListenToStepCollector(this@OnboardingViewModel))
    }

    /**
     * While back is disabled, onBackPressed routes every press to the double-press exit logic.
     */
    internal fun disableBack() =
        _state.update { it.copy(isBackAvailable = false) }


    internal fun enableBack() =
        _state.update { it.copy(isBackAvailable = true) }

    fun clearDatabase() {
        // Blocks the calling thread until logout finishes, so signOutFun always runs after logout.
        runBlocking {
            logOut.invoke(trackTag = getViewModelName())
            signOutFun?.invoke()
        }
    }

    /**
     * A null message shows nothing; otherwise the message is emitted as a snack-bar event from a
     * new coroutine.
     */
    private fun showSnackBar(message: String?) {
        message?.let { showMessage ->
            viewModelScope.launch {
                _uiAction.emit(OnboardingUiAction.ShowSnackBar(SnackBarData(showMessage)))
            }
        }
    }

    private fun downloadOnboardingResource(data: List<OnboardingEntity>) {
        // Receives the unfiltered response, so resources of items dropped by isValidOnboarding are
        // fetched too. Images are requested first, then audio at HIGH priority and video at NORMAL
        // priority.
        externalScope.launch {
            val resourcesEntity = getOnboardingResourcesUseCase(data)
            downloadManager.downloadImage(resourcesEntity.imageUrls)
            downloadManager.download(resourcesEntity.audioUrls, DownloadablePriority.HIGH)
            downloadManager.download(resourcesEntity.videoUrls, DownloadablePriority.NORMAL)
        }
    }
}
