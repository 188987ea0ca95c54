/*
 * Carries lesson-entry options as a navigation argument: JSON text in the route, a Parcelable
 * inside the Bundle. put and get handle the Bundle side, using the typed getParcelable from API 33
 * up and a cast before that. parseValue is the entry point for the route string.
 */
package valsalio.amooz.common.navigation.navType

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Parcelize
data class LessonNavType(
    val isFromCourse: Boolean = false,
    val isFromOnboarding: Boolean = false,
    val needToShowSubCourseList: Boolean = false,
    val startCourse: Int = -1,
    val lessonId: Int? = null,
    val sessionId: Int? = null,
) : Parcelable{
    companion object NavigationType : NavType<LessonNavType>(isNullableAllowed = true) {
        @Suppress("DEPRECATION")
        override fun get(bundle: Bundle, key: String): LessonNavType? {
            return if (Build.VERSION.SDK_INT >= 33)
                bundle.getParcelable(key, LessonNavType::class.java)
            else
                bundle.getParcelable<Parcelable>(key) as? LessonNavType
        }

        /**
         * Every constructor parameter has a default, so Kotlin generates a no-arg constructor that
         * Gson uses. A key missing from the JSON keeps its default, for example startCourse stays
         * -1.
         */
        override fun parseValue(value: String): LessonNavType {
            return Gson().fromJson(value, LessonNavType::class.java)
        }

        override fun put(bundle: Bundle, key: String, value: LessonNavType) {
            bundle.putParcelable(key, value)
        }
    }
}
