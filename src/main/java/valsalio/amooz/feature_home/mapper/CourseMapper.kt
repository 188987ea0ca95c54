/*
 * Translates courses in both directions between the domain layer's CourseEntity and the home
 * feature's CourseModel, along with their progress labels, ratings and states. Each direction
 * copies fields one by one, keeps null lists null and turns enums through when expressions with no
 * else branch, so a new constant on either side stops compilation until it is mapped here. The
 * model's oldProgress has no entity field: it is supplied only when mapping toward the model and
 * is dropped on the way back.
 */
package valsalio.amooz.feature_home.mapper

import kotlinx.collections.immutable.toImmutableList

import valsalio.amooz.common_domain.model.CourseType
import valsalio.amooz.common_domain.model.RatingEntity
import valsalio.amooz.feature_home.model.CourseAccessTypeModel
import valsalio.amooz.feature_home.model.CourseHardnessModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.CourseModelState
import valsalio.amooz.feature_home.model.ProgressLabelModel
import valsalio.amooz.feature_home.model.RatingModel
import valsalio.amooz.feature_home_domain.model.CourseAccessTypeEntity
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.CourseEntityState
import valsalio.amooz.feature_home_domain.model.CourseHardnessEntity
import valsalio.amooz.feature_home_domain.model.ProgressLabelEntity

/**
 * Maps every entity with the default oldProgress of 0, so lists built here never carry an earlier
 * progress; call the single-item overload to pass one. map keeps the order and size of the list.
 */
fun List<CourseEntity>.toCourseModel(): List<CourseModel> {
    return this.map { it.toCourseModel() }
}

/**
 * oldProgress is not read from the entity; it defaults to 0 and is placed in the model right after
 * progress.
 */
fun CourseEntity.toCourseModel(
    oldProgress: Int = 0
): CourseModel {
    // The leading arguments are positional, so their order must match CourseModel's constructor;
    // swapping two fields of the same type here would still compile but put values in the wrong
    // slots. Nullable lists stay null through ?. and are otherwise turned into immutable lists.
    return CourseModel(
        id,
        title,
        parentId,
        parentTitle,
        parentImageUrl,
        siblingCourses?.toImmutableList(),
        imageUrl,
        thumbnailSquare,
        imageWideUrl,
        promoImage,
        description,
        progress,
        oldProgress,
        passedLessons,
        selected,
        newCourse,
        state.toCourseModelState(),
        isAiAvailable,
        lessonIds?.toImmutableList(),
        purchasable,
        access_type = when (access_type) {
            // Each access type maps to its constant of the same meaning; with no else branch this
            // when must list every CourseAccessTypeEntity constant.
            CourseAccessTypeEntity.only_by_purchase -> CourseAccessTypeModel.ONLY_BY_PURCHASE
            CourseAccessTypeEntity.preview_before_purchase -> CourseAccessTypeModel.PREVIEW_BEFORE_PURCHASE
            CourseAccessTypeEntity.free -> CourseAccessTypeModel.FREE
            CourseAccessTypeEntity.freemium -> CourseAccessTypeModel.FREEMIUM
            CourseAccessTypeEntity.member_ship -> CourseAccessTypeModel.MEMBER_SHIP
            CourseAccessTypeEntity.private -> CourseAccessTypeModel.PRIVATE
            CourseAccessTypeEntity.not_allow_to_access -> CourseAccessTypeModel.NOT_ALLOW_TO_ACCESS
        },
        hardness = when (hardness) {
            // Hardness is mapped constant by constant; a new level must be added both here and in
            // toCourseEntity.
            CourseHardnessEntity.easy -> CourseHardnessModel.EASY
            CourseHardnessEntity.medium -> CourseHardnessModel.MEDIUM
            CourseHardnessEntity.hard -> CourseHardnessModel.HARD
            CourseHardnessEntity.intense -> CourseHardnessModel.INTENSE
        },
        progressLabel = progressLabel?.toProgressLabelModel(),
        rating = rating?.toRatingModel(),
        levelIndicator = this.levelIndicator,
        type = CourseType.from(this.type),
        mainCourse = this.mainCourse,
        isLastSessionPassed = this.isLastSessionPassed,
        subCourses = this.subCourses?.toImmutableList(),
        previewVideo = this.previewVideo
    )
}

/**
 * Copies the four label fields unchanged; toProgressLabelEntity is the exact inverse.
 */
