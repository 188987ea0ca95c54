/*
 * Builds AiChatScreenViewModel instances from nineteen dependency providers. The constructor only
 * stores the providers. Each get() call resolves every provider, passes eighteen of the values by
 * position to the view model's constructor through newInstance, and then hands the
 * NetworkConnectivityObserver to BaseViewModel_MembersInjector, which sets it on the finished
 * instance. The two create overloads differ only in whether the incoming providers are
 * javax.inject ones that must be wrapped first. newInstance lets callers that already hold the
 * values build the view model without providers.
 */
package valsalio.amooz.feature_aichat.screen.aichat;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common.navigation.Screen;
import valsalio.amooz.common.util.recorder.AudioRecorder;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.CanShowVpnWarningUseCase;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.GetAiChatUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.NewAiChatMessageUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.SetAiChatExperienceUseCase;
import valsalio.amooz.feature_aichat_domain.usecase.SpeechToTextUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.SpeechRecognition;
import valsalio.amooz.feature_shared_domain.use_case.GetSessionXpLimitationUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_story_domain.usecase.SetSessionStateNotPassedUseCase;

public final class AiChatScreenViewModel_Factory implements Factory<AiChatScreenViewModel> {
  /**
   * Each field holds a provider rather than a value, so the provider decides on every get() call
   * whether a dependency is new or shared. The fields appear in the same order as the constructor
   * parameters and the arguments in get().
   */
  private final Provider<Screen.AiChat.Contracts> screenContractsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAiChatUseCase> getAiChatUseCaseProvider;

  private final Provider<NewAiChatMessageUseCase> newAiChatMessageUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider;

  private final Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider;

  private final Provider<SetAiChatExperienceUseCase> setAichatExperienceUseCaseProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  private final Provider<SpeechToTextUseCase> speechToTextUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<AudioRecorder> audioRecorderProvider;

  /**
   * Typed as the SpeechRecognition interface. Whatever implementation the binding supplies is
   * passed as the view model's googleDirectSpeechRecognition argument.
   */
  private final Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider;

  private final Provider<MediaController> mediaControllerProvider;

