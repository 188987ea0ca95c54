/*
 * Declares one method through which an implementing component injects a given ShareIntentReceiver.
 */
package valsalio.amooz.common.util;

public interface ShareIntentReceiver_GeneratedInjector {
  void injectShareIntentReceiver(ShareIntentReceiver shareIntentReceiver);
}
