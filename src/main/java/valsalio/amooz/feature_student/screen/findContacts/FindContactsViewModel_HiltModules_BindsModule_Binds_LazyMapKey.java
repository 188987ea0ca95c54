/*
 * Holds FindContactsViewModel's fully qualified class name, the string key for the binds module's
 * lazy map entry.
 */
package valsalio.amooz.feature_student.screen.findContacts;

public final class FindContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FindContactsViewModel keepFieldType;

  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.findContacts.FindContactsViewModel";
}
