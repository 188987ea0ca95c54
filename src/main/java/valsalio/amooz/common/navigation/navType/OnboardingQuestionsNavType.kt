/*
 * Carries one integer self-evaluation between navigation destinations, either as a JSON route
 * string or as a Parcelable inside a Bundle. The companion object is both the NavType and the
 * holder of CREATOR: parseValue decodes JSON with Gson, put stores the whole object as a
 * Parcelable, and get reads it back. writeToParcel and Creator must agree on the fields and their
 * order.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson

data class OnboardingQuestionsNavType(
    val vocabEstimateSelfEvaluation: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.apply {
            dest.writeInt(this.vocabEstimateSelfEvaluation)
        }
    }

    companion object NavigationType :
        NavType<OnboardingQuestionsNavType>(isNullableAllowed = true) {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingQuestionsNavType> = Creator()

        override fun parseValue(value: String): OnboardingQuestionsNavType = Gson().fromJson(value, OnboardingQuestionsNavType::class.java)

        override fun put(bundle: Bundle, key: String, value: OnboardingQuestionsNavType) = bundle.putParcelable(key, value)

        override fun get(bundle: Bundle, key: String): OnboardingQuestionsNavType? = when {
            // API 33 and above use the typed getter; older versions read an untyped Parcelable,
            // and the safe cast turns a missing key or a value of another type into null.
            Build.VERSION.SDK_INT >= 33 -> bundle.getParcelable(
                key,
                OnboardingQuestionsNavType::class.java
            )
            else -> @Suppress("Deprecation") (bundle.getParcelable<Parcelable>(key) as? OnboardingQuestionsNavType)
        }
    }

    class Creator : Parcelable.Creator<OnboardingQuestionsNavType> {
        /**
         * Reads back the single int that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingQuestionsNavType = OnboardingQuestionsNavType(
            vocabEstimateSelfEvaluation = parcel.readInt(),
        )

        override fun newArray(size: Int): Array<OnboardingQuestionsNavType?> = arrayOfNulls(size)
    }
}
