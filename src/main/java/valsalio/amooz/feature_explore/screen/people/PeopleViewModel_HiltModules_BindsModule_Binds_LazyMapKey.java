/*
 * Holds the class name string that keys BindsModule's map entry, plus a field typed
 * PeopleViewModel.
 */
package valsalio.amooz.feature_explore.screen.people;

public final class PeopleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PeopleViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.people.PeopleViewModel";
}
