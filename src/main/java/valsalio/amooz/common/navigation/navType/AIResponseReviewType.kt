/*
 * Passes a student answer and two optional report strings between navigation destinations. As a
 * route argument the value is JSON, which parseValue reads with Gson. Inside a Bundle it is a
 * Parcelable, stored by put and read back by get.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import valsalio.amooz.common.model.StudentAnswerBodyModel

@Parcelize
@Keep
data class AIResponseReviewType(
    val studentAnswer: StudentAnswerBodyModel?,
    val reportUserAnswer:String? = null,
    val reportUserRawAnswer:String? = null,
) : Parcelable {
    companion object NavigationType : NavType<AIResponseReviewType>(isNullableAllowed = true) {
        override fun parseValue(value: String): AIResponseReviewType {
            return Gson().fromJson(value, AIResponseReviewType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: AIResponseReviewType) {
            bundle.putParcelable(key, value)
        }

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): AIResponseReviewType? {
            // API 33 added the typed getParcelable. Older versions use the untyped call and a safe
            // cast, which returns null when the key is absent or holds another type.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, AIResponseReviewType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? AIResponseReviewType
            }
        }
    }
}
