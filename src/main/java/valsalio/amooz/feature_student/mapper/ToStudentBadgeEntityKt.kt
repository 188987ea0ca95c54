/*
 * Maps badge entities into UI models, reducing the creation timestamp to a year.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.common.util.function.dateFrom
import valsalio.amooz.common.util.function.toJalali
import valsalio.amooz.feature_student.model.StudentBadgeModel
import valsalio.amooz.feature_student_domain.model.StudentBadgeEntity

fun List<StudentBadgeEntity>.toStudentBadgeModel() = this.map(StudentBadgeEntity::toStudentBadgeModel)
/**
 * created_at is parsed with dateFrom and converted to the Jalali calendar. If parsing gives null,
 * year becomes 0.
 */
fun StudentBadgeEntity.toStudentBadgeModel() = StudentBadgeModel(
    id = id,
    year = dateFrom(created_at)?.toJalali()?.year ?: 0,
    description = description,
    thumbnail = thumbnail,
    title = title
)
