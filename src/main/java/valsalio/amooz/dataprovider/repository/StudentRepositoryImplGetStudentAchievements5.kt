/*
 * Called like a suspending function; ignores its Unit argument and returns Unit.
 */
package valsalio.amooz.dataprovider.repository

class StudentRepositoryImplGetStudentAchievements5 {

     // No-op suspend step.
     suspend operator fun invoke(data: Unit) {
    }
}
