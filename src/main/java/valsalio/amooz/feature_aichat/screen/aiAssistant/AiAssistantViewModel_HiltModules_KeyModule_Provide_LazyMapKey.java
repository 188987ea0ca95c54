package valsalio.amooz.feature_aichat.screen.aiAssistant;

/**
 * Holds the class name used as the lazy map key and keeps the key type referenced.
 */
public final class AiAssistantViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AiAssistantViewModel keepFieldType;

  /**
   * Must stay equal to AiAssistantViewModel's fully qualified name whenever the class is renamed
   * or moved.
   */
  public static String lazyClassKeyName = "valsalio.amooz.feature_aichat.screen.aiAssistant.AiAssistantViewModel";
}
