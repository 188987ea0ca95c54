package valsalio.amooz.feature_student.screen.chat;

public final class ChatScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the BindsModule key string and the class's full name.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_student.screen.chat.ChatScreenViewModel";

  // Typed with the view model class; never read.
  static ChatScreenViewModel keepFieldType;
}
