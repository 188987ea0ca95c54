package valsalio.amooz.feature_student.screen.cefrLevel;

public final class CefrLevelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the class's fully qualified name; update it on rename.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.cefrLevel.CefrLevelViewModel";

  // Typed with the view model class; never read.
  static CefrLevelViewModel keepFieldType;
}
