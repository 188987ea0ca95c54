package valsalio.amooz.dataprovider.repository

// Used by setRelationships; returns its argument unchanged.
internal val setRelationshipsPassThrough: suspend (Any?) -> Any? = { value ->
    value
}
