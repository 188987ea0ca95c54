package valsalio.amooz.feature_student.screen.editProfile;

/**
 * Holds the class name used as the lazy map key, and a typed field that keeps the class referenced.
 */
public final class EditProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference that keeps the view model class linked from this key holder. It is never
   * assigned here.
   */
  static EditProfileScreenViewModel keepFieldType;

  /**
   * Must match the name held by the binds-module key holder so both map entries share one key.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.editProfile.EditProfileScreenViewModel";
}
