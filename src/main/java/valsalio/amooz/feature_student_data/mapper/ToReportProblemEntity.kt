/*
 * Maps a report-problem option to its domain form.
 */
package valsalio.amooz.feature_student_data.mapper

import valsalio.amooz.feature_student_data.model.ReportProblemDto
import valsalio.amooz.feature_student_domain.model.ReportProblemEntity

/**
 * Only title and type are carried over, each unchanged.
 */
fun ReportProblemDto.toReportProblemEntity(): ReportProblemEntity {
    return ReportProblemEntity(
        title = title,
        type = type
    )
}
