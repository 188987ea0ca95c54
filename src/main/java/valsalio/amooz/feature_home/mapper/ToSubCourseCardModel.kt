package valsalio.amooz.feature_home.mapper

import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.SubCourseCardModel

fun List<CourseModel>.toSubCourseCardModel() : List<SubCourseCardModel> = this.mapIndexed { i, model ->
    // A course is locked when the previous course's last session is known not to be passed
    val isLocked = if (i != 0) {
        // A null status counts as passed, so it does not lock the next course.
        !(this[i-1].isLastSessionPassed ?: true)
    } else false
    
    model.toSubCourseCardModel(isLocked)
}

fun CourseModel.toSubCourseCardModel(isLocked: Boolean = false) = SubCourseCardModel(
    id = id,
    image = imageUrl,
    title = title,
    passed = passedLessons,
    total = lessonIds?.size ?: 0,
    progress = progress.toFloat(),
    oldProgress = oldProgress.toFloat(),
    description = description,
    isLocked = isLocked
)
