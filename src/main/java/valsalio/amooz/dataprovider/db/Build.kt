package valsalio.amooz.dataprovider.db

/**
 * Versions that Room databases of the data layer declare.
 */
object Build {
    /** Schema version of the downloaded dictionary databases that DictionaryDatabase opens. */
    const val VERSION_DICTIONARY_DBS = 1
}
