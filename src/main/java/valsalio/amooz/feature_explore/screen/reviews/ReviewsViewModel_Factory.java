/*
 * Builds ReviewsViewModel instances for the dependency graph. The factory stores six providers
 * when it is constructed. Each get() call asks five of them for constructor arguments, passes
 * those to newInstance, and then hands the sixth provider's NetworkConnectivityObserver to
 * BaseViewModel_MembersInjector. The two static create overloads are the usual way to build the
 * factory. newInstance lets a caller construct the ViewModel directly, without that injection
 * step.
 */
package valsalio.amooz.feature_explore.screen.reviews;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_explore_domain.usecase.GetReviewsUseCase;
import valsalio.amooz.feature_explore_domain.usecase.PostReviewUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;

public final class ReviewsViewModel_Factory implements Factory<ReviewsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetReviewsUseCase> getReviewsUseCaseProvider;

  private final Provider<PostReviewUseCase> postReviewUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Not passed to the constructor; get() uses it only after the instance exists, to set the
   * observer through BaseViewModel_MembersInjector.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public ReviewsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetReviewsUseCase> getReviewsUseCaseProvider,
      Provider<PostReviewUseCase> postReviewUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getReviewsUseCaseProvider = getReviewsUseCaseProvider;
    this.postReviewUseCaseProvider = postReviewUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public ReviewsViewModel get() {
    // Every call queries each provider again and returns a new ViewModel; whether the use cases
    // and tracker are shared between calls depends on how the supplied providers are scoped.
    ReviewsViewModel instance = newInstance(savedStateHandleProvider.get(), getReviewsUseCaseProvider.get(), postReviewUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), eventTrackerProvider.get());
    // Field injection can only run once the constructor has returned, so the ReviewsViewModel
    // constructor cannot rely on the observer being set.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider, so
   * the stored fields always hold the Dagger provider type.
   */
  public static ReviewsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetReviewsUseCase> getReviewsUseCaseProvider,
      javax.inject.Provider<PostReviewUseCase> postReviewUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ReviewsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getReviewsUseCaseProvider), Providers.asDaggerProvider(postReviewUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for providers that already have the Dagger type; they are stored as given, with no
   * wrapping.
   */
  public static ReviewsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetReviewsUseCase> getReviewsUseCaseProvider,
      Provider<PostReviewUseCase> postReviewUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new ReviewsViewModel_Factory(savedStateHandleProvider, getReviewsUseCaseProvider, postReviewUseCaseProvider, getRegisteredUserUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Calls the constructor only, so the returned instance has no network observer until
   * BaseViewModel_MembersInjector is applied to it, as get() does.
   */
  public static ReviewsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetReviewsUseCase getReviewsUseCase, PostReviewUseCase postReviewUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, EventTracker eventTracker) {
    return new ReviewsViewModel(savedStateHandle, getReviewsUseCase, postReviewUseCase, getRegisteredUserUseCase, eventTracker);
  }
}
