/*
 * Builds OtherProfileViewModel instances from fifteen providers. Fourteen of them feed the
 * constructor: the saved state handle, student domain use cases for profile, XP, goal,
 * relationship, achievement and attribute data, two shop domain use cases, and the resource, util
 * and event tracking helpers. The fifteenth supplies the network connectivity observer, which is
 * set after construction through BaseViewModel_MembersInjector. get() drives the whole path: read
 * every provider, call newInstance, inject the observer, return. The create overloads and the
 * constructor only store providers and never call them.
 */
package valsalio.amooz.feature_student.screen.otherProfile;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_shop_domain.usecase.DoIHaveProductUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetSubscriptionProductUseCase;
import valsalio.amooz.feature_student_domain.usecase.AnalyzeXpUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetOtherUserProfileDataUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserFlowUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetUserDailyGoalUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetUserGainedXpsUseCase;
import valsalio.amooz.feature_student_domain.usecase.ProcessAchievementsUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase;

/**
 * Its only state is the fifteen final provider references fixed in the constructor, so one factory
 * can serve any number of get() calls.
 */
public final class OtherProfileViewModel_Factory implements Factory<OtherProfileViewModel> {
  /**
   * The fields follow the parameter order of newInstance, which get() relies on when it passes
   * provider values by position.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider;

  private final Provider<GetUserDailyGoalUseCase> getUserDailyGoalUseCaseProvider;

  private final Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider;

  private final Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider;

  private final Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider;

  /**
   * This provider and the next one come from the shop domain module rather than the student domain
   * module.
   */
  private final Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider;

