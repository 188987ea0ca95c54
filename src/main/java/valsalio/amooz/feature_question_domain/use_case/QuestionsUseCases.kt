/*
 * Bundles the question feature's use cases into one object that the injector builds through its
 * annotated constructor. A consumer takes this single dependency and calls each use case through
 * its property, instead of declaring each use case separately.
 */
package valsalio.amooz.feature_question_domain.use_case

import javax.inject.Inject

/**
 * As a data class, its generated equals, hashCode, toString and copy cover all sixteen properties,
 * each of which is supplied by injection.
 */
data class QuestionsUseCases @Inject constructor(
    val getQuestionsUseCase: GetQuestionsUseCase,
    val reloadQuestionsStateUseCase: ReloadQuestionsStateUseCase,
    val setCurrentQuestionsResultUseCase: SetCurrentQuestionsResultUseCase,
    val isReviewQuestionsBeginUseCase: IsReviewQuestionsBeginUseCase,
    val isCurrentQuestionRepeatOnWrongAnswerUseCase: IsCurrentQuestionRepeatOnWrongAnswerUseCase,
    val getThisQuestionsUseCase: GetThisQuestionsUseCase,
    val getNextQuestionUseCase: GetNextQuestionUseCase,
    val getQuestionsProgressUseCase: GetQuestionsProgressUseCase,
    val getQuestionsXpUseCase: GetQuestionsXpUseCase,
    val getQuestionsScoreUseCase: GetQuestionsScoreUseCase,
    val isQuestionsBoostXpCase: IsQuestionsBoostXpCase,
    val isQuestionsOpenerExamCase: IsQuestionsOpenerExamCase,
    val isQuestionsOpenerExamSuccessfulCase: IsQuestionsOpenerExamSuccessfulCase,
    val getQuizInfoUseCase: GeQuizInfoUseCase,
    val isLimitedXpUseCase: IsLimitedXpUseCase,
    val disposeQuestionsUseCase: DisposeQuestionsUseCase
)
