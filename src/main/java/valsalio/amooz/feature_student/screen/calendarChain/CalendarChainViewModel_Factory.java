/*
 * Builds a new CalendarChainViewModel each time get runs, from eleven stored providers. Ten of
 * them supply constructor arguments: store, booster-time, consumption, purchase, user, attribute
 * and XP use cases, plus utility and resource helpers. The eleventh supplies the network observer,
 * which is set through BaseViewModel_MembersInjector only after the object is constructed. Both
 * create overloads end in the same constructor. One first wraps javax.inject providers with
 * Providers.asDaggerProvider, and the other passes Dagger providers straight through. Arguments
 * travel by position from fields to newInstance to the view model constructor, so adding or
 * reordering a dependency means changing every one of these lists in step.
 */
package valsalio.amooz.feature_student.screen.calendarChain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.ResourceProvider;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase;
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetAnalyzedXpUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesFlowUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

public final class CalendarChainViewModel_Factory implements Factory<CalendarChainViewModel> {
  /**
   * The first ten providers here are in the order newInstance expects its parameters. The last one
   * is held apart for member injection.
   */
  private final Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  private final Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider;

  private final Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider;

  /**
   * Unlike most fields, this one is named after the type it supplies, so utilProvider.get()
   * returns a UtilProvider; resourceProvider below works the same way.
   */
  private final Provider<UtilProvider> utilProvider;

  private final Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Read only in get, after construction, because the observer lives in an inherited member rather
   * than in the constructor.
   */
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  /**
   * Only stores the providers, so nothing is fetched or built until get is called.
   */
  public CalendarChainViewModel_Factory(
      Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    this.getAnalyzedStoreUseCaseProvider = getAnalyzedStoreUseCaseProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.getTransientConsumptionUseCaseProvider = getTransientConsumptionUseCaseProvider;
    this.setBoosterRemainingTimeUseCaseProvider = setBoosterRemainingTimeUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.getStudentAttributesFlowUseCaseProvider = getStudentAttributesFlowUseCaseProvider;
    this.utilProvider = utilProvider;
    this.getAnalyzedXpUseCaseProvider = getAnalyzedXpUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  @Override
  public CalendarChainViewModel get() {
    // One call makes eleven provider calls: ten here, in argument order, before the constructor
    // runs, and one on the next line. Calling get twice therefore builds two separate view models
    // with twenty-two provider calls in total.
    CalendarChainViewModel instance = newInstance(getAnalyzedStoreUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), getTransientConsumptionUseCaseProvider.get(), setBoosterRemainingTimeUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), getStudentAttributesFlowUseCaseProvider.get(), utilProvider.get(), getAnalyzedXpUseCaseProvider.get(), resourceProvider.get());
    // Any code in the view model's constructor has already run without this observer, because it
    // is set only here.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    return instance;
  }

  /**
   * Lets callers pass javax.inject providers; each is wrapped so the stored fields all share
   * Dagger's provider type.
   */
  public static CalendarChainViewModel_Factory create(
      javax.inject.Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      javax.inject.Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Wraps the eleven arguments one by one, in the same order the constructor declares them.
    return new CalendarChainViewModel_Factory(Providers.asDaggerProvider(getAnalyzedStoreUseCaseProvider), Providers.asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(getTransientConsumptionUseCaseProvider), Providers.asDaggerProvider(setBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(getStudentAttributesFlowUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(getAnalyzedXpUseCaseProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  /**
   * Takes Dagger providers and stores them unwrapped.
   */
  public static CalendarChainViewModel_Factory create(
      Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<GetStudentAttributesFlowUseCase> getStudentAttributesFlowUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<GetAnalyzedXpUseCase> getAnalyzedXpUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new CalendarChainViewModel_Factory(getAnalyzedStoreUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, getTransientConsumptionUseCaseProvider, setBoosterRemainingTimeUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, getRegisteredUserUseCaseProvider, getStudentAttributesFlowUseCaseProvider, utilProvider, getAnalyzedXpUseCaseProvider, resourceProvider, networkConnectivityObserverProvider);
  }

  /**
   * Constructs the view model from ten ready values with no member injection, so the network
   * observer is not set unless the caller does it.
   */
  public static CalendarChainViewModel newInstance(
      GetAnalyzedStoreUseCase getAnalyzedStoreUseCase,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase,
      GetTransientConsumptionUseCase getTransientConsumptionUseCase,
      SetBoosterRemainingTimeUseCase setBoosterRemainingTimeUseCase,
      IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase,
      GetStudentAttributesFlowUseCase getStudentAttributesFlowUseCase, UtilProvider utilProvider,
      GetAnalyzedXpUseCase getAnalyzedXpUseCase, ResourceProvider resourceProvider) {
    // The arguments are positional and must follow the view model constructor's parameter order
    // exactly.
    return new CalendarChainViewModel(getAnalyzedStoreUseCase, getBoosterRemainingTimeUseCase, getTransientConsumptionUseCase, setBoosterRemainingTimeUseCase, isDirectPurchaseSafeUseCase, getRegisteredUserUseCase, getStudentAttributesFlowUseCase, utilProvider, getAnalyzedXpUseCase, resourceProvider);
  }
}
