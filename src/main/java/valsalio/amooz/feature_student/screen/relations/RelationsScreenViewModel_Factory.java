/*
 * Builds RelationsScreenViewModel objects for the dependency graph. The constructor only stores
 * ten providers. Each call to get() takes one value from nine of them and passes those values to
 * newInstance, which calls the view model constructor. It then gives the tenth value, a
 * NetworkConnectivityObserver, to the new object through BaseViewModel_MembersInjector. The two
 * static create overloads differ only in the provider type they accept. newInstance can also be
 * called on its own, which builds a view model without the observer step.
 */
package valsalio.amooz.feature_student.screen.relations;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.EventTracker;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentsRelationshipsUseCase;
import valsalio.amooz.feature_student_domain.usecase.SetRelationshipsUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesInPlaceUseCase;
import valsalio.amooz.feature_student_domain.usecase.UpdateStudentAttributesUseCase;

/**
 * Holds no state besides these final providers, which are set once, so one factory can serve any
 * number of get() calls.
 */
public final class RelationsScreenViewModel_Factory implements Factory<RelationsScreenViewModel> {
  /**
   * Supplies the SavedStateHandle; like every provider field, it is read only inside get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider;

  private final Provider<GetStudentsRelationshipsUseCase> getStudentsRelationshipsUseCaseProvider;

  private final Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider;

  private final Provider<UpdateStudentAttributesInPlaceUseCase> updateStudentAttributesInPlaceUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UtilProvider> utilProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Kept apart from the other nine because its value is not a constructor argument; get() applies
   * it only after the object exists.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Stores the providers as given without calling any of them, so no dependency is resolved until
   * get() runs.
   */
  public RelationsScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<GetStudentsRelationshipsUseCase> getStudentsRelationshipsUseCaseProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<UpdateStudentAttributesInPlaceUseCase> updateStudentAttributesInPlaceUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.setRelationshipsUseCaseProvider = setRelationshipsUseCaseProvider;
    this.getStudentsRelationshipsUseCaseProvider = getStudentsRelationshipsUseCaseProvider;
    this.updateStudentAttributesUseCaseProvider = updateStudentAttributesUseCaseProvider;
    this.updateStudentAttributesInPlaceUseCaseProvider = updateStudentAttributesInPlaceUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.utilProvider = utilProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public RelationsScreenViewModel get() {
    // Java evaluates arguments left to right, so the nine providers are asked in the order listed,
    // from savedStateHandleProvider to eventTrackerProvider. newInstance always calls new, so two
    // calls to get() yield two distinct view models.
    RelationsScreenViewModel instance = newInstance(savedStateHandleProvider.get(), setRelationshipsUseCaseProvider.get(), getStudentsRelationshipsUseCaseProvider.get(), updateStudentAttributesUseCaseProvider.get(), updateStudentAttributesInPlaceUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), resourceProvider.get(), utilProvider.get(), eventTrackerProvider.get());
    // The observer is supplied only after the constructor has returned, so nothing in the
    // constructor can receive it from this call. A caller that uses newInstance directly does not
    // get this step.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject.Provider values and wraps each one with Providers.asDaggerProvider before
   * building the factory, so callers that hold the standard interface type can still use this
   * class. The wrapping keeps the argument order unchanged.
   */
  public static RelationsScreenViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      javax.inject.Provider<GetStudentsRelationshipsUseCase> getStudentsRelationshipsUseCaseProvider,
      javax.inject.Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      javax.inject.Provider<UpdateStudentAttributesInPlaceUseCase> updateStudentAttributesInPlaceUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<EventTracker> eventTrackerProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RelationsScreenViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(setRelationshipsUseCaseProvider), Providers.asDaggerProvider(getStudentsRelationshipsUseCaseProvider), Providers.asDaggerProvider(updateStudentAttributesUseCaseProvider), Providers.asDaggerProvider(updateStudentAttributesInPlaceUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(eventTrackerProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Passes the Dagger provider values straight to the constructor, with no wrapping.
   */
  public static RelationsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SetRelationshipsUseCase> setRelationshipsUseCaseProvider,
      Provider<GetStudentsRelationshipsUseCase> getStudentsRelationshipsUseCaseProvider,
      Provider<UpdateStudentAttributesUseCase> updateStudentAttributesUseCaseProvider,
      Provider<UpdateStudentAttributesInPlaceUseCase> updateStudentAttributesInPlaceUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<UtilProvider> utilProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new RelationsScreenViewModel_Factory(savedStateHandleProvider, setRelationshipsUseCaseProvider, getStudentsRelationshipsUseCaseProvider, updateStudentAttributesUseCaseProvider, updateStudentAttributesInPlaceUseCaseProvider, getRegisteredUserUseCaseProvider, resourceProvider, utilProvider, eventTrackerProvider, networkConnectivityObserverProvider);
  }

  /**
   * Builds a view model from values that are already resolved, in the constructor's own argument
   * order. The observer is not a parameter here, so an object made this way has not had it
   * injected.
   */
  public static RelationsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      SetRelationshipsUseCase setRelationshipsUseCase,
      GetStudentsRelationshipsUseCase getStudentsRelationshipsUseCase,
      UpdateStudentAttributesUseCase updateStudentAttributesUseCase,
      UpdateStudentAttributesInPlaceUseCase updateStudentAttributesInPlaceUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, ResourceProvider resourceProvider,
      UtilProvider utilProvider, EventTracker eventTracker) {
    return new RelationsScreenViewModel(savedStateHandle, setRelationshipsUseCase, getStudentsRelationshipsUseCase, updateStudentAttributesUseCase, updateStudentAttributesInPlaceUseCase, getRegisteredUserUseCase, resourceProvider, utilProvider, eventTracker);
  }
}
