package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_student_domain.model.RelationshipsBodyEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * The body is forwarded to repo.setRelationships as is; no validation happens here, and the
 * repository's Response is returned directly.
 */
class SetRelationshipsUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * Save or update the current user's relationships.
     *
     * @param body The relationship data to send.
     * @return A `Response` containing a `ServerExceptionMessageEntity` from the server.
     */
    suspend operator fun invoke(
        body: RelationshipsBodyEntity,
        trackTag: String? = null
    ): Response<ServerExceptionMessageEntity?> {
        return repo.setRelationships(body, getTrackTag(trackTag))
    }
}
