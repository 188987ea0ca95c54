/*
 * Gathers one course's titles, images, progress counts, parent and sibling links, access type and
 * rating into a single data class. Most properties are var, so an instance can be changed in
 * place, while the list properties are ImmutableList and cannot be modified through this type.
 */
package valsalio.amooz.feature_home.model

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.CourseType

/**
 * Equality, hashCode and copy cover every constructor property, so changing a var after putting
 * the instance in a hash-based collection changes its hash.
 */
data class CourseModel(
    var id: Int,
    var title: String,
    var parentId: Int?,
    var parentTitle: String?,
    var parentImageUrl: String?,
    var siblingCourses: ImmutableList<Int>?,
    var imageUrl: String,
    var thumbnailSquare: String?,
    var imageWideUrl: String,
    var promoImage: String,
    var description: String,
    var progress: Int,
    var oldProgress: Int,
    var passedLessons: Int,
    var selected: Boolean,
    var newCourse: Boolean,
    var state: CourseModelState,
    var isAiAvailable: Boolean,
    val lessonIds: ImmutableList<Int>?,
    var purchasable: Int?,
    var access_type: CourseAccessTypeModel,
    var hardness: CourseHardnessModel,
    val progressLabel: ProgressLabelModel?,
    val rating: RatingModel?,
    val levelIndicator: String?,
    val type: CourseType,
    val mainCourse: Int?,
    val isLastSessionPassed: Boolean?,
    val subCourses: ImmutableList<Int>?,
    val previewVideo : String?,
)
