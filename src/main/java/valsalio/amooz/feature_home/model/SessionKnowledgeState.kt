/*
 * Four session knowledge states: NON, PASSED, FAILED and OPEN.
 */
package valsalio.amooz.feature_home.model

enum class SessionKnowledgeState {
    NON,
    PASSED,
    FAILED,
    OPEN
}
