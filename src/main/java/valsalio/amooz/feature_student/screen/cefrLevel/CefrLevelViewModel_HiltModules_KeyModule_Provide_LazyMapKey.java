package valsalio.amooz.feature_student.screen.cefrLevel;

public final class CefrLevelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key string and the class's full name.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.cefrLevel.CefrLevelViewModel";

  // Typed with the view model class; never read.
  static CefrLevelViewModel keepFieldType;
}
