/*
 * Leitner easiness levels, declared in the ordinal order none, weak, medium, strong.
 */
package valsalio.amooz.feature_leitner.model

import androidx.compose.runtime.Stable

@Stable
enum class LeitnerEasinessModel {
    none,
    weak,
    medium,
    strong
}
