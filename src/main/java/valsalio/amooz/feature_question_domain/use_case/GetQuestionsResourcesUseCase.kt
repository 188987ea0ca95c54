/*
 * Gets question data for the given ids through one use case, using the tag from getTrackTag. On
 * success with non-null data, a second use case turns that data into a session resource entity.
 * Every other outcome becomes an error response.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SessionResourceEntity

class GetQuestionsResourcesUseCase @Inject constructor(
    private val getQuestionsDataUseCase: GetQuestionsDataUseCase,
    private val getQuestionsDataResourcesUseCase: GetQuestionsDataResourcesUseCase
) {
    suspend operator fun invoke(ids: List<Int>, trackTag: String?, onlyDb: Boolean = false): Response<SessionResourceEntity> {
        try {
            val result = getQuestionsDataUseCase.invoke(ids, getTrackTag(trackTag), onlyDb)
            if(result.isSuccessful()){
                val data = (result as Response.Success).data
                // Null data is not a success here; it falls through to the empty-message error at
                // the end.
                if(data != null){
                    return Response.Success(getQuestionsDataResourcesUseCase.invoke(data))
                }
            }else if(result.isError()) {
                return Response.Error((result as Response.Error).message)
            }
        }catch(e: Exception) {
            // Any exception from either use case becomes an error with an empty message.
            return Response.Error("")
        }
        return Response.Error("")
    }
}
