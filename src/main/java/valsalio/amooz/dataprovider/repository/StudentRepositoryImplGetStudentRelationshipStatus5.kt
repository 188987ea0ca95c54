/*
 * Returns the relationship_status of the given StudentData as Any?; the body never actually
 * suspends.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.StudentData

class StudentRepositoryImplGetStudentRelationshipStatus5 {

     suspend operator fun invoke(data: StudentData): Any? {
        return data.relationship_status
    }
}
