package valsalio.amooz.feature_student.screen.myProfile;

public final class MyProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced so the lazy class key name stays resolvable.
  static MyProfileViewModel keepFieldType;

  /**
   * Must equal MyProfileViewModel's fully qualified name; update it when the class moves.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.myProfile.MyProfileViewModel";
}
