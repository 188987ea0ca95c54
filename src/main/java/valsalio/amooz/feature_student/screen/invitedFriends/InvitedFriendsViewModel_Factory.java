/*
 * Builds InvitedFriendsViewModel instances for the dependency graph. get() pulls one value from
 * each of seven providers, passes six of them to the constructor through newInstance, and then
 * sets the network connectivity observer on the base view model. The two create overloads differ
 * only in provider type, and the javax.inject one is wrapped into Dagger providers first. Because
 * the observer is assigned after construction, code run by the view model's constructor cannot see
 * it.
 */
package valsalio.amooz.feature_student.screen.invitedFriends;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetInvitedFriendsUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetOtherUserProfileDataUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateFeedReactionUseCase;

/**
 * Holds one provider per dependency, each set once in the constructor and never reassigned.
 */
public final class InvitedFriendsViewModel_Factory implements Factory<InvitedFriendsViewModel> {
  private final Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider;

  private final Provider<UpdateFeedReactionUseCase> updateFeedReactionUseCaseProvider;

  /**
   * Not a constructor argument of the view model; get() uses it only for member injection after
   * the instance exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  public InvitedFriendsViewModel_Factory(
      Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      Provider<UpdateFeedReactionUseCase> updateFeedReactionUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Stores the providers without calling them, so no dependency is resolved until get() runs.
    this.getInvitedFriendsUseCaseProvider = getInvitedFriendsUseCaseProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getOtherUserProfileDataUseCaseProvider = getOtherUserProfileDataUseCaseProvider;
    this.updateFeedReactionUseCaseProvider = updateFeedReactionUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public InvitedFriendsViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in the constructor's
    // parameter order. Each call builds a fresh view model because newInstance always uses new. If
    // the constructor's parameters are reordered, this line and newInstance must match.
    InvitedFriendsViewModel instance = newInstance(getInvitedFriendsUseCaseProvider.get(), setRelationshipsUseCaseProvider.get(), resourceProvider.get(), getRegisteredUserUseCaseProvider.get(), getOtherUserProfileDataUseCaseProvider.get(), updateFeedReactionUseCaseProvider.get());
    // Must follow construction: the observer is a base-class member rather than a constructor
    // argument, so it can only be set on the finished instance.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Takes javax.inject providers and adapts each with Providers.asDaggerProvider, keeping the same
   * argument order, before calling the constructor.
   */
  public static InvitedFriendsViewModel_Factory create(
      javax.inject.Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      javax.inject.Provider<UpdateFeedReactionUseCase> updateFeedReactionUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new InvitedFriendsViewModel_Factory(Providers.asDaggerProvider(getInvitedFriendsUseCaseProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getOtherUserProfileDataUseCaseProvider), Providers.asDaggerProvider(updateFeedReactionUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger providers directly and passes them through unchanged.
   */
  public static InvitedFriendsViewModel_Factory create(
      Provider<GetInvitedFriendsUseCase> getInvitedFriendsUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      Provider<UpdateFeedReactionUseCase> updateFeedReactionUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new InvitedFriendsViewModel_Factory(getInvitedFriendsUseCaseProvider, setRelationshipsUseCaseProvider, resourceProvider, getRegisteredUserUseCaseProvider, getOtherUserProfileDataUseCaseProvider, updateFeedReactionUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Only constructs the view model and does not set the network connectivity observer. A caller
   * using this directly must inject the observer itself, as get() does.
   */
  public static InvitedFriendsViewModel newInstance(
      GetInvitedFriendsUseCase getInvitedFriendsUseCase,
      SetRelationshipsUseCase setRelationshipsUseCase, ResourceProvider resourceProvider,
      GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetOtherUserProfileDataUseCase getOtherUserProfileDataUseCase,
      UpdateFeedReactionUseCase updateFeedReactionUseCase) {
    return new InvitedFriendsViewModel(getInvitedFriendsUseCase, setRelationshipsUseCase, resourceProvider, getRegisteredUserUseCase, getOtherUserProfileDataUseCase, updateFeedReactionUseCase);
  }
}
