package valsalio.amooz.feature_aichat.screen.aichat;

/**
 * Map key holder.
 */
public final class AiChatScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key type
  static AiChatScreenViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified name of AiChatScreenViewModel, because the key is
   * matched by this string.
   */
  public static String lazyClassKeyName =
      "valsalio.amooz.feature_aichat.screen.aichat.AiChatScreenViewModel";
}
