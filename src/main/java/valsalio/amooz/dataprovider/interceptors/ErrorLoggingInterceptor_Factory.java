/*
 * Supplies ErrorLoggingInterceptor objects wired with an EventTracker. A factory is obtained
 * through one of the create overloads. Each get call fetches the tracker from its provider and
 * constructs a new interceptor through newInstance, which can also be called directly when a
 * tracker is already at hand.
 */
package valsalio.amooz.dataprovider.interceptors;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.EventTracker;

public final class ErrorLoggingInterceptor_Factory implements Factory<ErrorLoggingInterceptor> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ErrorLoggingInterceptor_Factory(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ErrorLoggingInterceptor get() {
    return newInstance(eventTrackerProvider.get());
  }

  public static ErrorLoggingInterceptor_Factory create(
      javax.inject.Provider<EventTracker> eventTrackerProvider) {
    // Adapts the javax.inject provider to the stored provider type before delegating to the
    // constructor.
    return new ErrorLoggingInterceptor_Factory(Providers.asDaggerProvider(eventTrackerProvider));
  }

  public static ErrorLoggingInterceptor_Factory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new ErrorLoggingInterceptor_Factory(eventTrackerProvider);
  }

  public static ErrorLoggingInterceptor newInstance(EventTracker eventTracker) {
    return new ErrorLoggingInterceptor(eventTracker);
  }
}
