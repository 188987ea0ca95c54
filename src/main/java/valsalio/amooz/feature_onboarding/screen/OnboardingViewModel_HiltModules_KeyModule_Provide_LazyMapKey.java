/*
 * Stores OnboardingViewModel's class name as the string key for KeyModule.provide's lazy map
 * entry.
 */
package valsalio.amooz.feature_onboarding.screen;

public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnboardingViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_onboarding.screen.OnboardingViewModel";
}
