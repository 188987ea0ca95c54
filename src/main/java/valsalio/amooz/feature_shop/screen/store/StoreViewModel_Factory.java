/*
 * Builds StoreViewModel instances for dependency injection from fifteen providers held by the
 * factory. The constructor only stores the providers. get() resolves fourteen of them into the
 * view model's constructor arguments through newInstance, then sets the network connectivity
 * observer on the finished instance through BaseViewModel_MembersInjector. Two create overloads
 * accept either javax.inject or Dagger providers, and both end in the same constructor.
 * newInstance skips the observer step, so whoever calls it directly has to set the observer
 * separately.
 */
package valsalio.amooz.feature_shop.screen.store;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SyncUseCase;
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase;
import valsalio.amooz.feature_shop_domain.usecase.ConsumePendingProductsUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase;
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

/**
 * Implementing Factory lets the injector hold this object as a source of StoreViewModel and call
 * get() whenever a view model is requested.
 */
public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  /**
   * The providers from here through the one for GetStudentAttributesUseCase are stored in the same
   * order as newInstance's parameters. get() depends on that order because it passes their values
   * by position.
   */
  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider;

  private final Provider<ConsumePendingProductsUseCase> consumePendingProductsUseCaseProvider;

  private final Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider;

  private final Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  private final Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider;

  private final Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  /**
   * This field is a Provider of ResourceProvider, not a ResourceProvider itself, so get() calls
   * get() on it to obtain the value passed to the view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider;

  /**
   * Unlike every other field, this provider's value is not a StoreViewModel constructor argument.
   * get() uses it only after construction, to set the observer through the base view model's
   * member injection.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores references and asks no provider for a value. Creating the factory therefore
   * resolves no dependency, and all resolution is deferred to each get() call.
   */
  public StoreViewModel_Factory(Provider<SyncUseCase> syncUseCaseProvider,
      Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<ConsumePendingProductsUseCase> consumePendingProductsUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.getAnalyzedStoreUseCaseProvider = getAnalyzedStoreUseCaseProvider;
    this.consumePendingProductsUseCaseProvider = consumePendingProductsUseCaseProvider;
    this.getTransientConsumptionUseCaseProvider = getTransientConsumptionUseCaseProvider;
    this.getStudentGemsUseCaseProvider = getStudentGemsUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.updateStudentGemUseCaseProvider = updateStudentGemUseCaseProvider;
    this.setBoosterRemainingTimeUseCaseProvider = setBoosterRemainingTimeUseCaseProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.getStudentAttributesUseCaseProvider = getStudentAttributesUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Each call resolves every provider once and returns a new StoreViewModel. Whether two view
   * models share a dependency depends on how the corresponding provider behaves, not on this
   * factory.
   */
  @Override
  public StoreViewModel get() {
    // The fourteen values are passed by position in the exact order of newInstance's parameters.
    // Adding, removing or reordering a view model dependency means changing the fields, the
    // constructor, both create overloads and newInstance together.
    StoreViewModel instance = newInstance(syncUseCaseProvider.get(), getAnalyzedStoreUseCaseProvider.get(), consumePendingProductsUseCaseProvider.get(), getTransientConsumptionUseCaseProvider.get(), getStudentGemsUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), updateStudentGemUseCaseProvider.get(), setBoosterRemainingTimeUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), resourceProvider.get(), savedStateHandleProvider.get(), getAppStateUseCaseProvider.get(), getStudentAttributesUseCaseProvider.get());
    // This step runs only after the StoreViewModel constructor has returned, so code in that
    // constructor cannot yet use the observer. It becomes available once this line has executed.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider
   * because the constructor only accepts Dagger's Provider type.
   */
  public static StoreViewModel_Factory create(javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      javax.inject.Provider<ConsumePendingProductsUseCase> consumePendingProductsUseCaseProvider,
      javax.inject.Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      javax.inject.Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      javax.inject.Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The wrapped providers keep the same fifteen positions the constructor expects, with the
    // network connectivity observer last.
    return new StoreViewModel_Factory(Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(getAnalyzedStoreUseCaseProvider), Providers.asDaggerProvider(consumePendingProductsUseCaseProvider), Providers.asDaggerProvider(getTransientConsumptionUseCaseProvider), Providers.asDaggerProvider(getStudentGemsUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(updateStudentGemUseCaseProvider), Providers.asDaggerProvider(setBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(getStudentAttributesUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for providers that already have Dagger's Provider type; they are passed to the
   * constructor unchanged.
   */
  public static StoreViewModel_Factory create(Provider<SyncUseCase> syncUseCaseProvider,
      Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<ConsumePendingProductsUseCase> consumePendingProductsUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new StoreViewModel_Factory(syncUseCaseProvider, getAnalyzedStoreUseCaseProvider, consumePendingProductsUseCaseProvider, getTransientConsumptionUseCaseProvider, getStudentGemsUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, updateStudentGemUseCaseProvider, setBoosterRemainingTimeUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, getRegisteredUserUseCaseProvider, resourceProvider, savedStateHandleProvider, getAppStateUseCaseProvider, getStudentAttributesUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model directly from already resolved values and performs no observer step.
   * StoreViewModel_MembersInjector.injectMembers can set the observer afterwards on an instance
   * built this way.
   */
  public static StoreViewModel newInstance(SyncUseCase syncUseCase,
      GetAnalyzedStoreUseCase getAnalyzedStoreUseCase,
      ConsumePendingProductsUseCase consumePendingProductsUseCase,
      GetTransientConsumptionUseCase getTransientConsumptionUseCase,
      GetStudentGemsUseCase getStudentGemsUseCase, IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase,
      UpdateStudentGemUseCase updateStudentGemUseCase,
      SetBoosterRemainingTimeUseCase setBoosterRemainingTimeUseCase,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, ResourceProvider resourceProvider,
      SavedStateHandle savedStateHandle, GetAppStateUseCase getAppStateUseCase,
      GetStudentAttributesUseCase getStudentAttributesUseCase) {
    // The network connectivity observer is not among these arguments, which is why the factory
    // holds a provider for it yet never passes it here.
    return new StoreViewModel(syncUseCase, getAnalyzedStoreUseCase, consumePendingProductsUseCase, getTransientConsumptionUseCase, getStudentGemsUseCase, isDirectPurchaseSafeUseCase, updateStudentGemUseCase, setBoosterRemainingTimeUseCase, getBoosterRemainingTimeUseCase, getRegisteredUserUseCase, resourceProvider, savedStateHandle, getAppStateUseCase, getStudentAttributesUseCase);
  }
}
