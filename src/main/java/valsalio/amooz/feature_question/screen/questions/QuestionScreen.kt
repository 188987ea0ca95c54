package valsalio.amooz.feature_question.screen.questions

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.TipNavType

// Entry composable: obtains the screen's view model from the current owner and then hands
// everything to the overload that takes the view model.
@Composable
fun QuestionsScreen(
    handle: SavedStateHandle,
    onContinueQuestion:() -> Unit,
    onContinueOnboarding:() -> Unit,
    onContinueResult:(navArg: SessionResultNavType) -> Unit,
    onContinueReviewQuestions:() -> Unit,
    onExit:() -> Unit,
    onOpenShopping: (NavArg: ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onNavigateToAIResponseReview: (argument: AIResponseReviewType) -> Unit,
    onBackToOnboarding: () -> Unit,
    onLeadingClick: (TipNavType) -> Unit,
    onReport: (title: ReportModel) -> Unit,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, usually the navigation
    // back-stack entry, so recomposition and configuration changes reuse the same view model
    // instead of creating a new one.
    val viewModel = hiltViewModel<QuestionScreenViewModel>()
    // Callbacks pass through unchanged and are bound by name, so renaming a parameter in the other
    // overload breaks this call. The caller's handle is forwarded separately from the model.
    QuestionsScreen(
        model = viewModel,
        handle = handle,
        onContinueQuestion = onContinueQuestion,
        onContinueOnboarding = onContinueOnboarding,
        onContinueResult = onContinueResult,
        onContinueReviewQuestions = onContinueReviewQuestions,
        onExit = onExit,
        onOpenShopping = onOpenShopping,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onNavigateToAIResponseReview = onNavigateToAIResponseReview,
        onBackToOnboarding = onBackToOnboarding,
        onLeadingClick = onLeadingClick,
        onReport = onReport,
    )
}
