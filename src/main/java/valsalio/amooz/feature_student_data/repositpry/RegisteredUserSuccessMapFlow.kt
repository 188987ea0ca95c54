/*
 * Wraps the registered-user profile state flow as a flow of profile responses. Mapping happens
 * lazily, once per collection of the source.
 */
package valsalio.amooz.feature_student_data.repositpry

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.feature_student_data.model.ProfileDto
import valsalio.amooz.feature_student_domain.model.ProfileEntity

internal class RegisteredUserSuccessMapFlow(
    private val flow: Flow<DataState<ProfileDto>>,
) : Flow<Response<ProfileEntity>> {

    override suspend fun collect(collector: FlowCollector<Response<ProfileEntity>>) {
        // A new collector per collect call keeps separate collections independent.
        flow.collect(RegisteredUserSuccessMapCollector(collector))
    }
}
