/*
 * Builds the app's EventTracker from an Analytics instance. get() first obtains Analytics from the
 * stored provider, then passes it to AppModule.INSTANCE.provideEventTracker, so an exception from
 * that provider stops the tracker from being built. Nothing is kept between get() calls.
 */
package valsalio.amooz.di;

import com.webengage.sdk.android.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.EventTracker;

public final class AppModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final Provider<Analytics> webEngageAnalyticsProvider;

  public AppModule_ProvideEventTrackerFactory(Provider<Analytics> webEngageAnalyticsProvider) {
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public EventTracker get() {
    return provideEventTracker(webEngageAnalyticsProvider.get());
  }

  public static AppModule_ProvideEventTrackerFactory create(
      javax.inject.Provider<Analytics> webEngageAnalyticsProvider) {
    // Wraps a plain javax.inject provider so that both create overloads end up storing the same
    // dagger.internal.Provider type.
    return new AppModule_ProvideEventTrackerFactory(Providers.<Analytics>asDaggerProvider(webEngageAnalyticsProvider));
  }

  public static AppModule_ProvideEventTrackerFactory create(
      Provider<Analytics> webEngageAnalyticsProvider) {
    return new AppModule_ProvideEventTrackerFactory(webEngageAnalyticsProvider);
  }

  public static EventTracker provideEventTracker(Analytics webEngageAnalytics) {
    // A null tracker from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventTracker(webEngageAnalytics));
  }
}
