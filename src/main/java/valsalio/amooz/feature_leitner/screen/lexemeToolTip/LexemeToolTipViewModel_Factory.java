/*
 * Builds LexemeToolTipViewModel instances. Each get() resolves fifteen providers into constructor
 * arguments in one positional call, then sets the network observer inherited from the base view
 * model as the only post-construction step. Unlike the search screen, no field of the tool-tip
 * ViewModel itself is injected after construction, so everything it declares arrives through the
 * constructor. The create() overloads and newInstance() let other graph code build the factory or
 * the bare instance.
 */
package valsalio.amooz.feature_leitner.screen.lexemeToolTip;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_leitner.usecase.CalculateLeitnerNextDelaysUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.ExtractStringContextUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLexemesWithLeitnerStateFlowUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetTransferLexemesStatusUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLeitnerAnswerUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeCustomExampleUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLexemeStateUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shared_domain.VideoController;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

public final class LexemeToolTipViewModel_Factory implements Factory<LexemeToolTipViewModel> {
  /**
   * Each field holds one provider per dependency: fifteen feed the constructor, and the last,
   * networkConnectivityObserverProvider, is used only for member injection.
   */
  private final Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider;

  private final Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider;

  private final Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider;

  private final Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider;

  private final Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider;

  private final Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider;

  private final Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  private final Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<MediaController> mediaControllerProvider;

  private final Provider<VideoController> videoControllerProvider;

