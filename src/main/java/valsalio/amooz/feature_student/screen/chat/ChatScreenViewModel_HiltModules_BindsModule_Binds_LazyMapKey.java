package valsalio.amooz.feature_student.screen.chat;

public final class ChatScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the class's fully qualified name; update it on rename.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.chat.ChatScreenViewModel";

  // Typed with the view model class; never read.
  static ChatScreenViewModel keepFieldType;
}
