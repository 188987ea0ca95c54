/*
 * Builds a FeedbackChainGuideViewModel for Dagger. get() first constructs it with a
 * ResourceProvider through newInstance, then sets its NetworkConnectivityObserver through the base
 * view model's member injector. Both dependencies come from providers fixed at construction, and
 * each get() call draws from them again and returns a new instance. The two create overloads
 * differ only in the provider type they accept: the javax.inject one wraps its providers as Dagger
 * providers first.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;

public final class FeedbackChainGuideViewModel_Factory implements Factory<FeedbackChainGuideViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FeedbackChainGuideViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public FeedbackChainGuideViewModel get() {
    // Construction must come before member injection because the observer is set on the finished
    // instance. Calling newInstance alone therefore yields a view model without the injected
    // observer.
    FeedbackChainGuideViewModel instance = newInstance(resourceProvider.get());
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static FeedbackChainGuideViewModel_Factory create(
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainGuideViewModel_Factory(Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static FeedbackChainGuideViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedbackChainGuideViewModel_Factory(resourceProvider, networkConnectivityObserverProvider);
  }

  public static FeedbackChainGuideViewModel newInstance(ResourceProvider resourceProvider) {
    return new FeedbackChainGuideViewModel(resourceProvider);
  }
}
