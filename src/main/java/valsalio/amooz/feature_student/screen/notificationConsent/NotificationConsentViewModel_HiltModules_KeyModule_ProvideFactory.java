/*
 * Supplies the KeyModule marker as a Factory. create returns one shared instance, and get
 * delegates through provide to KeyModule.provide, which boxes the boolean into a Boolean.
 */
package valsalio.amooz.feature_student.screen.notificationConsent;

import dagger.internal.Factory;

public final class NotificationConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationConsentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationConsentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, and JVM class initialisation makes that happen
     * once.
     */
    static final NotificationConsentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationConsentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
