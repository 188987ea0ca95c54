/*
 * Title and summary are string resource IDs and the thumbnail is a drawable ID; both names default
 * to null.
 */
package valsalio.amooz.main.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ComBackSheetModel(
    val myName: String? = null,
    val userName: String? = null,
    @StringRes val title: Int,
    @StringRes val summary: Int,
    @DrawableRes val thumbnail: Int
)
