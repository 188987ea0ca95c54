/*
 * Defines the three lesson states and parses them from text.
 */
package valsalio.amooz.feature_home_domain.model

import java.util.Locale

enum class LessonEntityState   {
    ACTIVE , PASSED , LOCKED ;
    companion object {
        /**
         * Case is ignored, so "passed" gives PASSED; null or unknown text yields ACTIVE.
         */
        fun fromString(state: String?): LessonEntityState = when (state?.uppercase(Locale.ROOT)) {
            "LOCKED" -> LOCKED
            "PASSED" -> PASSED
            "ACTIVE" -> ACTIVE
            else -> ACTIVE
        }
    }
}
