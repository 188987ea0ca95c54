/*
 * Builds EventTrackerImpl instances for Dagger, each wrapping the Analytics object the provider
 * returns when get runs. Nothing is cached, so two get calls give two trackers, which share one
 * Analytics only if the provider hands back the same object.
 */
package valsalio.amooz.common;

import com.webengage.sdk.android.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTrackerImpl_Factory implements Factory<EventTrackerImpl> {
  private final Provider<Analytics> webEngageAnalyticsProvider;

  public EventTrackerImpl_Factory(Provider<Analytics> webEngageAnalyticsProvider) {
    this.webEngageAnalyticsProvider = webEngageAnalyticsProvider;
  }

  @Override
  public EventTrackerImpl get() {
    return newInstance(webEngageAnalyticsProvider.get());
  }

  public static EventTrackerImpl_Factory create(
      javax.inject.Provider<Analytics> webEngageAnalyticsProvider) {
    // Adapts a javax.inject provider to Dagger's Provider so both overloads reach one constructor.
    return new EventTrackerImpl_Factory(Providers.asDaggerProvider(webEngageAnalyticsProvider));
  }

  public static EventTrackerImpl_Factory create(
      Provider<Analytics> webEngageAnalyticsProvider) {
    return new EventTrackerImpl_Factory(webEngageAnalyticsProvider);
  }

  public static EventTrackerImpl newInstance(Analytics webEngageAnalytics) {
    return new EventTrackerImpl(webEngageAnalytics);
  }
}
