/*
 * Reads xp_summaries from the StudentData passed in, with no filtering of its own.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.StudentData

private fun selectXpSummaries(data: StudentData) = data.xp_summaries
