/*
 * Optional transaction fields plus a gem flag, made Parcelable by the Parcelize plugin.
 */
package valsalio.amooz.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionRequest(
    val variationId: Int? = null,
    val amount: Int? = null,
    val useGem: Boolean = false,
    val studentId: Int? = null
) : Parcelable
