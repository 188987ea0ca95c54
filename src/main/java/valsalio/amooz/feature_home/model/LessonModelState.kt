/*
 * Maps lesson states, given as raw strings or as domain entity states, onto three states, falling
 * back to ACTIVE.
 */
package valsalio.amooz.feature_home.model

import valsalio.amooz.feature_home_domain.model.LessonEntityState

enum class LessonModelState {
    ACTIVE,
    PASSED,
    LOCKED,
    ;

    companion object {
        /**
         * Matching ignores case, so "passed" gives PASSED, and any unrecognised string gives
         * ACTIVE.
         */
        fun fromString(state: String): LessonModelState {
            return when (state.uppercase()) {
                "LOCKED" -> LOCKED
                "PASSED" -> PASSED
                "ACTIVE" -> ACTIVE
                else -> ACTIVE
            }
        }

        /**
         * A null entity state, or one other than PASSED or LOCKED, maps to ACTIVE.
         */
        fun from(state: LessonEntityState?): LessonModelState {
            return when (state) {
                LessonEntityState.PASSED -> PASSED
                LessonEntityState.LOCKED -> LOCKED
                else -> ACTIVE
            }
        }
    }
}
