package valsalio.amooz.dataprovider.repository

// Used by setRelationships; ignores its argument.
internal val setRelationshipsIgnore: suspend (Any?) -> Unit = {
}
