package valsalio.amooz.core.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * NotificationDismissedReceiver's Hilt base, as Hilt's processor writes it for an @AndroidEntryPoint receiver (the first commit lacks
 * it): the receiver is injected from the application's component when its onReceive calls super.onReceive.
 */
public abstract class Hilt_NotificationDismissedReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_NotificationDismissedReceiver() {
    super();
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationDismissedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationDismissedReceiver(UnsafeCasts.<NotificationDismissedReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
