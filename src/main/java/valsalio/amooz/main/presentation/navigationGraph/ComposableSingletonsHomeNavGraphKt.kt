/*
 * Holds five ready-made composable content lambdas, each of which draws one home or AI-chat
 * screen. Their type matches a Compose Navigation destination's content signature, so a nav graph
 * can hand them over as they are.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantScreen
import valsalio.amooz.feature_aichat.screen.aichat.AiChatScreen
import valsalio.amooz.feature_aichat.screen.previousQuestionsFromAi.PreviousQuestionsFromAiScreen
import valsalio.amooz.feature_home.screen.openerExamStarter.OpenerExamStarterScreen
import valsalio.amooz.feature_question.screen.questions_manager.QuestionsManagerScreen

/**
 * Because this is an object, each lambda is created once and shared by every use rather than
 * rebuilt on each call.
 */
object `ComposableSingletons$HomeNavGraphKt` {
    /**
     * The back stack entry is ignored here and in every lambda below, so none of these screens
     * reads route arguments.
     */
    internal val lambda_1: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            OpenerExamStarterScreen()
        }

    internal val lambda_2: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            QuestionsManagerScreen()
        }

    internal val lambda_3: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            AiAssistantScreen()
        }

    internal val lambda_4: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            PreviousQuestionsFromAiScreen()
        }

    /**
     * The chat screen is called with no arguments, taking nothing from the entry or the animation
     * scope.
     */
    internal val lambda_5: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit =
        { backStackEntry ->
            AiChatScreen()
        }

}
