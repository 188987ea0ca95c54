/*
 * Runs a preview screen for a course, lesson or session opened from explore search. The route
 * arguments in SavedStateHandle choose the type and the ids. getData then fetches each item twice:
 * the first call passes false and fills the screen early, and the second passes true and sets the
 * final Success or Error. Course reviews load in parallel, and a comment sheet for posting or
 * replying is driven by state fields plus ShowBottomSheet and HideBottomSheet actions. Enroll and
 * breadcrumb taps check purchase access, then either open shopping or set the current course and
 * emit StartLearning.
 */
package valsalio.amooz.feature_explore.screen.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import valsalio.amooz.common.R
import valsalio.amooz.common.base.BaseViewModel
import valsalio.amooz.common.component.SnackBarData
import valsalio.amooz.common.model.SearchExploreTypeModel
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.ResourceProvider
import valsalio.amooz.common_domain.downloader.DownloadManager
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.common_domain.model.DownloadablePriority
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_explore.mapper.toReviewsModel
import valsalio.amooz.feature_explore.model.CommentType
import valsalio.amooz.feature_explore_domain.model.ReviewRequestBodyEntity
import valsalio.amooz.feature_explore_domain.usecase.GetReviewsUseCase
import valsalio.amooz.feature_explore_domain.usecase.PostReviewUseCase
import valsalio.amooz.feature_home.mapper.toCourseModel
import valsalio.amooz.feature_home.mapper.toLessonModel
import valsalio.amooz.feature_home.mapper.toSessionModel
import valsalio.amooz.feature_home.model.CourseAccessTypeModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home_domain.usecase.GetCourseListByIdsUseCase
import valsalio.amooz.feature_home_domain.usecase.GetLessonListByIdsUseCase
import valsalio.amooz.feature_home_domain.usecase.GetSessionListByIdsUseCase
import valsalio.amooz.feature_home_domain.usecase.SetCurrentCourseUseCase
import valsalio.amooz.feature_shared_domain.PlayItem
import valsalio.amooz.feature_shared_domain.VideoController
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase

