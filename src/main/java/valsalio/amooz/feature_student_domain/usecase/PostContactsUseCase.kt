package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.model.ContactEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * Contacts are forwarded as given, empty included; no filtering or de-duplication happens
 * here, and the tag is resolved through getTrackTag.
 */
class PostContactsUseCase @Inject constructor(
    private val repository: UserRepository,
) {
    /**
     * Uploads a list of contacts to the backend.
     *
     * @param contacts The list of contact entities to send.
     * @param trackTag An identifier used to track this call.
     * @return A [Response] containing [ServerExceptionMessageEntity] with the server-provided outcome or message.
     */
    suspend operator fun invoke(
        contacts: List<ContactEntity>,
        trackTag: String? = null,
    ) = repository.postContacts(
        contacts = contacts,
        trackTag = getTrackTag(trackTag)
    )
}
