/*
 * Builds a MyProfileViewModel on demand from fifteen injected providers. Fourteen of them supply
 * the use cases passed positionally to the view model's constructor through newInstance. The
 * fifteenth supplies the NetworkConnectivityObserver, which get() hands over through
 * BaseViewModel_MembersInjector only after construction has finished. Nothing is resolved when the
 * factory itself is built, because each provider is asked for its value only inside get(). The two
 * create overloads differ only in whether the incoming providers still need wrapping as Dagger
 * providers.
 */
package valsalio.amooz.feature_student.screen.myProfile;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.FriendSuggestionsDismissUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetAnalyzedXpUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementRewardsUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementsFlowUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesFlowUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentBadgesUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentProfileUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetUserFriendSuggestionsUseCase;
import valsalio.amooz.feature_student_domain.usecase.ProcessAchievementsUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase;

/**
 * Each call to get() goes through newInstance and `new`, so it returns a separate
 * MyProfileViewModel; whether the use cases inside are shared depends on how their providers are
 * scoped.
 */
public final class MyProfileViewModel_Factory implements Factory<MyProfileViewModel> {
  /**
   * The fourteen use-case providers below are kept in the same order as the view model's
   * constructor parameters, which keeps get() and newInstance easy to check against each other.
   */
  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetStudentProfileUseCase> getStudentProfileUseCaseProvider;

  private final Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider;

  private final Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider;

  private final Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider;

  private final Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider;

  private final Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider;

  private final Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider;

  private final Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider;

