package valsalio.amooz.feature_student_domain.usecase

import java.io.File
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_student_domain.repositpry.UserRepository

/**
 * All eight values go to repo.report positionally, so its parameter order must match id, type,
 * title, details, userAnswer, additionalData, screenShots, tag; swapping two String parameters
 * would still compile. Null fields and a null screenshot list go on as empty.
 */
class ReportUseCase @Inject constructor(
    var repo: UserRepository
) {
    /**
     * Submit a user report containing optional context and optional screenshot attachments.
     *
     * @param id Optional identifier of the reported item.
     * @param type The report category or reason.
     * @param title An optional short title for the report.
     * @param details Optional detailed description of the issue.
     * @param userAnswer Optional text the user provided as an answer or additional input.
     * @param additionalData Optional freeform extra data related to the report.
     * @param screenShots Optional list of files to attach as screenshots.
     * @param trackTag Optional identifier used for request tracking.
     * @return Response containing a ServerExceptionMessageEntity describing the outcome or server-provided error details.
     */
    suspend operator fun invoke(
        id: Int?,
        type: String?,
        title: String?,
        details: String?,
        userAnswer: String?,
        additionalData: String?,
        screenShots: List<File>?,
        trackTag: String? = null
    ) = repo.report(
        id, type.orEmpty(), title.orEmpty(), details.orEmpty(), userAnswer.orEmpty(), additionalData.orEmpty(), screenShots.orEmpty(), getTrackTag(trackTag)
    )
}
