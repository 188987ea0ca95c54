/*
 * Supplies the Analytics instance through AppModule.INSTANCE.provideWebEngageAnalytics, a call
 * with no arguments, via one shared factory; Analytics is also the input type of
 * AppModule_ProvideEventTrackerFactory.
 */
package valsalio.amooz.di;

import com.webengage.sdk.android.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWebEngageAnalyticsFactory implements Factory<Analytics> {
  @Override
  public Analytics get() {
    return provideWebEngageAnalytics();
  }

  public static AppModule_ProvideWebEngageAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Analytics provideWebEngageAnalytics() {
    // A null from the module becomes a NullPointerException rather than a returned null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebEngageAnalytics());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideWebEngageAnalyticsFactory INSTANCE = new AppModule_ProvideWebEngageAnalyticsFactory();
  }
}
