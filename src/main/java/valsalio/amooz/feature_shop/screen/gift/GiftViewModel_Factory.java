/*
 * Builds GiftViewModel instances for Dagger from eight providers. Seven supply the constructor
 * arguments: store analysis, the registered user, saved state, resources, app state, and reading
 * and updating student gems. The eighth supplies the network connectivity observer. Each get call
 * first constructs the view model through newInstance and only then sets the observer through
 * BaseViewModel_MembersInjector, so this path has not yet set the observer while the constructor
 * runs.
 */
package valsalio.amooz.feature_shop.screen.gift;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

public final class GiftViewModel_Factory implements Factory<GiftViewModel> {
  private final Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  /**
   * The saved state handle comes through a provider like the other dependencies; whoever builds
   * this factory decides which handle it yields.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider;

  private final Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider;

  /**
   * Kept apart from the other providers because the observer is not a constructor argument; it is
   * set on the instance after construction.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers. Nothing is requested from them until get is called, so building the
   * factory creates no dependencies.
   */
  public GiftViewModel_Factory(Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getAnalyzedStoreUseCaseProvider = getAnalyzedStoreUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.getStudentGemsUseCaseProvider = getStudentGemsUseCaseProvider;
    this.updateStudentGemUseCaseProvider = updateStudentGemUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public GiftViewModel get() {
    // Java evaluates arguments left to right, so the provider values are fetched in constructor
    // parameter order, and that is also the order in which any side effects of those providers
    // happen. Passing them in a mismatched order would not compile, since every parameter has a
    // distinct type.
    GiftViewModel instance = newInstance(getAnalyzedStoreUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), savedStateHandleProvider.get(), resourceProvider.get(), getAppStateUseCaseProvider.get(), getStudentGemsUseCaseProvider.get(), updateStudentGemUseCaseProvider.get());
    // Runs on the returned instance after construction; without it, this factory would give the
    // base class observer field no value.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each of the eight javax.inject providers into Dagger's Provider type, in the order the
   * constructor expects.
   */
  public static GiftViewModel_Factory create(
      javax.inject.Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      javax.inject.Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GiftViewModel_Factory(Providers.asDaggerProvider(getAnalyzedStoreUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(getStudentGemsUseCaseProvider), Providers.asDaggerProvider(updateStudentGemUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger providers directly and passes them through unchanged.
   */
  public static GiftViewModel_Factory create(
      Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new GiftViewModel_Factory(getAnalyzedStoreUseCaseProvider, getRegisteredUserUseCaseProvider, savedStateHandleProvider, resourceProvider, getAppStateUseCaseProvider, getStudentGemsUseCaseProvider, updateStudentGemUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the constructor with the seven dependencies alone; callers who use it directly must set
   * the connectivity observer themselves if they need it.
   */
  public static GiftViewModel newInstance(GetAnalyzedStoreUseCase getAnalyzedStoreUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, GetAppStateUseCase getAppStateUseCase,
      GetStudentGemsUseCase getStudentGemsUseCase,
      UpdateStudentGemUseCase updateStudentGemUseCase) {
    return new GiftViewModel(getAnalyzedStoreUseCase, getRegisteredUserUseCase, savedStateHandle, resourceProvider, getAppStateUseCase, getStudentGemsUseCase, updateStudentGemUseCase);
  }
}
