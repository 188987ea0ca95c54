/*
 * Builds SuggestedFriendsViewModel objects for dependency injection from eight providers: seven
 * supply constructor arguments and one supplies the network connectivity observer. A call to get
 * first resolves the seven providers and passes their values to newInstance, then hands the
 * finished object to BaseViewModel_MembersInjector so the observer is set on it. Each call to get
 * builds a new view model. The two create overloads differ only in the provider type they accept.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.FriendSuggestionsDismissUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetUserFriendSuggestionsUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase;

/**
 * Callers should obtain instances through create rather than the constructor, so that providers of
 * the other provider type are wrapped first.
 */
public final class SuggestedFriendsViewModel_Factory implements Factory<SuggestedFriendsViewModel> {
  /**
   * The providers are held unresolved, and each one is asked again on every get call rather than
   * once here.
   */
  private final Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsProvider;

  private final Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider;

  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers and calls none of them, so no use case or observer is built until
   * get runs.
   */
  public SuggestedFriendsViewModel_Factory(
      Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsProvider,
      Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getUserFriendSuggestionsProvider = getUserFriendSuggestionsProvider;
    this.friendSuggestionsDismissProvider = friendSuggestionsDismissProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.utilProvider = utilProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.updateStudentAttributesUseCaseProvider = updateStudentAttributesUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public SuggestedFriendsViewModel get() {
    // The arguments are resolved left to right in constructor order; swapping two of the same
    // shape would compile only if their types matched, so the order must follow the view model
    // constructor.
    SuggestedFriendsViewModel instance = newInstance(getUserFriendSuggestionsProvider.get(), friendSuggestionsDismissProvider.get(), setRelationshipsUseCaseProvider.get(), resourceProvider.get(), utilProvider.get(), getRegisteredUserUseCaseProvider.get(), updateStudentAttributesUseCaseProvider.get());
    // The observer is supplied after construction because it is not a constructor argument, so the
    // view model's constructor cannot use it yet.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so the
   * constructor receives the type it stores.
   */
  public static SuggestedFriendsViewModel_Factory create(
      javax.inject.Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsProvider,
      javax.inject.Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SuggestedFriendsViewModel_Factory(Providers.asDaggerProvider(getUserFriendSuggestionsProvider), Providers.asDaggerProvider(friendSuggestionsDismissProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(updateStudentAttributesUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes providers already of the stored type and passes them through unchanged.
   */
  public static SuggestedFriendsViewModel_Factory create(
      Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsProvider,
      Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SuggestedFriendsViewModel_Factory(getUserFriendSuggestionsProvider, friendSuggestionsDismissProvider, setRelationshipsUseCaseProvider, resourceProvider, utilProvider, getRegisteredUserUseCaseProvider, updateStudentAttributesUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from already resolved values only; unlike get, it does not set the
   * network connectivity observer, so a direct caller must do that step itself.
   */
  public static SuggestedFriendsViewModel newInstance(
      GetUserFriendSuggestionsUseCase getUserFriendSuggestionsUseCase,
      FriendSuggestionsDismissUseCase friendSuggestionsDismissUseCase,
      SetRelationshipsUseCase setRelationshipsUseCase, ResourceProvider resourceProvider,
      UtilProvider utilProvider, GetRegisteredUserUseCase getRegisteredUserUseCase,
      UpdateStudentAttributesUseCase updateStudentAttributesUseCase) {
    return new SuggestedFriendsViewModel(getUserFriendSuggestionsUseCase, friendSuggestionsDismissUseCase, setRelationshipsUseCase, resourceProvider, utilProvider, getRegisteredUserUseCase, updateStudentAttributesUseCase);
  }
}
