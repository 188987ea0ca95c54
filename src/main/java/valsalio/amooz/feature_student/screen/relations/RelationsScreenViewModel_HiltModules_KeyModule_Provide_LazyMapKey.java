/*
 * Holds the key-set entry's lazy class key as the fully qualified name text, beside a field typed
 * as the view model.
 */
package valsalio.amooz.feature_student.screen.relations;

public final class RelationsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.relations.RelationsScreenViewModel";

  static RelationsScreenViewModel keepFieldType;
}
