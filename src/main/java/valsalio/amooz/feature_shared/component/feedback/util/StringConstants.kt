/*
 * Collects the fixed user-facing labels of the feedback feature as compile-time constants, so each
 * use site inlines the text and none of it changes at runtime.
 */
package valsalio.amooz.feature_shared.component.feedback.util

/** Feedback feature string constants. */
object StringConstants {
    const val FEEDBACK_CONTINUE = "ادامه"
    const val FEEDBACK_DEFAULT = "بررسی"
    const val FEEDBACK_CORRECT_TITLE = "آفرین! کارت عالی بود"
    const val FEEDBACK_ERROR_TITLE = "اشتباه بود!"
    const val FEEDBACK_ERROR = "فهمیدم"
    const val FEEDBACK_TRANSLATION_TITLE = "معنی:"
    const val FEEDBACK_SPELLING_MISTAKE_TITLE = "یک اشتباه املایی داشتی:"
    const val FEEDBACK_CORRECT_ANSWER_TITLE = "جواب درست:"
    const val FEEDBACK_CORRECT_AI_BUTTON_TITLE = "توضیح جواب من با AI"
    const val FEEDBACK_ERROR_AI_BUTTON_TITLE = "توضیح اشتباه من با AI"
}
