/*
 * Builds FeedViewModel objects for Dagger and Hilt. The factory holds sixteen providers. Each
 * get() asks fifteen of them for values and passes those values to the view model constructor. It
 * then uses the sixteenth provider to set the network connectivity observer through
 * BaseViewModel_MembersInjector. The create overloads accept either javax.inject providers, which
 * they wrap, or Dagger providers, which they pass through. newInstance builds the view model
 * without the observer.
 */
package valsalio.amooz.feature_feed.screen.feed;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.dataprovider_api.repository.ResourceProvider;
import valsalio.amooz.feature_feed_domain.usecase.DeleteReactionUseCase;
import valsalio.amooz.feature_feed_domain.usecase.DismissFeedUseCase;
import valsalio.amooz.feature_feed_domain.usecase.GetAnalyzedFeedUseCase;
import valsalio.amooz.feature_feed_domain.usecase.GetInboxExternalLinkUseCase;
import valsalio.amooz.feature_feed_domain.usecase.GetStudentFeedUseCase;
import valsalio.amooz.feature_feed_domain.usecase.PostStudentFeedReactionUseCase;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;

/**
 * The ResourceProvider used here comes from dataprovider_api.repository. It is not the
 * common_domain type that AllReactionsViewModel_Factory takes, so swapping the import changes
 * which binding Dagger must supply.
 */
public final class FeedViewModel_Factory implements Factory<FeedViewModel> {
  /**
   * These fields store providers rather than resolved objects, so each get() call resolves all
   * fifteen constructor dependencies again.
   */
  private final Provider<GetStudentFeedUseCase> getStudentFeedUseCaseProvider;

  private final Provider<GetAnalyzedFeedUseCase> getAnalyzedFeedUseCaseProvider;

  private final Provider<PostStudentFeedReactionUseCase> postStudentFeedReactionUseCaseProvider;

  private final Provider<DeleteReactionUseCase> deleteReactionUseCaseProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<GetInboxExternalLinkUseCase> getInboxExternalLinkUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<DismissFeedUseCase> dismissFeedUseCaseProvider;

