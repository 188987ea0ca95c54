/*
 * Copies the student's gem count from a successful response into the view-model state as
 * userGemCount, logging it first under the getStudentGems tag.
 */
package valsalio.amooz.main.presentation

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.log.log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class StudentGemsCollector(private val model: MainViewModel) :
    FlowCollector<Response<Int?>> {
    override suspend fun emit(value: Response<Int?>) {
        when (value) {
            is Response.Success -> {
                // A success with null data and any non-success response leave the current gem
                // count unchanged.
                value.data?.let { gems ->
                    value.log(
                        gems.toString(),
                        tag = "getStudentGems"
                    )
                    model._state.update {
                        it.copy(
                            userGemCount = gems
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
