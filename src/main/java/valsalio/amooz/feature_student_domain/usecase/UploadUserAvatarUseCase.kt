package valsalio.amooz.feature_student_domain.usecase

import java.io.File
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.ServerExceptionMessageEntity
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

class UploadUserAvatarUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * The Response wraps server message entities, not a profile. The avatar is forwarded
     * unchanged.
     */
    suspend operator fun invoke(avatar: File, trackTag: String?): Response<List<ServerExceptionMessageEntity?>> =
        repo.uploadUserAvatar(avatar, getTrackTag(trackTag))
}
