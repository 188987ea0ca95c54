/*
 * Mutable key/value state record where only id and stateKey2 are nullable and may be omitted.
 */
package valsalio.amooz.dataprovider_api.model

data class AppStateModel(
    var id: Int? = null,
    var stateKey: String,
    var stateKey2: Int? = null,
    var stateVal: String,
    var stateDate: String,
)
