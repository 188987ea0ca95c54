/*
 * Assembles RewardViewModel objects from eleven providers. Ten of them feed the view model
 * constructor, and the eleventh, the network connectivity observer, is set afterwards through
 * BaseViewModel_MembersInjector. Every provider is held from construction and resolved only inside
 * get(), which first builds the instance with newInstance and then performs that member injection
 * before returning it. newInstance by itself does not inject the observer. The two create
 * overloads differ only in whether they take javax.inject or Dagger providers.
 */
package valsalio.amooz.feature_reward.screen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_reward_domain.usecase.ClaimRewardUseCase;
import valsalio.amooz.feature_reward_domain.usecase.GetRewardsUseCase;
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStoreProductsUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase;
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase;

public final class RewardViewModel_Factory implements Factory<RewardViewModel> {
  /**
   * This is the first constructor dependency, and get() calls the ten constructor providers in the
   * same order as these fields are declared.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRewardsUseCase> getRewardsUseCaseProvider;

  private final Provider<ClaimRewardUseCase> claimRewardUseCaseProvider;

  private final Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider;

  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

  /**
   * This is the sixth constructor value, and it sits between the store-products and booster-time
   * use cases in newInstance's argument list.
   */
  private final Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider;

  private final Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  /**
   * Yields the MediaController that newInstance receives as its mediaHandler parameter, the ninth
   * of the ten constructor values.
   */
  private final Provider<MediaController> mediaHandlerProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  /**
   * Unlike the other ten, this provider is not a constructor dependency; get() uses it only for
   * the member injection that follows construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers and calls none of them, so creating the factory builds no
   * dependencies; both create overloads forward their arguments in exactly this parameter order.
   */
  public RewardViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<ClaimRewardUseCase> claimRewardUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<MediaController> mediaHandlerProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRewardsUseCaseProvider = getRewardsUseCaseProvider;
    this.claimRewardUseCaseProvider = claimRewardUseCaseProvider;
    this.updateStudentGemUseCaseProvider = updateStudentGemUseCaseProvider;
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
    this.getTransientConsumptionUseCaseProvider = getTransientConsumptionUseCaseProvider;
    this.setBoosterRemainingTimeUseCaseProvider = setBoosterRemainingTimeUseCaseProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.mediaHandlerProvider = mediaHandlerProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public RewardViewModel get() {
    // Resolves the ten constructor dependencies, one provider call each in field order, and hands
    // them to newInstance; every get() call repeats all of these lookups.
    RewardViewModel instance = newInstance(savedStateHandleProvider.get(), getRewardsUseCaseProvider.get(), claimRewardUseCaseProvider.get(), updateStudentGemUseCaseProvider.get(), getStoreProductsUseCaseProvider.get(), getTransientConsumptionUseCaseProvider.get(), setBoosterRemainingTimeUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), mediaHandlerProvider.get(), getAppStateUseCaseProvider.get());
    // This must run after construction because the observer is injected into the finished instance
    // as a base view model member; without this line the returned view model would lack the
    // observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so the stored
   * fields all hold one provider type; the argument order matches the constructor exactly, and the
   * connectivity observer comes last.
   */
  public static RewardViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      javax.inject.Provider<ClaimRewardUseCase> claimRewardUseCaseProvider,
      javax.inject.Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      javax.inject.Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      javax.inject.Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      javax.inject.Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<MediaController> mediaHandlerProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RewardViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getRewardsUseCaseProvider), Providers.asDaggerProvider(claimRewardUseCaseProvider), Providers.asDaggerProvider(updateStudentGemUseCaseProvider), Providers.asDaggerProvider(getStoreProductsUseCaseProvider), Providers.asDaggerProvider(getTransientConsumptionUseCaseProvider), Providers.asDaggerProvider(setBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(mediaHandlerProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * This overload is for callers that already hold Dagger providers, and it forwards them
   * unchanged.
   */
  public static RewardViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRewardsUseCase> getRewardsUseCaseProvider,
      Provider<ClaimRewardUseCase> claimRewardUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<MediaController> mediaHandlerProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RewardViewModel_Factory(savedStateHandleProvider, getRewardsUseCaseProvider, claimRewardUseCaseProvider, updateStudentGemUseCaseProvider, getStoreProductsUseCaseProvider, getTransientConsumptionUseCaseProvider, setBoosterRemainingTimeUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, mediaHandlerProvider, getAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from ready values, touching no provider and doing no member injection;
   * callers on this path must inject the network connectivity observer themselves, as get() does.
   */
  public static RewardViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRewardsUseCase getRewardsUseCase, ClaimRewardUseCase claimRewardUseCase,
      UpdateStudentGemUseCase updateStudentGemUseCase,
      GetStoreProductsUseCase getStoreProductsUseCase,
      GetTransientConsumptionUseCase getTransientConsumptionUseCase,
      SetBoosterRemainingTimeUseCase setBoosterRemainingTimeUseCase,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase, MediaController mediaHandler,
      GetAppStateUseCase getAppStateUseCase) {
    return new RewardViewModel(savedStateHandle, getRewardsUseCase, claimRewardUseCase, updateStudentGemUseCase, getStoreProductsUseCase, getTransientConsumptionUseCase, setBoosterRemainingTimeUseCase, getBoosterRemainingTimeUseCase, mediaHandler, getAppStateUseCase);
  }
}
