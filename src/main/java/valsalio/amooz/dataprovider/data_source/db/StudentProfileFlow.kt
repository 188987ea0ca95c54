/*
 * Wraps a flow of nullable database profile records so collectors receive the API profile table,
 * converting every emission.
 */
package valsalio.amooz.dataprovider.data_source.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.dataprovider.db.tb.StudentProfileDataTB
import valsalio.amooz.dataprovider_api.model.tb.StudentProfileDataTable

internal class StudentProfileFlow(private val upstream : Flow<StudentProfileDataTB?>) : Flow<StudentProfileDataTable?>{
    override suspend fun collect(collector: FlowCollector<StudentProfileDataTable?>) {
        // Every collect starts its own upstream collection through the converting collector.
        upstream.collect(StudentProfileFlowCollector(collector))
    }
}
