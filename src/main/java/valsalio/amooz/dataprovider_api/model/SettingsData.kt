/*
 * Wraps an optional BaseModel as settings, which may be null.
 */
package valsalio.amooz.dataprovider_api.model

data class SettingsData(val settings: BaseModel?)
