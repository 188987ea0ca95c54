/*
 * Starts a student-attribute update in the background and does not wait for it or return its
 * outcome, unlike the suspend variant that returns a Response.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.OtherUserRepository

class UpdateStudentAttributesUseCase @Inject constructor(
    var repo: OtherUserRepository
) {
    operator fun invoke(id: Int, trackTag: String) {
        // Each call builds a fresh scope on Dispatchers.Default and keeps no reference to it, so
        // the request can outlive the caller. SupervisorJob keeps one failed launch from
        // cancelling the scope.
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            repo.updateStudentAttributes(id, getTrackTag(trackTag))
        }
    }
}
