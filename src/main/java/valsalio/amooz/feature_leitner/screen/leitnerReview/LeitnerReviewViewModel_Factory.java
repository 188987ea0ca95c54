/*
 * Builds LeitnerReviewViewModel instances for Dagger. The factory keeps one provider per
 * dependency. Each get() first builds the view model from eight of them through newInstance. It
 * then hands the network connectivity observer to BaseViewModel_MembersInjector, because that
 * value is set after construction rather than passed to the constructor. The two create overloads
 * accept either javax.inject or Dagger providers and store both kinds as Dagger providers.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_leitner.usecase.CalculateLeitnerNextDelaysUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.AddLeitnerExperienceUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerSettingUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.GetLeitnerWordsFlowUseCase;
import valsalio.amooz.feature_leitner_domain.usecase.SetLeitnerAnswerUseCase;
import valsalio.amooz.feature_shared_domain.PronunciationPlayer;

public final class LeitnerReviewViewModel_Factory implements Factory<LeitnerReviewViewModel> {
  /**
   * Each of the nine provider fields is final, is set once in the constructor and is read only in
   * get().
   */
  private final Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider;

  private final Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider;

  private final Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider;

  private final Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider;

  private final Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider;

  private final Provider<PronunciationPlayer> pronunciationPlayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This is the only provider not passed to the constructor; get() uses it for member injection
   * after the instance exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public LeitnerReviewViewModel_Factory(
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The constructor only stores references, with no null checks, so a null provider fails only
    // later, when get() calls it.
    this.getLeitnerWordsFlowUseCaseProvider = getLeitnerWordsFlowUseCaseProvider;
    this.setLeitnerAnswerUseCaseProvider = setLeitnerAnswerUseCaseProvider;
    this.addLeitnerExperienceUseCaseProvider = addLeitnerExperienceUseCaseProvider;
    this.getLeitnerSettingUseCaseProvider = getLeitnerSettingUseCaseProvider;
    this.calculateLeitnerNextDelaysUseCaseProvider = calculateLeitnerNextDelaysUseCaseProvider;
    this.pronunciationPlayerProvider = pronunciationPlayerProvider;
    this.resourceProvider = resourceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public LeitnerReviewViewModel get() {
    // Each call asks every provider again, so whether the view model gets shared or new
    // dependencies depends on how those providers are scoped. The argument order must match
    // newInstance's parameter order, which passes them straight on to the LeitnerReviewViewModel
    // constructor.
    LeitnerReviewViewModel instance = newInstance(getLeitnerWordsFlowUseCaseProvider.get(), setLeitnerAnswerUseCaseProvider.get(), addLeitnerExperienceUseCaseProvider.get(), getLeitnerSettingUseCaseProvider.get(), calculateLeitnerNextDelaysUseCaseProvider.get(), pronunciationPlayerProvider.get(), resourceProvider.get(), eventTrackerProvider.get());
    // This runs after the constructor returns, so the observer that BaseViewModel_MembersInjector
    // sets is not yet present while the constructor body executes.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * This overload is for javax.inject providers. Each one is wrapped by
   * Providers.asDaggerProvider, so the stored fields all have Dagger's Provider type.
   */
  public static LeitnerReviewViewModel_Factory create(
      javax.inject.Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      javax.inject.Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      javax.inject.Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      javax.inject.Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      javax.inject.Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      javax.inject.Provider<PronunciationPlayer> pronunciationPlayerProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerReviewViewModel_Factory(Providers.asDaggerProvider(getLeitnerWordsFlowUseCaseProvider), Providers.asDaggerProvider(setLeitnerAnswerUseCaseProvider), Providers.asDaggerProvider(addLeitnerExperienceUseCaseProvider), Providers.asDaggerProvider(getLeitnerSettingUseCaseProvider), Providers.asDaggerProvider(calculateLeitnerNextDelaysUseCaseProvider), Providers.asDaggerProvider(pronunciationPlayerProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * This overload takes Dagger providers unchanged and passes them straight to the constructor.
   */
  public static LeitnerReviewViewModel_Factory create(
      Provider<GetLeitnerWordsFlowUseCase> getLeitnerWordsFlowUseCaseProvider,
      Provider<SetLeitnerAnswerUseCase> setLeitnerAnswerUseCaseProvider,
      Provider<AddLeitnerExperienceUseCase> addLeitnerExperienceUseCaseProvider,
      Provider<GetLeitnerSettingUseCase> getLeitnerSettingUseCaseProvider,
      Provider<CalculateLeitnerNextDelaysUseCase> calculateLeitnerNextDelaysUseCaseProvider,
      Provider<PronunciationPlayer> pronunciationPlayerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new LeitnerReviewViewModel_Factory(getLeitnerWordsFlowUseCaseProvider, setLeitnerAnswerUseCaseProvider, addLeitnerExperienceUseCaseProvider, getLeitnerSettingUseCaseProvider, calculateLeitnerNextDelaysUseCaseProvider, pronunciationPlayerProvider, resourceProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * This builds the view model from already resolved values and skips member injection. A caller
   * that uses it directly must supply the network connectivity observer separately, for example
   * through LeitnerReviewViewModel_MembersInjector.
   */
  public static LeitnerReviewViewModel newInstance(
      GetLeitnerWordsFlowUseCase getLeitnerWordsFlowUseCase,
      SetLeitnerAnswerUseCase setLeitnerAnswerUseCase,
      AddLeitnerExperienceUseCase addLeitnerExperienceUseCase,
      GetLeitnerSettingUseCase getLeitnerSettingUseCase,
      CalculateLeitnerNextDelaysUseCase calculateLeitnerNextDelaysUseCase,
      PronunciationPlayer pronunciationPlayer, ResourceProvider resourceProvider,
      EventTracker eventTracker) {
    return new LeitnerReviewViewModel(getLeitnerWordsFlowUseCase, setLeitnerAnswerUseCase, addLeitnerExperienceUseCase, getLeitnerSettingUseCase, calculateLeitnerNextDelaysUseCase, pronunciationPlayer, resourceProvider, eventTracker);
  }
}
