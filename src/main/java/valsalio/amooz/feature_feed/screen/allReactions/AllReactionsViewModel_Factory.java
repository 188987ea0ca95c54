/*
 * Builds AllReactionsViewModel objects for Dagger and Hilt. The factory holds one provider per
 * dependency, and each get() call asks six of them for values and passes those values to the view
 * model constructor. It then uses the seventh provider to set the network connectivity observer
 * through BaseViewModel_MembersInjector, so that observer is only present after construction
 * returns. The two create overloads accept either javax.inject providers, which they wrap, or
 * Dagger providers, which they pass through. newInstance is the constructor-only path and skips
 * the observer.
 */
package valsalio.amooz.feature_feed.screen.allReactions;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_feed_domain.usecase.GetStudentFeedReactionUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetOtherUserProfileDataUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;

/**
 * The factory stores providers rather than resolved objects, so every get() resolves its
 * dependencies again. Whether a call yields a new object or a shared one depends on how each
 * provider was bound.
 */
public final class AllReactionsViewModel_Factory implements Factory<AllReactionsViewModel> {
  private final Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider;

  /**
   * This provider is not a constructor argument. It is read only for the member-injection step
   * that follows construction in get().
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public AllReactionsViewModel_Factory(
      Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The constructor stores the providers as given and performs no null checks. A null provider
    // therefore fails only when get() first calls it.
    this.getStudentFeedReactionUseCaseProvider = getStudentFeedReactionUseCaseProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resourceProvider = resourceProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getOtherUserProfileDataUseCaseProvider = getOtherUserProfileDataUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public AllReactionsViewModel get() {
    // The arguments are positional and must follow newInstance's parameter order, which mirrors
    // the view model constructor. An example is the use-case providers first, then
    // SavedStateHandle, then ResourceProvider.
    AllReactionsViewModel instance = newInstance(getStudentFeedReactionUseCaseProvider.get(), setRelationshipsUseCaseProvider.get(), savedStateHandleProvider.get(), resourceProvider.get(), getRegisteredUserUseCaseProvider.get(), getOtherUserProfileDataUseCaseProvider.get());
    // This step must run after newInstance, because the observer is set on the finished instance
    // rather than passed to the constructor. If it were dropped, the view model would be left
    // without the observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * This overload adapts javax.inject providers for callers that hold them.
   */
  public static AllReactionsViewModel_Factory create(
      javax.inject.Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Providers.asDaggerProvider wraps each javax provider. The argument order here must match the
    // constructor's.
    return new AllReactionsViewModel_Factory(Providers.asDaggerProvider(getStudentFeedReactionUseCaseProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getOtherUserProfileDataUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * This overload takes Dagger providers, which need no wrapping and are passed straight to the
   * constructor.
   */
  public static AllReactionsViewModel_Factory create(
      Provider<GetStudentFeedReactionUseCase> getStudentFeedReactionUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new AllReactionsViewModel_Factory(getStudentFeedReactionUseCaseProvider, setRelationshipsUseCaseProvider, savedStateHandleProvider, resourceProvider, getRegisteredUserUseCaseProvider, getOtherUserProfileDataUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * newInstance only calls the constructor. A caller using it directly must inject the network
   * connectivity observer afterwards, for example through AllReactionsViewModel_MembersInjector.
   */
  public static AllReactionsViewModel newInstance(
      GetStudentFeedReactionUseCase getStudentFeedReactionUseCase,
      SetRelationshipsUseCase setRelationshipsUseCase, SavedStateHandle savedStateHandle,
      ResourceProvider resourceProvider, GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetOtherUserProfileDataUseCase getOtherUserProfileDataUseCase) {
    return new AllReactionsViewModel(getStudentFeedReactionUseCase, setRelationshipsUseCase, savedStateHandle, resourceProvider, getRegisteredUserUseCase, getOtherUserProfileDataUseCase);
  }
}
