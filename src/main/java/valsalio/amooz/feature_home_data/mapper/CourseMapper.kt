/*
 * Converts course, rating and progress-label data between server DTOs and domain entities.
 * Hardness and access type arrive as strings and are parsed into enums with fallbacks. The reverse
 * mapping writes enum names back as strings.
 */
package valsalio.amooz.feature_home_data.mapper

import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_data.model.ProgressLabelDto
import valsalio.amooz.common_data.model.RatingDto
import valsalio.amooz.common_domain.model.RatingEntity
import valsalio.amooz.feature_home_domain.model.CourseAccessTypeEntity
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.CourseEntityState
import valsalio.amooz.feature_home_domain.model.CourseHardnessEntity
import valsalio.amooz.feature_home_domain.model.ProgressLabelEntity

/**
 * The DTO does not carry progress, selection, state, parent info or siblings, so the caller
 * computes these and passes them in. Null title, thumbnail, wide thumbnail, promo image and
 * description become empty strings. thumbnailSquare stays nullable, and progressLabel and rating
 * are mapped only when present.
 */
fun CourseDto.toCourseEntity(
    progress: Int,
    passedLessons: Int,
    selected: Boolean,
    newCourse: Boolean,
    isLastSessionPassed: Boolean,
    state: CourseEntityState,
    isAiAvailable: Boolean,
    parentId: Int?,
    parentTitle: String?,
    parentImageUrl: String?,
    siblingCourses: List<Int>?,
) = CourseEntity(
    id = id,
    title = title ?: "",
    parentId = parentId,
    parentTitle = parentTitle,
    parentImageUrl = parentImageUrl,
    siblingCourses = siblingCourses,
    imageUrl = thumbnail.orEmpty(),
    thumbnailSquare = thumbnailSquare,
    imageWideUrl = thumbnailWide.orEmpty(),
    promoImage = promoImage.orEmpty(),
    description = description.orEmpty(),
    lessonIds = lessonIds,
    purchasable = purchasable,
    access_type = access_type.toCourseAccessTypeEntity(),
    hardness = hardness.toCourseHardnessEntity(),
    progress = progress,
    passedLessons = passedLessons,
    selected = selected,
    newCourse = newCourse,
    state = state,
    isAiAvailable = isAiAvailable,
    progressLabel = progressLabel?.toProgressLabelEntity(),
    rating = rating?.toRatingEntity(),
    levelIndicator = levelIndicator,
    type = type,
    mainCourse = mainCourse,
    isLastSessionPassed = isLastSessionPassed,
    subCourses = subCourses,
    previewVideo = previewVideo
)

/**
 * Field-for-field copy with no defaults, so nulls pass straight through.
 */
fun ProgressLabelDto.toProgressLabelEntity(): ProgressLabelEntity {
    return ProgressLabelEntity(
        id = id,
        label = label,
        progress = progress,
        arrivalDate = arrivalDate
    )
}

fun RatingDto.toRatingEntity(): RatingEntity {
    return RatingEntity(
        id = id,
        averageRating = averageRating,
        ratingCount = ratingCount
    )
}

/**
 * Inverse of toRatingEntity, so a rating round-trips with all three fields unchanged.
 */
fun RatingEntity.toRatingDto(): RatingDto {
    return RatingDto(
        id = id,
        averageRating = averageRating,
        ratingCount = ratingCount
    )
}

/**
 * Matching is exact and case-sensitive: null, "Medium" or any unknown string maps to easy, and the
 * original value cannot be recovered.
 */
fun String?.toCourseHardnessEntity(): CourseHardnessEntity {
    return when (this) {
        "medium" -> CourseHardnessEntity.medium
        "easy" -> CourseHardnessEntity.easy
        "hard" -> CourseHardnessEntity.hard
        "intense" -> CourseHardnessEntity.intense
        else -> CourseHardnessEntity.easy // default fallback
    }
}

/**
 * Same exact matching as hardness. Null or an unknown string becomes free, so an unrecognised paid
 * type would be read as free.
 */
fun String?.toCourseAccessTypeEntity(): CourseAccessTypeEntity {
    return when (this) {
        "freemium" -> CourseAccessTypeEntity.freemium
        "free" -> CourseAccessTypeEntity.free
        "only_by_purchase" -> CourseAccessTypeEntity.only_by_purchase
        "preview_before_purchase" -> CourseAccessTypeEntity.preview_before_purchase
        else -> CourseAccessTypeEntity.free // default fallback
    }
}

/**
 * Lossy reverse mapping: uid has no source in the entity, and progress, selection, state,
 * parent and progressLabel are dropped. Enum names are written back, which match the strings
 * parsed above.
 */
fun CourseEntity.toCourseDto(): CourseDto {
    // Feeding this result back into toCourseEntity needs the dropped values supplied again as
    // arguments. An unknown hardness that fell back to easy is written back as "easy".
    return CourseDto(
        uid = "",
        id = id,
        title = title,
        thumbnail = imageUrl,
        thumbnailSquare = thumbnailSquare,
        thumbnailWide = imageWideUrl,
        promoImage = promoImage,
        description = description,
        lessonIds = lessonIds,
        purchasable = purchasable,
        rating = rating?.toRatingDto(),
        levelIndicator = levelIndicator,
        type = type,
        access_type = access_type.name,
        hardness = hardness.name,
        mainCourse = mainCourse,
        subCourses = subCourses,
        previewVideo = previewVideo
    )
}
