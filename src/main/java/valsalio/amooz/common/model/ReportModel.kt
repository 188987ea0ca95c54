/*
 * Immutable report data; every field has a default, so callers pass only what they need.
 */
package valsalio.amooz.common.model

import android.view.View

data class ReportModel(
    val id: Int? = null,
    val type: String = "general",
    val directReport: Boolean = false,
    val userAnswer: String? = null,
    val additionalData: String? = null,
    val captureView: View? = null
)
