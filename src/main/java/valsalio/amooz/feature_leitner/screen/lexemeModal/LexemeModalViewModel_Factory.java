/*
 * Builds LexemeModalViewModel instances for dependency injection from twenty-eight providers kept
 * for the factory's lifetime. Each get() asks every provider for a value and passes twenty-seven
 * of them by position to the view model constructor through newInstance. Only after that does it
 * hand the network connectivity observer to the finished instance through
 * BaseViewModel_MembersInjector. The two create overloads differ only in whether the incoming
 * providers are javax.inject ones that must first be wrapped with Providers.asDaggerProvider.
 * newInstance can also be called directly with ready-made objects, which skips both the providers
 * and the later observer step.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.downloader.DownloadManager;
import valsalio.amooz.feature_leitner.usecase.CalculateLeitnerNextDelaysUseCase;
import valsalio.amooz.feature_leitner.usecase.SortLeitnerDictionariesUseCase;
import valsalio.amooz.feature_leitner.usecase.SortLexemeExamplesUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.ExtractStringContextUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetDictionariesUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetDictionaryDataUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemeDefinitionsUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemeExamplesUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemesWithLeitnerStateFlowUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetTransferLexemesStatusUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLeitnerAnswerUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeCommentUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeCustomExampleUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.PronunciationPlayer;
import valsalio.amooz.feature_shared_domain.VideoController;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

/**
 * Holds only final references set once in the constructor, so the factory's state never changes
 * after it is built and get() may be called any number of times.
 */
public final class LexemeModalViewModel_Factory implements Factory<LexemeModalViewModel> {
  /**
   * Supplies the Application passed as the view model's first constructor argument; it is resolved
   * again on every get() call rather than captured once when the factory is built.
   */
  private final Provider<Application> contextProvider;

  /**
   * This provider and the ones down to extractStringContextUseCaseProvider feed the use-case
   * parameters in the order newInstance declares them. Each has a distinct type argument, so
   * swapping two of them in the constructor or newInstance call fails to compile instead of
   * quietly passing one dependency where another is expected.
   */
  private final Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider;

  private final Provider<GetLexemeExamplesUseCase> getLexemeExamplesUseCaseProvider;

  private final Provider<GetLexemeDefinitionsUseCase> getLexemeDefinitionsUseCaseProvider;

  private final Provider<SortLexemeExamplesUseCase> sortLexemeExamplesUseCaseProvider;

  private final Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider;

  private final Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider;

  private final Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider;

  private final Provider<SetLexemeCommentUseCase> setLexemeCommentUseCaseProvider;

  private final Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider;

  private final Provider<GetDictionariesUseCase> getDictionariesUseCaseProvider;

  private final Provider<GetDictionaryDataUseCase> getDictionaryDataUseCaseProvider;

  private final Provider<SortLeitnerDictionariesUseCase> sortLeitnerDictionariesUseCaseProvider;

  private final Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider;

  private final Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  private final Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider;

  private final Provider<PronunciationPlayer> pronunciationPlayerProvider;

