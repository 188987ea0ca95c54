/*
 * Wraps a flow of nullable database attribute records so collectors receive the API attributes
 * table instead, converting every emission.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentAttributesTB
import valsalio.amooz.dataprovider_api.model.tb.StudentAttributesTable

internal class StudentAttributesFlow(private val upstream : Flow<StudentAttributesTB?>) : Flow<StudentAttributesTable?>{
    override suspend fun collect(collector: FlowCollector<StudentAttributesTable?>) {
        // Delegates to the upstream through the converting collector, once per collect call.
        upstream.collect(StudentAttributesFlowCollector(collector))
    }
}
