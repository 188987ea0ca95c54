/*
 * Enumerates four knowledge states a session can hold, including NON.
 */
package valsalio.amooz.feature_home_domain.model

enum class SessionKnowledgeStateEntity {
    NON, PASSED, FAILED, OPEN
}
