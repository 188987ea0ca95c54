/*
 * Handles a throwable from the achievements flow by printing its stack trace, and emits nothing to
 * the collector.
 */
package valsalio.amooz.feature_student.screen.myProfile

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.feature_student.model.AchievementsAndAttributesModel

private suspend fun FlowCollector<AchievementsAndAttributesModel?>.getStudentAchievements3(
    e: Throwable,
) {
    e.printStackTrace()
}
