/*
 * Builds PurchaseViewModel objects for Dagger from twenty-three dependency providers. The
 * constructor only stores the providers, and nothing is resolved until get() runs. get() pulls one
 * value from each provider and passes twenty-two of them, in order, to the view model's
 * constructor through newInstance. It then hands the network connectivity observer to
 * BaseViewModel_MembersInjector for the new instance. The two create overloads differ only in the
 * provider type they accept, and any path that calls newInstance directly must inject the observer
 * separately.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver;
import valsalio.amooz.common_domain.payment.ShopPayment;
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase;
import valsalio.amooz.common_domain.usecase.SyncUseCase;
import valsalio.amooz.dataprovider_api.repository.ResourceProvider;
import valsalio.amooz.feature_reward_domain.usecase.UpdateStudentGemUseCase;
import valsalio.amooz.feature_shared_domain.MediaController;
import valsalio.amooz.feature_shop_domain.usecase.CheckoutUseCase;
import valsalio.amooz.feature_shop_domain.usecase.FinalPurchaseUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetAnalyzedStoreUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStudentGemsUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetTransientConsumptionUseCase;
import valsalio.amooz.feature_shop_domain.usecase.OpenPaymentUseCase;
import valsalio.amooz.feature_shop_domain.usecase.PurchaseUseCase;
import valsalio.amooz.feature_shop_domain.usecase.SetBoosterRemainingTimeUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetRegisteredUserUseCase;
import valsalio.amooz.feature_student_domain.usecase.GetStudentAttributesUseCase;
import valsalio.amooz.feature_student_domain.usecase.IsDirectPurchaseSafeUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  // Supplies the scope passed as the first constructor argument, which newInstance names
  // viewModelScope; like every other provider field, it is read again on each get() call.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider;

  private final Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider;

  private final Provider<CheckoutUseCase> checkoutUseCaseProvider;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<FinalPurchaseUseCase> finalPurchaseUseCaseProvider;

  private final Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider;

  private final Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider;

  private final Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider;

  private final Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider;

  private final Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider;

  private final Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider;

  private final Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider;

  private final Provider<OpenPaymentUseCase> openPaymentUseCaseProvider;

  // This holds a provider of MediaController, despite the field name; it feeds newInstance's
  // mediaController parameter, which is sixteenth in the argument list.
  private final Provider<MediaController> mediaHandlerProvider;

  // The field named utilProvider holds a Provider<UtilProvider>, so utilProvider.get() returns the
  // UtilProvider itself; resourceProvider below follows the same pattern for ResourceProvider.
  private final Provider<UtilProvider> utilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ShopPayment> shopPaymentProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  // This is the only field not forwarded to the constructor: its value reaches the view model
  // through BaseViewModel_MembersInjector after construction, both here in get() and in
  // PurchaseViewModel_MembersInjector.
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  // Stores each provider without calling it or checking it for null, so a null provider surfaces
  // only when get() dereferences it. All arguments are positional, so this parameter order must
  // match the order in which both create overloads pass them.
  public PurchaseViewModel_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<FinalPurchaseUseCase> finalPurchaseUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<OpenPaymentUseCase> openPaymentUseCaseProvider,
      Provider<MediaController> mediaHandlerProvider, Provider<UtilProvider> utilProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ShopPayment> shopPaymentProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Each assignment is one-to-one and the fields are final, so the set of providers is fixed for
    // the life of this factory.
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.getAnalyzedStoreUseCaseProvider = getAnalyzedStoreUseCaseProvider;
    this.getStudentAttributesUseCaseProvider = getStudentAttributesUseCaseProvider;
    this.checkoutUseCaseProvider = checkoutUseCaseProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.finalPurchaseUseCaseProvider = finalPurchaseUseCaseProvider;
    this.getTransientConsumptionUseCaseProvider = getTransientConsumptionUseCaseProvider;
    this.getStudentGemsUseCaseProvider = getStudentGemsUseCaseProvider;
    this.isDirectPurchaseSafeUseCaseProvider = isDirectPurchaseSafeUseCaseProvider;
    this.updateStudentGemUseCaseProvider = updateStudentGemUseCaseProvider;
    this.setBoosterRemainingTimeUseCaseProvider = setBoosterRemainingTimeUseCaseProvider;
    this.getBoosterRemainingTimeUseCaseProvider = getBoosterRemainingTimeUseCaseProvider;
    this.getRegisteredUserUseCaseProvider = getRegisteredUserUseCaseProvider;
    this.openPaymentUseCaseProvider = openPaymentUseCaseProvider;
    this.mediaHandlerProvider = mediaHandlerProvider;
    this.utilProvider = utilProvider;
    this.resourceProvider = resourceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.shopPaymentProvider = shopPaymentProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  // Entry point that Dagger's Factory contract calls each time a PurchaseViewModel is requested;
  // this method keeps no cached instance.
  @Override
  public PurchaseViewModel get() {
    // Java evaluates arguments left to right, so the provider get() calls run in declaration
    // order, from the coroutine scope first to the app state last. Each call of this method yields
    // a new PurchaseViewModel because newInstance uses new. Whether the dependencies themselves
    // are shared across calls depends on how each provider is bound.
    PurchaseViewModel instance = newInstance(coroutineScopeProvider.get(), syncUseCaseProvider.get(), getAnalyzedStoreUseCaseProvider.get(), getStudentAttributesUseCaseProvider.get(), checkoutUseCaseProvider.get(), purchaseUseCaseProvider.get(), finalPurchaseUseCaseProvider.get(), getTransientConsumptionUseCaseProvider.get(), getStudentGemsUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), updateStudentGemUseCaseProvider.get(), setBoosterRemainingTimeUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), openPaymentUseCaseProvider.get(), mediaHandlerProvider.get(), utilProvider.get(), resourceProvider.get(), savedStateHandleProvider.get(), shopPaymentProvider.get(), appBuildConfigProvider.get(), getAppStateUseCaseProvider.get());
    // The observer is set on the already constructed instance, so the view model's constructor
    // runs without it. It is requested only after all twenty-two constructor dependencies are
    // obtained; if this provider throws, the new instance is dropped instead of returned.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The instance is returned only after both construction and observer injection have finished.
    return instance;
  }

  // Overload for callers holding javax.inject.Provider values: each of the twenty-three is wrapped
  // by Providers.asDaggerProvider, so the factory's fields all share the dagger.internal.Provider
  // type.
  public static PurchaseViewModel_Factory create(
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider,
      javax.inject.Provider<SyncUseCase> syncUseCaseProvider,
      javax.inject.Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      javax.inject.Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider,
      javax.inject.Provider<CheckoutUseCase> checkoutUseCaseProvider,
      javax.inject.Provider<PurchaseUseCase> purchaseUseCaseProvider,
      javax.inject.Provider<FinalPurchaseUseCase> finalPurchaseUseCaseProvider,
      javax.inject.Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      javax.inject.Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      javax.inject.Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      javax.inject.Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      javax.inject.Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      javax.inject.Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      javax.inject.Provider<OpenPaymentUseCase> openPaymentUseCaseProvider,
      javax.inject.Provider<MediaController> mediaHandlerProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<ResourceProvider> resourceProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ShopPayment> shopPaymentProvider,
      javax.inject.Provider<AppBuildConfig> appBuildConfigProvider,
      javax.inject.Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      javax.inject.Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // The wrapped providers are passed in the constructor's declared order, with the network
    // observer provider last.
    return new PurchaseViewModel_Factory(Providers.asDaggerProvider(coroutineScopeProvider), Providers.asDaggerProvider(syncUseCaseProvider), Providers.asDaggerProvider(getAnalyzedStoreUseCaseProvider), Providers.asDaggerProvider(getStudentAttributesUseCaseProvider), Providers.asDaggerProvider(checkoutUseCaseProvider), Providers.asDaggerProvider(purchaseUseCaseProvider), Providers.asDaggerProvider(finalPurchaseUseCaseProvider), Providers.asDaggerProvider(getTransientConsumptionUseCaseProvider), Providers.asDaggerProvider(getStudentGemsUseCaseProvider), Providers.asDaggerProvider(isDirectPurchaseSafeUseCaseProvider), Providers.asDaggerProvider(updateStudentGemUseCaseProvider), Providers.asDaggerProvider(setBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(getBoosterRemainingTimeUseCaseProvider), Providers.asDaggerProvider(getRegisteredUserUseCaseProvider), Providers.asDaggerProvider(openPaymentUseCaseProvider), Providers.asDaggerProvider(mediaHandlerProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(resourceProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(shopPaymentProvider), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(getAppStateUseCaseProvider), Providers.asDaggerProvider(networkConnectivityObserverProvider));
  }

  // Overload for callers that already hold dagger.internal.Provider values; it passes them through
  // unchanged, so it behaves exactly like calling the constructor.
  public static PurchaseViewModel_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider, Provider<SyncUseCase> syncUseCaseProvider,
      Provider<GetAnalyzedStoreUseCase> getAnalyzedStoreUseCaseProvider,
      Provider<GetStudentAttributesUseCase> getStudentAttributesUseCaseProvider,
      Provider<CheckoutUseCase> checkoutUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<FinalPurchaseUseCase> finalPurchaseUseCaseProvider,
      Provider<GetTransientConsumptionUseCase> getTransientConsumptionUseCaseProvider,
      Provider<GetStudentGemsUseCase> getStudentGemsUseCaseProvider,
      Provider<IsDirectPurchaseSafeUseCase> isDirectPurchaseSafeUseCaseProvider,
      Provider<UpdateStudentGemUseCase> updateStudentGemUseCaseProvider,
      Provider<SetBoosterRemainingTimeUseCase> setBoosterRemainingTimeUseCaseProvider,
      Provider<GetBoosterRemainingTimeUseCase> getBoosterRemainingTimeUseCaseProvider,
      Provider<GetRegisteredUserUseCase> getRegisteredUserUseCaseProvider,
      Provider<OpenPaymentUseCase> openPaymentUseCaseProvider,
      Provider<MediaController> mediaHandlerProvider, Provider<UtilProvider> utilProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<ShopPayment> shopPaymentProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    return new PurchaseViewModel_Factory(coroutineScopeProvider, syncUseCaseProvider, getAnalyzedStoreUseCaseProvider, getStudentAttributesUseCaseProvider, checkoutUseCaseProvider, purchaseUseCaseProvider, finalPurchaseUseCaseProvider, getTransientConsumptionUseCaseProvider, getStudentGemsUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, updateStudentGemUseCaseProvider, setBoosterRemainingTimeUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, getRegisteredUserUseCaseProvider, openPaymentUseCaseProvider, mediaHandlerProvider, utilProvider, resourceProvider, savedStateHandleProvider, shopPaymentProvider, appBuildConfigProvider, getAppStateUseCaseProvider, networkConnectivityObserverProvider);
  }

  // Builds the view model from already resolved objects, without any provider. Unlike get(), it
  // does not supply the network connectivity observer, so a caller using it alone must follow up
  // with PurchaseViewModel_MembersInjector or BaseViewModel_MembersInjector.
  public static PurchaseViewModel newInstance(CoroutineScope viewModelScope, SyncUseCase syncUseCase,
      GetAnalyzedStoreUseCase getAnalyzedStoreUseCase,
      GetStudentAttributesUseCase getStudentAttributesUseCase, CheckoutUseCase checkoutUseCase,
      PurchaseUseCase purchaseUseCase, FinalPurchaseUseCase finalPurchaseUseCase,
      GetTransientConsumptionUseCase getTransientConsumptionUseCase,
      GetStudentGemsUseCase getStudentGemsUseCase,
      IsDirectPurchaseSafeUseCase isDirectPurchaseSafeUseCase,
      UpdateStudentGemUseCase updateStudentGemUseCase,
      SetBoosterRemainingTimeUseCase setBoosterRemainingTimeUseCase,
      GetBoosterRemainingTimeUseCase getBoosterRemainingTimeUseCase,
      GetRegisteredUserUseCase getRegisteredUserUseCase, OpenPaymentUseCase openPaymentUseCase,
      MediaController mediaController, UtilProvider utilProvider, ResourceProvider resourceProvider,
      SavedStateHandle savedStateHandle, ShopPayment shopPayment, AppBuildConfig appBuildConfig,
      GetAppStateUseCase getAppStateUseCase) {
    // The constructor receives everything from the coroutine scope through the app state use case
    // in this exact order. The observer is not a constructor parameter, which is why get() injects
    // it in a separate step.
    return new PurchaseViewModel(viewModelScope, syncUseCase, getAnalyzedStoreUseCase, getStudentAttributesUseCase, checkoutUseCase, purchaseUseCase, finalPurchaseUseCase, getTransientConsumptionUseCase, getStudentGemsUseCase, isDirectPurchaseSafeUseCase, updateStudentGemUseCase, setBoosterRemainingTimeUseCase, getBoosterRemainingTimeUseCase, getRegisteredUserUseCase, openPaymentUseCase, mediaController, utilProvider, resourceProvider, savedStateHandle, shopPayment, appBuildConfig, getAppStateUseCase);
  }
}