  /**
   * Unlike the other providers, this one never reaches the constructor; get() passes its value to
   * the base view model's member injector instead.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers and calls none of them, so a missing or failing binding shows up on
   * the first get() rather than here.
   */
  public MyProfileViewModel_Factory(
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetStudentProfileUseCase> getStudentProfileUseCaseProvider,
      Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider,
      Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider,
      Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getStudentProfileUseCaseProvider = getStudentProfileUseCaseProvider;
    this.getStudentAttributesFlowUseCaseProvider = getStudentAttributesFlowUseCaseProvider;
    this.getAnalyzedXpUseCaseProvider = getAnalyzedXpUseCaseProvider;
    this.getUserFriendSuggestionsUseCaseProvider = getUserFriendSuggestionsUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.friendSuggestionsDismissProvider = friendSuggestionsDismissProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.getStudentAchievementsFlowUseCaseProvider = getStudentAchievementsFlowUseCaseProvider;
    this.processAchievementsUseCaseProvider = processAchievementsUseCaseProvider;
    this.getStudentAchievementRewardsUseCaseProvider = getStudentAchievementRewardsUseCaseProvider;
    this.updateStudentAttributesUseCaseProvider = updateStudentAttributesUseCaseProvider;
    this.getStudentBadgesUseCaseProvider = getStudentBadgesUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Resolves every dependency at call time, so a provider that throws stops construction before
   * any view model exists.
   */
  @Override
  public MyProfileViewModel get() {
    // The argument order must match newInstance exactly; each parameter has its own type, so a
    // swap fails to compile instead of silently mixing dependencies.
    MyProfileViewModel instance = newInstance(getRegisteredUserUseCaseProvider.get(), getStudentProfileUseCaseProvider.get(), getStudentAttributesFlowUseCaseProvider.get(), getAnalyzedXpUseCaseProvider.get(), getUserFriendSuggestionsUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get(), friendSuggestionsDismissProvider.get(), setRelationshipsUseCaseProvider.get(), getStudentAchievementsFlowUseCaseProvider.get(), processAchievementsUseCaseProvider.get(), getStudentAchievementRewardsUseCaseProvider.get(), updateStudentAttributesUseCaseProvider.get(), getStudentBadgesUseCaseProvider.get());
    // Runs after the constructor returns, so code in the MyProfileViewModel constructor cannot
    // rely on the connectivity observer being set yet; it is available once get() hands back the
    // instance.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The returned instance is complete: constructor dependencies plus the injected observer.
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before
   * delegating to the constructor, so callers holding either provider type get the same factory.
   */
  public static MyProfileViewModel_Factory create(
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetStudentProfileUseCase> getStudentProfileUseCaseProvider,
      javax.inject.Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      javax.inject.Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider,
      javax.inject.Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider,
      javax.inject.Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      javax.inject.Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider,
      javax.inject.Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      javax.inject.Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wrapping keeps the order one-to-one with the parameters; the observer provider stays last,
    // matching the constructor's final parameter.
    return new MyProfileViewModel_Factory(Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getStudentProfileUseCaseProvider), Providers.asDaggerProvider(getStudentAttributesFlowUseCaseProvider), Providers.asDaggerProvider(getAnalyzedXpUseCaseProvider), Providers.asDaggerProvider(getUserFriendSuggestionsUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(friendSuggestionsDismissProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(getStudentAchievementsFlowUseCaseProvider), Providers.asDaggerProvider(processAchievementsUseCaseProvider), Providers.asDaggerProvider(getStudentAchievementRewardsUseCaseProvider), Providers.asDaggerProvider(updateStudentAttributesUseCaseProvider), Providers.asDaggerProvider(getStudentBadgesUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they go to the constructor
   * unchanged, with no wrapping.
   */
  public static MyProfileViewModel_Factory create(
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetStudentProfileUseCase> getStudentProfileUseCaseProvider,
      Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider,
      Provider<GetUserFriendSuggestionsUseCase> getUserFriendSuggestionsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<FriendSuggestionsDismissUseCase> friendSuggestionsDismissProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider,
      Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<GetStudentBadgesUseCase> getStudentBadgesUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Same argument order as the constructor, with the observer provider last.
    return new MyProfileViewModel_Factory(getRegisteredUserUseCaseProvider, getStudentProfileUseCaseProvider, getStudentAttributesFlowUseCaseProvider, getAnalyzedXpUseCaseProvider, getUserFriendSuggestionsUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, friendSuggestionsDismissProvider, setRelationshipsUseCaseProvider, getStudentAchievementsFlowUseCaseProvider, processAchievementsUseCaseProvider, getStudentAchievementRewardsUseCaseProvider, updateStudentAttributesUseCaseProvider, getStudentBadgesUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds the view model from already-resolved use cases but injects no members, so a caller
   * using this directly must still supply the connectivity observer, for example through
   * MyProfileViewModel_MembersInjector.
   */
  public static MyProfileViewModel newInstance(GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetStudentProfileUseCase getStudentProfileUseCase,
      GetStudentAttributesFlowUseCase getStudentAttributesFlowUseCase,
      GetAnalyzedXpUseCase getAnalyzedXpUseCase,
      GetUserFriendSuggestionsUseCase getUserFriendSuggestionsUseCase,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase,
      FriendSuggestionsDismissUseCase friendSuggestionsDismissUseCase,
      SetRelationshipsUseCase setRelationshipsUseCase,
      GetStudentAchievementsFlowUseCase getStudentAchievementsFlowUseCase,
      ProcessAchievementsUseCase processAchievementsUseCase,
      GetStudentAchievementRewardsUseCase getStudentAchievementRewardsUseCase,
      UpdateStudentAttributesUseCase updateStudentAttributesUseCase,
      GetStudentBadgesUseCase getStudentBadgesUseCase) {
    // A plain constructor call with the fourteen use cases in declaration order; no providers are
    // involved at this point.
    return new MyProfileViewModel(getRegisteredUserUseCase, getStudentProfileUseCase, getStudentAttributesFlowUseCase, getAnalyzedXpUseCase, getUserFriendSuggestionsUseCase, getAppStateUseCase, setAppStateUseCase, friendSuggestionsDismissUseCase, setRelationshipsUseCase, getStudentAchievementsFlowUseCase, processAchievementsUseCase, getStudentAchievementRewardsUseCase, updateStudentAttributesUseCase, getStudentBadgesUseCase);
  }
}
