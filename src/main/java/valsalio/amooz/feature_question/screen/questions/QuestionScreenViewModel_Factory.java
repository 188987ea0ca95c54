/*
 * Builds QuestionScreenViewModel instances for Dagger from twenty-four providers. The constructor
 * only stores the providers. Each get call then asks twenty-three of them for a value and passes
 * those values, in a fixed order, to the view model constructor through newInstance. Afterwards it
 * asks the last provider for a NetworkConnectivityObserver and sets it on the new instance through
 * BaseViewModel_MembersInjector. The two static create methods build the factory from either
 * Dagger's own Provider type or javax.inject.Provider, wrapping the latter. newInstance on its own
 * builds a view model without the observer step.
 */
package valsalio.amooz.feature_question.screen.questions;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.util.recorder.AudioRecorder;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.SpeechToTextUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemesWithLeitnerStateUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase;
import valsalio.amooz.feature_question_domain.SpeakQuestionResult;
import valsalio.amooz.feature_question_domain.use_case.AddQuizUserExperienceUseCase;
import valsalio.amooz.feature_question_domain.use_case.CreateStudentAnswerForAIUseCase;
import valsalio.amooz.feature_question_domain.use_case.FindQuestionAnswerTypeUseCase;
import valsalio.amooz.feature_question_domain.use_case.QuestionAnswerChecker;
import valsalio.amooz.feature_question_domain.use_case.QuestionsUseCases;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.SpeechRecognition;
import valsalio.amooz.feature_shared_domain.VideoController;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

/**
 * Implements Dagger's Factory so the dependency graph can ask for a QuestionScreenViewModel with
 * no arguments. Every field is final and set once in the constructor, so one factory can serve any
 * number of get calls.
 */
public final class QuestionScreenViewModel_Factory implements Factory<QuestionScreenViewModel> {
  /**
   * Each field below holds the source of one dependency, not the dependency itself. Nothing is
   * fetched from any of them until get runs.
   */
  private final Provider<QuestionsUseCases> questionsUseCasesProvider;

  private final Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<VideoController> videoControllerProvider;

  /**
   * This field and utilProvider are named after the dependency type they supply (ResourceProvider,
   * UtilProvider), without the extra "Provider" suffix the other fields add for the wrapper. A
   * rename here must keep the constructor parameters in step.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<FindQuestionAnswerTypeUseCase> findQuestionAnswerTypeUseCaseProvider;

  private final Provider<SpeakQuestionResult> speakQuestionResultProvider;

  private final Provider<QuestionAnswerChecker> questionAnswerCheckerProvider;

  /**
   * This field and the next share the type Provider<SpeechRecognition>, so only their position
   * tells them apart. They reach the view model as its thirteenth and fourteenth constructor
   * arguments. Swapping them in any call below would still compile while handing the view model
   * the other recognizer.
   */
  private final Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider;

  private final Provider<SpeechRecognition> googleDialogSpeechRecognitionProvider;

  private final Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider;

  private final Provider<GetLexemesWithLeitnerStateUseCase> getLexemesWithLeitnerStateUseCaseProvider;