class PreviewViewModel @Inject constructor(
	private val savedStateHandle: SavedStateHandle,
	private val getCourseListByIdsUseCase: GetCourseListByIdsUseCase,
	private val getSessionListByIdsUseCase: GetSessionListByIdsUseCase,
	private val getLessonListByIdsUseCase: GetLessonListByIdsUseCase,
	private val getRegisteredUserUseCase: GetRegisteredUserUseCase,
	private val getReviewsUseCase: GetReviewsUseCase,
	private val downloadManager: DownloadManager,
	private val doIHaveProductUseCase: DoIHaveProductUseCase,
	val videoController: VideoController,
	private val setCurrentCourseUseCase: SetCurrentCourseUseCase,
	private val postReviewUseCase: PostReviewUseCase,
	private val eventTracker: EventTracker,
	private val resourceProvider: ResourceProvider
) : BaseViewModel() {

	/**
	 * Single screen state shared by several concurrent coroutines. Every write uses update with
	 * copy, which retries atomically, so parallel loads of reviews, profile and items don't drop
	 * each other's fields.
	 */
	private val _state = MutableStateFlow(PreviewState())
	internal val state: StateFlow<PreviewState> = _state

	/**
	 * No replay: an action emitted while nothing collects is lost, and while a collector is
	 * active, emit suspends until the collector takes it.
	 */
	private val _uiAction = MutableSharedFlow<PreviewUiAction>()
	internal val uiAction: SharedFlow<PreviewUiAction> = _uiAction.asSharedFlow()

	/**
	 * Parsed from string route arguments; each stays null when search_type is absent or its string
	 * is not an integer.
	 */
	private var courseId: Int? = null
	private var lessonId: Int? = null
	private var sessionId: Int? = null

	init {
		// Without search_type, the type keeps its PreviewState default. valueOf throws for a name
		// with no matching enum constant after uppercasing, e.g. "course" matches COURSE.
		val type = savedStateHandle.get<String>("search_type")
		if (type != null) {
			courseId = savedStateHandle.get<String>("course_id")?.toIntOrNull()
			lessonId = savedStateHandle.get<String>("lesson_id")?.toIntOrNull()
			sessionId = savedStateHandle.get<String>("session_id")?.toIntOrNull()
			_state.update { it.copy(type = SearchExploreTypeModel.valueOf(type.uppercase())) }
		}
        // Loads the signed-in user's id into myId, independently of getData; any non-success
        // response leaves myId untouched.
        LaunchIO {
            when (val response = getRegisteredUserUseCase.invoke(getViewModelName())) {
                is Response.Success -> {
                    response.data?.let { profile ->
                        _state.update { it.copy(myId = profile.id) }
                    }
                }

                else -> Unit
            }
        }
		// Runs after the ids and type are set, because each branch of getData reads them.
		getData()
	}

	// region user event
	fun onReTry() {
		getData()
	}
	fun onExit() {
		stopPlaying()
	}
	/**
	 * Stops playback and drops the controller's listeners, so nothing keeps reacting after the
	 * screen leaves.
	 */
	private fun stopPlaying() {
		videoController.stop()
		videoController.clearListeners()
	}
	// endregion


	// region network
	fun getData(): Job = LaunchIO {
		// Launches its own coroutine and is not awaited, so reviews and items load side by side.
		getReviews()
		when (state.value.type) {
			SearchExploreTypeModel.COURSE -> {
				val fastSubCourse = getCourse(false, courseId)
				// The parent course id comes from the sub course's mainCourse, so a missing sub
				// course means no parent either.
				val fastMainCourse = getCourse(false, fastSubCourse?.mainCourse)
				_state.update {
					it.copy(
						loadingBoxState = if (fastSubCourse != null) LoadingBoxState.Success else LoadingBoxState.Loading,
						mainCourse = fastMainCourse,
						subCourse = fastSubCourse,
						playItem = PlayItem(fastSubCourse?.previewVideo ?: ""),
						isDataFetching = true
					)
				}
				val subCourse = getCourse(true, courseId)
				// Queues the preview video for download by its id once the second fetch is done;
				// nothing is queued when the course or its video is null.
				downLoadPreviewVideo(subCourse)
				val mainCourse = getCourse(true, subCourse?.mainCourse)
				_state.update {
					it.copy(
						loadingBoxState = if (subCourse != null) LoadingBoxState.Success else LoadingBoxState.Error,
						mainCourse = mainCourse,
						subCourse = subCourse,
						isDataFetching = false
					)
				}
				// For a course preview the sub course id is reported as both course and entity id.
				eventPreviewViewed("course", subCourse?.title, subCourse?.levelIndicator, subCourse?.id, subCourse?.id)
			}

			SearchExploreTypeModel.LESSON -> {
				val fastLesson = getLesson(false)
				val fastSubCourse = getCourse(false, courseId)
				val fastMainCourse = getCourse(false, fastSubCourse?.mainCourse)
				_state.update {
					it.copy(
						loadingBoxState = if (fastLesson != null) LoadingBoxState.Success else LoadingBoxState.Loading,
						mainCourse = fastMainCourse,
						subCourse = fastSubCourse,
						lesson = fastLesson,
						isDataFetching = true
					)
				}
				val lesson = getLesson(true)
				val subCourse = getCourse(true, courseId)
				val mainCourse = getCourse(true, subCourse?.mainCourse)
				_state.update {
					it.copy(
						loadingBoxState = if (lesson != null) LoadingBoxState.Success else LoadingBoxState.Error,
						mainCourse = mainCourse,
						subCourse = subCourse,
						lesson = lesson,
						isDataFetching = false
					)
				}
				eventPreviewViewed("lesson", lesson?.title, subCourse?.levelIndicator, subCourse?.id, lesson?.id)
			}

			SearchExploreTypeModel.SESSION -> {
				val fastSession = getSession(false)
				val fastSubCourse = getCourse(false, courseId)
				val fastMainCourse = getCourse(false, fastSubCourse?.mainCourse)
				val fastLesson = getLesson(false)
				// Index of lessonId in the sub course's lesson list, or -1 when the lesson is
				// absent or the course is null. Example: lessonIds [4, 7, 9] with lessonId 7 gives
				// 1.
				val fastPosition = fastSubCourse?.lessonIds?.indexOfFirst { it == lessonId } ?: -1
				_state.update {
					it.copy(
						loadingBoxState = if (fastSession != null) LoadingBoxState.Success else LoadingBoxState.Loading,
						mainCourse = fastMainCourse,
						subCourse = fastSubCourse,
						lesson = fastLesson,
						session = fastSession,
						lessonIndex = fastPosition,
						isDataFetching = true
					)
				}
				val session = getSession(true)
				val subCourse = getCourse(true, courseId)
				val mainCourse = getCourse(true, subCourse?.mainCourse)
				val lesson = getLesson(true)
				val position = subCourse?.lessonIds?.indexOfFirst { it == lessonId } ?: -1
				_state.update {
					it.copy(
						loadingBoxState = if (session != null) LoadingBoxState.Success else LoadingBoxState.Error,
						mainCourse = mainCourse,
						subCourse = subCourse,
						lesson = lesson,
						session = session,
						lessonIndex = position,
						isDataFetching = false
					)
				}
				eventPreviewViewed("session", session?.title, subCourse?.levelIndicator, subCourse?.id, session?.id)
			}

			else -> {
				// For any other type, the screen is asked to close.
				_uiAction.emit(PreviewUiAction.OnExit)
			}
		}
	}

	private fun downLoadPreviewVideo(subCourse: CourseModel?) {
        subCourse?.previewVideo?.let { uuid ->
            downloadManager.download(uuid, DownloadablePriority.NORMAL, null)
        }
	}

	/**
	 * Returns null without a request when the id is null. Otherwise it asks for a one-element list
	 * and keeps only the entry whose id matches, so an error response or a non-matching result
	 * both give null.
	 */
	private suspend fun getCourse(firstApi: Boolean, pCourseId: Int?): CourseModel? {
		pCourseId ?: return null
		return getCourseListByIdsUseCase.invoke(listOf(pCourseId), getViewModelName(), firstApi).successfulDataOrNull()
			?.find { it.id == pCourseId }?.toCourseModel()
	}

	/**
	 * A null lessonId is sent as -1, but the match below still compares against lessonId itself.
	 */
	private suspend fun getLesson(firstApi: Boolean): LessonModel? {
		return getLessonListByIdsUseCase.invoke(listOf(lessonId ?: -1), getViewModelName(), firstApi).successfulDataOrNull()
			?.find { it.id == lessonId }?.toLessonModel(null)
	}

	private suspend fun getSession(firstApi: Boolean): SessionModel? {
		return getSessionListByIdsUseCase.invoke(listOf(sessionId ?: -1), getViewModelName(), firstApi).successfulDataOrNull()
			?.find { it.id == sessionId }?.toSessionModel()
	}

	/**
	 * Always loads course-type reviews keyed by courseId, whatever the preview type, fetching page
	 * 1 with 25 items. onlyDb is passed straight to the use case.
	 */
	fun getReviews(onlyDb: Boolean = false) = LaunchIO {
		val itemType = SearchExploreTypeModel.COURSE.name.lowercase()
		_state.update { it.copy(isReviewFetching = true) }
		when (val response =
			getReviewsUseCase.invoke(1, 25, courseId, itemType, onlyDb, getViewModelName())) {
			is Response.Success -> {
				response.data?.toReviewsModel()?.let { result ->
					val count = result.totalRating?.ratingCount ?: 0
					// Prefills the comment sheet with the student's own earlier review. Rating
					// falls back to 5 when the student has none.
					val commentFieldValue = result.currentStudentRating?.comment ?: ""
					val rating = result.currentStudentRating?.rate ?: 5

					_state.update {
						it.copy(
							reviews = result,
							commentFieldValue = commentFieldValue,
							rating = rating,
							reviewsCount = count,
							reviewsCountFormatted = count.toString().formatDecimalSeparator(),
							isReviewFetching = false
						)
					}
				}
			}

			is Response.Error -> {
				val errorMessage = response.message
				_state.update { it.copy(isReviewFetching = false) }
			}
			is Response.Loading -> Unit
		}
	}

	/**
	 * Passes the payment JSON and the launched coroutine's scope to the two-argument
	 * onReturnPaymentResult.
	 */
	fun onReturnPaymentResult(json: String) = viewModelScope.launch {
		onReturnPaymentResult(json, this)
	}

	private fun onPurchaseCourse(productId: Int?) = viewModelScope.launch {
		// Online, opens shopping for the product with type NONE; offline, shows a connection-error
		// snackbar instead.
		when (networkAvailable) {
			true -> {
				_uiAction.emit(PreviewUiAction.OpenShopping(ShoppingNavType(ShoppingTypeModel.NONE, productId)))
			}
			false -> {
				_uiAction.emit(
					PreviewUiAction.ShowSnackBar(
						SnackBarData(
							message = resourceProvider.getString(R.string.connection_error),
							icon = R.drawable.ic_snackbar_error
						)
					)
				)
			}
		}
	}
	// endregion

	// region navigation
	fun onSelectCourse() = viewModelScope.launch {
		// The enroll event is tracked before any check, so it fires even when no sub course is
		// loaded.
		eventPreviewEnroll()
		val subCourse = state.value.subCourse ?: return@launch
		// A course that must be bought and is not owned goes to shopping; otherwise it becomes the
		// current course and learning starts at the previewed lesson and session, which may be
		// null.
		if (isOnlyPurchasableCourse(subCourse)) {
			onPurchaseCourse(subCourse.purchasable)
			return@launch
		}
		setCurrentCourseUseCase.invoke(subCourse.id, false, getViewModelName())
		_uiAction.emit(PreviewUiAction.StartLearning(lessonId, sessionId))
	}

	fun onBreadcrumbClick(type: BreadcrumbClickAbleType) = viewModelScope.launch {
		// The local courseId shadows the field; every branch returns early when it is null.
		val courseId = courseId ?: return@launch
		when (type) {
			BreadcrumbClickAbleType.MainCourse -> {
				val mainCourse = state.value.mainCourse ?: return@launch
				if (isOnlyPurchasableCourse(mainCourse)) {
					onPurchaseCourse(mainCourse.purchasable)
					return@launch
				}
				setCurrentCourseUseCase.invoke(courseId, false, getViewModelName())
				// The third StartLearning argument is true here. In the SubCourse branch it
				// depends on whether a main course is loaded, and the Lesson branch passes only
				// lessonId.
				_uiAction.emit(PreviewUiAction.StartLearning(null, null, true))
			}

			BreadcrumbClickAbleType.SubCourse -> {
				val subCourse = state.value.subCourse ?: return@launch
				if (isOnlyPurchasableCourse(subCourse)) {
					onPurchaseCourse(subCourse.purchasable)
					return@launch
				}
				setCurrentCourseUseCase.invoke(courseId, false, getViewModelName())
				_uiAction.emit(PreviewUiAction.StartLearning(null, null, state.value.mainCourse != null))
			}

			BreadcrumbClickAbleType.Lesson -> {
				val subCourse = state.value.subCourse ?: return@launch
				if (isOnlyPurchasableCourse(subCourse)) {
					onPurchaseCourse(subCourse.purchasable)
					return@launch
				}
				setCurrentCourseUseCase.invoke(courseId, false, getViewModelName())
				_uiAction.emit(PreviewUiAction.StartLearning(lessonId))
			}
		}
	}

	/**
	 * True only when access is ONLY_BY_PURCHASE, a product id exists, and the user does not own
	 * it. Example: an owned product gives false, so the course opens directly.
	 */
	private suspend fun isOnlyPurchasableCourse(course: CourseModel): Boolean {
		if (course.access_type != CourseAccessTypeModel.ONLY_BY_PURCHASE || course.purchasable == null) return false
		val result =
			doIHaveProductUseCase.invoke(course.purchasable!!, getViewModelName())
		return !result // if I have product that mean I can access to it not only by purchase
	}
	// endregion

	// region comment section
	fun registerComment() = Launch {
		// Rating defaults to 0 here, while getReviews falls back to 5.
		val userRating = state.value.reviews?.currentStudentRating?.comment ?: ""
		val rating = state.value.reviews?.currentStudentRating?.rate ?: 0
		_state.update {
			it.copy(
				commentFieldValue = userRating,
				rating = rating,
				commentType = CommentType.POST_COMMENT
			)
		}
		// ShowBottomSheet is emitted only after the fields are set, with a 200 ms pause between
		// them.
		delay(200L)
		_uiAction.emit(PreviewUiAction.ShowBottomSheet)
	}

	fun onReply(replyTo: Int, comment: String) = Launch {
		// Rating -1 and an empty field mark a reply. replyTo is kept so postReview can attach it.
		_state.update {
			it.copy(
				commentFieldValue = "",
				commentToReply = comment,
				replyTo = replyTo,
				rating = -1,
				commentType = CommentType.REPLY_TO_COMMENT
			)
		}
		delay(200L)
		_uiAction.emit(PreviewUiAction.ShowBottomSheet)
	}

	fun onDismiss() = Launch {
		_uiAction.emit(PreviewUiAction.HideBottomSheet)
	}

	fun onValuesChanged(comment: String, rating: Int) {
		// Keeps the sheet's inputs in state, where postReview reads them.
		_state.update { it.copy(commentFieldValue = comment, rating = rating) }
	}

	/**
	 * Disables the button while posting. On error only the button is reset and the sheet stays
	 * open.
	 */
	fun postReview() = LaunchIO {
		_state.update { it.copy(buttonLoading = true) }
		// The body takes rating, comment and replyTo from the current state. replyTo is sent
		// only when the sheet was opened as a reply.
		val body = ReviewRequestBodyEntity(
			typeId = courseId,
			type = SearchExploreTypeModel.COURSE.name.lowercase(),
			rate = state.value.rating,
			comment = state.value.commentFieldValue,
			replyTo = if (state.value.commentType == CommentType.REPLY_TO_COMMENT) state.value.replyTo else null
		)
		when (val result = postReviewUseCase.invoke(body, getViewModelName())) {
			is Response.Success -> {
				result.data?.let {
					// Refreshes reviews without waiting, so the sheet may hide before the new list
					// arrives.
					getReviews()
					_state.update { it.copy(buttonLoading = false) }
					_uiAction.emit(PreviewUiAction.HideBottomSheet)
				}
			}
			is Response.Error -> {
				val errorMessage = result.message
				_state.update { it.copy(buttonLoading = false) }
			}
			is Response.Loading -> Unit
		}
	}

	// endregion

	// region event track
	private fun eventPreviewViewed(
		type: String,
		name: String?,
		levelIndicator: String?,
		courseId: Int?,
		entityId: Int?,
	) {
		// Null name or level indicator is sent as an empty string.
		eventTracker.trackExplorePreviewViewed(
			type = type,
			name = name.orEmpty(),
			levelIndicator = levelIndicator.orEmpty(),
			courseId = courseId,
			entityId = entityId
		)
	}

	private fun eventPreviewEnroll() {
		// Reports the item of the current type as the entity, with the sub course as the course
		// context; other types track nothing.
		when (state.value.type) {
			SearchExploreTypeModel.COURSE -> {
				eventTracker.trackExplorePreviewEnroll(
					type = SearchExploreTypeModel.COURSE.name.lowercase(),
					name = state.value.subCourse?.title.orEmpty(),
					levelIndicator = state.value.subCourse?.levelIndicator.orEmpty(),
					courseId = state.value.subCourse?.id,
					entityId = state.value.subCourse?.id
				)
			}

			SearchExploreTypeModel.LESSON -> {
				eventTracker.trackExplorePreviewEnroll(
					type = SearchExploreTypeModel.LESSON.name.lowercase(),
					name = state.value.lesson?.title.orEmpty(),
					levelIndicator = state.value.subCourse?.levelIndicator.orEmpty(),
					courseId = state.value.subCourse?.id,
					entityId = state.value.lesson?.id
				)
			}

			SearchExploreTypeModel.SESSION -> {
				eventTracker.trackExplorePreviewEnroll(
					type = SearchExploreTypeModel.SESSION.name.lowercase(),
					name = state.value.session?.title.orEmpty(),
					levelIndicator = state.value.subCourse?.levelIndicator.orEmpty(),
					courseId = state.value.subCourse?.id,
					entityId = state.value.session?.id
				)
			}

			else -> Unit
		}
	}
	// endregion


}