fun ProgressLabelEntity.toProgressLabelModel(): ProgressLabelModel {
    return ProgressLabelModel(
        id = id,
        label = label,
        progress = progress,
        arrivalDate = arrivalDate
    )
}

/**
 * State constants map one to one, and toCourseEntityState reverses them, so a state survives a
 * round trip.
 */
fun CourseEntityState.toCourseModelState(): CourseModelState {
    return when (this) {
        CourseEntityState.ACTIVE -> CourseModelState.ACTIVE
        CourseEntityState.LOCKED -> CourseModelState.LOCKED
        CourseEntityState.DISABLED -> CourseModelState.DISABLED
    }
}

/**
 * Copies id, average and count unchanged; toRatingEntity below reverses it exactly.
 */
fun RatingEntity.toRatingModel(): RatingModel = RatingModel(
    id = id,
    averageRating = averageRating,
    ratingCount = ratingCount
)

fun RatingModel.toRatingEntity(): RatingEntity = RatingEntity(
    id = id,
    averageRating = averageRating,
    ratingCount = ratingCount
)

/**
 * Uses named arguments, so their order does not matter here. oldProgress has no target and is
 * lost. Lists pass through as they are. type is written as the CourseType constant's name in lower
 * case, e.g. a constant named ABC becomes "abc", so CourseType.from must accept that form for a
 * round trip to keep the type.
 */
fun CourseModel.toCourseEntity(): CourseEntity = CourseEntity(
    id = this.id,
    title = this.title,
    parentId = this.parentId,
    parentTitle = this.parentTitle,
    parentImageUrl = this.parentImageUrl,
    imageUrl = this.imageUrl,
    thumbnailSquare = this.thumbnailSquare,
    imageWideUrl = this.imageWideUrl,
    promoImage = this.promoImage,
    description = this.description,
    progress = this.progress,
    passedLessons = this.passedLessons,
    selected = this.selected,
    newCourse = this.newCourse,
    state = this.state.toCourseEntityState(),
    lessonIds = this.lessonIds,
    isAiAvailable = this.isAiAvailable,
    purchasable = this.purchasable,
    hardness = when (hardness) {
        // Reverse of the hardness table in toCourseModel; keep the two in step.
        CourseHardnessModel.EASY -> CourseHardnessEntity.easy
        CourseHardnessModel.MEDIUM -> CourseHardnessEntity.medium
        CourseHardnessModel.HARD -> CourseHardnessEntity.hard
        CourseHardnessModel.INTENSE -> CourseHardnessEntity.intense
    },
    access_type = when (access_type) {
        // Reverse of the access type table in toCourseModel; keep the two in step.
        CourseAccessTypeModel.ONLY_BY_PURCHASE -> CourseAccessTypeEntity.only_by_purchase
        CourseAccessTypeModel.PREVIEW_BEFORE_PURCHASE -> CourseAccessTypeEntity.preview_before_purchase
        CourseAccessTypeModel.FREE -> CourseAccessTypeEntity.free
        CourseAccessTypeModel.FREEMIUM -> CourseAccessTypeEntity.freemium
        CourseAccessTypeModel.MEMBER_SHIP -> CourseAccessTypeEntity.member_ship
        CourseAccessTypeModel.PRIVATE -> CourseAccessTypeEntity.private
        CourseAccessTypeModel.NOT_ALLOW_TO_ACCESS -> CourseAccessTypeEntity.not_allow_to_access
    },
    progressLabel = progressLabel?.toProgressLabelEntity(),
    rating = rating?.toRatingEntity(),
    levelIndicator = this.levelIndicator,
    type = type.name.lowercase(),
    mainCourse = this.mainCourse,
    isLastSessionPassed = this.isLastSessionPassed,
    subCourses = this.subCourses,
    siblingCourses = this.siblingCourses,
    previewVideo = this.previewVideo
)

/**
 * Inverse of toProgressLabelModel; all four fields are copied as they are.
 */
fun ProgressLabelModel.toProgressLabelEntity(): ProgressLabelEntity =
    ProgressLabelEntity(
        id = id,
        label = label,
        progress = progress,
        arrivalDate = arrivalDate
    )

/**
 * Inverse of toCourseModelState.
 */
fun CourseModelState.toCourseEntityState(): CourseEntityState {
    return when (this) {
        CourseModelState.ACTIVE -> CourseEntityState.ACTIVE
        CourseModelState.LOCKED -> CourseEntityState.LOCKED
        CourseModelState.DISABLED -> CourseEntityState.DISABLED
    }
}
