/*
 * Records OpenerExamStarterViewModel's fully qualified name as a string for the binds module's
 * lazy class key.
 */
package valsalio.amooz.feature_home.screen.openerExamStarter;

public final class OpenerExamStarterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OpenerExamStarterViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_home.screen.openerExamStarter.OpenerExamStarterViewModel";
}
