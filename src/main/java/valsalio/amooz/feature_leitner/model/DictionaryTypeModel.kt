/*
 * Enumerates the kinds of dictionary a DictionaryModel can have, plus none.
 */
package valsalio.amooz.feature_leitner.model

import androidx.compose.runtime.Stable

@Stable
enum class DictionaryTypeModel {
    none,
    google,
    longman,
    en2fa,
    collins,
    cambridge
}
