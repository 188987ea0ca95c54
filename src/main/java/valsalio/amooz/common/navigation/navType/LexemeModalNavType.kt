/*
 * Carries the arguments for a lexeme modal (id, optional tab, display flags, origin text and an
 * optional model) as one Parcelable navigation value. Its companion is the NavType: put stores the
 * whole object under a key in a Bundle, get reads it back, and parseValue rebuilds it from the
 * JSON text that toNavType places in a route.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import valsalio.amooz.common.model.LexemeModalAndToolTipModel

@Parcelize
data class LexemeModalNavType(
    val lexemeId: Int,
    val tabIndex: Int? = null,
    val expanded: Boolean = false,
    val showReviewSheet: Boolean = true,
    val showReviewButtons: Boolean = true,
    val isSearchable: Boolean = true,
    val origin: String,
    val lexemeModalAndToolTipModel: LexemeModalAndToolTipModel? = null,
) : Parcelable {
    companion object NavigationType : NavType<LexemeModalNavType>(isNullableAllowed = true) {
        override fun get(
            bundle: Bundle,
            key: String,
        ): LexemeModalNavType? {
            // API 33 added the class-checked getParcelable overload; older levels use the
            // deprecated untyped call with a safe cast, so a value of another type gives null
            // instead of throwing.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, LexemeModalNavType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key) as? LexemeModalNavType
            }
        }

        override fun put(
            bundle: Bundle,
            key: String,
            value: LexemeModalNavType,
        ) {
            bundle.putParcelable(key, value)
        }

        override fun parseValue(value: String): LexemeModalNavType {
            // Gson fills the object reflectively, so fields missing from the JSON stay null, false
            // or zero rather than taking the constructor defaults.
            return Gson().fromJson(value, LexemeModalNavType::class.java)
        }
    }
}
