/*
 * Records OnboardingViewModel's class name as the string form of the lazy class key used by
 * BindsModule.binds.
 */
package valsalio.amooz.feature_onboarding.screen;

public final class OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnboardingViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_onboarding.screen.OnboardingViewModel";
}
