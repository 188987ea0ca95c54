/*
 * Holds the class name string that keys KeyModule's key set entry, plus a field typed
 * PeopleViewModel.
 */
package valsalio.amooz.feature_explore.screen.people;

public final class PeopleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PeopleViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_explore.screen.people.PeopleViewModel";
}
