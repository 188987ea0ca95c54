/*
 * Provides a suspend function that always returns null, so it never supplies definition text.
 */
package valsalio.amooz.dataprovider.repository

suspend fun definitionTextOrNull(): String? = null
