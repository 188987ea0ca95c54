package valsalio.amooz.dataprovider.repository

/**
 * Stateless; callers must treat the String? result as absent.
 */
class StudentRepositoryImplGetStudentBadgesFlow3 {

     // Always yields no value.
     suspend operator fun invoke(): String? {
        return null
    }
}
