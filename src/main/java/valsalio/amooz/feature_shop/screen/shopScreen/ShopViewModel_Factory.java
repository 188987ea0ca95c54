/*
 * Builds ShopViewModel instances for Dagger from 26 stored providers. get() resolves 25 of them
 * and passes the values by position to newInstance, which calls the ShopViewModel constructor. It
 * then resolves the last provider, the NetworkConnectivityObserver, and hands it to
 * BaseViewModel_MembersInjector so that member is set after construction. create() and the public
 * constructor take the providers in the same order and only store them, so nothing is resolved
 * until get(). newInstance skips the observer, so a ViewModel made through newInstance alone lacks
 * that member until it is injected separately.
 */
package valsalio.amooz.feature_shop.screen.shopScreen;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common.base.BaseViewModel_MembersInjector;
import valsalio.amooz.common_domain.AppBuildConfig;
import valsalio.amooz.common_domain.EventTracker;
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
import valsalio.amooz.feature_shop_domain.usecase.GetGemExchangeValueUseCase;
import valsalio.amooz.feature_shop_domain.usecase.GetStoreProductsUseCase;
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
    "KotlinInternalInJava"
})
public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  // Every dependency is held as a Provider rather than as a value, so each get() asks each
  // provider again; whether that yields a shared or a new object is decided by the provider, not
  // by this factory.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider;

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

  // Typed as MediaController despite the field name; it feeds the mediaHandler parameter of
  // newInstance.
  private final Provider<MediaController> mediaHandlerProvider;

  // This field is a Provider of UtilProvider; get() unwraps it once to pass a UtilProvider to the
  // constructor, and resourceProvider below works the same way for ResourceProvider.
  private final Provider<UtilProvider> utilProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ShopPayment> shopPaymentProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<GetAppStateUseCase> getAppStateUseCaseProvider;

  private final Provider<GetGemExchangeValueUseCase> getGemExchangeValueUseCaseProvider;

  // The only provider not passed to the ShopViewModel constructor; get() calls it after
  // construction, and it is the 26th and last parameter of both the constructor and create().
  private final Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider;

  // Stores the providers without calling them and without null checks; a null provider only fails,
  // with a NullPointerException, when get() reaches its get() call. Arguments are matched by
  // position, so this parameter order must stay in step with create().
  public ShopViewModel_Factory(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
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
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopPayment> shopPaymentProvider, Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetGemExchangeValueUseCase> getGemExchangeValueUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Plain field copies; their order has no effect because no provider is called here.
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.getStoreProductsUseCaseProvider = getStoreProductsUseCaseProvider;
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
    this.eventTrackerProvider = eventTrackerProvider;
    this.getAppStateUseCaseProvider = getAppStateUseCaseProvider;
    this.getGemExchangeValueUseCaseProvider = getGemExchangeValueUseCaseProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  // Returns a new ShopViewModel on each call and keeps no reference to it, so any reuse across
  // calls is up to the caller.
  @Override
  public ShopViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in declaration order:
    // coroutineScopeProvider first, getGemExchangeValueUseCaseProvider 25th. If, say, the 10th
    // provider (getStudentGemsUseCaseProvider) throws, the first nine have already been resolved,
    // no ShopViewModel is created, and the observer provider is never called.
    ShopViewModel instance = newInstance(coroutineScopeProvider.get(), syncUseCaseProvider.get(), getStoreProductsUseCaseProvider.get(), getAnalyzedStoreUseCaseProvider.get(), getStudentAttributesUseCaseProvider.get(), checkoutUseCaseProvider.get(), purchaseUseCaseProvider.get(), finalPurchaseUseCaseProvider.get(), getTransientConsumptionUseCaseProvider.get(), getStudentGemsUseCaseProvider.get(), isDirectPurchaseSafeUseCaseProvider.get(), updateStudentGemUseCaseProvider.get(), setBoosterRemainingTimeUseCaseProvider.get(), getBoosterRemainingTimeUseCaseProvider.get(), getRegisteredUserUseCaseProvider.get(), openPaymentUseCaseProvider.get(), mediaHandlerProvider.get(), utilProvider.get(), resourceProvider.get(), savedStateHandleProvider.get(), shopPaymentProvider.get(), appBuildConfigProvider.get(), eventTrackerProvider.get(), getAppStateUseCaseProvider.get(), getGemExchangeValueUseCaseProvider.get());
    // Runs after the constructor has returned, so constructor and initializer code in
    // ShopViewModel or its base class cannot yet see the injected observer. This step cannot move
    // before newInstance, because the instance does not exist until then.
    BaseViewModel_MembersInjector.injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    // The instance is returned only after member injection, so a caller of get() receives it with
    // the observer step done unless that step threw.
    return instance;
  }

  // Same as calling the constructor; the 26 providers must be given in the listed order, with the
  // observer provider last.
  public static ShopViewModel_Factory create(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<SyncUseCase> syncUseCaseProvider,
      Provider<GetStoreProductsUseCase> getStoreProductsUseCaseProvider,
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
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ShopPayment> shopPaymentProvider, Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GetAppStateUseCase> getAppStateUseCaseProvider,
      Provider<GetGemExchangeValueUseCase> getGemExchangeValueUseCaseProvider,
      Provider<NetworkConnectivityObserver> networkConnectivityObserverProvider) {
    // Forwards every argument by position to the constructor without change.
    return new ShopViewModel_Factory(coroutineScopeProvider, syncUseCaseProvider, getStoreProductsUseCaseProvider, getAnalyzedStoreUseCaseProvider, getStudentAttributesUseCaseProvider, checkoutUseCaseProvider, purchaseUseCaseProvider, finalPurchaseUseCaseProvider, getTransientConsumptionUseCaseProvider, getStudentGemsUseCaseProvider, isDirectPurchaseSafeUseCaseProvider, updateStudentGemUseCaseProvider, setBoosterRemainingTimeUseCaseProvider, getBoosterRemainingTimeUseCaseProvider, getRegisteredUserUseCaseProvider, openPaymentUseCaseProvider, mediaHandlerProvider, utilProvider, resourceProvider, savedStateHandleProvider, shopPaymentProvider, appBuildConfigProvider, eventTrackerProvider, getAppStateUseCaseProvider, getGemExchangeValueUseCaseProvider, networkConnectivityObserverProvider);
  }

  // Constructs ShopViewModel directly from already-resolved values, taking 25 arguments in the
  // constructor's order. It does not set the NetworkConnectivityObserver, so a caller using it
  // outside get() must apply ShopViewModel_MembersInjector or BaseViewModel_MembersInjector
  // afterwards.
  public static ShopViewModel newInstance(CoroutineScope coroutineScope, SyncUseCase syncUseCase,
      GetStoreProductsUseCase getStoreProductsUseCase,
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
      MediaController mediaHandler, UtilProvider utilProvider, ResourceProvider resourceProvider,
      SavedStateHandle savedStateHandle, ShopPayment shopPayment, AppBuildConfig appBuildConfig,
      EventTracker eventTracker, GetAppStateUseCase getAppStateUseCase,
      GetGemExchangeValueUseCase getGemExchangeValueUseCase) {
    // Arguments pass through unchanged; for example mediaHandler fills the constructor's 17th
    // position, right after openPaymentUseCase.
    return new ShopViewModel(coroutineScope, syncUseCase, getStoreProductsUseCase, getAnalyzedStoreUseCase, getStudentAttributesUseCase, checkoutUseCase, purchaseUseCase, finalPurchaseUseCase, getTransientConsumptionUseCase, getStudentGemsUseCase, isDirectPurchaseSafeUseCase, updateStudentGemUseCase, setBoosterRemainingTimeUseCase, getBoosterRemainingTimeUseCase, getRegisteredUserUseCase, openPaymentUseCase, mediaHandler, utilProvider, resourceProvider, savedStateHandle, shopPayment, appBuildConfig, eventTracker, getAppStateUseCase, getGemExchangeValueUseCase);
  }
}