  /**
   * SavedStateHandle is the last constructor argument here, whereas the search screen's factory
   * passes it first; each factory follows its own ViewModel's constructor order.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Not a constructor argument: its value is assigned into the base-class field after the instance
   * exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores all sixteen providers unresolved; no dependency is created until get() runs, and a null
   * provider fails only then.
   */
  public LexemeToolTipViewModel_Factory(
      Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider,
      Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getLexemesWithLeitnerStateFlowUseCaseProvider = getLexemesWithLeitnerStateFlowUseCaseProvider;
    this.setLexemeStateUseCaseProvider = setLexemeStateUseCaseProvider;
    this.setLexemeCustomExampleUseCaseProvider = setLexemeCustomExampleUseCaseProvider;
    this.setLeitnerAnswerUseCaseProvider = setLeitnerAnswerUseCaseProvider;
    this.getLeitnerSettingUseCaseProvider = getLeitnerSettingUseCaseProvider;
    this.calculateLeitnerNextDelaysUseCaseProvider = calculateLeitnerNextDelaysUseCaseProvider;
    this.getTransferLexemesStatusUseCaseProvider = getTransferLexemesStatusUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getSubscriptionProductUseCaseProvider = getSubscriptionProductUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.extractStringContextUseCaseProvider = extractStringContextUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.videoControllerProvider = videoControllerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Each call resolves every provider and builds a separate ViewModel; whether the dependencies
   * themselves are shared depends on their bindings' scopes, not on this factory.
   */
  @Override
  public LexemeToolTipViewModel get() {
    // Arguments are positional and must line up with newInstance's parameters. Adding a dependency
    // means updating the field, the constructor, both create() overloads, this call and
    // newInstance together.
    LexemeToolTipViewModel instance = newInstance(getLexemesWithLeitnerStateFlowUseCaseProvider.get(), setLexemeStateUseCaseProvider.get(), setLexemeCustomExampleUseCaseProvider.get(), setLeitnerAnswerUseCaseProvider.get(), getLeitnerSettingUseCaseProvider.get(), calculateLeitnerNextDelaysUseCaseProvider.get(), getTransferLexemesStatusUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), getSubscriptionProductUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), extractStringContextUseCaseProvider.get(), eventTrackerProvider.get(), mediaControllerProvider.get(), videoControllerProvider.get(), savedStateHandleProvider.get());
    // Runs after construction, so the ViewModel constructor cannot rely on this factory having set
    // the inherited observer field; the search screen's factory uses the same helper.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider and forwards all sixteen, in
   * constructor order, to the constructor.
   */
  public static LexemeToolTipViewModel_Factory create(
      javax.inject.Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider,
      javax.inject.Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      javax.inject.Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider,
      javax.inject.Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      javax.inject.Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      javax.inject.Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      javax.inject.Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<MediaController> mediaControllerProvider,
      javax.inject.Provider<VideoController> videoControllerProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wrapping happens once here, when the factory is created, not on every get().
    return new LexemeToolTipViewModel_Factory(Providers.asDaggerProvider(getLexemesWithLeitnerStateFlowUseCaseProvider), Providers.asDaggerProvider(setLexemeStateUseCaseProvider), Providers.asDaggerProvider(setLexemeCustomExampleUseCaseProvider), Providers.asDaggerProvider(setLeitnerAnswerUseCaseProvider), Providers.asDaggerProvider(getLeitnerSettingUseCaseProvider), Providers.asDaggerProvider(calculateLeitnerNextDelaysUseCaseProvider), Providers.asDaggerProvider(getTransferLexemesStatusUseCaseProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(getSubscriptionProductUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(extractStringContextUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(mediaControllerProvider), Providers.asDaggerProvider(videoControllerProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * For callers already holding dagger.internal providers, which are passed through as-is, so this
   * overload and the one above produce equivalent factories.
   */
  public static LexemeToolTipViewModel_Factory create(
      Provider<GetLexemesWithLeitnerStateFlowUseCase> getLexemesWithLeitnerStateFlowUseCaseProvider,
      Provider<SetLexemeStateUseCase> setLexemeStateUseCaseProvider,
      Provider<SetLexemeCustomExampleUseCase> setLexemeCustomExampleUseCaseProvider,
      Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      Provider<GetTransferLexemesStatusUseCase> getTransferLexemesStatusUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<ExtractStringContextUseCase> extractStringContextUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider, Provider<MediaController> mediaControllerProvider,
      Provider<VideoController> videoControllerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LexemeToolTipViewModel_Factory(getLexemesWithLeitnerStateFlowUseCaseProvider, setLexemeStateUseCaseProvider, setLexemeCustomExampleUseCaseProvider, setLeitnerAnswerUseCaseProvider, getLeitnerSettingUseCaseProvider, calculateLeitnerNextDelaysUseCaseProvider, getTransferLexemesStatusUseCaseProvider, doIHaveProductUseCaseProvider, getSubscriptionProductUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, extractStringContextUseCaseProvider, eventTrackerProvider, mediaControllerProvider, videoControllerProvider, savedStateHandleProvider, networkConnectivityObserverProvider);
  }

  /**
   * Direct constructor call with fifteen dependencies. The inherited NetworkConnectivityObserver
   * is not set, so code using this alone must inject it separately, for example with
   * BaseViewModel_MembersInjector.injectNetworkConnectivityObserver.
   */
  public static LexemeToolTipViewModel newInstance(
      GetLexemesWithLeitnerStateFlowUseCase getLexemesWithLeitnerStateFlowUseCase,
      SetLexemeStateUseCase setLexemeStateUseCase,
      SetLexemeCustomExampleUseCase setLexemeCustomExampleUseCase,
      SetLeitnerAnswerUseCase setLeitnerAnswerUseCase,
      GetLeitnerSettingUseCase getLeitnerSettingUseCase,
      CalculateLeitnerNextDelaysUseCase calculateLeitnerNextDelaysUseCase,
      GetTransferLexemesStatusUseCase getTransferLexemesStatusUseCase,
      DoIHaveProductUseCase doIHaveProductUseCase,
      GetSubscriptionProductUseCase getSubscriptionProductUseCase,
      IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase,
      ExtractStringContextUseCase extractStringContextUseCase, EventTracker eventTracker,
      MediaController mediaController, VideoController videoController,
      SavedStateHandle savedStateHandle) {
    // Argument order here is dictated by the ViewModel's constructor and must stay in step with
    // it.
    return new LexemeToolTipViewModel(getLexemesWithLeitnerStateFlowUseCase, setLexemeStateUseCase, setLexemeCustomExampleUseCase, setLeitnerAnswerUseCase, getLeitnerSettingUseCase, calculateLeitnerNextDelaysUseCase, getTransferLexemesStatusUseCase, doIHaveProductUseCase, getSubscriptionProductUseCase, isDirectPurchaseSafeUseCase, extractStringContextUseCase, eventTracker, mediaController, videoController, savedStateHandle);
  }
}