  private final Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * This provider is not passed to the view model's constructor. Its value is assigned only after
   * the instance exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * The constructor stores providers without calling them, so no dependency is created until get()
   * runs. A null provider is accepted here and only fails with a NullPointerException when get()
   * dereferences it.
   */
  public OtherProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider,
      Provider<GetUserDailyGoalUseCase> getUserDailyGoalUseCaseProvider,
      Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider,
      Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRegisteredUserFlowUseCaseProvider = getRegisteredUserFlowUseCaseProvider;
    this.getUserDailyGoalUseCaseProvider = getUserDailyGoalUseCaseProvider;
    this.getUserGainedXpsUseCaseProvider = getUserGainedXpsUseCaseProvider;
    this.getOtherUserProfileDataUseCaseProvider = getOtherUserProfileDataUseCaseProvider;
    this.analyzeXpUseCaseProvider = analyzeXpUseCaseProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.processAchievementsUseCaseProvider = processAchievementsUseCaseProvider;
    this.utilProvider = utilProvider;
    this.updateStudentAttributesUseCaseProvider = updateStudentAttributesUseCaseProvider;
    this.doIHaveProductUseCaseProvider = doIHaveProductUseCaseProvider;
    this.getSubscriptionProductUseCaseProvider = getSubscriptionProductUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public OtherProfileViewModel get() {
    // Calls the fourteen constructor providers in parameter order. Every parameter has a distinct
    // type, so swapping two arguments would not compile. If any provider throws, no view model is
    // built and the exception leaves get() unchanged.
    OtherProfileViewModel instance = newInstance(savedStateHandleProvider.get(), getRegisteredUserFlowUseCaseProvider.get(), getUserDailyGoalUseCaseProvider.get(), getUserGainedXpsUseCaseProvider.get(), getOtherUserProfileDataUseCaseProvider.get(), analyzeXpUseCaseProvider.get(), setRelationshipsUseCaseProvider.get(), resourceProvider.get(), processAchievementsUseCaseProvider.get(), utilProvider.get(), updateStudentAttributesUseCaseProvider.get(), doIHaveProductUseCaseProvider.get(), getSubscriptionProductUseCaseProvider.get(), eventTrackerProvider.get());
    // Injection runs after newInstance returns, so the view model's constructor cannot use the
    // observer. The base class helper does the assignment, since the field belongs to the base
    // view model.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Lets callers holding javax.inject providers build the factory. Each provider is adapted by
   * Providers.asDaggerProvider before the constructor sees it. Both overloads end in the same
   * constructor, so the resulting factories behave identically.
   */
  public static OtherProfileViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider,
      javax.inject.Provider<GetUserDailyGoalUseCase> getUserDailyGoalUseCaseProvider,
      javax.inject.Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider,
      javax.inject.Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      javax.inject.Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      javax.inject.Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      javax.inject.Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OtherProfileViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getRegisteredUserFlowUseCaseProvider), Providers.asDaggerProvider(getUserDailyGoalUseCaseProvider), Providers.asDaggerProvider(getUserGainedXpsUseCaseProvider), Providers.asDaggerProvider(getOtherUserProfileDataUseCaseProvider), Providers.asDaggerProvider(analyzeXpUseCaseProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(processAchievementsUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(updateStudentAttributesUseCaseProvider), Providers.asDaggerProvider(doIHaveProductUseCaseProvider), Providers.asDaggerProvider(getSubscriptionProductUseCaseProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Java picks between the two create overloads by the static provider type at the call site. This
   * one passes its arguments through unchanged.
   */
  public static OtherProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRegisteredUserFlowUseCase> getRegisteredUserFlowUseCaseProvider,
      Provider<GetUserDailyGoalUseCase> getUserDailyGoalUseCaseProvider,
      Provider<GetUserGainedXpsUseCase> getUserGainedXpsUseCaseProvider,
      Provider<GetOtherUserProfileDataUseCase> getOtherUserProfileDataUseCaseProvider,
      Provider<AnalyzeXpUseCase> analyzeXpUseCaseProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      Provider<UtilProvider> utilProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<DoIHaveProductUseCase> doIHaveProductUseCaseProvider,
      Provider<GetSubscriptionProductUseCase> getSubscriptionProductUseCaseProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new OtherProfileViewModel_Factory(savedStateHandleProvider, getRegisteredUserFlowUseCaseProvider, getUserDailyGoalUseCaseProvider, getUserGainedXpsUseCaseProvider, getOtherUserProfileDataUseCaseProvider, analyzeXpUseCaseProvider, setRelationshipsUseCaseProvider, resourceProvider, processAchievementsUseCaseProvider, utilProvider, updateStudentAttributesUseCaseProvider, doIHaveProductUseCaseProvider, getSubscriptionProductUseCaseProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model from plain values without member injection. An instance made here
   * lacks the network connectivity observer until OtherProfileViewModel_MembersInjector or
   * BaseViewModel_MembersInjector sets it.
   */
  public static OtherProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRegisteredUserFlowUseCase getRegisteredUserFlowUseCase,
      GetUserDailyGoalUseCase getUserDailyGoalUseCase,
      GetUserGainedXpsUseCase getUserGainedXpsUseCase,
      GetOtherUserProfileDataUseCase getOtherUserProfileDataUseCase,
      AnalyzeXpUseCase analyzeXpUseCase, SetRelationshipsUseCase setRelationshipsUseCase,
      ResourceProvider resourceProvider, ProcessAchievementsUseCase processAchievementsUseCase,
      UtilProvider utilProvider, UpdateStudentAttributesUseCase updateStudentAttributesUseCase,
      DoIHaveProductUseCase doIHaveProductUseCase,
      GetSubscriptionProductUseCase getSubscriptionProductUseCase, EventTracker eventTracker) {
    return new OtherProfileViewModel(savedStateHandle, getRegisteredUserFlowUseCase, getUserDailyGoalUseCase, getUserGainedXpsUseCase, getOtherUserProfileDataUseCase, analyzeXpUseCase, setRelationshipsUseCase, resourceProvider, processAchievementsUseCase, utilProvider, updateStudentAttributesUseCase, doIHaveProductUseCase, getSubscriptionProductUseCase, eventTracker);
  }
}
