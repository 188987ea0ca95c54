/*
 * Lists three question outcomes: correct, incorrect and skipped.
 */
package valsalio.amooz.dataprovider_api.model.sync

enum class SyncQuestionsState {
    correct, incorrect, skipped
}
