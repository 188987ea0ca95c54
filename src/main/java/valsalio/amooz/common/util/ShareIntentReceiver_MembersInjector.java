/*
 * Fills the eventTracker field of a ShareIntentReceiver after it is created, taking the value from
 * the provider held since construction. injectMembers asks the provider on each call and routes
 * the result through the static injectEventTracker, which callers with a tracker in hand can also
 * use directly; any earlier value in the field is replaced.
 */
package valsalio.amooz.common.util;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.common_domain.EventTracker;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareIntentReceiver_MembersInjector implements MembersInjector<ShareIntentReceiver> {
  private final Provider<EventTracker> eventTrackerProvider;

  public ShareIntentReceiver_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<ShareIntentReceiver> create(
      Provider<EventTracker> eventTrackerProvider) {
    return new ShareIntentReceiver_MembersInjector(eventTrackerProvider);
  }

  public static MembersInjector<ShareIntentReceiver> create(
      javax.inject.Provider<EventTracker> eventTrackerProvider) {
    // Wraps the javax.inject provider so it fits the Dagger Provider field.
    return new ShareIntentReceiver_MembersInjector(Providers.asDaggerProvider(eventTrackerProvider));
  }

  @Override
  public void injectMembers(ShareIntentReceiver instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  // Direct field write. eventTracker must stay visible within valsalio.amooz.common.util for this to
  // compile.
  public static void injectEventTracker(ShareIntentReceiver instance,
      EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
