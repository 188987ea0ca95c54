/*
 * Copies a report-problem entity's title and type into its UI model.
 */
package valsalio.amooz.feature_student.mapper

import valsalio.amooz.feature_student.model.ReportProblemModel
import valsalio.amooz.feature_student_domain.model.ReportProblemEntity

fun ReportProblemEntity.toReportProblemModel() = ReportProblemModel(
    title = title,
    type = type,
)
