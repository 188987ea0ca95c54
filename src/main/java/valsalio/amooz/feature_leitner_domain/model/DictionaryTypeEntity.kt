/*
 * Lists the kinds a DictionaryEntity can have, including a none value.
 */
package valsalio.amooz.feature_leitner_domain.model

enum class DictionaryTypeEntity() {
    none,
    google,
    longman,
    en2fa,
    collins,
    cambridge,
}
