/*
 * Declares grading of user input against acceptable answers. Two overloads return pass or fail for
 * nested lists of strings or of GraderModel; a suspend variant returns a GraderResultModel and
 * defaults to Levenshtein grading.
 */
package valsalio.amooz.feature_shared_domain

import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.common_domain.model.GraderModel
import valsalio.amooz.common_domain.model.GraderResultModel

interface Grader {
    fun grade(
        input: String,
        acceptableInputs: Iterable<Iterable<String>>
    ): Boolean

    fun grade(
        input: String,
        acceptableInputs: List<List<GraderModel>>
    ): Boolean

    suspend fun gradeAcceptable(
        input: String,
        acceptableInputs: List<String>,
        gradeType: GradeType = GradeType.Levenshtein()
    ): GraderResultModel
}
