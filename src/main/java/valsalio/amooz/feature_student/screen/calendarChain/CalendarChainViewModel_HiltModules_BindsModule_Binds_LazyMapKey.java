/*
 * Holds the view model's fully qualified class name as a string, which is the key the binds module
 * uses.
 */
package valsalio.amooz.feature_student.screen.calendarChain;

public final class CalendarChainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.calendarChain.CalendarChainViewModel";

  static CalendarChainViewModel keepFieldType = null;
}
