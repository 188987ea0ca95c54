package valsalio.amooz.feature_shared.component.feedback.ui.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import valsalio.amooz.feature_shared.component.feedback.ui.content.ActiveFeedbackContent
import valsalio.amooz.feature_shared.component.feedback.ui.content.DeActiveFeedbackContent
import valsalio.amooz.feature_shared.component.feedback.ui.content.LoadingFeedbackContent

/**
 * Each state's content is held in a val, so every caller gets the same lambda instance instead of
 * a new one.
 */
internal object FeedbackStateComposables {
    /**
     * The ColumnScope receiver means these run only inside a Column; the bodies ignore it.
     */
    internal val DeActiveContent: @Composable ColumnScope.() -> Unit = {
        DeActiveFeedbackContent()
    }

    internal val ActiveContent: @Composable ColumnScope.() -> Unit = {
        ActiveFeedbackContent()
    }

    internal val LoadingContent: @Composable ColumnScope.() -> Unit = {
        LoadingFeedbackContent()
    }
}
