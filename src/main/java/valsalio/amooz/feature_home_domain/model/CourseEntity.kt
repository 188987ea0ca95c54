/*
 * Holds one course's domain data: ids linking it to a parent, siblings, sub-courses and a main
 * course, image URLs, lesson ids, access type, hardness, progress counts and state flags, most of
 * them mutable vars.
 */
package valsalio.amooz.feature_home_domain.model

import valsalio.amooz.common_domain.model.RatingEntity

/**
 * As a data class, equals and hashCode cover every constructor field, so changing any var changes
 * its hash; do not mutate an instance while it sits in a hash-based set or map.
 */
data class CourseEntity(
    var id: Int,
    var title: String,
    var parentId: Int?,
    var parentTitle: String?,
    var parentImageUrl: String?,
    var siblingCourses: List<Int>?,
    var imageUrl: String,
    var thumbnailSquare: String?,
    var imageWideUrl: String,
    var promoImage: String,
    var description: String,
    val lessonIds: List<Int>?,
    var purchasable: Int?,
    var access_type: CourseAccessTypeEntity,
    var hardness: CourseHardnessEntity,
    var progress: Int,
    var passedLessons: Int,
    var selected: Boolean,
    var newCourse: Boolean,
    var state: CourseEntityState,
    var isAiAvailable: Boolean,
    val progressLabel: ProgressLabelEntity?,
    val rating: RatingEntity?,
    val levelIndicator: String?,
    val type: String?,
    val mainCourse: Int?,
    val isLastSessionPassed: Boolean?,
    val subCourses: List<Int>?,
    val previewVideo: String?,
)
