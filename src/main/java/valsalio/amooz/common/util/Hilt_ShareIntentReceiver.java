package valsalio.amooz.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * ShareIntentReceiver's Hilt base, as Hilt's processor writes it for an @AndroidEntryPoint receiver (the first commit lacks
 * it): the receiver is injected from the application's component when its onReceive calls super.onReceive.
 */
public abstract class Hilt_ShareIntentReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  Hilt_ShareIntentReceiver() {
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
          ((ShareIntentReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectShareIntentReceiver(UnsafeCasts.<ShareIntentReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
