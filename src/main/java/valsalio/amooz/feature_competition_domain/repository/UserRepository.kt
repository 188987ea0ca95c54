/*
 * Declares the suspending call that loads the student's gem data, wrapped in a Response.
 */
package valsalio.amooz.feature_competition_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_competition_domain.model.StudentGemEntity

interface UserRepository {
    suspend fun getUserGem(): Response<StudentGemEntity>
}
