/*
 * Exposes KeyModule's key-set value as a Factory: get() and the static provide() both delegate to
 * KeyModule.provide(), so every call yields true, and create() always returns one shared instance.
 */
package valsalio.amooz.feature_settings.screen.report;

import dagger.internal.Factory;

public final class ReportSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is built when InstanceHolder is first touched, and JVM class
   * initialization makes that creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final ReportSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
