/*
 * Binds the Contracts interface nested in each Screen entry to an implementation class from the
 * main navigation graph package. For @Binds to work, each implementation must be injectable
 * itself, through an @Inject constructor or another binding. None of these bindings is scoped, so
 * each request gets a new implementation unless the class declares its own scope.
 */
package valsalio.amooz.di

import dagger.Binds
import dagger.Module
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.main.presentation.navigationGraph.navigationContracts.ScreenAiAssistantImpl
import valsalio.amooz.main.presentation.navigationGraph.navigationContracts.ScreenAiChatContractsImpl
import valsalio.amooz.main.presentation.navigationGraph.navigationContracts.ScreenExploreAiAssistantsImpl
import valsalio.amooz.main.presentation.navigationGraph.navigationContracts.ScreenMediacastContractsImpl
import valsalio.amooz.main.presentation.navigationGraph.navigationContracts.ScreenOpenExamStarterImpl
import valsalio.amooz.main.presentation.navigationGraph.navigationContracts.ScreenPreviousAiQuestionsImpl
import valsalio.amooz.main.presentation.navigationGraph.navigationContracts.ScreenQuestionManagerImpl

@Module
interface NavigationModule {

    @Binds
    fun bindAiAssistantImpl(
        impl: ScreenAiAssistantImpl
    ): Screen.AiAssistant.Contracts

    @Binds
    fun bindAiChatScreenActions(
        impl: ScreenAiChatContractsImpl
    ): Screen.AiChat.Contracts

    @Binds
    fun bindExploreAiAssistants(
        impl: ScreenExploreAiAssistantsImpl
    ): Screen.ExploreAiAssistants.Contracts

    @Binds
    fun bindMediacastScreenImpl(
        impl: ScreenMediacastContractsImpl
    ): Screen.Mediacast.Contracts

    /**
     * The Screen entry is OpenerExamStarter while the implementation is ScreenOpenExamStarterImpl;
     * both names must be kept as they are for the binding to compile.
     */
    @Binds
    fun bindOpenExamStarterImpl(
        impl: ScreenOpenExamStarterImpl
    ): Screen.OpenerExamStarter.Contracts

    @Binds
    fun bindPreviousAiQuestionsImpl(
        impl: ScreenPreviousAiQuestionsImpl
    ): Screen.PreviousQuestionsFromAi.Contracts
    @Binds
    fun bindQuestionManagerImpl(
        impl: ScreenQuestionManagerImpl
    ): Screen.QuestionsManager.Contracts
}
