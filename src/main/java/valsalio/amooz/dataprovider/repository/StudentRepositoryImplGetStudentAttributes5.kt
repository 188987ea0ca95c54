/*
 * Returns the attributes property of the given StudentData widened to Any?, so callers must cast
 * it.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.StudentData

class StudentRepositoryImplGetStudentAttributes5 {

     suspend operator fun invoke(data: StudentData): Any? {
        return data.attributes
    }
}
