/*
 * Turns course data from the course provider into CourseEntity lists and a live current-course
 * stream, and works out each course's access state from its access type, purchase records and
 * subscription checks. The list methods fetch course DTOs, usually paired with sync rows, and map
 * them with progress, selection, a "new" flag and a state. They then reorder the result to follow
 * the requested ids. The current-course flow re-emits on a five-second timer. For each emission it
 * loads the parent course, runs a one-time progress recalculation tracked in an app-state string,
 * and collects purchase flows to pick the state. The purchaseProducts cache is shared:
 * getCourseState fills it, getCourseListByIds clears it on success, and checkAIProduct only reads
 * it.
 */
package valsalio.amooz.feature_home_data.repository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.runBlocking
import valsalio.amooz.common_data.mapper.toResponseDataSource
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.StoreSlugEntity
import valsalio.amooz.common_domain.model.StoreTypeEntity
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.dataprovider_api.policy.ActionType
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.ShopDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_home_data.mapper.toCourseAccessTypeEntity
import valsalio.amooz.feature_home_data.mapper.toCourseEntity
import valsalio.amooz.feature_home_data.model.PurchaseProductDto
import valsalio.amooz.feature_home_domain.model.CourseAccessTypeEntity
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.CourseEntityState
import valsalio.amooz.feature_home_domain.repository.CourseRepository
import valsalio.amooz.feature_home_domain.repository.ProgressRepository
import valsalio.amooz.feature_shop_domain.model.PurchaseAblesEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

/**
 * Besides its injected collaborators, each instance keeps two mutable caches between calls. What
 * getCourseState and checkAIProduct return therefore depends on which methods already ran on the
 * same instance.
 */