  /**
   * Holds a Provider of ResourceProvider even though its name lacks the suffix its neighbours
   * carry; get() unwraps it with resourceProvider.get() like every other field, so the view model
   * receives the ResourceProvider itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<VideoController> videoControllerProvider;

  /**
   * Read on each get() like the others; the factory neither checks nor keeps the handle, so
   * whichever SavedStateHandle this provider returns at that moment becomes the view model's.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the CoroutineScope passed as externalScope, the last constructor argument; nothing in
   * this factory creates or cancels that scope, so its lifetime is set entirely by whatever the
   * provider returns.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * The only provider not passed to newInstance. get() reads it after the view model has been
   * constructed and hands the value to BaseViewModel_MembersInjector, so the observer it supplies
   * cannot be seen from inside the LexemeModalViewModel constructor.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the twenty-eight providers without calling any of them, so building the factory
   * resolves no dependency; a null provider is not checked here and only fails with a
   * NullPointerException when get() calls it.
   */
  public LexemeModalViewModel_Factory(Provider<Application> contextProvider,
      Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider,
      Provider<GetLexemeExamplesUseCase> getLexemeExamplesUseCaseProvider,
      Provider<GetLexemeDefinitionsUseCase> getLexemeDefinitionsUseCaseProvider,
      Provider<SortLexemeExamplesUseCase> sortLexemeExamplesUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider,
      Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      Provider<SetLexemeCommentUseCase> setLexemeCommentUseCaseProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<GetDictionariesUseCase> getDictionariesUseCaseProvider,
      Provider<GetDictionaryDataUseCase> getDictionaryDataUseCaseProvider,
      Provider<SortLeitnerDictionariesUseCase> sortLeitnerDictionariesUseCaseProvider,
      Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Assigns each field from the parameter of the same name; every field is final, so leaving any
    // assignment out is a compile error rather than a field that is null at runtime.
    this.contextProvider = contextProvider;
    this.getLexemesWithLeitnerStateFlowUseCaseProvider = getLexemesWithLeitnerStateFlowUseCaseProvider;
    this.getLexemeExamplesUseCaseProvider = getLexemeExamplesUseCaseProvider;
    this.getLexemeDefinitionsUseCaseProvider = getLexemeDefinitionsUseCaseProvider;
    this.sortLexemeExamplesUseCaseProvider = sortLexemeExamplesUseCaseProvider;
    this.setLexemeStateUseCaseProvider = setLexemeStateUseCaseProvider;
    this.setLexemeCustomExampleUseCaseProvider = setLexemeCustomExampleUseCaseProvider;
    this.setLeitnerAnswerUseCaseProvider = setLeitnerAnswerUseCaseProvider;
    this.setLexemeCommentUseCaseProvider = setLexemeCommentUseCaseProvider;
    this.getLeitnerSettingUseCaseProvider = getLeitnerSettingUseCaseProvider;
    this.getDictionariesUseCaseProvider = getDictionariesUseCaseProvider;
    this.getDictionaryDataUseCaseProvider = getDictionaryDataUseCaseProvider;
    this.sortLeitnerDictionariesUseCaseProvider = sortLeitnerDictionariesUseCaseProvider;
    this.calculateLeitnerNextDelaysUseCaseProvider = calculateLeitnerNextDelaysUseCaseProvider;
    this.getTransferLexemesStatusUseCaseProvider = getTransferLexemesStatusUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getSubscriptionProductUseCaseProvider = getSubscriptionProductUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.extractStringContextUseCaseProvider = extractStringContextUseCaseProvider;
    this.pronunciationPlayerProvider = pronunciationPlayerProvider;
    this.resourceProvider = resourceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.videoControllerProvider = videoControllerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Called once per requested view model; nothing is cached, and newInstance always calls the
   * constructor, so two calls yield two distinct LexemeModalViewModel objects even when every
   * provider returns shared dependencies.
   */
  @Override
  public LexemeModalViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If any
    // provider throws, the later ones are not called, no view model is built and the exception
    // propagates out of get().
    LexemeModalViewModel instance = newInstance(contextProvider.get(), getLexemesWithLeitnerStateFlowUseCaseProvider.get(), getLexemeExamplesUseCaseProvider.get(), getLexemeDefinitionsUseCaseProvider.get(), sortLexemeExamplesUseCaseProvider.get(), setLexemeStateUseCaseProvider.get(), setLexemeCustomExampleUseCaseProvider.get(), setLeitnerAnswerUseCaseProvider.get(), setLexemeCommentUseCaseProvider.get(), getLeitnerSettingUseCaseProvider.get(), getDictionariesUseCaseProvider.get(), getDictionaryDataUseCaseProvider.get(), sortLeitnerDictionariesUseCaseProvider.get(), calculateLeitnerNextDelaysUseCaseProvider.get(), getTransferLexemesStatusUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), getSubscriptionProductUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), extractStringContextUseCaseProvider.get(), pronunciationPlayerProvider.get(), resourceProvider.get(), downloadManagerProvider.get(), eventTrackerProvider.get(), mediaControllerProvider.get(), videoControllerProvider.get(), savedStateHandleProvider.get(), externalScopeProvider.get());
    // Runs only once newInstance has returned, because the instance must exist before a member can
    // be set on it; removing this call would mean this factory never supplies the observer at all.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // Returns the fully wired instance; a caller using newInstance alone gets an object that has
    // not been through this observer step.
    return instance;
  }

  /**
   * Accepts javax.inject.Provider values and adapts each with Providers.asDaggerProvider before
   * building, so callers holding that provider type can still obtain a factory; the argument order
   * must match the constructor's exactly.
   */
  public static LexemeModalViewModel_Factory create(
      javax.inject.Provider<Application> contextProvider,
      javax.inject.Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider,
      javax.inject.Provider<GetLexemeExamplesUseCase> getLexemeExamplesUseCaseProvider,
      javax.inject.Provider<GetLexemeDefinitionsUseCase> getLexemeDefinitionsUseCaseProvider,
      javax.inject.Provider<SortLexemeExamplesUseCase> sortLexemeExamplesUseCaseProvider,
      javax.inject.Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      javax.inject.Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider,
      javax.inject.Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      javax.inject.Provider<SetLexemeCommentUseCase> setLexemeCommentUseCaseProvider,
      javax.inject.Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      javax.inject.Provider<GetDictionariesUseCase> getDictionariesUseCaseProvider,
      javax.inject.Provider<GetDictionaryDataUseCase> getDictionaryDataUseCaseProvider,
      javax.inject.Provider<SortLeitnerDictionariesUseCase> sortLeitnerDictionariesUseCaseProvider,
      javax.inject.Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      javax.inject.Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider,
      javax.inject.Provider<PronunciationPlayer> pronunciationPlayerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<DownloadManager> downloadManagerProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<VideoController> videoControllerProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps each of the twenty-eight arguments in turn, keeping their order, then builds a new
    // factory, so every create call returns a separate factory object rather than a shared one.
    return new LexemeModalViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(getLexemesWithLeitnerStateFlowUseCaseProvider), Providers.asDaggerProvider(getLexemeExamplesUseCaseProvider), Providers.asDaggerProvider(getLexemeDefinitionsUseCaseProvider), Providers.asDaggerProvider(sortLexemeExamplesUseCaseProvider), Providers.asDaggerProvider(setLexemeStateUseCaseProvider), Providers.asDaggerProvider(setLexemeCustomExampleUseCaseProvider), Providers.asDaggerProvider(setLeitnerAnswerUseCaseProvider), Providers.asDaggerProvider(setLexemeCommentUseCaseProvider), Providers.asDaggerProvider(getLeitnerSettingUseCaseProvider), Providers.asDaggerProvider(getDictionariesUseCaseProvider), Providers.asDaggerProvider(getDictionaryDataUseCaseProvider), Providers.asDaggerProvider(sortLeitnerDictionariesUseCaseProvider), Providers.asDaggerProvider(calculateLeitnerNextDelaysUseCaseProvider), Providers.asDaggerProvider(getTransferLexemesStatusUseCaseProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(getSubscriptionProductUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(extractStringContextUseCaseProvider), Providers.asDaggerProvider(pronunciationPlayerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(downloadManagerProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(videoControllerProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for arguments already typed as dagger.internal.Provider; a caller passing such values
   * resolves to this overload, which forwards them unwrapped.
   */
  public static LexemeModalViewModel_Factory create(
      Provider<Application> contextProvider,
      Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider,
      Provider<GetLexemeExamplesUseCase> getLexemeExamplesUseCaseProvider,
      Provider<GetLexemeDefinitionsUseCase> getLexemeDefinitionsUseCaseProvider,
      Provider<SortLexemeExamplesUseCase> sortLexemeExamplesUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider,
      Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      Provider<SetLexemeCommentUseCase> setLexemeCommentUseCaseProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<GetDictionariesUseCase> getDictionariesUseCaseProvider,
      Provider<GetDictionaryDataUseCase> getDictionaryDataUseCaseProvider,
      Provider<SortLeitnerDictionariesUseCase> sortLeitnerDictionariesUseCaseProvider,
      Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<DownloadManager> downloadManagerProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Passes the providers straight to the constructor in the same order; like the other overload,
    // it creates a new factory on every call.
    return new LexemeModalViewModel_Factory(contextProvider, getLexemesWithLeitnerStateFlowUseCaseProvider, getLexemeExamplesUseCaseProvider, getLexemeDefinitionsUseCaseProvider, sortLexemeExamplesUseCaseProvider, setLexemeStateUseCaseProvider, setLexemeCustomExampleUseCaseProvider, setLeitnerAnswerUseCaseProvider, setLexemeCommentUseCaseProvider, getLeitnerSettingUseCaseProvider, getDictionariesUseCaseProvider, getDictionaryDataUseCaseProvider, sortLeitnerDictionariesUseCaseProvider, calculateLeitnerNextDelaysUseCaseProvider, getTransferLexemesStatusUseCaseProvider, doIHaveProductUseCaseProvider, getSubscriptionProductUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, extractStringContextUseCaseProvider, pronunciationPlayerProvider, resourceProvider, downloadManagerProvider, eventTrackerProvider, mediaControllerProvider, videoControllerProvider, savedStateHandleProvider, externalScopeProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model from objects that are already resolved, in the constructor's
   * parameter order. It takes no NetworkConnectivityObserver, so code calling it directly must
   * inject that observer itself if the view model needs one.
   */
  public static LexemeModalViewModel newInstance(Application context,
      GetLexemesWithLeitnerStateFlowUseCase getLexemesWithLeitnerStateFlowUseCase,
      GetLexemeExamplesUseCase getLexemeExamplesUseCase,
      GetLexemeDefinitionsUseCase getLexemeDefinitionsUseCase,
      SortLexemeExamplesUseCase sortLexemeExamplesUseCase,
      SetLexemeStateUseCase setLexemeStateUseCase,
      SetLexemeCustomExampleUseCase setLexemeCustomExampleUseCase,
      SetLeitnerAnswerUseCase setLeitnerAnswerUseCase,
      SetLexemeCommentUseCase setLexemeCommentUseCase,
      GetLeitnerSettingUseCase getLeitnerSettingUseCase,
      GetDictionariesUseCase getDictionariesUseCase, GetDictionaryDataUseCase getDictionaryDataUseCase,
      SortLeitnerDictionariesUseCase sortLeitnerDictionariesUseCase,
      CalculateLeitnerNextDelaysUseCase calculateLeitnerNextDelaysUseCase,
      GetTransferLexemesStatusUseCase getTransferLexemesStatusUseCase,
      DoIHaveProductUseCase doIHaveProductUseCase,
      GetSubscriptionProductUseCase getSubscriptionProductUseCase,
      IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase,
      ExtractStringContextUseCase extractStringContextUseCase, PronunciationPlayer pronunciationPlayer,
      ResourceProvider resourceProvider, DownloadManager downloadManager, EventTracker eventTracker,
      MediaController mediaController, VideoController videoController,
      SavedStateHandle savedStateHandle, CoroutineScope externalScope) {
    // Forwards the twenty-seven arguments unchanged and in order; any checking of their values
    // happens in the LexemeModalViewModel constructor, not here.
    return new LexemeModalViewModel(context, getLexemesWithLeitnerStateFlowUseCase, getLexemeExamplesUseCase, getLexemeDefinitionsUseCase, sortLexemeExamplesUseCase, setLexemeStateUseCase, setLexemeCustomExampleUseCase, setLeitnerAnswerUseCase, setLexemeCommentUseCase, getLeitnerSettingUseCase, getDictionariesUseCase, getDictionaryDataUseCase, sortLeitnerDictionariesUseCase, calculateLeitnerNextDelaysUseCase, getTransferLexemesStatusUseCase, doIHaveProductUseCase, getSubscriptionProductUseCase, isDirectPurchaseSafeUseCase, extractStringContextUseCase, pronunciationPlayer, resourceProvider, downloadManager, eventTracker, mediaController, videoController, savedStateHandle, externalScope);
  }
}
