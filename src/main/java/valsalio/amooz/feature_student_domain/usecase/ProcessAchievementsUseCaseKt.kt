/*
 * Applies each oldValues entry in array order to the previous result, so later entries also match
 * text inserted earlier.
 */
@file:JvmName("ProcessAchievementsUseCaseKt")

package valsalio.amooz.feature_student_domain.usecase

fun String.replaces(
    oldValues: Array<String>,
    newValue: String,
    ignoreCase: Boolean = false
): String {
    var result = this
    oldValues.toList().forEach {
        result = result.replace(it, newValue, ignoreCase)
    }
    return result
}
