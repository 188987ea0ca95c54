/*
 * Creates AiAssistantViewModel instances for Dagger. The factory holds sixteen providers and
 * resolves them only when get() runs. Fifteen of the resolved values go, in a fixed order, to the
 * view model constructor through newInstance. The sixteenth, the network connectivity observer, is
 * not a constructor argument and is set on the finished instance afterwards through the base view
 * model's member injector. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped into Dagger providers so the constructor sees a single type.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.navigation.Screen;
import valsalio.amooz.common.util.recorder.AudioRecorder;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.dataprovider_api.repository.ResourceProvider;
import valsalio.amooz.feature_aichat_domain.usecase.CreateAiQuestionUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.GetHistoryAiQuestionUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.NewAiQuestionMessageUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.SpeechToTextUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.SpeechRecognition;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserFlowUseCase;

/**
 * Suppresses unchecked and raw type warnings, along with Kotlin internal access warnings, for the
 * whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AiAssistantViewModel_Factory implements Factory<AiAssistantViewModel> {
  // Each provider field is stored as given and asked for a value on every get() call, so whether
  // the same dependency object is reused across view models depends on that provider, not on this
  // class.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<CreateAiQuestionUseCase> createAiQuestionUseCaseProvider;

  private final Provider<NewAiQuestionMessageUseCase> newAiQuestionMessageUseCaseProvider;

  private final Provider<GetHistoryAiQuestionUseCase> getHistoryAiQuestionUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<SpeechToTextUseCase> speechToTextUseCaseProvider;

  private final Provider<AudioRecorder> audioRecorderProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  // Supplies the screen contracts object; like the others, it is passed straight through to the
  // view model constructor.
  private final Provider<Screen.AiAssistant.Contracts> screenContractsProvider;

  private final Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider;

  private final Provider<MediaController> mediaControllerProvider;

  // Unlike the fifteen providers above, this one is not used for construction; get() uses it only
  // after the instance exists, to set the observer inherited from the base view model.
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AiAssistantViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CreateAiQuestionUseCase> createAiQuestionUseCaseProvider,
      Provider<NewAiQuestionMessageUseCase> newAiQuestionMessageUseCaseProvider,
      Provider<GetHistoryAiQuestionUseCase> getHistoryAiQuestionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<SpeechToTextUseCase> speechToTextUseCaseProvider,
      Provider<AudioRecorder> audioRecorderProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<Screen.AiAssistant.Contracts> screenContractsProvider,
      Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The constructor only assigns fields and checks nothing, so a null provider passes here and
    // fails with a NullPointerException at the first get(), where its get() is called.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.createAiQuestionUseCaseProvider = createAiQuestionUseCaseProvider;
    this.newAiQuestionMessageUseCaseProvider = newAiQuestionMessageUseCaseProvider;
    this.getHistoryAiQuestionUseCaseProvider = getHistoryAiQuestionUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getRegisteredUserFlowUseCaseProvider = getRegisteredUserFlowUseCaseProvider;
    this.utilProvider = utilProvider;
    this.speechToTextUseCaseProvider = speechToTextUseCaseProvider;
    this.audioRecorderProvider = audioRecorderProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.screenContractsProvider = screenContractsProvider;
    this.googleDirectSpeechRecognitionProvider = googleDirectSpeechRecognitionProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public AiAssistantViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in the order written.
    // If one of them throws, no later provider is called and no view model is constructed.
    AiAssistantViewModel instance = newInstance(savedStateHandleProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), createAiQuestionUseCaseProvider.get(), newAiQuestionMessageUseCaseProvider.get(), getHistoryAiQuestionUseCaseProvider.get(), resourceProvider.get(), getRegisteredUserFlowUseCaseProvider.get(), utilProvider.get(), speechToTextUseCaseProvider.get(), audioRecorderProvider.get(), eventTrackerProvider.get(), screenContractsProvider.get(), googleDirectSpeechRecognitionProvider.get(), mediaControllerProvider.get());
    // Member injection must follow construction because it needs the instance. If this line is
    // skipped, the view model is returned without its network connectivity observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The instance is returned only after both construction and member injection have finished.
    return instance;
  }

  // This overload accepts javax.inject providers and wraps each one with
  // Providers.asDaggerProvider before calling the constructor. All sixteen parameter types differ,
  // so passing two providers in swapped positions fails to compile rather than mixing up
  // dependencies.
  public static AiAssistantViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<CreateAiQuestionUseCase> createAiQuestionUseCaseProvider,
      javax.inject.Provider<NewAiQuestionMessageUseCase> newAiQuestionMessageUseCaseProvider,
      javax.inject.Provider<GetHistoryAiQuestionUseCase> getHistoryAiQuestionUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<SpeechToTextUseCase> speechToTextUseCaseProvider,
      javax.inject.Provider<AudioRecorder> audioRecorderProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<Screen.AiAssistant.Contracts> screenContractsProvider,
      javax.inject.Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The wrapped providers are passed in the same positional order as the parameters above, which
    // matches the constructor's field order.
    return new AiAssistantViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(createAiQuestionUseCaseProvider), Providers.asDaggerProvider(newAiQuestionMessageUseCaseProvider), Providers.asDaggerProvider(getHistoryAiQuestionUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(getRegisteredUserFlowUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(speechToTextUseCaseProvider), Providers.asDaggerProvider(audioRecorderProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(screenContractsProvider), Providers.asDaggerProvider(googleDirectSpeechRecognitionProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  // This overload already receives Dagger providers, so they are passed to the constructor
  // unchanged.
  public static AiAssistantViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CreateAiQuestionUseCase> createAiQuestionUseCaseProvider,
      Provider<NewAiQuestionMessageUseCase> newAiQuestionMessageUseCaseProvider,
      Provider<GetHistoryAiQuestionUseCase> getHistoryAiQuestionUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<SpeechToTextUseCase> speechToTextUseCaseProvider,
      Provider<AudioRecorder> audioRecorderProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<Screen.AiAssistant.Contracts> screenContractsProvider,
      Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AiAssistantViewModel_Factory(savedStateHandleProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, createAiQuestionUseCaseProvider, newAiQuestionMessageUseCaseProvider, getHistoryAiQuestionUseCaseProvider, resourceProvider, getRegisteredUserFlowUseCaseProvider, utilProvider, speechToTextUseCaseProvider, audioRecorderProvider, eventTrackerProvider, screenContractsProvider, googleDirectSpeechRecognitionProvider, mediaControllerProvider, networkConnectivityObserverProvider);
  }

  // This method only calls the constructor and does no member injection. A caller that uses it
  // directly gets a view model whose network connectivity observer has not been set by this class;
  // get() adds that step.
  public static AiAssistantViewModel newInstance(SavedStateHandle savedStateHandle,
      SetAppStateUseCase setAppStateUseCase, GetAppStateUseCase getAppStateUseCase,
      CreateAiQuestionUseCase createAiQuestionUseCase,
      NewAiQuestionMessageUseCase newAiQuestionMessageUseCase,
      GetHistoryAiQuestionUseCase getHistoryAiQuestionUseCase, ResourceProvider resourceProvider,
      GetRegisteredUserFlowUseCase getRegisteredUserFlowUseCase, UtilProvider utilProvider,
      SpeechToTextUseCase speechToTextUseCase, AudioRecorder audioRecorder,
      EventTracker eventTracker, Screen.AiAssistant.Contracts screenContracts,
      SpeechRecognition googleDirectSpeechRecognition, MediaController mediaController) {
    // The argument order must match the AiAssistantViewModel constructor's parameter order. The
    // networkConnectivityObserver is deliberately absent because it is injected after
    // construction.
    return new AiAssistantViewModel(savedStateHandle, setAppStateUseCase, getAppStateUseCase, createAiQuestionUseCase, newAiQuestionMessageUseCase, getHistoryAiQuestionUseCase, resourceProvider, getRegisteredUserFlowUseCase, utilProvider, speechToTextUseCase, audioRecorder, eventTracker, screenContracts, googleDirectSpeechRecognition, mediaController);
  }
}