  /**
   * utilProvider and resourceProvider are Provider fields. Their names drop the Provider suffix
   * because the wrapped types already end in Provider.
   */
  private final Provider<UtilProvider> utilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This is the only provider not passed to the constructor. get() reads it after construction to
   * perform member injection.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public FeedViewModel_Factory(Provider<GetStudentFeedUseCase> getStudentFeedUseCaseProvider,
      Provider<GetAnalyzedFeedUseCase> getAnalyzedFeedUseCaseProvider,
      Provider<PostStudentFeedReactionUseCase> postStudentFeedReactionUseCaseProvider,
      Provider<DeleteReactionUseCase> deleteReactionUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<GetInboxExternalLinkUseCase> getInboxExternalLinkUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<DismissFeedUseCase> dismissFeedUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The constructor stores the sixteen providers without null checks. A null one surfaces only
    // when get() calls it.
    this.getStudentFeedUseCaseProvider = getStudentFeedUseCaseProvider;
    this.getAnalyzedFeedUseCaseProvider = getAnalyzedFeedUseCaseProvider;
    this.postStudentFeedReactionUseCaseProvider = postStudentFeedReactionUseCaseProvider;
    this.deleteReactionUseCaseProvider = deleteReactionUseCaseProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.getInboxExternalLinkUseCaseProvider = getInboxExternalLinkUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.dismissFeedUseCaseProvider = dismissFeedUseCaseProvider;
    this.utilProvider = utilProvider;
    this.resourceProvider = resourceProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getSubscriptionProductUseCaseProvider = getSubscriptionProductUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public FeedViewModel get() {
    // The arguments are positional and follow newInstance's parameter order. For example,
    // dismissFeedUseCase comes eighth, followed by utilProvider, resourceProvider and
    // setAppStateUseCase. Reordering this list without reordering the constructor would pass
    // values into the wrong parameters, or would fail to compile where the types differ.
    FeedViewModel instance = newInstance(getStudentFeedUseCaseProvider.get(), getAnalyzedFeedUseCaseProvider.get(), postStudentFeedReactionUseCaseProvider.get(), deleteReactionUseCaseProvider.get(), setRelationshipsUseCaseProvider.get(), getInboxExternalLinkUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), dismissFeedUseCaseProvider.get(), utilProvider.get(), resourceProvider.get(), setAppStateUseCaseProvider.get(), appBuildConfigProvider.get(), doIHaveProductUseCaseProvider.get(), getSubscriptionProductUseCaseProvider.get(), eventTrackerProvider.get());
    // This step must follow construction, because the observer is set on the finished view model.
    // Without it, FeedViewModel would lack the observer its base class expects to receive by
    // injection.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * This overload adapts javax.inject providers for callers that hold them.
   */
  public static FeedViewModel_Factory create(
      javax.inject.Provider<GetStudentFeedUseCase> getStudentFeedUseCaseProvider,
      javax.inject.Provider<GetAnalyzedFeedUseCase> getAnalyzedFeedUseCaseProvider,
      javax.inject.Provider<PostStudentFeedReactionUseCase> postStudentFeedReactionUseCaseProvider,
      javax.inject.Provider<DeleteReactionUseCase> deleteReactionUseCaseProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<GetInboxExternalLinkUseCase> getInboxExternalLinkUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<DismissFeedUseCase> dismissFeedUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Providers.asDaggerProvider wraps each of the sixteen providers, keeping the constructor's
    // order.
    return new FeedViewModel_Factory(Providers.asDaggerProvider(getStudentFeedUseCaseProvider), Providers.asDaggerProvider(getAnalyzedFeedUseCaseProvider), Providers.asDaggerProvider(postStudentFeedReactionUseCaseProvider), Providers.asDaggerProvider(deleteReactionUseCaseProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(getInboxExternalLinkUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(dismissFeedUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(getSubscriptionProductUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * This overload passes Dagger providers through unchanged.
   */
  public static FeedViewModel_Factory create(
      Provider<GetStudentFeedUseCase> getStudentFeedUseCaseProvider,
      Provider<GetAnalyzedFeedUseCase> getAnalyzedFeedUseCaseProvider,
      Provider<PostStudentFeedReactionUseCase> postStudentFeedReactionUseCaseProvider,
      Provider<DeleteReactionUseCase> deleteReactionUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<GetInboxExternalLinkUseCase> getInboxExternalLinkUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<DismissFeedUseCase> dismissFeedUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new FeedViewModel_Factory(getStudentFeedUseCaseProvider, getAnalyzedFeedUseCaseProvider, postStudentFeedReactionUseCaseProvider, deleteReactionUseCaseProvider, setRelationshipsUseCaseProvider, getInboxExternalLinkUseCaseProvider, getRegisteredUserUseCaseProvider, dismissFeedUseCaseProvider, utilProvider, resourceProvider, setAppStateUseCaseProvider, appBuildConfigProvider, doIHaveProductUseCaseProvider, getSubscriptionProductUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * newInstance only calls the constructor with fifteen dependencies. Anyone using it directly
   * must inject the network connectivity observer separately, for example through
   * FeedViewModel_MembersInjector.
   */
  public static FeedViewModel newInstance(GetStudentFeedUseCase getStudentFeedUseCase,
      GetAnalyzedFeedUseCase getAnalyzedFeedUseCase,
      PostStudentFeedReactionUseCase postStudentFeedReactionUseCase,
      DeleteReactionUseCase deleteReactionUseCase, SetRelationshipsUseCase setRelationshipsUseCase,
      GetInboxExternalLinkUseCase getInboxExternalLinkUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, DismissFeedUseCase dismissFeedUseCase,
      UtilProvider utilProvider, ResourceProvider resourceProvider,
      SetAppStateUseCase setAppStateUseCase, AppBuildConfig appBuildConfig,
      DoIHaveProductUseCase doIHaveProductUseCase,
      GetSubscriptionProductUseCase getSubscriptionProductUseCase, EventTracker eventTracker) {
    return new FeedViewModel(getStudentFeedUseCase, getAnalyzedFeedUseCase, postStudentFeedReactionUseCase, deleteReactionUseCase, setRelationshipsUseCase, getInboxExternalLinkUseCase, getRegisteredUserUseCase, dismissFeedUseCase, utilProvider, resourceProvider, setAppStateUseCase, appBuildConfig, doIHaveProductUseCase, getSubscriptionProductUseCase, eventTracker);
  }
}
