/*
 * Holds the data for a congratulations entry about a student. Every field is nullable and defaults
 * to null, so callers can set any subset of them by name.
 */
package valsalio.amooz.main.presentation.model

data class SendCongratulationsModel(
    val studentId: Int? = null,
    val userName: String? = null,
    val name: String? = null,
    val profilePic: String? = null,
    val summary : String ?= null,
    val badge: String ?= null,
    val placeHolderRes: Int? = null,
    val rank: Int? = null
)
