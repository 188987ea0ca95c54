/*
 * Holds one onboarding choice, Parcelable so it can travel in Bundles.
 */
package valsalio.amooz.feature_onboarding.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChoiceModel(
    val icon: String?,
    val id: Int?,
    val label: String?,
    val slug: String?,
): Parcelable
