/*
 * Tells Dagger which data-layer class to supply wherever the domain interfaces
 * QuestionsRepository, Quiz or SpeakQuestionResult are injected.
 */
package valsalio.amooz.feature_question_data.di

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import valsalio.amooz.feature_question_data.QuizImpl
import valsalio.amooz.feature_question_data.SpeakQuestionResultImpl
import valsalio.amooz.feature_question_data.repository.QuestionsRepositoryImpl
import valsalio.amooz.feature_question_domain.Quiz
import valsalio.amooz.feature_question_domain.SpeakQuestionResult
import valsalio.amooz.feature_question_domain.repository.QuestionsRepository

@Module
interface QuestionsModule {

    @Binds
    fun bindQuestionsRepository(impl: QuestionsRepositoryImpl): QuestionsRepository

    /**
     * Only this binding is scoped as a singleton, so one QuizImpl is shared across its component,
     * while the other two bindings follow whatever scope their implementation classes declare.
     */
    @Binds
    @Singleton
    fun bindQuiz(impl: QuizImpl): Quiz

    @Binds
    fun bindSpeakQuestionResult(impl: SpeakQuestionResultImpl): SpeakQuestionResult
}