class CourseRepositoryImpl @Inject constructor(
    private val courseApi: CourseDataProvider,
    private val syncApi: SyncDataProvider,
    private val shopApi: ShopDataProvider,
    private val utilProvider: UtilProvider,
    private val appStateDataProvider: AppStateDataProvider,
    private val courseProgressRepository: ProgressRepository,
    private val storeRepository: StoreRepository
) : CourseRepository {

    /**
     * Holds the purchased products that getCourseState loads from the DB. Null means not loaded
     * yet. Each successful getCourseListByIds resets it to null. checkAIProduct reads it without
     * loading it, so it returns false until a state lookup has filled it.
     */
    var purchaseProducts: Array<PurchaseProductDto>? = null
    /**
     * Holds the purchasable list. doHaveAiProduct loads it on first use, and nothing in this class
     * clears it afterwards. checkAIProduct searches it for the AI subscription.
     */
    var purchaseables: List<PurchaseAblesEntity>? = null


    /**
     * Fetches the courses and their sync rows through the provider, with the policy chosen by
     * firstApi. It maps each pair to an entity with progress, passed lessons, the current flag,
     * the new flag and a purchase-based state, then puts the ids given by the caller first. On
     * failure it returns the converted error instead of a list.
     */
    override suspend fun getCourseListByIds(
        ids: List<Int>?,
        trackTag: String,
        compactData: Boolean,
        firstApi: Boolean,
        sendAllIdsToApi: Boolean
    ): Response<List<CourseEntity>> {
        val policy: Policy = if (firstApi) {
            API THEN DB
        } else {
            DB
        }

        val dataState =
            courseApi.getCourseListWithStates(
                ids = ids,
                CourseDto::class.java,
                getTrackTag(trackTag),
                dPolicy = policy,
                sendAllIdsToApi = sendAllIdsToApi
            )
        return if (dataState.isSuccessful()) {
            val data = (dataState as DataState.Success<ListPair<CourseDto, SyncCourseTable?>>).data
            // Clearing the cache makes the first purchase-gated course in this batch reload
            // purchased products from the DB. Every later course in the same map then reuses that
            // single load.
            purchaseProducts = null

            // With compactData the per-lesson lookup is skipped: passed lessons become 0 and the
            // settled flag is true. Otherwise getCourseLessonInfo makes one lesson-state query per
            // course.
            val mappedEntities = data.items.map { (dto, syncCourseTable) ->
                val countAndSettled =
                    if (compactData) Pair(
                        first = 0,
                        second = true
                    ) else getCourseLessonInfo(
                        dto,
                        data.getTrackTag(trackTag)
                    )
                // A course without a sync row gets progress 0 and is not marked as the current
                // course.
                val calculatedProgress: Int = syncCourseTable?.progress ?: 0
                val isCurrent = syncCourseTable?.currentCourse ?: false
                // A null day count becomes Int.MAX_VALUE and so never counts as new. The bound is
                // inclusive, so 30 days is still new and 31 is not.
                val isNew =
                    (utilProvider.findDaysInBetween(
                        dto.createdAt,
                        data.getTrackTag(trackTag)
                    )?.toInt() ?: Int.MAX_VALUE) <= 30
                // This is the point where the purchase cache may be loaded, on the first course
                // whose access type needs a purchase.
                val courseState = getCourseState(dto = dto, data.getTrackTag(trackTag))

                // The list view leaves the parent fields, sibling courses and AI availability
                // empty or false; only the current-course flow fills them.
                dto.toCourseEntity(
                    progress = calculatedProgress,
                    passedLessons = countAndSettled.first,
                    selected = isCurrent,
                    newCourse = isNew,
                    isLastSessionPassed = countAndSettled.second,
                    state = courseState,
                    isAiAvailable = false,
                    parentId = null,
                    parentTitle = null,
                    parentImageUrl = null,
                    siblingCourses = null
                )
            }

            // Example: ids [5, 3, 9] with fetched entities 3, 7 and 5 give [5, 3, 7]. Id 9 has no
            // entity and is dropped by mapNotNull, and 7 is not in ids so it is appended after
            // them. A repeated id in ids repeats that entity. For duplicate entity ids,
            // associateBy keeps the last one.
            val sortedEntities = if (ids != null) {
                val entityMap = mappedEntities.associateBy { it.id }

                val idOrderedEntities = ids.mapNotNull { entityMap[it] }

                val otherEntities = mappedEntities.filter { it.id !in ids }
                idOrderedEntities + otherEntities
            } else {
                mappedEntities
            }

            Response.Success(data = sortedEntities)
        } else {
            (dataState as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * Returns every course with zeroed progress and passed lessons. A course is marked selected
     * when its id equals the current course id from the sync store, and the new flag and state
     * follow the same rules as the id-based list. No policy is passed here, so the provider's
     * default applies.
     */
    override suspend fun getAllCourseList(trackTag: String): Response<List<CourseEntity>> {
        // The current id is read once before the fetch, and every course in the result is compared
        // against that single value.
        val currentCourseId = syncApi.getCurrentCourseId(getTrackTag(trackTag))
        val dataState =
            courseApi.getAllCourseList(Array<CourseDto>::class.java, getTrackTag(trackTag))
        return if (dataState.isSuccessful()) {
            val data = (dataState as DataState.Success<Array<CourseDto>>).data
            // The DTO array is mapped in provider order; unlike the other list methods, no
            // reordering is applied.
            Response.Success(data = data.map {
                val isCurrent = it.id == currentCourseId
                val isNew =
                    (utilProvider.findDaysInBetween(
                        it.createdAt,
                        data.getTrackTag(trackTag)
                    )?.toInt() ?: Int.MAX_VALUE) <= 30
                val courseState = getCourseState(dto = it, data.getTrackTag(trackTag))
                it.toCourseEntity(
                    progress = 0,
                    passedLessons = 0,
                    selected = isCurrent,
                    newCourse = isNew,
                    isLastSessionPassed = false,
                    state = courseState,
                    isAiAvailable = false,
                    parentId = null,
                    parentTitle = null,
                    parentImageUrl = null,
                    siblingCourses = null
                )
            })
        } else {
            (dataState as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * Reads one page of course ids from the sync store, then fetches those courses from the DB or
     * the API with all ids sent. The sync rows returned alongside are ignored, so each entity
     * carries only its state, and progress, selection and the new flag stay zero or false.
     */
    override suspend fun getSyncCoursesByPage(
        page: Int,
        pageSize: Int,
        trackTag: String
    ): Response<List<CourseEntity>> {
        // If the sync provider returns null, ids stays null. It is passed on like that, and the
        // reordering step below is skipped.
        val ids =
            syncApi.getSyncCoursesByPage(
                page,
                pageSize,
                getTrackTag(trackTag)
            )
                ?.map { it.course_id }
        val dataState =
            courseApi.getCourseListWithStates(
                ids = ids,
                CourseDto::class.java,
                getTrackTag(trackTag),
                dPolicy = DB OR API, sendAllIdsToApi = true
            )

        return if (dataState.isSuccessful()) {
            val data = (dataState as DataState.Success<ListPair<CourseDto, SyncCourseTable?>>).data
            val mappedEntities = data.items.map { (dto, _) ->
                val courseState = getCourseState(dto, data.getTrackTag(trackTag))

                dto.toCourseEntity(
                    progress = 0,
                    passedLessons = 0,
                    selected = false,
                    newCourse = false,
                    isLastSessionPassed = false,
                    state = courseState,
                    isAiAvailable = false,
                    parentId = null,
                    parentTitle = null,
                    parentImageUrl = null,
                    siblingCourses = null
                )
            }
            // Uses the same ordering rule as getCourseListByIds: requested ids first in their page
            // order, then any extra courses the provider returned.
            val sortedEntities = if (ids != null) {
                val entityMap = mappedEntities.associateBy { it.id }

                val idOrderedEntities = ids.mapNotNull { entityMap[it] }

                val otherEntities = mappedEntities.filter { it.id !in ids }
                idOrderedEntities + otherEntities
            } else {
                mappedEntities
            }
            Response.Success(data = sortedEntities)
        } else {
            (dataState as DataState.Error).exception.toResponseModelException()
        }
    }

    // Returns the number of completed lessons and whether that count is settled
    private suspend fun getCourseLessonInfo(course: CourseDto, trackTag: String): Pair<Int, Boolean> {
        // Lessons with progress of 100 or more count as completed. Missing lesson ids or a null
        // state list yield 0, and the second value is always true here.
        val allLessonState =
            syncApi.getLessonsStates(course.lessonIds.orEmpty(), course.getTrackTag(trackTag)).orEmpty()

        return Pair(
            allLessonState.count { it.progress >= 100 },
            true
        )
    }

    /**
     * Each upstream current-course state replaces the previous one's work because of
     * collectLatest. For every value, a new resend timer is set up and the mapped response is sent
     * at once. onlyDb forces the DB policy; otherwise null is passed and the provider picks.
     */
    override fun getCurrentCourseFlow(
        onlyDb: Boolean,
        trackTag: String
    ): Flow<Response<CourseEntity>> =
        channelFlow {
            // Holds the timer belonging to the latest upstream value, so that the next value can
            // cancel it.
            var devTimer: Timer? = null
            courseApi.getCurrentCourseWithStateFlow(
                policy = if (onlyDb) DB else null,
                CourseDto::class.java,
                trackTag = getTrackTag(trackTag)
            ).collectLatest { courseList ->
                suspend fun sendData() {
                    // Error becomes the converted error response, and Idle and Loading both become
                    // Loading. Success is handed to currentCourseProcess, which sends the entity
                    // and keeps collecting purchase flows, so that branch can stay suspended.
                    when (courseList) {
                        is DataState.Error -> send(
                            courseList.exception.toResponseModelException()
                        )

                        DataState.Idle -> send(
                            Response.Loading()
                        )

                        is DataState.Loading -> send(
                            Response.Loading()
                        )

                        is DataState.Success -> {
                            currentCourseProcess(
                                courseList = courseList,
                                trackTag = trackTag
                            )
                        }
                    }
                }

                // Cancelling first means only one resend timer runs at a time, one for the newest
                // upstream value.
                devTimer?.cancel()
                // Sends the latest state again every five seconds while the channel is still open
                devTimer =
                    timer(name = trackTag, initialDelay = 5000, period = 5000) {
                        // The timer runs on its own thread, so runBlocking bridges into the
                        // suspend send. Exceptions are swallowed because an uncaught exception in
                        // a java.util.Timer task ends that timer's thread.
                        if (!this@channelFlow.isClosedForSend) {
                            runBlocking {
                                try {
                                    sendData()
                                } catch (_: Exception) {
                                }
                            }
                        }
                    }.also { timer ->
                        coroutineContext[Job]?.invokeOnCompletion { timer.cancel() }
                    }
                // The first send happens right away, and the timer's first run waits 5000 ms. The
                // also block also cancels the timer when the surrounding coroutine job completes.
                sendData()
            }
        }

    /**
     * Runs as an extension of the producer scope so it can send straight into the channel. It uses
     * only the first course, loads its main course, finishes the progress recalculation, and then
     * sends one entity per purchase-state change. The result is cast unchecked to E.
     */
    private suspend fun <E> ProducerScope<Response<E>>.currentCourseProcess(
        courseList: DataState.Success<ListPair<CourseDto, SyncCourseTable?>>,
        trackTag: String
    ) {
        val data = courseList.data.firstOrNull()
        // An empty list sends a success with null data and skips the main-course lookup, the
        // progress recalculation and the purchase checks.
        if (data == null) {
            send(Response.Success(data = null as E))
            return
        }
        val course = data.first
        val syncTable = data.second
        // The access type is mapped once here and decides which branch the purchase collector
        // takes for every emission.
        val accessType = course.access_type.toCourseAccessTypeEntity()

        // Id, title, thumbnail and sub-courses of the main course take precedence when it is set
        val mainCourse = course.mainCourse?.let {
            // If the lookup fails, dataOrNull gives null, so the id, title and thumbnail below
            // fall back to the course's own values.
            courseApi.getCourseById(
                it,
                CourseDto::class.java,
                getTrackTag(trackTag)
            )
                .dataOrNull()
        }
        // Sibling courses come only from the main course, so they stay null when the course has no
        // main course or the lookup failed.
        val subCourses = mainCourse?.subCourses
        val mainCourseId = mainCourse?.id ?: course.id
        val mainCourseTitle = mainCourse?.title ?: course.title
        val mainCourseThumbnail = mainCourse?.thumbnail ?: course.thumbnail


        // The course's own sub-courses win over the main course's list. This call runs to
        // completion before anything is sent, so the first emission waits for it.
        calculateCourseProgress(
            course = course,
            subCourses = course.subCourses ?: subCourses,
            trackTag = trackTag
        )

        // This overload, with different parameters, shadows the scope's send, and this.send below
        // goes to the channel. Progress and the current flag come from the sync row, passed
        // lessons stay 0, and the data source and next-loading flag are copied from the upstream
        // state.
        suspend fun send(state: CourseEntityState, isProductPurchased: Boolean) {
            val calculatedProgress: Int = syncTable?.progress ?: 0
            val isCurrent = syncTable?.currentCourse ?: false
            val isNew =
                (utilProvider.findDaysInBetween(course.createdAt, getTrackTag(trackTag))?.toInt()
                    ?: Int.MAX_VALUE) <= 30
            this.send(
                Response.Success(
                    data = course.toCourseEntity(
                        progress = calculatedProgress,
                        passedLessons = 0,
                        selected = isCurrent,
                        newCourse = isNew,
                        isLastSessionPassed = false,
                        state = state,
                        isAiAvailable = isProductPurchased,
                        parentId = mainCourseId,
                        parentTitle = mainCourseTitle,
                        parentImageUrl = mainCourseThumbnail,
                        siblingCourses = subCourses
                    ) as E,
                    dataSource = courseList.dataSource.toResponseDataSource(),
                    isNextLoading = courseList.isNextLoading
                )
            )
        }

        // Collects purchased products from the DB with the FORCE action. distinctUntilChanged
        // skips repeated equal states. collectLatest cancels the previous handling, including the
        // nested API collection below, when a new DB state arrives.
        shopApi.getPurchasedProductsListFlow(
            classOfT = Array<PurchaseProductDto>::class.java,
            trackTag = getTrackTag(trackTag),
            dPolicy = DB(
                actionType = ActionType.FORCE
            )
        )
            .distinctUntilChanged()
            .collectLatest { purchaseProductResponse ->
                when (accessType) {
                    // A private course is ACTIVE only when the subscription check succeeds with
                    // non-null data, and LOCKED when it succeeds with null. Error, Loading and
                    // Idle all give DISABLED, and the AI flag is always false.
                    CourseAccessTypeEntity.private -> {
                        when (val subscriptionResult =
                            shopApi.hasValidSubscription(
                                classOfT = Array<PurchaseProductDto>::class.java,
                                trackTag = getTrackTag(trackTag)
                            )) {
                            is DataState.Error -> {
                                send(
                                    state = CourseEntityState.DISABLED,
                                    isProductPurchased = false
                                )
                            }

                            is DataState.Loading -> {
                                send(
                                    state = CourseEntityState.DISABLED,
                                    isProductPurchased = false
                                )
                            }

                            DataState.Idle -> {
                                send(
                                    state = CourseEntityState.DISABLED,
                                    isProductPurchased = false
                                )
                            }

                            is DataState.Success -> {
                                val isValidSubscription = subscriptionResult.dataOrNull()
                                val state =
                                    if (isValidSubscription != null)
                                        CourseEntityState.ACTIVE
                                    else CourseEntityState.LOCKED
                                send(
                                    state = state,
                                    isProductPurchased = false
                                )
                            }
                        }

                    }

                    // For purchase-gated types, a successful DB result is matched directly. Any
                    // other DB state falls back to collecting the API purchase flow.
                    CourseAccessTypeEntity.only_by_purchase,
                    CourseAccessTypeEntity.preview_before_purchase,
                    CourseAccessTypeEntity.freemium -> {
                        val productIsPurchased = purchaseProductResponse.isSuccessful()
                        if (!productIsPurchased) {
                            // While the API result is not yet a success the course is sent as
                            // LOCKED. This nested collection keeps running until the outer
                            // collectLatest cancels it.
                            shopApi.getPurchasedProductsListFlow(
                                classOfT = Array<PurchaseProductDto>::class.java,
                                trackTag = getTrackTag(trackTag),
                                dPolicy = API
                            ).distinctUntilChanged()
                                .collectLatest {
                                    when (it) {
                                        is DataState.Error -> {
                                            send(
                                                state = CourseEntityState.LOCKED,
                                                isProductPurchased = false
                                            )
                                        }

                                        is DataState.Loading -> {
                                            send(
                                                state = CourseEntityState.LOCKED,
                                                isProductPurchased = false
                                            )
                                        }

                                        DataState.Idle -> {
                                            send(
                                                state = CourseEntityState.LOCKED,
                                                isProductPurchased = false
                                            )
                                        }

                                        is DataState.Success -> {
                                            // For only_by_purchase and preview_before_purchase,
                                            // the course is ACTIVE only if some product's id
                                            // equals course.purchasable. Freemium is always
                                            // ACTIVE, and the flag only reports the purchase. Null
                                            // data counts as no purchase, and expiry is not
                                            // checked on this path.
                                            when (accessType) {
                                                CourseAccessTypeEntity.only_by_purchase,
                                                CourseAccessTypeEntity.preview_before_purchase -> {
                                                    val haveValidPurchase =
                                                        it.data.orEmpty().any {
                                                            it.productID == course.purchasable
                                                        }
                                                    send(
                                                        state = if (haveValidPurchase) CourseEntityState.ACTIVE else CourseEntityState.LOCKED,
                                                        isProductPurchased = haveValidPurchase
                                                    )
                                                }

                                                CourseAccessTypeEntity.freemium -> {
                                                    val haveValidPurchase =
                                                        it.data.orEmpty().any {
                                                            it.productID == course.purchasable
                                                        }
                                                    send(
                                                        state = CourseEntityState.ACTIVE,
                                                        isProductPurchased = haveValidPurchase
                                                    )
                                                }

                                                else -> error("Insufficient else condition in ${course::class.java.simpleName} second")
                                            }
                                        }
                                    }
                                }
                        } else {
                            // The DB result succeeded, so its array is matched with the same rules
                            // as the API branch.
                            val ds = (purchaseProductResponse as DataState.Success<Array<PurchaseProductDto>>).data
                            when (accessType) {
                                CourseAccessTypeEntity.only_by_purchase,
                                CourseAccessTypeEntity.preview_before_purchase -> {
                                    val validPurchase =
                                        ds.any {
                                            it.productID == course.purchasable
                                        }
                                    send(
                                        state = if (validPurchase) CourseEntityState.ACTIVE else CourseEntityState.LOCKED,
                                        isProductPurchased = validPurchase
                                    )
                                }

                                CourseAccessTypeEntity.freemium -> {
                                    val validPurchase =
                                        ds.any {
                                            it.productID == course.purchasable
                                        }
                                    send(
                                        state = CourseEntityState.ACTIVE,
                                        isProductPurchased = validPurchase
                                    )
                                }

                                else -> error("Insufficient else condition in ${course::class.java.simpleName} second")
                            }
                        }
                    }

                    CourseAccessTypeEntity.member_ship -> {
                        //TODO Check if there have valid membership
                        val hasValidMembership = true
                        send(
                            state = if (hasValidMembership) CourseEntityState.ACTIVE else CourseEntityState.DISABLED,
                            isProductPurchased = false
                        )
                    }

                    CourseAccessTypeEntity.free -> send(
                        state = CourseEntityState.ACTIVE,
                        isProductPurchased = false
                    )

                    // Here not_allow_to_access gives DISABLED, while getCourseState maps the same
                    // type to ACTIVE.
                    CourseAccessTypeEntity.not_allow_to_access -> send(
                        state = CourseEntityState.DISABLED,
                        isProductPurchased = false
                    )
                }
            }
    }

    /**
     * Handles the course plus its distinct sub-courses, skipping ids already listed in the stored
     * comma string. A course whose progress lies strictly between 90 and 100 gets its last lesson
     * recalculated and is recorded only when that succeeds with data. Every other course is
     * recorded at once.
     */
    private suspend fun calculateCourseProgress(
        course: CourseDto,
        subCourses: List<Int>?,
        trackTag: String
    ) {

        val courseIds = listOf(course.id) + (subCourses.orEmpty().distinct())

        val model =
            appStateDataProvider.getStateFor(
                stateKey = "CALCULATED_COURSE_PROGRESS_2",
                stateKey2 = -1,
                trackTag = getTrackTag(trackTag)
            )

        // Kept as a var so each recorded id is appended to the latest string rather than to the
        // value first read.
        var stateStr = model?.stateVal

        // The list is parsed once before the loop, so ids recorded during this run are not checked
        // again. The trailing comma adds an empty element: "4,7," becomes ["4", "7", ""]. Matching
        // is by exact string, so 7 does not match 17.
        val courseProgresses = stateStr?.split(",").orEmpty()

        courseIds.forEach { id ->
            if (courseProgresses.contains(id.toString())) {
                return@forEach
            }

            val courseProgressTable = syncApi.getCourseState(
                id = id,
                trackTag = getTrackTag(trackTag)
            )

            // Only courses that are nearly but not fully completed get their last lesson recalculated
            val needCalculateProgress =
                courseProgressTable != null && courseProgressTable.progress != 100 && courseProgressTable.progress > 90

            // Progress 95 triggers a recalculation. Progress 100, progress 90 or a missing row
            // marks the id as done without recalculating.
            if (needCalculateProgress) {


                // If the fetch fails or the course has no lessons, the result is null. Nothing is
                // recorded then, so the id is tried again on the next run.
                val lastLessonId =
                    courseApi.getCourseById(id, CourseDto::class.java, getTrackTag(trackTag))
                        .dataOrNull()?.lessonIds?.lastOrNull()

                if (lastLessonId != null) {
                    val alreadyCalculated =
                        courseProgressRepository.calculateLastProgress(
                            courseId = id,
                            lessonIds = lastLessonId,
                            isCurrentCourse = true,
                            trackTag = getTrackTag(trackTag)
                        )
                    // Only a success with non-null data records the id; any other outcome leaves
                    // it to be retried on a later emission.
                    if (alreadyCalculated.isSuccessful) {
                        val data = (alreadyCalculated as Response.Success<*>).data
                        if (data != null) {
                            stateStr = updateListStates(stateStr, id, trackTag)
                        }
                    }
                }
            } else {
                // Recording these ids means later runs skip even the course-state lookup for them.
                stateStr = updateListStates(stateStr, id, trackTag)
            }
        }
    }

    /**
     * Appends the id and a comma, saves the whole string under the same key, and returns it for
     * the caller to carry forward. For example, null with 4 gives "4,", and "4," with 9 gives
     * "4,9,". Each call writes to the store.
     */
    private suspend fun updateListStates(
        stateStr: String?, id: Int, trackTag: String
    ): String {
        val newState = if (stateStr.isNullOrEmpty())
            id.toString() + ","
        else
            stateStr + id + ","

        appStateDataProvider.setStateFor(
            stateKey = "CALCULATED_COURSE_PROGRESS_2",
            stateKey2 = -1,
            stateVal = newState,
            trackTag = getTrackTag(trackTag)
        )
        return newState
    }

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = " Course progress calculation is no longer handled here. New users don't require this calculation, and existing users have already performed it. Manual updates are available via pull-to-refresh in the sub-courses screen.",
    )
    /**
     * Recalculates progress for all of the course's lessons once, using a separate key. The id is
     * appended after the call whatever it returns.
     */
    private suspend fun calculateCourseProgress(
        course: CourseDto,
        trackTag: String
    ) {
        val model =
            appStateDataProvider.getStateFor(
                stateKey = "CALCULATED_COURSE_PROGRESS",
                stateKey2 = -1,
                trackTag = getTrackTag(trackTag)
            )
        val stateStr = model?.stateVal

        val courseProgresses = stateStr?.split(",").orEmpty()

        if (courseProgresses.contains(course.id.toString())) {
            return
        }
        courseProgressRepository.calculateAllProgress(
            courseId = course.id,
            lessonIds = course.lessonIds.orEmpty(),
            isCurrentCourse = true,
            trackTag = getTrackTag(trackTag)
        )
        appStateDataProvider.setStateFor(
            stateKey = "CALCULATED_COURSE_PROGRESS",
            stateKey2 = -1,
            stateVal = stateStr + course.id + ",",
            trackTag = getTrackTag(trackTag)
        )
    }

    /**
     * Sets the current course in the sync store and, if asked, refreshes its data.
     * fetchCurrentCourseData catches its own exceptions and its response is discarded here. A
     * failed refresh therefore still returns Success with the result of the set call.
     */
    override suspend fun setCurrentCourse(
        courseId: Int,
        fetchData: Boolean,
        trackTag: String
    ): Response<Boolean> =
        try {
            val result = syncApi.setCurrentCourse(courseId, getTrackTag(trackTag))
            if (fetchData) {
                fetchCurrentCourseData(trackTag)
            }
            Response.Success(data = result)
        } catch (e: Exception) {
            e.toResponseModelException()
        }


    /**
     * Reads the current course id straight from the sync provider, with no mapping.
     */
    override suspend fun getCurrentCourseId(trackTag: String) =
        syncApi.getCurrentCourseId(trackTag = getTrackTag(trackTag))

    /**
     * Wraps the provider's boolean in a success response; any exception it throws becomes an error
     * response.
     */
    override suspend fun fetchCurrentCourseData(trackTag: String): Response<Boolean> =
        try {
            Response.Success(data = courseApi.fetchCurrentCourseData(getTrackTag(trackTag)))
        } catch (e: Exception) {
            e.toResponseModelException()
        }


    /**
     * Only purchase-gated types are checked against purchases; every other access type is ACTIVE
     * here. If the lazy DB load of purchased products fails, the cache stays null, this course is
     * LOCKED, and the next purchase-gated course tries the load again.
     */
    private suspend fun getCourseState(
        dto: CourseDto,
        trackTag: String
    ): CourseEntityState {

        val accessType = dto.access_type.toCourseAccessTypeEntity()
        return when (accessType) {
            CourseAccessTypeEntity.only_by_purchase,
            CourseAccessTypeEntity.preview_before_purchase,
            CourseAccessTypeEntity.freemium -> {

                // Purchased products are loaded lazily and kept until cleared

                if (purchaseProducts == null) {
                    purchaseProducts =
                        shopApi.getPurchasedProductsList(
                            Array<PurchaseProductDto>::class.java,
                            dto.getTrackTag(trackTag),
                            DB
                        ).dataOrNull()
                }

                // Example: purchasable 12 with a product of id 12 and an expiry still ahead gives
                // ACTIVE. An expired product or a different id gives LOCKED.
                val products = purchaseProducts ?: return CourseEntityState.LOCKED

                // Unlike the current-course flow, this check also requires the purchase not to
                // have expired.
                val valid = products.any {
                    it.productID == dto.purchasable && isStillValid(it.expiryDate)
                }

                return if (valid) CourseEntityState.ACTIVE else CourseEntityState.LOCKED
            }


            CourseAccessTypeEntity.member_ship -> {
                CourseEntityState.ACTIVE
            }

            CourseAccessTypeEntity.private -> {
                CourseEntityState.ACTIVE
            }

            CourseAccessTypeEntity.not_allow_to_access -> {
                CourseEntityState.ACTIVE
            }

            CourseAccessTypeEntity.free -> {
                CourseEntityState.ACTIVE
            }
        }
    }

    private suspend fun isStillValid(dateStr: String?): Boolean {
        return try {
            // The pattern has no zone, so the text is read in the device's default time zone.
            // SimpleDateFormat.parse need not consume the whole string, so a trailing fraction or
            // zone suffix is ignored. A null string throws and ends up in the catch.
            val expiryDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                .parse(dateStr)
            val now = Calendar.getInstance().time
            expiryDate > now // still valid
        } catch (e: Exception) {
            e.printStackTrace()
            true // on error, assume still valid
        }
    }

    /**
     * Loads the purchasable list on the first call only; both branches then run the same check.
     * The answer also depends on purchaseProducts, which only getCourseState fills.
     */
    suspend fun doHaveAiProduct(
        trackTag: String,
        onlyDb: Boolean = true
    ): Boolean {
        if (purchaseables == null) {
            purchaseables =
                storeRepository.getPurchaseAbleList(
                    getTrackTag(trackTag)
                )
            return checkAIProduct(trackTag = trackTag)
        } else {
            return checkAIProduct(trackTag = trackTag)
        }
    }

    /**
     * Finds the first purchasable that is both a subscription and has the AI slug, then the first
     * purchased product whose id matches it. It reports true when getRemainingTime gives a
     * non-null first value for that purchase's expiry date.
     */
    private fun checkAIProduct(trackTag: String): Boolean {
        val purchaseableId =
            purchaseables
                ?.firstOrNull {
                    it.type == StoreTypeEntity.SUBSCRIPTION &&
                            it.slug == StoreSlugEntity.AI
                }

        val purchase =
            purchaseProducts?.firstOrNull {
                it.productID == purchaseableId?.id
            }

        return purchase != null &&
                utilProvider.getRemainingTime(
                    endDate = purchase.expiryDate,
                    trackTag = getTrackTag(trackTag)
                ).first != null
    }
}
