/*
 * Couples the view model's class name, used as a lazy map key, with a field that keeps that type
 * referenced.
 */
package valsalio.amooz.feature_student.screen.otherProfile;

public final class OtherProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.otherProfile.OtherProfileViewModel";

  static OtherProfileViewModel keepFieldType;
}
