/*
 * Carries the arguments for a lexeme search as one Parcelable navigation value: initial query, a
 * leitner filter flag with optional easiness text, and dialog and auto-show flags. Its companion
 * NavType moves it through a Bundle with put and get, and parseValue rebuilds it from the route
 * JSON produced by toNavType.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Parcelize
data class LexemeSearchNavType(
    val initialQuery: String = "",
    val onlyLeitner: Boolean = false,
    val leitnerEasiness: String? = null,
    val isDialogMode: Boolean = false,
    val autoShowLexemeModal: Boolean = false,
) : Parcelable {
    companion object NavigationType : NavType<LexemeSearchNavType>(isNullableAllowed = true) {
        override fun get(
            bundle: Bundle,
            key: String,
        ): LexemeSearchNavType? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the class-checked overload is used; below it the untyped call plus a
                // safe cast returns null for a mismatched value.
                bundle.getParcelable(key, LexemeSearchNavType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key) as? LexemeSearchNavType
            }

        override fun put(
            bundle: Bundle,
            key: String,
            value: LexemeSearchNavType,
        ) {
            bundle.putParcelable(key, value)
        }

        /**
         * Gson ignores constructor defaults, so an omitted initialQuery arrives as null rather
         * than an empty string.
         */
        override fun parseValue(value: String): LexemeSearchNavType =
            Gson().fromJson(value, LexemeSearchNavType::class.java)
    }
}