  /**
   * The CoroutineScope is only passed on as a constructor argument; the factory itself launches
   * nothing with it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<CreateStudentAnswerForAIUseCase> createStudentAnswerForAIUseCaseProvider;

  private final Provider<SpeechToTextUseCase> speechToTextUseCaseProvider;

  private final Provider<AudioRecorder> audioRecorderProvider;

  /**
   * Unlike the other twenty-three providers, this one never reaches the view model constructor.
   * Its value is set on the finished instance in get, and it is kept here only for that step.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Takes the providers in the same order as the fields and only stores them, calling get on none.
   * Building the factory therefore creates no dependency.
   */
  public QuestionScreenViewModel_Factory(Provider<QuestionsUseCases> questionsUseCasesProvider,
      Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<FindQuestionAnswerTypeUseCase> findQuestionAnswerTypeUseCaseProvider,
      Provider<SpeakQuestionResult> speakQuestionResultProvider,
      Provider<QuestionAnswerChecker> questionAnswerCheckerProvider,
      Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      Provider<SpeechRecognition> googleDialogSpeechRecognitionProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<GetLexemesWithLeitnerStateUseCase> getLexemesWithLeitnerStateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<CreateStudentAnswerForAIUseCase> createStudentAnswerForAIUseCaseProvider,
      Provider<SpeechToTextUseCase> speechToTextUseCaseProvider,
      Provider<AudioRecorder> audioRecorderProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Plain assignments with no null checks, so a null provider only shows up as a
    // NullPointerException when get calls it.
    this.questionsUseCasesProvider = questionsUseCasesProvider;
    this.addQuizUserExperienceUseCaseProvider = addQuizUserExperienceUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.videoControllerProvider = videoControllerProvider;
    this.resourceProvider = resourceProvider;
    this.utilProvider = utilProvider;
    this.findQuestionAnswerTypeUseCaseProvider = findQuestionAnswerTypeUseCaseProvider;
    this.speakQuestionResultProvider = speakQuestionResultProvider;
    this.questionAnswerCheckerProvider = questionAnswerCheckerProvider;
    this.googleDirectSpeechRecognitionProvider = googleDirectSpeechRecognitionProvider;
    this.googleDialogSpeechRecognitionProvider = googleDialogSpeechRecognitionProvider;
    this.setLexemeStateUseCaseProvider = setLexemeStateUseCaseProvider;
    this.getLexemesWithLeitnerStateUseCaseProvider = getLexemesWithLeitnerStateUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.canShowVpnWarningUseCaseProvider = canShowVpnWarningUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.createStudentAnswerForAIUseCaseProvider = createStudentAnswerForAIUseCaseProvider;
    this.speechToTextUseCaseProvider = speechToTextUseCaseProvider;
    this.audioRecorderProvider = audioRecorderProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public QuestionScreenViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order and
    // all twenty-three values exist before the constructor runs. A provider that throws stops the
    // build before any view model is made. Each get call asks every provider again, so whether two
    // view models share, for example, the same MediaController depends only on how that provider
    // is scoped.
    QuestionScreenViewModel instance = newInstance(questionsUseCasesProvider.get(), addQuizUserExperienceUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), mediaControllerProvider.get(), videoControllerProvider.get(), resourceProvider.get(), utilProvider.get(), findQuestionAnswerTypeUseCaseProvider.get(), speakQuestionResultProvider.get(), questionAnswerCheckerProvider.get(), googleDirectSpeechRecognitionProvider.get(), googleDialogSpeechRecognitionProvider.get(), setLexemeStateUseCaseProvider.get(), getLexemesWithLeitnerStateUseCaseProvider.get(), coroutineScopeProvider.get(), eventTrackerProvider.get(), canShowVpnWarningUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), createStudentAnswerForAIUseCaseProvider.get(), speechToTextUseCaseProvider.get(), audioRecorderProvider.get());
    // The observer is set only after the constructor returns, so code running inside the
    // QuestionScreenViewModel constructor has not received it yet. Anything that needs the
    // observer has to run later.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The instance is returned only after both construction and member injection are done.
    return instance;
  }

  /**
   * Overload for callers holding the standard javax.inject.Provider type. It adapts each provider
   * to Dagger's Provider and then builds the factory the same way the other overload does.
   */
  public static QuestionScreenViewModel_Factory create(
      javax.inject.Provider<QuestionsUseCases> questionsUseCasesProvider,
      javax.inject.Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<VideoController> videoControllerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<FindQuestionAnswerTypeUseCase> findQuestionAnswerTypeUseCaseProvider,
      javax.inject.Provider<SpeakQuestionResult> speakQuestionResultProvider,
      javax.inject.Provider<QuestionAnswerChecker> questionAnswerCheckerProvider,
      javax.inject.Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      javax.inject.Provider<SpeechRecognition> googleDialogSpeechRecognitionProvider,
      javax.inject.Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      javax.inject.Provider<GetLexemesWithLeitnerStateUseCase> getLexemesWithLeitnerStateUseCaseProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<CreateStudentAnswerForAIUseCase> createStudentAnswerForAIUseCaseProvider,
      javax.inject.Provider<SpeechToTextUseCase> speechToTextUseCaseProvider,
      javax.inject.Provider<AudioRecorder> audioRecorderProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each of the twenty-four arguments is wrapped separately by Providers.asDaggerProvider and
    // passed in constructor order.
    return new QuestionScreenViewModel_Factory(Providers.asDaggerProvider(questionsUseCasesProvider), Providers.asDaggerProvider(addQuizUserExperienceUseCaseProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(videoControllerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(findQuestionAnswerTypeUseCaseProvider), Providers.asDaggerProvider(speakQuestionResultProvider), Providers.asDaggerProvider(questionAnswerCheckerProvider), Providers.asDaggerProvider(googleDirectSpeechRecognitionProvider), Providers.asDaggerProvider(googleDialogSpeechRecognitionProvider), Providers.asDaggerProvider(setLexemeStateUseCaseProvider), Providers.asDaggerProvider(getLexemesWithLeitnerStateUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(canShowVpnWarningUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(createStudentAnswerForAIUseCaseProvider), Providers.asDaggerProvider(speechToTextUseCaseProvider), Providers.asDaggerProvider(audioRecorderProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. It passes all twenty-four through
   * unchanged, so the factory keeps the very objects it was given.
   */
  public static QuestionScreenViewModel_Factory create(
      Provider<QuestionsUseCases> questionsUseCasesProvider,
      Provider<AddQuizUserExperienceUseCase> addQuizUserExperienceUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<FindQuestionAnswerTypeUseCase> findQuestionAnswerTypeUseCaseProvider,
      Provider<SpeakQuestionResult> speakQuestionResultProvider,
      Provider<QuestionAnswerChecker> questionAnswerCheckerProvider,
      Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      Provider<SpeechRecognition> googleDialogSpeechRecognitionProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<GetLexemesWithLeitnerStateUseCase> getLexemesWithLeitnerStateUseCaseProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<CreateStudentAnswerForAIUseCase> createStudentAnswerForAIUseCaseProvider,
      Provider<SpeechToTextUseCase> speechToTextUseCaseProvider,
      Provider<AudioRecorder> audioRecorderProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new QuestionScreenViewModel_Factory(questionsUseCasesProvider, addQuizUserExperienceUseCaseProvider, doIHaveProductUseCaseProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, mediaControllerProvider, videoControllerProvider, resourceProvider, utilProvider, findQuestionAnswerTypeUseCaseProvider, speakQuestionResultProvider, questionAnswerCheckerProvider, googleDirectSpeechRecognitionProvider, googleDialogSpeechRecognitionProvider, setLexemeStateUseCaseProvider, getLexemesWithLeitnerStateUseCaseProvider, coroutineScopeProvider, eventTrackerProvider, canShowVpnWarningUseCaseProvider, getRegisteredUserUseCaseProvider, createStudentAnswerForAIUseCaseProvider, speechToTextUseCaseProvider, audioRecorderProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from ready values rather than providers. NetworkConnectivityObserver is
   * not among its twenty-three parameters, so the result comes back without it. A caller using
   * this method directly must set the observer itself, for example with
   * QuestionScreenViewModel_MembersInjector; going through get does that step automatically.
   */
  public static QuestionScreenViewModel newInstance(QuestionsUseCases questionsUseCases,
      AddQuizUserExperienceUseCase addQuizUserExperienceUseCase,
      DoIHaveProductUseCase doIHaveProductUseCase, SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase, MediaController mediaController,
      VideoController videoController, ResourceProvider resourceProvider, UtilProvider utilProvider,
      FindQuestionAnswerTypeUseCase findQuestionAnswerTypeUseCase,
      SpeakQuestionResult speakQuestionResult, QuestionAnswerChecker questionAnswerChecker,
      SpeechRecognition googleDirectSpeechRecognition,
      SpeechRecognition googleDialogSpeechRecognition, SetLexemeStateUseCase setLexemeStateUseCase,
      GetLexemesWithLeitnerStateUseCase getLexemesWithLeitnerStateUseCase,
      CoroutineScope coroutineScope, EventTracker eventTracker,
      CanShowVpnWarningUseCase canShowVpnWarningUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase,
      CreateStudentAnswerForAIUseCase createStudentAnswerForAIUseCase,
      SpeechToTextUseCase speechToTextUseCase, AudioRecorder audioRecorder) {
    // Values go to the constructor in the order they arrive here, which is the same order get
    // supplies them.
    return new QuestionScreenViewModel(questionsUseCases, addQuizUserExperienceUseCase, doIHaveProductUseCase, setAppStateUseCase, getAppStateUseCase, mediaController, videoController, resourceProvider, utilProvider, findQuestionAnswerTypeUseCase, speakQuestionResult, questionAnswerChecker, googleDirectSpeechRecognition, googleDialogSpeechRecognition, setLexemeStateUseCase, getLexemesWithLeitnerStateUseCase, coroutineScope, eventTracker, canShowVpnWarningUseCase, getRegisteredUserUseCase, createStudentAnswerForAIUseCase, speechToTextUseCase, audioRecorder);
  }
}
