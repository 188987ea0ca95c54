package valsalio.amooz.dataprovider.repository

// Used by setRelationships; always yields null.
internal val setRelationshipsEmptyResult: suspend () -> String? = {
    null
}
