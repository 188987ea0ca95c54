/*
 * Declares the mutable fields that the Room entity classes extending it must override.
 */
package valsalio.amooz.dataprovider_api.model.tb

abstract class BaseCashTable (){
    abstract var id: Int?
    abstract var version: Long
    abstract var exp: Long
    abstract var token: String?
    abstract var data_val: String
    abstract var created_at: Long?
}
