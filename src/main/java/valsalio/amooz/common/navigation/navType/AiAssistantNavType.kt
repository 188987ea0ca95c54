/*
 * Carries the AI assistant's launch state between destinations: selected sentences, the assistant
 * model, the question id, the chat session and the screen mode. A route argument holds the value
 * as Gson JSON, which parseValue turns back into an object. Within a Bundle, put stores it as a
 * Parcelable and get reads it back.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize
import valsalio.amooz.common.model.AiAssistantModel

@Parcelize
@Keep
data class AiAssistantNavType(
    val selectedSentenceModel: List<SelectedSentenceModel>? = null,
    val aiAssistant: AiAssistantModel? = null,
    val aiQuestionsId: Int? = null,
    val sessionId:Int?=null,
    val sessionTitle:String?=null,
    val screenType: AIScreenType,
) : Parcelable {
    companion object NavigationType : NavType<AiAssistantNavType>(isNullableAllowed = true) {
        override fun parseValue(value: String): AiAssistantNavType {
            return Gson().fromJson(value, AiAssistantNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: AiAssistantNavType) {
            bundle.putParcelable(key, value)
        }

        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): AiAssistantNavType? {
            // Picks the typed getParcelable on API 33 and later, and otherwise a deprecated call
            // with a cast that yields null on a mismatch.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, AiAssistantNavType::class.java)
            } else {
                bundle.getParcelable<Parcelable>(key) as? AiAssistantNavType
            }
        }
    }
}
