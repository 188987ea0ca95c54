/*
 * Supplies WebEngageNotificationCallbackImpl objects to Dagger from six providers: the
 * Application, a NotificationHelper, a UserNotificationHandler, the SetAppStateUseCase, a
 * UtilProvider and a CoroutineScope. The constructor stores the providers, and they are resolved
 * only in get(), which passes the six values to newInstance. The create overloads differ only in
 * whether they first wrap javax.inject providers.
 */
package valsalio.amooz.core.service.impl;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.core.service.NotificationHelper;
import valsalio.amooz.core.service.api.UserNotificationHandler;

public final class WebEngageNotificationCallbackImpl_Factory implements Factory<WebEngageNotificationCallbackImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Typed by the interface, so the implementation handed over is whatever the component binds for
   * UserNotificationHandler.
   */
  private final Provider<UserNotificationHandler> userNotificationHandlerProvider;

  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  private final Provider<UtilProvider> utilProvider;

  /**
   * The CoroutineScope passed as the constructor's last argument, which is named scope there.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only stores the providers; none is called until get(), so an unresolvable dependency fails
   * there and not here.
   */
  public WebEngageNotificationCallbackImpl_Factory(Provider<Application> applicationProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<UserNotificationHandler> userNotificationHandlerProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.userNotificationHandlerProvider = userNotificationHandlerProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.utilProvider = utilProvider;
    this.scopeProvider = scopeProvider;
  }

  /**
   * Each call resolves all six providers in constructor order and builds a new callback object;
   * whether the dependencies are shared across calls depends on their bindings.
   */
  @Override
  public WebEngageNotificationCallbackImpl get() {
    return newInstance(applicationProvider.get(), notificationHelperProvider.get(), userNotificationHandlerProvider.get(), setAppStateUseCaseProvider.get(), utilProvider.get(), scopeProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider before storing it, so the
   * fields hold one provider type whatever the caller passed.
   */
  public static WebEngageNotificationCallbackImpl_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<NotificationHelper> notificationHelperProvider,
      javax.inject.Provider<UserNotificationHandler> userNotificationHandlerProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<CoroutineScope> scopeProvider) {
    return new WebEngageNotificationCallbackImpl_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(notificationHelperProvider), Providers.asDaggerProvider(userNotificationHandlerProvider), Providers.asDaggerProvider(setAppStateUseCaseProvider), Providers.asDaggerProvider(utilProvider), Providers.asDaggerProvider(scopeProvider));
  }

  /**
   * Used when the caller already has Dagger providers; no wrapping is done.
   */
  public static WebEngageNotificationCallbackImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<UserNotificationHandler> userNotificationHandlerProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider, Provider<UtilProvider> utilProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new WebEngageNotificationCallbackImpl_Factory(applicationProvider, notificationHelperProvider, userNotificationHandlerProvider, setAppStateUseCaseProvider, utilProvider, scopeProvider);
  }

  /**
   * Builds the callback from resolved values, letting a caller bypass the providers entirely;
   * get() goes through this same path.
   */
  public static WebEngageNotificationCallbackImpl newInstance(Application application,
      NotificationHelper notificationHelper, UserNotificationHandler userNotificationHandler,
      SetAppStateUseCase setAppStateUseCase, UtilProvider utilProvider,
      CoroutineScope scope) {
    return new WebEngageNotificationCallbackImpl(application, notificationHelper, userNotificationHandler, setAppStateUseCase, utilProvider, scope);
  }
}
