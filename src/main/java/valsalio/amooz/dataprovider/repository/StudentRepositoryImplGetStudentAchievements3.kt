/*
 * Called like a function from a coroutine; takes nothing, does nothing, returns Unit.
 */
package valsalio.amooz.dataprovider.repository

class StudentRepositoryImplGetStudentAchievements3 {

     // No-op suspend step.
     suspend operator fun invoke() {
    }
}