  /**
   * Unlike the other eighteen, this dependency is not a constructor argument of the view model.
   * get() uses it only after construction, through BaseViewModel_MembersInjector.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Takes providers that are already dagger.internal.Provider instances. Both create methods end
   * up here.
   */
  public AiChatScreenViewModel_Factory(Provider<Screen.AiChat.Contracts> screenContractsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAiChatUseCase> getAiChatUseCaseProvider,
      Provider<NewAiChatMessageUseCase> newAiChatMessageUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider,
      Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      Provider<SetAiChatExperienceUseCase> setAichatExperienceUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<SpeechToTextUseCase> speechToTextUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<AudioRecorder> audioRecorderProvider,
      Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Only stores references and calls no provider, so building the factory creates no dependency.
    // A provider that fails only shows its failure later, inside get().
    this.screenContractsProvider = screenContractsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAiChatUseCaseProvider = getAiChatUseCaseProvider;
    this.newAiChatMessageUseCaseProvider = newAiChatMessageUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.canShowVpnWarningUseCaseProvider = canShowVpnWarningUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.setSessionStateNotPassedUseCaseProvider = setSessionStateNotPassedUseCaseProvider;
    this.getSessionXpLimitationUseCaseProvider = getSessionXpLimitationUseCaseProvider;
    this.setAichatExperienceUseCaseProvider = setAichatExperienceUseCaseProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.speechToTextUseCaseProvider = speechToTextUseCaseProvider;
    this.utilProvider = utilProvider;
    this.audioRecorderProvider = audioRecorderProvider;
    this.googleDirectSpeechRecognitionProvider = googleDirectSpeechRecognitionProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Returns a new view model on every call, because newInstance always runs the constructor.
   * Dependencies are shared only if the underlying providers return the same objects.
   */
  @Override
  public AiChatScreenViewModel get() {
    // Providers are called left to right in the constructor's parameter order, so any side effects
    // of resolving them happen in that order. An exception from any provider stops the call before
    // the view model exists.
    AiChatScreenViewModel instance = newInstance(screenContractsProvider.get(), savedStateHandleProvider.get(), getAiChatUseCaseProvider.get(), newAiChatMessageUseCaseProvider.get(), setAppStateUseCaseProvider.get(), getAppStateUseCaseProvider.get(), canShowVpnWarningUseCaseProvider.get(), resourceProvider.get(), eventTrackerProvider.get(), setSessionStateNotPassedUseCaseProvider.get(), getSessionXpLimitationUseCaseProvider.get(), setAichatExperienceUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), speechToTextUseCaseProvider.get(), utilProvider.get(), audioRecorderProvider.get(), googleDirectSpeechRecognitionProvider.get(), mediaControllerProvider.get());
    // Runs only after the constructor has returned, so the observer is not yet set while
    // AiChatScreenViewModel's constructor runs, and code there cannot rely on it. The step cannot
    // move earlier, because the instance does not exist before construction.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The instance is returned only after both construction and member injection have completed.
    return instance;
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider before it is stored.
   */
  public static AiChatScreenViewModel_Factory create(
      javax.inject.Provider<Screen.AiChat.Contracts> screenContractsProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetAiChatUseCase> getAiChatUseCaseProvider,
      javax.inject.Provider<NewAiChatMessageUseCase> newAiChatMessageUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider,
      javax.inject.Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      javax.inject.Provider<SetAiChatExperienceUseCase> setAichatExperienceUseCaseProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<SpeechToTextUseCase> speechToTextUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<AudioRecorder> audioRecorderProvider,
      javax.inject.Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wrapping keeps the argument order intact. The nineteenth provider,
    // networkConnectivityObserverProvider, lands in the field that get() reads for member
    // injection.
    return new AiChatScreenViewModel_Factory(Providers.asDaggerProvider(screenContractsProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getAiChatUseCaseProvider), Providers.asDaggerProvider(newAiChatMessageUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(canShowVpnWarningUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(setSessionStateNotPassedUseCaseProvider), Providers.asDaggerProvider(getSessionXpLimitationUseCaseProvider), Providers.asDaggerProvider(setAichatExperienceUseCaseProvider), Providers.asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(speechToTextUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(audioRecorderProvider), Providers.asDaggerProvider(googleDirectSpeechRecognitionProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider instances. They are stored as
   * given, with no wrapping.
   */
  public static AiChatScreenViewModel_Factory create(
      Provider<Screen.AiChat.Contracts> screenContractsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAiChatUseCase> getAiChatUseCaseProvider,
      Provider<NewAiChatMessageUseCase> newAiChatMessageUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<CanShowVpnWarningUseCase> canShowVpnWarningUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<SetSessionStateNotPassedUseCase> setSessionStateNotPassedUseCaseProvider,
      Provider<GetSessionXpLimitationUseCase> getSessionXpLimitationUseCaseProvider,
      Provider<SetAiChatExperienceUseCase> setAichatExperienceUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<SpeechToTextUseCase> speechToTextUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<AudioRecorder> audioRecorderProvider,
      Provider<SpeechRecognition> googleDirectSpeechRecognitionProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AiChatScreenViewModel_Factory(screenContractsProvider, savedStateHandleProvider, getAiChatUseCaseProvider, newAiChatMessageUseCaseProvider, setAppStateUseCaseProvider, getAppStateUseCaseProvider, canShowVpnWarningUseCaseProvider, resourceProvider, eventTrackerProvider, setSessionStateNotPassedUseCaseProvider, getSessionXpLimitationUseCaseProvider, setAichatExperienceUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, speechToTextUseCaseProvider, utilProvider, audioRecorderProvider, googleDirectSpeechRecognitionProvider, mediaControllerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from values that are already resolved and does no member injection. An
   * instance made only through this method has no NetworkConnectivityObserver set by this factory;
   * get() adds that step afterwards.
   */
  public static AiChatScreenViewModel newInstance(Screen.AiChat.Contracts screenContracts,
      SavedStateHandle savedStateHandle, GetAiChatUseCase getAiChatUseCase,
      NewAiChatMessageUseCase newAiChatMessageUseCase, SetAppStateUseCase setAppStateUseCase,
      GetAppStateUseCase getAppStateUseCase, CanShowVpnWarningUseCase canShowVpnWarningUseCase,
      ResourceProvider resourceProvider, EventTracker eventTracker,
      SetSessionStateNotPassedUseCase setSessionStateNotPassedUseCase,
      GetSessionXpLimitationUseCase getSessionXpLimitationUseCase,
      SetAiChatExperienceUseCase setAichatExperienceUseCase,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase,
      SpeechToTextUseCase speechToTextUseCase, UtilProvider utilProvider,
      AudioRecorder audioRecorder, SpeechRecognition googleDirectSpeechRecognition,
      MediaController mediaController) {
    // Arguments are forwarded by position, so their order here must stay in step with the
    // AiChatScreenViewModel constructor's parameter list.
    return new AiChatScreenViewModel(screenContracts, savedStateHandle, getAiChatUseCase, newAiChatMessageUseCase, setAppStateUseCase, getAppStateUseCase, canShowVpnWarningUseCase, resourceProvider, eventTracker, setSessionStateNotPassedUseCase, getSessionXpLimitationUseCase, setAichatExperienceUseCase, getBoosterRemainingTimeUseCase, speechToTextUseCase, utilProvider, audioRecorder, googleDirectSpeechRecognition, mediaController);
  }
}
