/*
 * Creates a NotificationHelper from the Application through
 * AppModule.INSTANCE.provideNotificationHelper.
 */
package valsalio.amooz.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.core.service.NotificationHelper;

public final class AppModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideNotificationHelperFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NotificationHelper get() {
    // Each call resolves the Application again and asks the module for a helper; this factory
    // caches nothing, so whether the helper is new or shared depends on the module.
    return provideNotificationHelper(appProvider.get());
  }

  public static AppModule_ProvideNotificationHelperFactory create(
      javax.inject.Provider<Application> appProvider) {
    return new AppModule_ProvideNotificationHelperFactory(Providers.<Application>asDaggerProvider(appProvider));
  }

  public static AppModule_ProvideNotificationHelperFactory create(
      Provider<Application> appProvider) {
    return new AppModule_ProvideNotificationHelperFactory(appProvider);
  }

  public static NotificationHelper provideNotificationHelper(Application app) {
    // Static, so code that already holds an Application can get a null-checked helper without
    // building a factory; a null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationHelper(app));
  }
}
