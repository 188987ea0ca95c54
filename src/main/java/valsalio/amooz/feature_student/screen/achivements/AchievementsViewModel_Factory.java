/*
 * Creates AchievementsViewModel instances for Hilt in two stages: get() first builds the view
 * model from eight providers through newInstance, then sets the NetworkConnectivityObserver
 * declared on its base class through BaseViewModel_MembersInjector. The constructor fills the nine
 * provider fields once and they never change. Each get() call asks every provider for a value
 * again, so each call returns a new view model. The create overloads differ only in the provider
 * type they accept.
 */
package valsalio.amooz.feature_student.screen.achivements;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementRewardsUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAchievementsFlowUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesFlowUseCase;
import valsalio.amooz.feature_student_domain.usecase.ProcessAchievementsUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetAppStateUseCase;

public final class AchievementsViewModel_Factory implements Factory<AchievementsViewModel> {
  /**
   * Supplies the view model's saved-state handle, which is the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider;

  private final Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider;

  private final Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider;

  private final Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  /**
   * Unlike the other eight providers, this one never reaches the constructor; its value is set by
   * member injection after the object exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Nothing is resolved here; a null provider would only show up as a NullPointerException once
   * get() calls it.
   */
  public AchievementsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider,
      Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Storing providers rather than values puts off resolving each dependency until get() runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getStudentAttributesFlowUseCaseProvider = getStudentAttributesFlowUseCaseProvider;
    this.getStudentAchievementsFlowUseCaseProvider = getStudentAchievementsFlowUseCaseProvider;
    this.processAchievementsUseCaseProvider = processAchievementsUseCaseProvider;
    this.getStudentAchievementRewardsUseCaseProvider = getStudentAchievementRewardsUseCaseProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public AchievementsViewModel get() {
    // Construction has to come first because the base-class member can only be injected into an
    // existing instance. Java evaluates the arguments left to right, so the eight providers are
    // queried in constructor order.
    AchievementsViewModel instance = newInstance(savedStateHandleProvider.get(), getRegisteredUserUseCaseProvider.get(), getStudentAttributesFlowUseCaseProvider.get(), getStudentAchievementsFlowUseCaseProvider.get(), processAchievementsUseCaseProvider.get(), getStudentAchievementRewardsUseCaseProvider.get(), getAppStateUseCaseProvider.get(), setAppStateUseCaseProvider.get());
    // Until this line runs the observer has not been injected, so code in the view model's
    // constructor cannot rely on it. Without this call, every view model from this factory would
    // lack the injected observer.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  public static AchievementsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      javax.inject.Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider,
      javax.inject.Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      javax.inject.Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider and keeps the
    // constructor's argument order, so the resulting factory behaves the same as one built from
    // Dagger providers.
    return new AchievementsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getStudentAttributesFlowUseCaseProvider), Providers.asDaggerProvider(getStudentAchievementsFlowUseCaseProvider), Providers.asDaggerProvider(processAchievementsUseCaseProvider), Providers.asDaggerProvider(getStudentAchievementRewardsUseCaseProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  public static AchievementsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      Provider<GetStudentAchievementsFlowUseCase> getStudentAchievementsFlowUseCaseProvider,
      Provider<ProcessAchievementsUseCase> processAchievementsUseCaseProvider,
      Provider<GetStudentAchievementRewardsUseCase> getStudentAchievementRewardsUseCaseProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Passes the Dagger providers straight through with no wrapping.
    return new AchievementsViewModel_Factory(savedStateHandleProvider, getRegisteredUserUseCaseProvider, getStudentAttributesFlowUseCaseProvider, getStudentAchievementsFlowUseCaseProvider, processAchievementsUseCaseProvider, getStudentAchievementRewardsUseCaseProvider, getAppStateUseCaseProvider, setAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  /**
   * Takes only the eight constructor dependencies. An instance built here has no
   * NetworkConnectivityObserver injected, so the caller must follow up with
   * BaseViewModel_MembersInjector or AchievementsViewModel_MembersInjector, as get() does.
   */
  public static AchievementsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetStudentAttributesFlowUseCase getStudentAttributesFlowUseCase,
      GetStudentAchievementsFlowUseCase getStudentAchievementsFlowUseCase,
      ProcessAchievementsUseCase processAchievementsUseCase,
      GetStudentAchievementRewardsUseCase getStudentAchievementRewardsUseCase,
      GetAppStateUseCase getAppStateUseCase, SetAppStateUseCase setAppStateUseCase) {
    // Arguments follow the AchievementsViewModel constructor order, and this is the only place in
    // the factory that calls that constructor.
    return new AchievementsViewModel(savedStateHandle, getRegisteredUserUseCase, getStudentAttributesFlowUseCase, getStudentAchievementsFlowUseCase, processAchievementsUseCase, getStudentAchievementRewardsUseCase, getAppStateUseCase, setAppStateUseCase);
  }
}
