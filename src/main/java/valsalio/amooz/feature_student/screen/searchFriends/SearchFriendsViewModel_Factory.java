/*
 * Builds SearchFriendsViewModel objects. Each get() call resolves six providers and passes their
 * values to newInstance, which invokes the constructor. It then gives the seventh value, a
 * NetworkConnectivityObserver, to the new object through BaseViewModel_MembersInjector. Unlike the
 * relations screen factory, it passes in no SavedStateHandle or EventTracker. The two create
 * overloads differ only in which provider type they take.
 */
package valsalio.amooz.feature_student.screen.searchFriends;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.SearchUserFriendSuggestionsUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase;

public final class SearchFriendsViewModel_Factory implements Factory<SearchFriendsViewModel> {
  /**
   * Named without the UseCase suffix that its type carries; newInstance receives its value as
   * searchUserFriendSuggestionsUseCase.
   */
  private final Provider<SearchUserFriendSuggestionsUseCase> searchUserFriendSuggestionsProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  /**
   * Kept out of the constructor call; get() applies it only after the view model exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the seven providers without calling any of them, so nothing is resolved until get()
   * runs.
   */
  public SearchFriendsViewModel_Factory(
      Provider<SearchUserFriendSuggestionsUseCase> searchUserFriendSuggestionsProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.searchUserFriendSuggestionsProvider = searchUserFriendSuggestionsProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.utilProvider = utilProvider;
    this.updateStudentAttributesUseCaseProvider = updateStudentAttributesUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public SearchFriendsViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in order from the
    // suggestions search to the registered user. Because newInstance always uses new, every get()
    // returns a distinct view model.
    SearchFriendsViewModel instance = newInstance(searchUserFriendSuggestionsProvider.get(), setRelationshipsUseCaseProvider.get(), resourceProvider.get(), utilProvider.get(), updateStudentAttributesUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get());
    // The observer is supplied only after the constructor has returned, so the constructor cannot
    // receive it from this call. Direct callers of newInstance do not get this step.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider and keeps the argument order,
   * so callers that hold the standard interface can build this factory.
   */
  public static SearchFriendsViewModel_Factory create(
      javax.inject.Provider<SearchUserFriendSuggestionsUseCase> searchUserFriendSuggestionsProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SearchFriendsViewModel_Factory(Providers.asDaggerProvider(searchUserFriendSuggestionsProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(updateStudentAttributesUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Hands the Dagger providers to the constructor unchanged.
   */
  public static SearchFriendsViewModel_Factory create(
      Provider<SearchUserFriendSuggestionsUseCase> searchUserFriendSuggestionsProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new SearchFriendsViewModel_Factory(searchUserFriendSuggestionsProvider, setRelationshipsUseCaseProvider, resourceProvider, utilProvider, updateStudentAttributesUseCaseProvider, getRegisteredUserUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * The argument order here differs from the relations screen: the resource and util providers
   * come before the attribute update and registered user use cases. The observer is not a
   * parameter.
   */
  public static SearchFriendsViewModel newInstance(
      SearchUserFriendSuggestionsUseCase searchUserFriendSuggestionsUseCase,
      SetRelationshipsUseCase setRelationshipsUseCase, ResourceProvider resourceProvider,
      UtilProvider utilProvider, UpdateStudentAttributesUseCase updateStudentAttributesUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase) {
    return new SearchFriendsViewModel(searchUserFriendSuggestionsUseCase, setRelationshipsUseCase, resourceProvider, utilProvider, updateStudentAttributesUseCase, getRegisteredUserUseCase);
  }
}
