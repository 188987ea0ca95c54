package valsalio.amooz.feature_settings.screen.main;

import dagger.internal.Factory;

/**
 * Factory of SettingViewModel_HiltModules.KeyModule.provide (Dagger writes one per module method; the first commit lacks
 * this one). A stateless factory for the marker value; create() always hands out the same shared instance.
 */
public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
