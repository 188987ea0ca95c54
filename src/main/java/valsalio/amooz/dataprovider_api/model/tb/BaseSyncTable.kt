/*
 * Declares the read-only id, did and isSynced properties for subclasses to implement.
 */
package valsalio.amooz.dataprovider_api.model.tb

abstract class BaseSyncTable {
    abstract val id: Int?
    abstract val did: Int?
    abstract val isSynced: Boolean
}
