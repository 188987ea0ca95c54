package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.SearchExploreResponse

// Passes the response through unchanged.
internal suspend fun echoSearchResponse(
    response: SearchExploreResponse?,
) = response
