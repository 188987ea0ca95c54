/*
 * Builds the WebEngageNotificationCallbackImpl, the concrete class rather than an interface, from
 * six inputs: the Application, a NotificationHelper, a UserNotificationHandler,
 * SetAppStateUseCase, UtilProvider and a CoroutineScope. get() resolves these in that order and
 * forwards them to AppModule.INSTANCE.provideWebEngageNotificationCallback. NotificationHelper and
 * UserNotificationHandler are the output types of the notification-helper and
 * user-notification-handler factories. Building this callback therefore depends on whatever backs
 * those two providers.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

import valsalio.amooz.common_domain.UtilProvider;
import valsalio.amooz.common_domain.usecase.SetAppStateUseCase;
import valsalio.amooz.core.service.NotificationHelper;
import valsalio.amooz.core.service.api.UserNotificationHandler;
import valsalio.amooz.core.service.impl.WebEngageNotificationCallbackImpl;

public final class AppModule_ProvideWebEngageNotificationCallbackFactory implements Factory<WebEngageNotificationCallbackImpl> {
  /**
   * Application source, the module's first argument; the same type is the input of the
   * NotificationHelper factory.
   */
  private final Provider<Application> applicationProvider;

  /**
   * NotificationHelper source, second argument.
   */
  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Provider of the handler; an exception thrown while building the handler propagates out of this
   * factory's get().
   */
  private final Provider<UserNotificationHandler> userNotificationHandlerProvider;

  /**
   * SetAppStateUseCase source, fourth argument.
   */
  private final Provider<SetAppStateUseCase> setAppStateUseCaseProvider;

  /**
   * UtilProvider source, fifth argument.
   */
  private final Provider<UtilProvider> utilProvider;

  /**
   * Scope passed sixth and last.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public AppModule_ProvideWebEngageNotificationCallbackFactory(
      Provider<Application> applicationProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<UserNotificationHandler> userNotificationHandlerProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.userNotificationHandlerProvider = userNotificationHandlerProvider;
    this.setAppStateUseCaseProvider = setAppStateUseCaseProvider;
    this.utilProvider = utilProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public WebEngageNotificationCallbackImpl get() {
    // Left-to-right evaluation fixes the order Application, NotificationHelper,
    // UserNotificationHandler, use case, util, scope; an exception from any provider stops the
    // chain before the module runs.
    return provideWebEngageNotificationCallback(applicationProvider.get(), notificationHelperProvider.get(), userNotificationHandlerProvider.get(), setAppStateUseCaseProvider.get(), utilProvider.get(), coroutineScopeProvider.get());
  }

  public static AppModule_ProvideWebEngageNotificationCallbackFactory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<NotificationHelper> notificationHelperProvider,
      javax.inject.Provider<UserNotificationHandler> userNotificationHandlerProvider,
      javax.inject.Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      javax.inject.Provider<UtilProvider> utilProvider,
      javax.inject.Provider<CoroutineScope> coroutineScopeProvider) {
    // Each javax.inject argument is adapted with Providers.asDaggerProvider in the same position
    // it takes in get().
    return new AppModule_ProvideWebEngageNotificationCallbackFactory(Providers.<Application>asDaggerProvider(applicationProvider), Providers.<NotificationHelper>asDaggerProvider(notificationHelperProvider), Providers.<UserNotificationHandler>asDaggerProvider(userNotificationHandlerProvider), Providers.<SetAppStateUseCase>asDaggerProvider(setAppStateUseCaseProvider), Providers.<UtilProvider>asDaggerProvider(utilProvider), Providers.<CoroutineScope>asDaggerProvider(coroutineScopeProvider));
  }

  public static AppModule_ProvideWebEngageNotificationCallbackFactory create(
      Provider<Application> applicationProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<UserNotificationHandler> userNotificationHandlerProvider,
      Provider<SetAppStateUseCase> setAppStateUseCaseProvider,
      Provider<UtilProvider> utilProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    // Stores already-adapted dagger.internal providers without wrapping.
    return new AppModule_ProvideWebEngageNotificationCallbackFactory(applicationProvider, notificationHelperProvider, userNotificationHandlerProvider, setAppStateUseCaseProvider, utilProvider, coroutineScopeProvider);
  }

  public static WebEngageNotificationCallbackImpl provideWebEngageNotificationCallback(
      Application application, NotificationHelper notificationHelper,
      UserNotificationHandler userNotificationHandler, SetAppStateUseCase setAppStateUseCase,
      UtilProvider utilProvider, CoroutineScope coroutineScope) {
    // Returns the concrete implementation type; a null from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebEngageNotificationCallback(application, notificationHelper, userNotificationHandler, setAppStateUseCase, utilProvider, coroutineScope));
  }
}
