/*
 * Holds the binds entry's lazy class key as the view model's fully qualified name, beside a field
 * typed as the view model.
 */
package valsalio.amooz.feature_student.screen.relations;

public final class RelationsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.relations.RelationsScreenViewModel";

  static RelationsScreenViewModel keepFieldType;
}
