/*
 * Invoking it from a coroutine takes no arguments and completes at once with Unit.
 */
package valsalio.amooz.dataprovider.repository

class StudentRepositoryImplGetStudentAchievements7 {

     // No-op suspend step.
     suspend operator fun invoke() {
    }
}
